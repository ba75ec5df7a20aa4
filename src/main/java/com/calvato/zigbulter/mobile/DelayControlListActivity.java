/*
 * Shows the list of delay actions, reloads it whenever a delay update arrives and deletes an entry
 * after a long-press confirmation. Every server call goes through a fresh loadDelayTask: the
 * string flag in its first parameter picks fetch or delete. doInBackground calls API, and
 * onPostExecute updates the adapter or shows a toast on the UI thread. The delay listener is added
 * in init and removed in onDestroy. The header's left image ends the screen with result code 9.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DelayActionData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDelayListener;
import com.calvato.zigbulter.mobile.adapter.DelayListAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class DelayControlListActivity extends Activity implements
		AdapterView.OnItemLongClickListener, OnDelayListener,
		HeadView.OnLeftImageViewClickListener {

	private ListView lvDelayList;
	/**
	 * Holds the last successfully loaded list, and delete looks up entries in it by position; it
	 * is null until the first load succeeds.
	 */
	private ArrayList<DelayActionData> delayActionDatas;
	private DelayListAdapter delayListAdapter;
	private HeadView hvHead;
	/**
	 * Result code handed back to the caller when the screen is left via the header.
	 */
	private static final int RESULT_ADD_DELAYTIME = 9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delay_control_list);
		init();
		setListener();
	}

	@Override
	protected void onDestroy() {

		MessageReceiver.removeOnDelayListener(this);

		super.onDestroy();
	}

	private void init() {
		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setTitle(getResources().getString(R.string.delay_control));
		lvDelayList = (ListView) findViewById(R.id.lvDelayList);
		// AsyncTask instances run only once, so each load or delete creates a new loadDelayTask.
		new loadDelayTask().execute("getDelayActionDataArray");
		MessageReceiver.addOnDelayListener(this);

	};

	private void setListener() {
		lvDelayList.setOnItemLongClickListener(this);
		hvHead.setRightView(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.video_set_delete_camera, null);
		// The dialog is shown before its window content is replaced, since AlertDialog installs
		// its own layout when it is first shown.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tv_delete).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The clicked position travels as the second task parameter and is
						// resolved against delayActionDatas in the background.
						new loadDelayTask().execute("delDelayAction", position);
						dialog.dismiss();
					}
				});
		inflate.findViewById(R.id.tvCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	public void onDelayUpdate(int data) {
		// Any delay update reloads the whole list from the server.
		new loadDelayTask().execute("getDelayActionDataArray");
	}

	/**
	 * 请求到获取延时数据
	 * 
	 */
	private class loadDelayTask extends AsyncTask<Object, Integer, String> {
		private DelayActionDataArray delayActionDataArray = null;
		private String flag;
		private int pos;
		private com.calvato.zigbulter.common.func.model.Status status = null;

		@Override
		protected String doInBackground(Object... params) {
			flag = (String) params[0];
			if ("getDelayActionDataArray".equals(flag)) {
				delayActionDataArray = API.getDelayActionDataArray();
			} else if ("delDelayAction".equals(flag)) {
				pos = (Integer) params[1];
				// The position is checked against the current list size; if it is out of range,
				// status stays null and the delete-failed toast is shown.
				if (pos < delayActionDatas.size()) {
					status = API.delDelayAction(delayActionDatas.get(pos)
							.getActionid());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("getDelayActionDataArray".equals(flag)) {
				// A null result or null list counts as a load error; the previous list stays on
				// screen.
				if (null != delayActionDataArray && null != delayActionDataArray.getDelayActionDatas()) {
					delayActionDatas = delayActionDataArray
							.getDelayActionDatas();
					// The adapter is created on the first successful load and only refreshed
					// through setData afterwards.
					if (null == delayListAdapter) {
						delayListAdapter = new DelayListAdapter(
								DelayControlListActivity.this, delayActionDatas);
						lvDelayList.setAdapter(delayListAdapter);
					} else {
						delayListAdapter.setData(delayActionDatas);
						delayListAdapter.notifyDataSetChanged();
					}
				} else {
					Utils.showToastContent(DelayControlListActivity.this,
							R.string.home_register_getdata_error);
				}
			} else if ("delDelayAction".equals(flag)) {
				if (null != status) {
					// Status 0 means deleted and -1 means no such data; any other value, or no
					// status at all, shows delete failed.
					if (0 == status.getStatus()) {
						Utils.showToastContent(DelayControlListActivity.this,
								R.string.delete_success);
					} else if (-1 == status.getStatus()) {
						Utils.showToastContent(DelayControlListActivity.this,
								R.string.delay_control_no_data);
					} else {
						Utils.showToastContent(DelayControlListActivity.this,
								R.string.delete_failed);
					}
				} else {
					Utils.showToastContent(DelayControlListActivity.this,
							R.string.delete_failed);
				}
			}
		}

	}

	@Override
	public void onLeftImageViewClick() {
		Intent i = new Intent();
		this.setResult(RESULT_ADD_DELAYTIME, i);
		this.finish();
	}

}
