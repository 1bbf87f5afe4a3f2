package org.bukkit.command;

/**
 * Stand-in for the server API (not the real one): whoever sends a command and reads the answers.
 */
public interface CommandSender {

	void sendMessage(String message);
}
