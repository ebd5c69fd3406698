// Loader stand-in: what a registry holds; it knows the name it was registered under.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry {
	ResourceLocation registryName;

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
