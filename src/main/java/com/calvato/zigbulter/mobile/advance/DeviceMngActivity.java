/*
 * Shows the home's device endpoints in a searchable, pull-to-refresh list that a count bar filters
 * into all, online or offline, and drives a device initialization flow. List contents always come
 * from the shared Application.AllEPTable: onSearch and the set*Adapter methods build a new
 * DeviceListAdapter from the search text and selectIndex, and MsgHandler message 1 redraws the
 * list after a refresh or a status change. MessageReceiver callbacks for added devices, announces
 * and status changes feed those refreshes and the initialization queue. Announces from devices not
 * yet initialized are queued in msgQueue and confirmed one at a time through AnnounceHandler. When
 * none remain, showInitDialog starts gateway initialization, and a timed progress dialog then
 * closes the activity. Network calls run on plain threads or AsyncTasks, and their results come
 * back to the main thread through the three handlers.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetInitCheckResData;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.Time;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnAnnounceListener;
import com.calvato.zigbulter.common.message.OnStatusChangeListener;
import com.calvato.zigbulter.common.message.OnZBAddDevicesListener;
import com.calvato.zigbulter.common.message.ZBAnnounceMessage;
import com.calvato.zigbulter.common.message.ZBStatusChangeMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DeviceListAdapter;
import com.calvato.zigbulter.mobile.component.AlertToast;
import com.calvato.zigbulter.mobile.component.DeviceNumView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshPinnedListView;
import com.calvato.zigbulter.mobile.component.SearchView;
import com.calvato.zigbulter.mobile.dialog.CircleProgressDialog;
import com.calvato.zigbulter.mobile.dialog.CustomAlertDialog;
import com.calvato.zigbulter.mobile.dialog.InitDeviceCheckDialog;
import com.calvato.zigbulter.mobile.home.views.listener.OnDeviceNumItemCheckListener;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements the refresh, announce, device-added, search-text, status-change and count-bar
 * callbacks itself, so it registers itself with MessageReceiver in onCreate and removes itself in
 * onDestroy.
 */
@SuppressLint("DefaultLocale")
public class DeviceMngActivity extends AdvBaseActivity implements
        RefreshPinnedListView.OnRefreshListener, OnAnnounceListener,
        OnZBAddDevicesListener, SearchView.onEditTextChangeListener, OnStatusChangeListener, OnDeviceNumItemCheckListener {

    /**
     * Shows the total, online and offline counts set by filterDeviceNum, and reports which of the
     * three was tapped through onDeviceNumItemCheck.
     */
    private DeviceNumView deviceNumView;

    private RefreshPinnedListView listView;
    private HeadView hvHead;

    /**
     * Length of the initialization countdown in seconds, taken from the Time returned by
     * ZBInitializeGS and delivered as arg1 of AnnounceHandler message 2.
     */
    private int max = 0;
    /**
     * Advanced by one on each one-second tick of AnnounceHandler message 3 and reset to 0 when a
     * new countdown starts.
     */
    private int curProgress = 0;
    private CircleProgressDialog circlePercentDialog = null;

    /**
     * Per-device confirmation dialog that always shows the head of msgQueue; onAnnounce checks its
     * visibility so that only one device is shown at a time.
     */
    InitDeviceCheckDialog dialog = null;
    /**
     * Announces from devices still to be initialized; the head is only peeked when shown and is
     * polled only after InitCheckDevice succeeds, and it is polled on an AsyncTask background
     * thread, hence a concurrent queue.
     */
    ConcurrentLinkedQueue<ZBAnnounceMessage> msgQueue = new ConcurrentLinkedQueue<ZBAnnounceMessage>();
    public int unint_count = 0;// --未初始化设备数为0时，则为初始化成功
    /**
     * Total device count from the last init-check result; with unint_count it gives the position
     * shown in the confirmation dialog.
     */
    public int all_count = 0;
    /**
     * IEEE addresses still awaiting initialization, null until the first init-check result
     * arrives; onAnnounce upper-cases its entries in place before matching against them.
     */
    public ArrayList<String> unintIeees = null;
    
    /**
     * Replaced by a new instance every time the list contents change, rather than updated in
     * place.
     */
    private DeviceListAdapter adapter = null;
    
    /**
     * Shown by newDeviceHandler message 0 and MsgHandler message 2, and hidden when MsgHandler
     * message 1 finishes a redraw.
     */
    WaitingDialog wd = null;
    /**
     * False while the first initialization runs (launch flag 1 or 2), so Back offers to exit the
     * whole app; set true when the countdown ends.
     */
    private boolean canBack = true;

    private SearchView searchView;
    /**
     * -1 before any count is tapped, then 0 all, 1 online, 2 offline; onSearch and MsgHandler read
     * it to choose the filter.
     */
    private int selectIndex = -1;

    /**
     * Holds the activity only weakly, so delayed or queued messages do not keep a finished
     * activity alive.
     */
    private Handler msgHandler = new MsgHandler(this);
    /**
     * Main-thread handler for waiting-dialog visibility and for the init-check result requested
     * from the header's left view.
     */
    @SuppressLint("HandlerLeak")
    private Handler newDeviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 comes from OnZBAddDevicesBack, what 1 and 2 hide the waiting dialog, and what
            // 5 carries a GetInitCheckResData built on a worker thread.
            switch (msg.what) {
                case 0:
                    if (wd != null && !wd.isShowing()) {
                        wd.show();
                    }
                    break;

                case 1:
                    wd.hide();
                    break;

                case 2:
                    wd.hide();
                    break;
                // If the result is null, unint_count keeps its previous value; zero left means
                // gateway initialization can be offered, otherwise only a warning toast is shown.
                case 5:
                    GetInitCheckResData ret = (GetInitCheckResData) msg.obj;
                    if (ret != null) {
                        unint_count = ret.getUninit_count();
                    }
                    if(unint_count==0){
                        showInitDialog();
                    }else{
                        Utils.showToastContent(
                                DeviceMngActivity.this,
                                R.string.devicemng_dev_init_warn);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The soft-input mode is set before super.onCreate, and when AppRecovery reports true the
     * method returns before any view is bound or listener added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideKeyBoard();
        super.onCreate(savedInstanceState);
        if (Utils.AppRecovery(this)) {
            return;
        }
        setContentView(R.layout.adv_devicemng);

        deviceNumView = (DeviceNumView) findViewById(R.id.deviceNumView);
        deviceNumView.setListener(this);

        // Dialog sized from the screen width: a width of 1080 gives 864 wide and (int)(864 × 1.1)
        // = 950 high.
        int width = (int) (Application.width * 0.8);
        int height = (int) (width * 1.1);
        dialog = new InitDeviceCheckDialog(this, width, height);
        dialog.setCanceledOnTouchOutside(false);

        wd = new WaitingDialog(this);

        // --绑定资源
        listView = (RefreshPinnedListView) findViewById(R.id.deviceList);
        listView.setShadowVisible(false);
        hvHead = (HeadView) findViewById(R.id.hvHead);
        // Only for SHC_STEPUP from 2000 to 3000 inclusive does the left header view fetch
        // init-check data off the main thread and post it as what 5; otherwise the left view is
        // hidden and the right view opens the add and replace screen.
        if (HttpImpl.SHC_STEPUP >= 2000 && HttpImpl.SHC_STEPUP <= 3000) {
            hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

                @Override
                public void onLeftViewClick() {
                    new Thread() {
                        public void run() {
                            GetInitCheckResData res = API
                                    .GetInitCheckData();
                            Message msg = newDeviceHandler.obtainMessage(5);
                            msg.obj = res;
                            msg.sendToTarget();
                        };
                    }.start();
                }
            });
        } else {
            hvHead.goneLeftView();
            hvHead.setRightView(new HeadView.OnLeftImageViewClickListener() {

                @Override
                public void onLeftImageViewClick() {
                    Intent i = new Intent(DeviceMngActivity.this,
                            AddAndReplaceDeviceActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, an AddAndReplaceDeviceActivity already on the
                    // back stack is brought forward and the activities above it are closed.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);

                }
            });
        }

        // Placeholder with a null list; initData replaces it through onSearch before the branch
        // below sets it on the list.
        adapter = new DeviceListAdapter(DeviceMngActivity.this, null);
        listView.setonRefreshListener(this);
        // --初始化绑定设备
        searchView = (SearchView) this.findViewById(R.id.searchView);
        searchView.setSearchListener(this);
        // Must run after searchView is bound, because onSearch reads its text.
        initData();
        // A set "isChange" flag triggers one full reload behind the waiting dialog; the flag is
        // cleared at once so the next launch does not reload again.
        if (SPUtils.getApplicationBooleanValue(DeviceMngActivity.this,
                "isChange", false)) {
            msgHandler.sendEmptyMessage(2);
            onRefresh();
            SPUtils.setApplicationBooleanValue(DeviceMngActivity.this,
                    "isChange", false);
        }else{
            listView.setAdapter(adapter);
        }
        // Launch flag 1 opens the initialization prompt and locks Back, 2 only locks Back and
        // retitles, and a missing extra (0) leaves the screen normal.
        int res = this.getIntent().getIntExtra("flag", 0);

        if (res == 1) {// --初始化完成后调用--直接显示
            showInitDialog();
            //首次做初始化过程过程中不能返回
            canBack = false;
            hvHead.setTitle(R.string.device_init);
        }else if (res == 2) {// --直接显示初始化管理界面
            canBack = false;
            hvHead.setTitle(R.string.device_init);
        } 
        
        // The announce listener is removed in the normal path of onBackPressed and in onDestroy;
        // the other two are removed in onDestroy.
        MessageReceiver.addOnZBAddDevicesListener(this);
        MessageReceiver.addOnAnnounceListener(this);
        MessageReceiver.addOnZBStatusChangeListener(this);
        
        
    }
    
    /**
     * Keyboard input pans the window instead of resizing it.
     */
    private void hideKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    
    /**
     * Draws the list and counts for whatever text the search box holds, using the current
     * selectIndex.
     */
    private void initData() {
        onSearch(searchView.getEditText());
    }
    
    /**
     * Fetches the family summary on a worker thread and posts it to newDeviceHandler as what 4.
     */
    private void getDeviceNumInfo() {
        new Thread() {
            public void run() {
                SummaryData familyAbstractInfo = API
                        .getFamilyAbstractInfo();
                Message msg = newDeviceHandler.obtainMessage(4);
                msg.obj = familyAbstractInfo;
                msg.sendToTarget();
            };
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageReceiver.removeOnZBAddDevicesListener(this);
        MessageReceiver.removeOnAnnounceListener(this);
        MessageReceiver.removeOnZBStatusChangeListener(this);
    }
    
    /**
     * Goes through msgHandler so the dialog is shown on the main thread.
     */
    public void showWaitingDialog(){
    	msgHandler.sendEmptyMessage(2);
    }
    

    /**
     * Only in the 2000 to 3000 step range; runs on its own thread, so callers such as onRefresh do
     * not wait for the counts, and a null result keeps the old values.
     */
    public void getUnintDeviceData() {
        if (HttpImpl.SHC_STEPUP >= 2000 && HttpImpl.SHC_STEPUP <= 3000) {
            new Thread() {
                public void run() {
                    GetInitCheckResData res = API
                            .GetInitCheckData();
                    if (res != null) {
                        unint_count = res.getUninit_count();
                        all_count = res.getAll_count();
                        unintIeees = res.getUninit_ieee_arr();
                    }
                };
            }.start();
        }
    }
   
	/**
	 * When another screen has set "isChange", asks the current adapter to refresh its endpoints
	 * and clears the flag so this happens once.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (SPUtils.getApplicationBooleanValue(DeviceMngActivity.this,
                "isChange", false)) {
			adapter.refreshEP(true);
			SPUtils.setApplicationBooleanValue(DeviceMngActivity.this,
	                "isChange", false);
		}
	}

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Background step starts the init-check fetch and loads endpoints with false; the
        // main-thread step loads with true and sends MsgHandler message 1 to redraw and end the
        // pull-to-refresh.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Void doInBackground(Object... params) {
                getUnintDeviceData();
                Application.doLoadAllEp(false);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                Application.doLoadAllEp(true);
                msgHandler.sendEmptyMessage(1);
            }

        }.execute("");

    }

    /**
     * 下拉刷新增加设备
     */
    public void onRefreshNewDevices(final IeeeAndEp iep) {
        // After reloading, the added endpoint is looked up under the key IEEE + "_" + endpoint,
        // e.g. IEEE "ABCD" with endpoint 1 gives "ABCD_1", marked new and saved. Message 1, which
        // hides the waiting dialog and re-enables refresh, is sent only when that endpoint is
        // found.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Void doInBackground(Object... params) {
                Application.doLoadAllEp(false);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                Application.doLoadAllEp(true);
                if (iep != null) {
                    EndPointData endPointData = Application.AllEPTable.get(iep
                            .getIeee() + "_" + iep.getEp());
                    if (endPointData != null) {
                        endPointData.setNewDevice(true);
                        API.saveNewEndPoint(endPointData);
                        msgHandler.sendEmptyMessage(1);
                    }
                }
            }

        }.execute("");

    }

    /**
     * patternStr is compiled as a regular expression and matched anywhere in the target: "lamp"
     * finds "hall lamp 2". An empty pattern and invalid syntax such as "(" both return false.
     */
    public boolean findString(String targetStr, String patternStr) {
        if (StringUtil.isStringEmpty(patternStr)) {
            return false;
        }
        Pattern pattern;
        try {
            pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(targetStr);
            if (matcher.find()) {
                return true;
            } else {
                return false;
            }
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // During the first initialization, Back asks for confirmation. Confirming finishes the
        // activity, clears the stored user name and password, broadcasts EXIT_APP and cancels all
        // running notifications.
        if (!canBack) {
            Dialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.device_cannot_sure)
                    .setPositiveButton(R.string.sure,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    finish();
                                    SPUtils.setApplicationStringValue(DeviceMngActivity.this,"curr_username", "");
                                    SPUtils.setApplicationStringValue(DeviceMngActivity.this,"curr_password", "");
                                    Intent intent = new Intent(
                                            "android.intent.action.EXIT_APP");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("action",
                                            "android.intent.action.EXIT_APP");
                                    intent.putExtras(bundle);
                                    sendBroadcast(intent);
                                    // --关闭正在运行的notification
                                    if (ZBNotificationService.currentZBNotificationService != null) {
                                        ZBNotificationService.currentZBNotificationService
                                                .cancleAllNotification();
                                    }
                                }
                            })
                    .setNegativeButton(R.string.door_lock_cancle,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                        int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();
            dialog.show();
        } else {
            // Normal path: re-enables the IP camera flag, stops announce callbacks, leaves, then
            // releases the adapter.
            Application.enableIpCameral = true;
            MessageReceiver.removeOnAnnounceListener(this);
            super.onBackPressed();
            adapter.destory();
        }
    }

    /**
     * Shows the waiting dialog and blocks pull-to-refresh until the reload in onRefreshNewDevices
     * ends with MsgHandler message 1.
     */
    @Override
    public void OnZBAddDevicesBack(IeeeAndEp iep) {
        newDeviceHandler.sendEmptyMessage(0);
        listView.setCanRefresh(false);
        onRefreshNewDevices(iep);

    }

    /**
     * Handles the initialization flow on the main thread: what 1 shows the queued device, what 2
     * opens the progress dialog, what 3 advances the countdown. The activity is held weakly.
     */
    static final class AnnounceHandler extends Handler {
        private final WeakReference<DeviceMngActivity> mActivity;
        public AnnounceHandler(DeviceMngActivity activity) {
            mActivity = new WeakReference<DeviceMngActivity>(activity);
        }

        public void handleMessage(Message msg) {
            if (mActivity != null) {
                DeviceMngActivity activity = mActivity.get();
                if (activity != null) {
                    if (msg.what == 1) {
                        // peek rather than poll, so a device whose check fails stays at the head
                        // and is shown again.
                        final ZBAnnounceMessage message = activity.msgQueue
                                .peek();
                        if (message != null) {
                            final String ieee = message.getIeee();
                            String modelid = message.getModeid();
                            activity.dialog
                                    .setIcon(DeviceUtils.getAnnounceImgid(modelid));
                            activity.dialog.setDeviceName(modelid);
                            activity.dialog.setDeviceRoom(message.getRoomname());
                            // The position is all_count - unint_count + 1: with 5 devices of which
                            // 3 are uninitialized, the dialog shows device 3 of 5.
                            activity.dialog.setCurrentIndex(activity.all_count,
                                    activity.all_count - activity.unint_count
                                            + 1);
                            activity.dialog.setPositiveButton(R.string.sure,
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            activity.dialog.dismiss();
                                            new AsyncTask<String, Void, String>() {

                                                private GetInitCheckResData res;
                                                com.calvato.zigbulter.common.func.model.Status sta;

                                                @Override
                                                protected String doInBackground(
                                                        String... params) {

                                                    // Runs on the background thread; only a status of 0
                                                    // counts as success, and then the device leaves both
                                                    // unintIeees and the queue before the counts are
                                                    // fetched again.
                                                    sta = API
                                                            .InitCheckDevice(ieee);
                                                    if (sta != null
                                                            && sta.getStatus() == 0) {
                                                        activity.unintIeees.remove(ieee);
                                                        activity.msgQueue.poll();
                                                        res = API
                                                                .GetInitCheckData();
                                                    }

                                                    return null;
                                                }

                                                @Override
                                                protected void onPostExecute(
                                                        String result) {
                                                    // On failure the counts stay unchanged and a failure
                                                    // toast is shown.
                                                    if (sta != null
                                                            && sta.getStatus() == 0) {
                                                        if (res != null) {
                                                            activity.unint_count = res
                                                                    .getUninit_count();
                                                            activity.all_count = res
                                                                    .getAll_count();
                                                            activity.unintIeees = res
                                                                    .getUninit_ieee_arr();
                                                        }
                                                    } else {
                                                        Utils.showToastContent(
                                                                activity,
                                                                Application.FAIL_TIP);
                                                    }
                                                    // While devices remain, message 1 shows the head
                                                    // again (the next device, or the same one after a
                                                    // failure); at zero the gateway initialization
                                                    // prompt follows.
                                                    if(activity.unint_count>0){
                                                        activity.announceHandler.sendEmptyMessage(1);
                                                    }else{
                                                        activity.showInitDialog();
                                                    }
                                                }

                                            }.execute("");

                                        }
                                    });
                            activity.dialog.show();
                        }
                    } else if (msg.what == 2) {
                        activity.curProgress = 0;
                        activity.circlePercentDialog = new CircleProgressDialog(activity);
                        activity.max = msg.arg1;
                        activity.circlePercentDialog.setMax(activity.max);
                        activity.circlePercentDialog.show();
                        activity.announceHandler.sendEmptyMessage(3);
                    } else if (msg.what == 3) {
                        activity.circlePercentDialog.setProgress(activity.curProgress);
                        activity.curProgress++;
                        if(activity.curProgress<=activity.max){
                        	activity.announceHandler.sendEmptyMessageDelayed(3, 1000);
                        }else{
                        	activity.circlePercentDialog.dismiss();
                        	AlertToast at = new AlertToast(activity,R.drawable.init_success,R.string.init_success_welcome_to_use_this_app);
                        	at.show();
                            activity.canBack = true;
                            HttpImpl.SHC_STEPUP = 0;
                            activity.finish();
                        }
                        
                    }
                }
            }
        }
    }

    /**
     * Instance field, so it exists before onCreate runs. Its messages come from onAnnounce, from
     * the confirm AsyncTask and from the thread started in showInitDialog.
     */
    Handler announceHandler = new AnnounceHandler(this);

    /**
     * Prompt sized 80% of the screen width with a height of 80% of that width. Confirming calls
     * ZBInitializeGS(0) off the main thread and, if it returns a Time, sends its value as the
     * countdown length; a null Time ends the flow with no feedback.
     */
    public void showInitDialog() {
        int width = (int) (Application.width * 0.8);
        int height = (int) (width * 0.8);
        final CustomAlertDialog cad = new CustomAlertDialog(DeviceMngActivity.this, width, height);
        cad.setCanceledOnTouchOutside(false);
        cad.setTitle(R.string.device_init_all_check);
        cad.setCenterStr(R.string.is_init_right_now,
                R.string.device_init_all_check_alert);
        cad.setPositiveButton(R.string.sure, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cad.dismiss();
                new Thread() {
                    public void run() {
                        final Time tm = API.ZBInitializeGS(0);
                        if(tm!=null){
                            Message meg = announceHandler.obtainMessage(2);
                            meg.arg1 = tm.getTime();
                            announceHandler.sendMessage(meg);
                        }
                        
                    };
                }.start();

            }
        });
        cad.show();

    }

    @Override
    public void onAnnounce(ZBAnnounceMessage message) {
        // Skips an announce whose IEEE is already queued, compared exactly as received.
        String ieee = message.getIeee();
        Iterator<ZBAnnounceMessage> ite = msgQueue.iterator();
        boolean res = false;
        while (ite.hasNext()) {
            ZBAnnounceMessage msg = ite.next();
            if (msg.getIeee().equals(ieee)) {
                res = true;
                break;
            }
        }
        // Upper-cases stored addresses so the membership test below is case-insensitive with the
        // upper-cased announce IEEE.
        if (unintIeees != null) {
            for (int z = 0; z < unintIeees.size(); z++) {
                String unitIeee = unintIeees.get(z);
                if (StringUtil.isContainLowLetter(unitIeee)) {
                    unintIeees.set(z, unitIeee.toUpperCase());
                }
            }
        }
        // Only devices still awaiting initialization are queued. Display starts only if the
        // confirmation dialog is hidden; otherwise the entry waits until the current
        // confirmation's AsyncTask sends message 1.
        if (!res && unintIeees != null
                && unintIeees.contains(ieee.toUpperCase())) {
            msgQueue.add(message);
            if (!dialog.isVisible()) {
                announceHandler.sendEmptyMessage(1);
            }
        }

    }

    /**
     * Matches each endpoint's IEEE or name against the search text as a case-insensitive regular
     * expression, then applies selectIndex. Empty text gives no matches, so the filtered lists are
     * built from the whole table instead.
     */
    @Override
    public void onSearch(Editable s) {
        ArrayList<EndPointData> findEpList = new ArrayList<EndPointData>();
        if (Application.AllEPTable != null) {
            Iterator<EndPointData> eds = Application.AllEPTable.values()
                    .iterator();
            while (eds.hasNext()) {
                EndPointData ed = eds.next();
                if (findString(Utils.getIEEE(ed).toLowerCase(), s.toString()
                        .toLowerCase())
                        || findString(Utils.getName(ed).toLowerCase(), s
                                .toString().toLowerCase())) {
                    findEpList.add(ed);
                }
            }
        }
        ArrayList<EndPointData> epd = null;
        if (s.toString().length() == 0) {
            // With empty text, "all" and "nothing chosen" both pass a null list (-1 takes the
            // default branch and keeps epd null).
            switch (selectIndex) {
                case 0:
                    epd = null;
                    break;
                case 1:
                    epd = getOnLineDeviceListByTag(new ArrayList<EndPointData>(Application.AllEPTable.values()));
                    break;
                case 2:
                    epd = getOffLineDeviceListByTag(new ArrayList<EndPointData>(Application.AllEPTable.values()));
                    break;
                default:
                    break;
            }
        } else {// 当文本输入框中有搜索内容时

            switch (selectIndex) {
                case -1:
                    epd = findEpList;
                    break;
                case 0:
                    epd = findEpList;
                    break;
                case 1:
                    epd = getOnLineDeviceListByTag(findEpList);
                    break;
                case 2:
                    epd = getOffLineDeviceListByTag(findEpList);
                    break;
                default:
                    break;
            }
        }
        adapter = new DeviceListAdapter(DeviceMngActivity.this,
                epd);
        listView.setAdapter(adapter);
        filterDeviceNum(s.toString().length(),findEpList);
    }

    /**
     * isfind is the search text length. Searching with hits counts the hits, searching with none
     * shows zeros, and otherwise the whole table is counted; if that table is empty too, the view
     * keeps its old numbers.
     */
    public void filterDeviceNum(int isfind,ArrayList<EndPointData> findEpList) {
        int onlineNum = 0;
        int offlineNum = 0;
        if (findEpList != null && findEpList.size() > 0 && isfind>0) {
            for (EndPointData epd : findEpList) {
                ZBNode zbNode = Utils.getZBNode(epd);
                // Endpoints whose device id is 65536 are left out of all counts, and a missing
                // node or any other status counts as neither online nor offline. Example: three
                // hits, two with status 0 and one without a node, give total 2, online 2, offline
                // 0.
                if (epd.getDeviceID() != 65536) {
                    if (zbNode != null && zbNode.getStatus() == 0) {
                        onlineNum++;
                    } else if (zbNode != null && zbNode.getStatus() == 1) {
                        offlineNum++;
                    }
                }
            }
            deviceNumView.setTotalNum(onlineNum + offlineNum);
            deviceNumView.setOnLineNum(onlineNum);
            deviceNumView.setOffLineNum(offlineNum);
        }else if(findEpList != null && findEpList.size()==0 && isfind>0){
            deviceNumView.setTotalNum(0);
            deviceNumView.setOnLineNum(0);
            deviceNumView.setOffLineNum(0);
        } else if (Application.AllEPTable != null
                && Application.AllEPTable.size() > 0) {
            for (EndPointData epd : Application.AllEPTable.values()) {
                ZBNode zbNode = Utils.getZBNode(epd);
                if (epd.getDeviceID() != 65536) {
                    if (zbNode != null && zbNode.getStatus() == 0) {
                        onlineNum++;
                    } else if (zbNode != null && zbNode.getStatus() == 1) {
                        offlineNum++;
                    }
                }
            }
            deviceNumView.setTotalNum(onlineNum + offlineNum);
            deviceNumView.setOnLineNum(onlineNum);
            deviceNumView.setOffLineNum(offlineNum);
        }

    }

    // 0在线，1下线
    public ArrayList<EndPointData> getOnLineDeviceList() {
        ArrayList<EndPointData> onlineEpList = new ArrayList<EndPointData>();
        if (Application.AllEPTable != null
                && Application.AllEPTable.size() > 0) {
            for (EndPointData epd : Application.AllEPTable.values()) {
                ZBNode zbNode = Utils.getZBNode(epd);
                if (zbNode == null) {
                    continue;
                }
                if (zbNode.getStatus() == 0) {
                    onlineEpList.add(epd);
                }
            }
            return onlineEpList;
        } else {
            return onlineEpList;
        }
    }

    // 0在线，1下线
    public ArrayList<EndPointData> getOnLineDeviceListByTag(ArrayList<EndPointData> epList) {
        ArrayList<EndPointData> onlineEpList = new ArrayList<EndPointData>();
        if (epList != null && epList.size() > 0) {
            for (EndPointData epd : epList) {
                ZBNode zbNode = Utils.getZBNode(epd);
                if (zbNode == null) {
                    continue;
                }
                if (zbNode.getStatus() == 0) {
                    onlineEpList.add(epd);
                }
            }
            return onlineEpList;
        } else {
            return onlineEpList;
        }
    }

    // 0在线，1下线
    public ArrayList<EndPointData> getOffLineDeviceList() {
        ArrayList<EndPointData> onfflineEpList = new ArrayList<EndPointData>();
        if (Application.AllEPTable != null
                && Application.AllEPTable.size() > 0) {
            for (EndPointData epd : Application.AllEPTable.values()) {
                ZBNode zbNode = Utils.getZBNode(epd);
                if (zbNode == null) {
                    continue;
                }
                if (zbNode.getStatus() == 1) {
                    onfflineEpList.add(epd);
                }
            }
            return onfflineEpList;
        } else {
            return onfflineEpList;
        }
    }

    // 0在线，1下线
    public ArrayList<EndPointData> getOffLineDeviceListByTag(ArrayList<EndPointData> epList) {
        ArrayList<EndPointData> onfflineEpList = new ArrayList<EndPointData>();
        if (epList != null && epList.size() > 0) {
            for (EndPointData epd : epList) {
                ZBNode zbNode = Utils.getZBNode(epd);
                if (zbNode == null) {
                    continue;
                }
                if (zbNode.getStatus() == 1) {
                    onfflineEpList.add(epd);
                }
            }
            return onfflineEpList;
        } else {
            return onfflineEpList;
        }
    }

    /**
     * Table keys start with the IEEE followed by "_" and the endpoint, so a prefix match updates
     * every endpoint of the device: "ABCD" updates "ABCD_1" and "ABCD_2". Any status other than
     * "online", null included, is stored as 1. A single message 1 redraws after all endpoints are
     * saved.
     */
    @Override
    public void onStatusChange(ZBStatusChangeMessage message) {
        synchronized (message) {
            String statusChangeIeee = message.getIeee();
            String status = message.getStatus();

            // A null or empty IEEE would match every key as a prefix, so it is ignored.
            if (statusChangeIeee == null || statusChangeIeee.length() <= 0)
                return;

            for (String key : Application.AllEPTable.keySet()) {
                if (key.startsWith(statusChangeIeee)) {
                    EndPointData endPointData = Application.AllEPTable
                            .get(key);
                    ZBNode zbNode = Utils.getZBNode(endPointData);
                    zbNode.setStatus("online".equals(status) ? 0 : 1);
                    API.saveEndPoint(endPointData);
                }
            }
            msgHandler.sendEmptyMessage(1);

        }
    }

    /**
     * Same IEEE-or-name regex match as onSearch, returning the matches; an empty tag gives an
     * empty list.
     */
    public ArrayList<EndPointData> find(String tag) {
        ArrayList<EndPointData> findEpList = new ArrayList<EndPointData>();
        if (Application.AllEPTable != null) {
            Iterator<EndPointData> eds = Application.AllEPTable.values()
                    .iterator();
            while (eds.hasNext()) {
                EndPointData ed = eds.next();
                if (findString(Utils.getIEEE(ed).toLowerCase(),
                        tag.toLowerCase())
                        || findString(Utils.getName(ed).toLowerCase(),
                                tag.toLowerCase())) {
                    findEpList.add(ed);
                }
            }
            return findEpList;
        } else {
            return findEpList;
        }
    }

    /**
     * Message 1 redraws the list for the current filter and search text, ends pull-to-refresh,
     * re-enables it and hides the waiting dialog; message 2 shows the waiting dialog.
     */
    private static final class MsgHandler extends Handler {
        private final WeakReference<DeviceMngActivity> mActivity;
        public MsgHandler(DeviceMngActivity activity) {
            mActivity =new WeakReference<DeviceMngActivity>(activity); 
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity != null) {
                DeviceMngActivity activity = mActivity.get();
                if (activity != null) {
                    Editable editable = activity.searchView.getEditText();
                    switch (msg.what) {
                        case 1:
                            // Online and offline views rebuild their filtered adapter directly.
                            // "All" or no selection installs a placeholder and lets onSearch build
                            // the real list and update the counts.
                            if (activity.selectIndex != -1 && activity.selectIndex != 0) {
                                if (activity.selectIndex == 1) {
                                    activity.setOnlineAdapter(editable.toString());
                                    activity.listView.onRefreshComplete();
                                    activity.listView.setCanRefresh(true);
                                    activity.wd.hide();
                                } else {
                                    activity.setOfflineAdapter(editable.toString());
                                    activity.listView.onRefreshComplete();
                                    activity.listView.setCanRefresh(true);
                                    activity.wd.hide();
                                }
                            } else {
                                activity.adapter = new DeviceListAdapter(activity, null);
                                activity.listView.setAdapter(activity.adapter);// 显示最新数据
                                activity.onSearch(activity.searchView.getEditText());
                                activity.listView.onRefreshComplete();
                                activity.listView.setCanRefresh(true);
                                activity.wd.hide();
                            }
                            break;
                        case 2:
                            activity.wd.show();
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    /**
     * Empty text lists every online endpoint; otherwise the search matches are narrowed to online
     * ones.
     */
    public void setOnlineAdapter(String tag) {
        if (tag.equals("")) {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, getOnLineDeviceList());
            listView.setAdapter(adapter);
        } else {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, getOnLineDeviceListByTag(find(tag)));
            listView.setAdapter(adapter);
        }
    }

    /**
     * Empty text lists every offline endpoint; otherwise the search matches are narrowed to
     * offline ones.
     */
    public void setOfflineAdapter(String tag) {
        if (tag.equals("")) {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, getOffLineDeviceList());
            listView.setAdapter(adapter);
        } else {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, getOffLineDeviceListByTag(find(tag)));
            listView.setAdapter(adapter);
        }
    }

    /**
     * Empty text passes a null list; otherwise the search runs on the search box text, which is
     * the same value callers pass as tag.
     */
    public void setTotalAdapter(String tag) {
        if (tag.equals("")) {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, null);
            listView.setAdapter(adapter);
        } else {
            adapter = new DeviceListAdapter(DeviceMngActivity.this, find(searchView.getEditText().toString()));
            listView.setAdapter(adapter);
        }
    }

  
    /**
     * Ids 0, 1 and 2 select all, online or offline and redraw at once with the current search
     * text; any other id leaves selectIndex and the list unchanged.
     */
    @Override
    public void onDeviceNumItemCheck(int id) {
        Editable editable = searchView.getEditText();

        switch (id) {
            case 0:
                selectIndex = 0;
                setTotalAdapter(editable.toString());
                break;

            case 1:
                selectIndex = 1;
                setOnlineAdapter(editable.toString());
                break;

            case 2:
                selectIndex = 2;
                setOfflineAdapter(editable.toString());
                break;

            default:
                break;
        }
    }

}
