/*
 * Bukkit plugin that ties potion effects to WorldGuard regions. /xf add writes numbered config
 * sections "0", "1" and so on, each with Region, Effect, Amplifier, Duration and the Water, Lava
 * and WholeRegion flags, and keeps the next free number under "Number". /xf remove deletes
 * sections by region. The movelistn listener and the repeating task from ctrl both find the
 * player's highest-priority region, scan keys 0 to 99 for sections with that Region and queue each
 * effect through seteffect.
 */
package me.elridor.xflags;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class main extends JavaPlugin {	

	efftrans translator = new efftrans();
	/**
	 * Key for the next section add writes. It is reloaded from "Number" before each add and
	 * increased afterwards.
	 */
	int nu = 1;
	int nu2 = 1;
	/**
	 * Counts the sections deleted by one remove command. It is reset to 0 after the report, so
	 * each command counts from zero.
	 */
	int gefunden;
	/**
	 * Set only when building the effect in add succeeds. It is cleared as soon as it is checked,
	 * so an earlier success cannot let a later bad effect name through.
	 */
	boolean isPotion = false;
	/**
	 * add rebuilds this from the chosen effect name. If the build throws, add treats the name as
	 * unknown.
	 */
	PotionEffect eff1 = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1, 1);

	/**
	 * Prefix for every message. The § codes are Minecraft colour codes, §6 gold and §5 purple.
	 */
	String prefix = "§6[§5X-Flags§6]";
	String rgname = "xxxxxx";
	StringBuilder str = new StringBuilder(rgname);
	String rgname2 = "xxxxxx";
	
	World w = Bukkit.getWorld("world");
	Location loc =  new Location(w,1,1,1);
	Location loc2 =  new Location(w,1,1,1);
	/**
	 * Resolved when the plugin object is constructed and used by getregionplayer. It is null if
	 * WorldGuard was not loaded at that time.
	 */
	public WorldGuardPlugin wg = getWorldGuard();
	
	public void onEnable() {
		this.ctrl();
		this.loadConfig();
	    this.getRegionManager(wg);
	    PluginManager pm = this.getServer().getPluginManager();
	    this.reloadConfig();
	    Bukkit.getConsoleSender().sendMessage(prefix + "Plugin has started");
	    File f = new File("plugins/XFlags", "config.yml");
	    YamlConfiguration.loadConfiguration(f);
	    pm.registerEvents(new movelistn(this), this);
	    // The bundled default config.yml is written only when no "Number" key exists yet.
	    // saveDefaultConfig leaves an existing file alone.
	    if (!getConfig().contains("Number")) {
	    	this.saveDefaultConfig();
	    }
	}
	/**
	 * Copies defaults from the bundled config into the live configuration and writes the file, so
	 * missing default keys appear on disk.
	 */
	public void loadConfig() {
		FileConfiguration cfg = this.getConfig();
		cfg.options().copyDefaults(true);
		this.saveConfig();
		
	}
	
	public void getRegionManager(WorldGuardPlugin worldGuard) {
		worldGuard = getWorldGuard();
	}
	
	/**
	 * Runs every 20 ticks, about once a second, after a 20-tick delay. The region scan runs once
	 * for each active effect with under 40 ticks (2 seconds) left, so effects are renewed before
	 * they expire. A player with no active effects is skipped here and is handled only by the move
	 * listener.
	 */
	public void ctrl() {
		getServer().getScheduler().runTaskTimer(this, new Runnable() {
			public void run() {
				for (Player u : Bukkit.getOnlinePlayers()) {
					if (u.hasPermission("use")) {
						for (PotionEffect e : u.getActivePotionEffects()) {
							if (e.getDuration() < 40) {
								String regions = getregionplayer(u);
								int i;
								// Only keys 0 to 99 are checked, so a section stored under 100 or
								// higher is never applied.
								for ( i = 0; i < 100; i++) {
									String region = getRegion(i);
									// Uses exact equals against the stored Region, which add
									// lowercases. The three checks below are independent, so a
									// section with both Water and WholeRegion set queues its
									// effect twice when the player is in water.
									if ((regions != null) && (region != null) && ((regions.equals(region)))) {
										if (getWater(i) && ((u.getLocation().getBlock().getType() == Material.WATER) || (u.getLocation().getBlock().getType() == Material.STATIONARY_WATER))) {
											PotionEffect pot = getPotioneffect(i, u);
											seteffect( u , pot);
										}
										if (getLava(i) && ((u.getLocation().getBlock().getType() == Material.LAVA) || (u.getLocation().getBlock().getType() == Material.STATIONARY_LAVA) )) {
											PotionEffect pot2 = getPotioneffect(i, u);
											seteffect( u , pot2);
										}
										if (getwhole(i)) {
											PotionEffect pot3 = getPotioneffect(i, u);
											seteffect( u , pot3);
										}
										
									} 
								}
							}			
						}
					} else {
						// Sent every second to each online player who lacks "use".
						u.sendMessage(prefix + "You don't have permission to use this command!");
					}
				}
			}
		}, 20l, 20l);
	} 
	
	
	/**
	 * Logs to the console and returns null when no plugin called WorldGuard is loaded or it is not
	 * a WorldGuardPlugin.
	 */
	public WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	    if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin))) {
	    	Bukkit.getConsoleSender().sendMessage("Plugin cannot be startet correctly, because World Guard isn't loaded");
	      return null;
        }
	    return (WorldGuardPlugin)plugin;
	}

	/**
	 * Always returns true, so Bukkit never shows the plugin.yml usage text for /xf.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can use the command, as add needs a location.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix + "Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		if ( cmd.getName().equalsIgnoreCase("xf")) {
			if (args.length == 0) {
				p.sendMessage(prefix + "This Command doesn't exist");
				p.sendMessage(prefix + "Please use /xf help or /xf ? for more Infos");
				return true;
			} else if ( args[0].equalsIgnoreCase("add")) {
				
				if (p.hasPermission("xf.add")) {
					// Expects exactly eight arguments, as in "/xf add spawn speed 2 30 false false
					// true".
					if (args.length == 8) {
						loc = p.getLocation();
						WorldGuardPlugin worldGuard = getWorldGuard();
						RegionManager rm = worldGuard.getRegionManager(loc.getWorld());
						Map<String, ProtectedRegion> set = rm.getRegions();
						if (set.size() == 1) {
						rgname = set.entrySet().toString();
						}
						
						
						// For example "speed" becomes "SPEED" and "3" becomes "FAST_DIGGING".
						String effn = translator.geteff(args[2]);
						
						// Builds the effect only to test the name. If this throws, the empty catch
						// leaves isPotion false and the "valid Potion Effect" message is sent.
						try {
							
						 eff1 = new PotionEffect(PotionEffectType.getByName(effn.toUpperCase()), 1, 1);
						 isPotion = true;
						} 
						catch (Exception e) {
						}
					if (isPotion == true) {
						isPotion = false;
						
						// The amplifier is parsed here first and must be from 1 to 257 inclusive.
						if (Integer.parseInt(args[3]) <= 257 && Integer.parseInt(args[3]) >= 1) {
						// Each flag must be exactly lowercase "true" or "false". "True" fails this
						// check.
						if (("true".equals(args[5])) || ("false".equals(args[5]))) {
							if (("true".equals(args[6])) || ("false".equals(args[6]))) {
								if (("true".equals(args[7])) || ("false".equals(args[7]))) {
								
								
	
							
							// Reloads the counter so numbering continues across restarts. The cast
							// assumes "Number" is stored as an integer.
							if (getConfig().contains("Number")) {
								
								 nu = (int) getConfig().get("Number");
								this.saveConfig();
							} else {
								this.getConfig().set("Number", nu);
								this.saveConfig();
							}
							// Key of the new section. With Number 3, the fields go under
							// "3.Region", "3.Effect" and so on.
							String stri = nu + "";
							
							if (!(args[3].contains(".")) && !(args[4].contains("."))) {
								int amplifier = Integer.parseInt(args[3]);
								// Seconds are converted to ticks at 20 per second, so 30 becomes
								// 600.
								int duration = Integer.parseInt(args[4]) * 20;
							
								boolean water = false;
								boolean lava = false;
								boolean whole = false;
								
								
								if ("true".equals(args[5])) {
									water = true;
								}
								if ("true".equals(args[6])) {
									lava = true;
								}
								if ("true".equals(args[7])) {
									whole = true;
								}
								
								this.getConfig().set(stri + ".Region",args[1].toLowerCase());
								// store the resolved Bukkit name so it can be looked up later
								this.getConfig().set(stri + ".Effect",effn.toUpperCase());
								this.getConfig().set(stri + ".Amplifier",amplifier);
								this.getConfig().set(stri + ".Duration",duration);
								this.getConfig().set(stri + ".Water",water);
								this.getConfig().set(stri + ".Lava",lava);
								this.getConfig().set(stri + ".WholeRegion",whole);
								
								this.saveConfig();
								// The counter advances only after the section is saved. Numbers
								// freed by remove are not reused.
								nu++;
								this.getConfig().set("Number", nu);
								this.saveConfig();
								p.sendMessage(prefix + "Successfully added the Effect " + args[2].toUpperCase() + " to the Region " + args[1].toLowerCase());
								p.sendMessage(prefix + "Amplifier: " + args[3]);
								p.sendMessage(prefix + "Duration: " + args[4]);	
							
							} else p.sendMessage(prefix  + "Please type in an integer, like 17, 22 ect");
							} else p.sendMessage(prefix + "Please type in true/false");
							} else p.sendMessage(prefix + "Please type in true/false");
							} else p.sendMessage(prefix + "Please type in true/false");
						} else p.sendMessage(prefix + "Please type in an number between 1 and 256");
					} else p.sendMessage(prefix + "Please type in an valid Potion Effect");
					}
					else {
					p.sendMessage(prefix + "Wrong Usage! /xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP");
					} 
				} else p.sendMessage(prefix + "You don't have permission to use this command!");
			} else if  ( args[0].equalsIgnoreCase("remove")) {
				
				
				
				if (p.hasPermission("xf.remove")) {
					String rg = new String("xxxx");
					if (args.length == 2) {	
						 // Deletes every entry among keys 0 to 99 whose Region equals args[1]
						 // ignoring case, as add stores it lowercase.
						 for (int i = 0; i < 100 ; i++) {
							 String stri2;
							 stri2 = i + "";
							 rg = this.getConfig().getString(stri2 + ".Region");
							 // A missing Region is replaced by a fixed string so the comparison
							 // below never runs on null.
							 if (rg == null) {
								 rg = "xxxxxxxxxxxxxx";
							 }
							 if ((rg.equalsIgnoreCase(args[1]))) {
								 // Setting the key to null removes the whole section with all
								 // seven fields. The file is saved after each deletion.
								 this.getConfig().set(stri2 , null);
								 this.saveConfig();
								 p.sendMessage(rg);
								 p.sendMessage(args[1]);
								 gefunden++;
								 nu2 = i;
							 }
						 }
						 // The reply depends on how many sections were deleted: none, one, or
						 // several.
						 if (gefunden == 0) {
							 p.sendMessage(prefix + "No Effect found on the Region:" + args[1]);
							 
						 } else if (gefunden > 1) {
							 p.sendMessage(prefix + "Succesfully removed all(" + gefunden +  ") Effects from the Region:" + args[1]);
							 
						 } else if (gefunden == 1) {
							 p.sendMessage(prefix + "Succesfully removed one Effect from the Region:" + args[1]);
						 }
						 gefunden = 0;
						return true;
					} else p.sendMessage(prefix + "Wrong Usage! /xf remove REGION");
				} else p.sendMessage(prefix + "You don't have permission to use this command!");
				} else if ( args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
					p.sendMessage("§5++++++++++++++++++++ §6X-Flags§5 ++++++++++++++++++++");
					p.sendMessage("§6/xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP");
					p.sendMessage("§6Adds the Effect with the Amplifier and Duration to the region");
					p.sendMessage("§6For water, lava and Comp, please use true/false");
					p.sendMessage("§6/xf remove REGION -- Removes all effects");
					p.sendMessage("§5++++++++++++++++++++ §6X-Flags§5 ++++++++++++++++++++");
				} else if ( args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("author")){
					p.sendMessage("§5++++++++++++++++++++ §6X-Flags§5 ++++++++++++++++++++");
					p.sendMessage("§6Author : §5PluginAuthor");
					p.sendMessage("§6Version : §5" + this.getDescription().getVersion());
					p.sendMessage("§6Needed Plugins : §5" + this.getDescription().getDepend());
					p.sendMessage("§5All rights reserved.");
					p.sendMessage("§5++++++++++++++++++++ §6X-Flags§5 ++++++++++++++++++++");
				} else {
					p.sendMessage(prefix + "This Command doesn't exist");
					p.sendMessage(prefix + "Please use /xf help or /xf ? for more Infos");
				} 
		} else {
				p.sendMessage(prefix + "This Command doesn't exist");
				p.sendMessage(prefix + "Please use /xf help or /xf ? for more Infos");
			}
		return true;
}
	
	/**
	 * Returns null when key i has no Effect. Amplifier and Duration are read with get and cast to
	 * int, so the section must hold integers, as add writes them. The constructor takes duration
	 * first, in ticks, then amplifier.
	 */
	public PotionEffect getPotioneffect(int i, Player p) {
		String stri3;
		PotionEffect pot = null;
		stri3 = i + "";
		String effect = this.getConfig().getString(stri3 + ".Effect");
		if (effect == null) { 
		} else {
			int amplifier = (int) this.getConfig().get(stri3 + ".Amplifier");
			int duration = (int) this.getConfig().get(stri3 + ".Duration");
			pot = new PotionEffect(PotionEffectType.getByName(effect), duration, amplifier);
			return pot;
		}
		return pot;
	}
	
	/**
	 * Returns null for keys with no Region, and callers skip those.
	 */
	public String getRegion(int i) {
		String stri4;
		stri4 = i + "";
		String region = this.getConfig().getString(stri4 + ".Region");
		return region;
	}
	
	/**
	 * Applies the effect 10 ticks (half a second) later on the main thread. With force set to
	 * true, it replaces an existing effect of the same type.
	 */
	public void seteffect(final Player p, final PotionEffect pe) {
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
		{
		    public void run() {
		        p.addPotionEffect(pe, true);
		    }
		}, 10L);
	}
	
	/**
	 * Builds a WorldEdit Vector from the exact X and Z and the block Y, then keeps the applicable
	 * region with the highest priority. Because only a strictly higher priority replaces the
	 * current pick, the first region met wins a tie. It also overwrites the shared loc2 field.
	 */
	public String getregionplayer(Player p) {

		ProtectedRegion region = null;

		loc2 = p.getLocation();
		Vector v = new Vector(loc2.getX(),
				loc2.getBlockY(),
				loc2.getZ());
		RegionManager mgr = wg.getRegionManager(loc2.getWorld());
				 ApplicableRegionSet set = mgr.getApplicableRegions(v);
				 Iterator<ProtectedRegion> iter = set.iterator();
				 // keep the region with the highest priority
				 while (iter.hasNext()) {
					     ProtectedRegion nextRegion = iter.next();
					     if (region != null) {
					         if (nextRegion.getPriority() > region.getPriority()) {
					             region = nextRegion;   
					         }
					     } else {
					         region = nextRegion;
					     }
					 }
		String regionname = null;
		 // region is still null when the player stands in no region. The catch turns that case
		 // into a null return.
		 try {
			 regionname = region.getId();
		 } catch (Exception e ) {
			 
		 }
		return regionname;
		 
 	}
	
	/**
	 * getBoolean yields false when the key is missing, so empty slots never enable lava.
	 */
	public boolean getLava(int i) {
		boolean bo = this.getConfig().getBoolean(Integer.toString(i) + ".Lava");
		return bo;
	}
	
	public boolean getWater(int i) {
		boolean bo = this.getConfig().getBoolean(Integer.toString(i) + ".Water");
		return bo;
	}
	
	/**
	 * Missing keys give false here, as in getLava and getWater.
	 */
	public boolean getwhole(int i) {
		boolean bo = this.getConfig().getBoolean(Integer.toString(i) + ".WholeRegion");
		return bo;
	}
	
}
