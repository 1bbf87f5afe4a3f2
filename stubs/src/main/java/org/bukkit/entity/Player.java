package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the server API (not the real one).
 */
public interface Player extends LivingEntity, CommandSender {

	boolean hasPermission(String name);

	boolean isOp();
}
