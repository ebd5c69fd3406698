/*
 * Screen for the fast hopper menu, registered for the hopper menu type in ClientSetup; the
 * inherited base screen does all the drawing.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FastHopperScreen extends ContainerScreen2<FastHopperContainer> {

	public FastHopperScreen(FastHopperContainer container, Inventory playerInventory, Component name) {
		super(container, playerInventory, name, true);
	}
}
