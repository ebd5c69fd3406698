// Replacement for the maker's library Satako: a menu that adds the player's inventory after its own slots.
package dev.buildtool.satako;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

public abstract class Container2 extends AbstractContainerMenu {
	protected Container2(MenuType<?> type, int id) {
		super(type, id);
	}

	/** The 27 main slots, then the 9 hotbar slots below them. */
	protected void addPlayerInventory(int x, int y, Inventory inventory) {
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				m_38897_(new Slot(inventory.items, 9 + row * 9 + column, x + column * 18, y + row * 18));
		for (int column = 0; column < 9; column++)
			m_38897_(new Slot(inventory.items, column, x + column * 18, y + 58));
	}
}
