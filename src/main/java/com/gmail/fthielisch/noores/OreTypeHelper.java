/*
 * Answers whether a material is one of the ore block materials listed in OreType.
 */
package com.gmail.fthielisch.noores;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;

public class OreTypeHelper {
	private static Set<Material> oreTypes = new HashSet<Material>();
	
	static {
		for(OreType ot : OreType.values()) {
			// NOTHING contributes a null block type, so isOreType(null) returns true.
			oreTypes.add(ot.blockType);
		}
		oreTypes = Collections.unmodifiableSet(oreTypes);
	}
	
	public static boolean isOreType(Material m) {
		// Lit redstone ore is mapped to plain redstone ore so that both forms count.
		if(m == Material.GLOWING_REDSTONE_ORE) {
			m = Material.REDSTONE_ORE;
		}
		return oreTypes.contains(m);
	}
}
