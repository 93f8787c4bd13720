// Stand-in for the server's Bukkit API
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	static class Task {
		Runnable runnable;
		long due, period;
	}
	final List<Task> tasks = new ArrayList<Task>();
	long now;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}
	// A period of 0 runs the task once
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		// CraftBukkit instead repeats a period of 0 every tick.
		Task task = new Task();
		task.runnable = runnable;
		task.due = now + delay;
		task.period = period;
		tasks.add(task);
	}
	// One server tick: runs each task whose time has come
	public void tick() {
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= now) {
				task.runnable.run();
				task.due += task.period;
				if (task.period == 0) {
					tasks.remove(task);
				}
			}
		}
		now++;
	}
}
