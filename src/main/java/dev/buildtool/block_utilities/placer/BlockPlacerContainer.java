package dev.buildtool.block_utilities.placer;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Menu over the placer's 18 slots followed by the player inventory.
 */
public class BlockPlacerContainer extends Container2 {


    private final BlockPlacerEntity blockPlacer;


    public BlockPlacerContainer(int id, Inventory inventory, FriendlyByteBuf friendlyByteBuf) {
        super(BlockUtilities.PLACER_CONTAINER.get(), id);
        blockPlacer = (BlockPlacerEntity) inventory.f_35978_.f_19853_.m_7702_(friendlyByteBuf.m_130135_());

        // Slots 0 to 17 are the placer's, in two rows of nine at 18 pixel steps. Player slots
        // start at y 54, below both rows.
        int index = 0;
        for (int row = 0; row < 2; row++)
            for (int column = 0; column < 9; column++)
                m_38897_(new ItemHandlerSlot(blockPlacer.items, index++, column * 18, row * 18));

        addPlayerInventory(0, 54, inventory);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Stays valid only while the level still holds this same entity at its position.
        return blockPlacer.m_58904_().m_7702_(blockPlacer.m_58899_()) == blockPlacer;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        ItemStack clickedStack = this.m_38853_(pIndex).m_7993_();
        // A stack from a placer slot (index below 18) goes to the player slots, and a stack from
        // a player slot to slots 0 to 17. Any failed move returns the empty stack without calling
        // super.
        if (pIndex < 18 && !m_38903_(clickedStack, 18, this.f_38839_.size(), false))
            return ItemStack.f_41583_;
        if (pIndex >= 18 && !m_38903_(clickedStack, 0, 18, false))
            return ItemStack.f_41583_;
        return super.m_7648_(pPlayer, pIndex);
    }

}
