/*
 * Checks the mod's signal blocks through commands: the switch, red cable networks, the block
 * detector with its name screen and network message, and the yellow torch, dust, repeater and
 * comparator. Each test places blocks, toggles them with use, and reads state, incoming and
 * per-side outgoing signals, light, tint and saved tags from show.
 */
package dev.buildtool.block_utilities;

import game.Game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RedstoneTest {
	private final Game game = new Game();

	@Test
	void switchTogglesAndTellsItsNeighbours() {
		game.run("place block_utils:switch 0 0 0\nplace block_utils:yellow_dust 1 0 0");
		assertTrue(game.run("use 0 0 0").contains("sound minecraft:block.stone_button.click_on at 0 0 0"));
		// Switched on, the switch gives 15, weak and strong, on every side, and the dust beside it
		// takes 15.
		assertTrue(game.run("show 0 0 0").contains("out (weak/strong) down 15/15 up 15/15 north 15/15 south 15/15 west 15/15 east 15/15"));
		assertTrue(game.run("show 1 0 0").contains("yellow_dust[power=15]"));
		game.run("use 0 0 0");
		assertTrue(game.run("show 0 1 0").contains("signal in 0;"));
		assertTrue(game.run("show 1 0 0").contains("yellow_dust[power=0]"));
	}

	@Test
	void cableNetworkIsPoweredWhileOneCableTouchesASource() {
		game.run("place minecraft:stone 1 1 0\nplace block_utils:switch 0 0 0");
		// The first cable connects only west, to the switch; the stone above it gives no
		// connection.
		assertTrue(game.run("place block_utils:red_cable 1 0 0").contains("[north=false,east=false,south=false,west=true,up=false,down=false,powered=false]"));
		game.run("place block_utils:red_cable 2 0 0\nplace block_utils:red_cable 3 0 0\nuse 0 0 0");
		for (int x = 1; x <= 3; x++)
			assertTrue(game.run("show " + x + " 0 0").contains("powered=true]\n  signal in 15; out (weak/strong) down 15/0 up 15/0 north 15/0 south 15/0 west 15/0 east 15/0"));
		game.run("use 0 0 0");
		for (int x = 1; x <= 3; x++)
			assertTrue(game.run("show " + x + " 0 0").contains("powered=false]"));
		// Breaking the middle cable splits the line. Cable 1 still touches the switch, while cable
		// 3 touches nothing powered.
		game.run("use 0 0 0\nbreak 2 0 0");
		assertTrue(game.run("show 1 0 0").contains("powered=true]"));
		assertTrue(game.run("show 3 0 0").contains("powered=false]"));
		// A line of 1500 cables checks that power reaches the far end of a long network.
		StringBuilder line = new StringBuilder("place block_utils:switch 0 5 0");
		for (int x = 1; x <= 1500; x++)
			line.append("\nplace block_utils:red_cable ").append(x).append(" 5 0");
		game.run(line + "\nuse 0 5 0");
		assertTrue(game.run("show 1500 5 0").contains("powered=true]"));
	}

	@Test
	void detectorPowersItsBackWhileItsTargetIsInFront() {
		game.run("place block_utils:block_detector 0 0 0 north");
		// The screen shows a label and an empty field. Typing a name and closing sends it to the
		// server, and a reload keeps it.
		assertTrue(game.run("use 0 0 0").contains("screen Block Detector (BlockDetectorScreen)\n  label \"Target block:\" at 100 100\n  field \"\" at 178 100\n"));
		game.run("type minecraft:stone");
		assertTrue(game.run("close").contains("sent SendBlockName to the server"));
		game.run("reload");
		assertTrue(game.run("show 0 0 0").contains("saved {Target name: \"minecraft:stone\"}"));
		assertTrue(game.run("place minecraft:stone 0 0 -1\nshow 0 0 0").contains("detector[facing=north,powered=true]"));
		// Only the block behind the detector, at 0 0 1, receives 15; the four side neighbours
		// receive 0.
		assertTrue(game.run("show 0 0 1").contains("signal in 15;"));
		for (String side : new String[] {"1 0 0", "-1 0 0", "0 1 0", "0 -1 0"})
			assertTrue(game.run("show " + side).contains("signal in 0;"));
		game.run("break 0 0 -1\nplace minecraft:dirt 0 0 -1");
		assertTrue(game.run("show 0 0 0").contains("powered=false]"));
		assertTrue(game.run("place block_utils:block_detector 1 0 0 north").contains("detector[facing=north,powered=false]"));
	}

	@Test
	void detectorScreenSendsNothingForAnEmptyOrUnknownName() {
		game.run("place block_utils:block_detector 0 0 0 north");
		// An empty name, an unregistered name and a capitalised name all close without sending
		// anything or raising an error, so the saved target stays empty.
		for (String text : new String[] {"", "foo:bar", "Minecraft:Stone"}) {
			game.run("use 0 0 0\ntype " + text);
			String closed = game.run("close");
			assertFalse(closed.contains("sent") || closed.contains("error"), closed);
		}
		assertTrue(game.run("show 0 0 0").contains("saved {Target name: \"\"}"));
	}

	@Test
	void yellowTorchesShineAndStayWhenTheirSupportGoes() {
		game.run("place minecraft:stone 0 0 0");
		// A standing torch gives 15 weakly upward and to each side but 0 downward, and has light
		// 7.
		assertTrue(game.run("place block_utils:yellow_torch 0 1 0\nshow 0 1 0").contains("yellow_torch[lit=true]\n  signal in 0; out (weak/strong) down 0/0 up 15/0 north 15/0 south 15/0 west 15/0 east 15/0\n  light 7"));
		// Placed on an east face, the item becomes the wall form facing east; placed on a bottom
		// face, it stays a standing torch.
		assertTrue(game.run("place block_utils:yellow_torch 1 0 0 east").contains("yellow_wall_torch[lit=true,facing=east]"));
		assertTrue(game.run("place block_utils:yellow_torch 0 -1 0 down").contains("yellow_torch[lit=true]"));
		// The wall torch gives 0 towards its support in the west and 15 to the east.
		assertTrue(game.run("show 1 0 0").contains("west 0/0 east 15/0\n  light 7"));
		game.run("break 0 0 0");
		assertTrue(game.run("show 0 1 0").contains("yellow_torch[lit=true]"));
		assertTrue(game.run("show 1 0 0").contains("yellow_wall_torch[lit=true,facing=east]"));
	}

	@Test
	void yellowDustIsTintedByItsPower() {
		game.run("place block_utils:switch 0 0 0\nplace block_utils:yellow_dust 1 0 0\nplace block_utils:yellow_dust 2 0 0\nuse 0 0 0");
		// Dust beside the switch has power 15 and the next dust 14, one less per step. Each tint
		// is the colour ClientSetup gives for that power.
		assertTrue(game.run("show 1 0 0").contains(String.format("power=15]\n  signal in 15; out (weak/strong) down 15/0 up 15/0 north 15/0 south 15/0 west 15/0 east 15/0\n  tint #%06x", ClientSetup.getColorForPower(15))));
		assertTrue(game.run("show 2 0 0").contains(String.format("power=14]\n  signal in 15; out (weak/strong) down 14/0 up 14/0 north 14/0 south 14/0 west 14/0 east 14/0\n  tint #%06x", ClientSetup.getColorForPower(14))));
		game.run("use 0 0 0");
		for (int x = 1; x <= 2; x++)
			assertTrue(game.run("show " + x + " 0 0").contains(String.format("power=0]\n  signal in 0; out (weak/strong) down 0/0 up 0/0 north 0/0 south 0/0 west 0/0 east 0/0\n  tint #%06x", ClientSetup.getColorForPower(0))));
	}

	@Test
	void yellowPartsArePlaceableAndLiquidProof() {
		assertTrue(game.run("place block_utils:yellow_repeater 0 0 0\nshow 0 0 0").contains("0 0 0: block_utils:yellow_repeater\n"));
		assertTrue(game.run("place block_utils:yellow_comparator 1 0 0\nshow 1 0 0").contains("1 0 0: block_utils:yellow_comparator\n"));
		for (String item : new String[] {"yellow_torch", "yellow_repeater", "yellow_comparator"})
			assertTrue(game.run("tooltip block_utils:" + item).endsWith("\n  Liquid-proof\n"));
	}
}
