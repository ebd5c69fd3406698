/*
 * A block for a directional hopper whose facing sets both its half-block shape and the sides
 * between which its block entity moves items. The block is placed facing the opposite of the
 * direction the place context reports. It ticks its FastHopperEntity only on the server. Use opens
 * the hopper menu for server players, passing the position so the client menu finds the same block
 * entity. Comparator output reports how many buffer slots are occupied.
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FastHopper extends Block2 implements EntityBlock {

	static final DirectionProperty DIRECTION_PROPERTY = BlockStateProperties.f_61372_;

	public FastHopper(BlockBehaviour.Properties properties) {
		super(properties, true);
		this.m_49966_().m_61124_(DIRECTION_PROPERTY, Direction.DOWN);
	}

	@Override
	public VoxelShape m_5940_(BlockState blockState, BlockGetter level, BlockPos blockPos, CollisionContext context) {
		// The box fills the half of the block on the facing side. For example, DOWN gives the
		// lower half (y 0..8) and UP gives the upper half.
		return switch (blockState.m_61143_(DIRECTION_PROPERTY)) {
			case UP -> TOP;
			case DOWN -> DOWN;
			case NORTH -> NORTH;
			case SOUTH -> SOUTH;
			case EAST -> EAST;
			case WEST -> WEST;
			default -> super.m_5940_(blockState, level, blockPos, context);
		};
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Builds the block entity through the registered type, the same type the entity's
		// constructor passes to its superclass.
		return BlockUtilities.FAST_HOPPER_ENTITY.get().m_155264_(pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		// Registers the facing property so states can hold it; placement, shape lookup and the
		// entity's tick all read it.
		builder.m_61104_(DIRECTION_PROPERTY);
	}

	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The facing is the opposite of the direction the place context reports.
		return this.m_49966_().m_61124_(DIRECTION_PROPERTY, context.m_7820_().m_122424_());
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {

		// The ticker is returned only when the level is not client-side, and it ticks only block
		// entities that are FastHopperEntity instances. The client gets null, so no ticker runs
		// there.
		return !level.f_46443_ ? (tickWorld, pos, tickState, blockEntity) -> {
			if (blockEntity instanceof FastHopperEntity hopperEntity)
				hopperEntity.tick();
		} : null;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (player instanceof ServerPlayer serverPlayer) {
			// The block entity at pos is cast to MenuProvider. The position goes into the extra
			// data so that FastHopperContainer's constructor can read it back on the client.
			// SUCCESS is returned on both sides.
			NetworkHooks.openGui(serverPlayer, (MenuProvider) level.m_7702_(pos), (buff) -> buff.m_130064_(pos));
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Enables comparator reading, which the next method supplies.
		return true;
	}

	@Override
	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		BlockEntity blockEntity = level.m_7702_(pos);
		if (blockEntity instanceof FastHopperEntity hopperEntity){
			// The signal is occupied slots divided by slot count, times 15, then truncated. For
			// example, 4 of 9 slots filled gives 4/9*15 ≈ 6.67, so 6. Only a buffer with all slots
			// filled reaches 15, and stack sizes do not count.
			float strength = (float) hopperEntity.buffer.getItems().stream().filter(itemStack -> !itemStack.m_41619_()).count()/hopperEntity.buffer.getSlots()*15;
			return (int) strength;
		}else {
			return 0;
		}
	}

	/**
	 * Boxes in pixel units (0..16). Each one covers half the block on the side named by its field.
	 */
	private static final VoxelShape TOP = Block.m_49796_(
			0, 8, 0,
			16, 16, 16);

	private static final VoxelShape DOWN = Block.m_49796_(
			0, 0, 0,
			16, 8, 16);

	private static final VoxelShape SOUTH = Block.m_49796_(
			0, 0, 8,
			16, 16, 16);
	private static final VoxelShape NORTH = Block.m_49796_(
			0, 0, 0,
			16, 16, 8);
	private static final VoxelShape WEST = Block.m_49796_(
			0, 0, 0,
			8, 16, 16);
	private static final VoxelShape EAST = Block.m_49796_(
			8, 0, 0,
			16, 16, 16);


}
