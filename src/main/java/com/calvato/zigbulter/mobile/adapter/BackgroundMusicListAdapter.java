/*
 * Lists music devices, each row showing the node name, an online or lost icon (node status 1 means
 * lost) and the room of the device's endpoint. A MusicHolder is created once per inflated view and
 * stored in its tag. A null device list yields zero rows.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MusicDevice;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.AutoScaleTextView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class BackgroundMusicListAdapter extends BaseAdapter {

	private ArrayList<MusicDevice> list = new ArrayList<MusicDevice>();
	private Context context;

	public BackgroundMusicListAdapter(Context context,
			ArrayList<MusicDevice> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView are never reached for it.
		return this.list != null ? this.list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MusicDevice musicDevice = (MusicDevice) getItem(position);

		MusicHolder holder;
		if (view == null) {
			holder = new MusicHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.adv_background_music_item, null);
			holder.tvName = (AutoScaleTextView) view
					.findViewById(R.id.tvName);
			holder.tvArea = (TextView) view.findViewById(R.id.tvArea);
			holder.ivStatus = (ImageView) view.findViewById(R.id.ivStatus);
			view.setTag(holder);
		}
		// The holder is read back from the tag on both paths, so new and recycled rows are bound
		// by the same code below.
		holder = (MusicHolder) view.getTag();
		// 设置图像
		if (musicDevice.getNode().getStatus() == 1)
			holder.ivStatus.setBackgroundResource(R.drawable.adv_zn_lost);
		else
			holder.ivStatus.setBackgroundResource(R.drawable.adv_zn_unlost);
		// 设置名称
		String mName = musicDevice.getNode().getName();
		holder.tvName.setText(mName);
		// 设置房间名称
		EndPointData ed = Application.AllEPTable.get(musicDevice.getNode().getIEEE() + "_" + musicDevice.getEp());
		// The endpoint is found by "ieee_ep". When it is missing, room id -1 is passed on to the
		// room-name lookup.
		holder.tvArea.setText(Utils.getRoomNameByRoomId(ed == null ? -1 : ed.getRid()));
		return view;
	}
	class MusicHolder 
	{
		AutoScaleTextView tvName;//用于显示已经保存的音乐名称
		TextView tvArea;//用于显示房间的名称：房间名称/厅
		ImageView ivStatus;//用于显示点的在线和丢失状态
	}
}
