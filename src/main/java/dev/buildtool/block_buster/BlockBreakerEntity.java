/*
 * Holds the breaker's state: a 27-slot item handler and one boolean per face. On each tick, when
 * m_46755_ at its position is above zero, it looks at the neighbour in the facing direction. If
 * every drop of that block can be inserted, it stores the drops and removes the block. The
 * inventory and face map go to and from NBT. The handler is also exposed as the item capability,
 * and the entity acts as the MenuProvider for BlockBreakerContainer.
 */
package dev.buildtool.block_buster;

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

public class BlockBreakerEntity extends BlockEntity2 implements MenuProvider, BlockGrabber {

	/**
	 * Holds all six directions from construction onward. BlockBreaker writes it on placement and
	 * on empty-hand use. BlockBreakerRenderer reads it for colours, and it is saved with the
	 * entity. isSideOpen unboxes entries directly, so every key must stay present.
	 */
	HashMap<Direction, Boolean> sideStates;

	public BlockBreakerEntity(BlockPos position, BlockState blockState) {
		super(BlockUtilities.BLOCK_BREAKER.get(), position, blockState);
		// Sized for exactly the six Direction entries.
		this.sideStates = new HashMap<>(6, 1);
		this.sideStates.put(Direction.UP, true);
		this.sideStates.put(Direction.DOWN, true);
		this.sideStates.put(Direction.EAST, true);
		this.sideStates.put(Direction.WEST, true);
		this.sideStates.put(Direction.NORTH, true);
		this.sideStates.put(Direction.SOUTH, true);
	}

	/**
	 * Holds 27 slots to match the container's 3×9 grid. Every slot change calls m_46672_ at this
	 * position with the BREAKER block.
	 */
	ItemHandler inventory = new ItemHandler(27, this) {

		@Override
		protected void onContentsChanged(int slot) {
			super.onContentsChanged(slot);
			BlockBreakerEntity.this.m_58904_()
			                       .m_46672_(BlockBreakerEntity.this.m_58899_(), BlockUtilities.BREAKER.get());
		}

	};

	void tick() {

		// Does nothing while m_46755_ at this position is zero.
		if (this.f_58857_.m_46755_(m_58899_()) > 0) {

			Direction direction = this.f_58857_.m_8055_(m_58899_())
			                                   .m_61143_(BlockBreaker.DIRECTION_PROPERTY);
			// The target is the adjacent block in the facing stored in this position's block
			// state.
			BlockPos toBreakPos = m_58899_().m_142300_(direction);
			BlockState toBreak = this.f_58857_.m_8055_(toBreakPos);

			// The target is skipped if m_60795_ holds, if its destroy speed is -1 (unbreakable
			// blocks), or if its material's m_76332_ holds.
			if (!toBreak.m_60795_() && toBreak.m_60800_(this.f_58857_, toBreakPos) != -1 && !toBreak.m_60767_().m_76332_()) {
				// Drops are computed from a loot context at the target position, with f_41583_
				// given as the tool. This happens before anything is removed.
				List<ItemStack> drops = toBreak.m_60724_(new LootContext.Builder((ServerLevel) this.f_58857_).m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(toBreakPos))
				                                                                                            .m_78972_(LootContextParams.f_81463_, ItemStack.f_41583_));

				// All or nothing: any single drop that fails canInsertItem leaves the block in
				// place and stores nothing.
				boolean breakBlock = true;
				for (ItemStack drop : drops) {
					if (Functions.canInsertItem(this.inventory, drop)) {
						continue;
					}

					breakBlock = false;
				}

				if (breakBlock) {
					// Reached only when every drop passed the check. The drops are inserted first,
					// and only then is the block removed with m_46961_ and a false flag.
					drops.forEach(drop -> Functions.tryInsertItem(this.inventory, drop));
					this.f_58857_.m_46961_(toBreakPos, false);
				}
			}
		}
	}

	@Override
	protected void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// The inventory is stored under the "Inventory" key, and m_142466_ reads the same key
		// back. sideStates is written by saveToTag into the same tag.
		tag.m_128365_("Inventory", this.inventory.serializeNBT());
		saveToTag(tag, this.sideStates);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// Reads the key that m_183515_ writes. sideStates is restored by loadFromTag.
		this.inventory.deserializeNBT(tag.m_128469_("Inventory"));
		loadFromTag(tag, this.sideStates);
	}

	@NotNull
	@Override
	public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		// The same handler is returned whatever side is asked for. Whether that face is open in
		// sideStates does not matter.
		if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
			return LazyOptional.of(() -> this.inventory)
			                   .cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public Component m_5446_() {
		return new TranslatableComponent("block_utils.breaker");
	}

	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		// Writes this entity's position into a fresh buffer. The server-side menu is thus built
		// through the same buffer constructor the client uses.
		FriendlyByteBuf friendlyByteBuf = Functions.emptyBuffer();
		friendlyByteBuf.m_130064_(m_58899_());
		return new BlockBreakerContainer(containerId, inventory, friendlyByteBuf);
	}


	/**
	 * Unboxes the stored Boolean. This relies on every direction having been put into the map by
	 * the constructor.
	 */
	public boolean isSideOpen(Direction side) {
		return this.sideStates.get(side);
	}

}
