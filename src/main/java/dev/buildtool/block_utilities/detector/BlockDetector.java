/*
 * Defines a facing block that gives redstone strength 15 while, as of the last neighbor update,
 * the block in front of it has the registry name stored in its BlockDetectorEntity. Neighbor
 * updates in m_6861_ compare that name with targetBlock and store the result in POWERED, which
 * m_6378_ and m_6376_ read. A right-click where level.f_46443_ is true opens BlockDetectorScreen
 * over the same entity to edit the name.
 */
package dev.buildtool.block_utilities.detector;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.blocks.BlockDirectional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class BlockDetector extends BlockDirectional implements EntityBlock {
    /**
     * Holding the match in the state lets the signal methods answer without looking up the block
     * entity.
     */
    static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public BlockDetector(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos blockPos, Block neighbor, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, blockPos, neighbor, fromPos, isMoving);
        BlockEntity blockEntity = level.m_7702_(blockPos);
        // POWERED is rewritten on every neighbor update; m_7731_ reports whether the value changed.
        // Flag 3 notifies both neighbors and clients.
        if (blockEntity instanceof BlockDetectorEntity detectorEntity) {
            // The block checked is the neighbor on the facing side. With targetBlock
            // "minecraft:stone" and stone there, POWERED becomes true; any other block makes it
            // false.
            BlockState inFront = level.m_8055_(blockPos.m_142300_(state.m_61143_(f_52588_)));
            boolean changed;
            if (detectorEntity.targetBlock.equals(inFront.m_60734_().getRegistryName().toString())) {
                changed = level.m_7731_(blockPos, state.m_61124_(POWERED, true), 3);
            } else {
                changed = level.m_7731_(blockPos, state.m_61124_(POWERED, false), 3);
            }
            // Sends an update to the surrounding blocks so they reread this block's new output. Only
            // on a change, or two detectors side by side would update each other without end.
            if (changed)
                level.m_46672_(blockPos, this);
        }
    }

    /**
     * True for every side, although m_6378_ powers only the facing direction.
     */
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return true;
    }

    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Without this, m_61124_ and m_61143_ on POWERED would throw for every state.
        builder.m_61104_(POWERED);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // openScreen is client-only, so it runs only where f_46443_ is true. The entity at pos is
        // cast unchecked and must be a BlockDetectorEntity.
        if (level.f_46443_) {
            openScreen((BlockDetectorEntity) level.m_7702_(pos));
        }
        return InteractionResult.SUCCESS;
    }

    @OnlyIn(Dist.CLIENT)
    private void openScreen(BlockDetectorEntity detectorEntity) {
        Minecraft.m_91087_().m_91152_(new BlockDetectorScreen(detectorEntity));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Uses DETECTOR_ENTITY, the type BlockDetectorEntity passes to its superclass, so the
        // instanceof check in m_6861_ finds it.
        return BlockUtilities.DETECTOR_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public int m_6378_(BlockState blockState, BlockGetter level, BlockPos pos, Direction direction) {
        // Powered and facing east: direction east gives 15, west gives 0; unpowered gives 0 for
        // every direction.
        return blockState.m_61143_(POWERED) && direction == blockState.m_61143_(BlockDirectional.f_52588_) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Same rule as m_6378_, so both values always agree.
        return m_6378_(state, level, pos, direction);
    }
}
