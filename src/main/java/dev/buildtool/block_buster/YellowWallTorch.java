/*
 * Wall version of the yellow torch. Like it, its shape update always returns the current state, so
 * neighbour changes, including changes to the supporting wall, leave its state unchanged through
 * this update.
 */
package dev.buildtool.block_buster;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

public class YellowWallTorch extends RedstoneWallTorchBlock {

	public YellowWallTorch(Properties properties) {
		super(properties);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		return state;
	}
}
