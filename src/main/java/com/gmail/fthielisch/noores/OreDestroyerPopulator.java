/*
 * Replaces with stone every block whose type is one of the OreType block materials. The same scan
 * serves newly generated chunks, via populate, and the command-driven sweep, via destroy.
 */
package com.gmail.fthielisch.noores;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class OreDestroyerPopulator extends BlockPopulator {
	private static Set<Material> blocksToDestroy = new HashSet<Material>();
	private static final Material replace = Material.STONE;

	static {
		for (OreType t: OreType.values()) {
			// The AIR check excludes NOTHING, whose block material is null.
			if (t.dropType != Material.AIR && t.getMaterial() != null) {
				blocksToDestroy.add(t.getMaterial());
			}
		}
	}

	public static void destroy(Chunk source) {
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				// Only heights 0 through 139 are scanned, so ore above that is left in place.
				for (int y = 0; y < 140; y++) {
					final Block at = source.getBlock(x, y, z);
					if (blocksToDestroy.contains(at.getType())) {
						at.setType(replace);
					}
				}
			}
		}
	}

	@Override
	public void populate(World world, Random random, Chunk chunk) {
		destroy(chunk);
	}
}
