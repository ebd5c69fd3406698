/*
 * Floor torch built on the library's redstone torch. Its m_7417_ returns the incoming state
 * unchanged, so the parent's neighbour-change handling never runs. It also adds one translated
 * tooltip line.
 */
package dev.buildtool.block_utilities;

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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class YellowTorch extends RedstoneTorchBlock
{
	public YellowTorch(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Returning the given state means no neighbour change can replace or remove this block
		// through this path, which matches the liquid-proof tooltip.
		return state;
	}

	@Override
	public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag flag) {
		super.m_5871_(stack, blockGetter, list, flag);
		// Appended after the parent's tooltip lines, so it always shows last.
		list.add(new TranslatableComponent("block_utils.liquid-proof"));
	}
}
