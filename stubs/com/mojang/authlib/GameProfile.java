// Game stand-in: a player's identity.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
