// Replacement for the maker's Block Relocation API: draws a coloured quad over one face of a block.
package dev.buildtool.blockrelocation.api;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;

public interface BlockRenderHelper {
	RenderType.CompositeState opaqueCompositeState = new RenderType.CompositeState();

	default void highlightSide(VertexConsumer consumer, int red, int green, int blue, int alpha, PoseStack poseStack, Direction side) {
		int axis = side.m_122429_() != 0 ? 0 : side.m_122430_() != 0 ? 1 : 2;
		double plane = side.m_122429_() + side.m_122430_() + side.m_122431_() > 0 ? 1 : 0;
		for (int[] corner : new int[][] {{0, 0}, {0, 1}, {1, 1}, {1, 0}}) {
			double[] vertex = new double[3];
			vertex[axis] = plane;
			vertex[(axis + 1) % 3] = corner[0];
			vertex[(axis + 2) % 3] = corner[1];
			consumer.vertex(vertex[0], vertex[1], vertex[2]).color(red, green, blue, alpha).endVertex();
		}
	}
}
