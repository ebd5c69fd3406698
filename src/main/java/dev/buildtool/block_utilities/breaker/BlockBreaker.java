/*
 * Directional block that owns a BlockBreakerEntity. Using it with an empty hand toggles the
 * clicked side in the entity's sideStates; any other use opens the entity's menu on the server,
 * with the position written to the buffer. Server ticks are forwarded to the entity's tick. On
 * placement, every side except the one opposite the facing is closed, and the int level from
 * m_6782_ scales the count of filled slots to 0..15.
 */
package dev.buildtool.block_utilities.breaker;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.blocks.BlockDirectional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockBreaker extends BlockDirectional implements EntityBlock
{

	public BlockBreaker(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitResult)
	{
		// The empty-hand branch runs wherever this method is called and returns before any menu
		// logic.
		if(player.m_21120_(hand).m_41619_())
		{
			BlockBreakerEntity breakerEntity = (BlockBreakerEntity) level.m_7702_(blockPos);
			//noinspection ConstantConditions
			breakerEntity.toggleSide(hitResult.m_82434_(), breakerEntity.sideStates);
			return InteractionResult.SUCCESS;
		}
		// Only a server player opens the menu; the position written to the buffer is what
		// BlockBreakerContainer reads back to find the entity.
		if(player instanceof ServerPlayer serverPlayer)
			NetworkHooks.openGui(
					serverPlayer,
					(MenuProvider) level.m_7702_(blockPos),
					friendlyByteBuf -> friendlyByteBuf.m_130064_(blockPos)
			);
		return InteractionResult.SUCCESS;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state)
	{
		return BlockUtilities.BLOCK_BREAKER.get().m_155264_(pos, state);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
		// No ticker is made when f_46443_ is set. The lambda also checks the entity's type, so a
		// different entity at this position is skipped.
		if(!level.f_46443_)
			return (tickLevel, tickPos, tickState, blockEntity) -> {
				if(blockEntity instanceof BlockBreakerEntity breakerEntity)
					breakerEntity.tick();
			};
		return null;
	}

	@Override
	public void m_6807_(BlockState blockState, Level level, BlockPos blockPos, BlockState oldState, boolean isMoving)
	{
		super.m_6807_(blockState, level, blockPos, oldState, isMoving);
		// Example: facing NORTH leaves SOUTH at the constructor's true and sets the other five
		// sides to false.
		BlockBreakerEntity breakerEntity = (BlockBreakerEntity) level.m_7702_(blockPos);
		//noinspection ConstantConditions
		Direction facing = blockState.m_61143_(f_52588_);
		// only the side opposite to the facing stays open
		for(Direction side : Direction.values())
		{
			if(side == facing.m_122424_())
				continue;
			//noinspection ConstantConditions
			breakerEntity.sideStates.put(side, false);
		}
	}

	@Override
	public int m_6782_(BlockState state, Level level, BlockPos pos)
	{
		BlockEntity blockEntity = level.m_7702_(pos);
		if(blockEntity instanceof BlockBreakerEntity breakerEntity)
		{
			// Filled slots divided by total slots, times 15, truncated. With 27 slots, 9 filled
			// gives 9/27*15 = 5, and 1 filled gives 0.55, which truncates to 0, so the level first
			// rises at two filled slots (1.11 → 1).
			float strength = ((float) breakerEntity.inventory.getItems().stream().filter(itemStack -> !itemStack.m_41619_()).count() / breakerEntity.inventory.getSlots()) * 15f;
			return (int) strength;
		}
		// Any other entity, or none, at this position yields 0.
		return 0;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
		// Accepts redstone connections from any side, including a null direction.
		return true;
	}
}
