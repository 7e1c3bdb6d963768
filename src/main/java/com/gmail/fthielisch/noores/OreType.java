package com.gmail.fthielisch.noores;

import java.util.Random;

import org.bukkit.Material;

/**
 * Describes a type of ore.
 *
 */
public enum OreType {
	/**
	 * Arguments: block, drop, optional data, default rarity weight, experience. Settings sum
	 * weights in this order, so reordering changes the ranges.
	 */
	NOTHING(null, Material.AIR, 1945843, 0), COAL(Material.COAL_ORE,
			Material.COAL, 107076, 1), IRON(Material.IRON_ORE,
					Material.IRON_ORE, 59568, 2), REDSTONE(Material.REDSTONE_ORE,
							Material.REDSTONE, 18214, 3, new DropCounter() {
		@Override
		public int getCount(Random r) {
			return 4 + r.nextInt(2);
		}
	}), GOLD(Material.GOLD_ORE, Material.GOLD_ORE, 6013, 25), LAPIS(
			Material.LAPIS_ORE, Material.INK_SACK, 4, 2489, 50,
			new DropCounter() {
				@Override
				public int getCount(Random r) {
					return 4 + r.nextInt(5);
				}
			}), DIAMOND(Material.DIAMOND_ORE, Material.DIAMOND, 2317, 50), EMERALD(
					Material.EMERALD_ORE, Material.EMERALD, 100, 1150);

	/**
	 * Cached so callers avoid the fresh array values() builds each call.
	 */
	public static final OreType[] values = values();

	final Material blockType, dropType;
	final int defaultRarity;
	final int exp;
	final short dataType;

	final DropCounter dropCount;

	/**
	 * Defaults to exactly one drop per ore.
	 */
	OreType(Material block, Material dropId, int defChance, int exp) {
		this(block, dropId, defChance, exp, new DropCounter() {
			@Override
			public int getCount(Random r) {
				return 1;
			}
		});
	}

	OreType(Material block, Material dropId, int defChance, int exp,
			DropCounter dropCount) {
		// -1 marks no data; hasData and getData test for it.
		this(block, dropId, -1, defChance, exp, dropCount);
	}

	OreType(Material block, Material dropId, int data, int defChance,
			int exp, DropCounter dropCount) {
		this.blockType = block;
		this.dropType = dropId;
		this.defaultRarity = defChance;
		this.dropCount = dropCount;
		this.dataType = (short) data;
		// Stored scaled by 100, so 25 becomes 2500.
		this.exp = exp * 100;
	}

	/**
	 * Get the minecraft material type for this ore.
	 */
	public Material getMaterial() {
		return blockType;
	}

	/**
	 * Find how many drops to give for this ore type.
	 */
	public int getDrops(Random r) {
		return dropCount.getCount(r);
	}

	/**
	 * Some ores have data associated.
	 */
	public boolean hasData() {
		return dataType != -1;
	}

	/**
	 * Some ores have data. Use {@link #hasData()} to check when this is valid.
	 */
	public short getData() {
		if(dataType == -1) {
			throw new UnsupportedOperationException("This ore has no data!");
		}
		return dataType;
	}
}
