// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.alchemy;

import java.util.Optional;

import net.minecraft.core.Holder;

/**
 * Lacks Minecraft's custom color and effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
    public PotionContents(Holder<Potion> potion) { this(Optional.of(potion)); }
}
