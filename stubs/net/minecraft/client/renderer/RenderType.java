// Game stand-in: a render type, by name (the stand-in does not render).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType {
	private static final RenderType CUTOUT = new RenderType("cutout");
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	public static RenderType m_110463_() {
		return CUTOUT;
	}

	public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		// Keeps only the name; the game's type also uses the other arguments.
		return new RenderType(name);
	}

	@Override
	public String toString() {
		return name;
	}

	public static class CompositeState {
	}
}
