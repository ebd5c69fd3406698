// Game stand-in: the comparator block, plain (the stand-in does not rebuild its redstone logic).
package net.minecraft.world.level.block;

public class ComparatorBlock extends Block {
	public ComparatorBlock(Properties properties) {
		super(properties);
	}
}
