/*
 * Tints the face of a breaker that the local player is looking at: one colour for open faces,
 * another for closed ones. Each frame it picks from the camera entity. It draws only when the hit
 * lands on this breaker's position and m_41619_ holds for the local player's m_21205_ stack. It
 * then passes the matching colour channels to highlightSide for that face.
 */
package dev.buildtool.block_buster;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.buildtool.blockrelocation.api.BlockRenderHelper;
import dev.buildtool.satako.IntegerColor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BlockBreakerRenderer implements BlockEntityRenderer<BlockBreakerEntity>, BlockRenderHelper {
	/**
	 * Both colours are packed integers that IntegerColor splits into red, green, blue and alpha.
	 * closed is used for false entries in sideStates, open for true.
	 */
	IntegerColor closed = new IntegerColor(-2111956380);
	IntegerColor open = new IntegerColor(1097480036);

	@Override
	public void m_6922_(BlockBreakerEntity blockBreaker, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Minecraft minecraft = Minecraft.m_91087_();

		Entity camera = minecraft.m_91288_();
		if (camera != null) {
			// Runs its own pick at distance 5.0 with partial tick 0 and the false flag, rather
			// than using any stored hit result.
			HitResult hitResult = camera.m_19907_(5.0D, 0.0F, false);

			if (hitResult instanceof BlockHitResult blockHitResult) {

				// A quad render type named "opaque", built with opaqueCompositeState and a 256
				// buffer size.
				VertexConsumer opaque = bufferSource.m_6299_(RenderType.m_173215_("opaque", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false, opaqueCompositeState));

				// All six entries are visited, but only the one equal to the hit face can match.
				// At most one quad is drawn per breaker per frame.
				blockBreaker.sideStates.forEach((side, sideOpen) -> {
					if (blockHitResult.m_82434_() == side && minecraft.f_91074_.m_21205_()
					                                                           .m_41619_() && blockHitResult.m_82425_()
					                                                                                        .equals(blockBreaker.m_58899_())) {

						if (sideOpen) {
							highlightSide(opaque, open.getRed(), open.getGreen(), open.getBlue(), open.getAlpha(), poseStack, side);
						} else {
							highlightSide(opaque, closed.getRed(), closed.getGreen(), closed.getBlue(), closed.getAlpha(), poseStack, side);
						}
					}
				});
			}
		}

	}


}
