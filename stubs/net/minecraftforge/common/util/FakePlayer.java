// Loader stand-in: a server player that no person plays, for blocks that act as players.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, GameProfile profile) {
		super(level, new ArrayList<>(Collections.nCopies(37, ItemStack.f_41583_)));
	}
}
