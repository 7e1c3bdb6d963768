package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: each task runs at every tick of the server.
 */
public class BukkitScheduler {
	private final Map<Runnable, Plugin> tasks = new LinkedHashMap<Runnable, Plugin>();

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, plugin);
		return tasks.size();
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeAll(Collections.singleton(plugin));
	}

	/**
	 * Runs each task, dropping one that throws; says whether any is left.
	 */
	public boolean tick() {
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			try {
				if(tasks.containsKey(task)) {
					task.run();
				}
			} catch(RuntimeException e) {
				e.printStackTrace();
				tasks.remove(task);
			}
		}
		return !tasks.isEmpty();
	}
}
