// Game stand-in: the client's view of the server level: it reads the server's block states, gets fresh
// copies of its block entities, and changes nothing.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	private final ServerLevel server;

	public ClientLevel(ServerLevel server) {
		super(true);
		this.server = server;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return server.m_8055_(pos);
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity original = server.m_7702_(pos);
		if (original == null)
			return null;
		BlockEntity copy = BlockEntity.loadStatic(pos, m_8055_(pos), original.saveWithoutMetadata());
		copy.m_142339_(this);
		return copy;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Always false; the game's client level sets the block locally.
		return false;
	}

	@Override
	public void m_46672_(BlockPos pos, Block block) {
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
