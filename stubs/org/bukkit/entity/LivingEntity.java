// Stand-in for the server's Bukkit API
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Damageable {
	// One effect a type, the newest
	final Map<PotionEffectType, PotionEffect> effects = new EnumMap<PotionEffectType, PotionEffect>(PotionEffectType.class);
	final EntityEquipment equipment = new EntityEquipment();

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}
	public EntityEquipment getEquipment() {
		return equipment;
	}
}
