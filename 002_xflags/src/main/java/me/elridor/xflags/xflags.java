/*
 * Applies potion effects to players and to animals or monsters that stand in configured WorldGuard
 * regions, and offers an /xf command to manage those settings. The config holds numbered slots
 * ("0", "1", …), each with Region, Effect, Amplifier, Duration in ticks, and the Water, Lava,
 * WholeRegion, Player and Mobs flags, plus a Number key naming the next slot to write. The add
 * subcommand writes a slot and remove deletes slots by region. Two repeating scheduler tasks
 * started on enable read slots 0 to 99. Each finds the highest-priority region at a player's or
 * entity's position and re-applies a matching slot's effect when its water, lava or whole-region
 * rule fits.
 */
package me.elridor.xflags;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

public class xflags extends JavaPlugin{
	final efftrans translator = new efftrans();
	/**
	 * Next slot number to write; add reloads it from the Number key before use and increments it
	 * afterwards.
	 */
	int nu = 1;
	int nu2 = 1;
	/**
	 * Count of slots deleted by the current remove command; it is shared across commands, so it is
	 * reset to zero after each remove.
	 */
	int gefunden;
	/**
	 * Set only when the effect named in add resolves to a PotionEffect, and cleared right after it
	 * is checked.
	 */
	boolean isPotion = false;
	PotionEffect eff1= new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1, 1);
	String prefix = "\u00a76[\u00a75X-Flags\u00a76]";
	String rgname = "xxxxxx";
	StringBuilder str = new StringBuilder("xxxxxx");
	String rgname2 = "xxxxxx";
	World w = Bukkit.getWorld("world");
	Location loc = new Location(w, 1, 1, 1);
	Location loc2 = new Location(w, 1, 1, 1);
	public WorldGuardPlugin wg = getWorldGuard();
	/**
	 * Both timers are scheduled first, but their first runs are delayed by 20 and 8 ticks, so the
	 * config loading below finishes before any scan reads slots.
	 */
	public void onEnable(){
		ctrl();
		mob();
		loadConfig();
		getRegionManager(wg);
		PluginManager pm = getServer().getPluginManager();
		reloadConfig();
		
		Bukkit.getConsoleSender().sendMessage(prefix + "Plugin has started");
		File f = new File("plugins/XFlags","config.yml");
		YamlConfiguration.loadConfiguration(f);
		setChangeLog();
		pm.registerEvents(new movelistn(this), this);
		// Only when no Number key exists is the bundled default config written out.
		if(!getConfig().contains("Number")){
			saveDefaultConfig();
		}
		
	}
	public void setChangeLog(){
		// Passing true overwrites any existing changelog.txt in the data folder on every enable.
		saveResource("changelog.txt", true);
	}
	public void loadConfig(){
		FileConfiguration cfg = getConfig();
		// With copyDefaults on, saveConfig writes the bundled default keys into config.yml
		// alongside the existing ones.
		cfg.options().copyDefaults(true);
		saveConfig();
	}
	public void getRegionManager(WorldGuardPlugin worldGuard){
		worldGuard = getWorldGuard();
	
		
	}
	/**
	 * The player scan runs every 20 ticks (about one second), starting after a 20-tick delay.
	 */
	public void ctrl(){
		final BukkitScheduler scheduler = Bukkit.getScheduler();
		scheduler.runTaskTimer(this, new Runnable(){
			public void run(){
				for(Player u:Bukkit.getOnlinePlayers()){
					for(PotionEffect e: u.getActivePotionEffects()){
						// A refresh starts only from an active effect with under 40 ticks left, so
						// a player with no active effects is never given one here; the region
						// lookup repeats for each such effect.
						if(e.getDuration() < 40){
							final String regions = getregionplayer(u);
							
							// Only slots 0 to 99 are scanned, so a slot numbered 100 or higher
							// never applies.
							for(int i = 0; i<100; i++){
								final String region = getRegion(i);
								// A null region means either that no WorldGuard region covers the
								// player or that this slot does not exist.
								if(regions != null && region != null){
									
								if(regions.equals(region)){
									// The slot must target players, and the player needs xf.use.
									if(getPlayer(i) && u.hasPermission("xf.use")){
										
										if(getWater(i) == true){
											// The block at the player's location is tested, so
											// standing in water at foot level counts.
											if((u.getLocation().getBlock().getType() == Material.WATER) || (u.getLocation().getBlock().getType() == Material.STATIONARY_WATER)){
												PotionEffect pot = null;
												
												// Any exception while building the effect is
												// swallowed and leaves pot null, which skips this
												// slot.
												try {
													pot = getPotioneffect(i, u);
												} catch (Exception e1) {
										}
												if(pot != null){
													// The bypass permission is per region and per
													// effect, e.g. xf.bypass.spawn.speed for a SPEED
													// slot on region spawn. A holder is still affected
													// if they are an op.
													if(!u.hasPermission("xf.bypass." +region +"."+pot.getType().getName().toLowerCase())){
														
														seteffect(u, pot);
													}else{
														if(u.isOp()){
															seteffect(u, pot);
															
														}
													
													
													}
													
												
											}
											}
										}
										if(getLava(i) == true){
											if((u.getLocation().getBlock().getType() == Material.LAVA) || (u.getLocation().getBlock().getType() == Material.STATIONARY_LAVA)){
												PotionEffect pot2 = null;
												try {
													pot2 = getPotioneffect(i, u);
												} catch (Exception e1) {
												}
												if(pot2 != null){
													if(!u.hasPermission("xf.bypass."+region+"."+pot2.getType().getName().toLowerCase())){
														seteffect(u, pot2);
													}else{
													if(u.isOp()){
														seteffect(u, pot2);
														
													}}
											}
									
											}
							
										}
							
										// The whole-region rule applies the effect wherever the
										// player stands in the region, whatever the block; if
										// water or lava also matched, the effect is added again.
										if(getwhole(i) == true){
											PotionEffect pot3 = null;
											try {
												pot3 = getPotioneffect(i, u);
											} catch (Exception e1) {
												
											}
                                            if(pot3 != null){
                                            	if(!u.hasPermission("xf.bypass."+region+"."+pot3.getType().getName().toLowerCase())){
													seteffect(u, pot3);
												}else{
												if(u.isOp()){
													seteffect(u, pot3);
													
												}}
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
			
		},20,20);
	}
	/**
	 * Every 5 ticks after an 8-tick delay, every entity in every loaded world is looked up once
	 * and then compared against slots 0 to 99.
	 */
	public void mob(){
		final BukkitScheduler scheduler = Bukkit.getScheduler();
		scheduler.runTaskTimer(this, new Runnable(){

			@Override
			public void run() {
			
				List<World> wl = Bukkit.getWorlds();
				for(int i3 = 0; i3<wl.size(); i3++){
					
					List<Entity> l = wl.get(i3).getEntities();
				for(int i = 0; i< l.size(); i++){
					final Location locs = l.get(i).getLocation();
					final Entity r = l.get(i);
					final String regions = getregione(r);
					for(int i2 = 0; i2<100; i2++){
					final String region = getRegion(i2);
					if(regions != null && region != null){
					// Only Animals or Monster entities qualify, and only for slots with Mobs set;
					// no permission is checked for them.
					if(regions.equals(region) && (l.get(i) instanceof Animals || l.get(i) instanceof Monster)&& getMob(i2) == true){
						
						if(getWater(i2) == true){
							if((locs.getBlock().getType() == Material.WATER) || (locs.getBlock().getType() == Material.STATIONARY_WATER)){
								PotionEffect pot = null;
								
								try {
									pot = getPotioneffecte(i2, r);
								} catch (Exception e) {
								}
								if(pot != null){
									
									seteffecte(r, pot);
									
									
								}
							}
						}
						if(getLava(i2) == true){
							if((locs.getBlock().getType() == Material.LAVA) || (locs.getBlock().getType() == Material.STATIONARY_LAVA)){
								PotionEffect pot2 = null;
								try {
									pot2 = getPotioneffecte(i2, r);
								} catch (Exception e) {
								}
								if(pot2 != null){
								
										
												
										seteffecte(r, pot2);
											
											
								}
								
							}
							
						}
						
						if(getwhole(i2) == true){
							PotionEffect pot3 = null;
							try {
								pot3 = getPotioneffecte(i2, r);
							} catch (Exception e) {
							}
                            if(pot3 != null){
                            	
								
										
									
								seteffecte(r, pot3);
									
									
                            }
						}
						
						
					}
					}
					}
				}}
			
		}
			
			},8,5);
	}
	/**
	 * Looks up the WorldGuard plugin by name and returns null, after a console message, when it is
	 * absent or of another type.
	 */
	public WorldGuardPlugin getWorldGuard(){
		Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
		 if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			 Bukkit.getConsoleSender().sendMessage("Plugin cannot be startet correctly, because World Guard isn't loaded");
			 return null;
		 }
		return (WorldGuardPlugin) plugin; 
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd, String label, String[] args){
		 // Only a player can use the command, as add needs a location.
		 if(!(sender instanceof Player)){
			 sender.sendMessage(prefix + "Only players can use this command!");
			 return true;
		 }
		 Player p = (Player)sender;
		
			// Subcommands are matched case-insensitively: add, remove, help or ?,
			// info/version/author, and reload; anything else gets the usage hint.
			if(cmd.getName().equalsIgnoreCase("xf")){
				if(args.length == 0){
					p.sendMessage(prefix+"This Command doesn't exist");
					p.sendMessage(prefix+"Please use /xf help or /xf ? for more Infos");
					return true;
				}
				if(args[0].equalsIgnoreCase("add")){
					if(p.hasPermission("xf.add")){
						// Exactly nine arguments are needed: add REGION EFFECT AMPLIFIER DURATION
						// WATER LAVA COMP TYPE.
						if(args.length == 9){
							loc = p.getLocation();
							WorldGuardPlugin worldGuard = getWorldGuard();
							RegionManager rm = worldGuard.getRegionManager(loc.getWorld());
					
							
							final Map<String, ProtectedRegion> set = rm.getRegions();
							
							if(set.size() == 1){
								
								rgname = set.entrySet().toString();
																
							}
							// The typed effect is mapped to a name that is upper-cased for
							// PotionEffectType.getByName; an exception here leaves isPotion false
							// and leads to the invalid-effect message.
							String effn = translator.geteff(args[2]);
							try{
							eff1 = new PotionEffect(PotionEffectType.getByName(effn.toUpperCase()), 1, 1);
							isPotion = true;
								}catch(Exception e){
								}
							if(isPotion){
								// Cleared at once, so the next add must validate its effect again.
								isPotion = false;
							if((Integer.parseInt(args[3]) <= 257) &&(Integer.parseInt(args[3]) >= 0) ){
							if(("true".equals(args[5])) || ("false".equals(args[5])) ){
							if(("true".equals(args[6])) || ("false".equals(args[6]))){
								if(("true".equals(args[7])) || ("false".equals(args[7]))){	
									if(("p".equals(args[8])) || ("m".equals(args[8])) || ("pm".equals(args[8])) || ("mp".equals(args[8]))){						
							// The stored Number decides the slot key, e.g. Number 3 writes section
							// "3" and then stores 4.
							if(getConfig().contains("Number")){
								nu = (Integer) getConfig().get("Number");
								saveConfig();
							}else{
								getConfig().set("Number", nu);
								saveConfig();
							}
							
				
							String stri = ""+nu;
			if(!args[3].contains(".")){
			if(!args[4].contains(".")){
							int amplifier = Integer.parseInt(args[3]);
							// Duration is typed in seconds and stored in ticks at 20 per second,
							// e.g. 10 becomes 200.
							int duration = Integer.parseInt(args[4])*20;
							boolean water = false;
							boolean lava = false;
							boolean whole =false;
							boolean mobs = false;
							boolean player = false;
							if("true".equals(args[5])){
								water = true;
							}
							if("true".equals(args[6])){
								lava = true;
							}
							if("true".equals(args[7])){
								whole = true;
							}
							if("p".equals(args[8])){
								player = true;
							}
							// "mp" and "pm" are treated alike and set both the mobs and player
							// flags.
							if("mp".equals(args[8])){
								mobs = true;
								player = true;
							}
							if("pm".equals(args[8])){
								mobs = true;
								player = true;
							}
							if("m".equals(args[8])){
								mobs = true;
							}
							// The region is stored lower-cased, while the scans compare it with
							// case-sensitive equals against the WorldGuard region id.
							getConfig().set(stri+".Region", args[1].toLowerCase());
							getConfig().set(stri+".Effect", effn );
							getConfig().set(stri+".Amplifier", amplifier);						
							getConfig().set(stri+".Duration", duration);
							getConfig().set(stri+".Water", water);
							getConfig().set(stri+".Lava", lava);
							getConfig().set(stri+".WholeRegion", whole);
							getConfig().set(stri+".Player", player);
							getConfig().set(stri+".Mobs", mobs);
							
							// The slot is saved before Number is advanced, then the file is
							// reloaded so later reads see both changes.
							saveConfig();
							nu++;
							getConfig().set("Number", nu);
							saveConfig();
							
							reloadConfig();
							p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
							p.sendMessage(prefix + "Successfully added the Effect !");
							p.sendMessage(prefix + "Region: " + args[1]);
							p.sendMessage(prefix + "Effect: " + args[2].toUpperCase());
							p.sendMessage(prefix + "Amplifier: " + args[3]);
							p.sendMessage(prefix + "Duration: " + args[4]);
							
							p.sendMessage(prefix + "Water: " + water);
							p.sendMessage(prefix + "Lava: " + lava);
							p.sendMessage(prefix + "Complete Region: " + whole);
							p.sendMessage(prefix + "Player: " + player);
							p.sendMessage(prefix + "Mobs: " + mobs);
						
							
							
							p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
							
							}else{
							p.sendMessage(prefix+"Please type in an integer, like 17, 22 ect");				
							}} else {
								p.sendMessage(prefix + "Please type in an integer, like 17, 22 ect");
							}
							}else {
								p.sendMessage(prefix + "Please type in p for players, m for mobs or pm for both");
							}} else{
								p.sendMessage(prefix + "Please type in true/false");
								}} else{
									p.sendMessage(prefix + "Please type in true/false");
									}}else{
										p.sendMessage(prefix + "Please type in true/false");
									}}else{
										p.sendMessage(prefix +"Please type in an number between 0 and 256");
										}
						}else{
							p.sendMessage(prefix + "Please type in an valid Potion Effect");
						}			
					}else{
						p.sendMessage(prefix + "Wrong Usage! /xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP TYPE");
					}}else{
						p.sendMessage(prefix + "You don't have permission to use this command!");
					}
				}else{
				if(args[0].equalsIgnoreCase("remove")){
					if(p.hasPermission("xf.remove")){
					String rg = new String("xxxx");
					if(args.length == 2){
					// Every slot among 0 to 99 whose Region equals the argument, ignoring case, is
					// deleted; Number is not lowered, so freed slots are not reused by add.
					for(int i = 0; i<100; i++){
						String stri2 = ""+i;
						rg = getConfig().getString(stri2 + ".Region");
						// A missing slot gets a placeholder so equalsIgnoreCase is called on a
						// non-null string.
						if(rg == null){
							rg = "xxxxxxxxxxxxxx";
						}	
				
						if(rg.equalsIgnoreCase(args[1])){
							
							// Setting the section key to null deletes the whole slot, and it is
							// saved and reloaded right away.
							getConfig().set(stri2, null);
							saveConfig();
							reloadConfig();		
							gefunden++;
							nu2 = i;
							
						}
						}
				if(gefunden == 0){
				p.sendMessage(prefix + "No Effect found on the Region:"+args[1]);
				}else{
				if(gefunden > 1){
					p.sendMessage(prefix + "Succesfully removed all("+gefunden+") Effects from the Region:"+args[1]);
					
				}else{
				if(gefunden == 1){
					p.sendMessage(prefix + "Succesfully removed one Effect from the Region:"+args[1]);
				}
				
				 			
			}}
			 // Reset here because gefunden is a field that keeps its value between commands.
			 gefunden = 0;
			 return true;
				}p.sendMessage(prefix + "Wrong Usage! /xf remove REGION");
		}else{
			p.sendMessage(prefix + "You don't have permission to use this command!");
		}}else{
			if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")){
					p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
					p.sendMessage("\u00a76/xf add REGION EFFECT AMPLIFIER DURATION WATER LAVA COMP TYPE");
					p.sendMessage("\u00a76Adds the Effect with the Amplifier and Duration to the region");
					p.sendMessage("\u00a76For water, lava and Comp, please use true/false");
					p.sendMessage("\u00a76For type please use m (Mobs)/ p (Player)/ mp (Both)");
					p.sendMessage("\u00a76/xf remove REGION -- Removes all effects");
					p.sendMessage("\u00a76/xf reload -- Reloads the config.yml");
					p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
			}else{
			if(args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("author")){
			
				 p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
				 p.sendMessage("\u00a76Author : \u00a75ExampleAuthor");
				 p.sendMessage("\u00a76Version : \u00a75" + this.getDescription().getVersion());
				 p.sendMessage("\u00a76Needed Plugins : \u00a75" + this.getDescription().getDepend());
				 p.sendMessage("\u00a75All rights reserved.");
				 
				 p.sendMessage("\u00a75++++++++++++++++++++ \u00a76X-Flags\u00a75 ++++++++++++++++++++");
			}else{
				// Reload rereads config.yml from disk without a permission check, so manual edits
				// to slots take effect in the next scan.
				if(args[0].equalsIgnoreCase("reload")){
					reloadConfig();
					p.sendMessage(prefix + "Successfully reloaded the config.yml !");
				}else{
			p.sendMessage(prefix+"This Command doesn't exist");
			p.sendMessage(prefix+"Please use /xf help or /xf ? for more Infos");}}}}}
			
				}else{
			
		// Reached when the command name itself is not xf.
		p.sendMessage(prefix+"This Command doesn't exist");
		p.sendMessage(prefix+"Please use /xf help or /xf ? for more Infos");}
		
			return true;
	}
	/**
	 * Builds the slot's effect from Effect, Duration and Amplifier (constructor order is duration,
	 * then amplifier), e.g. SPEED, 200, 1 lasts 200 ticks at amplifier 1. It returns null when the
	 * slot has no Effect. If Amplifier or Duration is missing, the Integer cast throws, which
	 * callers catch.
	 */
	public PotionEffect getPotioneffect(final int i, final Player p){
		String stri3 = ""+i;
		final String effect = getConfig().getString(stri3+".Effect");
		if(effect != null){
			int amplifier = (Integer) getConfig().get(stri3+".Amplifier");
			int duration = (Integer) getConfig().get(stri3+".Duration");
			PotionEffect pot = new PotionEffect(PotionEffectType.getByName(effect), duration, amplifier);
			return pot;
		}
		return null;
		
	}
	/**
	 * Same slot reading as getPotioneffect, used by the mob scan.
	 */
	public PotionEffect getPotioneffecte(final int i, final Entity e){
		String stri3 = ""+i;
		final String effect = getConfig().getString(stri3+".Effect");
		if(effect != null){
			int amplifier = (Integer) getConfig().get(stri3+".Amplifier");
			int duration = (Integer) getConfig().get(stri3+".Duration");
			PotionEffect pot = new PotionEffect(PotionEffectType.getByName(effect), duration, amplifier);
			return pot;
		}
		return null;
		
	}
	/**
	 * Returns the slot's Region, or null when the slot key is absent.
	 */
	public String getRegion(final int i){
		String stri4 = ""+i;
		final String region = getConfig().getString(stri4+".Region");
		return region;
	}
	/**
	 * With force set to true, an existing effect of the same type is replaced even if it is
	 * stronger or longer.
	 */
	public void seteffect(final Player p, final PotionEffect pe){
		
		p.addPotionEffect(pe, true);
	
	}
	/**
	 * The cast holds for the callers shown, since the mob scan only passes Animals or Monster
	 * entities, which are living.
	 */
	public void seteffecte(final Entity e, final PotionEffect pe){
		
		((LivingEntity) e).addPotionEffect(pe, true);
	
	}
	// Returns the id of the highest-priority region at the player's position
	public String getregionplayer(final Player p){
		// Writes the shared loc2 field. Among equal priorities the first region iterated wins, and
		// with no region getId throws on null, which is caught so null is returned.
		loc2 = p.getLocation();
		Vector v = new Vector(loc2.getX(), loc2.getY(), loc2.getZ());
			
        final WorldGuardPlugin guard = getWorldGuard();
        final RegionManager manager = guard.getRegionManager(loc2.getWorld());
        final ApplicableRegionSet set = manager.getApplicableRegions(v);
        Iterator<ProtectedRegion> iter = set.iterator();
        ProtectedRegion region = null;
        while (iter.hasNext()) {
            final ProtectedRegion nextRegion = iter.next();
            if (region == null || nextRegion.getPriority() > region.getPriority()) {
                region = nextRegion;
            }
        }
   
        String regionname = null;
        try{
      regionname = region.getId();
        }catch(Exception e){
        }
        return regionname;
	}
	// Returns the id of the highest-priority region at the entity's position
	public String getregione(final Entity p){
		// Same priority pick and null handling as getregionplayer, again writing the shared loc2
		// field.
		loc2 = p.getLocation();
		Vector v = new Vector(loc2.getX(), loc2.getY(), loc2.getZ());
			
        final WorldGuardPlugin guard = getWorldGuard();
        final RegionManager manager = guard.getRegionManager(loc2.getWorld());
        final ApplicableRegionSet set = manager.getApplicableRegions(v);
        Iterator<ProtectedRegion> iter = set.iterator();
        ProtectedRegion region = null;
        while (iter.hasNext()) {
            final ProtectedRegion nextRegion = iter.next();
            if (region == null || nextRegion.getPriority() > region.getPriority()) {
                region = nextRegion;
            }
        }
   
        String regionname = null;
        try{
      regionname = region.getId();
        }catch(Exception e){
        }
        return regionname;
	}
	/**
	 * getBoolean yields false when the key is missing, so an absent or deleted slot never enables
	 * lava.
	 */
	public boolean getLava(final int i){
		boolean bo = getConfig().getBoolean(Integer.toString(i)+".Lava");
		return bo;
	}
	/**
	 * Returns false when the slot has no Water key.
	 */
	public boolean getWater(final int i){
		boolean bo = getConfig().getBoolean(Integer.toString(i)+".Water");
		return bo;
	}
	/**
	 * Returns false when the slot has no WholeRegion key.
	 */
	public boolean getwhole(final int i){
		boolean bo = getConfig().getBoolean(Integer.toString(i)+".WholeRegion");
		return bo;
	}public boolean getPlayer(final int i){
		boolean bo = getConfig().getBoolean(Integer.toString(i)+".Player");
		return bo;
	}public boolean getMob(final int i){
		boolean bo = getConfig().getBoolean(Integer.toString(i)+".Mobs");
		return bo;
	}
	}
