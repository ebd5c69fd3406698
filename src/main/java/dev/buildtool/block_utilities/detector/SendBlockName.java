/*
 * Plain data holder pairing a full block name with the detector position it applies to.
 */
package dev.buildtool.block_utilities.detector;

import net.minecraft.core.BlockPos;

public class SendBlockName {
    public String name;
    public BlockPos blockPos;

    public SendBlockName(String name, BlockPos blockPos) {
        this.name = name;
        this.blockPos = blockPos;
    }
}
