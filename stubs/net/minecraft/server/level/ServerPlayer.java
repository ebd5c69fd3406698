// Game stand-in: the player on the server side.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, List<ItemStack> items) {
		super(level, items);
	}

	public ServerLevel m_183503_() {
		return (ServerLevel) f_19853_;
	}
}
