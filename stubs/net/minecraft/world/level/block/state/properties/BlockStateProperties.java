// Game stand-in: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty f_61448_ = new BooleanProperty("powered");
	public static final DirectionProperty f_61372_ = new DirectionProperty("facing", Direction.values());
	/**
	 * The values come in another order than in the game, which has north, east, south, west.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = new DirectionProperty("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final BooleanProperty LIT = new BooleanProperty("lit");
	public static final Property<Integer> POWER = new Property<>("power", IntStream.rangeClosed(0, 15).boxed().toList());
}
