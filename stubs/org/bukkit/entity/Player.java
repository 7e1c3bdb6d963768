package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's Player: he stands in a world, holds an item, and what he is sent is
 * printed.
 */
public class Player implements CommandSender {
	private final String name;
	private final Server server;
	private Location location;
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0, (short) 0);

	public Player(String name, Server server, Location location) {
		this.name = name;
		this.server = server;
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean isOnline() {
		return true;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		this.itemInHand = item;
	}

	/**
	 * Printed to standard output as "[name] message", which the tests match, rather than sent to a
	 * client.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public Server getServer() {
		return server;
	}
}
