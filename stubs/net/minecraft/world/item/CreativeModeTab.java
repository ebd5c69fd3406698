// Game stand-in: a creative tab, with its title and icon.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class CreativeModeTab {
	public static final CreativeModeTab f_40751_ = new CreativeModeTab("redstone") {
		@Override
		public ItemStack m_6976_() {
			// Empty icon here; the game's redstone tab shows redstone dust.
			return ItemStack.f_41583_;
		}
	};

	private final String label;

	public CreativeModeTab(String label) {
		this.label = label;
	}

	public abstract ItemStack m_6976_();

	public Component getDisplayName() {
		return new TranslatableComponent("itemGroup." + label);
	}
}
