// Game stand-in: a vertex format and how its vertices make shapes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum Mode {
		QUADS
	}
}
