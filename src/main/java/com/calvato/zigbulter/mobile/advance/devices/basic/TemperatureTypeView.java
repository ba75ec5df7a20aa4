/*
 * Lets the user mark this endpoint as the indoor or the outdoor temperature source. A background
 * thread fetches the current assignment from the API, and msgHandler, on its looper, labels tvType
 * and sets temType. Tapping tvType opens a TempTypeDialog listing the indoor and outdoor labels.
 * runSave reads tvType's text, returns early when nothing changed, and otherwise sends the choice
 * from a thread whose status comes back to msgHandler as what 2.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.PopwindowSpinnerAdapter;
import com.calvato.zigbulter.mobile.dialog.TempTypeDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class TemperatureTypeView extends BaseBasicView implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Context context = null;
	private EndPointData endpoint = null;
	private int selectIndex = 0;
	private PopupWindow mPopupWindow = null;
	private ListView mlvWarningMessageType = null;
	/**
	 * Labels offered for selection: index 0 is indoor and index 1 is outdoor; selectIndex 0 is the
	 * initial selection.
	 */
	private ArrayList<String> ary = new ArrayList<String>();
	private TextView tvType;
	private String ieee;
	private String ep;

	/**
	 * Prompt text; runSave treats a tvType still showing this text as "no choice made".
	 */
	private final String tip ;
	private String doorOut ;
	private String doorIn ;
	private String doorNormal ;
	private int temType = -1;  // 0内温，1外温，2正常

	public TemperatureTypeView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.dev_mng_device_tem_hum_type, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.context = context;
		this.endpoint = endpoint;
		
		doorOut = getResources().getString(R.string.tem_type_out);
		doorIn = getResources().getString(R.string.tem_type_in);
		doorNormal = getResources().getString(R.string.tem_type_normal);

		tvType = (TextView) findViewById(R.id.tvType);
		tvType.setOnClickListener(this);
		ieee = Utils.getIEEE(endpoint);
		ep = Utils.getEP(endpoint);
        
		tip = context.getResources().getString(R.string.tem_type_click_choose);
		
		// The query runs off the constructing thread, and its result, which may be null, is posted
		// as what 1.
		new Thread() {
			public void run() {
				TemperatureIeeeEp temperatureType = API.getTemperatureType();
				Message msg = msgHandler.obtainMessage();
				msg.what = 1;
				msg.obj = temperatureType;
				msgHandler.sendMessage(msg);
			}
		}.start();
		
		// The dialog takes half the screen width and a quarter of the height; for a 1080 × 1920
		// screen that is 540 × 480.
		int width = (int)(Application.width * 0.5);
		int height = (int)(Application.height * 0.25);
		ary = new ArrayList<String>();
		ary.add(getResources().getString(R.string.tem_type_in));
		ary.add(getResources().getString(R.string.tem_type_out));
		lvDialog = new TempTypeDialog(context,width,height);
		lvDialog.setContentData(ary,selectIndex);
		lvDialog.setTitleText(R.string.tem_type_select);
	}

	private Handler msgHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A null result leaves both the label and temType unchanged, so temType stays -1.
				TemperatureIeeeEp temperatureType = (TemperatureIeeeEp) msg.obj;
				if (temperatureType != null) {
					// The indoor check runs first, so an endpoint matching both the indoor and
					// outdoor fields is labelled indoor.
					if (ieee.equals(temperatureType.getInIeee())
							&& ep.equals(temperatureType.getInEp())) {
						tvType.setText(getResources().getString(
								R.string.tem_type_in));
						temType = 0;
					} else if (ieee.equals(temperatureType.getOutIeee())
							&& ep.equals(temperatureType.getOutEp())) {
						tvType.setText(getResources().getString(
								R.string.tem_type_out));
						temType = 1;
					} else {
						tvType.setText(getResources().getString(
								R.string.tem_type_normal));
						temType = 2;
					}
				}
				break;
			case 2:
				// arg1 is the API status: 0 success, 1 endpoint missing, -10 set by runSave when
				// no status came back, anything else a failure.
				int saveResult = msg.arg1;
				if (saveResult == 0) {
					Utils.showToastContent(context,
							R.string.temp_type_save_success);
					
					// After a successful save, temType is updated from the label so that an
					// unchanged label makes the next runSave return early.
					String str_type = tvType.getText().toString();
					if(doorIn.equals(str_type)){
						temType = 0;
					}else if(doorOut.equals(str_type)){
						temType = 1;
					}
				} else if (saveResult == 1) {
					Utils.showToastContent(context,
							R.string.tem_type_ep_noexist);
				} else if(saveResult == -10){
					Utils.showToastContent(context,
							R.string.timeout_try_again);
				}else {
					Utils.showToastContent(context,
							R.string.temp_type_save_fail);
				}
				break;
			}

		}
	};
	
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void runSave() {
		final String tem = tvType.getText().toString();

		// No save when the label still shows the prompt.
		if (tip.equals(tem)) {
			return;
		}
		
		// No save when the label already matches the type loaded or last saved, so saving the same
		// choice again sends no request.
		if((temType == 0 && doorIn.equals(tem)) || (temType == 1 && doorOut.equals(tem)) || (temType == 2 && doorNormal.equals(tem)))
		{
			return ;
		}
		
		
		new Thread() {
			private Status status;

			public void run() {
				// Codes sent: outdoor "2", indoor "1", anything else "0". The label text is
				// captured in tem before the thread starts.
				if (doorOut.equals(tem)) {
					status = API.SetTemperatureType(ieee, ep, "2");
				} else if(doorIn.equals(tem)){
					status = API.SetTemperatureType(ieee, ep, "1");
				}else{
					status = API.SetTemperatureType(ieee, ep, "0");
				}
				Message msg = msgHandler.obtainMessage();
				msg.what = 2;
				// A null status is reported to the handler as -10, which shows the timeout toast.
				if (status != null) {
					msg.arg1 = status.getStatus();
				} else {
					msg.arg1 = -10;
				}
				msgHandler.sendMessage(msg);
			}
		}.start();

	}

	@Override
	public void removeListeners() {

	}

	/**
	 * Builds a focusable popup listing the indoor and outdoor labels, with the adapter's item
	 * clicks routed to this view.
	 */
	private void initPopupWindows(Context context) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.popupwindow_text_listview, null);

		mlvWarningMessageType = (ListView) contentview
				.findViewById(R.id.lvWarningMessageType);

		ary = new ArrayList<String>();
		ary.add(getResources().getString(R.string.tem_type_in));
		ary.add(getResources().getString(R.string.tem_type_out));

		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context, ary,
				selectIndex);
		adp.setOicListener(this);
		mlvWarningMessageType.setAdapter(adp);

		mPopupWindow = new PopupWindow(contentview, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
	}

	// 弹出dialog
	private TempTypeDialog lvDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvType:
			// tvType is handed to the dialog before it opens; runSave later reads the chosen type
			// from tvType's text.
			lvDialog.setTextView(tvType);
			lvDialog.show();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
