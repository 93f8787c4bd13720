// Stand-in for the server's Bukkit API
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	Location location;
	/**
	 * Velocity never moves the entity and fire ticks never count down here, unlike on a running
	 * server.
	 */
	Vector velocity = new Vector(0, 0, 0);
	int fireTicks;
	boolean dead;

	public World getWorld() {
		return location.getWorld();
	}
	public Location getLocation() {
		return location.clone();
	}
	public void teleport(Location location) {
		this.location = location.clone();
	}
	public Vector getVelocity() {
		return velocity;
	}
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
	public int getFireTicks() {
		return fireTicks;
	}
	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}
	// The other live entities within x, y and z of this one on each axis
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity e : getWorld().getEntities()) {
			Vector d = e.location.toVector().subtract(location.toVector());
			if (e != this && Math.abs(d.getX()) <= x && Math.abs(d.getY()) <= y && Math.abs(d.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}
	public boolean isDead() {
		return dead;
	}
	public void remove() {
		dead = true;
	}
	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + location;
	}
}
