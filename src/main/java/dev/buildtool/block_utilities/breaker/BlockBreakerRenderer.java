/*
 * Draws a coloured overlay on one face of a breaker. Each frame it asks the camera entity for a
 * hit result at distance 5 and needs a block hit at this breaker's position. The local player's
 * stack from m_21205_ must also be empty. The hit face is then drawn in the ClientSetup.open or
 * ClientSetup.closed colour, by its flag in sideStates. Nothing is drawn without a camera entity
 * or a block hit.
 */
package dev.buildtool.block_utilities.breaker;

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

public class BlockBreakerRenderer implements BlockEntityRenderer<BlockBreakerEntity>, BlockRenderHelper
{

	@Override
	public void m_6922_(BlockBreakerEntity blockBreaker, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Entity camera = Minecraft.m_91087_().m_91288_();
		if(camera == null)
			return;
		HitResult hitResult = camera.m_19907_(5f, 0, false);
		if(!(hitResult instanceof BlockHitResult blockHitResult))
			return;
		// The buffer is fetched each frame before any face is tested, even when nothing ends up
		// drawn.
		VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_173215_("opaque", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false, opaqueCompositeState));
		// highlights the looked-at side with an empty hand, colored by its open state
		blockBreaker.sideStates.forEach((direction, sideOpen) -> {
			if(
					blockHitResult.m_82434_() == direction &&
					Minecraft.m_91087_().f_91074_.m_21205_().m_41619_() &&
					blockHitResult.m_82425_().equals(blockBreaker.m_58899_())
			)
				if(sideOpen)
					highlightSide(vertexConsumer, ClientSetup.open.getRed(), ClientSetup.open.getGreen(), ClientSetup.open.getBlue(), ClientSetup.open.getAlpha(), poseStack, direction);
				else
					highlightSide(vertexConsumer, ClientSetup.closed.getRed(), ClientSetup.closed.getGreen(), ClientSetup.closed.getBlue(), ClientSetup.closed.getAlpha(), poseStack, direction);
		});
	}

}
