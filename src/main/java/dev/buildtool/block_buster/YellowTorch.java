/*
 * A redstone torch variant whose shape update keeps the current state, so neighbour changes leave
 * it as it is instead of applying the inherited shape-update result. Its item tooltip adds a
 * liquid-proof line after the inherited lines.
 */
package dev.buildtool.block_buster;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class YellowTorch extends RedstoneTorchBlock {


	public YellowTorch(Properties properties) {
		super(properties);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Returning the state unchanged bypasses the inherited check, so the torch stays even when
		// a neighbour change would otherwise replace its state.
		return state;
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag flag) {
		super.m_5871_(stack, blockGetter, list, flag);
		// Added after the inherited lines, so it appears last in the tooltip.
		list.add(new TranslatableComponent("block_utils.liquid-proof"));
	}
}
