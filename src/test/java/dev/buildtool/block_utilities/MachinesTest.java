/*
 * Drives the block breaker and the block placer through commands. A switch beside each powers it,
 * and ticks make it break or place the block in front. The tests check menus, per-side flags, face
 * highlights, comparator output and saved tags, including after a reload. fillSlots writes
 * straight into the breaker's item capability to set up full inventories.
 */
package dev.buildtool.block_utilities;

import game.Game;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class MachinesTest {
	/**
	 * These are the side flags a north-facing breaker saves on placement: only south, its back,
	 * starts true.
	 */
	private static final String BREAKER_PLACED = "down: false, east: false, north: false, south: true, up: false, west: false}";

	private final Game game = new Game();

	private void fillSlots(int slots) {
		// Inserts a full stack of dirt into each of the first slots of the server block entity at
		// 0 0 0, without going through a menu.
		game.server.m_7702_(new BlockPos(0, 0, 0)).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler -> {
			for (int slot = 0; slot < slots; slot++)
				handler.insertItem(slot, new ItemStack(Blocks.DIRT, 64), false);
		});
	}

	@Test
	void breakerBreaksTheBlockInFrontIntoItsInventory() {
		assertTrue(game.run("place block_utils:block_buster 0 0 0 north\nshow 0 0 0").contains("saved {Inventory: {}, " + BREAKER_PLACED));
		game.run("place minecraft:stone 0 0 -1\nplace block_utils:switch 1 0 0\nuse 1 0 0\ntick");
		assertTrue(game.run("show 0 0 -1").contains("0 0 -1: minecraft:air"));
		assertTrue(game.run("show 0 0 0").contains("comparator 0\n  items 0: 1 minecraft:stone\n"));
		// Using the east face with an empty hand sets the east flag. The reload below shows it as
		// true, and east is then drawn in a different colour from north.
		game.run("use 0 0 0 east");
		assertTrue(game.run("look 0 0 0 east").contains("  quad east (65, 106, 55, 100)\n"));
		assertTrue(game.run("look 0 0 0 north").contains("  quad north (130, 30, 26, 100)\n"));
		// Holding a block opens the 63-slot menu instead: the breaker's 27 slots, then the
		// player's 36. While it is open, no highlight is drawn, and slot 27 is the player's first
		// main slot.
		assertTrue(game.run("hold minecraft:dirt\nuse 0 0 0").contains("menu block_utils:block_buster, 63 slots\n  slot 0: 1 minecraft:stone\n"));
		assertTrue(game.run("look 0 0 0 north").contains("nothing drawn"));
		assertTrue(game.run("click 0").contains("slot 27: 1 minecraft:stone"));
		assertTrue(game.run("click 27").contains("slot 0: 1 minecraft:stone"));
		assertTrue(game.run("reload\nshow 0 0 0").contains("items 0: 1 minecraft:stone\n  saved {Inventory: {0: {Count: 1, id: \"minecraft:stone\"}}, down: false, east: true, north: false, south: true, up: false, west: false}"));
	}

	@Test
	void breakerLeavesUnbreakableBlocksAndLiquids() {
		game.run("place block_utils:block_buster 0 0 0 north\nplace block_utils:switch 1 0 0\nuse 1 0 0");
		// Each block is broken afterwards so that the next one goes into an empty spot.
		for (String block : new String[] {"bedrock", "water"})
			assertTrue(game.run("place minecraft:" + block + " 0 0 -1\ntick\nshow 0 0 -1\nbreak 0 0 -1").contains("0 0 -1: minecraft:" + block));
		assertTrue(game.run("show 0 0 0").contains("items none"));
	}

	@Test
	void breakerComparatorCountsFilledSlotsAndAFullInventoryKeepsTheBlock() {
		game.run("place block_utils:block_buster 0 0 0 north");
		// Ten full slots out of 27 read as comparator 5, and all 27 read as 15. With the breaker
		// full, the stone in front is not broken.
		fillSlots(10);
		assertTrue(game.run("show 0 0 0").contains("comparator 5\n"));
		fillSlots(27);
		game.run("place minecraft:stone 0 0 -1\nplace block_utils:switch 1 0 0\nuse 1 0 0\ntick");
		assertTrue(game.run("show 0 0 0").contains("comparator 15\n"));
		assertTrue(game.run("show 0 0 -1").contains("0 0 -1: minecraft:stone"));
	}

	@Test
	void wallTorchDropsTheTorch() {
		game.run("place block_utils:block_buster 0 0 0 north\nplace block_utils:yellow_torch 0 0 -1 north\nplace block_utils:switch 1 0 0\nuse 1 0 0\ntick");
		assertTrue(game.run("show 0 0 0").contains("items 0: 1 block_utils:yellow_torch\n"));
	}

	@Test
	void emptyHandTogglesTheClickedSide() {
		game.run("place block_utils:block_buster 0 0 0 east");
		assertTrue(game.run("show 0 0 0").contains("down: false, east: false, north: false, south: false, up: false, west: true}"));
		assertTrue(game.run("use 0 0 0 up\nshow 0 0 0").contains("up: true"));
		assertTrue(game.run("use 0 0 0 up\nshow 0 0 0").contains("up: false"));
	}

	@Test
	void placerPlacesItsFirstBlockInFront() {
		game.run("place block_utils:block_placer 0 0 0 north\ngive minecraft:stone 5\nhold minecraft:dirt");
		// The placer menu has 54 slots, 18 of its own then the player's 36, so slot 45 is the
		// first hotbar slot.
		assertTrue(game.run("use 0 0 0").contains("menu block_utils:block_placer, 54 slots\n  slot 45: 5 minecraft:stone\n"));
		assertTrue(game.run("click 45").contains("slot 0: 5 minecraft:stone\n"));
		// The stick, clicked the same way, stays in slot 45 while the stone stays in placer slot
		// 0.
		assertTrue(game.run("give minecraft:stick 1\nclick 45").contains("slot 0: 5 minecraft:stone\n  slot 45: 1 minecraft:stick\n"));
		game.run("place block_utils:switch 1 0 0\nuse 1 0 0\ntick");
		assertTrue(game.run("show 0 0 -1").contains("0 0 -1: minecraft:stone"));
		assertTrue(game.run("show 0 0 0").contains("items 0: 4 minecraft:stone\n"));
		// A second tick, with the switch still on and stone already in front, leaves the count at
		// 4.
		assertTrue(game.run("tick\nshow 0 0 0").contains("items 0: 4 minecraft:stone\n"));
	}

	@Test
	void placerSidesMenuAndSaving() {
		game.run("place block_utils:block_placer 0 0 0 north\ngive minecraft:stone 5\nhold minecraft:dirt\nuse 0 0 0\nclick 45");
		assertTrue(game.run("click 0").contains("slot 18: 5 minecraft:stone"));
		// hold with no item empties the hand, so this use toggles the west flag instead of opening
		// the menu.
		game.run("click 18\nclose\nhold\nuse 0 0 0 west");
		assertTrue(game.run("look 0 0 0 west").contains("  quad west (65, 106, 55, 100)\n"));
		assertTrue(game.run("look 0 0 0 up").contains("  quad up (130, 30, 26, 100)\n"));
		assertTrue(game.run("reload\nshow 0 0 0").contains("items 0: 5 minecraft:stone\n  saved {Items: {0: {Count: 5, id: \"minecraft:stone\"}}, down: false, east: false, north: false, south: true, up: false, west: true}"));
		// What the player's inventory cannot take stays in the clicked placer slot.
		game.run("hold minecraft:dirt\nuse 0 0 0\ngive minecraft:stone 60" + "\ngive minecraft:dirt 64".repeat(35));
		// The 60-stone stack can take only 4 of the placer's 5 stone, so 1 stays.
		assertTrue(game.run("click 0").contains("\n  slot 0: 1 minecraft:stone\n"));
	}
}
