/*
 * Loads the target world name and each ore's rarity from the plugin config, writing defaults back
 * when keys are missing. Each rarity map entry holds a cumulative upper bound: the ore's own
 * rarity plus those of every ore before it in enum order.
 */
package com.gmail.fthielisch.noores;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class NoOresSettings {
	public String worldName;
	public Map<OreType, Integer> rarity = new EnumMap<OreType, Integer>(OreType.class);
	public int totalRarity;
	
	public NoOresSettings(Plugin plugin) {
		
		if(plugin.getConfig().contains("worldname")) {
			this.worldName = plugin.getConfig().getString("worldname");
		} else {
			this.worldName = "world";
			plugin.getConfig().set("worldname", this.worldName);
			plugin.saveConfig();
		}

		long totalRarity = 0;
		boolean saveConfig = false;
		for(OreType t : OreType.values()) {
			String key =  t.name() + "_RARITY";
			if(!plugin.getConfig().contains(key)) {
				saveConfig = true;
				plugin.getConfig().set(key, t.defaultRarity);
			}

			int rarity = plugin.getConfig().getInt(key, t.defaultRarity);
			// For example, NOTHING with 1945843 is stored as 1945843, and COAL with 107076 is then
			// stored as 2052919.
			this.rarity.put(t, (int) (rarity + totalRarity));
			totalRarity += rarity;
		}

		// The running sum is kept in a long so an overflow past int range can be detected before
		// it is clamped.
		if(totalRarity > Integer.MAX_VALUE) {
			plugin.getLogger().severe("Total rarity is greater than 2.1b! Unable to function properly.");
			totalRarity = Integer.MAX_VALUE;
		}
		
		this.totalRarity = (int) totalRarity;
		
		if(saveConfig) {
			plugin.saveConfig();
		}
	}

}
