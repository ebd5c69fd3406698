/*
 * Wall-mounted counterpart of YellowTorch: m_7417_ returns the given state unchanged, so neighbour
 * changes never alter or remove it through that path.
 */
package dev.buildtool.block_utilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class YellowWallTorch extends RedstoneWallTorchBlock
{
	public YellowWallTorch(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state;
	}
}
