/*
 * Shows up to four command buttons for one endpoint's device and runs the tapped command on a
 * background thread. The constructor reads the device's name, type, relation id and commands from
 * the endpoint, wires the clicks, draws those commands, then starts a fetch of the device's
 * current command sets. Worker threads post their results to a handler, which either replaces the
 * commands and redraws the buttons or toasts a command's outcome.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.emdevice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CustomSimpleEmDev extends BaseSimpleEmDevice implements View.OnClickListener {
	private static final int EXECEMDEVICEFUNC = 0;
	private static final int GETEMDEVICE = 1;
	
	/**
	 * These hide the base class fields of the same names, so the constructor assigns both copies.
	 */
	private EndPointData endpoint;
	
	private Context context;

	private ArrayList<CmdData> allData = new ArrayList<CmdData>();

	/**
	 * The defaults stay when the endpoint carries no usable device parameters; type and relId
	 * later pick the matching fetched entry.
	 */
	private int type = -1;
	private int relId = -1;
	private String name = "";

	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tvEmName;
	private ArrayList<CmdData> list;
	/**
	 * The no-argument Handler binds to the constructing thread's looper, so results are handled on
	 * the thread that built the view.
	 */
	private Handler handler = new MyHandler(this);
	public CustomSimpleEmDev(Context context, EndPointData endPoint) {
		
		super(context, R.layout.square_485_custom, endPoint);
		
		this.context = context;
		this.endpoint = endPoint;
		
		// initUI must run first: setListener needs the text views, and initData needs the name and
		// list that initUI fills.
		initUI();
		setListener();
		initData();
	}
	
	private void initUI() {
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tvEmName = (TextView) findViewById(R.id.tvEmName);
		list = new ArrayList<CmdData>();
		EmDevice dev = null;
		try {
			// A missing or non-EmDevice parameter throws here and leaves dev null, keeping the
			// defaults and an empty list.
			dev = (EmDevice) endpoint.getDevparam();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(null != dev){
			name = dev.getTypeName();
			type = dev.getType();
			list = dev.getFunc();
			relId = dev.getRelId();
		}
	}

	private void initData() {
		tvEmName.setText(name);
		// The fetch runs off-thread, so the endpoint's own list is drawn at once and replaced only
		// if the fetch brings commands.
		getCurrentCmdData();
		setView(list);
	}

	private void setListener() {
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		tv3.setOnClickListener(this);
		tv4.setOnClickListener(this);
	}

	private void getCurrentCmdData() {
		new Thread() {
			public void run() {
				ArrayList<EmDeviceList> list = API.GetEmDevice(Utils.getIEEE(endpoint), Utils.getEP(endpoint));
				Message msg = handler.obtainMessage();
				msg.obj = list;
				msg.what = GETEMDEVICE;
				handler.sendMessage(msg);
			};
		}.start();
	}

	// 根据返回的指令集，动态更新界面
	private void setView(ArrayList<CmdData> list) {
		// An empty list changes nothing, and more than four commands hides every button.
		if (list.size() > 0) {
			if (list.size() == 1) {
				setText(tv1, getFunName(list.get(0).getName()));
				setGone(tv2);
				setGone(tv3);
				setGone(tv4);
			} else if (list.size() == 2) {
				setText(tv1, getFunName(list.get(0).getName()));
				setText(tv2, getFunName(list.get(1).getName()));
				setGone(tv3);
				setGone(tv4);
			} else if (list.size() == 3) {
				setText(tv1, getFunName(list.get(0).getName()));
				setText(tv2, getFunName(list.get(1).getName()));
				setText(tv3, getFunName(list.get(2).getName()));
				setGone(tv4);
			} else if (list.size() == 4) {
				setText(tv1, getFunName(list.get(0).getName()));
				setText(tv2, getFunName(list.get(1).getName()));
				setText(tv3, getFunName(list.get(2).getName()));
				setText(tv4, getFunName(list.get(3).getName()));
			} else {
				setGone(tv1);
				setGone(tv2);
				setGone(tv3);
				setGone(tv4);
			}
		}
	}

	private String getFunName(String func) {
		String str = func;
		//TODO:当字符中包含中文字符时，可能会有些bug，这里将中文字符按照3个字节算的
		try {
			// Labels longer than five characters or nine bytes in the default charset are cut.
			// Counting i down from length-1, the first prefix of at most nine bytes is kept,
			// capped at five characters, plus an ellipsis; i at worst reaches 0, where the empty
			// prefix fits. Example: "ABCDEFG" stops at i=6 with six bytes and becomes "ABCDE...";
			// four three-byte characters stop at i=3 with nine bytes, keeping three characters.
			if (func.length() > 5 || func.getBytes().length > 9) {
				for (int i = func.length() - 1; i < func.length(); i--) {
					if (func.substring(0, i).getBytes().length <= 9) {
						if (i > 5) {
							str = func.substring(0, 5) + "...";
						} else {
							str = func.substring(0, i) + "...";
						}
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return str;
	}

	private void setText(TextView tv, String func) {
		tv.setText(func);
		tv.setVisibility(View.VISIBLE);
	}

	private void setGone(TextView tv) {
		tv.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View arg0) {
		// Button ids map to list indexes 0 to 3, the same order setView fills them.
		switch (arg0.getId()) {
		case R.id.tv1:
			execFunc(0);
			break;
		case R.id.tv2:
			execFunc(1);
			break;
		case R.id.tv3:
			execFunc(2);
			break;
		case R.id.tv4:
			execFunc(3);
			break;
		default:
			break;
		}
	}

	private void execFunc(final int position) {
		if (list != null && list.size() > 0) {
			if (list.get(position) != null) {
				Log.d("emDevice", "execFunc " + list.get(position).getFunc());
				new Thread() {
					public void run() {
						// list and position are read on the worker thread when it runs, not at
						// click time.
						Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId,
								list.get(position).getFunc());
						Message msg = handler.obtainMessage();
						msg.obj = status;
						msg.what = EXECEMDEVICEFUNC;
						handler.sendMessage(msg);
					};
				}.start();
			}
		}
	}
	
	/**
	 * Holds the view weakly so queued messages do not keep it alive; results arriving after it is
	 * collected are dropped.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<CustomSimpleEmDev> mDev;

		public MyHandler(CustomSimpleEmDev dev) {
			mDev = new WeakReference<CustomSimpleEmDev>(dev);
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mDev != null) {
				final CustomSimpleEmDev dev = mDev.get();
				if (dev != null) {
					switch (msg.what) {
					case GETEMDEVICE:
						ArrayList<EmDeviceList> list = (ArrayList<EmDeviceList>) msg.obj;
						dev.allData.clear();
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								// Keeps the commands of the last entry whose type and relId match;
								// with no match, allData stays empty.
								if (list.get(i).getType() == dev.type && list.get(i).getRelId() == dev.relId) {
									dev.allData = list.get(i).getCmds();
								}
							}
						}
						// Only a non-empty match replaces the shown commands; otherwise the
						// buttons drawn from the endpoint stay.
						if (dev.allData != null && dev.allData.size() > 0) {
							dev.list = dev.allData;
							dev.setView(dev.list);
						}
						break;
					case EXECEMDEVICEFUNC:
						Status status = (Status) msg.obj;
						if (status != null) {
							// Status 0 counts as success; any other value, or a null status, shows
							// the failure toast.
							if (status.getStatus() == 0) {
								Toast.makeText(dev.context, R.string.dev_mng_doorlock_operate_success,
										Toast.LENGTH_SHORT).show();
								Log.d("EmDevice", "ExecEmDeviceFunc success");
							} else {
								Toast.makeText(dev.context, R.string.dev_mng_doorlock_operate_fail, Toast.LENGTH_SHORT)
										.show();
								Log.d("EmDevice", "ExecEmDeviceFunc fail");
							}
						} else {
							Toast.makeText(dev.context, R.string.dev_mng_doorlock_operate_fail, Toast.LENGTH_SHORT)
									.show();
							Log.d("EmDevice", "ExecEmDeviceFunc fail");
						}
						break;
					}
				}
			}
		}
	}

}
