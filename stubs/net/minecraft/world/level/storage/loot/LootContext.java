// Game stand-in: what a block's drops are worked out from.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootContext {
	public static class Builder {
		public Builder(ServerLevel level) {
		}

		public <T> Builder m_78972_(LootContextParams.Param<T> parameter, T value) {
			return this;
		}
	}
}
