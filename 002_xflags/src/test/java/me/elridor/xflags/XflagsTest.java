package me.elridor.xflags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Part 002 as the stand-in server loads it by its plugin.yml (from target/classes), driven through
 * the server's console lines as a user would.
 */
class XflagsTest {

	static final String P = "§6[§5X-Flags§6]";
	Server server;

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

	void run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
	}

	/** What the player was sent since the last call. */
	List<String> said() {
		List<String> said = new ArrayList<>(server.player.messages);
		server.player.messages.clear();
		return said;
	}

	FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File("plugins/XFlags/config.yml"));
	}

	@Test
	void startWritesConfigAndSaysSo() throws IOException {
		assertTrue(server.console.contains(P + "Plugin has started"));
		assertEquals(1, config().get("Number"));
		assertTrue(Files.exists(Path.of("plugins/XFlags/changelog.txt")));
	}
}
