package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for the Bukkit API's Plugin.
 */
public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();

	Logger getLogger();
}
