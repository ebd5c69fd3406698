// Game stand-in: the repeater block, plain (the stand-in does not rebuild its redstone logic).
package net.minecraft.world.level.block;

public class RepeaterBlock extends Block {
	public RepeaterBlock(Properties properties) {
		super(properties);
	}
}
