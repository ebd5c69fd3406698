/*
 * Defines a directional half-block hopper whose shape, ticking and menu all hang off
 * FastHopperEntity. The facing picks which half of the cube the shape covers. Where level.f_46443_
 * is false, each tick hands work to the entity's tick(). A right-click by a ServerPlayer opens the
 * entity's menu with its position as extra data, and the analog output reports how many buffer
 * slots hold anything.
 */
package dev.buildtool.block_utilities.fasthopper;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.blocks.BlockDirectional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FastHopper extends BlockDirectional implements EntityBlock {
    /**
     * Each shape is half a block in sixteenths, with every box on the side its name gives.
     */
    private static final VoxelShape TOP = Block.m_49796_(0D, 8D, 0D, 16D, 16D, 16D);
    private static final VoxelShape DOWN = Block.m_49796_(0D, 0D, 0D, 16D, 8D, 16D);
    private static final VoxelShape SOUTH = Block.m_49796_(0D, 0D, 8D, 16D, 16D, 16D);
    private static final VoxelShape NORTH = Block.m_49796_(0D, 0D, 0D, 16D, 16D, 8D);
    private static final VoxelShape WEST = Block.m_49796_(0D, 0D, 0D, 8D, 16D, 16D);
    private static final VoxelShape EAST = Block.m_49796_(8D, 0D, 0D, 16D, 16D, 16D);

    public FastHopper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Chooses by facing: UP returns TOP, the upper half from y 8 to 16; NORTH returns the half
        // from z 0 to 8.
        switch (blockState.m_61143_(f_52588_)) {
            case UP: return TOP;
            case DOWN: return DOWN;
            case NORTH: return NORTH;
            case SOUTH: return SOUTH;
            case EAST: return EAST;
            case WEST: return WEST;
            default: return super.m_5940_(blockState, level, pos, context);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return BlockUtilities.FAST_HOPPER_ENTITY.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // A ticker is only given when f_46443_ is false, so tick() and its item moves run on that
        // side alone; the instanceof check skips any other entity type.
        return !level.f_46443_
                ? (tickLevel, tickPos, tickState, blockEntity)
                -> { if (blockEntity instanceof FastHopperEntity fastHopperEntity) { fastHopperEntity.tick(); } }
                : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The position written here is what FastHopperContainer's constructor reads back to
            // find the entity; the cast relies on FastHopperEntity implementing MenuProvider.
            NetworkHooks.openGui(serverPlayer, (MenuProvider) level.m_7702_(pos), buffer -> buffer.m_130064_(pos));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_7278_(BlockState blockState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState blockState, Level level, BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof FastHopperEntity fastHopperEntity) {
            // Counts non-empty slots, not items, then scales to 0–15 and truncates. With 9 slots,
            // 3 filled gives 3/9*15 = 5, 1 filled gives 1.67 and so 1, and all 9 give 15. A slot
            // with one item counts like a full one.
            float strength = ((float) fastHopperEntity.buffer.getItems().stream().filter(itemStack -> !itemStack.m_41619_()).count() / fastHopperEntity.buffer.getSlots()) * 15F;
            return (int) strength;
        }
        return 0;
    }
}
