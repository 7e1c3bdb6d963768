package com.gmail.fthielisch.noores;

import java.util.Random;

/**
 * Used to determine how many items to drop for an OreType. This is a helper interface.
 *
 */
public interface DropCounter {
	/**
	 * Returns how many items one broken ore yields; rand may vary the count.
	 */
	int getCount(Random rand);
}
