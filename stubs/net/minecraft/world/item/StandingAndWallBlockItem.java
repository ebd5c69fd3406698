// Game stand-in: the item of a block with a wall form, placed on a horizontal face.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
	private final Block wallBlock;

	public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties) {
		super(block, properties);
		this.wallBlock = wallBlock;
	}

	@Override
	protected BlockState getPlacementState(BlockPlaceContext context) {
		return context.getClickedFace().m_122430_() == 0 ? wallBlock.m_5573_(context) : super.getPlacementState(context);
	}
}
