// Game stand-in: redstone wire, plainly: its POWER is the highest of a neighbouring wire's POWER - 1
// and any other neighbour's signal into it, and it sends POWER.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class RedStoneWireBlock extends Block {
	public static final Property<Integer> f_55500_ = BlockStateProperties.POWER;

	public RedStoneWireBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Only POWER is defined; the game's wire also has a connection state per horizontal side.
		builder.m_61104_(f_55500_);
	}

	@Override
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
		updatePower(level, pos);
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean isMoving) {
		updatePower(level, pos);
	}

	private void updatePower(Level level, BlockPos pos) {
		int power = 0;
		for (Direction direction : Direction.values()) {
			BlockPos side = pos.m_142300_(direction);
			BlockState neighbor = level.m_8055_(side);
			power = Math.max(power, neighbor.m_60734_() instanceof RedStoneWireBlock ? neighbor.m_61143_(f_55500_) - 1 : level.m_46681_(side, direction));
		}
		level.m_7731_(pos, level.m_8055_(pos).m_61124_(f_55500_, power), 3);
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		// The game returns 0 when direction is DOWN; this stub returns POWER for every direction.
		return state.m_61143_(f_55500_);
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}
}
