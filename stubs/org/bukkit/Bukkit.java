// Stand-in for the server's Bukkit API
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	static Server server;

	/**
	 * Allows resetting, unlike Bukkit, which throws if a server is already set.
	 */
	public static void setServer(Server running) {
		server = running;
	}
	public static Server getServer() {
		return server;
	}
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
