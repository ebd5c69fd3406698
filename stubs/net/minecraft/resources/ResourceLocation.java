// Game stand-in: a namespaced name ("namespace:path", the namespace "minecraft" when left out),
// of lower-case letters, digits and _ . - (and / in the path).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public ResourceLocation {
		if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
	}

	public ResourceLocation(String name) {
		this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
	}

	/** The location of the name, or null when the name holds a character a location may not. */
	public static ResourceLocation m_135820_(String name) {
		try {
			return new ResourceLocation(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
