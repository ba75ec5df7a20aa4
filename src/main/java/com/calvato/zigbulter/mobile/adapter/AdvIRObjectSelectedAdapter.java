/*
 * Fills the picker of infrared target types shown in an IRActivity popup, one row per entry of
 * iconIds with the label at the same index of titles. The row at index selected is highlighted.
 * Tapping a row does several things: it copies the matching white icon and title into IRActivity's
 * static views, clears its advance flag, resets the more-button text, and reports the index
 * through changeIRObject. It then records the new selection and dismisses the popup.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;

public class AdvIRObjectSelectedAdapter extends BaseAdapter {

	/**
	 * Parallel to titles and iconIds by index. These variants go into the activity's header when a
	 * row is picked.
	 */
	public static int[] iconIdsw = {
			R.drawable.adv_ir_tv_w,
			R.drawable.adv_ir_tvbox_w,
			R.drawable.adv_ir_ac_w,
			R.drawable.adv_ir_dvd_w,
			R.drawable.adv_ir_tyy_w,
			R.drawable.transparent_input_icon
	};

	public static int[] titles = {
			R.string.adv_ir_tv,
			R.string.adv_ir_tvbox,
			R.string.adv_ir_ac,
			R.string.adv_ir_dvd,
			R.string.adv_ir_tyy,
			R.string.adv_ir_custom
	};

	IRActivity activity = null;

	/**
	 * Index of the highlighted row, starting at the first entry. setSelected does not redraw the
	 * list by itself.
	 */
	private int selected = 0;

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	private int[] iconIds = { R.drawable.adv_ir_tv,
			R.drawable.adv_ir_tvbox, R.drawable.adv_ir_ac,
			R.drawable.adv_ir_dvd, R.drawable.adv_ir_tyy,
			R.drawable.adv_ir_ad };

	private LayoutInflater inflater;

	/**
	 * The context is cast to IRActivity, so this adapter can only be built from that activity.
	 */
	public AdvIRObjectSelectedAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		activity = (IRActivity) context;
	}

	public int getCount() {
		return iconIds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.adv_ir_objectselecte_item, null);
		}
		ImageView ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
		TextView tvTip = (TextView) convertView.findViewById(R.id.tvTip);
		LinearLayout lyItem = (LinearLayout) convertView
				.findViewById(R.id.lLayitem);
		// Both branches set a color, so a recycled row never keeps the highlight of its previous
		// position.
		if (selected == position)
			lyItem.setBackgroundColor(activity.getResources().getColor(R.color.advance_list_down));
		else
			lyItem.setBackgroundColor(Color.TRANSPARENT);
		ivIcon.setImageResource(iconIds[position]);
		tvTip.setText(titles[position]);
		// The row's position is stored on the view. The click reads it back, so a recycled row
		// acts for its current position.
		convertView.setTag(position);
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				int pos = Integer.parseInt(v.getTag().toString());

				IRActivity.ivType.setImageResource(iconIdsw[pos]);
				IRActivity.tvName.setText(titles[pos]);
				IRActivity.isAdvance = false;// close advance view
				IRActivity.btnMore.setText(R.string.adv_ir_more);
				activity.changeIRObject(pos);
				selected = pos;
				activity.popWin.dismiss();

			}
		});
		return convertView;
	}
}
