/*
 * Client-side registration run from Forge event handlers. The setup handler links the breaker and
 * fast-hopper menu types to their screens and puts six blocks on one shared render layer. The
 * renderer handler attaches a renderer to the block breaker's block entity. The color handler
 * tints yellow dust by its redstone power. The tint comes from a 16-entry table built once when
 * the class loads and indexed by the power level stored in the dust's state.
 */
package dev.buildtool.block_buster;

import net.minecraft.Util;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		MenuScreens.m_96206_(BlockUtilities.BREAKER_CONTAINER.get(), (menu, inventory, title) -> new BlockBreakerScreen(menu, inventory, title));
		MenuScreens.m_96206_(BlockUtilities.HOPPER_CONTAINER.get(), (menu, inventory, title) -> new FastHopperScreen(menu, inventory, title));
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_TORCH.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_WALL_TORCH.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_DUST.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.FAST_HOPPER.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_REPEATER.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_COMPARATOR.get(), RenderType.m_110463_());
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(BlockUtilities.BLOCK_BREAKER.get(), context -> new BlockBreakerRenderer());
	}

	@SubscribeEvent
	public static void registerBlockColor(ColorHandlerEvent.Block event) {
		// The tint ignores world, position and tint index; only the power value held in the dust's
		// block state picks the table entry.
		event.getBlockColors().m_92589_((state, world, pos, tintIndex) -> getColorForPower(state.m_61143_(RedStoneWireBlock.f_55500_)),
						BlockUtilities.YELLOW_DUST.get());
	}


	/**
	 * The index is power 0..15. For power i, strength is i/15. Red and green both equal
	 * strength*0.6 plus 0.4, or plus 0.3 at power 0. Blue is strength²*0.6−0.7 clamped to 0..1,
	 * which stays 0 at every power because its largest value is −0.1. Example: power 15 gives
	 * (1.0, 1.0, 0.0), and power 0 gives (0.3, 0.3, 0.0).
	 */
	private static final Vec3[] YELLOW_DUST_COLORS = Util.m_137469_(new Vec3[16], (colors) -> {
		for(int i = 0; i <= 15; ++i) {
			float strength = i / 15.0F;
			float brightness = strength * 0.6F + (strength > 0.0F ? 0.4F : 0.3F);
			float blue = Mth.m_14036_(strength * strength * 0.6F - 0.7F, 0.0F, 1.0F);
			colors[i] = new Vec3(brightness, brightness, blue);
		}
	});

	/**
	 * pPower indexes the table directly, so it must be 0..15 or the array access throws. The three
	 * components are packed into one int color.
	 */
	public static int getColorForPower(int pPower) {
		Vec3 vec3 = YELLOW_DUST_COLORS[pPower];
		return Mth.m_14159_((float)vec3.m_7096_(), (float)vec3.m_7098_(), (float)vec3.m_7094_());
	}
}
