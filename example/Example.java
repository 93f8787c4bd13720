// The server's part, played with the stand-in from stubs/
import static org.bukkit.entity.EntityType.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import us.welrabex.listeners.DamageListener;

/**
 * Runs the plugin through one scripted scene on the stub server and prints what came of it. The
 * player at x=0 hits a spider, zombie and skeleton east of it six times over, then every ghost
 * those hits made strikes back, and ten scheduler ticks run. Afterwards each live entity's
 * velocity, fire, effects, hand item and target are printed, followed by the world's log of
 * explosions and effects.
 */
public class Example {
	static Server server = new Server();
	static World world = server.getWorld();

	public static void main(String[] args) throws Exception {
		// Set before loading, since JavaPlugin.getServer reads this static field.
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin();
		Entity player = spawn(PLAYER, 0), spider = spawn(SPIDER, 3), zombie = spawn(ZOMBIE, 10), skeleton = spawn(SKELETON, 15);
		spawn(CREEPER, -30);
		world.setType(-27, 0, 1, Material.COBBLESTONE);
		spawn(WITCH, 60);
		spawn(CREEPER, 70);
		for (int i = 0; i < 6; i++) {
			hit(player, spider, 8);
			// Per MainTest, player hits on monsters are halved, so 60 becomes 30 against 20
			// health, which is lethal, while 8 becomes 4; lethal outcomes depend on chance, hence
			// six rounds.
			hit(player, spider, 60);
			hit(player, zombie, 60);
			hit(player, skeleton, 60);
		}
		for (Entity ghost : DamageListener.ghosts) {
			hit(ghost, player, 2);
		}
		for (int i = 0; i < 10; i++) {
			server.getScheduler().tick();
		}
		for (Entity e : world.getEntities()) {
			String line = e + ", velocity " + e.getVelocity() + ", fire ticks " + e.getFireTicks();
			if (e instanceof LivingEntity) {
				line += ", effects " + ((LivingEntity) e).getActivePotionEffects() + ", in hand " + ((LivingEntity) e).getEquipment().getItemInHand();
			}
			if (e instanceof Monster) {
				line += ", target " + ((Monster) e).getTarget();
			}
			System.out.println(line);
		}
		System.out.println(String.join("\n", world.happened));
	}

	// Facing west, toward -x
	static Entity spawn(EntityType type, double x) {
		return world.spawnEntity(new Location(world, x, 0, 0, 90), type);
	}

	static void hit(Entity damager, Entity entity, double damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, entity, damage);
		server.getPluginManager().callEvent(event);
		System.out.println(damager + " hits " + entity + " for " + damage + ": "
				+ (event.isCancelled() ? "cancelled, a ghost now" : "damage " + event.getDamage()));
	}
}
