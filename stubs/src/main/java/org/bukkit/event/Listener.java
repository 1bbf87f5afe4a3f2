package org.bukkit.event;

/**
 * Stand-in for the server API (not the real one).
 */
public interface Listener {
}
