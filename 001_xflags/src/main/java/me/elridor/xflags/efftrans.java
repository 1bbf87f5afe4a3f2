/*
 * Turns a potion effect given by a lowercase name or by a number from 1 to 23 into the upper-case
 * name that Bukkit's PotionEffectType.getByName looks up. Matching ignores case, and input that
 * matches nothing comes back unchanged, so a name already in Bukkit form still works; main's add
 * command stores the result as a region entry's Effect.
 */
package me.elridor.xflags;

public class efftrans {
	
	/**
	 * x must not be null, because equalsIgnoreCase is called on it. Each branch accepts either the
	 * name or its number, so "Jump_Boost" and "8" both give "JUMP".
	 */
	public String geteff(String x) {
		// The input is the default result, so "Fast_Digging", "0" or "24" fall through every
		// branch and are returned exactly as typed. Upper-casing is left to the caller.
		String eff = x; 
		
		if ( x.equalsIgnoreCase("speed") || x.equalsIgnoreCase("1")) {
			eff = "SPEED";
		} else if (x.equalsIgnoreCase("slowness") || x.equalsIgnoreCase("2")) {
			eff = "SLOW";
		} else if (x.equalsIgnoreCase("haste") || x.equalsIgnoreCase("3")) {
			eff = "FAST_DIGGING";
		} else if (x.equalsIgnoreCase("mining_fatigue") || x.equalsIgnoreCase("4")) {
			eff = "SLOW_DIGGING";
		} else if (x.equalsIgnoreCase("strength") || x.equalsIgnoreCase("5")) {
			eff = "INCREASE_DAMAGE";
		} else if (x.equalsIgnoreCase("instant_health") || x.equalsIgnoreCase("6")) {
			eff = "HEAL";
		} else if (x.equalsIgnoreCase("instant_damage") || x.equalsIgnoreCase("7")) {
			eff = "HARM";
		} else if (x.equalsIgnoreCase("jump_boost") || x.equalsIgnoreCase("8")) {
			eff = "JUMP";
		} else if (x.equalsIgnoreCase("nausea") || x.equalsIgnoreCase("9")) {
			eff = "CONFUSION";
		} else if (x.equalsIgnoreCase("regeneration") || x.equalsIgnoreCase("10")) {
			eff = "REGENERATION";
		} else if (x.equalsIgnoreCase("resistance") || x.equalsIgnoreCase("11")) {
			eff = "DAMAGE_RESISTANCE";
		} else if (x.equalsIgnoreCase("fire_resistance") || x.equalsIgnoreCase("12")) {
			eff = "FIRE_RESISTANCE";
		} else if (x.equalsIgnoreCase("water_breathing") || x.equalsIgnoreCase("13")) {
			eff = "WATER_BREATHING";
		} else if (x.equalsIgnoreCase("invisibility") || x.equalsIgnoreCase("14")) {
			eff = "INVISIBILITY";
		} else if (x.equalsIgnoreCase("blindness") || x.equalsIgnoreCase("15")) {
			eff = "BLINDNESS";
		} else if (x.equalsIgnoreCase("night_vision") || x.equalsIgnoreCase("16")) {
			eff = "NIGHT_VISION";
		} else if (x.equalsIgnoreCase("hunger") || x.equalsIgnoreCase("17")) {
			eff = "HUNGER";
		} else if (x.equalsIgnoreCase("weakness") || x.equalsIgnoreCase("18")) {
			eff = "WEAKNESS";
		} else if (x.equalsIgnoreCase("poison") || x.equalsIgnoreCase("19")) {
			eff = "POISON";
		} else if (x.equalsIgnoreCase("wither") || x.equalsIgnoreCase("20")) {
			eff = "WITHER";
		} else if (x.equalsIgnoreCase("health_boost") || x.equalsIgnoreCase("21")) {
			eff = "HEALTH_BOOST";
		} else if (x.equalsIgnoreCase("absorption") || x.equalsIgnoreCase("22")) {
			eff = "ABSORPTION";
		} else if (x.equalsIgnoreCase("saturation") || x.equalsIgnoreCase("23")) {
			eff = "SATURATION";
		} 
		return eff;
		
	}

}
