// Stand-in for the server's Bukkit API
package org.bukkit.entity;

public class Damageable extends Entity {
	double health = 20;

	public double getHealth() {
		return health;
	}
}
