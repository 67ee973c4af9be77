// Stand-in for Create 6.0 (Create's own block entity types are not in it: a subclass makes its block entity)
package com.simibubi.create.content.fluids.pipes;

import com.simibubi.create.content.decoration.encasing.EncasedBlock;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class EncasedPipeBlock extends Block implements EntityBlock, EncasedBlock {
    public static final Map<Direction, Property<Boolean>> FACING_TO_PROPERTY_MAP = new EnumMap<>(Direction.class);

    static {
        for (Direction direction : Direction.values()) {
            // Create reuses the pipe block's direction booleans here, whereas each entry in this
            // stub is a new Property.
            FACING_TO_PROPERTY_MAP.put(direction, new Property<>());
        }
    }

    private final Supplier<Block> casing;

    public EncasedPipeBlock(Properties properties, Supplier<Block> casing) {
        super(properties);
        this.casing = casing;
    }

    @Override public Block getCasing() { return casing.get(); }
}
