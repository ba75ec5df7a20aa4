/*
 * Drives a control screen for one indoor air-conditioner unit reached through a Zigbee endpoint.
 * The launching Intent supplies the unit name, the endpoint JSON, a hex unit id and a status
 * string; three custom views are built from these, and raw command strings are sent through
 * DaiKinAsyncTask. Replies arrive asynchronously in onPollData, which filters them by IEEE and
 * endpoint and routes them by type. mHandler refreshes the views from state or capability data,
 * and operationHandler toasts the outcome of a user command. Shared preferences cache the
 * capability and state strings for each endpoint and unit, and hold the shortcut list under
 * easyKey.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.AirConTemView;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.DaiKinBottomView;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.view.DaiKinModelView;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.EmDevUtils;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Registers itself with MessageReceiver in initUI and unregisters in onDestroy, so onPollData is
 * only called while the screen exists.
 */
public class DaiKinActivity extends AdvBaseActivity implements View.OnClickListener,DaiKinModelView.OnDaiKinModelClickListener,DaiKinBottomView.OnDaiKinBottomListener ,PollDatatListener{

	private LinearLayout llEasyUse,llModelView,llTempView,llBottom;
	
	private ImageView ivDaiKinBackView;
	private TextView tvEasyUse,tvDaiKinTitle;
	
	private AirConTemView airTemView;
	private DaiKinModelView modelView;
	private DaiKinBottomView bottomView;
	
	/**
	 * Shown by every DaiKinAsyncTask in onPreExecute and dismissed by either handler or by a
	 * failed send; every click and view callback below returns early while it is showing, so user
	 * input is ignored until a reply or failure arrives.
	 */
	public WaitingDialog wait;
	
	
	/**
	 * One message object is reused by all tasks: initData sets its network address and endpoint
	 * once, and each task overwrites only its data field before sending.
	 */
	private DaiKinSendRawMessage sendMessage;

	
	private int currentMode;
	/**
	 * Preference keys built in initData from an SpKey prefix for the endpoint plus "_" plus the
	 * unit id, except easyKey, which is only IEEE "_" endpoint, so the shortcut list is shared by
	 * all units on one endpoint and its entries are told apart by the unit id.
	 */
	private String statusKey,dataKey,funKey,easyKey;
	
	/**
	 * indoor_unitID is parsed with radix 16 wherever a number is needed, so "1A" becomes 26; a
	 * null or non-hex value makes Integer.valueOf throw.
	 */
	private String endpointStr,indoor_unitID,status;
	private EndPointData endpoint;
	
	/**
	 * Holds the task started by the most recent user command.
	 */
	private DaiKinAsyncTask asyncTAsk;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_dai_kin);
		initUI();
		initData();
	}
	
	/**
	 * Must run before initData, which relies on endpoint and indoor_unitID being read here.
	 */
	private void initUI(){
		ivDaiKinBackView = (ImageView) findViewById(R.id.ivDaiKinBackView);
		tvEasyUse        = (TextView) findViewById(R.id.tvEasyUse);
		tvDaiKinTitle    = (TextView) findViewById(R.id.tvDaiKinTitle);
		llEasyUse        = (LinearLayout) findViewById(R.id.llDaiKinEasyUse);
		llBottom         = (LinearLayout) findViewById(R.id.llBottom);
		llModelView      = (LinearLayout) findViewById(R.id.llModelView);
		llTempView       = (LinearLayout) findViewById(R.id.llTempView);
		
		
		// Containers are emptied first so each ends up holding only the one custom view added
		// below.
		llBottom.removeAllViews();
		llTempView.removeAllViews();
		llModelView.removeAllViews();
	
		Intent intent = getIntent();
		String name = "";
		// Without an Intent the title stays empty and the endpoint string, unit id and status stay
		// null.
		if(intent != null){
			name = intent.getStringExtra("Indoor_name");
			endpointStr = intent.getStringExtra("endpoint");
			indoor_unitID = intent.getStringExtra("Indoor_unitID");
			status = intent.getStringExtra("Indoor_status");
		}
		Log.d(DaiKinUtils.LOG_TAG, "RoomID:"+indoor_unitID);
		tvDaiKinTitle.setText(name);
		// A null or malformed endpoint string makes the JSONObject constructor throw; the
		// exception is only printed and endpoint stays null for all later calls.
		try{
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
		}catch(Exception e){
			e.printStackTrace();
		}
		easyKey = new StringBuilder().append(Utils.getIEEE(endpoint)).append("_").append(Utils.getEP(endpoint)).toString();
		airTemView = new AirConTemView(this,endpoint);
		modelView = new DaiKinModelView(this,indoor_unitID,endpoint);
		bottomView = new DaiKinBottomView(this,indoor_unitID,endpoint);
		llTempView.addView(airTemView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		llModelView.addView(modelView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		llBottom.addView(bottomView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		wait = new WaitingDialog(this);
		
		ivDaiKinBackView.setOnClickListener(this);
		llEasyUse.setOnClickListener(this);
		
		modelView.setOnDaiKinModelClickListener(this);
		bottomView.setOnDaiKinBottomListener(this);
		
		
		// From this point onPollData may post messages to the handlers, which expect the views
		// built above.
		MessageReceiver.addPollDataCallBackListener(this);
		
	}
	/**
	 * Either reuses cached capability data or queries the device for it; both paths end in
	 * mHandler case 2, which then requests the unit state.
	 */
	private void initData(){
		sendMessage = new DaiKinSendRawMessage();
		sendMessage.setNwk_addr(Utils.getNwkAddress(endpoint));
		sendMessage.setEp(Utils.getEP(endpoint));
		
		// The function query is built up front but only sent when the cache cannot be used.
		String data2 = DaiKinUtils.SpecifyIndoorUnitFunctionCmd(endpoint, indoor_unitID);
		funKey = new StringBuilder().append(SpKey.DaiKinSupport.getKey(endpoint)).append("_").append(indoor_unitID).toString();
		dataKey = new StringBuilder().append(SpKey.DaiKinData.getKey(endpoint)).append("_").append(indoor_unitID).toString();
		statusKey = new StringBuilder().append(SpKey.DaiKinStatus.getKey(endpoint)).append("_").append(indoor_unitID).toString();
	    // The cached capability string is reused only when the status saved on the previous visit
	    // equals the status passed in now and a capability string exists. For example, saved "3",
	    // Intent "3" and a non-empty cache post case 2 directly with no send; any mismatch stores
	    // the new status and sends the query. The default "-1" matches only if the Intent status
	    // is itself "-1".
	    String saveStatus = SPUtils.getApplicationStringValue(DaiKinActivity.this, statusKey, "-1");
	    String support = SPUtils.getApplicationStringValue(DaiKinActivity.this, funKey, "");
	    if(saveStatus.equals(status) && !TextUtils.isEmpty(support)){
	    	Message msg = mHandler.obtainMessage();
			msg.what = 2;
		    msg.obj = support;
		    mHandler.sendMessage(msg);
	    }else{
	    	SPUtils.setApplicationStringValue(DaiKinActivity.this, statusKey, status);
	    	DaiKinAsyncTask asyncTAsk = new DaiKinAsyncTask();
			asyncTAsk.execute(data2);
	    }
	   
	    // Any cached state string is replayed to mHandler case 1 after a two-second sleep on a
	    // separate thread; an empty cache posts nothing.
	    final String data = SPUtils.getApplicationStringValue(DaiKinActivity.this, dataKey, "");
	    new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
					if(!TextUtils.isEmpty(data)){
					    Message msg = mHandler.obtainMessage();
						msg.what = 1;
					    msg.obj = data;
					    mHandler.sendMessage(msg);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
		
		
		easyKey = new StringBuilder().append(Utils.getIEEE(endpoint)).append("_").append(Utils.getEP(endpoint)).toString();
	    String json = SPUtils.getApplicationStringValue(this,easyKey, "");//获取SP里的json
		ArrayList<EmDevModel> datas = Utils.getEmDevEasyData(json);//转换为集合
		// The shortcut button background reflects whether the stored list already has an entry for
		// this unit id.
		if(Utils.isEmDevEasyUse(datas,Integer.valueOf(indoor_unitID, 16))){
			tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_cancel_bg);
		}else{
			tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_bg);
		}
	}
	
	
	/**
	 * Created during field initialisation, so it is bound to the thread constructing the activity,
	 * the main thread, and its messages run there.
	 */
	private Handler mHandler = new MyHandler(this);
	/**
	 * Static with a WeakReference, so queued messages do not keep the activity alive; once it is
	 * collected, get() returns null and the message is dropped.
	 */
	private static final class MyHandler extends Handler{
        private final WeakReference<DaiKinActivity> mActivity;

        public MyHandler(DaiKinActivity activity) {
            mActivity = new WeakReference<DaiKinActivity>(activity);
        }
        
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The reference field is set in the constructor; the effective check is whether get()
			// returns null.
			if (mActivity == null) {
                return;
            }
			DaiKinActivity activity = mActivity.get();
            if(activity != null){
            	 // The waiting dialog is dismissed for every message, even when the data that
            	 // follows is empty and nothing else happens.
            	 activity.wait.dismiss();
            	 String data = (String)msg.obj;
            	 if(data==null || TextUtils.isEmpty(data)) return;
            	switch(msg.what){
            	   // State data is written back under dataKey first, so the next visit can replay
            	   // it; replayed cache data is simply rewritten with the same value.
            	   case 1:
            		  SPUtils.setApplicationStringValue(activity, activity.dataKey, data);
            		  boolean com = DaiKinUtils.isCommunication(data);
            		  // A failed communication check only shows a toast; the views are still
            		  // updated from the same data.
            		  if(!com){
            			 Utils.showToastContent(activity, "当前室内机通信异常");
            		  }
            		  float settingTemp = DaiKinUtils.getSettingTemperature(data);
            		  activity.airTemView.setAirConTem(settingTemp);
            		  float indoorTemp = DaiKinUtils.getIndoorTemperature(data);
            		  activity.airTemView.setRoomTem(indoorTemp);
            		  boolean isRunState = DaiKinUtils.isIndoorMachineRun(data);
            		  activity.modelView.setRunStatus(isRunState);
            		  
            		  // The single operation mode drives the selected mode button, the bottom view
            		  // and, together with wind volume and direction, the icon in the temperature
            		  // view.
            		  int mode = DaiKinUtils.getOperationMode(data);
            		  activity.modelView.setModelClick(mode);
            		  activity.bottomView.setCurrentMode(mode);
            		  int volume =  DaiKinUtils.getWindVolume(data);
            		  int direction = DaiKinUtils.getWindDirection(data);
            		  activity.airTemView.setDaikinIcon(mode,volume,direction);
            		  
            		  activity.bottomView.setRunState(isRunState);
            		  break;
            	   // Capability data is cached under funKey whether it came from the device or
            	   // from the cache itself.
            	   case 2:
            		  SPUtils.setApplicationStringValue(activity, activity.funKey, data);
            		  int[] modeSupport = DaiKinUtils.getModeSupport(data);
            		  activity.modelView.setSupportMode(modeSupport);
            		  
            		  boolean isDirectionSupport = DaiKinUtils.isSupportWindDirectionSetting(data);
            		  boolean isVolumeSupport = DaiKinUtils.isSupportWindVolumeSetting(data);
            		  activity.bottomView.setWindSupport(isDirectionSupport,isVolumeSupport);
            		  // The wind grade is read and applied only when volume setting is supported.
            		  if(isVolumeSupport){
            			  int windGrade = DaiKinUtils.getWindGrade(data);
            			  activity.bottomView.setWindGrade(windGrade);
            			  activity.airTemView.setWindGrade(windGrade);
            		  }    
            		  float[] CoolRange = DaiKinUtils.getCoolRange(data);
            		  float[] HeatRange = DaiKinUtils.getHeatingRange(data);
            		  activity.airTemView.setCoolingRange(CoolRange);
            		  activity.airTemView.setHeatingRange(HeatRange);
            		  // Every capability message ends with a state query, so the full start-up
            		  // order is function query, capability reply, state query, state reply.
            		  String stateData = DaiKinUtils.StateOfAnIndoorMachineCmd(activity.endpoint, activity.indoor_unitID);
            		  // The task is a non-static inner class, so it must be created through the
            		  // activity instance.
            		  DaiKinAsyncTask asyncTAsk = activity.new DaiKinAsyncTask();
            		  asyncTAsk.execute(stateData);
            		  break;
            	}
            }
		}
	}
    
	
	
	
	/**
	 * Shows the waiting dialog, sends one command on a background thread, and dismisses the dialog
	 * itself only on failure; on success the dialog stays up until a poll reply reaches a handler.
	 */
	private class DaiKinAsyncTask extends AsyncTask<String, Void, com.calvato.zigbulter.common.func.model.Status>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			wait.dismiss();
		}
		@Override
		protected com.calvato.zigbulter.common.func.model.Status doInBackground(String... params) {
			// Only the first argument is used; it becomes the data of the shared message before
			// the send.
			sendMessage.setData(params[0]);
			return API.DaiKinSendRawMessageToComPort(sendMessage);
		}
		@Override
		protected void onPostExecute(com.calvato.zigbulter.common.func.model.Status result) {
			// A null result or any status other than 0 counts as failure and shows the
			// operation-failed toast.
			if(result == null || result.getStatus() != 0){
				Utils.showToastContent(DaiKinActivity.this, R.string.dev_mng_doorlock_operate_fail);
				wait.dismiss();
			}
		}
	}
	
	
	/**
	 * Stops poll callbacks first so no new messages are posted for this screen, then lets the mode
	 * view release its own resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removePollDataCallBackListener(this);
		if(modelView != null){
			modelView.destory();
		}
	}
	
	@Override
	public void onClick(View view) {
		if(wait.isShowing()) return;
		switch(view.getId()){
			case R.id.ivDaiKinBackView:
				onBackPressed();
				break;
			case R.id.llDaiKinEasyUse:
				String json = SPUtils.getApplicationStringValue(this, easyKey, "");
				if(Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json),Integer.valueOf(indoor_unitID, 16))){
					EasyUseCancel();
					tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_bg);
				}else{
					getEasyUseDialog();
				}
				break;
		}
	}
	
	/**
	 * Step of the create button in the shortcut dialog: 0 means the next tap creates the shortcut,
	 * 1 means the next tap opens the main screen; reset to 0 each time the dialog opens.
	 */
	private int i = 0;
	
	@SuppressLint("InflateParams")
	private void getEasyUseDialog() {
		i = 0;
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		// get dialog layout
		View view = LayoutInflater.from(this).inflate(R.layout.ir_dialog, null);
		dialog.show();
		// The custom layout is set on the window after show(), replacing the alert's own layout,
		// so the lookups below find the views from ir_dialog.
		dialog.getWindow().setContentView(view);

		final TextView titleText = (TextView) dialog.findViewById(R.id.tvtitle);
		titleText.setText(R.string.adv_485_create_shortcuts);
		final TextView tvirmessage = (TextView) dialog.findViewById(R.id.tvirmessage);
		
		String tip = getResources().getString(R.string.adv_485_create_shortcuts_tip);
		try{
			// The "#" placeholder is replaced with the name of the room stored under -1; if that
			// lookup throws, the exception is swallowed and the tip keeps the placeholder.
			tip = tip.replace("#",  Application.Rooms.get(-1).getRoom_name());
		}catch(Exception e){}
		
		tvirmessage.setText(tip);
		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);
		create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button background switches to its cancel state on every tap, before the step
				// check.
				tvEasyUse.setBackgroundResource(R.drawable.em_dev_easy_cancel_bg);
				if (i == 0) {
					i = 1;
					// New entry: current title, the DAIKIN type, the unit id parsed as hex, then 0
					// and null.
					EmDevModel easyUse = new EmDevModel(
							tvDaiKinTitle.getText().toString(), EmDevUtils.DAIKIN,
							Integer.valueOf(indoor_unitID, 16), 0, null);
					String json = SPUtils.getApplicationStringValue(DaiKinActivity.this,easyKey, "");//获取SP里的json
					Log.d("EmDevice", "创建快捷方式前json==>"+json);
					ArrayList<EmDevModel> datas = new ArrayList<EmDevModel>();
					datas = Utils.getEmDevEasyData(json);//转换为集合
					Utils.addEmDevEasyData(datas, easyUse);
					// The list is saved only when it is non-empty after the add.
					if(datas.size()>0){
						SPUtils.setApplicationStringValue(DaiKinActivity.this,
								easyKey, Utils.toJson(datas));
					}
					Log.d("EmDevice", "新增后快捷方式json==>"+Utils.toJson(datas));
					// The same dialog is relabelled as a success screen, with the tip hidden, so
					// its second tap takes the else branch.
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					titleText.setText(R.string.create_succesee);
					tvirmessage.setVisibility(View.GONE);
					fireAddIrShoutCutEvent();
				} else {
					// The second tap opens the main activity for the endpoint's room, sets the
					// go_application_actity flag and closes the dialog.
					i = 0;
					Intent intent = new Intent(DaiKinActivity.this,
							ZigBulterForMobileV2Activity.class);
					intent.putExtra("roomId", endpoint.getRid());
					startActivity(intent);
					SPUtils.setApplicationBooleanValue(DaiKinActivity.this,
							"go_application_actity", true);
					dialog.dismiss();
				}
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** 取消快捷方式 */
	private void EasyUseCancel() {
		String json = SPUtils.getApplicationStringValue(this,easyKey, "");//获取SP里的json
		ArrayList<EmDevModel> datas = Utils.delEmDevEasyUse(Utils.getEmDevEasyData(json), Integer.valueOf(indoor_unitID, 16));
		SPUtils.setApplicationStringValue(this, easyKey, Utils.toJson(datas));
		Utils.showToastContent(this,
				R.string.simple_ir_control_easy_control_cancle_success);
		fireAddIrShoutCutEvent();
	}
	
	/**
	 * 发送首页快捷方式变更事件
	 */
	private void fireAddIrShoutCutEvent(){
		EventMessage message1 = new EventMessage();
		message1.what = 100;
		message1.put("roomId", -1);
		EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message1);
	}

	@Override
	public boolean OnModeClick(int mode,String cmdData) {
		if(wait.isShowing()) return false;
		airTemView.setModelIcon(mode);
		bottomView.setModeClick(mode);
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(cmdData);
		return true;
	}

	@Override
	public boolean OnTempPlus() {
		if(wait.isShowing() || !modelView.canTempOperate()) return false;
		String tempData = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_unitID, airTemView.getAirConTem());
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(tempData);
		return true;
	}

	@Override
	public boolean OnMinusTouch() {
		if(wait.isShowing() || !modelView.canTempOperate()) return false;
		// Returns whatever the temperature view reports for the change; both touch callbacks share
		// the busy and canTempOperate gate of the send callbacks.
		return airTemView.setCoolDown();
	}

	@Override
	public boolean OnPlusTouch() {
		if(wait.isShowing() || !modelView.canTempOperate()) return false;
		return airTemView.setHeatUP();
	}

	@Override
	public boolean OnTempMinus() {
		if(wait.isShowing() || !modelView.canTempOperate()) return false;
		String tempData = DaiKinUtils.SetTemperatureCmd(endpoint, indoor_unitID, airTemView.getAirConTem());
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(tempData);
		return true;
	}
	@Override
	public boolean OnWindDirection() {
		if(wait.isShowing()) return false;
		// The direction is changed first so the command carries the new direction, sent together
		// with the current volume and run state.
		airTemView.changeDirection();
		String direction = airTemView.getCurrentWindDirectionCmd();
		String volume = airTemView.getCurrentWindVolumeCmd();
		String runState = bottomView.getRunStateCmds();
		String directionCmds = DaiKinUtils.SetWindDirectionCmd(endpoint, indoor_unitID, direction,volume,runState);
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(directionCmds);
		return true;
	}

	@Override
	public boolean OnWindVolume() {
		if(wait.isShowing()) return false;
		// Same order as the direction callback: change the volume, then send it with the current
		// direction and run state.
		airTemView.changeVolume();
		String direction = airTemView.getCurrentWindDirectionCmd();
		String volume = airTemView.getCurrentWindVolumeCmd();
		String runState = bottomView.getRunStateCmds();
		String volumeCmds = DaiKinUtils.SetWindVolumeCmd(endpoint, indoor_unitID, volume,direction,runState);
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(volumeCmds);
		return true;
	}

	@Override
	public boolean onRunStop(boolean isRunState) {
		if(wait.isShowing()) return false;
		airTemView.setOnOffState(isRunState);
		bottomView.setRunState(isRunState);
		modelView.setRunStatus(isRunState);
		
		String stateCmds;
		if(isRunState){
			String direction = airTemView.getCurrentWindDirectionCmd();
			String volume = airTemView.getCurrentWindVolumeCmd();
			stateCmds = DaiKinUtils.DaiKinRunCmd(endpoint, indoor_unitID, volume, direction);
			
		}else{
			String direction = airTemView.getCurrentWindDirectionCmd();
			String volume = airTemView.getCurrentWindVolumeCmd();
			stateCmds = DaiKinUtils.DaiKinStopCmd(endpoint, indoor_unitID, volume, direction);
		}
		asyncTAsk = new DaiKinAsyncTask();
		asyncTAsk.execute(stateCmds);
		return true;
	}
	
	@Override
	public void onPollData(PollData message) {
		// Data for any other IEEE or endpoint is ignored.
		if(!message.getIEEE().equals(Utils.getIEEE(endpoint)) || !message.getEP().equals(Utils.getEP(endpoint)))return;
		String data = message.getData();
		if (data == null || TextUtils.isEmpty(data)) return;
		Log.d(DaiKinUtils.LOG_TAG, data);
		// Checks run in order and the first match wins: state and capability replies go to
		// mHandler as 1 and 2; run/stop, mode, temperature, wind direction and wind volume replies
		// go to operationHandler as 1 to 5. Data matching none of them is only logged.
		if (DaiKinUtils.isIndoorMachineDataCallBackType(data, indoor_unitID)) {
			Message msg = mHandler.obtainMessage();
			msg.what = 1;
		    msg.obj = data;
		    mHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "室内机数据返回"+data);
		} else if(DaiKinUtils.isSpecifyIndoorUnitFunctionCallBackType(data, indoor_unitID)){
			Message msg = mHandler.obtainMessage();
			msg.what = 2;
		    msg.obj = data;
		    mHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "支持功能数据返回"+data);
		}
		else if(DaiKinUtils.isRunStopCallBackType(data,indoor_unitID)){
			Message msg = operationHandler.obtainMessage();
			msg.what = 1;
		    msg.obj = data;
		    operationHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "开关操作返回"+data);
		}else if(DaiKinUtils.isOperationModeCallBackType(data,indoor_unitID)){
			Message msg = operationHandler.obtainMessage();
			msg.what = 2;
		    msg.obj = data;
		    operationHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "模式操作返回"+data);
		}else if(DaiKinUtils.isTemperatureSettingCallBackType(data,indoor_unitID)){
			Message msg = operationHandler.obtainMessage();
			msg.what = 3;
		    msg.obj = data;
		    operationHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "温度操作返回"+data);
		}else if(DaiKinUtils.isWindDirectionCallBackType(data,indoor_unitID)){
			Message msg = operationHandler.obtainMessage();
			msg.what = 4;
		    msg.obj = data;
		    operationHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "风向操作返回"+data);
		}else if(DaiKinUtils.isWindVolumeCallBackType(data,indoor_unitID)){
			Message msg = operationHandler.obtainMessage();
			msg.what = 5;
		    msg.obj = data;
		    operationHandler.sendMessage(msg);
		    Log.d(DaiKinUtils.LOG_TAG, "风速操作返回"+data);
		}

	}
	/**
	 * Turns each command reply into a success or failure toast labelled by what: 1 run/stop, 2
	 * mode, 3 temperature, 4 wind direction, 5 wind volume.
	 */
	private Handler operationHandler= new OperationHandler(this);
	private static final class OperationHandler extends Handler{
        private final WeakReference<DaiKinActivity> mActivity;

        public OperationHandler(DaiKinActivity activity) {
            mActivity = new WeakReference<DaiKinActivity>(activity);
        }
        
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity == null) return;
			DaiKinActivity activity = mActivity.get();
            if(activity != null){
            	 activity.wait.dismiss();
            	 String data = (String)msg.obj;
            	 if(data==null || TextUtils.isEmpty(data)) return;
            	 // Success comes from the reply data itself; an unknown what leaves the label
            	 // empty but the toast is still shown.
            	 boolean isSuccess = DaiKinUtils.isOperateSuccess(data);
            	 String action = "";
            	switch(msg.what){
            	   case 1:
            		   action = "开关";
            		   break;  
            	   case 2:
            		   action = "模式";
            		   break;
            	   case 3:
            		   action = "温度";
            		   break;
            	   case 4:
            		   action = "风向";
            		   break;
            	   case 5:
            		   action = "风速";
            		   break;
            	}
            	Utils.showOperationToast(activity, action, isSuccess);
            }
		}
	}

}
