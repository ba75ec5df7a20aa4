package com.fos.sdk;

/**
 * Stand-in for the Foscam camera SDK's StrData (a string out-parameter holder), which is not
 * served by any registry. The callers only create one.
 */
public class StrData {
	public String str;
}
