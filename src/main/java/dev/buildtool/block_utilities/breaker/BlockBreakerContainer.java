/*
 * Menu for the breaker. It reads the breaker's position from the buffer and looks up the entity in
 * the player's level. It lays out the 27 breaker slots as a 3×9 grid at 18-pixel steps, then adds
 * the player inventory at y 80. Shift-clicking moves stacks between indices below 27 and the rest.
 */
package dev.buildtool.block_utilities.breaker;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BlockBreakerContainer extends Container2
{
	private final BlockBreakerEntity breakerEntity;

	public BlockBreakerContainer(int id, Inventory playerInventory, FriendlyByteBuf buffer) {
		super(BlockUtilities.BREAKER_CONTAINER.get(), id);
		// The cast expects a breaker entity at the buffered position; both BlockBreaker and
		// BlockBreakerEntity write that position before the menu opens.
		this.breakerEntity = (BlockBreakerEntity) playerInventory.f_35978_.f_19853_.m_7702_(buffer.m_130135_());

		int index = 0;
		for(int j = 0; j < 3; ++j) {
			for(int k = 0; k < 9; ++k) {
				this.m_38897_(new ItemHandlerSlot(breakerEntity.inventory, index++, k * 18, j * 18));
			}
		}

		addPlayerInventory(0, 80, playerInventory);
	}

	@Override
	public boolean m_6875_(Player playerIn) {
		// Stays valid only while the level still holds this exact entity instance at its position.
		return this.breakerEntity.m_58904_().m_7702_(this.breakerEntity.m_58899_()) == this.breakerEntity;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index)
	{
		ItemStack itemStack = m_38853_(index).m_7993_();
		// Indices 0–26 are the breaker's own slots, so items from them go to 27 through the end,
		// and player slots go to 0–26. If nothing moves, the empty stack is returned.
		if(index < 27)
		{
			if(!m_38903_(itemStack, 27, this.f_38839_.size(), false))
				return ItemStack.f_41583_;
		}
		else if(!m_38903_(itemStack, 0, 27, false))
			return ItemStack.f_41583_;
		return super.m_7648_(playerIn, index);
	}

}
