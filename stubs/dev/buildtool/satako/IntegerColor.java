// Replacement for the maker's library Satako: a colour packed in an int, red, green, blue and alpha from the high byte down.
package dev.buildtool.satako;

public class IntegerColor {
	private final int color;

	public IntegerColor(int color) {
		this.color = color;
	}

	public int getRed() {
		return color >>> 24;
	}

	public int getGreen() {
		return color >> 16 & 0xFF;
	}

	public int getBlue() {
		return color >> 8 & 0xFF;
	}

	public int getAlpha() {
		return color & 0xFF;
	}
}
