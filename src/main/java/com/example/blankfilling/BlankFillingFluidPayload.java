/*
 * Client-to-server message carrying a block position and three raw strings: a fluid id, the amount
 * as typed and a potion id. Nothing here checks them, so any text, empty text included, reaches
 * the receiver as sent.
 */
package com.example.blankfilling;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client to server: the fluid, amount (or the infinite marker) and potion picked in BlankFillingFluidScreen. */
public record BlankFillingFluidPayload(BlockPos pos, String fluidId, String amountText, String potionId)
        implements CustomPacketPayload {
    public static final Type<BlankFillingFluidPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("blankfilling", "fluid_config"));

    /**
     * Each string goes out as UTF-8 in record order. The decoder's three decode calls, evaluated
     * left to right, read them back as fluid, amount, potion.
     */
    public static final StreamCodec<ByteBuf, BlankFillingFluidPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {
                BlockPos.STREAM_CODEC.encode(buf, payload.pos());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.fluidId());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.amountText());
                ByteBufCodecs.STRING_UTF8.encode(buf, payload.potionId());
            },
            buf -> new BlankFillingFluidPayload(BlockPos.STREAM_CODEC.decode(buf),
                    ByteBufCodecs.STRING_UTF8.decode(buf), ByteBufCodecs.STRING_UTF8.decode(buf), ByteBufCodecs.STRING_UTF8.decode(buf)));

    @Override public Type<BlankFillingFluidPayload> type() { return TYPE; }
}
