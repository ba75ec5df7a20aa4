/*
 * Shows the music devices found among the loaded endpoints in a pull-to-refresh list. onCreate
 * builds the views, shows a waiting dialog and starts the first load through onRefresh, the same
 * entry point a pull gesture uses. Each refresh loads all endpoints on a background thread, then
 * reads them on the main thread and posts them to msgHandler. The handler filters them into a new
 * adapter, dismisses the dialog and ends the refresh state.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.MusicDevice;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.BackgroundMusicListAdapter;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;

import java.util.ArrayList;

public class BackgroundMusicActivity extends AdvBaseActivity implements
		RefreshListView.OnRefreshListener {

	private RefreshListView musicList;
	private TextView tvMusicList;
	private ArrayList<MusicDevice> list;
	private EndPointDataArray arr;
	private BackgroundMusicListAdapter adapter;
	private WaitingDialog dialog;

	/**
	 * Created on the main thread, so handleMessage runs there and may touch views; messages other
	 * than 1 are ignored.
	 */
	private Handler msgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Collect the music devices from the loaded endpoints
				EndPointDataArray arrEndpoint = (EndPointDataArray) msg.obj;
				list = new ArrayList<MusicDevice>();

				// A null array or a parameter that is not a MusicDevice throws here and is only
				// printed; devices collected before the failure are still shown.
				try {
					ArrayList<EndPointData> epList = arrEndpoint
							.getEndPointDatas();
					if (epList != null) {
						for (EndPointData epd : epList) {
							if (epd.getDevice_id() == DeviceType.MusicDevice
									.getValue()) {
								MusicDevice model = (MusicDevice) epd
										.getDevparam();
								list.add(model);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The header shows only when at least one music device was found.
				if (list.size() > 0)
					tvMusicList.setVisibility(View.VISIBLE);
				else
					tvMusicList.setVisibility(View.GONE);

				adapter = new BackgroundMusicListAdapter(
						BackgroundMusicActivity.this, list);
				musicList.setAdapter(adapter);

				if (dialog != null) {
					dialog.dismiss();
				}

				musicList.onRefreshComplete();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_background_music);
		initUI();
		// Runs after initUI so the views and dialog exist before the handler uses them.
		onRefresh();
	}

	private void initUI() {
		musicList = (RefreshListView) findViewById(R.id.musicList);
		tvMusicList = (TextView) findViewById(R.id.tvMusicList);

		musicList.setonRefreshListener(this);

		dialog = new WaitingDialog(this);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onRefresh() {

		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				// The return value is unused; only the load's side effects matter here.
				Application.doLoadAllEp(false);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				// Runs on the main thread, after the background load has finished.
				arr = API.GetEndPoint(true);
				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.obj = arr;
				msgHandler.sendMessage(msg);
			}

		}.execute("");
	}

}
