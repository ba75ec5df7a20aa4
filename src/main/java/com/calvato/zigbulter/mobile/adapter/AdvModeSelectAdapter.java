/*
 * Shows a multi-select list of modes in which each row has the mode name and an ImageView used as
 * a checkbox. Checked state lives in checkBoxesStatus, a list that runs parallel to modes and is
 * filled with one false per mode in the constructor. It therefore matches only the modes list as
 * it was at construction, and a mode added later would make getView read past the status list. A
 * tap flips the state, swaps the drawable and notifies the list. getSelectMode then collects the
 * modes whose flags are true.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class AdvModeSelectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<Mode> modes;
	private List<Boolean> checkBoxesStatus;

	public AdvModeSelectAdapter(Context context, ArrayList<Mode> modes) {
		this.modes = modes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		checkBoxesStatus = new ArrayList<Boolean>(modes.size());
		for (int i = 0; i < modes.size(); i++) {
			checkBoxesStatus.add(false);
		}

	}

	@Override
	public int getCount() {
		return modes.size();
	}

	@Override
	public Object getItem(int position) {
		return modes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Mode mode;
		mode = modes.get(position);
		ModeStruct modeStruct = mode.getMode();

		if (view == null) {
			view = inflater.inflate(R.layout.mutilselect_item, null);
		}
		// 设置CheckBox表示
		Boolean checkBoxstatus = checkBoxesStatus.get(position);
		ImageView ivCheckBox = (ImageView) view.findViewById(R.id.ivCheck);
		// The tag is rewritten on every bind, so a recycled checkbox reports the row it currently
		// shows rather than the one it was first inflated for.
		ivCheckBox.setTag(position);
		if (checkBoxstatus)
			ivCheckBox.setBackgroundResource(R.drawable.ias_cie_setting_check);
		else
			ivCheckBox
					.setBackgroundResource(R.drawable.ias_cie_setting_not_check);

		// 设置监听事件
		ivCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ImageView imageview = (ImageView) v;
				int pos = Integer.parseInt(v.getTag().toString());
				Boolean isCheck = checkBoxesStatus.get(pos);

				if (isCheck) {
					checkBoxesStatus.set(pos, false);
					imageview
							.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
				} else {
					checkBoxesStatus.set(pos, true);
					imageview
							.setBackgroundResource(R.drawable.ias_cie_setting_check);
				}

				// The drawable has already been swapped directly, and this call redraws every
				// visible row from checkBoxesStatus so they stay consistent.
				notifyDataSetChanged();
			}
		});

		TextView tv = (TextView) view.findViewById(R.id.text);
		tv.setText(modeStruct.getMode_name());

		return view;
	}

	/**
	 * Returns the live list, so changes made by a caller alter what the rows show on the next
	 * redraw.
	 */
	public List<Boolean> getCheckBoxesStatus() {
		return checkBoxesStatus;
	}

	/**
	 * Keeps list order. For example, flags [true, false, true] return modes 0 and 2.
	 */
	public ArrayList<Mode> getSelectMode() {
		ArrayList<Mode> datas = new ArrayList<Mode>();

		for (int i = 0; i < checkBoxesStatus.size(); i++) {
			if (checkBoxesStatus.get(i))
				datas.add(modes.get(i));
		}
		return datas;
	}
}
