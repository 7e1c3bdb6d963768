/*
 * Sweeps a rectangle of chunks one z-column at a time, teleporting the player to each chunk's
 * centre and replacing its ores with stone. setup() must run before scheduling, because it
 * initialises the position, the total and the teleport location. Each run() call keeps processing
 * chunks while a 1-in-20 roll fails, so on average about 20 chunks are handled per tick.
 * Completion, low memory and an offline player all end the sweep the same way: every plugin task
 * is cancelled and plugin.oreDestroyerThread is cleared.
 */
package com.gmail.fthielisch.noores;

import java.io.PrintStream;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoOresThread extends Thread {
	private XZPair chunkStart, chunkEnd;
	private World w;
	private final Player player;
	private NoOresPlugin plugin;
	private boolean canceled = false;

	private Random r = new Random();

	private int i = 0;
	private int total;
	private int lastSent = 0;

	private PrintStream out = System.out;

	private Location temp;

	private int x, z;

	public NoOresThread(XZPair chunkStart, XZPair chunkEnd, World w,
			NoOresPlugin plugin, CommandSender sender) {
		this.chunkEnd = chunkEnd;
		this.chunkStart = chunkStart;
		this.w = w;
		// The cast relies on the command handler having already checked that the sender is a
		// Player.
		this.player = (Player) sender;
		this.plugin = plugin;
	}

	public void nextChunk() {
		if(canceled) {
			return;
		}

		if(isInterrupted()) {
			return;
		}

		if(!memoryOK()) {
			out.println("Memory running low... giving up");
			this.plugin.getServer().getScheduler().cancelTasks(this.plugin);
			this.plugin.oreDestroyerThread = null;
			return;
		}

		if(player != null && player.isOnline()) {
			// Teleport to each chunk
			temp.setX((x << 4) + 8);
			temp.setZ((z << 4) + 8);

			player.teleport(temp);
			OreDestroyerPopulator.destroy(w.getChunkAt(temp));

			// Progress is counted in thousandths, so percent is in tenths of a percent, e.g. with
			// total 400, three chunks give i = 3000 and percent = 7, printed as "0.7%".
			i += 1000;
			final int percent = i / total;
			if(percent != lastSent) {
				final String msg = (percent / 10) + "." + (percent % 10)
						+ "% complete...";
				out.println(msg);
				player.sendMessage(msg);
				lastSent = percent;
			}

			final int JUMP = 1;
			z += JUMP;
			if(z > chunkEnd.z) {
				z = chunkStart.z;
				final String msg = "x = " + x + " complete (" + (x << 4) + ")";
				out.println(msg);
				player.sendMessage(msg);
				x += JUMP;
				if(x > chunkEnd.x) {
					// Cleanup
					canceled = true;
					out.println("Complete!");
					this.plugin.getServer().getScheduler()
							.cancelTasks(this.plugin);
					this.plugin.oreDestroyerThread = null;
					return;
				}
			}

			// Recursing here continues within the same tick; a roll of 0 ends this tick's batch.
			if(r.nextInt(20) != 0) {
				nextChunk();
			}
		} else {
			out.println("Player not found... giving up");
			this.plugin.getServer().getScheduler().cancelTasks(this.plugin);
			this.plugin.oreDestroyerThread = null;
			return;
		}
	}

	public void setup() {
		i = 0;
		lastSent = 0;
		// Both corners are inclusive, e.g. chunks 0..2 on x and 0..4 on z give 3 × 5 = 15.
		total = (chunkEnd.x - chunkStart.x + 1)
				* (chunkEnd.z - chunkStart.z + 1);
		out = System.out;

		temp = new Location(w, 0, 128, 0);

		x = chunkStart.x;
		z = chunkStart.z;

		out.println("Setup complete: " + total + " chunks from "
				+ chunkStart + " to " + chunkEnd);
	}

	@Override
	public void run() {
		nextChunk();
	}

	/**
	 * Checks if we have at least 500mb of java memory available.
	 */
	public boolean memoryOK() {
		Runtime rt = Runtime.getRuntime();
		// Maximum heap minus the heap already in use gives the memory still obtainable, converted
		// to MiB.
		long remaining = (rt.maxMemory() - rt.totalMemory() + rt.freeMemory()) / (1024 * 1024);

		if(remaining < 500) {
			return false;
		}
		return true;
	}
}
