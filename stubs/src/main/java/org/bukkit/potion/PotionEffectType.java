package org.bukkit.potion;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the server API (not the real one): the effect types known by the names that the
 * part's efftrans gives.
 */
public class PotionEffectType {

	private static final Map<String, PotionEffectType> BY_NAME = new HashMap<>();

	static {
		for (String name : ("SPEED SLOW FAST_DIGGING SLOW_DIGGING INCREASE_DAMAGE HEAL HARM JUMP CONFUSION REGENERATION"
				+ " DAMAGE_RESISTANCE FIRE_RESISTANCE WATER_BREATHING INVISIBILITY BLINDNESS NIGHT_VISION HUNGER WEAKNESS"
				+ " POISON WITHER HEALTH_BOOST ABSORPTION SATURATION").split(" ")) {
			BY_NAME.put(name, new PotionEffectType(name));
		}
	}

	public static final PotionEffectType FIRE_RESISTANCE = BY_NAME.get("FIRE_RESISTANCE");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Ignores case; null for an unknown name. */
	public static PotionEffectType getByName(String name) {
		return BY_NAME.get(name.toUpperCase());
	}
}
