package com.evmevex.mindeye.mindeye_InterceptPicture.utils;

import java.util.Random;

public class StringUtils {

	private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * A string of the given length made of random lower-case letters and digits.
	 */
	public static String getRandomString(int length) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
