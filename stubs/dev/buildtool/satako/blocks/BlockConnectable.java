// Replacement for the maker's library Satako: a pipe-like block whose side flags say which neighbours it connects to.
package dev.buildtool.satako.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BlockConnectable extends PipeBlock {
	public BlockConnectable(float apothem, Properties properties) {
		super(apothem, properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_55148_, f_55149_, f_55150_, f_55151_, f_55152_, f_55153_);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return makeConnections(context.getLevel(), context.getClickedPos());
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state.m_61124_(PROPERTY_BY_DIRECTION.get(direction), doConnectTo(level, state, neighborState, pos, neighborPos, direction));
	}

	/** Connects to a neighbour of the same block. */
	protected boolean doConnectTo(LevelAccessor world, BlockState blockState, BlockState to, BlockPos pos, BlockPos toPos, Direction direction) {
		return to.m_60713_(this);
	}

	protected BlockState makeConnections(LevelAccessor level, BlockPos pos) {
		BlockState state = m_49966_();
		for (Direction direction : Direction.values()) {
			BlockPos side = pos.m_142300_(direction);
			state = state.m_61124_(PROPERTY_BY_DIRECTION.get(direction), doConnectTo(level, state, level.m_8055_(side), pos, side, direction));
		}
		return state;
	}
}
