// Game stand-in: a level as blocks see it while their shape is updated.
package net.minecraft.world.level;

public interface LevelAccessor extends BlockGetter {
}
