// Game stand-in: a block's properties (material, strength, light, loot).
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry {
	public static class Properties {
		public final Material material;
		public float destroyTime;
		public ToIntFunction<BlockState> lightEmission = state -> 0;
		public Supplier<? extends Block> lootFrom;

		private Properties(Material material) {
			this.material = material;
		}

		public static Properties m_60939_(Material material) {
			return new Properties(material);
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			// This stub ignores explosion resistance; the game stores it on the properties.
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		public Properties m_60966_() {
			return m_60978_(0.0F);
		}

		public Properties m_60910_() {
			return this;
		}

		public Properties m_60955_() {
			return this;
		}

		public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties lootFrom(Supplier<? extends Block> block) {
			this.lootFrom = block;
			return this;
		}
	}
}
