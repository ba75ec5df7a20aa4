/*
 * Dialog that lists the modes not yet in the owning RoomAreaDetailsActivity's modeArray and
 * records whether OK closed it. Modes are loaded on a background thread, from the static
 * Application.modeArray when it is filled and otherwise from the API, which also fills that cache.
 * onPostExecute removes the modes that are already assigned and only then creates the adapter. The
 * dialog's context must be a RoomAreaDetailsActivity, or the cast in onPostExecute fails.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvModeSelectAdapter;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;

import java.util.ArrayList;
import java.util.Hashtable;

public class MutilModeSelectDialog extends CustomDiaglog2 implements
		View.OnClickListener {

	private TextView tvOk;

	private boolean isOk;
	private ListView lvModeList;

	public AdvModeSelectAdapter adapter;
	private ArrayList<Mode> allModeArray;

	/**
	 * Keyed by mode id, so modes sharing an id collapse into one entry.
	 */
	private Hashtable<Integer, Mode> modetable = new Hashtable<Integer, Mode>();

	public MutilModeSelectDialog(Context context) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) (Application.width * 0.97), R.layout.mutilselect_dialog);
		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.room_area_modeselect);
		tvOk = (TextView) findViewById(R.id.tvOk);
		tvOk.setOnClickListener(this);

		lvModeList = (ListView) findViewById(R.id.lvModeList);
		// The adapter field stays null until the background load finishes, so reading it right
		// after construction gets null.
		Refresh(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOk: {
			isOk = true;
			dismiss();
		}
			break;
		default:
			break;
		}
	}

	public boolean isOk() {
		return isOk;
	}

	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}

	private void Refresh(final boolean cache) {
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... arg0) {
				// Only the first load asks the API; the cache argument matters only then, and
				// later dialogs copy the cached list so that editing it here leaves the cache as
				// it was.
				if (Application.modeArray == null) {
					ModeArray ri = API
							.GetRoomAllModeInfo(
									-2,
									cache);
					// If the API gives nothing, allModeArray stays null, no list is shown, and the
					// cache stays empty, so the next dialog asks again.
					if (ri != null && ri.getModeDatas() != null) {
						allModeArray = ri.getModeDatas();
						Application.modeArray = new ArrayList<Mode>(allModeArray);
					}
				} else {
					allModeArray = new ArrayList<Mode>();
					allModeArray.addAll(Application.modeArray);
				}

				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				if (allModeArray != null) {
					for (Mode m : allModeArray) {
						modetable.put(m.getMode().getMode_id(), m);
					}
					// For example, with modes 1, 2 and 3 loaded and mode 2 already in the room,
					// only 1 and 3 are shown.
					ArrayList<Mode> em = ((RoomAreaDetailsActivity) context).modeArray;
					if (em != null) {
						for (Mode m : em) {
							if (modetable.containsKey(m.getMode().getMode_id())) {
								modetable.remove(m.getMode().getMode_id());
							}
						}
					}
					allModeArray.clear();
					// Hashtable values come back in no set order, so the list order may differ
					// from the loaded order.
					allModeArray.addAll(modetable.values());
					adapter = new AdvModeSelectAdapter(context, allModeArray);
					lvModeList.setAdapter(adapter);
				}
			}

		}.execute("");
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}
}
