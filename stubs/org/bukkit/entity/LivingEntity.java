// Stand-in for the server's Bukkit API
package org.bukkit.entity;

import java.util.*;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.*;

public class LivingEntity extends Damageable {
	// One effect a type, the newest
	final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	final EntityEquipment equipment = new EntityEquipment();

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
	public Collection<PotionEffect> getActivePotionEffects() {
		// In PotionEffectType order; effects never wear off here.
		return effects.values();
	}
	public EntityEquipment getEquipment() {
		return equipment;
	}
}
