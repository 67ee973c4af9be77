/*
 * Defines the mod's network channel with two client-to-server payloads. One carries a speed and
 * stress capacity for a kinetic block, the other a fluid, an amount and an optional potion for an
 * encased fluid pipe. The send methods run on the client. Each handler moves to the server thread
 * and drops the request unless the sender is present, the target is loaded and the sender is
 * within 64 blocks of the block centre. It then validates the values and applies them only if the
 * block entity there has the expected type; any failed check silently discards the request.
 */
package com.example.blankfilling;

import com.simibubi.create.infrastructure.config.AllConfigs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "blankfilling", bus = EventBusSubscriber.Bus.MOD)
public final class ModPackets {
    /**
     * After trimming, an amount text equal to this exact lowercase string selects an infinite
     * supply instead of a number.
     */
    public static final String INFINITE_MARKER = "inf";

    private ModPackets() {
    }

    @SubscribeEvent
    public static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Both payloads share one channel at protocol version "1". optional lets a client or
        // server without the mod still connect.
        PayloadRegistrar registrar = event.registrar("blankfilling").versioned("1").optional();
        registrar.playToServer(
                BlankFillingConfigPayload.TYPE,
                BlankFillingConfigPayload.STREAM_CODEC,
                ModPackets::handleConfig);
        registrar.playToServer(
                BlankFillingFluidPayload.TYPE,
                BlankFillingFluidPayload.STREAM_CODEC,
                ModPackets::handleFluidConfig);
    }

    private static void handleConfig(BlankFillingConfigPayload payload, IPayloadContext context) {
        // Work is queued onto the main server thread, so the level reads and the block entity
        // update happen there rather than on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            if (player == null) {
                return;
            }
            if (!player.level().isLoaded(payload.pos())) {
                return;
            }
            // Ignore edits from players more than 64 blocks away
            if (player.distanceToSqr(payload.pos().getX() + 0.5D, payload.pos().getY() + 0.5D, payload.pos().getZ() + 0.5D) > 64.0D * 64.0D) {
                return;
            }

            int maxRpm = AllConfigs.server().kinetics.maxRotationSpeed.get();
            double maxSu = ModConfigs.MAX_STRESS_CAPACITY.get();
            // Written as a negated <= so that a NaN rpm, for which every comparison is false, is
            // rejected too. Example with maxRotationSpeed 256: rpm -300 gives 300 > 256 and is
            // dropped, while rpm 256 passes. su must lie between 0 and the configured cap
            // inclusive.
            if (!(Math.abs(payload.rpm()) <= maxRpm) || payload.su() > maxSu || payload.su() < 0L) {
                return;
            }

            BlockEntity blockEntity = player.level().getBlockEntity(payload.pos());
            // A position holding any other block entity, or none, is ignored.
            if (blockEntity instanceof BlankFillingKineticBlockEntity kbe) {
                kbe.applyCustom(payload.rpm(), payload.su());
            }
        });
    }

    private static void handleFluidConfig(BlankFillingFluidPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer player = (ServerPlayer) context.player();
            if (player == null) {
                return;
            }
            if (!player.level().isLoaded(payload.pos())) {
                return;
            }
            // Ignore edits from players more than 64 blocks away
            if (player.distanceToSqr(payload.pos().getX() + 0.5D, payload.pos().getY() + 0.5D, payload.pos().getZ() + 0.5D) > 64.0D * 64.0D) {
                return;
            }

            // tryParse returns null for malformed text instead of throwing, which ends the
            // request.
            ResourceLocation fluidLocation = ResourceLocation.tryParse(payload.fluidId().trim());
            if (fluidLocation == null) {
                return;
            }
            if (!BuiltInRegistries.FLUID.containsKey(fluidLocation)) {
                return;
            }
            Fluid fluid = BuiltInRegistries.FLUID.get(fluidLocation);
            // The empty fluid is registered, so it is rejected explicitly here.
            if (fluid == null || fluid == Fluids.EMPTY) {
                return;
            }

            // The infinite marker stands for an endless supply; the amount is then unused
            String text = payload.amountText().trim();
            boolean infinite = text.equals(INFINITE_MARKER);
            // Infinite requests carry amount 0. Otherwise the text must be a decimal integer above
            // zero, so "abc", "0", "-5" and values beyond int range such as "3000000000" are all
            // dropped.
            int amount;
            if (infinite) {
                amount = 0;
            } else {
                try {
                    amount = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return;
                }
                if (amount <= 0) {
                    return;
                }
            }

            // Blank potion text means no potion and leaves potionLocation null. Non-blank text
            // must name a registered potion, or the whole request is dropped.
            ResourceLocation potionLocation = null;
            String potionText = payload.potionId().trim();
            if (!potionText.isEmpty()) {
                potionLocation = ResourceLocation.tryParse(potionText);
                if (potionLocation == null || !BuiltInRegistries.POTION.containsKey(potionLocation)) {
                    return;
                }
            }

            BlockEntity blockEntity = player.level().getBlockEntity(payload.pos());
            // Only the encased fluid pipe's block entity takes the fluid config.
            if (blockEntity instanceof BlankFillingFluidPipeBlockEntity fbe) {
                fbe.applyFluidConfig(fluidLocation, amount, infinite, potionLocation);
            }
        });
    }

    /**
     * Runs on the client and sends the requested speed and stress to the server, where
     * handleConfig checks both again.
     */
    public static void sendConfig(BlockPos pos, float rpm, long su) {
        PacketDistributor.sendToServer(new BlankFillingConfigPayload(pos, rpm, su));
    }

    public static void sendFluidConfig(BlockPos pos, String fluidId, String amountText, String potionId) {
        // A null potion id is sent as an empty string, which the handler reads as no potion.
        PacketDistributor.sendToServer(new BlankFillingFluidPayload(pos, fluidId, amountText, potionId == null ? "" : potionId));
    }
}
