package com.calvato.zigbulter.mobile.utils;

/**
 * Masks the stored user passwords. The conversion is its own inverse: UserInfoUtils applies it
 * both when saving and when reading a password.
 */
public class MD5Util {

	public static String convertMD5(String inStr) {
		char[] a = inStr.toCharArray();
		for (int i = 0; i < a.length; i++) {
			a[i] = (char) (a[i] ^ 't');
		}
		return new String(a);
	}
}
