package com.calvato.zigbulter.mobile.advance.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.message.LocationTrackingListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.callback.LocationTrackingCB;
import com.calvato.zigbulter.mobile.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entry of location tracking (settings row 1). Lists the RFID tags (type 10004) of
 * getLocationActiveInfo with the base point each was last reported at: a msgtype 74 push names
 * the tag (tagid), the base point that saw it (activeid) and the time. The search box opens
 * LocationFindActivity, whose pick (result code 9, "name") is highlighted here; the settings
 * icon opens ConfigurationActivity, which comes back by starting this screen again.
 */
public class LocationTrackingActivity extends Activity implements View.OnClickListener, LocationTrackingListener {

	/** Device type of an RFID tag, the thing that is tracked. */
	private static final int TYPE_TAG = 10004;
	private static final int REQUEST_FIND = 1;
	private static final int RESULT_FOUND = 9;

	private ImageView back;
	private ImageView config;
	private TextView find;
	private ListView tagList;
	private TagAdapter adapter;

	/** Every located device by its active id, tags and base points alike. */
	private HashMap<String, LocationActiveInfo> devices = new HashMap<String, LocationActiveInfo>();
	private ArrayList<TagPlace> tags = new ArrayList<TagPlace>();
	private String selectedName = null;

	private Handler handler = new MyHandler(this);

	/**
	 * Holds the activity weakly. Message 1 carries the device list (null when the request
	 * failed), message 2 a location push.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<LocationTrackingActivity> mActivity;

		public MyHandler(LocationTrackingActivity activity) {
			mActivity = new WeakReference<LocationTrackingActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			LocationTrackingActivity activity = mActivity.get();
			if (activity == null) {
				return;
			}
			if (msg.what == 1) {
				activity.setDevices((LocationActiveInfoArray) msg.obj);
			} else if (msg.what == 2) {
				activity.moveTag((LocationTrackingCB) msg.obj);
			}
		}
	}

	/**
	 * A tag and where it was last seen; place and time stay null until a push reports it.
	 */
	private static class TagPlace {
		String activeid;
		String name;
		String place;
		String time;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_tracking);

		back = (ImageView) findViewById(R.id.imgBack);
		back.setOnClickListener(this);
		config = (ImageView) findViewById(R.id.ivSetting);
		config.setOnClickListener(this);
		find = (TextView) findViewById(R.id.etFindContent);
		find.setOnClickListener(this);
		tagList = (ListView) findViewById(R.id.lvListView);
		adapter = new TagAdapter();
		tagList.setAdapter(adapter);

		MessageReceiver.addLocationTrackingListener(this);
		loadDevices();
	}

	private void loadDevices() {
		new Thread() {
			@Override
			public void run() {
				LocationActiveInfoArray info = API.getLocationActiveInfo();
				Message msg = handler.obtainMessage(1);
				msg.obj = info;
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Rebuilds the tag rows from the device list. Places already reported by pushes are kept.
	 */
	private void setDevices(LocationActiveInfoArray info) {
		if (info == null || info.getLocationActiveInfos() == null) {
			Toast.makeText(this, R.string.get_location_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		devices.clear();
		ArrayList<TagPlace> newTags = new ArrayList<TagPlace>();
		for (LocationActiveInfo device : info.getLocationActiveInfos()) {
			devices.put(device.getActiveid(), device);
			if (device.getType() == TYPE_TAG) {
				TagPlace tag = findTag(device.getActiveid());
				if (tag == null) {
					tag = new TagPlace();
					tag.activeid = device.getActiveid();
				}
				tag.name = device.getName();
				newTags.add(tag);
			}
		}
		tags = newTags;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Puts the pushed tag at the base point that reported it. A tag missing from the device list
	 * gets a row of its own, named by its id.
	 */
	private void moveTag(LocationTrackingCB callback) {
		TagPlace tag = findTag(callback.getTagid());
		if (tag == null) {
			tag = new TagPlace();
			tag.activeid = callback.getTagid();
			tag.name = callback.getTagid();
			tags.add(tag);
		}
		LocationActiveInfo basePoint = devices.get(callback.getActiveid());
		tag.place = basePoint != null ? basePoint.getName() : callback.getActiveid();
		tag.time = callback.getTime();
		adapter.notifyDataSetChanged();
	}

	private TagPlace findTag(String activeid) {
		for (TagPlace tag : tags) {
			if (tag.activeid != null && tag.activeid.equals(activeid)) {
				return tag;
			}
		}
		return null;
	}

	@Override
	public void onLocationTrackingBack(LocationTrackingCB callback) {
		// Pushes arrive on the receiver's thread; the rows are changed on the UI thread.
		Message msg = handler.obtainMessage(2);
		msg.obj = callback;
		handler.sendMessage(msg);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.imgBack) {
			finish();
		} else if (view.getId() == R.id.etFindContent) {
			Intent intent = new Intent(this, LocationFindActivity.class);
			startActivityForResult(intent, REQUEST_FIND);
		} else if (view.getId() == R.id.ivSetting) {
			// ConfigurationActivity starts this screen again when it is left, so this one closes.
			Intent intent = new Intent(this, ConfigurationActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// LocationFindActivity returns 9 with the picked device name, 0 when left without a pick.
		if (requestCode == REQUEST_FIND && resultCode == RESULT_FOUND) {
			selectedName = data.getStringExtra("name");
			find.setText(selectedName);
			adapter.notifyDataSetChanged();
			for (int i = 0; i < tags.size(); i++) {
				if (selectedName.equals(tags.get(i).name)) {
					tagList.setSelection(i);
					break;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		MessageReceiver.removeLocationTrackingListener(this);
		super.onDestroy();
	}

	/**
	 * One row per tag: its name, and below it the base point and time it was last seen at, or
	 * dashes while none was reported. The row of the searched name is highlighted.
	 */
	private class TagAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return tags.size();
		}

		@Override
		public Object getItem(int position) {
			return tags.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(LocationTrackingActivity.this).inflate(
						android.R.layout.simple_list_item_2, parent, false);
			}
			TagPlace tag = tags.get(position);
			TextView tvName = (TextView) convertView.findViewById(android.R.id.text1);
			TextView tvPlace = (TextView) convertView.findViewById(android.R.id.text2);
			tvName.setText(tag.name);
			if (tag.place == null) {
				tvPlace.setText("------");
			} else {
				tvPlace.setText(tag.place + "  " + tag.time);
			}
			// Both branches set the background because recycled rows keep the previous one.
			if (tag.name != null && tag.name.equals(selectedName)) {
				convertView.setBackgroundResource(R.drawable.adv_warning_message_item_background);
			} else {
				convertView.setBackgroundResource(0);
			}
			return convertView;
		}
	}
}
