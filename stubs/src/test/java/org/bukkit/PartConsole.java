package org.bukkit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the parts' tests: before each test a new stand-in server, with no plugins/ folder, loads
 * the part by its plugin.yml from target/classes and gets the region spawn (0 60 0 to 10 70 10);
 * the test then types console lines as a user would.
 */
public abstract class PartConsole {

	protected static final String P = "\u00a76[\u00a75X-Flags\u00a76]";
	protected Server server;

	@BeforeEach
	void start() throws Exception {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		server = new Server();
		server.load(new File("classes"));
		run("region spawn 0 60 0 10 70 10");
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	/** What the player was sent since the last call. */
	protected List<String> said() {
		List<String> said = new ArrayList<>(server.player.messages);
		server.player.messages.clear();
		return said;
	}

	protected FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File("plugins/XFlags/config.yml"));
	}

	protected void assertAnswer(String command, String answer) {
		run(command);
		assertTrue(said().contains(P + answer), command);
	}

	protected String effects() {
		return server.player.getActivePotionEffects().toString();
	}
}
