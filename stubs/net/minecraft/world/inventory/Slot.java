// Game stand-in: one slot of a menu, over one entry of a list of stacks.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Slot {
	private final List<ItemStack> items;
	public final int index;

	/** x and y place the slot on the screen, which the stand-in does not draw. */
	public Slot(List<ItemStack> items, int index, int x, int y) {
		this.items = items;
		this.index = index;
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
