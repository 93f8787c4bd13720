/*
 * Registers the damage listener and starts the per-tick scheduler, handing both this plugin
 * instance.
 */
package us.welrabex.main;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import us.welrabex.listeners.DamageListener;
import us.welrabex.scheduler.Scheduler;

public class Main extends JavaPlugin{

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new DamageListener(this), this);
		new Scheduler(this);
	}
	
}
