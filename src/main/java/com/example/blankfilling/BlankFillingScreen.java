/*
 * Client-side screen that edits a kinetic block entity's custom rotation speed and stress
 * capacity. On init it reads the RPM limit from Create's server config and the stress limit from
 * the mod config. It builds two filtered text fields and fills them from the block at the stored
 * position when that block already has a custom config. Confirm checks both fields against those
 * limits and turns a bad field red until the user next edits it. Only when both pass does it send
 * the values through ModPackets and close.
 */
package com.example.blankfilling;

import com.simibubi.create.infrastructure.config.AllConfigs;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Simple GUI for configuring a Blank Filling casing block entity.
 * Shows one text field for rotation speed (RPM) and one for stress units.
 */
@OnlyIn(Dist.CLIENT)
public class BlankFillingScreen extends Screen {

    private static final Component TITLE = Component.translatable("screen.blankfilling.title_kinetic");
    private static final Component CONFIRM = Component.translatable("screen.blankfilling.confirm");

    private static final int COLOR_NORMAL = 0xFFE0E0E0;
    private static final int COLOR_ERROR = 0xFFFF5555;

    private final BlockPos pos;

    private EditBox rpmBox;
    private EditBox suBox;

    /**
     * Each flag is set by confirm and cleared by its field's responder on the next edit, so the
     * red colour lasts only until the user types.
     */
    private boolean rpmError;
    private boolean suError;

    /**
     * Read in init, which runs again on resize, so a changed limit applies from the next open or
     * resize.
     */
    private int maxRpm;
    private double maxSu;

    public BlankFillingScreen(BlockPos pos) {
        super(TITLE);
        this.pos = pos;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;

        maxRpm = AllConfigs.server().kinetics.maxRotationSpeed.get();
        maxSu = ModConfigs.MAX_STRESS_CAPACITY.get();

        // Speed field
        rpmBox = new EditBox(this.font, cx - 100, cy - 22, 200, 20,
                Component.translatable("screen.blankfilling.speed"));
        rpmBox.setMaxLength(14);
        rpmBox.setHint(Component.translatable("screen.blankfilling.speed_hint"));
        // Accepts an optional leading minus and digits only, so no decimal point can be typed even
        // though the value is later parsed as a float.
        rpmBox.setFilter(s -> s.matches("-?\\d*"));
        rpmBox.setTextColor(COLOR_NORMAL);
        rpmBox.setResponder(s -> {
            if (rpmError) {
                rpmError = false;
                rpmBox.setTextColor(COLOR_NORMAL);
            }
        });
        this.addRenderableWidget(rpmBox);

        // Stress (SU) field
        suBox = new EditBox(this.font, cx - 100, cy + 4, 200, 20,
                Component.translatable("screen.blankfilling.stress"));
        suBox.setMaxLength(14);
        suBox.setHint(Component.translatable("screen.blankfilling.stress_hint"));
        // Digits only, so a negative stress value cannot be typed.
        suBox.setFilter(s -> s.matches("\\d*"));
        suBox.setTextColor(COLOR_NORMAL);
        suBox.setResponder(s -> {
            if (suError) {
                suError = false;
                suBox.setTextColor(COLOR_NORMAL);
            }
        });
        this.addRenderableWidget(suBox);

        // Populate from existing BE
        if (minecraft != null && minecraft.level != null) {
            var be = minecraft.level.getBlockEntity(pos);
            // Without a custom config both fields stay empty and show their hints.
            if (be instanceof BlankFillingKineticBlockEntity kbe && kbe.hasCustomConfig()) {
                // formatValue drops a zero fraction, so 64.0 becomes "64" and passes the
                // digits-only filter that setValue applies.
                rpmBox.setValue(formatValue(kbe.getCustomSpeed()));
                suBox.setValue(String.valueOf(kbe.getCustomCapacity()));
            }
        }

        this.addRenderableWidget(Button.builder(CONFIRM, btn -> confirm())
                .bounds(cx - 50, cy + 34, 100, 20).build());
    }

    private void confirm() {
        boolean error = false;

        // Validate speed
        if (rpmBox.getValue().trim().isEmpty()) {
            rpmError = true;
            rpmBox.setTextColor(COLOR_ERROR);
            error = true;
        } else {
            float rpm = parseFloat(rpmBox.getValue());
            if (Math.abs(rpm) > maxRpm) {
                rpmError = true;
                rpmBox.setTextColor(COLOR_ERROR);
                error = true;
            }
        }

        // Validate stress
        if (suBox.getValue().trim().isEmpty()) {
            suError = true;
            suBox.setTextColor(COLOR_ERROR);
            error = true;
        } else {
            long su = parseLong(suBox.getValue());
            // The long is compared against the double limit; with a limit of 16384, 20000 fails
            // and 16384 passes.
            if (su < 0 || su > maxSu) {
                suError = true;
                suBox.setTextColor(COLOR_ERROR);
                error = true;
            }
        }

        // Both fields are checked before this return, so both can turn red in one click.
        if (error) return;

        rpmError = false;
        suError = false;
        rpmBox.setTextColor(COLOR_NORMAL);
        suBox.setTextColor(COLOR_NORMAL);

        // The values are parsed again from the same text that just passed validation.
        ModPackets.sendConfig(pos, parseFloat(rpmBox.getValue()), parseLong(suBox.getValue()));
        onClose();
    }

    // ======== Shared ========

    private static float parseFloat(String s) {
        // Text that cannot be parsed yields 0 instead of throwing.
        try { return Float.parseFloat(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static String formatValue(float v) {
        if (v == (long) v) return String.valueOf((long) v);
        return String.valueOf(v);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
