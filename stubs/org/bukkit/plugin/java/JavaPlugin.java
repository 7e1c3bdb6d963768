package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's JavaPlugin: the server hands it itself and the data folder, where
 * config.yml lives.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private Logger logger;
	private FileConfiguration config;

	public final void init(Server server, String name, File dataFolder) throws IOException {
		this.server = server;
		// The logger is the JDK logger of that name, not Bukkit's PluginLogger, so handlers added
		// to it elsewhere see the plug-in's messages.
		this.logger = Logger.getLogger(name);
		this.config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save();
		} catch(IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
