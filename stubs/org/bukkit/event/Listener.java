package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Listener: its @EventHandler methods are handed events.
 */
public interface Listener {
}
