// Game stand-in: one slot of a menu, over one entry of a list of stacks.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Slot {
	private final List<ItemStack> items;
	public final int index, x, y;

	public Slot(List<ItemStack> items, int index, int x, int y) {
		this.items = items;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public ItemStack m_7993_() {
		return items.get(index);
	}

	public void set(ItemStack stack) {
		items.set(index, stack);
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}
}
