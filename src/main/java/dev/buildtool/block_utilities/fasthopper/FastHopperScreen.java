/*
 * Client screen for FastHopperContainer; it only hands the container, player inventory, title and
 * a true flag to ContainerScreen2.
 */
package dev.buildtool.block_utilities.fasthopper;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class FastHopperScreen extends ContainerScreen2<FastHopperContainer> {
    public FastHopperScreen(FastHopperContainer container, Inventory playerInventory, Component name) {
        super(container, playerInventory, name, true);
    }
}
