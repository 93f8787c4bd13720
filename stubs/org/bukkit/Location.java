// Stand-in for the server's Bukkit API
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	World world;
	double x, y, z;
	// The facing in degrees, turning from south (+z) toward west (-x)
	float yaw;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0);
	}
	public Location(World world, double x, double y, double z, float yaw) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}
	public World getWorld() {
		return world;
	}
	public int getBlockX() {
		return (int) Math.floor(x);
	}
	public int getBlockY() {
		return (int) Math.floor(y);
	}
	public int getBlockZ() {
		return (int) Math.floor(z);
	}
	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}
	public Vector getDirection() {
		return new Vector(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw)));
	}
	public Location add(Vector v) {
		x += v.getX();
		y += v.getY();
		z += v.getZ();
		return this;
	}
	public double distance(Location o) {
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}
	public Vector toVector() {
		return new Vector(x, y, z);
	}
	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw);
	}
	@Override
	public String toString() {
		// Coordinates only, unlike Bukkit's Location string, which also names the world, pitch and
		// yaw.
		return toVector().toString();
	}
}
