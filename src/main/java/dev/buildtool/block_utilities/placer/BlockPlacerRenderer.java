package dev.buildtool.block_utilities.placer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.buildtool.block_utilities.ClientSetup;
import dev.buildtool.blockrelocation.api.BlockRenderHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Draws a coloured overlay on the face the camera is aimed at, showing whether that side is open.
 */
public class BlockPlacerRenderer implements BlockEntityRenderer<BlockPlacerEntity>, BlockRenderHelper {

    @Override
    public void m_6922_(BlockPlacerEntity blockPlacerEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        final Entity camera = Minecraft.m_91087_().m_91288_();
        if (camera != null) {
            // Hit test with reach 5 from the camera entity. Nothing is drawn when the hit is not a
            // block.
            final HitResult hitResult = camera.m_19907_(5, 0, false);
            if (hitResult instanceof BlockHitResult blockHitResult) {
                // Quad render type built on each call, with buffer size 256 and
                // opaqueCompositeState.
                VertexConsumer opaque = multiBufferSource.m_6299_(RenderType.m_173215_("opaque", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256,
                        false, false, opaqueCompositeState));
                blockPlacerEntity.sides.forEach(((direction, sideOpen) -> {
                    // Highlights only the hit face of this placer, and only while the m_21205_()
                    // stack is empty, which matches the empty-hand toggle in BlockPlacer.
                    if (blockHitResult.m_82434_() == direction && Minecraft.m_91087_().f_91074_.m_21205_().m_41619_() && blockHitResult.m_82425_().equals(blockPlacerEntity.m_58899_())) {
                        // Open sides use the ClientSetup.open colour, closed sides
                        // ClientSetup.closed.
                        if (sideOpen) {
                            highlightSide(opaque, ClientSetup.open.getRed(), ClientSetup.open.getGreen(), ClientSetup.open.getBlue(), ClientSetup.open.getAlpha(), poseStack, direction);
                        } else {
                            highlightSide(opaque, ClientSetup.closed.getRed(), ClientSetup.closed.getGreen(), ClientSetup.closed.getBlue(), ClientSetup.closed.getAlpha(), poseStack, direction);
                        }
                    }
                }));
            }
        }
    }


}
