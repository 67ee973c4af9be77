/*
 * Client-to-server message carrying a block position, a speed and a stress capacity, identified by
 * TYPE and turned into bytes by STREAM_CODEC.
 */
package com.example.blankfilling;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client to server: the speed (RPM) and stress capacity (SU) typed in BlankFillingScreen. */
public record BlankFillingConfigPayload(BlockPos pos, float rpm, long su) implements CustomPacketPayload {
    public static final Type<BlankFillingConfigPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("blankfilling", "kinetic_config"));

    /**
     * Writes position, float, then long. The decoder reads them back as constructor arguments,
     * which Java evaluates left to right, so both sides must keep this order.
     */
    public static final StreamCodec<ByteBuf, BlankFillingConfigPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {
                BlockPos.STREAM_CODEC.encode(buf, payload.pos());
                buf.writeFloat(payload.rpm());
                buf.writeLong(payload.su());
            },
            buf -> new BlankFillingConfigPayload(BlockPos.STREAM_CODEC.decode(buf), buf.readFloat(), buf.readLong()));

    @Override public Type<BlankFillingConfigPayload> type() { return TYPE; }
}
