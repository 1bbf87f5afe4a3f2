package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the server API (not the real one): a plug-in's base class, with its config.yml and
 * its jar's resources in the data folder plugins/NAME under the working directory.
 */
public class JavaPlugin implements Plugin {

	private record Init(Server server, PluginDescriptionFile description, ClassLoader loader) {
	}

	private static Init next;

	// Set before the plug-in's own field initialisers run, as the server's loader does.
	private final Server server = next.server();
	private final PluginDescriptionFile description = next.description();
	private final ClassLoader loader = next.loader();
	private final File dataFolder = new File("plugins", description.getName());
	private FileConfiguration config;

	/** Creates the plug-in that the description names, with its classes from loader. */
	public static synchronized JavaPlugin create(Server server, PluginDescriptionFile description, ClassLoader loader)
			throws ReflectiveOperationException {
		next = new Init(server, description, loader);
		try {
			return (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		} finally {
			next = null;
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from disk again, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		URL defaults = resource("config.yml");
		if (defaults != null) {
			YamlConfiguration defaultConfig = new YamlConfiguration();
			try (InputStream in = defaults.openStream()) {
				defaultConfig.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			config.setDefaults(defaultConfig);
		}
	}

	public void saveConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			getConfig().save(file);
		} catch (IOException e) {
			System.out.println("Could not save config to " + file);
		}
	}

	/** Writes the jar's config.yml only when there is none. */
	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	public void saveResource(String name, boolean replace) {
		URL url = resource(name);
		if (url == null) {
			throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
		}
		File out = new File(dataFolder, name);
		if (out.exists() && !replace) {
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = url.openStream()) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.out.println("Could not save " + out);
		}
	}

	private URL resource(String name) {
		return loader instanceof URLClassLoader own ? own.findResource(name) : loader.getResource(name);
	}
}
