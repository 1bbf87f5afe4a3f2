package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;

/**
 * Stand-in for the server API (not the real one): an entity that holds potion effects.
 */
public interface LivingEntity extends Entity {

	/** With force, replaces an active effect of the same type. */
	boolean addPotionEffect(PotionEffect effect, boolean force);

	/** A copy of the active effects. */
	Collection<PotionEffect> getActivePotionEffects();
}
