// Game stand-in: the loot parameters the mod passes (the stand-in's drops do not depend on them).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
	public static final Param<Vec3> f_81460_ = new Param<>();
	public static final Param<ItemStack> f_81463_ = new Param<>();

	public static final class Param<T> {
	}
}
