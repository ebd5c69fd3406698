// Replacement for the maker's library Satako: a block that faces away from the player who places it.
package dev.buildtool.satako.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class BlockDirectional extends DirectionalBlock {
	public BlockDirectional(Properties properties) {
		super(properties);
		m_49959_(m_49966_().m_61124_(f_52588_, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_52588_);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_().m_61124_(f_52588_, context.m_7820_().m_122424_());
	}
}
