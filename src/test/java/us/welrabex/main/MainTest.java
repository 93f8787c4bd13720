/*
 * Checks each behaviour the plugin adds, through the stub server: before every test a fresh server
 * is set on Bukkit, two players are spawned, and the plugin named in plugin.yml is enabled. Tests
 * then spawn mobs facing west along the x axis, send damage events through the plugin manager and
 * step the scheduler one tick at a time. They read effects, targets, velocities and the world's
 * record of explosions and particles. Outcomes that depend on chance are retried up to 200 times
 * on fresh mobs.
 */
package us.welrabex.main;

import static org.bukkit.entity.EntityType.*;
import static org.junit.Assert.*;
import static us.welrabex.listeners.DamageListener.ghosts;

import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

// Each job through the plugin loaded from plugin.yml, with a player at the origin and one far off
public class MainTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with its own server, world
	 * and scheduler clock.
	 */
	Server server = new Server();
	World world = server.getWorld();
	Player player;

	@Before
	public void loadPlugin() throws Exception {
		// The ghost list is static and outlives each test, so it is emptied first.
		ghosts.clear();
		Bukkit.setServer(server);
		player = (Player) spawn(PLAYER, 0);
		// A second player far off; a skeleton at 1030 targets it rather than the one at 0.
		spawn(PLAYER, 1000);
		server.getPluginManager().loadPlugin();
	}

	@Test
	public void ghostsSetPlayersOnFire() {
		Entity ghost = spawn(ZOMBIE, 5);
		ghosts.add(ghost);
		hit(spawn(ZOMBIE, 6), player, 2);
		assertEquals(0, player.getFireTicks());
		hit(ghost, player, 2);
		assertEquals(50, player.getFireTicks());
	}

	@Test
	public void playerHitsOnMonstersAreHalved() {
		Entity zombie = spawn(ZOMBIE, 5);
		assertEquals(4, hit(player, zombie, 8).getDamage(), 0);
		assertEquals(8, hit(zombie, player, 8).getDamage(), 0);
	}

	@Test
	public void hitSpidersThrowWebsOverTenTicks() {
		// Chances come from new Random() in the listener, so a hit is repeated on fresh mobs
		for (int tries = 0; world.getEntitiesByClass(FallingBlock.class).isEmpty() && tries < 200; tries++) {
			// One tick after each hit lets the first web fall; the loop ends at the first web or
			// after 200 tries.
			hit(player, spawn(SPIDER, 5), 2);
			tick(1);
		}
		assertEquals(1, world.getEntitiesByClass(FallingBlock.class).size());
		tick(9);
		assertEquals(10, world.getEntitiesByClass(FallingBlock.class).size());
		for (FallingBlock web : world.getEntitiesByClass(FallingBlock.class)) {
			assertEquals(Material.WEB, web.getMaterial());
			// The spider at x=5 faces west, direction (-1, 0, 0), so each web starts 1.2 blocks
			// ahead at 3.80 with twice that direction as velocity, and stays put because stub
			// entities never move.
			assertEquals("(3.80, 0.00, 0.00)", web.getLocation().toString());
			assertEquals("(-2.00, 0.00, 0.00)", web.getVelocity().toString());
		}
	}

	@Test
	public void lethalHitsOnSpidersSpawnCaveSpiders() {
		for (int tries = 0; world.getEntitiesByClass(CaveSpider.class).isEmpty() && tries < 200; tries++) {
			// 41 halved is 20.5, above the stub's starting health of 20.
			hit(player, spawn(SPIDER, 5), 41);
		}
		assertEquals(3, world.getEntitiesByClass(CaveSpider.class).size());
		for (CaveSpider caveSpider : world.getEntitiesByClass(CaveSpider.class)) {
			assertEquals("(5.00, 0.00, 0.00)", caveSpider.getLocation().toString());
		}
	}

	@Test
	public void lethalHitsOnMonstersMakeGhosts() {
		assertFalse(hit(player, spawn(ZOMBIE, 5), 8).isCancelled());
		assertTrue(ghosts.isEmpty());
		LivingEntity ghost = null;
		EntityDamageByEntityEvent lethal = null;
		for (int tries = 0; ghosts.isEmpty() && tries < 200; tries++) {
			ghost = (LivingEntity) spawn(ZOMBIE, 5);
			lethal = hit(player, ghost, 41);
		}
		assertTrue(lethal.isCancelled());
		assertEquals(Arrays.asList(ghost), ghosts);
		// The stub keeps effects in an EnumMap, so they print in PotionEffectType order, not the
		// order they were added.
		assertEquals("[REGENERATION 100 5, INVISIBILITY 99999 1, GLOWING 99999 1, SPEED 99999 2]", effects(ghost));
		assertEquals(Material.IRON_HOE, ghost.getEquipment().getItemInHand().getType());
		for (int i = 0; i < 20; i++) {
			assertFalse(hit(player, ghost, 41).isCancelled());
		}
	}

	@Test
	public void monstersWithin40BlocksChasePlayers() {
		// Distances: the zombie is 30 and the skeleton 39 from the player at 0, far is exactly 40
		// and so out of reach, and other is 30 from the player at 1000.
		Monster zombie = (Monster) spawn(ZOMBIE, 30), skeleton = (Monster) spawn(SKELETON, -39), far = (Monster) spawn(SKELETON, -40), other = (Monster) spawn(SKELETON, 1030);
		for (int i = 0; i < 20; i++) {
			tick(1);
			assertSame(player, zombie.getTarget());
		}
		assertEquals(1000, other.getTarget().getLocation().getBlockX());
		assertEquals("[SPEED 9999 1]", effects(skeleton));
		assertNull(far.getTarget());
		assertEquals("[]", effects(far));
	}

	@Test
	public void witchesBuffMonstersNearThem() {
		spawn(WITCH, 100);
		// These are 25 and 26 blocks from the witch: 25 is still in reach, 26 is not.
		Entity near = spawn(SKELETON, 125), far = spawn(SKELETON, 126);
		tick(1);
		assertEquals("[SPEED 10 1, DAMAGE_RESISTANCE 10 1]", effects(near));
		assertEquals("[]", effects(far));
		assertEquals(Arrays.asList("HAPPY_VILLAGER at (125.00, 0.00, 0.00)"), world.happened);
	}

	@Test
	public void creepersExplodeNearListedBlocks() {
		Entity creeper = spawn(CREEPER, 100), calm = spawn(CREEPER, -100);
		// The glass is 3, 2 and 4 blocks off the creeper at 100; the creeper at -100 has no block
		// near it.
		world.setType(103, 2, -4, Material.GLASS);
		tick(1);
		assertTrue(creeper.isDead());
		assertFalse(calm.isDead());
		assertEquals(Arrays.asList("explosion of power 3.0 at (100.00, 0.00, 0.00)"), world.happened);
	}

	@Test
	public void zombiesClearGhostsNearThemEvery1200Ticks() {
		spawn(ZOMBIE, 30);
		LivingEntity ghost = (LivingEntity) spawn(SKELETON, 50);
		ghosts.add(ghost);
		ghost.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1, true));
		ghost.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 99999, 1, true));
		ghost.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, 2, true));
		tick(1);
		assertTrue(ghosts.isEmpty());
		assertEquals("[]", effects(ghost));
		ghosts.add(ghost);
		// The ghost survives these 1200 ticks and is gone 2 ticks later, so the task's next run
		// falls between them.
		tick(1200);
		assertEquals(1, ghosts.size());
		tick(2);
		assertTrue(ghosts.isEmpty());
	}

	@Test
	public void zombiesWithTargetsArmEvery800Ticks() {
		Zombie zombie = (Zombie) spawn(ZOMBIE, 30);
		tick(1);
		assertEquals("[SPEED 200 3, DAMAGE_RESISTANCE 200 3, INCREASE_DAMAGE 200 1]", effects(zombie));
		assertEquals(Material.IRON_AXE, zombie.getEquipment().getItemInHand().getType());
		zombie.getEquipment().setItemInHand(null);
		tick(800);
		assertNull(zombie.getEquipment().getItemInHand());
		tick(2);
		assertEquals(Material.IRON_AXE, zombie.getEquipment().getItemInHand().getType());
	}

	@Test
	public void zombiesLeapAtPlayersWithin20BlocksEvery600Ticks() {
		Zombie zombie = (Zombie) spawn(ZOMBIE, 10);
		tick(1);
		// The zombie is at 10 with the player 10 blocks west, so it leaps west and up.
		assertEquals("(-2.50, 1.50, 0.00)", zombie.getVelocity().toString());
		assertEquals("[SPEED 200 3, DAMAGE_RESISTANCE 200 5, INCREASE_DAMAGE 200 1]", effects(zombie));
		// Zeroed so the next leap shows; nothing else in the stub changes velocity.
		zombie.setVelocity(new Vector(0, 0, 0));
		tick(600);
		assertEquals("(0.00, 0.00, 0.00)", zombie.getVelocity().toString());
		tick(2);
		assertEquals("(-2.50, 1.50, 0.00)", zombie.getVelocity().toString());
	}

	// Facing west, toward -x
	Entity spawn(EntityType type, double x) {
		return world.spawnEntity(new Location(world, x, 0, 0, 90), type);
	}
	EntityDamageByEntityEvent hit(Entity damager, Entity entity, double damage) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, entity, damage);
		// Handlers run during callEvent, so the returned event already holds their damage and
		// cancel flag.
		server.getPluginManager().callEvent(event);
		return event;
	}
	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.getScheduler().tick();
		}
	}
	static String effects(Entity e) {
		return ((LivingEntity) e).getActivePotionEffects().toString();
	}
}
