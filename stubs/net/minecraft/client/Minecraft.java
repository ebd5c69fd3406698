// Game stand-in: the client: the local player (also the camera) and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Player f_91074_;
	public Screen screen;
	/** The player of the world's own server, which receives what this client sends. */
	public ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public Entity m_91288_() {
		return f_91074_;
	}

	public void m_91152_(@Nullable Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(400, 240);
	}
}
