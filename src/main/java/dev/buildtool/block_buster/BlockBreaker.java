/*
 * Runs the breaker block. The block keeps a facing direction in its block state and makes a
 * BlockBreakerEntity for each placed block. On the server it hands that entity a ticker that does
 * the breaking. Using the block either flips one face's flag in the entity's sideStates or opens
 * the inventory menu. Its analog output comes from how many of the entity's slots are non-empty.
 */
package dev.buildtool.block_buster;

import dev.buildtool.satako.blocks.Block2;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BlockBreaker extends Block2 implements EntityBlock {

	public BlockBreaker(Properties properties) {
		super(properties);
		// Every new block starts facing NORTH. m_5573_ replaces this on placement, using the
		// placement context.
		this.m_49959_(this.m_49966_()
		                              .m_61124_(DIRECTION_PROPERTY, Direction.NORTH));
	}

	/**
	 * Registered on the state definition in m_7926_. Placement writes it, and
	 * BlockBreakerEntity.tick reads it to pick which neighbour to break.
	 */
	public static final Property<Direction> DIRECTION_PROPERTY = BlockStateProperties.f_61372_;

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hit) {
		// When m_41619_ holds for the stack in the used hand, the clicked face is toggled in the
		// entity's sideStates and no menu opens. The cast assumes the block entity at this
		// position is a BlockBreakerEntity.
		if (player.m_21120_(hand).m_41619_()) {
			BlockBreakerEntity entity = (BlockBreakerEntity) level.m_7702_(blockPos);
			Direction side = hit.m_82434_();
			entity.toggleSide(side, entity.sideStates);

			return InteractionResult.SUCCESS;
		}

		if (player instanceof ServerPlayer serverPlayer) {
			// Only a ServerPlayer opens the menu. The block position written into the buffer is
			// what BlockBreakerContainer's buffer constructor reads back on the client to find the
			// same entity.
			NetworkHooks.openGui(serverPlayer, (MenuProvider) level.m_7702_(blockPos), buf -> buf.m_130064_(blockPos));
		}

		return InteractionResult.SUCCESS;
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Uses the BLOCK_BREAKER type registered in BlockUtilities, whose factory is
		// BlockBreakerEntity::new.
		return BlockUtilities.BLOCK_BREAKER.get().m_155264_(pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
		super.m_7926_(stateBuilder);
		// The property must be added here, or no state could carry it and the m_61124_ calls in
		// the constructor and m_5573_ could not set it.
		stateBuilder.m_61104_(DIRECTION_PROPERTY);
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The stored facing is m_122424_ of the context's m_7820_ direction, and tick later breaks
		// the neighbour one step that way.
		return this.m_49966_()
		           .m_61124_(DIRECTION_PROPERTY, context.m_7820_()
		                                                .m_122424_());
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// A ticker is returned only when f_46443_ is false, and null otherwise.
		// BlockBreakerEntity.tick casts its level to ServerLevel, so it must only run on that
		// side.
		if (!level.f_46443_) {
			return (tickLevel, tickPos, tickState, blockEntity) -> {
				if (blockEntity instanceof BlockBreakerEntity breakerEntity) {
					breakerEntity.tick();
				}
			};
		}
		return null;
	}

	@Override
	public void m_6807_(BlockState blockState, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
		super.m_6807_(blockState, level, blockPos, newState, isMoving);
		// After the super call, five of the six entries in sideStates are set to false. Only the
		// face given by m_122424_ of the facing is skipped, so it keeps the true set by the entity
		// constructor.
		BlockBreakerEntity breakerEntity = (BlockBreakerEntity) level.m_7702_(blockPos);
		Direction facing = blockState.m_61143_(DIRECTION_PROPERTY);

		for (Direction direction : Direction.values()) {
			if (direction != facing.m_122424_()) {
				breakerEntity.sideStates.put(direction, false);
			}
		}
	}

	@Override
	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		BlockEntity blockEntity = level.m_7702_(pos);

		if (blockEntity instanceof BlockBreakerEntity breakerEntity) {
			// The int count is cast to float before dividing, so the fraction is not lost to
			// integer division. With 27 slots, 9 filled gives 9/27*15 = 5.0, so 5. One filled
			// gives about 0.56, truncated to 0. All 27 filled gives 15.
			float fill = (float) breakerEntity.inventory.getItems()
			                                               .stream()
			                                               .filter(itemStack -> !itemStack.m_41619_())
			                                               .count() / breakerEntity.inventory.getSlots() * 15;

			return (int) fill;
		}

		// Any position whose block entity is not a BlockBreakerEntity yields 0.
		return 0;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}


}
