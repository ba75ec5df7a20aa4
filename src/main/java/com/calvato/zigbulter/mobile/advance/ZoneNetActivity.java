/*
 * Shows the alarm zones known to the gateway and lets the user arm, disarm, switch the siren
 * (doorbell) on or off, and bypass faulted zones. Gateway calls run on background threads and post
 * results to one main-thread Handler, getZonerecArrayHandler, by message code: 1 zone list
 * reloaded, 2 arm mode read, 3 siren state, 4 bypass results, 5 arm status pushed by a CIE
 * message, 6 fault check finished. The bypass dialog, its worker thread and code 4 share
 * bypassStrs, bypassStatus and failIndex, matched by index. Codes 5 and 6 compare userArmOperation
 * with crrentArmStatus to decide when to look for faulted zones. The CIE listener is added in
 * onStart and removed in onStop and onDestroy.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnCIEMessageListener;
import com.calvato.zigbulter.common.message.ZBCIEMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.ZoneListAdapter;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IgnoreSaveCheckBox;
import com.calvato.zigbulter.mobile.component.RefreshPinnedListView;
import com.calvato.zigbulter.mobile.component.TabHeaderItemView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithListViewDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;

public class ZoneNetActivity extends AdvBaseActivity implements View.OnClickListener,
		RefreshPinnedListView.OnRefreshListener
        , TabHeaderItemView.TabHeaderItemOnclickListener, OnCIEMessageListener {

	/**
	 * Bypass confirmation dialog, rebuilt on every exception-tab tap; kept as a field so its
	 * sure-click listener can read the checkbox state.
	 */
	CommonOneBtnWithCheckBoxDialog dialog1;
	/**
	 * List instance bound to the adapter; handler code 1 clears and refills it in place, so the
	 * adapter keeps the same list while its contents follow Application.ZoneArray.
	 */
	ArrayList<ZoneRecArrayItem> zonelist = new ArrayList<ZoneRecArrayItem>();

	/**
	 * Zone to highlight, from the intent; setImHereLocation matches ieee + ep joined with no
	 * separator.
	 */
	private String ieee;
	private String ep;

	private TabHeaderItemView imgArm;
	private TabHeaderItemView imgDisArm;
    private TabHeaderItemView imgDoorbellOn;
	private TabHeaderItemView imgException;
    private ImageView imgMore;

    private WaitingDialog wDialog = null;
	
	private RefreshPinnedListView lvZoneList = null;
	private ZoneListAdapter adapter = null;
	
	private HeadView hvHead = null;
	/**
	 * Set from preferences in LoadDoorBellStatus, flipped at once on a siren tap, and set again
	 * when handler code 3 arrives.
	 */
	private Boolean doorBellStatus = false; // 设备门铃设置是否开启警笛
	/**
	 * Positions in bypassStatus whose result value is not 1; filled and cleared by handler code 4.
	 */
	final ArrayList<Integer> failIndex = new ArrayList<Integer>();
	/**
	 * One ByPassZone result per zone id, appended by the bypass worker thread in zoneIds order, so
	 * entry i belongs to bypassStrs entry i.
	 */
	final ArrayList<SuccessOrOtherData> bypassStatus = new ArrayList<SuccessOrOtherData>();
	/**
	 * ieee_ep keys of the bypass candidates, in the same order as zoneIds; cleared only when the
	 * exception tab is tapped again.
	 */
	final ArrayList<String> bypassStrs = new ArrayList<String>();

	/**
	 * Failure toast text built by handler code 4 and reset to empty after each use.
	 */
	String strMessage = "";
    private ImageView imgArmStatus;
    private ImageView imgDoorbellStaus;
    /**
     * Last known arm state, "ArmAllZone" or "DisArm"; empty until handler code 2 or 5 sets it.
     */
    private String crrentArmStatus = "";
    /**
     * Set by the arm and disarm taps and never cleared, so code 5 compares pushes against the
     * user's latest tap.
     */
    private String userArmOperation = "";//当前用户操作
    private boolean isRefreshZoneTable = false;
    /**
     * Zone table fetched by TraversalZoneNet's worker and read by handler code 6.
     */
    private ZoneRecArray zoneTable = null;
    /**
     * Names of zones still in alarm or trouble; cleared at the start of each TraversalZoneNet.
     */
    private ArrayList<String> myZonerecList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.zone_net);
		// Hidden by handler code 1 once zone and endpoint data are present.
		wDialog = new WaitingDialog(this);

		ieee = this.getIntent().getStringExtra("zone_ieee");
		ep = this.getIntent().getStringExtra("zone_ep");

		hvHead = (HeadView)findViewById(R.id.hvHead);
		// Inflated with no parent and handed to the header as its left view.
		View view = LayoutInflater.from(this).inflate(R.layout.zone_net_head, null);
		hvHead.setLeftView(view);

        imgArmStatus = (ImageView)findViewById(R.id.imgArmStatus);
        imgDoorbellStaus = (ImageView)findViewById(R.id.imgDoorbellStatus);


		imgDoorbellOn = (TabHeaderItemView) findViewById(R.id.imgDoorbell);//警笛开关
        // Must follow the two lookups above because it writes to both imgDoorbellStaus and
        // imgDoorbellOn; the cached value shows until handler code 3 brings the gateway's answer.
        LoadDoorBellStatus();

		imgArm = (TabHeaderItemView) findViewById(R.id.imgArm);//设防
		imgDisArm = (TabHeaderItemView) findViewById(R.id.imgDisarm);//撤防
		imgException = (TabHeaderItemView) findViewById(R.id.imgException);//忽略
        imgMore = (ImageView)findViewById(R.id.imgMore);

		// The four tabs are routed to tabHeaderItemOnclick; only imgMore goes through onClick.
		imgArm.setTabHeaderItemOnclickListener(this);
        imgDisArm.setTabHeaderItemOnclickListener(this);
        imgDoorbellOn.setTabHeaderItemOnclickListener(this);
        imgException.setTabHeaderItemOnclickListener(this);

        imgMore.setOnClickListener(this);

        lvZoneList = (RefreshPinnedListView)findViewById(R.id.lvZoneList);
		lvZoneList.setShadowVisible(false);
		lvZoneList.setonRefreshListener(this);
		
		// Endpoints are taken as cached and the zone list is loaded without its cache; onStart,
		// which follows, starts a second, cached load.
		loadEndPointsAndZones(true, false);
	}

    /**
     * 加载当前警笛开启关闭状态
     */
    private void LoadDoorBellStatus() {
        // Written by handler code 3, so this shows the last state read or set on an earlier visit.
        Boolean isDoorBellOn =  SPUtils.getApplicationBooleanValue(this, "doorBell_status_on", false);
        if(isDoorBellOn){
            doorBellStatus = true;
            imgDoorbellStaus.setImageResource(R.drawable.adv_zn_doorbell_on_status_on);
            imgDoorbellOn.setText(R.string.zonenet_able_doorbell);
        }else{
            doorBellStatus = false;
            imgDoorbellStaus.setImageResource(R.drawable.adv_zn_doorbell_on_status_off);
            imgDoorbellOn.setText(R.string.zonenet_enable_doorbell);
        }
    }

    @Override
    protected void onStart() {
        // Arm and siren state are re-read on each return to the screen, since either may change
        // while another screen is shown.
        super.onStart();

        // 每次进入都加载设防和警笛状态
        loadArmDoorbell(true, true);

        // 每次进入都加载所有IAS设备列表
        loadEndPointsAndZones(true, true);

        // Paired with removal in onStop, so arm pushes reach this screen only while it is started.
        MessageReceiver.addCieMessageListener(this);
    }

    @Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * 加载设防状态和警笛状态
	 */
	private void loadArmDoorbell(boolean armstatus, final boolean doorbellstatus) {

            // Each query gets its own thread; results arrive as code 2 (status in obj) and code 3
            // (state in arg1) in no fixed order.
            if (armstatus){
                new Thread() {
                    public void run() {
                        CIEArmStatus status = API.GetArmMode();
                        Message msg = getZonerecArrayHandler.obtainMessage();
                        msg.obj = status;
                        msg.what = 2;
                        getZonerecArrayHandler.sendMessage(msg);
                    }
                }.start();
            }
            if(doorbellstatus){
                new Thread() {
                    public void run() {

                        // Code 3 treats 0 as off and any other value as on.
                        int status = API.GetDoorBellStatus();
                        Message msg = getZonerecArrayHandler.obtainMessage();
                        msg.arg1 = status;
                        msg.what = 3;
                        getZonerecArrayHandler.sendMessage(msg);
                    }
                }.start();
            }

		
	}

	/**
	 * epCache true skips reloading endpoints; zoneCache is passed to the zone list load. Completion is
	 * always reported as handler code 1.
	 */
	private void loadEndPointsAndZones(final boolean epCache, final boolean zoneCache) {
		// 都转到线程完成
		new Thread() {
			// Inside the branch epCache is always false, so doLoadAllEp is always called without
			// its cache.
			public void run() {
				//EndPoints
				if(!epCache)
                    Application.doLoadAllEp(epCache);//从网关加载所有设备
				//Zone
				Application.doLoadZoneList(zoneCache);//从网关加载器件列表
				 // Sent once both loads return, whatever they produced; code 1 checks
				 // Application.ZoneArray and AllEPTable for null itself.
				 getZonerecArrayHandler.sendEmptyMessage(1);
			}
		}.start();

	}

	/**
	 * 设置如果要特殊设备的定位则这边设置
	 */
	public void setImHereLocation() {
		// Linear search of the adapter's entries for ieee+ep. adapter must be set first, as both
		// handler cases that call this ensure.
		LinkedList<String> smList = this.adapter.getSimpleMsg();
		int ps = -1;
		for (int i = 0; i < smList.size(); i++) {
			String str = smList.get(i);
			if(str.equals(ieee+ep)){
				ps = i;
				break;
			}
		}
		
		if(ps != -1){
			// The list selection is the adapter index plus one while the highlight uses the index
			// itself; a match at index 2 scrolls to position 3 and highlights row 2. With no match
			// nothing changes.
			lvZoneList.setSelection(ps+1);
			adapter.setImherePosition(ps);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.imgBack){

            this.onBackPressed();
        }
        else {
            try {
                if (id == R.id.imgMore) {
                    // Opens the CIE tab screen only when a CIE endpoint is loaded, passing it as
                    // Gson JSON in the "endpoint" extra; CLEAR_TOP reuses an instance already on
                    // the stack.
                    if(Application.endpointCIE != null){
                        Gson gson = new Gson();
                        String endpointStr = gson.toJson(Application.endpointCIE);
                        Intent intent = new Intent(this, IASCIETabActivity.class);
                        intent.putExtra("endpoint", endpointStr);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }catch (Exception ex) {
                // Failures are only printed; the user gets no message.
                ex.printStackTrace();
            }
        }
	}
	@Override
	public void onRefresh() {
        //用户操作后都需要刷新当前状态
		 loadEndPointsAndZones(false, false);
        loadArmDoorbell(true, true);
        EventMessage message = new EventMessage();
        message.what = 113;
        EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_TROUBLE_COUNT, message);

	      
	}
	
	/**
	 * Created during construction on the main thread with the no-argument Handler, so every case
	 * runs on that thread and may touch views.
	 */
	private Handler getZonerecArrayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Binds an adapter directly to the singleton's list, unlike code 1, which copies into
			// zonelist.
			case 0:
                if (Application.ZoneArray != null && Application.AllEPTable != null) {
                    //首次加载进入
                    adapter = new ZoneListAdapter(Application.ZoneArray.getZonerecList(), ZoneNetActivity.this);
                    lvZoneList.setAdapter(adapter);
                    lvZoneList.onRefreshComplete();
                    setImHereLocation();
                }
                break;
			case 1:
	            // Stopped before the null check so the pull-to-refresh indicator ends even when
	            // data failed to load; wDialog is hidden only when data is present.
	            lvZoneList.onRefreshComplete();
	            if (Application.ZoneArray != null && Application.AllEPTable != null) {
                    // The first completion creates the adapter; later ones refill the same list
                    // and notify, keeping scroll position.
                    if (adapter == null) {
                        zonelist.clear();
                        zonelist.addAll(Application.ZoneArray.getZonerecList());//保证将应用单例数据改变时原适配器也能更新
                        adapter = new ZoneListAdapter(zonelist, ZoneNetActivity.this);
                        lvZoneList.setAdapter(adapter);
                    } else {
                        zonelist.clear();
                        zonelist.addAll(Application.ZoneArray.getZonerecList());//保证将应用单例数据改变时原适配器也能更新
                        adapter.notifyDataSetChanged();
                    }
                    setImHereLocation();
                    wDialog.hide();
                }
				break;
            case 2:
                CIEArmStatus status = (CIEArmStatus)msg.obj;
                if(status != null) {
                    // Day, night and all-zone arming are all shown and stored as armed.
                    if(status == CIEArmStatus.ArmAllZone || status == CIEArmStatus.DayArm || status == CIEArmStatus.NightArm  ) {
                        crrentArmStatus = "ArmAllZone";//各种设防模式都按设防处理
                        imgArmStatus.setImageResource(R.drawable.adv_zn_arm_status_on);
                        // IsArm is stored in application preferences for use outside this screen.
                        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
                    }else if(status == CIEArmStatus.DisArm) {
                        crrentArmStatus = "DisArm";
                        imgArmStatus.setImageResource(R.drawable.adv_zn_arm_status_off);
                        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm",false);
                    }
                }
                break;
            case 3:

                if(msg.arg1 == 0) {
                    doorBellStatus = false;
                    imgDoorbellStaus.setImageResource(R.drawable.adv_zn_doorbell_on_status_off);
                    imgDoorbellOn.setText(R.string.zonenet_enable_doorbell);
                }
                else {
                    doorBellStatus = true;
                    imgDoorbellStaus.setImageResource(R.drawable.adv_zn_doorbell_on_status_on);
                    imgDoorbellOn.setText( R.string.zonenet_able_doorbell);
                }
                // Saved so LoadDoorBellStatus shows this state on the next create.
                SPUtils.setApplicationBooleanValue(ZoneNetActivity.this, "doorBell_status_on",msg.arg1 == 0 ? false : true);
                break;
            case 4:
                // A result counts as failed unless getValue() is 1. With three zones returning 1,
                // 0 and 1, failIndex becomes [1] and the toast names bypassStrs[1] after
                // generateDeviceName.
                for (int i = 0; i < bypassStatus.size(); i++) {
                    if (bypassStatus.get(i).getValue() != 1) {
                        failIndex.add(i);
                    }

                }
                if (failIndex != null && failIndex.size() > 0) {
                    for (int i = 0; i < failIndex.size(); i++) {
                        // Skips indexes that bypassStrs cannot supply.
                        if (failIndex.get(i) < bypassStrs.size()) {
                            // The first failed name starts the text; each later one is added on a
                            // new line, and the prefix string is put in front at the end.
                            if (!strMessage.equals("")) {
                                String currentName = bypassStrs.get(failIndex.get(i)).toString();
                                currentName = generateDeviceName(currentName);
                                strMessage = strMessage + "\n" + currentName;
                            } else {
                                strMessage = bypassStrs.get(failIndex.get(i)).toString();//被忽略的设备
                                strMessage = generateDeviceName(strMessage);
                            }
                        }

                    }
                    strMessage = getText(R.string.below_device_bypass_fail) + strMessage;
                    Toast.makeText(ZoneNetActivity.this, strMessage, Toast.LENGTH_LONG).show();
                }
                // Reset so the next bypass run starts from empty lists; bypassStrs is kept until
                // the dialog is rebuilt.
                strMessage = "";
                failIndex.clear();
                bypassStatus.clear();
                break;
            case 5:
                // Status string forwarded from onCieMessageReceive.
                String armStatus = (String) msg.obj;
                if ("DisArm".equals(armStatus)) {
                    imgArmStatus.setImageResource(R.drawable.adv_zn_arm_status_off);
                    SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
                } else if ("ArmAllZone".equals(armStatus)) {
                    imgArmStatus.setImageResource(R.drawable.adv_zn_arm_status_on);
                    SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
                }
                Log.e("========>userArmOperation外面", userArmOperation);
                Log.e("========>crrentArmStatus外面", crrentArmStatus);
                Log.e("========>armStatus外面", armStatus);


                // A fault check runs when the user's last tap was arm and the push reports DisArm,
                // whether the previous state was armed or disarmed. Example: tap arm while
                // crrentArmStatus is "DisArm", push "DisArm", second branch runs. crrentArmStatus
                // is updated only after this comparison, so it still holds the earlier value here.
                if (userArmOperation.equals("ArmAllZone") && crrentArmStatus.equals("ArmAllZone")&&armStatus.equals("DisArm")) {
                    Log.e("========>userArmOperation", userArmOperation);
                    Log.e("========>crrentArmStatus", crrentArmStatus);
                    Log.e("========>armStatus", armStatus);
                    TraversalZoneNet();
                }else if(userArmOperation.equals("ArmAllZone") && crrentArmStatus.equals("DisArm") && armStatus.equals("DisArm")){
                    Log.e("========>userArmOperation", userArmOperation);
                    Log.e("========>crrentArmStatus", crrentArmStatus);
                    Log.e("========>armStatus", armStatus);
                    TraversalZoneNet();
                }

                //记录当前撤防状态
                crrentArmStatus = armStatus;
                break;
            case 6:
                // Lists zones in alarm 1, alarm 2 or trouble that have restore reports on and are
                // not bypassed, naming each through AllEPTable with its ieee_ep key.
                EndPointData ep;
                String toasterStr = "";
                if(zoneTable != null) {
                    for (ZoneRecArrayItem zoneItem : zoneTable.getZonerecList()) {
                        if (zoneItem.getCie().getZoneStatus().isbALarm1() || zoneItem.getCie().getZoneStatus().isbALarm2() || zoneItem.getCie().getZoneStatus().isbTrouble()) {
                            if (zoneItem.getCie().getZoneStatus().isbRestoreReports()) {
                                if (zoneItem.getCie().getElseRec().isbBypass() != true) {
                                    ep = Application.AllEPTable.get(zoneItem.getCie().getIEEE() + "_" + zoneItem.getCie().getEP());
                                    myZonerecList.add(Utils.getName(ep));
                                }
                            }
                        }
                    }
                }
                if(myZonerecList.size() > 0) {
                    for (int i = 0; i < myZonerecList.size(); i++)
                        toasterStr += myZonerecList.get(i);
                    // The list dialog is built on first use and reused afterwards.
                    if (dialog == null)
                        dialog = new CommonOneBtnWithListViewDialog(ZoneNetActivity.this);
                    dialog.setTitle(R.string.below_device_fail);
                    dialog.setTipMessage(myZonerecList);
                    dialog.show();
                    dialog.setOnSureClickListener(new CommonOneBtnWithListViewDialog.onSureClickListener() {
                        @Override
                        public void sureClick() {
                            dialog.dismiss();
                        }
                    });
                }
                break;
				
			}
		}

        /**
         * 故障诊断,重新获取器件列表后显示报警中且未忽略的器件名字
         */
        public void TraversalZoneNet() {
            // Cleared before the thread starts so code 6 builds a fresh list; the table comes from
            // the gateway, not Application's cache.
            myZonerecList.clear();
            new Thread() {//用户操作点击后需要获取故障器件提示
                public void run() {
                    zoneTable = API.EnumZoneList(false);
                    getZonerecArrayHandler.sendEmptyMessage(6);
                }

            }.start();

        }
	};

	@Override
	protected void onDestroy() {
		// Drawables are released from the content view before the base class tears down.
		Utils.UnbindDrawables(findViewById(android.R.id.content));
		super.onDestroy();
		// Also removed here in case onStop did not run first.
		MessageReceiver.removeCieMessageListener(this);
		finish();
	}

    @Override
    public void tabHeaderItemOnclick(View v) {
        // Every tab tap vibrates, even one that only opens a dialog.
        VibratorUtils.vibrateDeviceControl();
        int id = v.getId();
        if(id == R.id.imgArm)
        {
        	   // Only the command is sent; the result comes back as a CIE push to code 5, which
        	   // reads this field.
        	   userArmOperation = "ArmAllZone";
            new Thread() {
                public void run() {
                    API.ArmAllZone();
                }
            }.start();
        }
        else if(id == R.id.imgDisarm) {
        	   // After disarming and waiting 500 ms only the siren state is re-read;
        	   // loadArmDoorbell starts its own thread, so calling it here is fine.
        	   userArmOperation = "DisArm";
            new Thread() {
                public void run() {
                    API.DisArm();
                    //不管命令发送的是什么都要等500毫秒
                    try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
						
					}
                    //刷新警笛状态
                      loadArmDoorbell(false,true);
                }
            }.start();
        }
        // 开关警笛
        else if(id == R.id.imgDoorbell){
            // wasOn fixes which command this tap sends: was on leads to SetDoorBell(0) and code 3
            // with arg1 0. A second tap before that finishes sees the flipped flag and sends the
            // opposite.
            final boolean wasOn = doorBellStatus;
            doorBellStatus = !wasOn;
            new Thread() {
                public void run() {
                    // The flag is flipped on the main thread before the command. Message 3
                    // carries the new value without reading the state back from the gateway.
                    if(wasOn){

                        API.SetDoorBell(0);
                        Message msg = getZonerecArrayHandler.obtainMessage();
                        msg.arg1 = 0;
                        msg.what = 3;
                        getZonerecArrayHandler.sendMessage(msg);
                    }else{
                        API.SetDoorBell(1);
                        Message msg = getZonerecArrayHandler.obtainMessage();
                        msg.arg1 = 1;
                        msg.what = 3;
                        getZonerecArrayHandler.sendMessage(msg);
                    }
                }
            }.start();
        }else if(id == R.id.imgException){
            // Reloads the zone list without cache in the background; onPostExecute then builds the
            // candidates on the main thread.
            AsyncTask<Object, Integer, String> task = new AsyncTask<Object, Integer, String>() {
                protected String doInBackground(Object... params) {
                    Application.doLoadZoneList(false);//从网关加载器件列表
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {

                    //判断获取的是不是空的，不是空执行忽略
                    if (Application.ZoneArray != null) {
                        final ArrayList<String> zoneIds = new ArrayList<>();
                        bypassStrs.clear();

                        ArrayList<ZoneRecArrayItem> zonelist =  Application.ZoneArray.getZonerecList();
                        for (int i = 0, zonesize = zonelist.size(); i < zonesize; i++) {
                            ZoneRecArrayItem zoneItem = zonelist.get(i);
                            // Null entries are skipped and add nothing to either list.
                            if (zoneItem == null)
                                continue;
                            ZoneRec zoneCie = zoneItem.getCie();
                            String key = zoneCie.getIEEE() + "_" + zoneCie.getEP();
                            // A zone is a candidate when its key is in deviceAlarmList or its
                            // heartbeat count is above zero; zoneIds and bypassStrs grow together,
                            // so their indexes match for code 4.
                            if (Application.deviceAlarmList.contains(key) || zoneCie.getElseRec().getHeartBeatCount() > 0) {
                                zoneIds.add(zoneCie.getZoneId() + "");
                                bypassStrs.add(key);
                            }
                        }

                        // Dialog is 80% of width and 48% of height; on 1080 by 1920 that is 864 by
                        // 921 after truncation.
                        int width = (int) (Application.width * 0.8);
                        int height = (int) (Application.height * 0.48);
                        new IgnoreSaveCheckBox(ZoneNetActivity.this,bypassStrs);
                		dialog1 = new CommonOneBtnWithCheckBoxDialog(ZoneNetActivity.this, width, height);

                        dialog1.setTitle(R.string.tip);
                        dialog1.setTipMessage(R.string.dev_mng_receive_warning_after_exception_ignore);

                        dialog1.setCheckMessage(R.string.dev_mng_receive_warning_after_unypass_ignore);
                        // The checkbox starts unchecked on each open.
                        dialog1.setCurrentState(false);
                        dialog1.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
                            @Override
                            public void sureClick() {
                                // The one checkbox state is saved under
                                // "after_bypass_receive_warning_message" plus each non-empty
                                // candidate key, so all candidates get the same value.
                                if (bypassStrs == null) return;
                                for (int i = 0; i < bypassStrs.size(); i++) {
                                    String skey = bypassStrs.get(i);//缺陷设备key
                                    if (!skey.equals("")) {
                                        boolean isCheck =dialog1.getCurrentCheckState();
                                        SPUtils.setApplicationBooleanValue(ZoneNetActivity.this, "after_bypass_receive_warning_message" + skey, isCheck);
                                    }
                                }

                                // Bypasses run one at a time with a 200 ms pause after each. Code
                                // 4 is posted right after the last result is added, before its
                                // pause; with no candidates the loop does not run and no code 4 is
                                // sent.
                                new Thread() {
                                    public void run() {

                                        for (int i = 0; i < zoneIds.size(); i++) {
                                            String zoneid = zoneIds.get(i);
                                            SuccessOrOtherData result = API.ByPassZone(zoneid + "");
                                            bypassStatus.add(result);
                                            if (i == zoneIds.size() - 1) {
                                                Message msg = getZonerecArrayHandler.obtainMessage(4);
                                                msg.sendToTarget();
                                            }
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }.start();
                            }
                        });
                        dialog1.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
                            @Override
                            public void cancelClick() {
                                dialog1.dismiss();
                            }
                        });

                        dialog1.show();
                    }
                }
            };
            // The parameter is ignored by doInBackground.
            task.execute("");
        }
    }
    /**
     * Fault list dialog, built on first use by handler code 6.
     */
    CommonOneBtnWithListViewDialog dialog;
    /**
     * Calls getName() on the endpoint's devparam by reflection; returns "unknown" for a null
     * endpoint and "" if the lookup or call throws.
     */
    public String getName(EndPointData ep) {
        if (ep == null)
            return "unknown";
        else {
            String name =  "";
            if (ep != null) {
                AbstractModel devparam = ep.getDevparam();
                try {
                    Method getter = devparam.getClass().getMethod("getName", null);
                    name =(String) getter.invoke(
                            devparam.getClass().cast(devparam), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return name;
        }
    }

    /**
     * Expects "ieee_ep" with an ieee of at least 12 characters, else it throws. For
     * "00124B0001A2B3C4_1" the result is the name from DeviceUtils plus "-B3C4.1".
     */
    public String generateDeviceName(String ieeeEp){
        String [] strs=  ieeeEp.split("_");
        String ieeePart = strs[0];
        String epPart = strs[1];
        String zonename = DeviceUtils.getNameByIeee(ieeePart);
        String currentName = zonename+"-"+ieeePart.substring(12)+"."+epPart;
        return currentName;
    }

    @Override
    public void onCieMessageReceive(ZBCIEMessage message) {
        // Empty statuses are dropped; others go to code 5 so the view work runs on the main
        // thread.
        String armStatus = message.getStatus();
        if (!StringUtil.isStringEmpty(armStatus)) {
            Message msg = getZonerecArrayHandler.obtainMessage(5);
            msg.obj = armStatus;
            msg.sendToTarget();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the registration in onStart, so pushes stop while the screen is hidden.
        MessageReceiver.removeCieMessageListener(this);
    }

}
