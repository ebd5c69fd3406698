// Loader stand-in: opens a menu on the server and, from the buffer the server fills, its client side and screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int nextId;

	public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		// One id counter serves all players, and the client menu is built here, not from a sent
		// packet.
		AbstractContainerMenu menu = provider.m_7208_(++nextId, player.inventory, player);
		player.containerMenu = menu;
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(data);
		Player local = Minecraft.m_91087_().f_91074_;
		AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, local.inventory, data);
		Minecraft.m_91087_().m_91152_(MenuScreens.create(clientMenu, local.inventory, provider.m_5446_()));
	}
}
