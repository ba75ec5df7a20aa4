/*
 * Declares three public static string constants, each ending in an underscore, readable without
 * creating an instance.
 */
package com.evmevex.mindeye.mindeye_login.constant;

public class Constant {

	public static final String FJAMS_ACCOUNT_PREFIX = "FJAMS_SQ_";
	public static final String UNION_ACCOUNT_PREFIX = "UNION_PAY_";
	public static final String WEIDING_ACCOUNT_PREFIX = "DUFEI_WEIDING_";
}
