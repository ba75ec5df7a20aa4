/*
 * Lists rooms for picking one, skipping the first start entries of the given list. Each row shows
 * the room name and an icon loaded from Application.RoomImgPath. The default icon is set first in
 * case nothing is loaded.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class RoomSelectAdapter extends BaseAdapter {
	private ArrayList<Room> rooms = null;
	private LayoutInflater inflater;

	/**
	 * @param context
	 * @param roomList
	 * @param start
	 *            大于0为0是默认房间
	 */
	public RoomSelectAdapter(Context context, ArrayList<Room> roomList, int start) {
		// Copies from index start onward: with four rooms and start 1 there are three rows, and
		// the room at index 0 is left out; a start at or past the size gives an empty list.
		rooms = new ArrayList<Room>();
		for (int i = start; i < roomList.size(); i++) {
			rooms.add(roomList.get(i));
		}
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return rooms.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the inner room object from getRoom(), not the Room wrapper kept in the list.
		return rooms.get(arg0).getRoom();
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position within the filtered list, not the room's index in roomList.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.room_select_item, null);
		}

		Room room = rooms.get(position);
		// The row's tag holds the Room, so code handling a click can read it back from the view.
		convertView.setTag(room);

		ImageView imgRoomIcon = (ImageView) convertView.findViewById(R.id.imgRoomIcon);
		TextView tvRoomName = (TextView) convertView.findViewById(R.id.tvRoomName);
		// Resetting to the default icon first keeps a recycled row from showing another room's
		// picture.
		imgRoomIcon.setImageResource(R.drawable.default_room_icon);
		tvRoomName.setText(room.getRoom().getRoom_name());
		// Even rows use background01 and odd rows background02.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.mode_item_background01);
		} else {
			convertView.setBackgroundResource(R.drawable.mode_item_background02);
		}
		String picName = rooms.get(position).getRoom().getRoom_pic();
		Application.imageLoader.displayImage(Application.RoomImgPath + picName, imgRoomIcon, R.drawable.default_room_icon);
		return convertView;
	}

}
