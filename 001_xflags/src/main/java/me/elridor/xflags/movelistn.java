/*
 * Re-applies region effects each time a player moves, using main's region lookup, config readers
 * and seteffect. It runs the same key 0 to 99 scan as ctrl's timer, but for every move of a player
 * with "use" rather than once a second.
 */
package me.elridor.xflags;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;

public class movelistn implements Listener {
	
	/**
	 * Plugin instance passed in by onEnable. It is used for region lookups, config reads and the
	 * message prefix.
	 */
	main pl;
	
	public movelistn(main pl) {
		this.pl = pl;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();
		
		// Every move event does a WorldGuard lookup and reads up to 100 config sections.
		if (p.hasPermission("use")) {
			
			String regions = pl.getregionplayer(p);
			int i;
			for ( i = 0; i < 100; i++) {
				String region = pl.getRegion(i);
				if ((regions != null) && (region != null) && ((regions.equals(region)))) {
					// Each matching section can queue up to three delayed effects on a single
					// move.
					if (pl.getWater(i) && ((p.getLocation().getBlock().getType() == Material.WATER) || (p.getLocation().getBlock().getType() == Material.STATIONARY_WATER))) {
						PotionEffect pot = pl.getPotioneffect(i, p);
						pl.seteffect( p , pot);
					}
					if (pl.getLava(i) && ((p.getLocation().getBlock().getType() == Material.LAVA) || (p.getLocation().getBlock().getType() == Material.STATIONARY_LAVA) )) {
						PotionEffect pot2 = pl.getPotioneffect(i, p);
						pl.seteffect( p , pot2);
					}
					if (pl.getwhole(i)) {
						PotionEffect pot3 = pl.getPotioneffect(i, p);
						pl.seteffect( p , pot3);
					}
				} 
			}			
		} else {
			// Sent on every move event, so a player without "use" gets this message repeatedly
			// while moving.
			p.sendMessage(pl.prefix + "You don't have permission to use this command!");
		}
	}
}
