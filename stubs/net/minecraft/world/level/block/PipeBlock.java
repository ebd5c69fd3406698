// Game stand-in: a block with a connection flag for each side.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PipeBlock extends Block {
	public static final BooleanProperty f_55148_ = new BooleanProperty("north");
	public static final BooleanProperty f_55149_ = new BooleanProperty("east");
	public static final BooleanProperty f_55150_ = new BooleanProperty("south");
	public static final BooleanProperty f_55151_ = new BooleanProperty("west");
	public static final BooleanProperty f_55152_ = new BooleanProperty("up");
	public static final BooleanProperty f_55153_ = new BooleanProperty("down");
	public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = Map.of(
		Direction.NORTH, f_55148_, Direction.EAST, f_55149_, Direction.SOUTH, f_55150_,
		Direction.WEST, f_55151_, Direction.UP, f_55152_, Direction.DOWN, f_55153_);

	protected PipeBlock(float apothem, Properties properties) {
		// The apothem is ignored; the game builds each state's shape from it.
		super(properties);
	}
}
