/*
 * Removes ore blocks from one configured world, both in chunks generated later and, on command, in
 * an existing rectangle of chunks. Enabling loads the settings and registers the listener. If the
 * configured world is already loaded, it also adds a populator that strips ore from each newly
 * generated chunk. The command normalises two block corners, converts them to chunk coordinates
 * and schedules a NoOresThread to run once per tick. The oreDestroyerThread field is shared state:
 * it is non-null while a sweep is running, and the sweep sets it back to null when it stops.
 */
package com.gmail.fthielisch.noores;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NoOresPlugin extends JavaPlugin {
	public static NoOresPlugin instance = null;

	public NoOresSettings settings;
	public Random rand;

	public NoOresThread oreDestroyerThread;

	public void onEnable() {
		getLogger().info("Loading...");
		this.settings = new NoOresSettings(this);
		getServer().getPluginManager().registerEvents(new NoOresListener(this), this);
		this.rand = new Random();
		instance = this;

		// The world may not be loaded yet at enable time, in which case no populator is attached
		// here.
		World w = getServer().getWorld(this.settings.worldName);
		if(w != null) {
			attachOreDestroyer(w);
		}

		getLogger().info("Revision 1 by ExampleAuthor enabled!");
	}

	public void onDisable() {
		if(this.oreDestroyerThread != null) {
			this.oreDestroyerThread.interrupt();
			try {
				this.oreDestroyerThread.join();
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		instance = null;
		getLogger().info("Disabled!");
	}

	public World getWorld() {
		return getServer().getWorld(settings.worldName);
	}

	public boolean isBypassed(Player p) {
		// The name comparison is exact and case-sensitive, so a player in any other world is
		// treated as bypassed.
		return !p.getWorld().getName().equals(this.settings.worldName);
	}

	public int getLuckModification(Player p) {
		return 0;
	}
	
	public void attachOreDestroyer(World w) {
		w.getPopulators().add(new OreDestroyerPopulator());
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(this.oreDestroyerThread != null) {
			sender.sendMessage("Already destroying...");
			return true;
		}

		if(!(sender instanceof Player)) {
			sender.sendMessage("You can only use this command as a player");
			return true;
		}

		if(args.length < 4) {
			sender.sendMessage("What are the coordinates?");
			return true;
		}
		
		World w;

		// With four arguments the sender's own world is used, with five the fifth argument names
		// the world, and six or more are rejected.
		if(args.length == 4 && sender instanceof Player) {
			w = ((Player) sender).getWorld();
		} else if(args.length == 5) {
			w = sender.getServer().getWorld(args[4]);
		} else {
			sender.sendMessage("What's the world name?");
			return true;
		}
		if(w == null) {
			sender.sendMessage("What's the world name?");
			return true;
		}

		// Integer.parseInt throws NumberFormatException on non-numeric input, and nothing here
		// catches it.
		XZPair start = new XZPair(Integer.parseInt(args[0]),
				Integer.parseInt(args[1]));
		XZPair end = new XZPair(Integer.parseInt(args[2]),
				Integer.parseInt(args[3]));

		// The swaps make start hold the smaller value on each axis, e.g. x values 50 and -20 give
		// start.x = -20 and end.x = 50.
		if(start.x > end.x) {
			int temp = start.x;
			start = new XZPair(end.x, start.z);
			end = new XZPair(temp, end.z);
		}

		if(start.z > end.z) {
			int temp = start.z;
			start = new XZPair(start.x, end.z);
			end = new XZPair(end.x, temp);
		}

		sender.sendMessage("Going from " + start + " to " + end);

		// Convert to chunks
		start = new XZPair((start.x >> 4), (start.z >> 4));
		// The >> 4 shift is a floor division by 16, so block -1 maps to chunk -1 and block 15 maps
		// to chunk 0.
		end = new XZPair((end.x >> 4), (end.z >> 4));

		this.oreDestroyerThread = new NoOresThread(start, end, w, this,
				sender);
		this.oreDestroyerThread.setup();
		// The object is never started as a Thread; the scheduler calls its run() on the main
		// thread every tick, after a one-tick delay.
		getServer().getScheduler().scheduleSyncRepeatingTask(this,
				this.oreDestroyerThread, 1L, 1L);
		return true;
	}
}
