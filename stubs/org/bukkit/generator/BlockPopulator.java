package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * Stand-in for the Bukkit API's BlockPopulator: run on each chunk that its world generates.
 */
public abstract class BlockPopulator {
	public abstract void populate(World world, Random random, Chunk chunk);
}
