package dev.buildtool.block_utilities.placer;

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

/**
 * Directional block whose entity tries to place blocks from its own inventory, with each side's
 * open flag toggled by empty-handed clicks.
 */
public class BlockPlacer extends BlockDirectional implements EntityBlock {


    public BlockPlacer(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return BlockUtilities.BLOCK_PLACER_ENTITY.get().m_155264_(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // A ticker is returned only while f_46443_ is false; otherwise null, so nothing ticks
        // there. The instanceof check skips any other entity at this position.
        if (!level.f_46443_) {
            return (levelReceiver, pos, state, blockEntity) -> {
                if (blockEntity instanceof BlockPlacerEntity blockPlacer)
                    blockPlacer.tick();
            };
        } else
            return null;
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        // The cast assumes a BlockPlacerEntity sits here; another type throws ClassCastException.
        BlockPlacerEntity placerEntity = (BlockPlacerEntity) pLevel.m_7702_(pPos);
        final Direction direction = pState.m_61143_(f_52588_);
        // Closes every side except direction.m_122424_(), which keeps the open value set in the
        // entity constructor.
        for (Direction dir : Direction.values())
            if (dir != direction.m_122424_())
                placerEntity.sides.put(dir, false);

    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // An empty hand toggles the clicked face and never opens the menu.
        if (pPlayer.m_21120_(pHand).m_41619_()) {
            BlockPlacerEntity placerEntity = (BlockPlacerEntity) pLevel.m_7702_(pPos);
            placerEntity.toggleSide(pHit.m_82434_(), placerEntity.sides);
            return InteractionResult.SUCCESS;
        }
        // The menu opens only for a ServerPlayer. The position goes into the buffer so
        // BlockPlacerContainer can look the entity up again.
        if (pPlayer instanceof ServerPlayer serverPlayer)
            NetworkHooks.openGui(serverPlayer, (MenuProvider) pLevel.m_7702_(pPos), buffer -> buffer.m_130064_(pPos));

        return InteractionResult.SUCCESS;
    }


    /**
     * Redstone may connect from any side, including a null side.
     */
    @Override
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction side) {
        return true;
    }
}
