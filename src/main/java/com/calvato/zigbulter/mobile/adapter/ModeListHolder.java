/*
 * Public view-holder fields for one mode row, filled and read by ModeAdapter.getView and stored as
 * the row's tag.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ModeListHolder {
	public ImageView ivSelect;
	public ImageView ivLogo;
	public TextView tvTitle;
	public TextView tvDetails;
	public LinearLayout lyDetails;
	public boolean expand;
	public ImageView ivArraw;
	public int postion;
	public int modeId;
}
