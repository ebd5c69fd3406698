/*
 * Menu for a FastHopperEntity: the hopper's buffer slots come first, indices 0 to 8 for its 9
 * slots, then the player inventory, and shift-clicks move stacks between those two ranges.
 */
package dev.buildtool.block_utilities.fasthopper;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FastHopperContainer extends Container2 {
    private final FastHopperEntity hopperEntity;
    public FastHopperContainer(int containerId, Inventory inventory, FriendlyByteBuf friendlyByteBuf) {
        super(BlockUtilities.HOPPER_CONTAINER.get(), containerId);
        // The buffer must start with the hopper's BlockPos, as written by FastHopper and
        // FastHopperEntity.m_7208_, for this lookup to find the entity.
        hopperEntity = (FastHopperEntity) inventory.f_35978_.f_19853_.m_7702_(friendlyByteBuf.m_130135_());
        for (int slot = 0; slot < hopperEntity.buffer.getSlots(); slot++) {
            m_38897_(new ItemHandlerSlot(hopperEntity.buffer, slot, slot * 18, 0));
        }
        addPlayerInventory(0, 40, inventory);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack stack = m_38853_(index).m_7993_();
        // Index 9 is the first player slot. A hopper-slot stack goes to indices 9 up to the end, a
        // player-slot stack to 0–8, and an empty stack is returned when m_38903_ reports no move.
        if (index < 9) {
            if (!this.m_38903_(stack, 9, f_38839_.size(), false)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, 9, false)) {
            return ItemStack.f_41583_;
        }
        return super.m_7648_(playerIn, index);
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        // Compares by identity, so the menu stays valid only while that exact entity instance is
        // at its position.
        return hopperEntity.m_58904_().m_7702_(hopperEntity.m_58899_()) == hopperEntity;
    }
}
