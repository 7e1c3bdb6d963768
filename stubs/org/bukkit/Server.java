/*
 * Unlike Bukkit, where Server is an interface that the server implements, this is a class that
 * tests build directly; load, perform and main exist only here.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, and reads what its one
 * player, Steve, does a line at a time from standard input.
 */
public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public final Player player;
	private Map<String, Object> commands;
	private JavaPlugin plugin;

	/**
	 * Makes the named worlds with their spawn chunks; Steve stands in the first.
	 */
	public Server(String... names) {
		for(String name : names) {
			World w = new World(name);
			for(int x = -2; x <= 2; x++) {
				for(int z = -2; z <= 2; z++) {
					w.getChunkAt(x, z);
				}
			}
			worlds.put(name, w);
		}
		player = new Player("Steve", this, new Location(worlds.get(names[0]), 0, 128, 0));
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Creates and enables the plug-in that plugin.yml names.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Does what one line says Steve does, then ticks until no task is left.
	 */
	public void perform(String line) {
		String[] words = line.split(" ");
		try {
			if(line.startsWith("/") && commands.containsKey(words[0].substring(1))) {
				plugin.onCommand(player, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			} else if(words[0].equals("break")) {
				Material held = words.length > 4 ? Material.valueOf(words[4]) : Material.AIR;
				player.setItemInHand(new ItemStack(held, 1, (short) 0));
				World w = player.getWorld();
				Block block = w.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				Material type = block.getType();
				BlockBreakEvent event = new BlockBreakEvent(block, player);
				w.dropped.clear();
				pluginManager.callEvent(event);
				// The block turns to air whatever the listener did, and only the plug-in's drops
				// are listed, whereas a real Bukkit server also drops the block's own item, such
				// as cobblestone for stone.
				block.setType(Material.AIR);
				System.out.println("Broke " + type + ", dropped " + w.dropped + ", " + event.getExpToDrop() + " exp");
			} else {
				System.out.println("Unknown command");
			}
		} catch(Exception e) {
			e.printStackTrace(System.out);
		}
		while(scheduler.tick()) {
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length == 0 ? new String[] { "world" } : args);
		server.load(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			server.perform(line);
		}
		server.plugin.onDisable();
		for(World w : server.worlds.values()) {
			int ores = 0;
			for(Chunk c : w.chunks.values()) {
				ores += c.countOres();
			}
			System.out.println(w.getName() + ": " + w.chunks.size() + " chunks, " + ores + " ore blocks left");
		}
	}
}
