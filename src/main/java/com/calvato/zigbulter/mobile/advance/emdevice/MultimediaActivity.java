/*
 * Shows a control screen for one multimedia endpoint. onCreate builds the views, wires the header
 * drop-down, then reads the launching intent to decode the endpoint JSON and choose between add
 * mode and an existing command set, before putting a MultimediaControlView into the control area.
 * Device calls run on new background threads; refresh and execute post their Status to mHandler,
 * which runs on the UI thread. Shortcut entries are kept as a JSON list in application preferences
 * under a key built from the endpoint's IEEE and endpoint number, and each change fires an event
 * for room -1. Command-data callbacks are registered in setListener and removed in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.GetCmdDataListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.emdevice.view.PullDownViewWithIcon;
import com.calvato.zigbulter.mobile.component.MultimediaControlView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.model.PopWinModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MultimediaActivity extends BaseActivity implements View.OnClickListener, GetCmdDataListener, PullDownViewWithIcon.OnEmDevHeadItemClickListener{
	private ImageView ivBackView;
	private TextView tvTitle;
	private LinearLayout llHead,llReturn,llControlView,llMore;
	/**
	 * Stays -1 unless add mode reads the "emDeviceId" extra.
	 */
	private int emDeviceID = -1;
	/**
	 * Only channel starts at -1; relId starts at 0, and both are read from the intent only in the
	 * non-add branch of initData.
	 */
	private int relId,channel = -1;
	private boolean isAdd = false;
	private String title,endpointStr,easyKey,easyJson;
	private EndPointData endpoint;
	private PullDownViewWithIcon pullDown;
	private ArrayList<CmdData> cmds;
	/**
	 * Passed to the control view and stored in each shortcut entry; the amplifier screen uses
	 * 10003.
	 */
	private int type = 10002;
	private WaitingDialog wait;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multimedia);
		initUI();
		initHeadView();
		initData();
	}

	private void initUI() {
		pullDown=new PullDownViewWithIcon(this);
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		ivBackView=(ImageView) findViewById(R.id.ivBackView);
		llHead = (LinearLayout) findViewById(R.id.llHead);
		llReturn = (LinearLayout) findViewById(R.id.llReturn);
		llMore=(LinearLayout)findViewById(R.id.llMore);
		llControlView=(LinearLayout) findViewById(R.id.llControlView);
		 
		wait = new WaitingDialog(this);
		// initHeadView runs after this and sets a new listener on llMore, which replaces the one
		// set here.
		setListener();
	}

	private void initHeadView() {
		List<PopWinModel> list=new ArrayList<PopWinModel>();
		PopWinModel refresh=new PopWinModel(R.drawable.refresh,R.string.refresh);
		list.add(refresh);
		PopWinModel send=new PopWinModel(R.drawable.em_dev_easy_bg,R.string.send);
		list.add(send);
		
		llMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The x offset is the screen width in pixels minus 280, so on a 1080 px wide
				// screen the menu is placed 800 px from the left of llHead.
				pullDown.showAsDropDown(llHead,getWindowManager().getDefaultDisplay().getWidth()-280,0);
				
			}
		});
	}

	private void setListener() {
		ivBackView.setOnClickListener(this);
		llMore.setOnClickListener(this);
		llControlView.setOnClickListener(this);
		// Paired with removeGetCmdDataListener in onDestroy so callbacks stop once the activity is
		// gone.
		MessageReceiver.addGetCmdDataListener(this);
	}

	private void initData() {
		Intent data = getIntent();
		if (null != data) {
			title = data.getStringExtra("name");
			isAdd = data.getBooleanExtra("isAdd", false);
			endpointStr = data.getStringExtra("endpoint");
			tvTitle.setText(title);
		}

		// If the JSON cannot be parsed, the exception is only printed and endpoint keeps its
		// previous value.
		try {
			Class<EndPointData> clz = EndPointData.class;
			JSONObject endpointObject = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(clz, endpointObject, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Add mode shows the waiting dialog and the return bar, then asks the device for its
		// functions by emDeviceId.
		if (isAdd) {
			wait.show();
			llReturn.setVisibility(View.VISIBLE);
			emDeviceID = data.getIntExtra("emDeviceId", -1);
			GetEmDeviceFuncs();
		} else {
			// Otherwise the command list, relId and channel come from the intent, with -1 when an
			// id extra is absent.
			cmds = (ArrayList<CmdData>) data.getSerializableExtra("cmdData");
			relId = data.getIntExtra("relId", -1);
			channel = data.getIntExtra("channel", -1);
		}
		 MultimediaControlView content = new MultimediaControlView(this,endpoint,type,relId);
		 LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		 llControlView.removeAllViews();
		 llControlView.addView(content, lp);
		// Example: an IEEE of A1 and an endpoint of 1 give the key "A1_1", so each endpoint has
		// its own shortcut list.
		easyKey = new StringBuilder(String.valueOf(Utils.getIEEE(endpoint))).append("_").append(Utils.getEP(endpoint)).toString();
		// Read once here; EasyUseCancel works from this copy, while the create path re-reads
		// preferences.
		easyJson = SPUtils.getApplicationStringValue(this, easyKey, "");
	}

	/**
	 * Menu callback with an empty body; the other menu callbacks below are empty too.
	 */
	@Override
	public void onEasyUse() {
	}

	/**
	 * Two-state flag for the dialog's confirm button: 0 means create the shortcut, 1 means go to
	 * the main screen; as a field it keeps its value between dialogs.
	 */
	private int i = 0;
	private void getEasyUseDialog() {
		AlertDialog.Builder abuilder = new AlertDialog.Builder(MultimediaActivity.this);
		final Dialog dialog = abuilder.create();
		dialog.setCancelable(true);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View inflate = layoutInflater.inflate(R.layout.ir_dialog, null);
		// The dialog is shown first so its window exists; the window content is then replaced by
		// ir_dialog, which the lookups below search.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
		textView.setText(R.string.adv_485_create_shortcuts);
		final TextView center = (TextView) dialog.findViewById(R.id.tvirmessage);
		String formatStr = getResources().getString(R.string.adv_485_create_shortcuts_tip);
		try{
			// Replaces every '#' in the tip with the name of room -1; any exception leaves the
			// template text as it was.
			formatStr = formatStr.replace("#", Application.Rooms.get(-1).getRoom_name());
		}catch(Exception e){}
		center.setText(formatStr);

		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);
		create.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// First press adds an entry built from the current fields to the stored list, then
				// switches the dialog to its success texts.
				if (i == 0) {
					i = 1;
					EmDevModel emdata = new EmDevModel(title, type, relId ,channel, cmds);
					String EasyJsonStr = SPUtils.getApplicationStringValue(MultimediaActivity.this, easyKey, "");
					Log.d("EmDevice", "创建快捷方式前json==>"+EasyJsonStr);
					ArrayList<EmDevModel> list=new ArrayList<EmDevModel>();
					list=Utils.getEmDevEasyData(EasyJsonStr);
					Utils.addEmDevEasyData(list, emdata);
					// The list is written back only when it has at least one entry.
					if(list.size()>0){
						SPUtils.setApplicationStringValue(MultimediaActivity.this, easyKey, Utils.toJson(list));
					}
					Log.d("EmDevice", "新增后快捷方式json==>"+ Utils.toJson(list));
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					textView.setText(R.string.create_succesee);
					center.setVisibility(View.GONE);
					fireAddIrShoutCutEvent();
				} else {
					i=0;
					Intent it=new Intent(MultimediaActivity.this,ZigBulterForMobileV2Activity.class);
					it.putExtra("roomId", endpoint.getRid());
					startActivity(it);
					SPUtils.setApplicationBooleanValue(MultimediaActivity.this,
							"go_application_actity", true);
					dialog.dismiss();
				}
			}
		});

		cancle.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Removes the entries that match relId from the startup copy and writes the result back, even
	 * when it is empty.
	 */
	private void EasyUseCancel() {
		ArrayList<EmDevModel> list = Utils.delEmDevEasyUse(Utils.getEmDevEasyData(easyJson), relId);
				
		SPUtils.setApplicationStringValue(MultimediaActivity.this, easyKey, Utils.toJson(list));
		Utils.showToastContent(MultimediaActivity.this,R.string.simple_ir_control_easy_control_cancle_success);
		fireAddIrShoutCutEvent();
		Log.d("EmDevice", "取消便捷方式成功");
	}

	@Override
	public void onEasyCancel() {
	}

	/**
	 * Fired after shortcuts are added or removed, with what 100 and roomId -1.
	 */
	private void fireAddIrShoutCutEvent() {
		EventMessage message = new EventMessage();
		message.what = 100;
		message.put("roomId", -1);
		EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);
	}

	@Override
	public void onEmDevDownLoad() {
		
	}
	
	@Override
	public void onModel() {
		
	}

	/**
	 * Runs on its own thread and posts no message to mHandler.
	 */
	private void GetEmDeviceFuncs() {
		new Thread() {
			public void run() {
				API.GetEmDeviceFuncs(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId, emDeviceID);
			};
		}.start();
	}
	
	/**
	 * Posts the refresh Status to mHandler with what 2.
	 */
	private void Refresh() {
		new Thread() {
			public void run() {
				Status status=API.RefreshEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId);
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * fun is final so the anonymous thread can read it; the Status is posted with what 1.
	 */
	private void ExecFunc(final String fun) {
		new Thread() {
			public void run() {
				Status status=API.ExecEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId , fun);
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.obj = status;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Built during construction on the UI thread, so it is bound to the main looper and handles
	 * the messages the worker threads post.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Status status1=(Status)msg.obj;
				if (status1!=null) {
					status1.getStatus();
				}
				break;
			default:
				break;
			}
			
		};
		
	};

	@Override
	public void getCmdData(EmDeviceCmdsData cmdsData) {
		if(null!=cmdsData){
			if((Utils.getIEEE(endpoint).equals(cmdsData.getIeee()))&&(Utils.getEP(endpoint).equals(cmdsData.getEp()))){
				Message msg=mHandler.obtainMessage();
				msg.what=3;
				msg.obj=cmdsData;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeGetCmdDataListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ivBackView:
			onBackPressed();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onEmDevRefresh() {
		
	}
	
}
