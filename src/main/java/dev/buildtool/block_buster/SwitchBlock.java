/*
 * A block that toggles its ON state when used and outputs full redstone power while on. Use flips
 * the state, notifies neighbours of itself and of each adjacent position, then plays a sound. Both
 * the weak and strong signals report 15 when on and 0 when off, on every side.
 */
package dev.buildtool.block_buster;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SwitchBlock extends Block {

	static final BooleanProperty ON = BlockStateProperties.f_61448_;

	public SwitchBlock(Properties properties) {
		super(properties);
		// The default state is off, so a newly placed switch gives no signal.
		this.m_49959_(this.m_49966_().m_61124_(ON, false));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(ON);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		// Flag 2 sends the change to clients without the usual neighbour notification, which is
		// done by hand below.
		level.m_7731_(blockPos, blockState.m_61124_(ON, !blockState.m_61143_(ON)), 2);

		// Runs after the state change so neighbours react to the new ON value, and the neighbours
		// of the blocks it strongly powers too. The sound follows.
		level.m_46672_(blockPos, this);
		for (Direction direction : Direction.values()) {
			level.m_46672_(blockPos.m_142300_(direction), this);
		}
		level.m_5594_(null, blockPos, SoundEvents.f_12443_, SoundSource.BLOCKS, 1f, 0.5f);


		// Reported on both client and server, with no check of the player or hand.
		return InteractionResult.SUCCESS;
	}

	@Override
	public int m_6378_(BlockState blockState, BlockGetter level, BlockPos blockPos, Direction direction) {
		// The same power goes to every side; direction is not checked.
		return blockState.m_61143_(ON) ? 15 : 0;
	}

	@Override
	public int m_6376_(BlockState state, BlockGetter world, BlockPos pos, Direction direction) {
		// Strong power equals weak power, so blocks next to the switch are powered too and pass
		// the signal on.
		return m_6378_(state, world, pos, direction);
	}
}
