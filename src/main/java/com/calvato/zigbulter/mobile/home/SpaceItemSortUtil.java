/*
 * Reorders a list of space items by column span, in place. sort groups spans 4, then 2, then 1.
 * sort1 packs rows four columns wide: a recursive walk takes from getItemsLECol the first item
 * that fits the row's remaining space without leaving a gap the rest cannot fill. It appends that
 * item to a result list, which then replaces the input's contents.
 */
package com.calvato.zigbulter.mobile.home;

import com.calvato.zigbulter.mobile.home.model.SpaceItem;

import java.util.ArrayList;
import java.util.List;

public class SpaceItemSortUtil {

	static int MAX_COL = 4;

	/**
	 * Column counter shared by reference across the recursive calls.
	 */
	public class Int {
		public int index = 0;

	}


	public static void sort(List<SpaceItem> items) {
		ArrayList<SpaceItem> array4X1 = new ArrayList<SpaceItem>();
		ArrayList<SpaceItem> array2X1 = new ArrayList<SpaceItem>();
		ArrayList<SpaceItem> array1X1 = new ArrayList<SpaceItem>();
		for (SpaceItem item : items) {
			if (item.getColumnSpan() == 4) {
				array4X1.add(item);
			} else if (item.getColumnSpan() == 2) {
				array2X1.add(item);
			} else if (item.getColumnSpan() == 1) {
				array1X1.add(item);
			}
		}
		// The list is refilled as groups 4, 2, 1, each in its original relative order; items of
		// other spans are not re-added.
		items.clear();
		items.addAll(items.size(), array4X1);
		items.addAll(items.size(), array2X1);
		items.addAll(items.size(), array1X1);
	}

	public static void sort1(List<SpaceItem> items) {
		Int col = new SpaceItemSortUtil().new Int();
		col.index = 0;
		List<SpaceItem> resultItems = new ArrayList<SpaceItem>();
		sort1Internal(resultItems, items, col);
		items.clear();
		items.addAll(resultItems);
	}

	/**
	 * Example, spans [1, 4, 2, 1]: take the 1 (3 left, fillable by 2 + 1), then the 2, then the
	 * last 1, which closes the row at 4. The counter resets and the 4 fills the next row, giving
	 * [1, 2, 1, 4].
	 */
	public static void sort1Internal(List<SpaceItem> resultItems,
			List<SpaceItem> items, Int col) {
		if (col.index < MAX_COL) {
			SpaceItem tmpItem = getItemsLECol(items, MAX_COL - col.index);
			if (tmpItem != null) {
				resultItems.add(tmpItem);
				col.index += tmpItem.getColumnSpan();
				sort1Internal(resultItems, items, col);
			} else {
				// Nothing fits the rest of this row but items remain, so a new row starts at
				// column 0.
				if (items.size() > 0) {
					col.index = 0;
					sort1Internal(resultItems, items, col);
				}
			}
		} else {
			col.index = 0;
			sort1Internal(resultItems, items, col);
		}
	}

	public static SpaceItem getItemsLECol(List<SpaceItem> items, int col) {
		SpaceItem item = null;
		int count1 = 0;
		int count2 = 0;
		int count4 = 0;

		for (int j = 0; j < items.size(); j++) {
			if (items.get(j).getColumnSpan() == 1) {
				count1++;
			}
			if (items.get(j).getColumnSpan() == 2) {
				count2++;
			}
			if (items.get(j).getColumnSpan() == 4) {
				count4++;
			}
		}

		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getColumnSpan() > col) {
				continue;
			}
			SpaceItem tmpItem = items.get(i);
			int left = col - items.get(i).getColumnSpan();
			int count01 = count1;
			int count02 = count2;
			int count04 = count4;
			if (items.get(i).getColumnSpan() == 2) {
				count02 -= 1;
			}
			if (items.get(i).getColumnSpan() == 1) {
				count01 -= 1;
			}
			if (items.get(i).getColumnSpan() == 4) {
				count04 -= 1;
			}
			// The counts here exclude the candidate. Accept it if every remaining 1- and 2-wide
			// item fits the leftover and no 4-wide one remains. Otherwise the leftover must be
			// exactly fillable: 0, one 1, a 2 or two 1s, or 2 + 1 or three 1s.
			if (left >= 2 * count02 + count01 && count04 == 0) {
				item = tmpItem;
				break;
			}
			else if (left == 0) {
				item = tmpItem;
				break;
			}
			else if (left == 1) {
				if (count01 > 0) {
					item = tmpItem;
					break;
				}
			}
			else if (left == 2) {
				if (count02 > 0) {
					item = tmpItem;
					break;
				} else if (count01 >= 2) {
					item = tmpItem;
					break;
				}
			}
			else if (left == 3) {
				if (count02 > 0 && count01 > 0) {
					item = tmpItem;
					break;
				} else if (count01 >= 3) {
					item = tmpItem;
					break;
				}
			}
			else {
				item = null;
			}

		}
		if (item != null) {
			items.remove(item);
		}
		return item;
	}

	public static void sort2(List<SpaceItem> items) {
		Int col = new SpaceItemSortUtil().new Int();
		col.index = 0;
		List<SpaceItem> resultItems = new ArrayList<SpaceItem>();
		sort2Internal(resultItems, items, col);
		items.clear();
		items.addAll(resultItems);
	}

	private static void sort2Internal(List<SpaceItem> resultItems,
			List<SpaceItem> items, Int col) {

	}

}
