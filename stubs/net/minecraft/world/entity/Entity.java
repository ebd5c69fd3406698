// Game stand-in: an entity in a level, with a position, a looking direction and what it looks at.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
	public Level f_19853_;
	public double x, y, z;
	/** The direction the entity looks towards; one that was never told looks south. */
	public Direction looking = Direction.SOUTH;
	/** What the entity looks at, set by the game stand-in's "look" command. */
	public HitResult lookingAt;

	public Entity(Level level) {
		this.f_19853_ = level;
	}

	public void m_6027_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The squared distance from the entity's position to the point. */
	public double m_20238_(Vec3 point) {
		return (x - point.x()) * (x - point.x()) + (y - point.y()) * (y - point.y()) + (z - point.z()) * (z - point.z());
	}

	public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
		return lookingAt != null ? lookingAt : new HitResult(new Vec3(x, y, z));
	}
}
