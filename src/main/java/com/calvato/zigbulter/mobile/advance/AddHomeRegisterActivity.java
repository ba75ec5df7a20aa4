/*
 * Adds or edits a presence record made of a person's name, one chosen device IEEE address and
 * arrive/leave on-off flags, then saves it through API. onCreate builds the views, reads the
 * "flag" extra ("add" or "setting") and, when editing, fills the form and a snapshot of the server
 * values. selectDevice builds the device list and opens BringDeviceActivity; its result marks the
 * device as changed. save validates the form and compares it with the snapshot. When an edit also
 * changes the device, a thread first changes the IEEE and MyHandler then starts
 * LoadData_AsyncTask; otherwise the task runs directly and refreshes the snapshot on success.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * 编辑或者新增注册信息
 *
 */
public class AddHomeRegisterActivity extends Activity implements View.OnFocusChangeListener,CompoundButton.OnCheckedChangeListener,View.OnClickListener{
	//组件相关布局
	private TextView tvSelectDevice;//选择设备
	private RelativeLayout  rLayoutArray;//到达概率
	private RelativeLayout rLayoutLeave;//离开概率
	private EditText etName;//姓名
    private HeadView hvHead;//头部
    //到达、离开组合控件
    private ToggleView togArray,togLeave;
    
    //系统资源句柄
	private Resources res;
	
	//名称列表
	private ArrayList<String> nodeNameList = new ArrayList<String>();
	//ieee地址列表
	private ArrayList<String> ieeeList = new ArrayList<String>();
	/**
	 * IEEE addresses that already have a record, taken from the "ieees" extra; save refuses a
	 * device found here unless it is the record's own.
	 */
	private ArrayList<String> serverIeees = new ArrayList<String>();
	//远程保存的信息
	private DeviceCheckMainData deviceCheckMainData;
	
	/**
	 * flag decides add or edit behaviour everywhere; name and ieee are the values
	 * LoadData_AsyncTask sends.
	 */
	private String flag,name = "",ieee = "";//当前对象信息
	/**
	 * Set only when BringDeviceActivity returns a device name; in edit mode it makes save re-read
	 * ieee from the picked position and change the device first.
	 */
	private boolean bringDeviceChange = false;
	private boolean uploadFlag = false;
	/**
	 * Guard read in doInBackground: cleared while a save request runs and restored in
	 * onPostExecute, so an overlapping task sends nothing.
	 */
	private boolean isSave = true;//数据不能重复上传
	private int bArriveActive = 0,bLeaveActive = 0;//到达和离开概率  0:off,1:on
	/**
	 * mid returned by the last save; -1 means the save failed, and in add mode this value is
	 * passed to the time screens.
	 */
	private int newSaveMid = -1;//新增用户记录时的自增mid				
	/**
	 * True only after a successful save in add mode; the arrive/leave time screens stay closed
	 * until then.
	 */
	private boolean addFlag;
		
	private WaitingDialog waitDialog = null; //请求数据时，弹出

	/**
	 * Snapshot of the last saved values, compared by isDataChange; changeIEEE is the device to be
	 * saved. In add mode curArray and curLeave start at -1, so the first save always counts as a
	 * change, because the toggles hold 0 or 1.
	 */
	private String curIeee = "",changeIEEE = "",curName = "";
	private int curArray = -1,curLeave = -1;	
	
	/**
	 * Both handlers hold the activity weakly, so queued messages do not keep a finished activity
	 * alive.
	 */
	private Handler delayHandler = new MyDelayHandler(this);
	private Handler handler = new MyHandler(this);
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_add_home_register);
		init();
		// Must follow init, because initData writes into the views that init looks up.
		getOpType();
		setListener();			
	}	
	
	
	/**
	 * 获取操作类型
	 */
	private void getOpType(){
		if(getIntent()!=null){
			Bundle bundle = getIntent().getExtras();
			if(bundle != null){
				flag = bundle.getString("flag");
				// The flag is also kept in application preferences under "flag".
				SPUtils.setApplicationStringValue(this, "flag", flag);
				if ("setting".equals(flag)) {//编辑时传送过来的值
					// Edit mode brings the stored record, the IEEE used to look up the shown
					// device name, and the list of used IEEEs.
					deviceCheckMainData = (DeviceCheckMainData) bundle.getSerializable("data");
					ieee = bundle.getString("ieee");
					serverIeees = bundle.getStringArrayList("ieees");
					initData();
				} else if ("add".equals(flag)) {//新增时传送过来的值
					serverIeees = bundle.getStringArrayList("ieees");
				}
			}
		}
	}

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	
	private void init(){
		if(waitDialog==null){		
			waitDialog = new WaitingDialog(this);
			waitDialog.setCanceledOnTouchOutside(false);
		}
		/*+++++++++++编辑组件+++++++++*/
		tvSelectDevice = (TextView) findViewById(R.id.tvSelectDevice);
		etName = (EditText) findViewById(R.id.etName);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		rLayoutArray = (RelativeLayout) findViewById(R.id.rLayoutArray);
		rLayoutLeave = (RelativeLayout) findViewById(R.id.rLayoutLeave);	
		togArray = (ToggleView) findViewById(R.id.togArray);
		togLeave = (ToggleView) findViewById(R.id.togLeave);
        //保存监听
        hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
            @Override
            public void onLeftViewClick() {
                save();
            }
        });
        //返回监听
        hvHead.setOnBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack() {
                // Leaving through the header returns RESULT_CANCELED, so nothing is reported back
                // even after a save.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
		res = getResources();		
	}
	
	private void save(){
		String deviceName = tvSelectDevice.getText().toString();
		name = etName.getText().toString();
		// Checks run in order: empty name, empty device text, then device text still equal to the
		// "choose device" prompt.
		if (StringUtil.isStringEmpty(name)) {
			CustomToast.showToast(this, R.string.family_name_no_null, Toast.LENGTH_LONG);
		} else if (StringUtil.isStringEmpty(deviceName)) {
			CustomToast.showToast(this, R.string.take_device_no_null, Toast.LENGTH_LONG);
		} else if (deviceName.equals(res.getString(R.string.home_register_choose_device))) {
			CustomToast.showToast(this, R.string.home_register_choose_device_first, Toast.LENGTH_LONG);
		} else { //保存
			if (!"setting".equals(flag) || bringDeviceChange) {	
				
				// The picked index is read from the "position" preference (default 0) and mapped
				// through ieeeList, which selectDevice fills in the same order as the names it
				// shows.
				int position = SPUtils.getApplicationIntValue(this, "position", 0);
				
				ieee = ieeeList.get(position);
				changeIEEE = ieeeList.get(position);
				
				// Rejects a device that is already registered and differs from the record's
				// original IEEE; in add mode curIeee starts empty, so any registered device is
				// rejected here.
				if(curIeee != null && !curIeee.equals(ieee) && serverIeees.contains(ieee)){//表示编辑时，选择的是存在的设备
					CustomToast.showToast(this, R.string.the_device_used, Toast.LENGTH_LONG);
					return;
				}
				
			}
			
			if("add".equals(flag) && serverIeees.contains(ieee)){//表示新增时，选择的是存在的设备
				CustomToast.showToast(this, R.string.the_device_used, Toast.LENGTH_LONG);		
			}else if(isDataChange()){//先判断数据是否改变，防止重复上传
				// The device change must succeed before the record is saved; MyHandler starts the
				// save only on status 0.
				if ("setting".equals(flag) && bringDeviceChange) {//先改变设备IEEE，再改变其它信息
					changeDeviceIEEE(curIeee, changeIEEE);
				} else {
					new LoadData_AsyncTask().execute("save");
				}
			}else{
				Utils.showToastContent(this, R.string.home_register_repeat_save);
			}
		}
	}
	
	/**
	 * 判断上传的数据是否和服务器保存的数据一致
	 * @return true:改变了数据，return false:数据无改变
	 */
	private boolean isDataChange(){
		String name = etName.getText().toString();
		// Any null snapshot value counts as unchanged. Example: stored name "A", arrive 1, leave
		// 0; turning leave on makes bLeaveActive 1 ≠ curLeave 0, so this returns true.
		if (curName != null && curIeee != null && changeIEEE != null && (!curName.equals(name) || curArray != bArriveActive
				|| curLeave != bLeaveActive || !curIeee.equals(changeIEEE))) {
			return true;
		}
		return false;
	}
	
	/**
	 * 初始化编辑数据
	 */
	private void initData(){
		if(deviceCheckMainData != null){
			curName = deviceCheckMainData.getName();
			curArray = deviceCheckMainData.getbArriveActive();
			curLeave = deviceCheckMainData.getbLeaveActive();
			curIeee = deviceCheckMainData.getIeee();
			changeIEEE = deviceCheckMainData.getIeee();
			etName.setText(deviceCheckMainData.getName());
			if(Application.AllNodeTable != null){
				// The name shown comes from the intent's "ieee" extra, not from the record's own
				// IEEE.
				tvSelectDevice.setText(Application.AllNodeTable.get(ieee));
			}		
			// Any stored value other than 1 is shown and kept as off (0).
			if(deviceCheckMainData.getbArriveActive() == 1){
				togArray.setYes(true);
				bArriveActive = 1;
			}else{
				togArray.setYes(false);
				bArriveActive = 0;
			}
			if(deviceCheckMainData.getbLeaveActive() == 1){
				togLeave.setYes(true);
				bLeaveActive = 1;
			}else{
				togLeave.setYes(false);
				bLeaveActive = 0;
			}		
		}
	}


	/**
	 * 设置监听
	 */
	private void setListener(){
		etName.setOnFocusChangeListener(this);
		tvSelectDevice.setOnClickListener(this);
		rLayoutArray.setOnClickListener(this);
		rLayoutLeave.setOnClickListener(this);
		togArray.setOnClickListener(this);
		togLeave.setOnClickListener(this);
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {		

	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tvSelectDevice://选择带入设备
			selectDevice();
			break;
		case R.id.rLayoutArray://到达及时概率
				// Editing passes the stored record's mid; adding passes newSaveMid, so the time
				// screens always refer to a record already on the server.
				if("setting".equals(flag)){//编辑进入
					Intent intent = new Intent(AddHomeRegisterActivity.this, AddLateArrayTimeActivity.class);
					intent.putExtra("mid", deviceCheckMainData.getMid());
					intent.putExtra("leaveOrArray", "array");
					startActivity(intent);
				}else if("add".equals(flag)){//新增进入
					//判断是否保存过了
					if(addFlag){
						Intent intent = new Intent(AddHomeRegisterActivity.this, AddLateArrayTimeActivity.class);
						intent.putExtra("mid", newSaveMid);
						intent.putExtra("leaveOrArray", "array");
						startActivity(intent);
					}else{
						Utils.showToastContent(AddHomeRegisterActivity.this, R.string.home_register_save_first);
					}
				}
			break;
		case R.id.togArray:
			// Each tap flips the flag between 0 and 1 and keeps the toggle view in step with it.
			if (bArriveActive == 1) {
				togArray.setYes(false);
				bArriveActive = 0;
			} else {
				togArray.setYes(true);
				bArriveActive = 1;
			}
			break;
		case R.id.rLayoutLeave://离开概率及时
				if("setting".equals(flag)){//编辑进入
					Intent intent = new Intent(AddHomeRegisterActivity.this, AddLateArrayTimeActivity.class);
					intent.putExtra("mid", deviceCheckMainData.getMid());
					intent.putExtra("leaveOrArray", "leave");
					startActivity(intent);
				}else if("add".equals(flag)){//新增进入
					//判断是否保存过了
					if(addFlag){
						Intent intent = new Intent(AddHomeRegisterActivity.this, AddLateArrayTimeActivity.class);
						intent.putExtra("mid", newSaveMid);
						intent.putExtra("leaveOrArray", "leave");
						startActivity(intent);
					}else{
						Utils.showToastContent(AddHomeRegisterActivity.this, R.string.home_register_save_first);
					}
				}
			break;
		case R.id.togLeave:
			if (bLeaveActive == 1) {
				togLeave.setYes(false);
				bLeaveActive = 0;
			} else {
				togLeave.setYes(true);
				bLeaveActive = 1;
			}
			break;
		}
	}
	


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int id = v.getId();
		switch(id){
		
		}
		
	}	
	
	/**
	 * 先改变设备IEEE，再改变其它信息
	 * @param oldIEEE
	 * @param newIEEE
	 */
	private void changeDeviceIEEE(final String oldIEEE, final String newIEEE){
		// The same device needs no IEEE change, so the record save starts at once.
		if(oldIEEE != null && newIEEE != null && oldIEEE.equals(newIEEE)){
			new LoadData_AsyncTask().execute("save");
			return;
		}
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread; the Status goes to MyHandler as what 1, and a null
				// Status is treated there as failure.
				Status s = API.ChangeDeviceCheckIEEEData(oldIEEE, newIEEE);
				Message msg = handler.obtainMessage();
				msg.obj = s;
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}).start();
	}
	
	private void selectDevice() {
		// Opening the picker restores the save guard.
		isSave = true;
		String Z308Ieee = "";
		// The list is built once per activity; later taps reuse it.
		if (nodeNameList.size() == 0) {// 第一次读取
			if (Application.AllNodeTable == null || Application.AllEPTable == null) {
				Toast.makeText(this, R.string.get_bring_device_error, Toast.LENGTH_LONG).show();
				return;
			}

			// Iterates ZBNodeTable, while the null check above covers only AllNodeTable and
			// AllEPTable.
			Enumeration<?> table = Application.ZBNodeTable.elements();// 获取当前网络所有设备
			while (table.hasMoreElements()) {
				ZBNode zbNode = (ZBNode) table.nextElement();
				String tempModelID = zbNode.getModelID();
				// Z308Ieee keeps the last matching node's IEEE across iterations, so a later
				// non-matching node looks that address up again and the ieeeList check below drops
				// the repeat.
				if("Z308E2ED".equals(tempModelID) || "Z308E3ED".equals(tempModelID)){
					 Z308Ieee = zbNode.getIEEE();
				}		
				
				// The name comes from endpoint "01" of the device; entries with an empty name, a
				// repeated IEEE or the name "unknown" are skipped.
				String epName = Utils.getName(Application.AllEPTable.get(Z308Ieee + "_" + "01"));
				if (StringUtil.isStringEmpty(epName) || ieeeList.contains(Z308Ieee) || epName.equals("unknown")) {
					continue;
				}
				nodeNameList.add(epName);
				ieeeList.add(Z308Ieee);
			}
		}
		if (nodeNameList.size() == 0) {// 判断列表是否为空
			Toast.makeText(this, R.string.not_bring_device, Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(this, BringDeviceActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("nodeNameList", nodeNameList);
		bundle.putString("titlename", getResources().getString(R.string.bring_device2));
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0; onActivityResult does not check it.
		startActivityForResult(intent, 0);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; the picked index is not read here but later in save from
		// preferences.
		switch (resultCode) {// resultCode为回传标记
		case Activity.RESULT_OK:
			Bundle bundle = data.getExtras();
			String deviceName = bundle.getString("deviceName");
			if (!StringUtil.isStringEmpty(deviceName)) {
				tvSelectDevice.setText(deviceName);
				bringDeviceChange = true;
			}
			break;
		}
	}
	
	// 加载数据
	private class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		private String method = "";
		private DelDeviceCheckMainData addDeviceCheckMainData = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The wait dialog is dismissed only in the "save" branch of onPostExecute.
			waitDialog.show();
		}

		@Override
		protected String doInBackground(Object... params) {
			method = (String) params[0];
			
			// When the guard is already cleared, no request is sent and the result stays null, so
			// onPostExecute shows the failure tip.
			if("save".equals(method) && isSave) {
				isSave = false;
				//用户名编码	
				String PeopleName = "";
				try {
					// The name is URL-encoded as UTF-8 before sending; if encoding fails an empty
					// name is sent.
					PeopleName = URLEncoder.encode(name,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				if(flag.equals("add")){//保存新增信息
					// A mid of -1 asks for a new record; editing reuses the stored mid.
					addDeviceCheckMainData = API.AddDeviceCheckMainData(-1, ieee, PeopleName, bArriveActive, bLeaveActive);	
				}else if(flag.equals("setting")){ //编辑
					addDeviceCheckMainData = API.AddDeviceCheckMainData(deviceCheckMainData.getMid(), ieee, PeopleName, bArriveActive, bLeaveActive);	
				}
			} 
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("save".equals(method)) {				
				if(addDeviceCheckMainData != null){//先判断是不是为空,再判断mid
					// A successful save copies the current form into the snapshot, so pressing
					// save again without edits is reported as a repeat.
					newSaveMid = addDeviceCheckMainData.getMid();
					if(newSaveMid != -1){ //用户记录保存成功
						curName = etName.getText().toString();
						curArray = bArriveActive;
						curLeave = bLeaveActive;
						curIeee = changeIEEE;
						CustomToast.showToast(AddHomeRegisterActivity.this, R.string.save_success, Toast.LENGTH_SHORT);
					}else{
						CustomToast.showToast(AddHomeRegisterActivity.this, Application.FAIL_TIP, Toast.LENGTH_SHORT);
					}
					// Updated on every non-null reply, so a later failed save closes the time
					// screens again.
					addFlag = newSaveMid != -1;
				}else{
					CustomToast.showToast(AddHomeRegisterActivity.this, Application.FAIL_TIP, Toast.LENGTH_SHORT);
				}

				isSave = true;
				if (!isFinishing()) {
					waitDialog.dismiss();
				}
			}
		}
	}
	
    private static final class MyDelayHandler extends Handler {
        private final WeakReference<AddHomeRegisterActivity> mActivity;

        public MyDelayHandler(AddHomeRegisterActivity activity) {
            mActivity = new WeakReference<AddHomeRegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message clears uploadFlag, whatever its what value.
            if (mActivity != null) {
                final AddHomeRegisterActivity activity = mActivity.get();

                if (activity != null) {
                    switch (msg.what) {
                    default:
                        activity.uploadFlag = false;
                        break;
                    }
                }
            }
        }
    }
	
	
    private static final class MyHandler extends Handler {
        private final WeakReference<AddHomeRegisterActivity> mActivity;

        public MyHandler(AddHomeRegisterActivity activity) {
            mActivity = new WeakReference<AddHomeRegisterActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity != null) {
                final AddHomeRegisterActivity activity = mActivity.get();

                if (activity != null) {
                    switch (msg.what) {
                    case 1:
                    	Status s = (Status) msg.obj;
                        if (s != null){
                            // Status 0 means the device change succeeded; curIeee is updated
                            // before the record save so the snapshot matches the new device.
                            if(s.getStatus() == 0){
                            	activity.curIeee = activity.changeIEEE;
                                activity.new LoadData_AsyncTask().execute("save");
                            }else{
                                CustomToast.showToast(activity, Application.FAIL_TIP, Toast.LENGTH_SHORT);
                            }
                        }else{
                            CustomToast.showToast(activity, Application.FAIL_TIP, Toast.LENGTH_SHORT);
                        }                    	
                    	break;
                    }
                }
            }
        }
    }
}
