package org.bukkit.plugin;

/**
 * Stand-in for the server API (not the real one): a loaded plug-in.
 */
public interface Plugin {

	PluginDescriptionFile getDescription();
}
