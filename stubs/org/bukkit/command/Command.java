package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command: the plug-in is handed one and reads nothing from it.
 */
public class Command {
}
