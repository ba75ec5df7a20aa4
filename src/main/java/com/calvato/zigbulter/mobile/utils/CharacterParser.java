package com.calvato.zigbulter.mobile.utils;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (no tones, no spaces), for sorting and filtering brand lists by
 * letter. Other characters are kept.
 */
public class CharacterParser {

	private static CharacterParser instance;

	private Transliterator transliterator;

	private CharacterParser() {
		transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
	}

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	public String getSelling(String chs) {
		if (chs == null) {
			return "";
		}
		return transliterator.transliterate(chs).replace(" ", "");
	}
}
