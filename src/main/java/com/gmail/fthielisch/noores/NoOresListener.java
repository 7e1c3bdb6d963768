package com.gmail.fthielisch.noores;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class NoOresListener implements Listener {
	private NoOresPlugin plugin;

	public NoOresListener(NoOresPlugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Player p = event.getPlayer();
		Block b = event.getBlock();
		PickaxeType pick = PickaxeType.fromWeapon(p.getItemInHand().getType());
		// Only stone mined with a pickaxe, by a player who is not bypassed, can drop ores.
		if(b.getType() != Material.STONE || pick == null || pick == PickaxeType.FIST || plugin.isBypassed(p)) {
			return;
		}

		int roll = plugin.rand.nextInt(plugin.settings.totalRarity) + plugin.getLuckModification(p);
		// The first ore whose cumulative bound is above the roll is found; NOTHING drops AIR.
		for(OreType t : OreType.values) {
			if(plugin.settings.rarity.get(t) > roll) {
				if(t.dropType != Material.AIR) {
					b.getWorld().dropItemNaturally(b.getLocation(),
							new ItemStack(t.dropType, t.getDrops(plugin.rand), t.hasData() ? t.getData() : 0));
					// exp is kept scaled by 100.
					event.setExpToDrop(t.exp / 100);
				}
				return;
			}
		}
	}
}
