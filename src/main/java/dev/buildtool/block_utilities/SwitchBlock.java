/*
 * Toggle block that flips its ON property each time it is used. It writes the new state with flag
 * 2, notifies its own position and all six neighbours explicitly, and plays a sound. While ON it
 * reports 15 through both of its int queries on every side, and 0 when off.
 */
package dev.buildtool.block_utilities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SwitchBlock extends Block
{
	static final BooleanProperty ON = BlockStateProperties.f_61448_;

	public SwitchBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
		m_49959_(m_49966_().m_61124_(ON, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		super.m_7926_(builder);
		builder.m_61104_(ON);
	}

	public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
	{
		//noinspection deprecation
		level.m_7731_(pos, blockState.m_61124_(ON, !blockState.m_61143_(ON)), 2);
		// Flag 2 on the write above does not itself update neighbours, so the updates are sent
		// here, and again for each side in the loop below.
		level.m_46672_(pos, this);
		// Its output is strong on every side, so the blocks it powers tell their own neighbours too.
		for(Direction direction : Direction.values())
			level.m_46672_(pos.m_142300_(direction), this);
		level.m_5594_(null, pos, SoundEvents.f_12443_, SoundSource.BLOCKS, 1f, 0.5f);
		return InteractionResult.SUCCESS;
	}

	@Override
	public int m_6378_(BlockState blockState, BlockGetter blockGetter, BlockPos pos, Direction direction) {
		// The result depends only on ON, never on the direction asked.
		return blockState.m_61143_(ON) ? 15 : 0;
	}

	@Override
	public int m_6376_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
		// Delegates so both queries always return the same value, which the strong-output note
		// above relies on.
		return m_6378_(state, blockGetter, pos, direction);
	}

	@Override
	public boolean m_7899_(BlockState state) {
		return true;
	}
}
