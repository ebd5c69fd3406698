package dev.buildtool.block_utilities.detector;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.Screen2;
import dev.buildtool.satako.gui.TextField;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockDetectorScreen extends Screen2 {
    private final BlockDetectorEntity blockDetectorEntity;

    public BlockDetectorScreen(BlockDetectorEntity detectorEntity) {
        super(new TranslatableComponent("block_utils.block_detector"));
        blockDetectorEntity = detectorEntity;
    }

    TextField textField;

    @Override
    public void m_7856_() {
        super.m_7856_();
        Label label = new Label(centerX / 2, centerY - 20, new TranslatableComponent("block_utils.target.block"));
        m_142416_(label);
        // The field sits immediately right of the label and starts with the current target.
        this.textField = new TextField(label.f_93620_ + label.m_5711_(), label.f_93621_, new TextComponent(blockDetectorEntity.targetBlock), 200);
        m_142416_(textField);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // The typed name is applied when the screen closes. It is kept only if it is a valid name
        // and the block registry returns the block of that name for it, not its default block.
        String name = textField.m_94155_();
        ResourceLocation location = ResourceLocation.m_135820_(name);
        if (!name.isEmpty() && location != null) {
            Block block = ForgeRegistries.BLOCKS.getValue(location);
            if (block != null && location.equals(block.getRegistryName())) {
                // The local field is updated together with the packet, so the client copy matches
                // what the server is sent. The full name is kept, as the detector compares full names.
                blockDetectorEntity.targetBlock = location.toString();
                BlockUtilities.CHANNEL.sendToServer(new SendBlockName(location.toString(), blockDetectorEntity.m_58899_()));
            }
        }
    }
}
