/*
 * Shows one EmDevice endpoint as a square whose body is a type-specific view: floor heating,
 * Daikin, Mitsubishi air conditioner, or a generic one for any other type. The constructor builds
 * that view first and then fetches the device's command list in the background. MyHandler keeps
 * the commands matching this device's type and relId in allData, on the looper of the constructing
 * thread. Tapping the icon opens the activity for the same type and passes it the device fields,
 * the endpoint as JSON and the collected commands.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDevice;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDevDetailActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.FloorHeatActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.MitsubishiControlActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.DaiKinActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinTools;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.EmDevUtils;
import com.calvato.zigbulter.mobile.home.epcontrol.common.CustomSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.BaseSimpleEmDevice;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.CustomSimpleEmDev;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.DaiKinSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.FloorHeatSimpleEmDev;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.MitsubishiAirconSquare;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EmDeviceSquare extends CustomSquare{

	private Context context = null;
	private EndPointData endpoint = null;
	private BaseSimpleEmDevice baseView=null;
	private EmDevice dev ;
	private int type = -1;
	private int relId = -1;
	/**
	 * Starts empty and stays empty until MyHandler handles the fetched list, so a tap before that
	 * passes no commands.
	 */
	private ArrayList<CmdData> allData = new ArrayList<CmdData>();
	/**
	 * A field initializer, so it exists before the constructor body calls getCurrentCmdData.
	 */
	private Handler handler = new MyHandler(this);

	public EmDeviceSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		setContentView(R.layout.square_485_view);
		this.context = context;
		this.endpoint = endpoint;
		initUI();
		getCurrentCmdData();
	}

	private void initUI() {
		LinearLayout llContent = (LinearLayout) this.findViewById(R.id.llContent);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// If the parameters are null or not an EmDevice, the exception is swallowed, dev stays
		// null, and type and relId stay -1. That selects CustomSimpleEmDev below and later makes
		// OnIconClick skip its own handling.
		try {
			dev = (EmDevice)endpoint.getDevparam();
			type = dev.getType();
			relId = dev.getRelId();
		} catch (Exception e) {
		}
		if (type == EmDevUtils.FLOOR_HEAT) {
			baseView = new FloorHeatSimpleEmDev(context, endpoint);
		} else if(type == EmDevUtils.DAIKIN) {
			baseView = new DaiKinSquare(context, endpoint);
		} else if(type == EmDevUtils.MITSUBISHI_AIR_CON) {
			baseView = new MitsubishiAirconSquare(context, endpoint);
		} else {
			baseView = new CustomSimpleEmDev(context, endpoint);
		}
		if(baseView != null) {
			// Clears the container before adding the wrapped view, so the layout's content is
			// replaced rather than added to.
			llContent.removeAllViews();
			CombileSquareAndSimpleView cv = new CombileSquareAndSimpleView(context);
			View targetView = cv.getTargetView(baseView, endPoint);
			llContent.addView(targetView, lp);
		}
		else if(baseView == null) {
			int i=0;
			i++;
			System.out.println(i);
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}
	
	private void getCurrentCmdData() {
		new Thread() {
			public void run() {
				// Fetched by IEEE address and endpoint number on a worker thread; the list reaches
				// MyHandler as message 1.
				ArrayList<EmDeviceList> list = API.GetEmDevice(Utils.getIEEE(endpoint), Utils.getEP(endpoint));
				Message msg = handler.obtainMessage();
				msg.obj = list;
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void OnIconClick(View v) {
		super.OnIconClick(v);
		// Both checks must pass, so with dev null a tap runs only the superclass handling.
		if (endpoint != null && dev != null) {
			Intent intent = new Intent();
			if (type == EmDevUtils.FLOOR_HEAT) {
				intent = new Intent(context, FloorHeatActivity.class);
			} else if(type == EmDevUtils.DAIKIN) {
				// Daikin screens also get the type name, and relId as a hex string, under the
				// Indoor_ keys.
				intent = new Intent(context, DaiKinActivity.class);
				intent.putExtra("Indoor_name", dev.getTypeName());
				intent.putExtra("Indoor_unitID", DaiKinTools.intTohexString(dev.getRelId()));
			} else if(type == EmDevUtils.MITSUBISHI_AIR_CON) {
				intent = new Intent(context, MitsubishiControlActivity.class);
			} else {
				intent = new Intent(context, EmDevDetailActivity.class);
			}
			// These extras are common to every type; allData is passed as a Serializable
			// ArrayList.
			intent.putExtra("name", dev.getTypeName());
			intent.putExtra("channel", dev.getChannel());
			intent.putExtra("type", type);
			intent.putExtra("relId", dev.getRelId());
			intent.putExtra("endpoint", Utils.toJson(endpoint));
			intent.putExtra("isAdd", false);
			intent.putExtra("cmdData", allData);
			context.startActivity(intent);
		}
	}

	@Override
	public int getSpace() {
		return 41;
	}
	
	private static final class MyHandler extends Handler {

		private final WeakReference<EmDeviceSquare> mSquare;

		public MyHandler(EmDeviceSquare square) {

			mSquare = new WeakReference<EmDeviceSquare>(square);

		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			
			super.handleMessage(msg);
			if (mSquare != null) {

				EmDeviceSquare square = mSquare.get();

				if (square != null) {
					switch (msg.what) {
					case 1:
						ArrayList<EmDeviceList> list = (ArrayList<EmDeviceList>) msg.obj;
						// The whole list is scanned, so if several entries match type and relId,
						// the last one's commands win. With a null, empty or unmatched list,
						// allData ends empty.
						square.allData.clear();
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).getType() == square.type && list.get(i).getRelId() == square.relId) {
									square.allData = list.get(i).getCmds();
								}
							}
						}
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
