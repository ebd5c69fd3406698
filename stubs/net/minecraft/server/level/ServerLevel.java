// Game stand-in: the server level: it holds the world's block states and block entities and makes every change.
package net.minecraft.server.level;

import game.Game;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

	public ServerLevel() {
		super(false);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
	}

	/** Creates the block entity of an entity block that has none yet, as the game does. */
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity blockEntity = blockEntities.get(pos);
		BlockState state = m_8055_(pos);
		if (blockEntity == null && state.m_60734_() instanceof EntityBlock block && (blockEntity = block.m_142194_(pos, state)) != null) {
			blockEntities.put(pos, blockEntity);
			blockEntity.m_142339_(this);
		}
		return blockEntity;
	}

	@Override
	public void removeBlockEntity(BlockPos pos) {
		blockEntities.remove(pos);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null)
			blockEntity.setBlockState(state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		state.m_60734_().m_6807_(state, this, pos, old, false);
		m_7702_(pos);
		if ((flags & 1) != 0)
			m_46672_(pos, old.m_60734_());
		// No depth limit here; the game stops shape updates after 512 levels and goes west, east,
		// north, south, down, up.
		if ((flags & 16) == 0)
			for (Direction direction : Direction.values()) {
				BlockPos side = pos.m_142300_(direction);
				BlockState neighbor = m_8055_(side);
				m_7731_(side, neighbor.m_60734_().m_7417_(neighbor, direction.m_122424_(), state, this, side, pos), 2);
			}
		return true;
	}

	@Override
	public void m_46672_(BlockPos pos, Block block) {
		// Notifies in DOWN, UP, NORTH, SOUTH, WEST, EAST order; the game goes west, east, down,
		// up, north, south.
		for (Direction direction : Direction.values()) {
			BlockPos side = pos.m_142300_(direction);
			BlockState neighbor = m_8055_(side);
			neighbor.m_60734_().m_6861_(neighbor, this, side, block, pos, false);
		}
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Prints a line instead of playing the sound to nearby players as the game does.
		Game.say("sound " + sound + " at " + pos);
	}

	/** One server tick: each block entity whose block gives a ticker runs it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(blockEntities.entrySet())) {
			BlockEntity blockEntity = entry.getValue();
			BlockState state = m_8055_(entry.getKey());
			BlockEntityTicker ticker = blockEntities.get(entry.getKey()) == blockEntity
				? ((EntityBlock) state.m_60734_()).m_142354_(this, state, blockEntity.getType()) : null;
			if (ticker != null)
				ticker.tick(this, entry.getKey(), state, blockEntity);
		}
	}
}
