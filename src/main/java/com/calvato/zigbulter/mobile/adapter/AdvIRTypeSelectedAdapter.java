/*
 * Feeds an adapter view with five infrared device categories, each row pairing an icon from
 * iconIds with a title from titles at the same position. The row count comes from iconIds, so
 * titles must be at least as long. The constructor keeps the context as activity only when it is
 * one of the two IR screens; otherwise activity stays null. The selected index is only stored and
 * returned and does not change how rows are drawn.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRBrandStyleListActivity;
import com.calvato.zigbulter.mobile.advance.ir.IrDeviceShare;

public class AdvIRTypeSelectedAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	AdvBaseActivity activity = null;
	/**
	 * Starts at 0, the first category, until setSelected changes it.
	 */
	private int selected = 0;

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public AdvIRTypeSelectedAdapter(Context context) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (context instanceof IRBrandStyleListActivity) {
			activity = (IRBrandStyleListActivity) context;
		} else if (context instanceof IrDeviceShare) {
			activity = (IrDeviceShare) context;
		}
	}

	/**
	 * Kept in the same category order as titles and iconIds, so one index picks the same category
	 * in all three arrays.
	 */
	public static int[] iconIdsw = { R.drawable.adv_ir_tv_w,
			R.drawable.adv_ir_tvbox_w, R.drawable.adv_ir_ac_w,
			R.drawable.adv_ir_dvd_w, R.drawable.adv_ir_tyy_w };
	public static int[] titles = { R.string.adv_ir_tv, R.string.adv_ir_tvbox,
			R.string.adv_ir_ac, R.string.adv_ir_dvd, R.string.adv_ir_tyy };
	private int[] iconIds = { R.drawable.ir_tv, 
			R.drawable.ir_box, 
			R.drawable.ir_ac,
			R.drawable.ir_dvd, 
			R.drawable.ir_ty };

	public int getCount() {

		return this.iconIds.length;
	}

	/**
	 * No item object exists, so callers must map a position to a category through titles or
	 * iconIds themselves.
	 */
	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {

		return position;
	}

	/**
	 * A position above 4 would run past both arrays and throw ArrayIndexOutOfBoundsException.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.adv_ir_objectselecte_item2, null);
		}
		ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
		TextView tvTip = (TextView) convertView.findViewById(R.id.tvTip);

		ivIcon.setImageResource(this.iconIds[position]);
		tvTip.setText(titles[position]);
		return convertView;
	}

}
