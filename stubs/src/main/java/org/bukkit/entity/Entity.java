package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Stand-in for the server API (not the real one).
 */
public interface Entity {

	Location getLocation();
}
