package org.bukkit;

/**
 * Stand-in for the server API (not the real one): the block types that the parts tell apart.
 */
public enum Material {
	AIR, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA
}
