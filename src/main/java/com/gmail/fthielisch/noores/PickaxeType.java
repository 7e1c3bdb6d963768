/*
 * Maps a held item material to a pickaxe tier, with FIST as the empty-hand tier.
 */
package com.gmail.fthielisch.noores;

import org.bukkit.Material;

public enum PickaxeType {
	FIST(null), WOOD(Material.WOOD_PICKAXE), STONE(Material.STONE_PICKAXE), IRON(
			Material.IRON_PICKAXE), GOLD(Material.GOLD_PICKAXE), DIAMOND(
					Material.DIAMOND_PICKAXE);

	private final Material itemId;

	PickaxeType(Material base) {
		this.itemId = base;
	}

	/**
	 * FIST matches a null material, and any material that is not a pickaxe returns null.
	 */
	public static PickaxeType fromWeapon(Material weapon) {
		for(PickaxeType t : PickaxeType.values()) {
			if(t.itemId == weapon) {
				return t;
			}
		}
		return null;
	}
}
