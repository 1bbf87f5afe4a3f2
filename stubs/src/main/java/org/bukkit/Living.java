package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for the server's living entities (not the real ones): the player, animals and monsters,
 * each with its active effects, which the server counts down every tick.
 */
public class Living implements LivingEntity {

	Location location;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	Living(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	void tick() {
		effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier()));
		effects.values().removeIf(effect -> effect.getDuration() <= 0);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location;
	}

	static class Animal extends Living implements Animals {
		Animal(Location location) {
			super(location);
		}
	}

	static class Monster extends Living implements org.bukkit.entity.Monster {
		Monster(Location location) {
			super(location);
		}
	}

	/** The one player: permissions granted by node, an op holds every permission. */
	public static class Human extends Living implements Player {

		final Set<String> permissions = new HashSet<>();
		boolean op;
		/** What the player has been sent. */
		public final List<String> messages = new ArrayList<>();

		Human(Location location) {
			super(location);
		}

		public boolean hasPermission(String name) {
			return op || permissions.contains(name);
		}

		public boolean isOp() {
			return op;
		}

		public void sendMessage(String message) {
			messages.add(message);
			System.out.println("[to Player] " + message);
		}

		@Override
		public String toString() {
			return "Player at " + location;
		}
	}
}
