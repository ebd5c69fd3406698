// Game stand-in: what a look or a ray hit; a plain one hit nothing.
package net.minecraft.world.phys;

public class HitResult {
	protected final Vec3 location;

	public HitResult(Vec3 location) {
		this.location = location;
	}
}
