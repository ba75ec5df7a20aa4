/*
 * Shows how many passwords, cards and fingerprints the lock stores and how many slots remain; any
 * of the three rows opens the delete-user screen. Each refresh, including the one in onCreate,
 * starts device reads on background threads. Fingerprint count and control info are read for every
 * model, plus the user ID list for models starting with ZB08, whose card and fingerprint sections
 * are hidden. onCallBack filters replies by this endpoint's IEEE and EP and sorts them by type
 * into messages 0, 1 and 2. MyHandler writes the counts into the text views on the main thread and
 * closes the waiting dialog.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ReadDoorLockControlInfoData;
import com.calvato.zigbulter.common.func.model.ReadFingerprintCountData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.pulldownscrollview.PullDownElasticImp;
import com.calvato.zigbulter.mobile.component.pulldownscrollview.PullDownScrollView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * ZB07读取用户码
 * 
 */
public class DoorLockZB07LocalUserActivity extends AdvBaseActivity implements PullDownScrollView.RefreshListener,OnDeviceCallBackListener,View.OnClickListener{
	private TextView tvPwdAlso;
	private TextView tvCardAlso;
	private TextView tvFingerAlso;
	private TextView tvPwdAlready;
	private TextView tvCardAlready;
	private TextView tvFingerAlready;
	private LinearLayout lLPwd;
	private LinearLayout lLCard;
	private LinearLayout lLFinger;
	private LinearLayout lLayoutPwd;
	private LinearLayout lLayoutCard;
	private LinearLayout lLayoutFinger;
	private TextView tvPwdTitle;
	private EndPointData endpoint;
	private PullDownScrollView pullDownScrollView;
	private WaitingDialog wait;
	private String endpointStr = "";
	/**
	 * Filled from the ZB08 user ID list reply with one entry per non-empty slot, written as
	 * decimal text.
	 */
	private ArrayList<String> userdata = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_delete_local_user);
		initUI();
		setListener();
		onRefresh();
	}

	private void initUI() {
		try {
			endpointStr = getIntent().getStringExtra("endpoint");
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		wait = new WaitingDialog(this);
		// Shown before any read is sent; the first handled reply that carries a device dismisses
		// it.
		wait.show();
		lLayoutPwd = (LinearLayout) findViewById(R.id.lLayoutPwd);
		lLayoutCard = (LinearLayout) findViewById(R.id.lLayoutCard);
		lLayoutFinger = (LinearLayout) findViewById(R.id.lLayoutFinger);
		tvPwdAlso = (TextView) findViewById(R.id.tvPwdAlso);
		tvCardAlso = (TextView) findViewById(R.id.tvCardAlso);
		tvFingerAlso = (TextView) findViewById(R.id.tvFingerAlso);
		tvPwdAlready = (TextView) findViewById(R.id.tvPwdAlready);
		tvCardAlready = (TextView) findViewById(R.id.tvCardAlready);
		tvFingerAlready = (TextView) findViewById(R.id.tvFingerAlready);
		lLPwd = (LinearLayout) findViewById(R.id.lLPwd);
		lLCard = (LinearLayout) findViewById(R.id.lLCard);
		lLFinger = (LinearLayout) findViewById(R.id.lLFinger);
		tvPwdTitle = (TextView) findViewById(R.id.tvPwd);
		pullDownScrollView = (PullDownScrollView) findViewById(R.id.pullDownScrollView);
		pullDownScrollView.setPullDownElastic(new PullDownElasticImp(this));
	}

	private void setListener() {
		lLFinger.setOnClickListener(this);
		lLPwd.setOnClickListener(this);
		lLCard.setOnClickListener(this);
		pullDownScrollView.setRefreshListener(this);
		MessageReceiver.addDeviceCallBackListeners(this);
	}

	private void getCalcLocalUser() {
		// Other models skip this step and get their counts only from loadData.
		if(Utils.getModelId(endpoint).startsWith("ZB08")){
			lLayoutCard.setVisibility(View.GONE);
			lLayoutFinger.setVisibility(View.GONE);
			// The password section's title is replaced, since on these models it is the only
			// section left visible.
			tvPwdTitle.setText(R.string.doorlock_zb05a_remote_users_manage);
			new Thread(){
				public void run() {
					API.ReadUserIDList(endpoint);
				};
			}.start();
		}
	}
		
	private void loadData() {
		// Both reads run one after the other in a single background task. Their results come back
		// through onCallBack, which is why onPostExecute has nothing to do.
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				API.ReadFingerprintCount(endpoint);
				API.ReadDoorLockControlInfo(endpoint);
				return null;
			}
			@Override
			protected void onPostExecute(Object result) {

			}
		}.execute("");
	}

	@Override
	public void onClick(View view) {
		// All three rows open the same delete screen with the raw endpoint JSON; with CLEAR_TOP,
		// if that screen is already in the task, the activities above it are closed.
		Intent intent=new Intent();
		switch(view.getId()){
		case R.id.lLFinger:
			intent.setClass(this,DoorLockZB07DeleteUserActivity.class);
			intent.putExtra("endpoint", endpointStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;
		case R.id.lLPwd:
			intent.setClass(this,DoorLockZB07DeleteUserActivity.class);
			intent.putExtra("endpoint", endpointStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;
		case R.id.lLCard:
			intent.setClass(this,DoorLockZB07DeleteUserActivity.class);
			intent.putExtra("endpoint", endpointStr);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			break;
		}
		startActivity(intent);
	}
		
	@Override
	public void onCallBack(DeviceCB device) {
		if(device instanceof DoorLockCB){
			if(((DoorLockCB) device).getIEEE().equals(Utils.getIEEE(endpoint)) && ((DoorLockCB) device).getEP().equals(Utils.getEP(endpoint))){
				// A message is obtained for every matching reply but is only sent for the three
				// handled types, which become what 0, 1 or 2.
				Message msg =  handler.obtainMessage();
				msg.obj = (DoorLockCB)device;
				if(((DoorLockCB) device).getCallbackType() == DoorlockCallBackType.ReadFingerprintCount.getType()){
					msg.what=0;
					handler.sendMessage(msg);
				}else if(((DoorLockCB) device).getCallbackType()==DoorlockCallBackType.ReadDoorLockControlInfo.getType()){
					msg.what=1;
					handler.sendMessage(msg);
				}else if(((DoorLockCB) device).getCallbackType()==DoorlockCallBackType.ReadUserIDList.getType()){
					msg.what=2;
					handler.sendMessage(msg);
				}
			}
		}
	}
	
	/**
	 * Created during activity construction, so its messages are handled on the main thread.
	 */
	private Handler handler=new MyHandler(this);
		
	/**
	 * Static and holding the activity only weakly, so queued messages do not keep a destroyed
	 * activity alive; a message that arrives after the activity is gone is dropped.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<DoorLockZB07LocalUserActivity> mActivity;
		
		public MyHandler(DoorLockZB07LocalUserActivity activity) {
			mActivity = new WeakReference<DoorLockZB07LocalUserActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				DoorLockZB07LocalUserActivity activity = mActivity.get();
				if (activity != null) {
					DoorLockCB device = (DoorLockCB) msg.obj;
					if (device != null) {
						switch (msg.what) {
						case 0:
							// Message 0 fills the stored and remaining fingerprint counts.
							ReadFingerprintCountData data = device.getRfcd();
							if (data != null) {
								activity.tvFingerAlready.setText(new StringBuilder(String.valueOf(data.getFingerprintcount())).toString());
								activity.tvFingerAlso.setText(new StringBuilder(String.valueOf(data.getFingeremaining())).toString());
							}
							break;
						case 1:
							// Message 1 fills the card and password counts. On ZB08 models message
							// 2 also writes both password labels, so whichever reply is handled
							// last is what the user sees.
							ReadDoorLockControlInfoData cardData = device.getRdlc();
							if (cardData != null) {
								activity.tvCardAlready.setText(new StringBuilder(String.valueOf(cardData.getCardcount())).toString());
								activity.tvPwdAlready.setText(new StringBuilder(String.valueOf(cardData.getPasswordcount())).toString());
								activity.tvCardAlso.setText(new StringBuilder(String.valueOf(cardData.getCardremaining())).toString());
								activity.tvPwdAlso.setText(new StringBuilder(String.valueOf(cardData.getPwdremaining())).toString());
							}
							break;
						case 2:
							// The value is read as six two-character slots at offsets 0, 2, ...,
							// 10, so it needs at least 12 characters. A shorter value throws in
							// substring; the exception is caught and printed, and no label
							// changes.
							try {
								Log.e("msg", device.getStrVaule());
								activity.userdata.clear();
								String value = device.getStrVaule();
								for(int i=0;i<=10;i+=2){
									String subStr = value.substring(i, i+2);
									// A "00" slot is empty; any other slot is converted with
									// Utils.hexStr2Int and kept. For example, slots 01, 00, 05,
									// 00, 00, 00 give two users, shown as 2 stored and 6 - 2 = 4
									// remaining.
									if(!subStr.equals("00")){
										activity.userdata.add(new StringBuilder(String.valueOf(Utils.hexStr2Int(subStr))).toString());
									}
								}
								// If every slot is "00", the labels keep whatever earlier replies
								// set.
								if (activity.userdata.size()>0) {
									activity.tvPwdAlready.setText(new StringBuilder(String.valueOf(activity.userdata.size())).toString());
									activity.tvPwdAlso.setText(new StringBuilder(String.valueOf(6-activity.userdata.size())).toString());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						default:
							break;
						}
						// Runs after every message that carries a device, including one with an
						// unknown what, so any handled reply closes the waiting dialog.
						activity.wait.dismiss();
					}
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
	}

	@Override
	public void onRefresh() {
		// The ZB08 list read is started before the common reads, but the replies can be handled in
		// any order.
		getCalcLocalUser();
		loadData();
		
		// The pull-down header closes after a fixed 2000 ms, whether or not the device has
		// answered by then.
		pullDownScrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				pullDownScrollView.onRefreshComplete();
			}
		}, 2000);
	}
}
