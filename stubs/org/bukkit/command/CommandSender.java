package org.bukkit.command;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit API's CommandSender.
 */
public interface CommandSender {
	void sendMessage(String message);

	Server getServer();
}
