package dev.buildtool.block_buster;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class YellowTorch extends RedstoneTorchBlock {


	public YellowTorch(Properties properties) {
		super(properties);
	}

	/**
	 * Whatever neighbour change is passed in, the state is returned unchanged. The tooltip calls
	 * the torch liquid-proof.
	 */
	@Override
	public BlockState m_7417_(BlockState p_57725_, Direction p_57726_, BlockState p_57727_, LevelAccessor p_57728_, BlockPos p_57729_, BlockPos p_57730_) {
		return p_57725_;
	}

	@Override
	public void m_5871_(ItemStack p_49816_, @Nullable BlockGetter p_49817_, List<Component> p_49818_, TooltipFlag p_49819_) {
		super.m_5871_(p_49816_, p_49817_, p_49818_, p_49819_);
		// Appended after the inherited lines, so it shows last.
		p_49818_.add(new TranslatableComponent("block_utils.liquid-proof"));
	}
}
