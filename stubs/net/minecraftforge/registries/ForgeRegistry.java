// Loader stand-in: a registry of names to entries. It is also posted on the mod bus as the event that
// asks each DeferredRegister of it to create its entries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
	public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public T getValue(ResourceLocation name) {
		return entries.get(name);
	}

	public void register(ResourceLocation name, T entry) {
		((ForgeRegistryEntry) entry).registryName = name;
		entries.put(name, entry);
	}
}
