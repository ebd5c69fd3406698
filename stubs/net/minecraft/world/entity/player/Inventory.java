// Game stand-in: a player's inventory: 9 hotbar slots, 27 main slots, then the main hand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int MAIN_HAND = 36;

	public final Player f_35978_;
	public final List<ItemStack> items;

	public Inventory(Player player, List<ItemStack> items) {
		this.f_35978_ = player;
		this.items = items;
	}

	/** Puts the stack into the first empty slot; false when there is none. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < MAIN_HAND; slot++)
			if (items.get(slot).m_41619_()) {
				items.set(slot, stack);
				return true;
			}
		return false;
	}
}
