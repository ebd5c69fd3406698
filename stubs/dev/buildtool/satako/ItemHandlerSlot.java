// Replacement for the maker's library Satako: a menu slot over one slot of an item handler.
package dev.buildtool.satako;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerSlot extends Slot {
	private final ItemHandler handler;

	public ItemHandlerSlot(ItemHandler handler, int index, int x, int y) {
		super(handler.getItems(), index, x, y);
		this.handler = handler;
	}

	@Override
	public void set(ItemStack stack) {
		handler.setStackInSlot(index, stack);
	}

	@Override
	public boolean mayPlace(ItemStack stack) {
		return handler.isItemValid(index, stack);
	}
}
