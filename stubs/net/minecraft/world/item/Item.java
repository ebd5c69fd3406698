// Game stand-in: an item, with its creative tab and its name.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

import org.jetbrains.annotations.Nullable;

public class Item extends ForgeRegistryEntry implements ItemLike {
	/**
	 * Only the tab is kept from the properties; the game also keeps stack size, durability and
	 * more.
	 */
	public final CreativeModeTab tab;

	public Item(Item.Properties properties) {
		this.tab = properties.tab;
	}

	public String getDescriptionId() {
		return "item." + getRegistryName().namespace() + "." + getRegistryName().path();
	}

	public Component getName() {
		return new TranslatableComponent(getDescriptionId());
	}

	public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	@Override
	public Item asItem() {
		return this;
	}

	public static class Properties {
		private CreativeModeTab tab;

		public Properties m_41491_(CreativeModeTab tab) {
			this.tab = tab;
			return this;
		}
	}
}
