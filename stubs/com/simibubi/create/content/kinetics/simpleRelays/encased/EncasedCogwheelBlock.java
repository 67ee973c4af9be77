// Stand-in for Create 6.0 (Create's own block entity types are not in it: a subclass makes its block entity)
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.decoration.encasing.EncasedBlock;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class EncasedCogwheelBlock extends Block implements EntityBlock, EncasedBlock {
    /**
     * Create inherits AXIS from its rotated pillar kinetic block, whereas this stub declares a
     * separate one.
     */
    public static final Property<Direction.Axis> AXIS = new Property<>();
    public static final Property<Boolean> TOP_SHAFT = new Property<>();
    public static final Property<Boolean> BOTTOM_SHAFT = new Property<>();

    protected final boolean isLarge;
    private final Supplier<Block> casing;

    public EncasedCogwheelBlock(Properties properties, boolean large, Supplier<Block> casing) {
        super(properties);
        this.isLarge = large;
        this.casing = casing;
    }

    @Override public Block getCasing() { return casing.get(); }
}
