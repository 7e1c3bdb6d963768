package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's World: a chunk is generated the first time anything reaches it, and
 * then the world's populators run on it.
 */
public class World {
	private final String name;
	private final List<BlockPopulator> populators = new ArrayList<BlockPopulator>();
	final Map<String, Chunk> chunks = new LinkedHashMap<String, Chunk>();
	// What was dropped since the server last printed it.
	final List<ItemStack> dropped = new ArrayList<ItemStack>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<BlockPopulator> getPopulators() {
		return populators;
	}

	public Chunk getChunkAt(int x, int z) {
		Chunk c = chunks.get(x + "," + z);
		if(c == null) {
			Random random = new Random(((long) x << 32) + z);
			c = new Chunk(this, x, z, random);
			chunks.put(x + "," + z, c);
			for(BlockPopulator p : populators) {
				p.populate(this, random, c);
			}
		}
		return c;
	}

	public Chunk getChunkAt(Location l) {
		return getChunkAt((int) Math.floor(l.x) >> 4, (int) Math.floor(l.z) >> 4);
	}

	public Block getBlockAt(int x, int y, int z) {
		return getChunkAt(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
	}

	public void dropItemNaturally(Location l, ItemStack item) {
		dropped.add(item);
	}
}
