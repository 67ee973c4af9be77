// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() { }

    // The stand-in's connection: the server handles each payload at once, for the client's player
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        IPayloadContext context = new IPayloadContext() {
            @Override public Player player() { return Minecraft.getInstance().player; }
            // The task runs at once on the calling thread, while NeoForge schedules it onto the
            // main thread.
            @Override public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        };
        PayloadRegistrar.SERVERBOUND.get(payload.type()).accept(payload, context);
        for (CustomPacketPayload next : payloads) {
            PayloadRegistrar.SERVERBOUND.get(next.type()).accept(next, context);
        }
    }
}
