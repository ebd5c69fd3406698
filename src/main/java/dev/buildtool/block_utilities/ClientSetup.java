/*
 * Client-only setup on the mod bus. It binds a screen to each of the three menu types and a
 * renderer to the breaker and placer block entities. It gives the yellow redstone parts and the
 * fast hopper a shared render layer, and tints yellow dust by its power level using a table of
 * sixteen precomputed colors.
 */
package dev.buildtool.block_utilities;

import dev.buildtool.block_utilities.breaker.BlockBreakerRenderer;
import dev.buildtool.block_utilities.breaker.BlockBreakerScreen;
import dev.buildtool.block_utilities.fasthopper.FastHopperScreen;
import dev.buildtool.block_utilities.placer.BlockPlacerRenderer;
import dev.buildtool.block_utilities.placer.BlockPlacerScreen;
import dev.buildtool.satako.IntegerColor;

import net.minecraft.Util;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {
	public static IntegerColor closed = new IntegerColor(0x821e1a64);
	public static IntegerColor open = new IntegerColor(0x416a3764);

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent clientSetupEvent) {
		MenuScreens.m_96206_(BlockUtilities.BREAKER_CONTAINER.get(), (menu, inventory, title) -> new BlockBreakerScreen(menu, inventory, title));
		MenuScreens.m_96206_(BlockUtilities.HOPPER_CONTAINER.get(), (menu, inventory, title) -> new FastHopperScreen(menu, inventory, title));
		MenuScreens.m_96206_(BlockUtilities.PLACER_CONTAINER.get(), (menu, inventory, title) -> new BlockPlacerScreen(menu, inventory, title));

		// The six blocks listed here get RenderType.m_110463_; any block not listed, such as
		// RED_CABLE or SWITCH, keeps whatever layer it has by default.
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_TORCH.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_WALL_TORCH.get(), RenderType.m_110463_());

		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_DUST.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.FAST_HOPPER.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_REPEATER.get(), RenderType.m_110463_());
		ItemBlockRenderTypes.setRenderLayer(BlockUtilities.YELLOW_COMPARATOR.get(), RenderType.m_110463_());
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers registerRenderers) {
		registerRenderers.registerBlockEntityRenderer(BlockUtilities.BLOCK_BREAKER.get(), context -> new BlockBreakerRenderer());
		registerRenderers.registerBlockEntityRenderer(BlockUtilities.BLOCK_PLACER_ENTITY.get(), context -> new BlockPlacerRenderer());
	}

	@SubscribeEvent
	public static void registerBlockColor(ColorHandlerEvent.Block colorHandlerEvent) {
		// The state's RedStoneWireBlock.f_55500_ value is used directly as the index into
		// YELLOW_DUST_COLORS. tintIndex is ignored, so every tinted face gets the same color.
		colorHandlerEvent.getBlockColors().m_92589_(
			(state, level, pos, tintIndex) -> getColorForPower(state.m_61143_(RedStoneWireBlock.f_55500_)),
			BlockUtilities.YELLOW_DUST.get()
		);
	}

	// Yellow tint for each redstone power level 0..15
	private static final Vec3[] YELLOW_DUST_COLORS = Util.m_137469_(new Vec3[16], vec3s -> {
		// Worked values: i=0 gives strength 0 and brightness 0.3, so unpowered dust is dim but not
		// black. i=1 gives 0.0667*0.6+0.4 ≈ 0.44, and i=15 gives 1.0. The blue term peaks at
		// 0.6-0.7 = -0.1 before clamping, so it is 0 at every level.
		for(int i = 0; i <= 15; ++i) {
			float strength = i / 15.0F;
			float brightness = strength * 0.6F + (strength > 0.0F ? 0.4F : 0.3F);
			float blue = Mth.m_14036_(strength * strength * 0.6F - 0.7F, 0.0F, 1.0F);
			vec3s[i] = new Vec3(brightness, brightness, blue);
		}

	});

	/**
	 * power must be in 0..15; any other value indexes outside the array and throws. The entry's
	 * three components go to Mth.m_14159_, and its int result is returned as the tint.
	 */
	public static int getColorForPower(int power) {
		Vec3 vec3 = YELLOW_DUST_COLORS[power];
		return Mth.m_14159_((float)vec3.m_7096_(), (float)vec3.m_7098_(), (float)vec3.m_7094_());
	}
}
