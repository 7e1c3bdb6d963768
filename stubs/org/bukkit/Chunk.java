package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.block.Block;

/**
 * Stand-in for the Bukkit API's Chunk: 16 by 256 by 16 blocks, generated as stone from y 0 to 127 with
 * about one block in fifty of it an ore, and air above.
 */
public class Chunk {
	static final List<Material> ORES = Arrays.asList(Material.COAL_ORE, Material.IRON_ORE, Material.GOLD_ORE,
			Material.REDSTONE_ORE, Material.LAPIS_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE);

	private final World world;
	private final int x, z;
	// Indexed by (x * 16 + z) * 256 + y.
	private final Material[] types = new Material[16 * 16 * 256];

	Chunk(World world, int x, int z, Random random) {
		this.world = world;
		this.x = x;
		this.z = z;
		for(int i = 0; i < types.length; i++) {
			if(i % 256 > 127) {
				types[i] = Material.AIR;
			} else if(random.nextInt(50) == 0) {
				types[i] = ORES.get(random.nextInt(ORES.size()));
			} else {
				types[i] = Material.STONE;
			}
		}
	}

	public Block getBlock(int x, int y, int z) {
		return new Block(world, types, (x * 16 + z) * 256 + y, (this.x << 4) + x, y, (this.z << 4) + z);
	}

	/**
	 * How many ore blocks the chunk holds.
	 */
	public int countOres() {
		int n = 0;
		for(Material m : types) {
			if(ORES.contains(m)) {
				n++;
			}
		}
		return n;
	}
}
