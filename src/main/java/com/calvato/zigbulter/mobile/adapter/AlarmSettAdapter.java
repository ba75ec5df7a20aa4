/*
 * Shows preset-point bindings, one text line per binding: the bound endpoint's device name, then a
 * word from resources, a space and the display name. The endpoint is looked up in
 * Application.AllEPTable by "ieee_ep". setPrePointBindList replaces the list without notifying, so
 * the caller must trigger a refresh.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class AlarmSettAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Starts empty, so there are zero rows before a list is set. Setting null would make getCount
	 * throw.
	 */
	private ArrayList<PresetPointBind> presetPointBind = new ArrayList<PresetPointBind>();
	private Context contenxt;

	public AlarmSettAdapter(Context context) {
		this.contenxt = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ArrayList<PresetPointBind> getPrePointBindsList() {
		return presetPointBind;
	}

	public void setPrePointBindList(ArrayList<PresetPointBind> presetPointBind) {
		this.presetPointBind = presetPointBind;
	}

	@Override
	public int getCount() {
		return presetPointBind.size();
	}

	@Override
	public Object getItem(int position) {
		return presetPointBind.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String deviceName = "";
		PresetPointBind ppb = presetPointBind.get(position);
		// 逐个拿到值，构建字符串
		ppb.getPresetname();
		String displayName = ppb.getDisplayname();
		String ep = ppb.getEp();
		String ieee = ppb.getIeee();
		// The key joins the IEEE and the endpoint with an underscore, for example ieee "A1" and ep
		// "2" give "A1_2".
		EndPointData ept = Application.AllEPTable.get(ieee + "_" + ep);
		if (ept != null) {
			deviceName = Utils.getName(ept);
		}

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.alarm_conn_item, null);
		}

		TextView tvPrePointCount = (TextView) convertView
				.findViewById(R.id.tv_show_bind_item);
		String preWord = contenxt.getResources().getString(
				R.string.list_pre_word);
		// When the endpoint is not in the table, deviceName stays empty and the text starts with
		// the preset word.
		tvPrePointCount.setText(deviceName + preWord + " " + displayName);

		return convertView;
	}

}
