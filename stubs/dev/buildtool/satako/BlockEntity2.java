// Replacement for the maker's library Satako: a block entity with helpers for per-side flags.
package dev.buildtool.satako;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity2 extends BlockEntity {
	public BlockEntity2(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public void toggleSide(Direction side, Map<Direction, Boolean> sides) {
		sides.put(side, !sides.get(side));
	}

	public void saveToTag(CompoundTag tag, Map<Direction, Boolean> sides) {
		sides.forEach((side, open) -> tag.putBoolean(side.toString(), open));
	}

	public void loadFromTag(CompoundTag tag, Map<Direction, Boolean> sides) {
		sides.replaceAll((side, open) -> tag.getBoolean(side.toString()));
	}

	public int getX() {
		return m_58899_().x();
	}

	public int getY() {
		return m_58899_().y();
	}

	public int getZ() {
		return m_58899_().z();
	}
}
