// Game stand-in: a player with an inventory, a main hand and the menu it has open.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public final Inventory inventory;
	public AbstractContainerMenu containerMenu;

	/** items: the 36 inventory slots, then the main hand. */
	public Player(Level level, List<ItemStack> items) {
		super(level);
		this.inventory = new Inventory(this, items);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.items.get(Inventory.MAIN_HAND) : ItemStack.f_41583_;
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}
}
