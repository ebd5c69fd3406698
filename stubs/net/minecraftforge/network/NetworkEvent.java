// Loader stand-in: the context a received message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		public ServerPlayer getSender() {
			return sender;
		}

		/** The stand-in handles every message at once, so there is nothing to mark. */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
