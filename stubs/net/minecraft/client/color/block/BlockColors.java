// Game stand-in: the registered block tints.
package net.minecraft.client.color.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
	public final Map<Block, BlockColor> colors = new LinkedHashMap<>();

	public void m_92589_(BlockColor color, Block... blocks) {
		for (Block block : blocks)
			colors.put(block, color);
	}

	public int getColor(BlockState state, BlockGetter level, BlockPos pos) {
		BlockColor color = colors.get(state.m_60734_());
		// Always tint index 0; the game's method takes it as an argument.
		return color == null ? -1 : color.getColor(state, level, pos, 0);
	}
}
