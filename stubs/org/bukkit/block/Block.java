/*
 * Bukkit's Block is an interface; this one writes into the chunk's array.
 */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in for the Bukkit API's Block: one place in a chunk's materials.
 */
public class Block {
	private final World world;
	private final Material[] types;
	private final int index, x, y, z;

	public Block(World world, Material[] types, int index, int x, int y, int z) {
		this.world = world;
		this.types = types;
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return types[index];
	}

	public void setType(Material type) {
		types[index] = type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
