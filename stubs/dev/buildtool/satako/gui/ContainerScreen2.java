// Replacement for the maker's library Satako: the screen of a menu.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen2<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;

	/** The flag's meaning is not known from its callers; the screen is the same either way. */
	public ContainerScreen2(T menu, Inventory inventory, Component title, boolean flag) {
		super(title);
		this.menu = menu;
	}
}
