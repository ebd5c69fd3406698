// Game stand-in: a level of the one world; signals, ray clips and block removal are shared by both sides.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public abstract boolean m_7731_(BlockPos pos, BlockState state, int flags);

	public abstract void m_46672_(BlockPos pos, Block block);

	public abstract void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	public void removeBlockEntity(BlockPos pos) {
	}

	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
	}

	/** What the block at pos sends towards its neighbour at pos.relative(direction.getOpposite()). */
	public int m_46681_(BlockPos pos, Direction direction) {
		BlockState state = m_8055_(pos);
		return state.m_60734_().m_6378_(state, this, pos, direction);
	}

	public int m_46755_(BlockPos pos) {
		int best = 0;
		for (Direction direction : Direction.values())
			best = Math.max(best, m_46681_(pos.m_142300_(direction), direction));
		return best;
	}

	/**
	 * The first block along the ray whose shape is not empty, starting with the block that holds the
	 * start point, hit on the face opposite to the ray's direction; else a miss at the end point.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.from;
		double dx = context.to.x() - from.x(), dy = context.to.y() - from.y(), dz = context.to.z() - from.z();
		Direction face = Direction.nearest(dx, dy, dz).m_122424_();
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 32);
		for (int step = 0; step <= steps; step++) {
			Vec3 at = new Vec3(from.x() + dx * step / steps, from.y() + dy * step / steps, from.z() + dz * step / steps);
			BlockPos pos = BlockPos.containing(at.x(), at.y(), at.z());
			BlockState state = m_8055_(pos);
			if (!state.m_60734_().m_5940_(state, this, pos, CollisionContext.empty()).isEmpty())
				return new BlockHitResult(at, face, pos, false);
		}
		return new BlockHitResult(context.to, face, BlockPos.containing(context.to.x(), context.to.y(), context.to.z()), false);
	}
}
