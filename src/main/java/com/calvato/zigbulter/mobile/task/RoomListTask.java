/*
 * Loads every room in the background and refreshes the app-wide room data. Application.roomArray
 * and the Application.Rooms map are replaced only when the result has at least one room. The
 * lifecycle overrides only call the superclass.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.mobile.Application;

public class RoomListTask extends AsyncTask<Integer, Integer, String>
{
	private Activity ctx = null;
	private Context context = null;
	public RoomListTask(Context context)
	{
		this.context = context;
	}
	@Override
	protected void onCancelled()
	{
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		super.onProgressUpdate(values);
	}

	/**
	 * Returns "finish" when there is no API implementation or when rooms were loaded. It returns
	 * "" when the reply is null or empty, and the cached rooms are then left unchanged.
	 */
	@Override
	protected String doInBackground(Integer... params)
	{
		if (API.GetAPIImplement() == null)
			return "finish";
		String result = "";
		RoomArray ret = API.GetAllRoomInfo(true);
		if (ret == null || ret.getRoomDatas() == null || ret.getRoomDatas().size() == 0)
			result = "";
		else
		{
			// The map is cleared first so rooms missing from the new reply do not remain. Rooms
			// are keyed by room id, so if two rooms share an id, the later one wins.
			Application.Rooms.clear();
			Application.roomArray = ret;
			for(Room r : Application.roomArray.getRoomDatas())
				Application.Rooms.put(r.getRoom().getRoom_id(), r.getRoom());
			result="finish";
		}
		return result;
	}
}
