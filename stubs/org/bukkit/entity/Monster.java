// Stand-in for the server's Bukkit API
package org.bukkit.entity;

public class Monster extends LivingEntity {
	LivingEntity target;

	public void setTarget(LivingEntity target) {
		this.target = target;
	}
	public LivingEntity getTarget() {
		return target;
	}
}
