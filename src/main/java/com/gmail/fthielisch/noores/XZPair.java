/*
 * Holds a mutable x, z pair that prints as "(x, z)".
 */
package com.gmail.fthielisch.noores;

public class XZPair {
	public int x, z;

	public XZPair(int x, int z) {
		this.x = x;
		this.z = z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + z + ")";
	}
}
