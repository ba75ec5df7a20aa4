/*
 * Hosts the infrared remote screen for one endpoint: six panels (TV, TV box, AC, DVD, Tyy, custom)
 * on a swipeable layout, with modes for learning codes, switching to an advanced view, importing,
 * sharing and accepting shared codes, and pinning a remote as an "easy use" shortcut. On create or
 * on a new intent, a background thread fetches the learned IR indexes and hands them to
 * learnedHandler, which falls back to the copy cached in SPUtils by onStop and then rebuilds every
 * panel. Learning, advanced mode and the pop-up selection share static flags (isLearn, isAdvance,
 * isLearn1) with IRView and the scroll layout, so onBackPressed resets them. Accepting a share
 * starts a 90-second timeout thread that either onApply (a push result) or the timeout itself
 * ends, both reporting through timeOutHandler.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.ApplyShareIr;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoItem;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.HadaemonIndex;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.IrShareModel;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.ApplyIrData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnApplyIrListener;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.adapter.AdvIRObjectSelectedAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.advance.ir.views.ACIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.CustomIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.DVDIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TVBoxIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TVIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TyyIRView;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.component.TabHeaderItemButtonView;
import com.calvato.zigbulter.mobile.component.TopAlertView;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.IntegerArray;
import com.calvato.zigbulter.mobile.slidingmenu.IRScrollLayout;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IRActivity extends AdvBaseActivity implements View.OnClickListener, ScrollLayout.OnPageChangeListener, CustomIRView.OnDeleteListener, OnApplyIrListener {

    private boolean isEasyUseOn = false;
    private ImageView ivBack = null;
    public static ImageView ivType = null;
    public static ImageView ivScrollIcon = null;
    public static CustomTextView tvName = null;
    public static TabHeaderItemButtonView btnImport = null;
    public static TabHeaderItemButtonView btnMore = null;
    public ImageView ivRecord = null;
    public LinearLayout lyContent = null;
    /**
     * One panel per screen of scrollLayout, indexed by the page number 0..5; each holds at most
     * one IRView as child 0, which getCurrentView reads.
     */
    private LinearLayout[] lyContents = new LinearLayout[6];
    public PopupWindow popWin = null;
    private RelativeLayout lyMainbg = null;
    private TabHeaderItemButtonView btnLearn = null;
    private TabHeaderItemButtonView imgEasyUse = null;
    private TabHeaderItemButtonView imgDeviceShare = null;
    private TabHeaderItemButtonView imgAcceptShare = null;
    private TabHeaderItemButtonView imgEasyUse1 = null;

    private LinearLayout llContent1;
    private LinearLayout llContent2;
    private LinearLayout llContent3;

    private TabHeaderItemButtonView learn1 = null;
    private ImageTextBtn itbPower;

    private IRScrollLayout scrollLayout = null;
    private EndPointData endPoint = null;
    private String ieee_ep = "";
    private WaitingDialog wdialog = null;

    /**
     * Stage of the easy-use dialog: 0 means the next confirm click creates the shortcut, 1 means
     * it opens the main activity.
     */
    int i = 0;

    private boolean isFormDevMng = false;
    /**
     * Set when the easy-use dialog is closed through one of its own buttons, so its dismiss
     * listener keeps stage i instead of resetting it.
     */
    private boolean isNormal;

    /**
     * Assigned in makePopupWindow, which onCreate must call before adapter.setSelected, otherwise
     * that call would hit a null adapter.
     */
    public static AdvIRObjectSelectedAdapter adapter = null;

    public static final int GET_SHARE_UID_SUCCESS = 0;
    public static final int GET_SHARE_UID_FAIL = 1;

    public static boolean isAdvance = false;
    /**
     * 是否学习中
     */
    public static boolean isLearn = false;
    /**
     * True when the next tap on a learn button should start learning; startLearn and stopLearn
     * each flip it.
     */
    private static boolean isLearn1 = true;
    public static final int ACTIVITY_RESULT_REFRESH_IR = 33;

    /**
     * Set only when the IR list had to be loaded from the SPUtils cache rather than from the
     * server.
     */
    private static ArrayList<Integer> irListMyself = new ArrayList<Integer>();
    private ArrayList<Integer> irList = null;

    public static final int GET_SHARE_UID = 31;

    private TopAlertView tavTop = null;

    private CommonTwoBtnMsgDialog acceptDialog;

    /**
     * Timeout threads for pending share-accept requests; earlier ones are stopped and dropped
     * before a new request starts.
     */
    private ArrayList<timeOutThread> threads = new ArrayList<timeOutThread>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.adv_ir);

        wdialog = new WaitingDialog(IRActivity.this);
        wdialog.setTextContent(R.string.loading_data_alert);

        // The endpoint arrives as JSON; if parsing fails, endPoint stays null and ieee_ep stays
        // empty, and the later Utils calls receive null.
        String endpointStr = getIntent().getStringExtra("endpoint");
        try {
            JSONObject obj = new JSONObject(endpointStr);
            endPoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
            ieee_ep = Utils.getIEEE(endPoint) + "_" + Utils.getEP(endPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView ivGotoIrDeviceSelect = (ImageView) findViewById(R.id.ivGotoIrDeviceSelect);
        LinearLayout lLayoutCurIrDeviceName = (LinearLayout) findViewById(R.id.lLayoutCurIrDeviceName);
        isFormDevMng = getIntent().getBooleanExtra("is_sigle_ep", false);
        if (isFormDevMng) {
            ivGotoIrDeviceSelect.setVisibility(ViewGroup.GONE);
        } else {
            lLayoutCurIrDeviceName.setOnClickListener(this);
        }
        btnMore = (TabHeaderItemButtonView) findViewById(R.id.more);
        btnMore.setOnClickListener(this);

        btnLearn = (TabHeaderItemButtonView) findViewById(R.id.learn);
        btnLearn.setOnClickListener(this);

        imgEasyUse = (TabHeaderItemButtonView) findViewById(R.id.imgEasyUse);
        imgEasyUse.setOnClickListener(this);
        imgDeviceShare = (TabHeaderItemButtonView) findViewById(R.id.irDeviceShare);
        imgDeviceShare.setOnClickListener(this);
        imgAcceptShare = (TabHeaderItemButtonView) findViewById(R.id.irAcceptShare);
        imgAcceptShare.setOnClickListener(this);

        imgEasyUse1 = (TabHeaderItemButtonView) findViewById(R.id.imgEasyUse1);
        imgEasyUse1.setOnClickListener(this);
        learn1 = (TabHeaderItemButtonView) findViewById(R.id.learn1);
        learn1.setOnClickListener(this);

        llContent1 = (LinearLayout) findViewById(R.id.llContent1);
        llContent2 = (LinearLayout) findViewById(R.id.llContent2);
        llContent3 = (LinearLayout) findViewById(R.id.llContent3);

        tvName = (CustomTextView) findViewById(R.id.tvName);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivType = (ImageView) findViewById(R.id.ivType);
        ivRecord = (ImageView) findViewById(R.id.record);
        ivScrollIcon = (ImageView) findViewById(R.id.scroll_icon);
        scrollLayout = (IRScrollLayout) findViewById(R.id.scrollLayout);
        scrollLayout.setOnPageChangeListener(this);
        // Also creates the static adapter, which adapter.setSelected(page) further down needs.
        popWin = makePopupWindow(this);

        tavTop = (TopAlertView) findViewById(R.id.tavTop);

        LinearLayout lLayoutIrIcon = (LinearLayout) findViewById(R.id.lLayoutIrIcon);
        lLayoutIrIcon.setOnClickListener(this);

        lyContents[0] = (LinearLayout) findViewById(R.id.pannelTV);
        lyContents[1] = (LinearLayout) findViewById(R.id.pannelTVBox);
        lyContents[2] = (LinearLayout) findViewById(R.id.pannelAC);
        lyContents[3] = (LinearLayout) findViewById(R.id.pannelDVD);
        lyContents[4] = (LinearLayout) findViewById(R.id.pannelTyy);
        lyContents[5] = (LinearLayout) findViewById(R.id.pannelCustom);

        ivBack.setOnClickListener(this);
        btnImport = (TabHeaderItemButtonView) findViewById(R.id.importir);

        AutoScrollTextView tvCurIrDeviceName = (AutoScrollTextView) findViewById(R.id.tvCurIrDeviceName);

        tvCurIrDeviceName.SetText(Utils.getName(endPoint));
        tvCurIrDeviceName.setClickable(false);

        btnImport.setOnClickListener(this);
        int page = 0;
        // When the "is_sigle_ep" extra (read above) is set, the "page" extra is
        // ignored and the first page (0) is shown.
        if (!isFormDevMng) {
            page = getIntent().getIntExtra("page", 0);
        }
        scrollLayout.setToScreen(page);
        ivScrollIcon.setImageResource(IRScrollLayout.scroll_icons[page]);
        ivType.setImageResource(AdvIRObjectSelectedAdapter.iconIdsw[page]);
        // Page-to-type mapping used for the easy-use key suffix; it matches the irType mapping in
        // the share click: page 0 gives 1, page 1 gives 2, page 2 gives 0, pages 3, 4 and 5 keep
        // their number.
        adapter.setSelected(page);
        tvName.setText(AdvIRObjectSelectedAdapter.titles[page]);

        int which = 0;
        if (page == 0) {
            which = 1;
        }
        if (page == 1) {
            which = 2;
        }
        if (page == 2) {
            which = 0;
        }
        if (page == 3) {
            which = 3;
        }
        if (page == 4) {
            which = 4;
        }
        if (page == 5) {
            which = 5;
        }
        // Key format "ir_easy_key" + ieee + "_" + ep + "_" + type, the same one easyUse,
        // onPageChange and onDelete build; e.g. page 2 (AC) reads suffix 0.
        String keyPrefix = "ir_easy_key" + Utils.getIEEE(endPoint) + "_" + Utils.getEP(endPoint) + "_";
        boolean res = SPUtils.getApplicationBooleanValue(this, keyPrefix + which, Boolean.valueOf(false));

        // The icon is inverted: when no shortcut is stored (false), the button shows the "on"
        // image that offers to create one.
        setIReasyImage(!res);

        runGetLearnedIrIndexs();
        // Paired with removeApplyIrListener in onDestroy; onApply then receives share-accept
        // results.
        MessageReceiver.addApplyIrListener(this);
    }

    /**
     * Caches the current IR index list as JSON so learnedHandler can use it when the next server
     * fetch returns nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Gson gson = new Gson();
        if (irList != null) {
            IntegerArray sa = new IntegerArray(irList);
            String str = gson.toJson(sa);
            SPUtils.setApplicationStringValue(this, ieee_ep + "irList", str);
        }
    }

    /**
     * Remembers the visible page per endpoint under ieee_ep + "_select_ir_page".
     */
    public void savePage() {
        SPUtils.setApplicationIntValue(this, ieee_ep + "_select_ir_page", scrollLayout.getCurScreen());
    }

    /**
     * Skipped while the "go_application_actity" flag is set, which the easy-use dialog sets before
     * opening the main activity; otherwise shows the waiting dialog that initIRViews hides.
     */
    public void runGetLearnedIrIndexs() {
        if (!SPUtils.getApplicationBooleanValue(this, "go_application_actity", Boolean.valueOf(false))) {
            wdialog.show();
            new GetLearnedIrIndexs().start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        runGetLearnedIrIndexs();
        super.onNewIntent(intent);
    }

    /**
     * Runs the network call off the main thread and posts the result (or null) to learnedHandler
     * as message 1, where the panels are rebuilt.
     */
    private class GetLearnedIrIndexs extends Thread {

        @Override
        public void run() {
            HadaemonIndexArray data = API.GetIRAvailableData(Utils.getIEEE(endPoint), Utils.getEP(endPoint));
            ArrayList<Integer> irList = null;
            // A null response or null array leaves irList null, which tells the handler to use the
            // cached list.
            if (data != null && data.getArr() != null) {
                irList = new ArrayList<Integer>();
                ArrayList<HadaemonIndex> hiList = data.getArr();
                Iterator<HadaemonIndex> it = hiList.iterator();
                while (it.hasNext()) {
                    HadaemonIndex hi = it.next();
                    irList.add(hi.getHadaemon_index());
                }
            }
            Message msg = learnedHandler.obtainMessage();
            msg.obj = irList;
            msg.what = 1;
            learnedHandler.sendMessage(msg);
            super.run();
        }
    }

    /**
     * Discards whatever views the panels held and builds fresh ones in page order, so
     * getCurrentView returns a basic view for every page afterwards.
     */
    public void initIRViews() {
        for (int i = 0; i <= 5; i++) {
            lyContents[i].removeAllViews();
        }

        lyContents[0].addView(new TVIRView(IRActivity.this, endPoint), LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyContents[1].addView(new TVBoxIRView(IRActivity.this, endPoint), LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyContents[2].addView(new ACIRView(IRActivity.this, endPoint), LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyContents[3].addView(new DVDIRView(IRActivity.this, endPoint), LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyContents[4].addView(new TyyIRView(IRActivity.this, endPoint), LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // custom 部分需要 订阅CustomIR 的事件...
        CustomIRView cusIr = new CustomIRView(IRActivity.this, endPoint);
        // Deletions in the custom panel come back through onDelete, which prunes the stored
        // easy-use shortcut list.
        cusIr.setOndeleteListenr(this);
        lyContents[5].addView(cusIr, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // Fresh views are always basic views, so the "more" button and scroll icon return to basic
        // mode.
        setBasicMoreImg(true);
        wdialog.hide();
    }

    /**
     * Counts down TIME seconds, one per sleep, while isStop stays true; reaching zero sends
     * timeOutHandler message 0 (failure). Stopping early leaves current above zero, so nothing is
     * sent.
     */
    private class timeOutThread extends Thread {
        public static final long TIME = 90;
        public boolean isStop = true;
        public boolean isRunning;

        long current = TIME;

        @Override
        public void run() {
            isRunning = true;
            // Despite its name, isStop true means keep counting; setStop sets it false whatever
            // argument it gets, ending the loop within one second.
            while (isStop && current > 0) {
                try {
                    current--;
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // isRunning is cleared only on the timeout path.
            if (current == 0) {
                isRunning = false;
                timeOutHandler.sendEmptyMessage(0);
            }
            super.run();
        }

        public void setStop(boolean stop) {
            isStop = false;
        }

        public boolean isRunning() {
            return isRunning;
        }

        public void reset() {
            current = TIME;
        }

    }

    /**
     * Messages 1 and 2 both settle irList (server list, else cached JSON, else empty) and rebuild
     * the panels; 3 reports a Status result and 4 a failed accept from onActivityResult.
     */
    private Handler learnedHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A null obj means the fetch failed or returned no array.
                irList = (ArrayList<Integer>) msg.obj;
                if (irList == null) {
                    String result = SPUtils.getApplicationStringValue(IRActivity.this, ieee_ep + "irList", null);
                    if (result != null) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        IntegerArray ia = gson.fromJson(result, IntegerArray.class);
                        irList = ia.getStrList();
                        irListMyself = irList;
                    }
                }
                // An empty list is used when neither the server nor the cache supplied one, so
                // getIrList never returns null after this point.
                if (irList == null) {
                    irList = new ArrayList<Integer>();
                }
                initIRViews();
            } else if (msg.what == 2) {
                irList = (ArrayList<Integer>) msg.obj;
                if (irList == null) {
                    String result = SPUtils.getApplicationStringValue(IRActivity.this, ieee_ep + "irList", null);
                    if (result != null) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        IntegerArray ia = gson.fromJson(result, IntegerArray.class);
                        irList = ia.getStrList();
                        irListMyself = irList;
                    }
                }
                if (irList == null) {
                    irList = new ArrayList<Integer>();
                }
                initIRViews();
            } else if (msg.what == 3) {
                wdialog.dismiss();
                Status s = (Status) msg.obj;
                // Only status 0 counts as success; a null Status is treated as failure.
                if (s != null && s.getStatus() == 0) {
                    Utils.toaster(IRActivity.this, R.string.adv_ir_share_accept_success);
                } else {
                    Utils.toaster(IRActivity.this, R.string.adv_ir_share_accept_fail);
                }

            } else if (msg.what == 4) {
                Utils.toaster(IRActivity.this, R.string.adv_ir_model_accept_ir_fail);
            }
        };
    };

    /**
     * Saves the AC power button state under "cur_toggle_state_ac" + ieee + ep with no separator,
     * or -100 when the AC panel has no power button, e.g. before the views exist.
     */
    private void saveAcPowerStatus() {
        itbPower = (ImageTextBtn) lyContents[2].findViewById(R.id.power);
        int status_ps = -100;
        if (itbPower != null) {
            status_ps = itbPower.getStatus();
        }
        String saveKey = "cur_toggle_state_ac" + Utils.getIEEE(this.getEndPoint()) + Utils.getEP(this.getEndPoint());
        SPUtils.setApplicationIntValue(this, saveKey, status_ps);
    }

    @Override
    public void onBackPressed() {
        // Runs before the panels are cleared below, since it reads the power button from the AC
        // panel.
        saveAcPowerStatus();
        try {
        	IRView.stopTimeoutWaitingThread();
        	IRView icir = null;
        	 // A panel with no child yet (views not built) is skipped; the listener clearing,
        	 // flag resets, savePage and super.onBackPressed that follow still run.
        	 for (LinearLayout ly : lyContents) {
        		icir = (IRView)ly.getChildAt(0);
            	if (icir == null) {
					continue;
				}
                if (ly.getChildCount() > 0) {
                    ly.removeAllViews();
                }
                if (icir != null) {
                	icir.destoryImages();
                }
        	 }
        	// Clears the static learning state shared with IRView so the next IRActivity starts
        	// out of learn and advanced mode.
        	MessageReceiver.clearIRLearnResultListeners();
        	IRScrollLayout.enable = true;
    		if (IRView.irLearnDialog != null) {
    			IRView.irLearnDialog.dismiss();
    			IRView.irLearnDialog = null;
    		}
    		isAdvance = false;
    		isLearn = false;
    		isLearn1 = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        savePage();
        super.onBackPressed();
    }

    /**
     * Page swiping is allowed only in basic mode and while not learning.
     */
    public static boolean isEnableScroll() {
        return !isAdvance && !isLearn;
    }

    @Override
    public void onClick(View v) {
        // First pass: back and the two learn buttons are handled here; any other click is refused
        // with a toast while learning, so the second switch never runs for it.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.learn:
            case R.id.learn1:
                // Toggles: the first tap starts learning, the next stops it, because both methods
                // flip isLearn1.
                if (isLearn1) {
                    startLearn();
                } else {
                    stopLearn();
                }
                break;
            default:
                if (isLearn) {
                    Utils.showToastContent(this, R.string.adv_ir_learning);
                    return;
                }
                break;
        }

        switch (v.getId()) {
            case R.id.lLayoutCurIrDeviceName:
                savePage();
                Intent intent = new Intent(this, IRDeviceListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.lLayoutIrIcon:
                popWin.showAsDropDown(ivType);
                break;
            case R.id.more:
                // Swaps the current panel's view for the one transView returns (basic to advanced
                // or back) and frees the old view's images.
                LinearLayout layout = lyContents[scrollLayout.getCurScreen()];
                IRView view = getCurrentView();
                if (view != null) {
                    IRView newView = view.transView();
                    if (newView != null) {
                        if (layout.getChildCount() > 0) {
                            layout.removeAllViews();
                        }
                        if (view != null) {
                        	view.destoryImages();
                        }
                        view = newView;
                        if (view != null) {
                            layout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        }
                        // Views whose class name starts with "Adv" count as advanced, which hides
                        // the scroll icon and sets isAdvance to block swiping.
                        if (view.getClass().getSimpleName().startsWith("Adv")) {
                            setBasicMoreImg(false);
                        } else {
                            setBasicMoreImg(true);
                        }
                    }
                }
                break;
            case R.id.importir:
                // Does nothing when the panel has no view yet.
                if (getCurrentView() instanceof IRView) {
                    Intent intent2 = new Intent(this, IRBrandStyleListActivity.class);
                    intent2.putExtra("ieee", Utils.getIEEE(endPoint));
                    intent2.putExtra("ep", Utils.getEP(endPoint));
                    int hademonindex = getCurrentView().getDeviceSeq();
                    intent2.putExtra("hademonindex", hademonindex);
                    // Pages are passed 1-based to the brand list; a result with "isUseLater"
                    // reloads the IR indexes in onActivityResult.
                    intent2.putExtra("page", scrollLayout.getCurScreen() + 1);
                    startActivityForResult(intent2, ACTIVITY_RESULT_REFRESH_IR);
                    break;
                }
                break;
            case R.id.imgEasyUse:
                easyUse();
                break;
            case R.id.irDeviceShare:
                Intent i = new Intent(this, IrDeviceShare.class);
                IrShareModel model = new IrShareModel();
                model.setIeee(Utils.getIEEE(endPoint));
                model.setEp(Utils.getEP(endPoint));
                int irType = 0;
                // Same page-to-type mapping as in onCreate, e.g. the AC page (2) is type 0.
                switch (scrollLayout.getCurScreen()) {
                    case 0:
                        irType = 1;
                        break;
                    case 1:
                        irType = 2;//机顶盒
                        break;
                    case 2:
                        irType = 0;//空调
                        break;
                    case 3:
                        irType = 3;//dvd
                        break;
                    case 4:
                        irType = 4;
                        break;
                    case 5:
                        irType = 5;//自定义
                        break;
                }
                model.setIrType(irType);
                String modelString = JSonUtils.toJSONString(model);
                i.putExtra("model", modelString);
                int hademonindex = 0;
                try {
                    // Falls back to index 0 when the panel has no view, since getDeviceSeq would
                    // then be called on null.
                    hademonindex = getCurrentView().getDeviceSeq();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i.putExtra("hademonindex", hademonindex);
                i.putExtra("page", scrollLayout.getCurScreen() + 1);
                startActivity(i);
                break;
            case R.id.irAcceptShare:
                getBarcode();
                break;
            case R.id.imgEasyUse1:
                easyUse();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the easy-use shortcut for the current panel; the type is the device sequence divided
     * by 10000, e.g. 50002 gives 5, the custom type, which first needs buttons selected.
     */
    public void easyUse() {
        final IRView cir = getCurrentView();
        if (cir != null) {
            int irtype = cir.getDeviceSeq() / 10000;
            final String keyPrefix = "ir_easy_key" + Utils.getIEEE(endPoint) + "_" + Utils.getEP(endPoint) + "_";
            final String key = keyPrefix + irtype;
            boolean res = SPUtils.getApplicationBooleanValue(this, keyPrefix + irtype, Boolean.valueOf(false));
            // For non-custom types: not yet set opens the create dialog, already set cancels the
            // shortcut.
            if (irtype != 5) {
                if (!res) {
                    getEasyUseDialog(key, null);
                } else {
                    setIsEasyUse(key, false);
                }
            } else {
                if (!res) {
                    // The custom panel enters selection mode with the top bar; its confirm opens
                    // the create dialog, which saves the selection first.
                    tavTop.setRightListener(R.string.sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getEasyUseDialog(key, (CustomIRView) cir);
                        }
                    });
                    tavTop.setLeftListener(R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setCustomIRViewOfEasyUse(cir, false);
                        }
                    });
                    setCustomIRViewOfEasyUse(cir, true);
                } else {
                    setIsEasyUse(key, false);
                    setCustomIRViewOfEasyUse(cir, false);
                }
            }
        }
    }

    /**
     * Creates the confirm dialog once and reuses it, refreshing its message each time because the
     * current page may have changed.
     */
    private void getBarcode() {

        if (acceptDialog == null) {
            acceptDialog = new CommonTwoBtnMsgDialog(this);
            acceptDialog.setMsg(getCurrentType());
            acceptDialog.setTitle(R.string.tip);
            acceptDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

                @Override
                public void sureClick() {
                    Intent i = new Intent(IRActivity.this,
                            CaptureActivity.class);
                    // The scan result comes back as GET_SHARE_UID and is handled in the
                    // RESULT_CANCELED branch of onActivityResult.
                    i.putExtra("flag", true);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, GET_SHARE_UID);
                }
            });
        }
        if (!acceptDialog.isShowing()) {

            acceptDialog.setMsg(getCurrentType());
            acceptDialog.show();
        }
    }

    /**
     * Both shortcut events use the same event id; what 100 carries the room id, what 101 carries
     * -1.
     */
    private void fireAddIrShoutCutEvent(int roomId) {
        EventMessage message = new EventMessage();
        message.what = 100;
        message.put("roomId", roomId);
        EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);
    }

    private void fireRemoveIrShoutCutEvent() {
        EventMessage message = new EventMessage();
        message.what = 101;
        message.put("roomId", -1);
        EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);
    }


    /**
     * res true stores the shortcut and shows the "off" icon; false clears it, toasts, and fires
     * the shortcut event with the endpoint's room id. "isChange" is set in both cases.
     */
    public void setIsEasyUse(String key, boolean res) {
        setIReasyImage(!res);
        SPUtils.setApplicationBooleanValue(this, key, Boolean.valueOf(res));
        if (!res) {
        	Utils.showToastContent(this, R.string.simple_ir_control_easy_control_cancle_success);
        	fireAddIrShoutCutEvent(endPoint.getRid());
        }
        SPUtils.setApplicationBooleanValue(this, "isChange", Boolean.valueOf(true));
    }

    /**
     * Two-stage dialog: the first confirm saves the shortcut, the second opens the main activity
     * for the endpoint's room. The message template gets "#1" replaced by the room name and "#2"
     * by the page title.
     */
    public void getEasyUseDialog(final String key, final CustomIRView cir) {
        String str = "" + getText(R.string.simple_ir_control_easy_control_tell_where_to_use);
        final String roomname = Utils.getRoomNameByRoomId(endPoint.getRid());
        int resid = AdvIRObjectSelectedAdapter.titles[scrollLayout.getCurScreen()];
        String type = "" + getText(resid);
        final String resStr = str.replace("#1", roomname).replace("#2", type);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final Dialog dialog = builder.create();
        dialog.setCancelable(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.ir_dialog, null);
        dialog.show();
        // The custom layout is set after show, once the dialog window exists.
        dialog.getWindow().setContentView(inflate);
        final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
        textView.setText(R.string.simple_ir_control_easy_control_make_button_link);
        final TextView center = (TextView) dialog.findViewById(R.id.tvirmessage);
        center.setText(resStr);
        final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
        final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);

        // Closing the dialog any other way than its buttons returns it to stage 0; a button close
        // only clears isNormal.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isNormal) {
                    i = 0;
                } else {
                    isNormal = false;
                }
            }
        });

        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (i == 0) {
                    // For the custom panel the shortcut is stored only when saveAllSelectData
                    // returns true; otherwise the dialog stays at stage 0.
                    if ((cir == null) || (cir != null && cir.saveAllSelectData())) {
                        setIsEasyUse(key, true);
                        setCustomIRViewOfEasyUse(cir, false);
                        i = 1;
                        // The dialog turns into a success prompt whose buttons now mean "go to
                        // application" and "wait a moment".
                        create.setText(R.string.go_application);
                        cancle.setText(R.string.waitfoamonent);
                        center.setVisibility(ViewGroup.GONE);
                        textView.setText(R.string.create_succesee);
                        saveAcPowerStatus();
                    }
                } else {
                    isNormal = true;
                    Intent intent = new Intent(IRActivity.this, ZigBulterForMobileV2Activity.class);
                    // These values and "go_application_actity" hand the room context to the main
                    // activity; the last flag also makes runGetLearnedIrIndexs skip the reload.
                    SPUtils.setApplicationBooleanValue(IRActivity.this, "iractivity", Boolean.valueOf(true));
                    SPUtils.setApplicationStringValue(IRActivity.this, "roomname", roomname);
                    if (endPoint != null) {
                    	fireAddIrShoutCutEvent(endPoint.getRid());
                    }
                    
                    SPUtils.setApplicationIntValue(IRActivity.this, "roomid", endPoint.getRid());
                    SPUtils.setApplicationBooleanValue(IRActivity.this, "go_application_actity", Boolean.valueOf(true));
                    startActivity(intent);
                    i = 0;
                    if (wdialog != null && wdialog.isShowing()) {
                        wdialog.dismiss();
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            }
        });
        // Cancel resets the stage and still fires the shortcut event before closing.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNormal = true;
                i = 0;
                fireAddIrShoutCutEvent(endPoint.getRid());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示或隐藏自定义IR界面的选择状态
     * @param res
     */
    public void setCustomIRViewOfEasyUse(IRView cir, boolean res) {

        tavTop.setVisibility(ViewGroup.GONE);
        if (cir instanceof CustomIRView) {
            CustomIRView ccir = (CustomIRView) cir;
            ccir.setSelectVisible(res);
            if (res) {
                tavTop.setVisibility(ViewGroup.VISIBLE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh result reloads indexes only when the brand list reports "isUseLater".
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_RESULT_REFRESH_IR) {
                boolean res = data.getBooleanExtra("isUseLater", false);
                if (res) {
                    runGetLearnedIrIndexs();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
        	// The scanned share code arrives with RESULT_CANCELED; an absent or empty code ends
        	// here silently.
        	if (requestCode == GET_SHARE_UID) {
        		String uid = data == null ? null : data.getStringExtra("data");
				if (uid == null || uid.equals("")) {
					return;
				}
				// the scanned code carries a 6-character prefix before the share id
        		if (uid.length() >= 6) {
        			// A code of exactly six characters becomes an empty id.
        			uid = uid.substring(6, uid.length());
				}
				final ApplyShareIr model = new ApplyShareIr();
				model.setIeee(Utils.getIEEE(endPoint));
				model.setEp(Utils.getEP(endPoint));
				model.setId(uid);
				wdialog.show();
				// Stops and forgets any pending timeouts so an earlier request cannot report
				// failure over this one.
				if (threads.size() > 0) {
					for (timeOutThread t : threads) {
						if (t.isRunning) {
							t.setStop(false);
						}
					}
					threads.clear();
				}
				// The 90-second timer ends either on its own (failure) or when onApply stops it.
				timeOutThread thread = new timeOutThread();
				thread.start();
				threads.add(thread);

				// The request runs on a worker thread; its result is not read here but arrives
				// later through onApply.
				new Thread(new Runnable() {
					@Override
					public void run() {
						API.applyshareIr(model);
					}
				}).start();
        	}
            
        } else if (resultCode == 1) {
        	// resultCode 1 is reported through learnedHandler message 4 as a failed accept.
        	learnedHandler.sendEmptyMessage(4);
		}
    }

    public EndPointData getEndPoint() {
        return endPoint;
    }

    /**
     * 开始学习
     */
    public void startLearn() {
        // Starts the blinking record icon, puts IRView into learning mode 1 and hides the AC
        // panel's extra layout.
        isLearn = true;
        recordHandler.sendEmptyMessage(0);
        IRView.setOperateMode(1);
        IRView.isLearning = false;
        isLearn1 = !isLearn1;

        if (getCurrentView() instanceof ACIRView) {
			ACIRView acirview = (ACIRView)getCurrentView();
			acirview.setACIRLayoutVisible(false);
		}
    }

    /**
     * 停止学习
     */
    public void stopLearn() {
        isLearn = false;
        // Message 1 clears the record icon; the waiting thread, dialog and learning button are
        // reset so no learn result stays pending.
        recordHandler.sendEmptyMessage(1);
        IRView.setOperateMode(0);
        IRView.stopTimeoutWaitingThread();
        IRView.isLearning = false;
        if (IRView.irLearnDialog != null) {
            IRView.irLearnDialog.hide();
        }
        isLearn1 = !isLearn1;

        if (IRView.learningBtn != null) {
            IRView.learningBtn.showNormalImg();
        }
        if (getCurrentView() instanceof ACIRView) {
			ACIRView acirview = (ACIRView)getCurrentView();
			acirview.setACIRLayoutVisible(true);
		}
    }

    /**
     * Message 0 toggles the record icon every 500 ms while isLearn is true; obtainMessage() has
     * what 0, so each tick schedules the next until learning stops.
     */
    public Handler recordHandler = new Handler() {

        private boolean flag = false;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (isLearn) {
                        if (flag) {
                            ivRecord.setImageBitmap(null);
                        } else {
                            ivRecord.setImageResource(R.drawable.ir_record);
                        }
                        flag = !flag;
                        sendMessageDelayed(obtainMessage(), 500);
                    } else {
                        ivRecord.setImageBitmap(null);
                    }
                    break;
                case 1:
                    ivRecord.setImageBitmap(null);
                    break;
            }
        };
    };

    /**
     * Child 0 of the current page's panel, or null before initIRViews has run.
     */
    public IRView getCurrentView() {
        IRView view = (IRView) lyContents[scrollLayout.getCurScreen()].getChildAt(0);
        return view;
    }

    /**
     * Switches to page pos, first turning an advanced view on the current page back into a basic
     * one, then shows the button row for that page.
     */
    public void changeIRObject(int pos) {
        LinearLayout layout = lyContents[scrollLayout.getCurScreen()];
        IRView view = getCurrentView();
        if (view != null && view.getClass().getSimpleName().startsWith("Adv")) {
            IRView newView = view.transView();
            if (newView != null) {
                if (layout.getChildCount() > 0) {
                    layout.removeAllViews();
                }
                if (view != null) {
                	view.destoryImages();
                }
                view = newView;
                layout.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        }
        isAdvance = false;
        ivScrollIcon.setVisibility(ViewGroup.VISIBLE);
        scrollLayout.setToScreen(pos);
        // Page 5 (custom) uses the llContent3 row; all others use llContent1 and llContent2. The
        // visibility check skips work when the right row is already showing.
        if (scrollLayout.getCurScreen() == 5) {
            if (llContent1.getVisibility() != ViewGroup.GONE) {
                llContent1.setVisibility(ViewGroup.GONE);
                llContent2.setVisibility(ViewGroup.GONE);
                llContent3.setVisibility(ViewGroup.VISIBLE);
            }
        } else {
            if (llContent1.getVisibility() != ViewGroup.VISIBLE) {
                llContent1.setVisibility(ViewGroup.VISIBLE);
                llContent2.setVisibility(ViewGroup.VISIBLE);
                llContent3.setVisibility(ViewGroup.GONE);
            }
        }
    }

    /**
     * Builds the page-type drop-down, 150 by 350 dp, shown under ivType when the type icon is
     * tapped.
     */
    private PopupWindow makePopupWindow(Context cx) {
        PopupWindow window = new PopupWindow(cx);
        LayoutInflater inflater = (LayoutInflater) cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adv_ir_objectselecte_list, null);
        ListView contentView = (ListView) view.findViewById(R.id.object_select_list);
        adapter = new AdvIRObjectSelectedAdapter(this);
        contentView.setAdapter(adapter);
        contentView.setDivider(null);
        window.setBackgroundDrawable(cx.getResources().getDrawable(R.drawable.adv_ir_drop_bg));
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        window.setWidth(Utils.dip2px(cx, 150));
        window.setHeight(Utils.dip2px(cx, 350));
        window.setContentView(view);
        window.setOutsideTouchable(true);
        return window;
    }

    /**
     * Refreshes the easy-use icon from the new page's stored key and leaves custom selection mode,
     * then shows the button row for the page.
     */
    @Override
    public void onPageChange(int pageNum) {
        IRView irv = getCurrentView();
        // 当前页时 也需要切换图标显示状态. 
        if (irv != null) {
            // ieee_ep is ieee + "_" + ep, so this prefix matches the one built in onCreate and
            // easyUse.
            String keyPrefix = "ir_easy_key" + this.ieee_ep + "_";
            int irtype = irv.getDeviceSeq() / 10000;
            boolean res = SPUtils.getApplicationBooleanValue(this, keyPrefix + irtype, Boolean.valueOf(false));
            setIReasyImage(!res);
            setCustomIRViewOfEasyUse(irv, false);
        }

        if (pageNum == 5) {
            if (llContent1.getVisibility() != ViewGroup.GONE) {
                llContent1.setVisibility(ViewGroup.GONE);
                llContent2.setVisibility(ViewGroup.GONE);
                llContent3.setVisibility(ViewGroup.VISIBLE);
            }
        } else {
            if (llContent1.getVisibility() != ViewGroup.VISIBLE) {
                llContent1.setVisibility(ViewGroup.VISIBLE);
                llContent2.setVisibility(ViewGroup.VISIBLE);
                llContent3.setVisibility(ViewGroup.GONE);
            }
        }
    }

    @Override
    public void onDelete(int irindex) {
        // 查看是否在 专用列表中设置了. 如果存在则移除. && 如果直到移除后没有一个列表的地图标之后 关闭.

        String str = SPUtils.getApplicationStringValue(IRActivity.this, ieee_ep + "customir_easy", null);
        if (str == null) {
            return;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            boolean isChange = false;
            JSONArray arr = new JSONArray(str);
            ArrayList<DeviceLearnedIRDataInfoItem> list = new ArrayList<DeviceLearnedIRDataInfoItem>();
            // Keeps every stored entry whose index differs from the deleted one; any match marks
            // the list as changed.
            for (int i = 0; i <= arr.length() - 1; i++) {
                JSONObject jo = (JSONObject) arr.get(i);
                DeviceLearnedIRDataInfoItem item = gson
                        .fromJson(jo.toString(), DeviceLearnedIRDataInfoItem.class);
                int irseq = item.getHadaemonindex();
                if (irindex != irseq) {
                    list.add(item);
                } else {
                    isChange = true;
                }
            }
            if (isChange) {
                SPUtils.setApplicationBooleanValue(IRActivity.this, "isChange", Boolean.valueOf(true));
                String keyPrefix = "ir_easy_key" + this.ieee_ep + "_";
                int irtype = 5;
                // The custom shortcut stays on only while entries remain: with two stored entries
                // and one deleted, one is left and the key stays true; deleting the last sets it
                // false.
                SPUtils.setApplicationBooleanValue(this, keyPrefix + irtype, Boolean.valueOf(list.size() > 0));
                SPUtils.setApplicationStringValue(IRActivity.this, ieee_ep + "customir_easy", gson.toJson(list));

                // Refreshes the icon and button rows as if page 5 had just been shown.
                onPageChange(5);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<Integer> getIrList() {
        return irList;
    }

    public void setIrList(ArrayList<Integer> irList) {
        this.irList = irList;
    }

    public static ArrayList<Integer> getMyselfIrList() {
        return irListMyself;
    }

    public LinearLayout[] getLyContents() {
        return lyContents;
    }

    /**
     * Page 5 uses the custom panel's button; res true shows the "on" images with the enable label,
     * false the "off" images with the cancel label.
     */
    public void setIReasyImage(boolean res) {
        if (scrollLayout.getCurScreen() == 5) {
            if (res) {
                imgEasyUse1.setContent(R.drawable.adv_ir_sd_easy_on_up, R.drawable.adv_ir_sd_easy_on_down,
                        R.string.simple_ir_control_easy_control);
            } else {
                imgEasyUse1.setContent(R.drawable.adv_ir_sd_easy_off_up, R.drawable.adv_ir_sd_easy_off_down,
                        R.string.simple_ir_control_easy_control_cancle);
            }
        } else {
            if (res) {
                imgEasyUse.setContent(R.drawable.adv_ir_sd_easy_on_up, R.drawable.adv_ir_sd_easy_on_down,
                        R.string.simple_ir_control_easy_control);
            } else {
                imgEasyUse.setContent(R.drawable.adv_ir_sd_easy_off_up, R.drawable.adv_ir_sd_easy_off_down,
                        R.string.simple_ir_control_easy_control_cancle);
            }
        }
    }

    /**
     * 设置更多设置时候切换到高级设置时候的图表显示.
     * 
     * @param isBasic
     */
    private void setBasicMoreImg(boolean isBasic) {
        // Basic mode shows "more" and the scroll icon; advanced mode shows "basic", hides the icon
        // and sets isAdvance, which blocks swiping through isEnableScroll.
        if (isBasic) {
            btnMore.setText(R.string.adv_ir_more);
            ivScrollIcon.setVisibility(ViewGroup.VISIBLE);
            isAdvance = false;
        } else {
        	btnMore.setText(R.string.adv_ir_basic);
            ivScrollIcon.setVisibility(ViewGroup.GONE);
            isAdvance = true;
        }
    }

    @Override
    public void onApply(ApplyIrData data) {
        // Results for other endpoints are ignored.
        if (Utils.getIEEE(endPoint).equals(data.getIeee())
                && Utils.getEP(endPoint).equals(data.getEp())) {
            // Any result for this endpoint stops every pending timeout; values other than 100 and
            // -1 only stop the timers.
            if (threads.size() > 0) {
                for (timeOutThread t : threads) {
                    t.setStop(false);
                }
            }
            if (data.getValue() == 100) {
                timeOutHandler.sendEmptyMessage(1);
            } else if (data.getValue() == -1) {
                timeOutHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Acts only while the waiting dialog is showing, so a second signal after the first has closed
     * it shows no further toast; success also reloads the IR indexes.
     */
    Handler timeOutHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (wdialog.isShowing()) {
                        wdialog.dismiss();
                        Utils.toaster(IRActivity.this,
                                R.string.adv_ir_share_accept_fail);
                    }
                    break;
                case 1:
                    if (wdialog.isShowing()) {
                        wdialog.dismiss();
                        Utils.toaster(IRActivity.this,
                                R.string.adv_ir_share_accept_success);
                        runGetLearnedIrIndexs();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageReceiver.removeApplyIrListener(this);
    }

    /**
     * Fills the "#" in the accept tip with the current page's type; on page 5 no case matches, so
     * "#" is replaced by an empty string.
     */
    public String getCurrentType() {
        String text = getResources()
                .getText(R.string.adv_ir_share_accept_tip).toString();
        String currentType = "";
        switch (scrollLayout.getCurScreen()) {
            case 0:
                currentType = getResources().getText(R.string.adv_ir_tv).toString();
                break;
            case 1:
                currentType = getResources().getText(R.string.adv_ir_tvbox).toString();
                break;
            case 2:
                currentType = getResources().getText(R.string.adv_ir_ac).toString();
                break;
            case 3:
                currentType = getResources().getText(R.string.adv_ir_dvd).toString();
                break;
            case 4:
                currentType = getResources().getText(R.string.adv_ir_tyy).toString();
                break;

        }
        return text.replace("#", currentType);
    }
}
