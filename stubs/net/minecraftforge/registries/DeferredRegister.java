// Loader stand-in: entries of one mod for one registry, created when that registry is filled.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final ForgeRegistry<T> registry;
	private final String modid;
	private final List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(ForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation key = new ResourceLocation(modid, name);
		RegistryObject<I> object = new RegistryObject<>(key.toString());
		entries.add(() -> {
			I value = supplier.get();
			registry.register(key, value);
			object.value = value;
		});
		return object;
	}

	public void register(IEventBus bus) {
		// Here the bus gets the filled registry itself as the event; the game posts a registry
		// event for it.
		bus.addListener(ForgeRegistry.class, filled -> {
			if (filled == registry)
				entries.forEach(Runnable::run);
		});
	}
}
