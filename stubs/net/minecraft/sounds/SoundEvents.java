// Game stand-in: the game's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent f_12443_ = new SoundEvent(new ResourceLocation("block.stone_button.click_on"));
}
