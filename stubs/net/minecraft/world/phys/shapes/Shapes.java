// Game stand-in: the full and the empty shape.
package net.minecraft.world.phys.shapes;

public class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
	private static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);

	public static VoxelShape m_83144_() {
		return BLOCK;
	}

	public static VoxelShape empty() {
		return EMPTY;
	}
}
