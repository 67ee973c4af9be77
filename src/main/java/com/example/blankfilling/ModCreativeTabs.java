/*
 * Declares one creative tab through a deferred register, with a translatable title, the andesite
 * casing as its icon and the three casing blocks as its contents.
 */
package com.example.blankfilling;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    /**
     * Entries exist only once this register is attached to the mod event bus, and the holders
     * resolve after that.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "blankfilling");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BLANKFILLING_TAB =
            TABS.register("blankfilling", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.blankfilling"))
                    .icon(() -> new ItemStack(ModBlocks.BLANKFILLING_ANDESITE_CASING.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.BLANKFILLING_ANDESITE_CASING.get());
                        output.accept(ModBlocks.BLANKFILLING_BRASS_CASING.get());
                        output.accept(ModBlocks.BLANKFILLING_COPPER_CASING.get());
                    })
                    .build());

    private ModCreativeTabs() {
    }
}
