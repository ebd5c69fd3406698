/*
 * Loads the mod once and checks the listing of what was registered. It counts blocks, items, block
 * entity types, menus with screens and render layers, and checks the two renderers, the dust
 * colour handler and the single network message. It also checks the dust tooltip, and that classes
 * in the older package carry no loading annotations.
 */
package dev.buildtool.block_utilities;

import game.Game;

import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LoadTest {
	private static long count(String registered, String start) {
		return registered.lines().filter(line -> line.startsWith(start)).count();
	}

	@Test
	void theLoaderRegistersEveryPartOfTheMod() {
		String registered = Game.load();
		assertTrue(registered.startsWith("mod block_utils\n"));
		// Ten blocks with an item each, and the yellow torch's wall form.
		assertEquals(11, count(registered, "block block_utils:"));
		assertEquals(10, count(registered, "item block_utils:"));
		// All ten items sit in the mod's tab, whose icon is the block placer.
		assertEquals(10, registered.lines().filter(line -> line.endsWith(", tab Block Utilities, icon block_utils:block_placer")).count());
		assertEquals(4, count(registered, "block entity type block_utils:"));
		assertTrue(registered.contains("block entity type block_utils:block_buster, renderer BlockBreakerRenderer\n"));
		assertTrue(registered.contains("block entity type block_utils:block_placer, renderer BlockPlacerRenderer\n"));
		assertEquals(3, registered.lines().filter(line -> line.startsWith("menu block_utils:") && line.endsWith(", with its screen")).count());
		assertEquals(6, count(registered, "render layer block_utils:"));
		assertTrue(registered.contains("block colour block_utils:yellow_dust\n"));
		assertTrue(registered.contains("message block_utils:network #0 SendBlockName PLAY_TO_SERVER\n"));
	}

	@Test
	void yellowDustTooltipEndsWithTheLiquidProofLine() {
		assertTrue(new Game().run("tooltip block_utils:yellow_dust").endsWith("\n  Liquid-proof\n"));
	}

	@Test
	void theOlderVersionIsNotLoaded() {
		assertNull(dev.buildtool.block_buster.BlockUtilities.class.getAnnotation(Mod.class));
		assertNull(dev.buildtool.block_buster.ClientSetup.class.getAnnotation(Mod.EventBusSubscriber.class));
		// A single mod line shows the older package adds no second mod.
		assertEquals(1, count(Game.load(), "mod "));
	}
}
