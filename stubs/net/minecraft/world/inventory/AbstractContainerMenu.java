// Game stand-in: a menu of slots, with shift-click moving.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	private final MenuType<?> type;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> type, int id) {
		this.type = type;
		this.containerId = id;
	}

	public MenuType<?> getType() {
		return type;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public abstract boolean m_6875_(Player player);

	public ItemStack m_7648_(Player player, int index) {
		return m_38853_(index).m_7993_();
	}

	/**
	 * Moves as much of the stack as fits into slots start to end - 1: first onto stacks of the same
	 * item, then into empty slots that accept it. True when anything moved.
	 */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++)
			for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
				Slot slot = m_38853_(reverse ? end - 1 - i : start + i);
				ItemStack target = slot.m_7993_();
				boolean fits = pass == 0 ? !target.m_41619_() && target.m_41720_() == stack.m_41720_() : target.m_41619_() && slot.mayPlace(stack);
				int amount = Math.min(stack.m_41613_(), stack.m_41741_() - (pass == 0 ? target.m_41613_() : 0));
				if (fits && amount > 0) {
					if (pass == 0)
						target.m_41769_(amount);
					else
						slot.set(stack.copyWithCount(amount));
					stack.m_41774_(amount);
					moved = true;
				}
			}
		return moved;
	}
}
