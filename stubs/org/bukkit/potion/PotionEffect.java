// Stand-in for the server's Bukkit API
package org.bukkit.potion;

public class PotionEffect {
	final PotionEffectType type;
	final int duration, amplifier;

	/**
	 * The ambient flag is dropped, unlike in Bukkit's PotionEffect.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
	public PotionEffectType getType() {
		return type;
	}
	@Override
	public String toString() {
		return type + " " + duration + " " + amplifier;
	}
}
