// Game stand-in: a namespaced name ("namespace:path", the namespace "minecraft" when left out).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public ResourceLocation(String name) {
		this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
