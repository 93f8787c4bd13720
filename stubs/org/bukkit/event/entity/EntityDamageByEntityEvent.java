// Stand-in for the server's Bukkit API
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	final Entity damager, entity;
	double damage;
	boolean cancelled;

	/**
	 * No damage cause, unlike Bukkit's constructor, which takes one.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity, double damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}
	public Entity getDamager() {
		return damager;
	}
	public Entity getEntity() {
		return entity;
	}
	public double getDamage() {
		return damage;
	}
	public void setDamage(double damage) {
		this.damage = damage;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
