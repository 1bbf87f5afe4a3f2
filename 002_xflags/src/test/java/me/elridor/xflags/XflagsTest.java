/*
 * Exercises plugin 002 the same way. Here add takes a ninth TYPE argument that sets an entry's
 * Player and Mobs flags, and amplifiers start at 0. The permission for receiving effects is
 * xf.use, and reload, a per-region-and-effect bypass permission and a timer for mobs are added.
 * Effects reach the player on the move itself, without 001's ten-tick wait. The changelog in the
 * plugin folder is rewritten on each start.
 */
package me.elridor.xflags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.PartConsole;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/**
 * Part 002 as the stand-in server loads it by its plugin.yml (from target/classes), driven through
 * the server's console lines as a user would (see PartConsole).
 */
class XflagsTest extends PartConsole {

	@Test
	void startWritesConfigAndChangelogAfresh() throws Exception {
		assertTrue(server.console.contains(P + "Plugin has started"));
		assertEquals(1, config().get("Number"));
		Path changelog = Path.of("plugins/XFlags/changelog.txt");
		// The changelog is overwritten with "old" and a second Server loads the plugin again. The
		// file then holds text with TYPE, so each start replaces it. Constructing that Server also
		// repoints Bukkit.server at the new instance.
		Files.writeString(changelog, "old");
		new Server().load(new File("classes"));
		assertTrue(Files.readString(changelog).contains("TYPE"));
	}

	@Test
	void addStoresEntriesWithTypeFlags() {
		// Effect 1 is stored as SPEED. p sets only Player, m only Mobs, and pm or mp set both.
		run("perm xf.add", "/xf add Spawn 1 0 30 false false true p", "/xf add spawn speed 1 2 true false false m",
				"/xf add spawn speed 1 2 false true false pm", "/xf add spawn speed 1 2 false false true mp");
		FileConfiguration config = config();
		// Four adds take keys 1 to 4, leaving Number at 5.
		assertEquals(5, config.get("Number"));
		// Amplifier 0 is accepted here, and duration 30 is still stored as 600 ticks.
		assertEquals(List.of("spawn", "SPEED", 0, 600, false, false, true, true, false), List.of(config.get("1.Region"),
				config.get("1.Effect"), config.get("1.Amplifier"), config.get("1.Duration"), config.get("1.Water"), config.get("1.Lava"),
				config.get("1.WholeRegion"), config.get("1.Player"), config.get("1.Mobs")));
		assertEquals(List.of(false, true, true, true, true, true), List.of(config.get("2.Player"), config.get("2.Mobs"),
				config.get("3.Player"), config.get("3.Mobs"), config.get("4.Player"), config.get("4.Mobs")));
		// Add reports each field back on its own line.
		assertTrue(said().containsAll(List.of(P + "Effect: SPEED", P + "Complete Region: true", P + "Mobs: true")));
	}

	@Test
	void addAnswersWrongInputAndStoresNothing() {
		assertAnswer("/xf add spawn speed 2 30 false false true p", "You don't have permission to use this command!");
		run("perm xf.add");
		// The eight-argument form of 001 is refused with the usage that includes TYPE.
		assertAnswer("/xf add spawn speed 2 30 false false true", "Wrong Usage! /xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP TYPE");
		assertAnswer("/xf add spawn flying 2 30 false false true p", "Please type in an valid Potion Effect");
		// The amplifier range is 0 to 256, so -1 and 258 are refused.
		assertAnswer("/xf add spawn speed -1 30 false false true p", "Please type in an number between 0 and 256");
		assertAnswer("/xf add spawn speed 258 30 false false true p", "Please type in an number between 0 and 256");
		assertAnswer("/xf add spawn speed 2 30 yes false true p", "Please type in true/false");
		assertAnswer("/xf add spawn speed 2 30 false True true p", "Please type in true/false");
		assertAnswer("/xf add spawn speed 2 30 false false 1 p", "Please type in true/false");
		// Only p, m, pm and mp are accepted as a type.
		assertAnswer("/xf add spawn speed 2 30 false false true x", "Please type in p for players, m for mobs or pm for both");
		assertAnswer("/xf add spawn speed 2 1.5 false false true p", "Please type in an integer, like 17, 22 ect");
		// A non-numeric amplifier escapes the plugin, and Server.command answers with the
		// internal-error line alone.
		run("/xf add spawn speed x 30 false false true p");
		assertEquals(List.of("An internal error occurred while attempting to perform this command"), said());
		assertEquals(1, config().get("Number"));
		assertEquals(null, config().get("1"));
	}

	@Test
	void removeHelpInfoAndUnknownWords() {
		assertAnswer("/xf remove spawn", "You don't have permission to use this command!");
		run("perm xf.add", "perm xf.remove", "/xf add spawn speed 2 30 false false true p", "/xf add spawn haste 1 30 false false true p",
				"/xf add other speed 1 30 false false true p");
		assertAnswer("/xf remove spawn", "Succesfully removed all(2) Effects from the Region:spawn");
		// Entry 3 keeps its key after the first two are removed.
		assertEquals("other", config().get("3.Region"));
		assertEquals(null, config().get("1"));
		assertAnswer("/xf remove other", "Succesfully removed one Effect from the Region:other");
		assertAnswer("/xf remove other", "No Effect found on the Region:other");
		assertAnswer("/xf remove", "Wrong Usage! /xf remove REGION");
		run("/xf add Home speed 1 30 false false true p");
		assertAnswer("/xf remove Home", "Succesfully removed one Effect from the Region:Home");
		run("/xf help");
		assertTrue(said().contains("\u00a76/xf reload -- Reloads the config.yml"));
		run("/xf ?");
		assertTrue(said().contains("\u00a76For type please use m (Mobs)/ p (Player)/ mp (Both)"));
		// author prints the version and needed plugins.
		run("/xf author");
		assertTrue(said().containsAll(List.of("\u00a76Version : \u00a751.1", "\u00a76Needed Plugins : \u00a75[WorldGuard]")));
		assertAnswer("/xf", "This Command doesn't exist");
		assertAnswer("/xf fly", "This Command doesn't exist");
		// The console gets the players-only refusal even for help.
		run("console xf help");
		assertTrue(server.console.contains(P + "Only players can use this command!"));
	}

	@Test
	void reloadReadsTheConfigFromDisk() throws Exception {
		run("perm xf.use");
		// The file is written directly on disk. Duration here is already in ticks, so 200 reaches
		// the player unchanged.
		Files.writeString(Path.of("plugins/XFlags/config.yml"), "Number: 2\n1:\n  Region: spawn\n  Effect: JUMP\n  Amplifier: 3\n"
				+ "  Duration: 200\n  Water: false\n  Lava: false\n  WholeRegion: true\n  Player: true\n  Mobs: false\n");
		run("move 5 64 5");
		// Before reload the plugin still uses the config it holds in memory, which has no entry.
		assertEquals("[]", effects());
		assertAnswer("/xf reload", "Successfully reloaded the config.yml !");
		run("move 5 64 5");
		// After reload the file's entry applies on the next move, with amplifier 3 and 200 ticks.
		assertEquals("[JUMP amplifier 3, 200 ticks left]", effects());
	}

	@Test
	void movingGivesThePlayerEntriesAtOnce() {
		// Before xf.use is granted, moving gives nothing.
		run("perm xf.add", "/xf add spawn speed 2 30 false false true p", "/xf add spawn haste 1 30 false false true m",
				"/xf add spawn jump 1 30 true false false p", "/xf add spawn 12 1 30 false true false pm", "move 5 64 5");
		assertEquals("[]", effects());
		run("perm xf.use", "move 5 64 5");
		// Only p entries reach the player: haste is m only, and jump needs water at the feet.
		assertEquals("[SPEED amplifier 2, 600 ticks left]", effects());
		// WATER and STATIONARY_LAVA count as well. Each move adds the entry for the block at its
		// feet while SPEED stays.
		run("block 5 64 5 WATER", "block 6 64 5 STATIONARY_LAVA", "move 5 64 5", "move 6 64 5");
		assertEquals("[SPEED amplifier 2, 600 ticks left, JUMP amplifier 1, 600 ticks left, FIRE_RESISTANCE amplifier 1, 600 ticks left]",
				effects());
	}

	@Test
	void bypassPermissionSkipsTheEffectUnlessOp() {
		// The bypass node names region and effect in lower case and suppresses that entry for the
		// player.
		run("perm xf.add", "perm xf.use", "perm xf.bypass.spawn.speed", "/xf add spawn speed 2 30 false false true p", "move 5 64 5");
		assertEquals("[]", effects());
		// An op holds every node in Human.hasPermission, the bypass node included, yet still gets
		// the effect, so ops are exempt from bypass.
		run("op", "move 5 64 5");
		assertEquals("[SPEED amplifier 2, 600 ticks left]", effects());
	}

	@Test
	void renewalTimerGivesTheEffectAgainInTheRegion() {
		run("perm xf.add", "perm xf.use", "/xf add spawn speed 2 2 false false true p", "/xf add spawn haste 1 30 false false true m",
				"move 5 64 5", "tick 100");
		// 2 seconds is 40 ticks. The count left after 100 ticks depends on when the renewal last
		// ran, so only its form is checked; the m-only haste never reaches the player.
		assertTrue(effects().matches("\\[SPEED amplifier 2, \\d+ ticks left\\]"), effects());
		run("move 50 64 50", "tick 100");
		assertEquals("[]", effects());
	}

	@Test
	void mobTimerGivesAnimalsAndMonstersTheMobEntries() {
		// Entities are listed in this order: the player, an animal at 3 64 3, a monster on water
		// at 4 64 4, a monster on lava at 6 64 6, and an animal at 30 64 3 outside the region.
		run("perm xf.add", "/xf add spawn speed 0 30 false false true m", "/xf add spawn jump 1 30 true false false pm",
				"/xf add spawn 12 1 30 false true false mp", "/xf add spawn haste 1 30 false false true p", "block 4 64 4 WATER",
				"block 6 64 6 LAVA", "spawn animal 3 64 3", "spawn monster 4 64 4", "spawn monster 6 64 6", "spawn animal 30 64 3",
				"move 5 64 5", "tick 8");
		// The player lacks xf.use and gets nothing. Every mob in the region gets the m entry SPEED
		// 0, the one on water adds JUMP and the one on lava adds FIRE_RESISTANCE. The p-only haste
		// reaches no mob, and the far animal gets nothing.
		assertEquals(List.of("[]", "[SPEED amplifier 0, 600 ticks left]",
				"[SPEED amplifier 0, 600 ticks left, JUMP amplifier 1, 600 ticks left]",
				"[SPEED amplifier 0, 600 ticks left, FIRE_RESISTANCE amplifier 1, 600 ticks left]", "[]"),
				Bukkit.getWorld("world").getEntities().stream().map(e -> ((LivingEntity) e).getActivePotionEffects().toString()).toList());
	}
}
