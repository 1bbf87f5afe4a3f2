/*
 * Applies region-configured potion effects to players on each move and, through mobs(), to animals
 * and monsters in every loaded world. Both paths get the entity's region name, then scan slot
 * indexes 0 to 99 of the plugin's region table for slots with that same name. A matching slot can
 * apply its effect up to three times in one pass: in water, in lava, and anywhere in the region,
 * each gated by the slot's own flag.
 */
package me.elridor.xflags;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;

public class movelistn implements Listener{
/**
 * Plugin instance used for every region lookup and effect call, set once in the constructor.
 */
xflags pl;
	public movelistn(xflags instance){
		pl = instance;
	}

@EventHandler
public void onMove(PlayerMoveEvent e){
	
	     Player p = e.getPlayer();
	     // Null when the player is in no region; the loop still runs, but every slot is skipped.
	     String regions = pl.getregionplayer(p);	    
	     	   for(int i=0;i<100;i++){ 
	   
	    	   String region = pl.getRegion(i);
		 if(regions != null){
			if((region != null) && regions.equals(region)){
				// A slot affects players only when its player flag is set and the player holds
				// xf.use.
				if((pl.getPlayer(i)) && p.hasPermission("xf.use")){
					if((pl.getWater(i)) &&(p.getLocation().getBlock().getType() == Material.WATER ||
							p.getLocation().getBlock().getType() == Material.STATIONARY_WATER)){
				PotionEffect pot = null;
				// Any exception from the lookup leaves pot null, so that slot applies nothing.
				try{
				 pot = pl.getPotioneffect(i,p);
				}catch(Exception e1){
					
				}
				 if(pot!=null){
					 	 // The node is built from the region and the lowercased effect name, e.g.
					 	 // xf.bypass.spawn.speed; a holder of it still gets the effect only if
					 	 // they are an op, and players without it always get it.
					 	 if(p.hasPermission("xf.bypass."+region+"."+pot.getType().getName().toLowerCase()))
				       {
						if(p.isOp())
				     pl.seteffect(p,pot);
				       }
				     else
				     {
				       pl.seteffect(p,pot);
				     }
				     
				 	}
					}if((pl.getLava(i)) && (p.getLocation().getBlock().getType() == Material.LAVA || 
							p.getLocation().getBlock().getType() == Material.STATIONARY_LAVA)){
						PotionEffect pot2 = null;
						try{
						 pot2 = pl.getPotioneffect(i,p);
						}catch(Exception e1){
							
						}
						 if(pot2!=null){
							 	 if(p.hasPermission("xf.bypass."+region+"."+pot2.getType().getName().toLowerCase()))
							      {
								     
							     if(p.isOp())pl.seteffect(p,pot2);
							      }else
							      {
							       pl.seteffect(p,pot2);
							      }
						 	}
						
					}if(pl.getwhole(i)){
						PotionEffect pot3 = null;
						try{
						 pot3 = pl.getPotioneffect(i,p);
						}catch(Exception e1){
							
						}
						 if(pot3!=null){
							
							 	 if(p.hasPermission("xf.bypass."+region+"."+pot3.getType().getName().toLowerCase())){
							     if(p.isOp()) pl.seteffect(p,pot3);
							 	 }else{
								   pl.seteffect(p,pot3);
							      }
							
					}		
				}
			}
		 } 	      
	}	
	 }

}
public void mobs(){
	List<World> wl = Bukkit.getWorlds();
	for(int i3=0;i3<wl.size();i3++){
		List<Entity> l = wl.get(i3).getEntities();
	for(int i=0;i<l.size();i++){
Location locs = l.get(i).getLocation();
Entity r = l.get(i);
	     String regions = pl.getregione(r);	    
	     	   for(int i2=0;i2<100;i2++){ 
	   
	    	   String region = pl.getRegion(i2);
		 if(regions != null){
			if((region != null) && regions.equals(region)){
				// Only Animals and Monster entities are affected, and only in slots with the mob
				// flag; unlike players, no permission check applies.
				if((l.get(i) instanceof Animals || l.get(i) instanceof Monster) && pl.getMob(i2)){
					if((pl.getWater(i2)) &&(locs.getBlock().getType() == Material.WATER ||
							locs.getBlock().getType() == Material.STATIONARY_WATER)){
				PotionEffect pot ;
				try{
				 pot = pl.getPotioneffecte(i2,r);
				}catch(Exception e){
					// A failed lookup counts as no effect for this slot.
					pot = null;
				}
				 if(pot!=null){
				     pl.seteffecte(r,pot);
				     
				 	}
					}if((pl.getLava(i2)) && (locs.getBlock().getType() == Material.LAVA || 
							locs.getBlock().getType() == Material.STATIONARY_LAVA)){
						PotionEffect pot2 = null;
						try{
						 pot2 = pl.getPotioneffecte(i2,r);
						}catch(Exception e){
							pot2 = null;
						}
						 if(pot2!=null){
							 	pl.seteffecte(r,pot2);
						 	}
						
					}if(pl.getwhole(i2)){
						PotionEffect pot3 = null;
						try{
						 pot3 = pl.getPotioneffecte(i2,r);
						}catch(Exception e){
							pot3 = null;
						}
						 if(pot3!=null){
							
							 	 pl.seteffecte(r,pot3);
							
					}		
				}
			}
		 } 	      
	}	
	 }

}
	}

}
}
