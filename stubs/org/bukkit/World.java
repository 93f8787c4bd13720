// Stand-in for the server's Bukkit API
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class World {
	final List<Entity> entities = new ArrayList<Entity>();
	final Map<String, Material> blocks = new HashMap<String, Material>();
	// Explosions and effects, a line each
	public final List<String> happened = new ArrayList<String>();

	public List<Entity> getEntities() {
		return getEntitiesByClass(Entity.class);
	}
	// A new list of the live entities of that class
	public <T extends Entity> List<T> getEntitiesByClass(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Entity e : entities) {
			if (!e.isDead() && type.isInstance(e)) {
				found.add(type.cast(e));
			}
		}
		return found;
	}
	public Block getBlockAt(int x, int y, int z) {
		Material type = blocks.get(x + " " + y + " " + z);
		return new Block(type == null ? Material.AIR : type);
	}
	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + " " + y + " " + z, type);
	}
	public Entity spawnEntity(Location location, EntityType type) {
		try {
			return spawn(type.getEntityClass().newInstance(), location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.name(), e);
		}
	}
	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		// The data byte is ignored.
		return spawn(new FallingBlock(material), location);
	}
	<T extends Entity> T spawn(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}
	public boolean createExplosion(Location location, float power, boolean setFire) {
		// Only logs a line; unlike in Bukkit, nothing is damaged or broken.
		return happened.add("explosion of power " + power + " at " + location);
	}
	public void playEffect(Location location, Effect effect, int data) {
		happened.add(effect + " at " + location);
	}
}
