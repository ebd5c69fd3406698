// Game stand-in: who asks for a shape; the stand-in has no entities that collide.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	static CollisionContext empty() {
		return new CollisionContext() {
		};
	}
}
