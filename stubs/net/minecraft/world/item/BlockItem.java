// Game stand-in: the item form of a block, which places it.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockItem extends Item {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/** Sets the placement state at the clicked position (flags 11); the stack is left as it is. */
	public InteractionResult m_40576_(BlockPlaceContext context) {
		if (!context.getLevel().m_8055_(context.getClickedPos()).canBeReplaced())
			return InteractionResult.FAIL;
		BlockState state = getPlacementState(context);
		if (state == null)
			return InteractionResult.FAIL;
		// Unlike the game, no place sound plays and no placer is reported.
		context.getLevel().m_7731_(context.getClickedPos(), state, 11);
		return InteractionResult.SUCCESS;
	}

	@Nullable
	protected BlockState getPlacementState(BlockPlaceContext context) {
		// The game rejects states that cannot survive here; this stub does not.
		return block.m_5573_(context);
	}

	@Override
	public String getDescriptionId() {
		return "block." + block.getRegistryName().namespace() + "." + block.getRegistryName().path();
	}

	@Override
	public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		block.m_5871_(stack, level, tooltip, flag);
	}
}
