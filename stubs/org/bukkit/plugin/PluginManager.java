// Stand-in for the server's Bukkit API
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	final List<Listener> listeners = new ArrayList<Listener>();

	// Loads and enables the plugin whose class plugin.yml's main: line names
	public void loadPlugin() throws Exception {
		Properties description = new Properties();
		description.load(getClass().getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(description.getProperty("main")).newInstance()).onEnable();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	// Calls each @EventHandler method whose parameter takes the event
	public void callEvent(Event event) {
		// There are no priorities here, unlike Bukkit; handlers run in registration order.
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
