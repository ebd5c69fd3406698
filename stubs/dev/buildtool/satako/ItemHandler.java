// Replacement for the maker's library Satako: slots of items kept by a block entity, saved to a tag.
package dev.buildtool.satako;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;

public class ItemHandler implements IItemHandler {
	private final List<ItemStack> items;
	private final BlockEntity owner;

	public ItemHandler(int size, BlockEntity owner) {
		this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
		this.owner = owner;
	}

	public List<ItemStack> getItems() {
		return items;
	}

	@Override
	public int getSlots() {
		return items.size();
	}

	/** The stored stack itself. */
	@Override
	public ItemStack getStackInSlot(int slot) {
		return items.get(slot);
	}

	public void setStackInSlot(int slot, ItemStack stack) {
		items.set(slot, stack);
		onContentsChanged(slot);
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack present = items.get(slot);
		if (stack.m_41619_() || !isItemValid(slot, stack) || !present.m_41619_() && !Functions.areItemTypesEqual(present, stack))
			return stack;
		int moved = Math.min(stack.m_41613_(), stack.m_41741_() - (present.m_41619_() ? 0 : present.m_41613_()));
		if (moved <= 0)
			return stack;
		if (!simulate) {
			if (present.m_41619_())
				items.set(slot, stack.copyWithCount(moved));
			else
				present.m_41769_(moved);
			onContentsChanged(slot);
		}
		return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.copyWithCount(stack.m_41613_() - moved);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack present = items.get(slot);
		int moved = Math.min(amount, present.m_41613_());
		if (present.m_41619_() || moved <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = present.copyWithCount(moved);
		if (!simulate) {
			present.m_41774_(moved);
			onContentsChanged(slot);
		}
		return taken;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	protected void onContentsChanged(int slot) {
		owner.m_6596_();
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		for (int slot = 0; slot < items.size(); slot++)
			if (!items.get(slot).m_41619_())
				tag.m_128365_(String.valueOf(slot), items.get(slot).save());
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		for (int slot = 0; slot < items.size(); slot++)
			items.set(slot, ItemStack.of(tag.m_128469_(String.valueOf(slot))));
	}
}
