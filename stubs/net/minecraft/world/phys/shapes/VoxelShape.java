// Game stand-in: a block's shape, as one box in block units.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public boolean isEmpty() {
		return minX >= maxX || minY >= maxY || minZ >= maxZ;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : minX + " " + minY + " " + minZ + " to " + maxX + " " + maxY + " " + maxZ;
	}
}
