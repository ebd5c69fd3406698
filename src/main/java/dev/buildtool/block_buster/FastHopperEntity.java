/*
 * A block entity that holds a nine-slot buffer and moves items along the hopper's facing. Items
 * come from the neighbour on the facing side and go to the neighbour on the opposite side. tick,
 * called by the block's server ticker, first pushes one item from the buffer to the output. It
 * then pulls one item from the input, straight to the output when the output exposes an item
 * handler, otherwise into the buffer. The buffer is saved under "Buffer" and returned as the
 * item-handler capability. Each change to it notifies neighbours so the comparator level updates.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FastHopperEntity extends BlockEntity2 implements MenuProvider {

	ItemHandler buffer = new ItemHandler(9, this){

		@Override
		protected void onContentsChanged(int slot) {
			super.onContentsChanged(slot);
			// Notifies neighbours of a change at this position, so comparators re-read the fill
			// level the block computes from this buffer.
			f_58857_.m_46672_(m_58899_(), BlockUtilities.FAST_HOPPER.get());
		}
	};

	public FastHopperEntity(BlockPos position, BlockState blockState) {
		//noinspection ConstantConditions
		super(BlockUtilities.FAST_HOPPER_ENTITY.get(), position, blockState);
	}

	void tick() {
		Direction direction = m_58900_().m_61143_(FastHopper.DIRECTION_PROPERTY);
		BlockPos side = m_58899_().m_142300_(direction);
		BlockEntity blockEntity = f_58857_.m_7702_(side);
		// The input is the neighbour on the facing side and the output is the neighbour on the
		// opposite side. Each is asked for its item handler from the side that faces this hopper.
		BlockEntity output = f_58857_.m_7702_(m_58899_().m_142300_(direction.m_122424_()));
		if (output != null) {
			output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).ifPresent(outputHandler -> {
				transferItems(buffer, outputHandler, 1);
			});

		}
		if (blockEntity != null) {
			blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.m_122424_()).ifPresent(inputHandler -> {
				if (output != null) {
					output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).ifPresent(outputHandler -> {
						transferItems(inputHandler, outputHandler, 1);
					});
				}
				// When the output has an item handler, input items pass straight through, so up to
				// two items can reach the output per tick: one from the buffer and one from the
				// input. The buffer fills only when no output handler is present.
				if (output == null || !(output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).isPresent())) {

					transferItems(inputHandler, buffer, 1);
				}

			});
		}
	}

	/**
	 * Moves at most byCount items from the first non-empty input slot that can be placed
	 * somewhere. It first tries a valid slot that already holds the same item type and has room
	 * under the stack limit, then a valid empty slot, and returns after one move. Extraction is
	 * simulated first, and only the amount the output accepted is then really taken. For example,
	 * with byCount 1 and an insert that returns empty, exactly 1 item is extracted. Input slots
	 * whose item fits nowhere are skipped.
	 */
	private void transferItems(IItemHandler inputHandler, IItemHandler outputHandler, int byCount) {
		for (int inputSlot = 0; inputSlot < inputHandler.getSlots(); inputSlot++) {
			ItemStack itemStack = inputHandler.getStackInSlot(inputSlot);

			if (!itemStack.m_41619_()) {
				for (int outputSlot = 0; outputSlot < outputHandler.getSlots(); outputSlot++) {
					if (outputHandler.isItemValid(outputSlot, itemStack)) {
						ItemStack outputStack = outputHandler.getStackInSlot(outputSlot);
						int min = Math.min(byCount, itemStack.m_41613_());
						if (Functions.areItemTypesEqual(itemStack, outputStack) && outputStack.m_41613_() + min <= itemStack.m_41741_()) {
							ItemStack rest = outputHandler.insertItem(outputSlot, inputHandler.extractItem(inputSlot, min, true), false);
							inputHandler.extractItem(inputSlot, min - rest.m_41613_(), false);
							return;
						}
					}
				}

				for (int outputSlot = 0; outputSlot < outputHandler.getSlots(); outputSlot++) {
					if (outputHandler.isItemValid(outputSlot, itemStack) && outputHandler.getStackInSlot(outputSlot).m_41619_()) {
						int min = Math.min(byCount, itemStack.m_41613_());
						ItemStack rest = outputHandler.insertItem(outputSlot, inputHandler.extractItem(inputSlot, min, true), false);
						inputHandler.extractItem(inputSlot, min - rest.m_41613_(), false);
						return;
					}
				}
			}
		}
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		tag.m_128365_("Buffer", buffer.serializeNBT());
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		buffer.deserializeNBT(tag.m_128469_("Buffer"));
	}

	@NotNull
	@Override
	public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			// The same buffer is returned for every side, including a null side.
			return LazyOptional.of(() -> buffer).cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public Component m_5446_() {
		return new TranslatableComponent("block_utils.fast_hopper");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
		// Writes the position so the container constructor can read it back, the same way it reads
		// the data the block sends when opening the menu.
		FriendlyByteBuf buff = Functions.emptyBuffer();
		buff.m_130064_(m_58899_());
		return new FastHopperContainer(containerId, playerInventory, buff);
	}
}
