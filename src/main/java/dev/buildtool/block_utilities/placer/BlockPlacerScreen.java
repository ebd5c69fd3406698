package dev.buildtool.block_utilities.placer;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for the placer menu. All drawing is left to ContainerScreen2.
 */
public class BlockPlacerScreen extends ContainerScreen2<BlockPlacerContainer> {
    public BlockPlacerScreen(BlockPlacerContainer container, Inventory playerInventory, Component name) {
        super(container, playerInventory, name, true);
    }

}
