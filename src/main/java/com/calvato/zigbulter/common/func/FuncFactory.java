/*
 * Hands out one shared Func instance through a static getter.
 */
package com.calvato.zigbulter.common.func;

/**
 * Description：Function factory class
 * */
public class FuncFactory {
	
	private static Func func;
	
	public static Func getFunc() {
		return func;
	}

}
