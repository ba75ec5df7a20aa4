package com.calvato.zigbulter.mobile.utils;

import com.calvato.zigbulter.mobile.model.SortModel;

import java.util.Comparator;

/**
 * Orders list rows by their sort letter, A to Z, with "#" (not a letter) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		if (o1.getSortLetters().equals("#") && !o2.getSortLetters().equals("#")) {
			return 1;
		} else if (!o1.getSortLetters().equals("#") && o2.getSortLetters().equals("#")) {
			return -1;
		}
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
