// Replacement for the maker's library Satako: helpers for connected blocks, item insertion and buffers.
package dev.buildtool.satako;

import io.netty.buffer.Unpooled;

import java.util.HashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.IItemHandler;

public class Functions {
	/**
	 * Walks from start through neighbours, in the given directions, that hold the block, and returns
	 * every such position reached (start included when it holds the block), at most limit.
	 */
	public static HashSet<BlockPos> getConnectedBlocks(Block block, Direction[] directions, BlockPos start, BlockGetter level, HashSet<BlockPos> visited, int limit) {
		if (visited.size() < limit && level.m_8055_(start).m_60713_(block))
			visited.add(start);
		for (Direction direction : directions) {
			BlockPos next = start.m_142300_(direction);
			if (visited.size() < limit && !visited.contains(next) && level.m_8055_(next).m_60713_(block))
				getConnectedBlocks(block, directions, next, level, visited, limit);
		}
		return visited;
	}

	/** Whether the whole stack fits across the handler's slots. */
	public static boolean canInsertItem(IItemHandler handler, ItemStack stack) {
		return insert(handler, stack, true).m_41619_();
	}

	/** Inserts the stack across the handler's slots and returns what did not fit. */
	public static ItemStack tryInsertItem(IItemHandler handler, ItemStack stack) {
		return insert(handler, stack, false);
	}

	private static ItemStack insert(IItemHandler handler, ItemStack stack, boolean simulate) {
		for (int slot = 0; slot < handler.getSlots() && !stack.m_41619_(); slot++)
			stack = handler.insertItem(slot, stack, simulate);
		return stack;
	}

	public static boolean areItemTypesEqual(ItemStack first, ItemStack second) {
		return first.m_41720_() == second.m_41720_();
	}

	public static FriendlyByteBuf emptyBuffer() {
		return new FriendlyByteBuf(Unpooled.buffer());
	}
}
