/*
 * Unlike Bukkit's event, this one cannot be cancelled.
 */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's BlockBreakEvent.
 */
public class BlockBreakEvent {
	private final Block block;
	private final Player player;
	private int expToDrop;

	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public int getExpToDrop() {
		return expToDrop;
	}

	public void setExpToDrop(int exp) {
		this.expToDrop = exp;
	}
}
