/*
 * Holds the full block name the detector compares against and keeps it across save and load.
 */
package dev.buildtool.block_utilities.detector;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.BlockEntity2;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDetectorEntity extends BlockEntity2 {
    public String targetBlock = "";

    public BlockDetectorEntity(BlockPos position, BlockState blockState) {
        super(BlockUtilities.DETECTOR_ENTITY.get(), position, blockState);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Saved and loaded under the same "Target name" key; renaming it in only one of the two
        // methods would lose the value on reload.
        tag.m_128359_("Target name", targetBlock);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        targetBlock = tag.m_128461_("Target name");
    }
}
