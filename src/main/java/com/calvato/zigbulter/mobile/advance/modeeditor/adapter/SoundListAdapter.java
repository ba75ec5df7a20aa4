package com.calvato.zigbulter.mobile.advance.modeeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;

import java.util.ArrayList;

/**
 * Sound names of SoundListDialog. The row whose warn mode equals the one set by setWarnModel is
 * highlighted; row taps are handled by the dialog's list.
 */
public class SoundListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<SoundModel> sounds = new ArrayList<SoundModel>();
	private String warnModel;

	public SoundListAdapter(Context context, ArrayList<SoundModel> sounds) {
		this.context = context;
		this.sounds = sounds;
	}

	/**
	 * Marks the sound with this warn mode and redraws. null marks none.
	 */
	public void setWarnModel(String warnModel) {
		this.warnModel = warnModel;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sounds.size();
	}

	@Override
	public Object getItem(int position) {
		return sounds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.text_item_center_gravity, null);
			holder.tvItem = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		SoundModel model = sounds.get(position);
		holder.tvItem.setText(model.getName());
		// Both branches set the background because recycled rows keep the previous one.
		if (warnModel != null && warnModel.equals(model.getWarnMode())) {
			holder.tvItem.setBackgroundResource(R.drawable.adv_warning_message_item_background);
		} else {
			holder.tvItem.setBackgroundResource(0);
		}
		return convertView;
	}

	class Holder {
		TextView tvItem;
	}
}
