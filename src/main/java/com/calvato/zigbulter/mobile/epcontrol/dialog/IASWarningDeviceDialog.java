/*
 * Provides a dialog that drives an IAS warning device endpoint. It has five tappable rows: one
 * stops the warning, and each of the other four starts a different warning. The constructor binds
 * the views and hides the GSM signal row for some model prefixes. It shows a settings icon only
 * for one exact model ID, and that icon opens the GSM settings activity. Each row tap runs a
 * LoadData_AsyncTask that sends the API command on a worker thread and then highlights that row on
 * the UI thread. Attribute updates are ignored, so the highlight shows only the last tapped
 * command, not state read back from the device.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASWarningDevice;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceGSMSettingActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASWarningDeviceDialog extends CustomNoTitleDiaglog implements View.OnClickListener {

	private Context context = null;
	private EndPointData ep = null;

	private ImageView ivarm1 = null;
	private ImageView ivarm2 = null;
	private ImageView ivarm3 = null;
	private ImageView ivarm4 = null;
	private ImageView ivarm5 = null;

	private TextView tvarm1 = null;
	private TextView tvarm2 = null;
	private TextView tvarm3 = null;
	private TextView tvarm4 = null;
	private TextView tvSettingLabel = null;
	private AutoScrollTextView tvTitle ;
	private ImageView ivSetting;
	private TextView tvarm5;
	private LinearLayout llFireArm;
	private LinearLayout llSoundOff;
	private LinearLayout llBellRing;
	private LinearLayout llBurglarArm;
	private LinearLayout llEmerArm;
	private LinearLayout rLayoutGsmSignal;

	public IASWarningDeviceDialog(Context context, EndPointData endpoint) {
		// The width is 80% of the screen width and the height is 6/5 of that width; with
		// Application.width = 1000 the dialog is 800 x 960.
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) ((Application.width * 0.8 * 6) / 5),
				R.layout.ias_warning_device_dialog);
		setContentView(R.layout.ias_warning_device_dialog);
		ep = endpoint;
		this.context = context;
		rLayoutGsmSignal = (LinearLayout) findViewById(R.id.rLayoutGsmSignal);
		// The row is made INVISIBLE rather than GONE, so it keeps its space in the layout and the
		// other rows do not shift.
		if (Utils.getZBNode(ep).getModelID().startsWith("Z601A")||Utils.getZBNode(ep).getModelID().startsWith("Z602A")) {
			rLayoutGsmSignal.setVisibility(View.INVISIBLE);
		}
		tvTitle = (AutoScrollTextView) findViewById(R.id.title);
		tvTitle.SetText(com.calvato.zigbulter.mobile.utils.Utils.getName(ep));
		// ivInfo is not declared in this class and is assigned as an inherited field;
		// setInfoOnclickListener wires it to this endpoint.
		ivInfo = (TextView) findViewById(R.id.ivInfo);
		this.setInfoOnclickListener(ivInfo, context, endpoint);
		ivSetting = (ImageView) findViewById(R.id.ivSetting);
		ivarm1 = (ImageView) findViewById(R.id.ivarm1);
		ivarm2 = (ImageView) findViewById(R.id.ivarm2);
		ivarm3 = (ImageView) findViewById(R.id.ivarm3);
		ivarm4 = (ImageView) findViewById(R.id.ivarm4);
		ivarm5 = (ImageView) findViewById(R.id.ivarm5);
		tvarm1 = (TextView) findViewById(R.id.tvarm1);
		tvarm2 = (TextView) findViewById(R.id.tvarm2);
		tvarm3 = (TextView) findViewById(R.id.tvarm3);
		tvarm4 = (TextView) findViewById(R.id.tvarm4);
		tvarm5 = (TextView) findViewById(R.id.tvarm5);
		tvSettingLabel = (TextView) findViewById(R.id.deivccccc);
		// getDevparam() must return an IASWarningDevice, or this cast throws a ClassCastException
		// and the dialog is never shown.
		IASWarningDevice iasw = (IASWarningDevice) endpoint.getDevparam();
		// Only the exact model ID gets the settings entry. For every other model the listener is
		// cleared as well as the icon hidden, so onClick's ivSetting case is reached only for that
		// model.
		if(iasw.getNode().getModelID().equals("Z602BE3R")){
			ivSetting.setVisibility(View.VISIBLE);
			tvSettingLabel.setVisibility(View.VISIBLE);
			ivSetting.setOnClickListener(this);
		}else{
			tvSettingLabel.setVisibility(View.INVISIBLE);
			ivSetting.setVisibility(View.INVISIBLE);
			ivSetting.setOnClickListener(null);
		}
		llFireArm = (LinearLayout) findViewById(R.id.llFireArm);
		llSoundOff = (LinearLayout) findViewById(R.id.llSoundOff);
		llBellRing = (LinearLayout) findViewById(R.id.llBellRing);
		llBurglarArm = (LinearLayout) findViewById(R.id.llBurglarArm);
		llEmerArm = (LinearLayout) findViewById(R.id.llEmerArm);
		// This must run after the five rows are looked up, because setListener dereferences them.
		setListener();
		// The dialog shows itself, so callers only construct it.
		this.show();
	}

	/**
	 * Registers the five command rows. ivSetting is registered separately in the constructor and
	 * only for the supported model.
	 */
	private void setListener() {
		llFireArm.setOnClickListener(this);
		llSoundOff.setOnClickListener(this);
		llBellRing.setOnClickListener(this);
		llBurglarArm.setOnClickListener(this);
		llEmerArm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int viewID = v.getId();
		switch (viewID) {
		// The settings screen receives the device IEEE address and endpoint as the extras "ieee"
		// and "ep". Any failure here is printed and the dialog stays open.
		case R.id.ivSetting:
			try {
			IASWarningDevice iasw = (IASWarningDevice)ep.getDevparam();
			Intent i = new Intent(context, IASWarningDeviceGSMSettingActivity.class);
			i.putExtra("ieee", iasw.getNode().getIEEE());
			i.putExtra("ep", iasw.getEP());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			break;
		case R.id.llSoundOff:
			// A new task is created for every tap because an AsyncTask instance can be executed
			// only once.
			LoadData_AsyncTask soundOffTask = new LoadData_AsyncTask();
			soundOffTask.execute("soundOff");
			break;
		case R.id.llBellRing:
			LoadData_AsyncTask bellRingTask = new LoadData_AsyncTask();
			bellRingTask.execute("bellRing");
			break;
		case R.id.llBurglarArm:
			LoadData_AsyncTask burglarArmTask = new LoadData_AsyncTask();
			burglarArmTask.execute("burglarArm");
			break;
		case R.id.llEmerArm:
			LoadData_AsyncTask emerArmTask = new LoadData_AsyncTask();
			emerArmTask.execute("emerArm");
			break;
		case R.id.llFireArm:
			LoadData_AsyncTask fireArmTask = new LoadData_AsyncTask();
			fireArmTask.execute("fireArm");
			break;
		default:
			break;
		}
	}

	/**
	 * params[0] is the command string. doInBackground stores it in method and sends the matching
	 * API call, then onPostExecute reads method on the UI thread to pick the highlight. An unknown
	 * string sends nothing and changes nothing.
	 */
	public class LoadData_AsyncTask extends
			AsyncTask<Object, Integer, String> {

		private String method = "";

		@Override
		protected String doInBackground(Object... params) {
			method = (String) params[0];
			if (method.equals("soundOff")) {
				API.StopWarning(ep);
			} else if (method.equals("bellRing")) {
				// Each start call passes 3; StopWarning takes only the endpoint.
				API.StartWarningDoorBell(ep, 3);
			} else if (method.equals("emerArm")) {
				API.StartWarningEmergency(ep, 3);
			} else if (method.equals("burglarArm")) {
				API.StartWarningBurglar(ep, 3);
			}

			else if (method.equals("fireArm")) {
				API.StartWarningFire(ep, 3);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (method.equals("soundOff")) {
				tvarm1.setTextColor(Color.rgb(0, 184, 184));
				tvarm2.setTextColor(Color.rgb(0, 0, 0));
				tvarm3.setTextColor(Color.rgb(0, 0, 0));
				tvarm4.setTextColor(Color.rgb(0, 0, 0));
				tvarm5.setTextColor(Color.rgb(0, 0, 0));
				ivarm1.setImageResource(R.drawable.warning11);
				ivarm2.setImageResource(R.drawable.warning20);
				ivarm3.setImageResource(R.drawable.warning30);
				ivarm4.setImageResource(R.drawable.warning40);
				ivarm5.setImageResource(R.drawable.warning50);
			} else if (method.equals("bellRing")) {
				tvarm2.setTextColor(Color.rgb(0, 184, 184));
				tvarm1.setTextColor(Color.rgb(0, 0, 0));
				tvarm3.setTextColor(Color.rgb(0, 0, 0));
				tvarm4.setTextColor(Color.rgb(0, 0, 0));
				tvarm5.setTextColor(Color.rgb(0, 0, 0));
				ivarm1.setImageResource(R.drawable.warning10);
				ivarm2.setImageResource(R.drawable.warning21);
				ivarm3.setImageResource(R.drawable.warning30);
				ivarm4.setImageResource(R.drawable.warning40);
				ivarm5.setImageResource(R.drawable.warning50);
			} else if (method.equals("emerArm")) {
				tvarm4.setTextColor(Color.rgb(0, 184, 184));
				tvarm2.setTextColor(Color.rgb(0, 0, 0));
				tvarm1.setTextColor(Color.rgb(0, 0, 0));
				tvarm3.setTextColor(Color.rgb(0, 0, 0));
				tvarm5.setTextColor(Color.rgb(0, 0, 0));
				ivarm1.setImageResource(R.drawable.warning10);
				ivarm2.setImageResource(R.drawable.warning20);
				ivarm3.setImageResource(R.drawable.warning30);
				ivarm4.setImageResource(R.drawable.warning41);
				ivarm5.setImageResource(R.drawable.warning50);
			} else if (method.equals("burglarArm")) {
				tvarm3.setTextColor(Color.rgb(0, 184, 184));
				tvarm2.setTextColor(Color.rgb(0, 0, 0));
				tvarm4.setTextColor(Color.rgb(0, 0, 0));
				tvarm1.setTextColor(Color.rgb(0, 0, 0));
				tvarm5.setTextColor(Color.rgb(0, 0, 0));
				ivarm1.setImageResource(R.drawable.warning10);
				ivarm2.setImageResource(R.drawable.warning20);
				ivarm3.setImageResource(R.drawable.warning31);
				ivarm4.setImageResource(R.drawable.warning40);
				ivarm5.setImageResource(R.drawable.warning50);
			} else if (method.equals("fireArm")) {
				tvarm5.setTextColor(Color.rgb(0, 184, 184));
				tvarm2.setTextColor(Color.rgb(0, 0, 0));
				tvarm3.setTextColor(Color.rgb(0, 0, 0));
				tvarm4.setTextColor(Color.rgb(0, 0, 0));
				tvarm1.setTextColor(Color.rgb(0, 0, 0));
				ivarm1.setImageResource(R.drawable.warning10);
				ivarm2.setImageResource(R.drawable.warning20);
				ivarm3.setImageResource(R.drawable.warning30);
				ivarm4.setImageResource(R.drawable.warning40);
				ivarm5.setImageResource(R.drawable.warning51);
			}
		}
	}

	/**
	 * Attribute reports are ignored; nothing on screen follows the device after it is opened.
	 */
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}
}
