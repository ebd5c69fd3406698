// Game stand-in: the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
