/*
 * Block entity that holds a 27-slot inventory and a map of open flags for each side. While the
 * level reports a signal above zero at its position, tick breaks the block in the facing
 * direction. It gathers that block's loot with an empty stack as tool and stores the drops only if
 * each one fits. Inventory changes notify neighbours of the breaker, and both the inventory and
 * sideStates are saved and loaded with the tag.
 */
package dev.buildtool.block_utilities.breaker;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.blockrelocation.api.BlockGrabber;
import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemHandler;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockBreakerEntity extends BlockEntity2 implements MenuProvider, BlockGrabber
{
	ItemHandler inventory = new ItemHandler(27, this)
	{
		@Override
		protected void onContentsChanged(int slot)
		{
			super.onContentsChanged(slot);
			// Notifying neighbours after every slot change lets the breaker's slot-based level be
			// read again.
			m_58904_().m_46672_(m_58899_(), BlockUtilities.BREAKER.get());
		}
	};

	/**
	 * Holds all six directions from the constructor on; isSideOpen unboxes the stored value and
	 * depends on every key being present.
	 */
	HashMap<Direction, Boolean> sideStates;
	public BlockBreakerEntity(BlockPos pos, BlockState state)
	{
		super(BlockUtilities.BLOCK_BREAKER.get(), pos, state);
		// A capacity of 6 with load factor 1 holds the six entries without resizing.
		this.sideStates = new HashMap<>(6, 1);
		sideStates.put(Direction.UP, true);
		sideStates.put(Direction.DOWN, true);
		sideStates.put(Direction.EAST, true);
		sideStates.put(Direction.WEST, true);
		sideStates.put(Direction.NORTH, true);
		sideStates.put(Direction.SOUTH, true);
	}

	/**
	 * While powered, breaks the block in front and stores its drops; the block stays if a drop doesn't fit.
	 */
	void tick()
	{
		// Any level above zero counts; its strength makes no difference.
		if(f_58857_.m_46755_(m_58899_()) > 0)
		{
			Direction direction = f_58857_.m_8055_(m_58899_()).m_61143_(BlockBreaker.f_52588_);
			BlockPos toBreakPos = m_58899_().m_142300_(direction);
			BlockState toBreak = f_58857_.m_8055_(toBreakPos);
			// If any of these three checks on the target holds, the tick ends with nothing
			// gathered or broken.
			if(
					toBreak.m_60795_() ||
							toBreak.m_60800_(f_58857_, toBreakPos) == -1 ||
							toBreak.m_60767_().m_76332_()
			)
				return;
			// The cast to ServerLevel matches the ticker only being created when f_46443_ is
			// false. Loot is computed at the target's centre with an empty stack.
			List<ItemStack> drops = toBreak.m_60724_(new LootContext.Builder((ServerLevel) f_58857_)
					.m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(toBreakPos))
					.m_78972_(LootContextParams.f_81463_, ItemStack.f_41583_)
			);
			// Drops are inserted only once every one of them fits. Otherwise the block stays and is
			// processed again on the next powered tick.
			boolean breakBlock = true;
			// Each drop is tested on its own against the current inventory, before any of them is
			// inserted.
			for(ItemStack drop : drops)
				if(!Functions.canInsertItem(this.inventory, drop))
					breakBlock = false;
			if(breakBlock)
			{
				drops.forEach(drop -> Functions.tryInsertItem(this.inventory, drop));
				f_58857_.m_46961_(toBreakPos, false);
			}
		}
	}

	@Override
	protected void m_183515_(CompoundTag compound)
	{
		super.m_183515_(compound);
		CompoundTag inventoryTag = inventory.serializeNBT();
		compound.m_128365_("Inventory", inventoryTag);
		// Side flags go into the same compound as the inventory, and loadFromTag reads them back
		// into the existing map.
		saveToTag(compound, sideStates);
	}

	@Override
	public void m_142466_(CompoundTag compound)
	{
		super.m_142466_(compound);
		inventory.deserializeNBT(compound.m_128469_("Inventory"));
		loadFromTag(compound, sideStates);
	}

	@Override
	public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side)
	{
		if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return LazyOptional.of(() -> inventory).cast();
		return super.getCapability(cap, side);
	}

	@Override
	public Component m_5446_() {
		return new TranslatableComponent("block_utils.breaker");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		FriendlyByteBuf friendlyByteBuf = Functions.emptyBuffer();
		// Writes the position that BlockBreakerContainer's constructor reads back.
		friendlyByteBuf.m_130064_(m_58899_());
		return new BlockBreakerContainer(id, inventory, friendlyByteBuf);
	}

	public boolean isSideOpen(Direction side)
	{
		return sideStates.get(side);
	}
}
