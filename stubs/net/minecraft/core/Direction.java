// Game stand-in: the six directions, plainly.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int x, y, z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Direction m_122424_() {
		return values()[ordinal() ^ 1];
	}

	public int m_122429_() {
		return x;
	}

	public int m_122430_() {
		return y;
	}

	public int m_122431_() {
		return z;
	}

	/** The direction closest to the vector (x, y, z). */
	public static Direction nearest(double x, double y, double z) {
		Direction best = NORTH;
		// The zero vector gives DOWN here; the game keeps NORTH.
		double most = Double.NEGATIVE_INFINITY;
		for (Direction direction : values()) {
			double along = x * direction.x + y * direction.y + z * direction.z;
			if (along > most) {
				most = along;
				best = direction;
			}
		}
		return best;
	}

	public static Direction byName(String name) {
		// Unknown names throw; the game returns null.
		return valueOf(name.toUpperCase(Locale.ROOT));
	}

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}
}
