// Stand-in for the server's Bukkit API
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}
	public Material getType() {
		return type;
	}
	@Override
	public String toString() {
		// Bukkit's string also gives the amount.
		return type.name();
	}
}
