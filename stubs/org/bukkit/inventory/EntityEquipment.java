// Stand-in for the server's Bukkit API
package org.bukkit.inventory;

public class EntityEquipment {
	ItemStack itemInHand;

	public ItemStack getItemInHand() {
		return itemInHand;
	}
	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}
}
