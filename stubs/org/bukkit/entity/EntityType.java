// Stand-in for the server's Bukkit API
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only seven of Bukkit's types.
	 */
	PLAYER(Player.class), ZOMBIE(Zombie.class), SKELETON(Skeleton.class), SPIDER(Spider.class),
	CAVE_SPIDER(CaveSpider.class), CREEPER(Creeper.class), WITCH(Witch.class);

	final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}
	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}
