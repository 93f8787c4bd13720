// Stand-in for the server's Bukkit API
package org.bukkit.entity;

public class Player extends LivingEntity {
}
