/*
 * Exercises plugin 001 end to end. Each test feeds console lines in Server.line's syntax
 * (permission grants, /xf commands, moves, block types, ticks), then checks the saved config, the
 * messages sent and the player's active potion effects. Every added entry lives under its own
 * numeric key. "Number" holds the next key to use, so it is 1 after start and 3 after two adds.
 * Removing entries leaves the remaining keys where they were.
 */
package me.elridor.xflags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.PartConsole;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/**
 * Part 001 as the stand-in server loads it by its plugin.yml (from target/classes), driven through
 * the server's console lines as a user would (see PartConsole).
 */
class MainTest extends PartConsole {

	@Test
	void startWritesConfigAndSaysSo() {
		assertTrue(server.console.contains(P + "Plugin has started"));
		assertEquals(1, config().get("Number"));
	}

	@Test
	void addStoresEntriesUnderNumber() {
		// The region typed as "Spawn" is stored as "spawn" and the effect name in upper case; the
		// second add takes key 2.
		run("perm xf.add", "/xf add Spawn speed 2 30 false false true", "/xf add spawn 3 1 2 true false false");
		FileConfiguration config = config();
		assertEquals(3, config.get("Number"));
		// Duration is stored in ticks at 20 per second, so 30 becomes 600, while the amplifier is
		// kept as typed.
		assertEquals(List.of("spawn", "SPEED", 2, 600, false, false, true), List.of(config.get("1.Region"), config.get("1.Effect"),
				config.get("1.Amplifier"), config.get("1.Duration"), config.get("1.Water"), config.get("1.Lava"), config.get("1.WholeRegion")));
		// The second add named its effect by a number, and the stored value is the API's effect
		// name.
		assertEquals("FAST_DIGGING", config.get("2.Effect"));
		assertEquals(true, config.get("2.Water"));
		assertTrue(said().contains(P + "Successfully added the Effect SPEED to the Region spawn"));
		run("/xf add spawn strength 1 2 false false true");
		// User-facing names can differ from the API's names: strength is stored as
		// INCREASE_DAMAGE.
		assertEquals("INCREASE_DAMAGE", config().get("3.Effect"));
	}

	@Test
	void addAnswersWrongInputAndStoresNothing() {
		// Even fully valid arguments get only the permission answer without xf.add.
		assertAnswer("/xf add spawn speed 2 30 false false true", "You don't have permission to use this command!");
		run("perm xf.add");
		// Six values after add are refused; all seven are required.
		assertAnswer("/xf add spawn speed 2 30 false false", "Wrong Usage! /xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP");
		assertAnswer("/xf add spawn flying 2 30 false false true", "Please type in an valid Potion Effect");
		// The amplifier must lie between 1 and 256 in this plugin, so 0 and 258 are both refused.
		assertAnswer("/xf add spawn speed 0 30 false false true", "Please type in an number between 1 and 256");
		assertAnswer("/xf add spawn speed 258 30 false false true", "Please type in an number between 1 and 256");
		// Booleans must be exactly lowercase true or false; yes, True and 1 are all refused.
		assertAnswer("/xf add spawn speed 2 30 yes false true", "Please type in true/false");
		assertAnswer("/xf add spawn speed 2 30 false True true", "Please type in true/false");
		assertAnswer("/xf add spawn speed 2 30 false false 1", "Please type in true/false");
		assertAnswer("/xf add spawn speed 2 1.5 false false true", "Please type in an integer, like 17, 22 ect");
		// A non-numeric amplifier is not caught by the plugin. The exception reaches
		// Server.command, which sends the internal-error line, and the check shows that this is
		// the only message.
		run("/xf add spawn speed x 30 false false true");
		assertEquals(List.of("An internal error occurred while attempting to perform this command"), said());
		// None of the refused adds wrote a partial entry or moved Number.
		assertEquals(1, config().get("Number"));
		assertEquals(null, config().get("1"));
	}

	@Test
	void removeDeletesEveryEntryOfTheRegion() {
		assertAnswer("/xf remove spawn", "You don't have permission to use this command!");
		run("perm xf.add", "perm xf.remove", "/xf add spawn speed 2 30 false false true", "/xf add spawn haste 1 30 false false true",
				"/xf add other speed 1 30 false false true");
		// Removal counts its matches: two entries of spawn give the "all(2)" wording, and a single
		// match gives "one Effect".
		assertAnswer("/xf remove spawn", "Succesfully removed all(2) Effects from the Region:spawn");
		assertEquals(null, config().get("1"));
		assertEquals(null, config().get("2"));
		// Entry 3 keeps its key after 1 and 2 are removed, so nothing is renumbered.
		assertEquals("other", config().get("3.Region"));
		assertAnswer("/xf remove other", "Succesfully removed one Effect from the Region:other");
		assertAnswer("/xf remove other", "No Effect found on the Region:other");
		assertAnswer("/xf remove", "Wrong Usage! /xf remove REGION");
		// The region is stored lower-cased, yet removing it by the typed mixed case still finds
		// it.
		run("/xf add Home speed 1 30 false false true");
		assertAnswer("/xf remove Home", "Succesfully removed one Effect from the Region:Home");
	}

	@Test
	void helpInfoAndUnknownWords() {
		run("/xf help");
		assertTrue(said().contains("§6/xf remove REGION -- Removes all effects"));
		run("/xf ?");
		assertTrue(said().contains("§6/xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP"));
		run("/xf info");
		assertTrue(said().containsAll(List.of("§6Version : §51.0", "§6Needed Plugins : §5[WorldGuard]")));
		assertAnswer("/xf", "This Command doesn't exist");
		assertAnswer("/xf fly", "This Command doesn't exist");
		// The console is refused even for help.
		run("console xf help");
		assertTrue(server.console.contains(P + "Only players can use this command!"));
	}

	@Test
	void movingInTheRegionGivesTheEffectTenTicksLater() {
		// Moving into the region gives nothing at once; the effect appears only after ten ticks
		// have run.
		run("perm xf.add", "perm use", "/xf add spawn speed 2 30 false false true", "move 5 64 5");
		assertEquals("[]", effects());
		run("tick 10");
		assertEquals("[SPEED amplifier 2, 600 ticks left]", effects());
	}

	@Test
	void waterAndLavaEntriesNeedThatBlockAtTheFeet() {
		run("perm xf.add", "perm use", "/xf add spawn haste 1 30 true false false", "/xf add spawn 12 1 30 false true false",
				"move 5 64 5", "tick 10");
		assertEquals("[]", effects());
		// Position 5.5 lies in block 5, where the still water now is, so the haste entry applies
		// while the lava entry does not.
		run("block 5 64 5 STATIONARY_WATER", "move 5.5 64 5.5", "tick 10");
		assertEquals("[FAST_DIGGING amplifier 1, 600 ticks left]", effects());
		run("block 6 64 5 LAVA", "move 6.5 64 5.5", "tick 10");
		// The lava entry gives FIRE_RESISTANCE; contains is used because haste is still active
		// too.
		assertTrue(effects().contains("FIRE_RESISTANCE amplifier 1, 600 ticks left"));
	}

	@Test
	void noEffectOutsideTheRegionOrWithoutUse() {
		run("perm xf.add", "/xf add spawn speed 2 30 false false true");
		said();
		run("move 5 64 5", "tick 10");
		// Without the use permission, the move itself answers with the permission message and
		// gives no effect.
		assertTrue(said().contains(P + "You don't have permission to use this command!"));
		assertEquals("[]", effects());
		// 50 64 50 lies outside spawn, so even with use no effect is given.
		run("perm use", "move 50 64 50", "tick 10");
		assertEquals("[]", effects());
	}

	@Test
	void renewalTimerGivesTheEffectAgainInTheRegion() {
		// A 2-second duration is 40 ticks, yet SPEED is still active after 100 ticks, so something
		// renews it while the player stays inside.
		run("perm xf.add", "perm use", "/xf add spawn speed 2 2 false false true", "move 5 64 5", "tick 100");
		assertTrue(effects().startsWith("[SPEED amplifier 2"));
		// Outside the region nothing renews it, and it runs out within the 100 ticks.
		run("move 50 64 50", "tick 100");
		assertEquals("[]", effects());
	}
}
