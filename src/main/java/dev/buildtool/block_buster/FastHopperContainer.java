/*
 * Menu for the fast hopper, built from a buffer that holds the hopper's position. It adds one slot
 * per hopper buffer slot in a row 18 pixels apart, then the player inventory 40 pixels below.
 * Shift-click moves items between the first nine slots and the rest. The menu stays valid only
 * while the same block entity is still at its position.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FastHopperContainer extends Container2 {

	private final FastHopperEntity hopperEntity;

	public FastHopperContainer(int id, Inventory playerInv, FriendlyByteBuf buff) {
		//noinspection ConstantConditions
		super(BlockUtilities.HOPPER_CONTAINER.get(), id);
		this.hopperEntity = (FastHopperEntity) playerInv.f_35978_.f_19853_.m_7702_(buff.m_130135_());
		for (int j = 0; j < hopperEntity.buffer.getSlots(); ++j) {
			this.m_38897_(new ItemHandlerSlot(hopperEntity.buffer, j, j * 18, 0));
		}
		addPlayerInventory(0, 40, playerInv);
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack stack = this.m_38853_(index).m_7993_();
		if (index < 9) {
			// Indexes below 9 are the hopper slots, matching its nine-slot buffer. Stacks there
			// move to the player range; stacks from the player range move into slots 0..8.
			if (!this.m_38903_(stack, 9, this.f_38839_.size(), false)) {
				return ItemStack.f_41583_;
			}
		} else if (!this.m_38903_(stack, 0, 9, false)) {
			return ItemStack.f_41583_;
		}
		return super.m_7648_(playerIn, index);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		return hopperEntity.m_58904_().m_7702_(hopperEntity.m_58899_()) == hopperEntity;
	}

}
