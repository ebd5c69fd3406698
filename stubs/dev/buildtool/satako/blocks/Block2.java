// Replacement for the maker's library Satako: the library's plain block.
package dev.buildtool.satako.blocks;

import net.minecraft.world.level.block.Block;

public class Block2 extends Block {
	public Block2(Properties properties) {
		super(properties);
	}

	/** The flag's meaning is not known from its callers; the block behaves the same either way. */
	public Block2(Properties properties, boolean flag) {
		super(properties);
	}
}
