/*
 * Runs a console-driven server in one process. load registers a plug-in's declared commands, line
 * turns each console line into a command or a world change, and tick counts effects down before
 * running due scheduler tasks.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * Stand-in for the Minecraft server (not the real one). It holds the world "world", enables the
 * WorldGuard replacement, loads one plug-in jar by its plugin.yml and puts one player at 0 64 0.
 * Its main is the console: each line of standard input is one action (see USAGE), until stop.
 */
public class Server {

	static final String USAGE = "Usage: /COMMAND ARGS | console COMMAND ARGS | region ID X1 Y1 Z1 X2 Y2 Z2 [PRIORITY] | block X Y Z MATERIAL"
			+ " | move X Y Z | spawn animal|monster X Y Z | perm NODE | op | tick N | effects | stop";

	final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final WorldGuardPlugin worldGuard;
	/** What the console has been sent. */
	public final List<String> console = new ArrayList<>();
	final CommandSender consoleSender = message -> {
		console.add(message);
		System.out.println(message);
	};
	public final Living.Human player = new Living.Human(new Location(world, 0, 64, 0));

	public Server() throws ReflectiveOperationException {
		// Each new Server replaces the static one, whereas the real Bukkit.setServer refuses to
		// set the server a second time.
		Bukkit.server = this;
		world.entities.add(player);
		worldGuard = (WorldGuardPlugin) JavaPlugin.create(this,
				new PluginDescriptionFile("WorldGuard", "stand-in", WorldGuardPlugin.class.getName()), getClass().getClassLoader());
		enable(worldGuard);
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("Usage: java -jar server.jar PLUGIN.jar");
			return;
		}
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.isBlank()) {
				server.line(line.trim());
			}
		}
	}

	/** Loads a plug-in jar (or classes folder) by its plugin.yml and enables it; errors are printed. */
	public void load(File jar) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			URL pluginYml = loader.findResource("plugin.yml");
			if (pluginYml == null) {
				throw new FileNotFoundException("no plugin.yml in " + jar);
			}
			PluginDescriptionFile description;
			try (InputStream in = pluginYml.openStream()) {
				description = new PluginDescriptionFile(in);
			}
			for (String depend : description.getDepend()) {
				if (pluginManager.getPlugin(depend) == null) {
					throw new IllegalStateException("Unknown dependency " + depend);
				}
			}
			JavaPlugin plugin = JavaPlugin.create(this, description, loader);
			for (String command : description.getCommands().keySet()) {
				commands.put(command.toLowerCase(), plugin);
			}
			enable(plugin);
		} catch (Exception | LinkageError e) {
			System.out.println("Could not load or enable " + jar);
			e.printStackTrace(System.out);
		}
	}

	private void enable(JavaPlugin plugin) {
		System.out.println("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	/** One console line: a command of the player's or the console's, or an action in the world. */
	public void line(String line) {
		String[] w = line.split("\\s+");
		try {
			switch (w[0]) {
			case "region" -> worldGuard.getRegionManager(world).addRegion(new ProtectedRegion(w[1], vector(w, 2), vector(w, 5),
					w.length > 8 ? Integer.parseInt(w[8]) : 0));
			case "block" -> world.setType(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4]));
			case "move" -> {
				player.location = location(w);
				pluginManager.callEvent(new PlayerMoveEvent(player));
			}
			case "spawn" -> world.entities.add(switch (w[1]) {
				case "animal" -> new Living.Animal(location(w));
				case "monster" -> new Living.Monster(location(w));
				default -> throw new IllegalArgumentException(w[1]);
			});
			case "perm" -> player.permissions.add(w[1]);
			case "op" -> player.op = true;
			// Time advances only through tick lines here, not on its own as on a real server.
			case "tick" -> {
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					tick();
				}
			}
			case "console" -> command(consoleSender, Arrays.copyOfRange(w, 1, w.length));
			case "effects" -> {
				for (Entity entity : world.getEntities()) {
					System.out.println(entity + ": " + ((Living) entity).getActivePotionEffects());
				}
			}
			default -> {
				if (!line.startsWith("/")) {
					throw new IllegalArgumentException(line);
				}
				w[0] = w[0].substring(1);
				command(player, w);
			}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println(USAGE);
		}
	}

	private void command(CommandSender sender, String[] words) {
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The boolean result of onCommand is ignored here, so a false return sends no usage
			// message, unlike Bukkit.
			plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	/** Counts down every living entity's effects, then runs the tasks that are due. */
	public void tick() {
		for (Entity entity : world.getEntities()) {
			((Living) entity).tick();
		}
		scheduler.tick();
	}

	private Location location(String[] w) {
		return new Location(world, Double.parseDouble(w[w.length - 3]), Double.parseDouble(w[w.length - 2]), Double.parseDouble(w[w.length - 1]));
	}

	private static Vector vector(String[] w, int at) {
		return new Vector(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
