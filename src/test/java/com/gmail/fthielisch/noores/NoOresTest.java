/*
 * Runs the plug-in on the in-process Server from org.bukkit and checks its config, its command,
 * its ore drops and its chunk populator. start writes any given config.yml, sends standard output
 * into a buffer and loads the plug-in. stop disables the plug-in and restores the output, so start
 * comes first in each test. Printed lines reach the asserts through that buffer.
 */
package com.gmail.fthielisch.noores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoOresTest {
	// Held, so that the plug-in's logger keeps the handler that a test gives it.
	private static final Logger LOG = Logger.getLogger("NoOres");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private NoOresPlugin plugin;

	/**
	 * Starts the stand-in server, writing config first where given; returns the config.yml it leaves.
	 */
	private String start(String config, String... worlds) throws Exception {
		// Server.load names the data folder after the plug-in name in plugin.yml, so this path
		// holds only while that name is NoOres.
		File file = new File(folder.getRoot(), "NoOres/config.yml");
		if(config != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes());
		}
		System.setOut(new PrintStream(out, true));
		server = new Server(worlds);
		plugin = (NoOresPlugin) server.load(folder.getRoot());
		return new String(Files.readAllBytes(file.toPath()));
	}

	private String breakStone(String held) {
		// Forced to stone, since about one generated block in fifty is an ore and the listener
		// ignores anything but stone.
		server.player.getWorld().getBlockAt(0, 10, 0).setType(Material.STONE);
		out.reset();
		server.perform("break 0 10 0 " + held);
		return out.toString().trim();
	}

	@After
	public void stop() {
		plugin.onDisable();
		System.setOut(stdout);
	}

	@Test
	public void enablingWritesEveryDefault() throws Exception {
		String config = start(null, "world");
		assertTrue(config.contains("worldname: world\n"));
		for(OreType t : OreType.values) {
			assertTrue(config.contains(t.name() + "_RARITY: " + t.defaultRarity + "\n"));
		}
	}

	@Test
	public void commandTurnsOresInTheRangeToStone() throws Exception {
		start(null, "world");
		server.perform("/noores -32 -32 31 31");
		World w = server.getWorld("world");
		for(int x = -2; x <= 2; x++) {
			for(int z = -2; z <= 2; z++) {
				// Blocks -32 to 31 span chunks -2 to 1 (-32 >> 4 is -2, 31 >> 4 is 1), so of the
				// spawn chunks only those at x or z of 2 keep ores.
				assertEquals(x == 2 || z == 2, w.getChunkAt(x, z).countOres() > 0);
			}
		}
		assertTrue(out.toString().contains("[Steve] Going from (-32, -32) to (31, 31)\n"));
		assertTrue(out.toString().contains("[Steve] 100.0% complete...\n"));
		// A finished walk lets the next one start.
		server.perform("/noores 0 0 15 15");
		// perform ticks until the scheduler is empty, so the first walk had finished and this one
		// runs to the end.
		assertTrue(out.toString().endsWith("Complete!\n"));
	}

	@Test
	public void commandRefusals() throws Exception {
		start(null, "world");
		final List<String> told = new ArrayList<String>();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				told.add(message);
			}

			public Server getServer() {
				return server;
			}
		};
		String[] range = { "0", "0", "15", "15" };
		plugin.onCommand(console, null, "noores", range);
		assertEquals(Arrays.asList("You can only use this command as a player"), told);
		server.perform("/noores 1 2 3");
		server.perform("/noores 1 2 3 4 world 6");
		server.perform("/noores 1 2 3 4 nowhere");
		// Three numbers draw the coordinates question; six words and an unknown world both draw
		// the world-name question.
		assertTrue(out.toString().endsWith("coordinates?\n[Steve] What's the world name?\n[Steve] What's the world name?\n"));
		// Not ticked in between, so the first walk is still going.
		plugin.onCommand(server.player, null, "noores", range);
		plugin.onCommand(server.player, null, "noores", range);
		assertTrue(out.toString().endsWith("[Steve] Already destroying...\n"));
	}

	@Test
	public void rarityBoundsAreCumulativeAndClamped() throws Exception {
		LOG.addHandler(new StreamHandler(out, new SimpleFormatter()));
		// Bounds add up in order: NOTHING gives 5 and COAL gives 5 + 3 = 8; the EMERALD value
		// pushes the sum past Integer.MAX_VALUE, where the total is held.
		start("NOTHING_RARITY: 5\nCOAL_RARITY: 3\nEMERALD_RARITY: 2147483647\n", "world");
		assertEquals(5, (int) plugin.settings.rarity.get(OreType.NOTHING));
		assertEquals(8, (int) plugin.settings.rarity.get(OreType.COAL));
		assertEquals(8 + OreType.IRON.defaultRarity, (int) plugin.settings.rarity.get(OreType.IRON));
		assertEquals(Integer.MAX_VALUE, plugin.settings.totalRarity);
		// StreamHandler buffers its output, so it is flushed before the buffer is searched.
		LOG.getHandlers()[0].flush();
		assertTrue(out.toString().contains("SEVERE: Total rarity is greater than 2.1b! Unable to function properly."));
	}

	@Test
	public void pickaxeOnStoneDropsTheRolledOre() throws Exception {
		// Every bound before LAPIS is 0 and LAPIS is 1, so a roll of 0 from nextInt(1) lands on
		// LAPIS.
		String lapisOnly = "";
		for(OreType t : OreType.values) {
			lapisOnly += t.name() + "_RARITY: " + (t == OreType.LAPIS ? 1 : 0) + "\n";
		}
		start(lapisOnly, "world");
		// An iron pickaxe gives 4 to 8 ink sacks with data 4, and 50 exp, the ore's stored exp
		// divided by 100.
		assertTrue(breakStone("IRON_PICKAXE").matches("Broke STONE, dropped \\[[4-8] INK_SACK:4\\], 50 exp"));
		assertEquals("Broke STONE, dropped [], 0 exp", breakStone(""));
		plugin.onDisable();
		start(lapisOnly, "other", "world");
		assertEquals("Broke STONE, dropped [], 0 exp", breakStone("IRON_PICKAXE"));
	}

	@Test
	public void newChunksOfTheConfiguredWorldLoseTheirOres() throws Exception {
		start(null, "world", "other");
		// Chunk 25,25 is not among the spawn chunks, so it is generated here and the populators
		// run on it.
		assertEquals(0, server.getWorld("world").getChunkAt(25, 25).countOres());
		assertTrue(server.getWorld("other").getChunkAt(25, 25).countOres() > 0);
	}
}
