// Game stand-in: the game's maths helpers.
package net.minecraft.util;

public class Mth {
	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static int m_14159_(float red, float green, float blue) {
		return (int) Math.floor(red * 255) << 16 | (int) Math.floor(green * 255) << 8 | (int) Math.floor(blue * 255);
	}
}
