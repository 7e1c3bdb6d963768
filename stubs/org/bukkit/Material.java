package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material: only the blocks and items that the plug-in and the stand-in
 * server name.
 */
public enum Material {
	AIR, STONE, COAL_ORE, COAL, IRON_ORE, GOLD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, REDSTONE, LAPIS_ORE,
	INK_SACK, DIAMOND_ORE, DIAMOND, EMERALD_ORE, EMERALD,
	WOOD_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLD_PICKAXE, DIAMOND_PICKAXE
}
