// Game stand-in: a standing redstone torch, plainly: while lit it sends 15 to every neighbour but the
// block it stands on, and it goes when that block is air.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RedstoneTorchBlock extends Block {
	public static final BooleanProperty f_55674_ = BlockStateProperties.LIT;

	public RedstoneTorchBlock(Properties properties) {
		super(properties);
		m_49959_(m_49966_().m_61124_(f_55674_, true));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_55674_);
	}

	/** The direction from this torch towards the block that holds it. */
	protected Direction support(BlockState state) {
		return Direction.DOWN;
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return direction == support(state) && neighborState.m_60795_() ? Blocks.AIR.m_49966_() : state;
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return state.m_61143_(f_55674_) && direction != support(state).m_122424_() ? 15 : 0;
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}
}
