package org.bukkit.entity;

/**
 * Stand-in for the server API (not the real one).
 */
public interface Animals extends LivingEntity {
}
