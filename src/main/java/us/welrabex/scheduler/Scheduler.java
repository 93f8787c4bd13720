/*
 * Runs a task every server tick that makes monsters hunt the nearest player and gives witches,
 * creepers and zombies extra behaviour. Each pass handles an entity only under the single closest
 * online player in its world, so an entity is processed at most once per tick. Zombie abilities
 * use per-entity tick countdowns kept in three maps, and the ghost-stripping step removes entries
 * from the listener's shared ghost list.
 */
package us.welrabex.scheduler;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import us.welrabex.listeners.DamageListener;
import us.welrabex.main.Main;

public class Scheduler {
	// Per-zombie cooldowns, counted down once per tick
	HashMap<Entity, Integer> leapTimers = new HashMap<Entity, Integer>();
	/**
	 * Countdown pattern shared by all three maps: an absent key fires the ability and stores the
	 * period, each later tick decrements it, and at 0 the key is removed, so with 1200 the ability
	 * fires again 1202 ticks after the last.
	 */
	HashMap<Entity, Integer> ghostTimers = new HashMap<Entity, Integer>();
	HashMap<Entity, Integer> equipTimers = new HashMap<Entity, Integer>();
	// Creepers explode when any of these blocks is near them
	ArrayList<Material> blowup = new ArrayList<Material>();
	/**
	 * Matching uses contains on exact types, so adding a material twice changes nothing.
	 */
	public void addBlowupMaterial(Material material) {
		blowup.add(material);
	}
	public Scheduler(Main main) {
		addBlowupMaterial(Material.COBBLESTONE);
		addBlowupMaterial(Material.SMOOTH_BRICK);
		addBlowupMaterial(Material.COBBLESTONE_STAIRS);
		addBlowupMaterial(Material.COBBLE_WALL);
		addBlowupMaterial(Material.STONE_SLAB2);
		addBlowupMaterial(Material.REDSTONE);
		addBlowupMaterial(Material.WOOD_DOOR);
		addBlowupMaterial(Material.GLASS);
		addBlowupMaterial(Material.ANVIL);
		addBlowupMaterial(Material.SMOOTH_STAIRS);
		addBlowupMaterial(Material.STONE_BUTTON);
		addBlowupMaterial(Material.WOOD_STEP);
		addBlowupMaterial(Material.FENCE);
		addBlowupMaterial(Material.FENCE_GATE);
		addBlowupMaterial(Material.IRON_BLOCK);
		addBlowupMaterial(Material.CHEST);
		addBlowupMaterial(Material.TRAPPED_CHEST);
		addBlowupMaterial(Material.PISTON_BASE);
		addBlowupMaterial(Material.PISTON_EXTENSION);
		addBlowupMaterial(Material.PISTON_STICKY_BASE);
		addBlowupMaterial(Material.BEACON);
		addBlowupMaterial(Material.BED_BLOCK);
		addBlowupMaterial(Material.FURNACE);
		addBlowupMaterial(Material.WORKBENCH);
		addBlowupMaterial(Material.BOOKSHELF);
		addBlowupMaterial(Material.WOOL);
		addBlowupMaterial(Material.QUARTZ_BLOCK);
		addBlowupMaterial(Material.RAILS);
		addBlowupMaterial(Material.OBSERVER);
		addBlowupMaterial(Material.DAYLIGHT_DETECTOR);
		addBlowupMaterial(Material.HOPPER);
		addBlowupMaterial(Material.LEVER);
		addBlowupMaterial(Material.TNT);

		// Delay 0 and period 1 run the body every tick, starting at once.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
			public void run() {
				// Each entity is handled once a tick, under the online player nearest to it in its world
				for (Player p : Bukkit.getOnlinePlayers()) {
					World w = p.getWorld();
					for (Entity e : w.getEntities()) {
						Player near = null;
						for (Player q : Bukkit.getOnlinePlayers()) {
							// Only a strictly shorter distance replaces near, so ties keep the
							// earlier player; players in other worlds are never chosen.
							if (q.getWorld().equals(w) && (near == null || e.getLocation().distance(q.getLocation()) < e.getLocation().distance(near.getLocation()))) {
								near = q;
							}
						}
						if (near != p) {
							continue;
						}
						double dist = e.getLocation().distance(p.getLocation());
						// Speed is reapplied each tick while within 40 blocks, so its 9999-tick
						// duration keeps being renewed.
						if (dist < 40 && e instanceof Monster) {
							((Monster) e).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999, 1, true));
							((Monster) e).setTarget(p);
						}
						if (e instanceof Witch) {
							for (Entity ef : e.getNearbyEntities(25, 25, 25)) {
								if (ef instanceof Monster) {
									((LivingEntity) ef).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 10, 1, false));
									((LivingEntity) ef).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10, 1, false));
									ef.getWorld().playEffect(ef.getLocation(), Effect.HAPPY_VILLAGER, 10);
								}
							}
						}
						if (e instanceof Creeper) {
							// The loops cover offsets -6 to +5 on each axis, a 12 by 12 by 12
							// cube; the first listed block found triggers a power-3 explosion that
							// starts fires, removes the creeper and ends the whole search.
							search:
							for (int x = e.getLocation().getBlockX() - 6; x < e.getLocation().getBlockX() + 6; x++) {
								for (int y = e.getLocation().getBlockY() - 6; y < e.getLocation().getBlockY() + 6; y++) {
									for (int z = e.getLocation().getBlockZ() - 6; z < e.getLocation().getBlockZ() + 6; z++) {
										Location loc = new Location(e.getLocation().getWorld(), x, y, z);
										if (blowup.contains(loc.getBlock().getType())) {
											e.getWorld().createExplosion(e.getLocation(), 3, true);
											e.remove();
											break search;
										}
									}
								}
							}
						}
						if (e instanceof Zombie) {
							if (((Zombie)e).getTarget() != null) {
								// Countdowns advance only on ticks when the zombie has a target,
								// so an idle zombie's cooldown stays paused.
								if (!ghostTimers.containsKey(e)) {
									for (Entity ef : e.getNearbyEntities(25, 25, 25)) {
										if (ef instanceof Monster) {
											if (DamageListener.ghosts.contains(ef)) {
												((Monster) ef).removePotionEffect(PotionEffectType.GLOWING);
												((Monster) ef).removePotionEffect(PotionEffectType.INVISIBILITY);
												((Monster) ef).removePotionEffect(PotionEffectType.SPEED);
												// Leaving the list lets a later lethal player hit
												// turn the monster into a ghost again; regeneration
												// is not removed.
												DamageListener.ghosts.remove(ef);
											}
										}
									}
									ghostTimers.put(e, 1200);
								} else if (ghostTimers.get(e) > 0) {
									ghostTimers.put(e, ghostTimers.get(e) - 1);
								} else {
									ghostTimers.remove(e);
								}
							}
							if (((Zombie)e).getTarget() != null) {
								if (!equipTimers.containsKey(e)) {
									((Zombie) e).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 3, true));
									((Zombie) e).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 3, true));
									((Zombie) e).addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 200, 1, true));
									((Zombie) e).getEquipment().setItemInHand(new ItemStack(Material.IRON_AXE));
									// Rearming waits 800 ticks while these buffs last only 200, so
									// they run out long before the next grant.
									equipTimers.put(e, 800);
								} else if (equipTimers.get(e) > 0) {
									equipTimers.put(e, equipTimers.get(e) - 1);
								} else {
									equipTimers.remove(e);
								}
							}
							if (dist < 20) {
								if (!leapTimers.containsKey(e)) {
									// Example: zombie at (0,64,0), player at (3,64,4); the
									// difference (3,0,4) normalises to (0.6,0,0.8) and scales to
									// (1.5,0,2.0), then the vertical part is replaced by 1.5.
									Vector v = p.getLocation().toVector().subtract(e.getLocation().toVector()).normalize().multiply(2.5);
									e.setVelocity(new Vector(v.getX(), 1.5, v.getZ()));
									((Zombie) e).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 5, true));
									// This cooldown ticks down only while the player stays within
									// 20 blocks.
									leapTimers.put(e, 600);
								} else if (leapTimers.get(e) > 0) {
									leapTimers.put(e, leapTimers.get(e) - 1);
								} else {
									leapTimers.remove(e);
								}
							}
						}
					}
				}
			}
		}, 0l, 1l);
		
	}
}
