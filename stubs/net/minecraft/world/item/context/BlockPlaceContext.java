// Game stand-in: where and how a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
	private final Level level;
	private final Player player;
	private final Direction face;
	private final BlockPos clickedPos;

	/** The clicked position is the hit block when it can be replaced, else the block next to the hit face. */
	public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		this.level = level;
		this.player = player;
		this.face = hit.m_82434_();
		this.clickedPos = level.m_8055_(hit.m_82425_()).canBeReplaced() ? hit.m_82425_() : hit.m_82425_().m_142300_(face);
	}

	public Level getLevel() {
		return level;
	}

	public BlockPos getClickedPos() {
		return clickedPos;
	}

	public Direction getClickedFace() {
		return face;
	}

	public Direction m_7820_() {
		return player.looking;
	}
}
