/*
 * An entry point whose main method does nothing.
 */
package com.gmail.fthielisch.noores;

public class Test {
	public static void main(String[] args) {
	}
}
