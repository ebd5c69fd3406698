/*
 * Stores the hopper's nine-slot item buffer and moves items one at a time between the block in
 * front, the block behind and that buffer. FastHopper's ticker calls tick(), which calls
 * transferItems for each leg. The buffer is the item handler on every side, is saved under
 * "Buffer" and is shown through FastHopperContainer. Each change to it notifies neighbors, so
 * FastHopper's analog output is reread.
 */
package dev.buildtool.block_utilities.fasthopper;

import dev.buildtool.block_utilities.BlockUtilities;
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
    ItemHandler buffer = new ItemHandler(9, this) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            // Notifies the surrounding blocks so that readers of FastHopper.m_6782_ see the new
            // filled-slot count.
            f_58857_.m_46672_(m_58899_(), BlockUtilities.FAST_HOPPER.get());
        }
    };

    public FastHopperEntity(BlockPos position, BlockState blockState) {
        super(BlockUtilities.FAST_HOPPER_ENTITY.get(), position, blockState);
    }

    // Pulls items from the block in front and pushes them to the block behind, using the buffer when there is no output
    void tick() {
        Direction direction = m_58900_().m_61143_(FastHopper.f_52588_);
        // side is the input neighbor in the facing direction; output is the neighbor on the
        // opposite side. Facing north, items come from the north neighbor and go to the south one.
        BlockPos side = m_58899_().m_142300_(direction);
        BlockEntity blockEntity = f_58857_.m_7702_(side);
        BlockEntity output = f_58857_.m_7702_(m_58899_().m_142300_(direction.m_122424_()));
        if (output != null)
            output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).ifPresent(outputHandler -> transferItems(buffer, outputHandler, 1));
        if (blockEntity != null) {
            blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.m_122424_()).ifPresent(inputHandler -> {
                // Then one item goes straight from the input to the output if it offers a handler,
                // otherwise into the buffer, even when an output block exists without one. Up to
                // two items can leave in one tick.
                if (output != null)
                    output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).ifPresent(outputHandler -> transferItems(inputHandler, outputHandler, 1));
                if (output == null || !output.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction).isPresent())
                    transferItems(inputHandler, buffer, 1);
            });
        }
    }
    /**
     * Scans input slots in order. For a non-empty stack it first seeks an accepting output slot of
     * the same item type with room, then the first accepting empty slot. The call ends after that
     * one insert, whatever the output took, and the scan only moves on when no output slot
     * qualifies.
     */
    private void transferItems(IItemHandler inputHandler, IItemHandler outputHandler, int byCount) {
        for (int inputSlot = 0; inputSlot < inputHandler.getSlots(); inputSlot++) {
            ItemStack itemStack = inputHandler.getStackInSlot(inputSlot);
            if (!itemStack.m_41619_()) {
                for (int outputSlot = 0; outputSlot < outputHandler.getSlots(); outputSlot++) {
                    if (outputHandler.isItemValid(outputSlot, itemStack)) {
                        ItemStack outputStack = outputHandler.getStackInSlot(outputSlot);
                        final int min = Math.min(byCount, itemStack.m_41613_());
                        if (Functions.areItemTypesEqual(itemStack, outputStack)) {
                            // Room is checked against the input stack's max size: an output slot
                            // with 63 cobblestone takes one more, since 63 + 1 ≤ 64, while one
                            // with 64 is skipped and the empty-slot pass is tried.
                            if (outputStack.m_41613_() + min <= itemStack.m_41741_()) {
                                // Moved through extract and insert, so both handlers are told, and
                                // only what the output takes leaves the input.
                                ItemStack rest = outputHandler.insertItem(outputSlot, inputHandler.extractItem(inputSlot, min, true), false);
                                // Example: min 1 with an empty rest removes 1; a rest of 1 removes
                                // 0.
                                inputHandler.extractItem(inputSlot, min - rest.m_41613_(), false);
                                return;
                            }
                        }
                    }
                }
                for (int outputSlot = 0; outputSlot < outputHandler.getSlots(); outputSlot++) {
                    if (outputHandler.isItemValid(outputSlot, itemStack)) {
                        if (outputHandler.getStackInSlot(outputSlot).m_41619_()) {
                            final int min = Math.min(byCount, itemStack.m_41613_());
                            // The extracted copy keeps the item's tag data.
                            ItemStack rest = outputHandler.insertItem(outputSlot, inputHandler.extractItem(inputSlot, min, true), false);
                            inputHandler.extractItem(inputSlot, min - rest.m_41613_(), false);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);
        compoundTag.m_128365_("Buffer", buffer.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag compoundTag) {
        super.m_142466_(compoundTag);
        buffer.deserializeNBT(compoundTag.m_128469_("Buffer"));
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // Gives out the buffer for every side, including a null side, so neighbors and chained
            // FastHoppers insert into and extract from the same slots; a new LazyOptional is built
            // per call.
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
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        FriendlyByteBuf friendlyByteBuf = Functions.emptyBuffer();
        // Builds a buffer holding this position, the form FastHopperContainer's constructor reads,
        // so the menu finds this entity the same way as from FastHopper's extra data.
        friendlyByteBuf.m_130064_(m_58899_());
        return new FastHopperContainer(containerId, inventory, friendlyByteBuf);
    }
}
