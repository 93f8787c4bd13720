// Stand-in for the server's Bukkit API
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
	final Material material;

	public FallingBlock(Material material) {
		this.material = material;
	}
	public Material getMaterial() {
		return material;
	}
}
