/*
 * Pre-builds one ImageTextButton per icon ID, each sized to the given width and height with
 * 2-pixel padding. getView returns that same button for its position every time, so rows are never
 * inflated or recycled, and getItem returns the position itself.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.calvato.zigbulter.mobile.component.ImageTextButton;

public class TopBarAdapter extends BaseAdapter {
	private ImageTextButton[] imgItems;

	public TopBarAdapter(Context context, int[] iconIds, int width,
			int height, int selResId) {
		imgItems = new ImageTextButton[iconIds.length];
		for (int i = 0; i < iconIds.length; i++) {
			imgItems[i] = new ImageTextButton(context);
			imgItems[i].setLayoutParams(new AbsListView.LayoutParams(width,
					height));
			imgItems[i].setPadding(2, 2, 2, 2);
			imgItems[i].setImageResource(iconIds[i]);
		}
	}

	@Override
	public int getCount() {
		return imgItems.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextButton imageText;
		// convertView is ignored in both branches; the stored button for the position is returned.
		if (convertView == null) {
			imageText = imgItems[position];
		} else {
			imageText = imgItems[position];
		}
		return imageText;
	}
}
