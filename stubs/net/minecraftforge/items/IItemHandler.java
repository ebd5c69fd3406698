// Loader stand-in: slots of items that others can look at and insert into.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Puts in what the slot takes and returns the rest; with simulate, changes nothing. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	boolean isItemValid(int slot, ItemStack stack);
}
