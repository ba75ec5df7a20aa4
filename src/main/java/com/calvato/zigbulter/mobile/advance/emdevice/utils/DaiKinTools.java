package com.calvato.zigbulter.mobile.advance.emdevice.utils;

/**
 * Hex helpers for the Daikin adapter's raw commands (upper-case hex, fixed widths).
 */
public class DaiKinTools {

	/** Each hex digit as four bits: "A1" gives "10100001". */
	public static String hexString2binaryString(String hexString) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < hexString.length(); i++) {
			String bin = Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
			sb.append("0000".substring(bin.length())).append(bin);
		}
		return sb.toString();
	}

	/** Two hex digits: 10 gives "0A". */
	public static String intTohexString(int value) {
		return String.format("%02X", value & 0xFF);
	}

	/** Four hex digits: 300 gives "012C". */
	public static String intTo4hexString(int value) {
		return String.format("%04X", value & 0xFFFF);
	}
}
