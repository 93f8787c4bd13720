// Stand-in for the server's Bukkit API
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * An enum here, unlike Bukkit's class; its order sets the effect print order.
	 */
	REGENERATION, INVISIBILITY, GLOWING, SPEED, DAMAGE_RESISTANCE, INCREASE_DAMAGE
}
