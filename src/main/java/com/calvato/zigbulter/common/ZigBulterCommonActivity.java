/*
 * Entry point that only prints "hello" to standard output, then returns.
 */
package com.calvato.zigbulter.common;

public class ZigBulterCommonActivity {

	public static void main(String[] args) {
		System.out.println("hello");
	}
}
