// Stand-in for the server's Bukkit API
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

// A server of one world
public class Server {
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World();

	public World getWorld() {
		return world;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	public List<Player> getOnlinePlayers() {
		// Any live Player entity counts as online here.
		return world.getEntitiesByClass(Player.class);
	}
}
