/*
 * Displays a BlockBreakerContainer by passing everything to ContainerScreen2 with a fixed true
 * flag.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class BlockBreakerScreen extends ContainerScreen2<BlockBreakerContainer> {

    public BlockBreakerScreen(BlockBreakerContainer container, Inventory playerInventory, Component name) {
            super(container, playerInventory, name, true);
    }

}
