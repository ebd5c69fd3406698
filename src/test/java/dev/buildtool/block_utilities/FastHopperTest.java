/*
 * Checks the fast hopper through game commands. A hopper faces a breaker that holds stone and a
 * stick, pulls items into its own buffer, and passes them to a block placer behind it. The tests
 * cover buffering while nothing behind takes items, the stack cap when merging, the menu, saving,
 * and a half-block shape that follows the facing.
 */
package dev.buildtool.block_utilities;

import game.Game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class FastHopperTest {
	private final Game game = new Game();

	/** A breaker at 0 0 0 holding 2 stone and a stick, and a hopper in front of it at 0 0 1 facing it. */
	private void breakerAndHopper() {
		// Menu slots 54 and 55 are the first two hotbar slots, after the breaker's 27 slots and
		// the player's 27 main slots. Clicking them moves the stone and the stick into breaker
		// slots 0 and 1.
		game.run("place block_utils:block_buster 0 0 0 north\ngive minecraft:stone 2\ngive minecraft:stick 1\nhold minecraft:dirt\nuse 0 0 0\nclick 54\nclick 55\nclose");
		game.run("place block_utils:fast_hopper 0 0 1 north");
	}

	@Test
	void hopperMovesItemsFromFrontToBehind() {
		breakerAndHopper();
		game.run("place block_utils:block_placer 0 0 2 north\ntick");
		assertTrue(game.run("show 0 0 2").contains("items 0: 1 minecraft:stone\n"));
		game.run("tick 2");
		assertTrue(game.run("show 0 0 2").contains("items 0: 2 minecraft:stone\n"));
		assertTrue(game.run("show 0 0 0").contains("items 1: 1 minecraft:stick\n"));
		// The stick stays in breaker slot 1, and the emptied hopper reads comparator 0. Facing
		// north, its shape fills only z 0 to 0.5.
		assertTrue(game.run("show 0 0 1").contains("comparator 0\n  shape 0.0 0.0 0.0 to 1.0 1.0 0.5\n  items none\n"));
	}

	@Test
	void bufferFillsOnlyWhileNothingBehindTakesItems() {
		breakerAndHopper();
		// With no receiver behind, two ticks pull both stones into the buffer, and the comparator
		// reads 1.
		assertTrue(game.run("tick 2\nshow 0 0 1").contains("comparator 1\n  shape 0.0 0.0 0.0 to 1.0 1.0 0.5\n  items 0: 2 minecraft:stone\n"));
		game.run("place block_utils:block_placer 0 0 2 north\ntick");
		assertTrue(game.run("show 0 0 1").contains("items 0: 1 minecraft:stone\n"));
		assertTrue(game.run("show 0 0 2").contains("items 0: 1 minecraft:stone\n"));
		assertTrue(game.run("show 0 0 0").contains("items 1: 1 minecraft:stick\n"));
	}

	@Test
	void mergingStaysWithinTheMaxStackSize() {
		breakerAndHopper();
		game.run("give minecraft:stone 64\nuse 0 0 1");
		// Slot 36 is the first hotbar slot after the hopper's 9 and the player's 27, so 64 stone
		// fill hopper slot 0. The next stone pulled cannot join that stack and goes to slot 1.
		assertTrue(game.run("click 36").contains("slot 0: 64 minecraft:stone\n"));
		assertTrue(game.run("close\ntick\nshow 0 0 1").contains("items 0: 64 minecraft:stone, 1: 1 minecraft:stone\n"));
	}

	@Test
	void hopperMenuShapeAndSaving() {
		breakerAndHopper();
		game.run("tick");
		assertTrue(game.run("use 0 0 1").contains("menu block_utils:fast_hopper, 45 slots\n  slot 0: 1 minecraft:stone\n"));
		assertTrue(game.run("click 0").contains("slot 9: 1 minecraft:stone\n"));
		assertTrue(game.run("click 9").contains("slot 0: 1 minecraft:stone\n"));
		assertTrue(game.run("close\nreload\nshow 0 0 1").contains("saved {Buffer: {0: {Count: 1, id: \"minecraft:stone\"}}}"));
		// Facing up puts the shape in the top half, and facing east puts it in the east half.
		assertTrue(game.run("place block_utils:fast_hopper 5 0 0 up\nshow 5 0 0").contains("shape 0.0 0.5 0.0 to 1.0 1.0 1.0"));
		assertTrue(game.run("place block_utils:fast_hopper 6 0 0 east\nshow 6 0 0").contains("shape 0.5 0.0 0.0 to 1.0 1.0 1.0"));
	}
}
