/*
 * Provides the menu for one breaker: the entity's 27 handler slots as a 3×9 grid, with the player
 * inventory added below them. Shift-click moves stacks between the two regions. The block entity
 * is found from a position read out of the buffer. BlockBreakerEntity.m_7208_ and the menu type
 * registered in BlockUtilities both construct it that way.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BlockBreakerContainer extends Container2 {

    private final BlockBreakerEntity breakerEntity;

    public BlockBreakerContainer(int containerId, Inventory inventory, FriendlyByteBuf friendlyByteBuf) { // The FriendlyByteBuf carries the block position
            super(BlockUtilities.BREAKER_CONTAINER.get(), containerId);

            breakerEntity = (BlockBreakerEntity) inventory.f_35978_.f_19853_.m_7702_(friendlyByteBuf.m_130135_()); // get the BlockEntity

            int index = 0;
            // Slots are filled row by row, so menu slot i is handler slot i. For example j=1, k=4
            // gives handler index 13 at x=72, y=18.
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 9; k++) {
                    m_38897_(new ItemHandlerSlot(breakerEntity.inventory, index++, k * 18, j * 18));
                }
            }

            // The player inventory is added after the 27 breaker slots, so its slots start at menu
            // index 27. This is the boundary m_7648_ depends on.
            addPlayerInventory(0, 80, inventory);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
            // The menu stays valid only while the level still holds this exact entity object at
            // its position. Once the block is replaced or removed, the menu stops being valid.
            return breakerEntity.m_58904_().m_7702_(breakerEntity.m_58899_()) == breakerEntity;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) { // Shift Clicking
            ItemStack itemStack = m_38853_(index).m_7993_();
            // Indexes 0–26 are breaker slots and move to the player range 27..end. Any higher
            // index moves into 0..27. When m_38903_ returns false, the method returns f_41583_
            // instead of calling super.
            if (index < 27) {
                if (!m_38903_(itemStack, 27, f_38839_.size(), false)) { // Shift click inside BlockBreaker
                    return ItemStack.f_41583_;
                }
            } else if (!m_38903_(itemStack, 0, 27, false)) { // Shift click inside player inventory
                return ItemStack.f_41583_;
            }

            return super.m_7648_(playerIn, index);
    }

}
