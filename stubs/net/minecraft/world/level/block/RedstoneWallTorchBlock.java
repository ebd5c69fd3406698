// Game stand-in: a redstone torch on a wall, facing away from it; placed only against a horizontal face.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class RedstoneWallTorchBlock extends RedstoneTorchBlock {
	public static final BooleanProperty f_55741_ = BlockStateProperties.LIT;
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	public RedstoneWallTorchBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	@Override
	protected Direction support(BlockState state) {
		return state.m_61143_(FACING).m_122424_();
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Direction face = context.getClickedFace();
		// Only the clicked face decides the placement in this stub; the game also checks that the
		// wall can hold the torch.
		return face.m_122430_() == 0 ? m_49966_().m_61124_(FACING, face) : null;
	}
}
