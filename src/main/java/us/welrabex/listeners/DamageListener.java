/*
 * Handles one entity hurting another: ghost monsters set players alight, spiders hit by players
 * may throw webs, and player hits on monsters are halved and can turn a killing blow into a ghost
 * conversion. The static ghost list is shared with the scheduler, which strips ghosts and removes
 * them from it.
 */
package us.welrabex.listeners;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import us.welrabex.main.Main;

public class DamageListener implements Listener{
	Main main;

	public DamageListener(Main main) {
		this.main = main;
	}
	/**
	 * Monsters saved from a killing blow; static so the scheduler can strip ghosts and drop them
	 * from it.
	 */
	public static ArrayList<Entity> ghosts = new ArrayList<Entity>();
	
	@EventHandler
	public void entityDamage(EntityDamageByEntityEvent event) {
		if (event.getEntity() instanceof Player) {
			if (ghosts.contains(event.getDamager())) {
				// Every hit a ghost lands on a player sets 50 ticks of burning, about two and a
				// half seconds.
				event.getEntity().setFireTicks(50);
			}
		}
		if (event.getDamager() instanceof Player) {
			if (event.getEntity() instanceof Spider) {
				Random r = new Random();
				// Values run 0 to 4, so one hit in five fires the web volley.
				int rn = r.nextInt(5);
				if (rn == 1) {
					final Entity e = event.getEntity();
					for (int i = 0; i < 10; i++) {
						// Delay i spreads the ten webs one per tick over ticks 0 to 9, each
						// launched from 1.2 blocks ahead of the spider's facing.
						main.getServer().getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
							public void run() {
								Entity ef = e.getWorld().spawnFallingBlock(e.getLocation().add(e.getLocation().getDirection().multiply(1.2)), Material.WEB, (byte)0);
								ef.setVelocity(e.getLocation().getDirection().multiply(2));
							}
						}, i);
					}
				}
			}
			if (event.getEntity() instanceof Monster) {
				event.setDamage(event.getDamage()/2.0);
				// Checked after halving: a 10-damage hit becomes 5 and counts as lethal only if
				// the monster has less than 5 health.
				if (event.getDamage() > ((Damageable)event.getEntity()).getHealth()) {
					Random r = new Random();
					int spawn = r.nextInt(3);
					if (spawn == 1 && event.getEntity() instanceof Spider) {
						event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.CAVE_SPIDER);
						event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.CAVE_SPIDER);
						event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation(), EntityType.CAVE_SPIDER);
					}
					// An existing ghost gets no second rescue, so its lethal hit goes through.
					if (!ghosts.contains(event.getEntity())) {
						int rn = r.nextInt(2);
						if (rn == 1) {
							// Cancelling voids the lethal hit; the effects below last 99999 ticks
							// unless the scheduler removes them.
							event.setCancelled(true);
							((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 5, true));
							((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1, true));
							((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 99999, 1, true));
							((LivingEntity) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, 2, true));
							ghosts.add(event.getEntity());
							if (event.getEntity() instanceof Zombie || event.getEntity() instanceof Skeleton) {
								((LivingEntity)event.getEntity()).getEquipment().setItemInHand(new ItemStack(Material.IRON_HOE));
							}
						}
					}
				}
			}
		}
	}
	
}
