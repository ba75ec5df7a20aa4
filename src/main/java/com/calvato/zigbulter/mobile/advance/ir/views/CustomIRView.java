/*
 * Shows an infrared panel of user-defined buttons for one endpoint, where each button is tied to
 * an IR sequence number from IR_SEQ_BASE upward. Construction and pull-to-refresh start
 * LoadData_AsyncTask, which fetches the learned IR list and the available indexes off the main
 * thread, then rebuilds the grid on the main thread. Delete and rename run API calls on plain
 * threads and report back through MsgHandler, which updates the grid, the activity's index list
 * and toasts. A selection of up to five buttons can be saved to shared preferences as JSON, and a
 * rename later patches that saved JSON.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoItem;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.HadaemonIndex;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.component.CustomIRButton;
import com.calvato.zigbulter.mobile.component.ElasticScrollView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class CustomIRView extends IRView implements ElasticScrollView.OnRefreshListener {

    /**
     * Lowest sequence for custom buttons; the load step skips learned items below it, and new
     * buttons are numbered from it.
     */
    public static final int IR_SEQ_BASE = 50000;

    /**
     * This view's own panel; each instance and its async task work on their own.
     */
    public GridLayout lyIRPannel;

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves this and the
     * other view fields null.
     */
    private Context context = null;
    private ElasticScrollView scrollView = null;
    private ImageView ivAdd;

    /**
     * Fetched once from the hosting IRActivity in the constructor and read by getUnUsedIRSeq; it
     * stays null when the context is not an IRActivity.
     */
    private ArrayList<Integer> irlist = null;

    public CustomIRView(Context context) {
        super(context);
    }

    public CustomIRView(Context context, EndPointData endPoint) {
        super(context, R.layout.adv_ir_custom, endPoint);
        this.context = context;
        ivAdd = (ImageView) findViewById(R.id.add);
        // Two-column grid created in code; a zero height with weight 1 makes it fill the space
        // left in its LinearLayout parent, inset 20dp on each side.
        lyIRPannel = new GridLayout(context);
        lyIRPannel.setOrientation(LinearLayout.HORIZONTAL);
        lyIRPannel.setColumnCount(2);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, 0);
        params.leftMargin = Utils.dip2px(context, 20);
        params.rightMargin = Utils.dip2px(context, 20);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        lyIRPannel.setLayoutParams(params);

        scrollView = (ElasticScrollView) findViewById(R.id.scrollPannel);
        scrollView.addChild(lyIRPannel);
        scrollView.setonRefreshListener(this);
        ivAdd.setOnClickListener(this);

        if (ctx instanceof IRActivity) {
            irlist = ((IRActivity) ctx).getIrList();
        }
        // Starts the first load immediately, so the grid fills without waiting for a pull gesture.
        onRefresh();

    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.add) {
            // Adding is allowed while the panel holds at most 72 children; beyond that only a
            // limit toast is shown.
            if (lyIRPannel.getChildCount() <= 72) {
                final CustomIRButton btn = new CustomIRButton(this, lyIRPannel,
                        getUnUsedIRSeq(), "");
                btn.editName("add");
                // When the button reports success, this unsaved button is removed from the panel.
                btn.setOnSuccessListener(new CustomIRButton.OnSuccessListener() {

                    @Override
                    public void success() {
                        if (lyIRPannel != null) {
                            lyIRPannel.removeView(btn);
                        }
                    }
                });
                // Width is half the screen width stored in Application minus 60 pixels, and height
                // is 40dp, which suits the two-column grid.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        Application.width / 2 - 60, Utils.dip2px(ctx, 40));
                params.gravity = Gravity.CENTER;
                lyIRPannel.addView(btn, params);
            } else {
                Utils.showToastContent(ctx, R.string.ir_custom_add_limit);
            }
        }
    }

    @Override
    public void loadImages() {
    }

    @Override
    public void destoryImages() {
        super.destoryImages();

        // Every child is cast to CustomIRButton, so the panel must contain only such buttons.
        if (lyIRPannel.getChildCount() > 0) {
            View view;
            CustomIRButton cirBtn;
            for (int i = 0; i < lyIRPannel.getChildCount(); i++) {
                view = lyIRPannel.getChildAt(i);
                cirBtn = (CustomIRButton) view;
                cirBtn.destoryBitmap();
            }

        }
    }

    @Override
    public IRView transView() {
        return null;
    }

    @Override
    public int getIconWidth() {
        return 0;
    }

    @Override
    public int getIconHeight() {
        return 0;
    }

    /**
     * All custom buttons share IR_SEQ_BASE as this view's device sequence.
     */
    @Override
    public int getDeviceSeq() {
        return IR_SEQ_BASE;
    }

    /**
     * Returns the lowest number in IR_SEQ_BASE to IR_SEQ_BASE+9998 that no current button uses and
     * irlist lacks; for example, with buttons 50000 and 50001 and 50002 in irlist, it returns
     * 50003. When every number is taken it falls back to IR_SEQ_BASE.
     */
    private int getUnUsedIRSeq() {
        int count = lyIRPannel.getChildCount();
        CustomIRButton btn;
        for (int i = IR_SEQ_BASE; i < IR_SEQ_BASE + 9999; i++) {
            boolean find = false;
            for (int j = 0; j < count; j++) {
                btn = (CustomIRButton) lyIRPannel.getChildAt(j);
                if (btn.getIRSeq() == i) {
                    find = true;
                    break;
                }
            }

            if (find == false) {
                // sequence not shown on a button and not already learned
                if (irlist.contains(i) == false) {
                    return i;
                }

            }

        }
        return IR_SEQ_BASE;
    }

    /**
     * Shows or hides the check icon only on learned buttons, so unlearned ones can never be picked
     * for the easy set.
     */
    public void setSelectVisible(boolean visible) {
        int length = lyIRPannel.getChildCount();
        CustomIRButton btn;
        for (int j = 0; j < length; j++) {
            btn = (CustomIRButton) lyIRPannel.getChildAt(j);
            if (btn.isLearned()) {
                btn.setCheckIconVisible(visible);
            }
        }
    }

    /**
     * Collects checked buttons as name and sequence items; one to five are saved as JSON under the
     * endpoint's customir_easy key and give true. Zero or more than five give a toast and false.
     */
    public boolean saveAllSelectData() {
        boolean res = false;
        CustomIRButton btn;
        DeviceLearnedIRDataInfoItem item;
        ArrayList<DeviceLearnedIRDataInfoItem> dlirdiiList = new ArrayList<DeviceLearnedIRDataInfoItem>();
        int length = lyIRPannel.getChildCount();
        int selectCount = 0;
        for (int j = 0; j < length; j++) {
            btn = (CustomIRButton) lyIRPannel.getChildAt(j);
            if (btn.isCheck()) {
                selectCount++;
                item = new DeviceLearnedIRDataInfoItem(btn.getTextValue(),
                        btn.getIRSeq());
                dlirdiiList.add(item);
            }
        }

        String ieee = Utils.getIEEE(endPoint);
        String ep = Utils.getEP(endPoint);
        // The boolean flag under this key is written as soon as anything is selected, before the
        // five-item check, so six selections set the flag but store no JSON.
        String keyPrefix = "ir_easy_key" + ieee + "_" + ep + "_5";
        if (selectCount > 0) {
            SPUtils.setApplicationBooleanValue(context, keyPrefix, true);
            if (selectCount <= 5) {
                Gson gson = new Gson();
                SPUtils.setApplicationStringValue(context, ieee + "_" + ep
                        + "customir_easy", gson.toJson(dlirdiiList));

                res = true;
            } else {
                Utils.showToastContent(context,
                        R.string.simple_ir_control_easy_control_max_count);
            }
        } else {
            Utils.showToastContent(context,
                    R.string.simple_ir_control_easy_control_not_select);
        }
        return res;
    }

    /**
     * Written by LoadData_AsyncTask on its background thread and read in onPostExecute on the main
     * thread; values from an earlier load stay when a later call returns null.
     */
    HadaemonIndexArray data;
    DeviceLearnedIRDataInfoArrayList list;

    @Override
    public void onRefresh() {
        new LoadData_AsyncTask().execute();
    }

    /**
     * Inner class, so it writes the outer data and list fields and rebuilds the outer panel.
     */
    public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {

        @Override
        protected String doInBackground(Object... params) {
            // Without an endpoint neither field is refreshed, and onPostExecute works with
            // whatever they already hold.
            if (endPoint != null) {
                list = API.GetDeviceLearnedIRDataInformation(
                        Utils.getIEEE(endPoint), Utils.getEP(endPoint));
                data = API.GetIRAvailableData(Utils.getIEEE(endPoint),
                        Utils.getEP(endPoint));
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (data != null) {
                // Assumes the view's context is an IRActivity; the available indexes replace the
                // activity's list.
                IRActivity irac = (IRActivity) getContext();
                irac.setIrList(getIrList(data));
            }

            if (list != null) {

                // Bitmaps are freed before removeAllViews so the discarded buttons release their
                // images.
                if (lyIRPannel.getChildCount() > 0) {
                    View view;
                    CustomIRButton cirBtn;
                    for (int i = 0; i < lyIRPannel.getChildCount(); i++) {
                        view = lyIRPannel.getChildAt(i);
                        cirBtn = (CustomIRButton) view;
                        cirBtn.destoryBitmap();
                    }

                }

                lyIRPannel.removeAllViews();

                ArrayList<DeviceLearnedIRDataInfoItem> irdatas = list
                        .getDlirdiiList();
                if (irdatas != null && irdatas.size() > 0) {

                    for (DeviceLearnedIRDataInfoItem item : irdatas) {
                        // Learned items numbered below IR_SEQ_BASE belong to other views and are
                        // not shown here.
                        if (item.getHadaemonindex() >= IR_SEQ_BASE) {
                            CustomIRButton btn = new CustomIRButton(
                                    CustomIRView.this, lyIRPannel,
                                    item.getHadaemonindex(),
                                    item.getIrdisplayname());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    Application.width / 2 - 60,
                                    Utils.dip2px(ctx, 40));
                            lyIRPannel.addView(btn, params);
                        }
                    }

                }
            }
            // Runs whether or not the load returned data, so the pull-to-refresh indicator always
            // ends.
            scrollView.onRefreshComplete();
        }
    }

    /**
     * Called from MsgHandler with the deleted sequence after a successful delete, before the
     * button is removed.
     */
    private OnDeleteListener ondeleteListener = null;

    public void setOndeleteListenr(OnDeleteListener listener) {
        this.ondeleteListener = listener;
    }

    /**
     * Static with a weak reference, so queued messages do not keep the view alive; a message that
     * arrives after the view is collected is dropped.
     */
    private static final class MsgHandler extends Handler {
        private final WeakReference<CustomIRView> mView;

        public MsgHandler(CustomIRView view) {
            mView = new WeakReference<CustomIRView>(view);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (mView != null) {
                CustomIRView view = mView.get();
                if (view != null) {
                    // Delete result: arg1 carries the sequence, arg2 the status, and obj the
                    // button; status 0 means success, and -1 stands for a null API reply.
                    if (msg.what == 1) {
                        CustomIRButton cirBtn = (CustomIRButton) msg.obj;
                        int sta = msg.arg2;
                        if (sta == 0) {
                            if (view.ondeleteListener != null) {
                                view.ondeleteListener.onDelete(cirBtn
                                        .getIRSeq());
                            }
                            view.removeIRButton(cirBtn);
                            Activity irac = (Activity) view.ctx;
                            if (irac instanceof IRActivity) {
                                ArrayList<Integer> irlist = ((IRActivity) irac)
                                        .getIrList();
                                if (irlist != null
                                        && irlist.contains(msg.arg1)) {
                                    // Removes by Integer value rather than by position, since arg1
                                    // is an int sequence and remove(int) would treat it as an
                                    // index.
                                    irlist.remove(Integer.valueOf(msg.arg1));
                                }
                            }
                            Toast.makeText(view.ctx, R.string.delete_success,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(view.ctx, R.string.delete_failed,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (msg.what == 5) {
                        int s = msg.arg1;
                        CustomIRButton cirBtn = (CustomIRButton) msg.obj;
                        if (s == 0) {
                            Utils.showToastContent(view.context,
                                    R.string.doorlock_zb05a_modify_success);// 成功
                            // Reloads the grid from the server, then patches the saved
                            // easy-control JSON with the new name.
                            view.onRefresh();
                            view.refreshCustomIrData(cirBtn);
                        } else {
                            Utils.showToastContent(view.context,
                                    R.string.ir_edit_fail);// 失败，请重试
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without an endpoint; otherwise calls the delete API on a new thread and posts a
     * what=1 message so the UI is changed only on the handler's thread.
     */
    public void deleteIR(final CustomIRButton cirBtn) {

        if (endPoint != null) {
            new Thread() {
                @Override
                public void run() {
                    Status status = API.DeleteIR(Utils.getIEEE(endPoint),
                            Utils.getEP(endPoint), cirBtn.getIRSeq());
                    android.os.Message msg = msgHandler.obtainMessage();
                    msg.obj = cirBtn;
                    msg.what = 1;
                    int value = -1;
                    if (status != null) {
                        value = status.getStatus();
                    }
                    msg.arg2 = value;
                    msg.arg1 = cirBtn.getIRSeq();
                    msgHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * Removes the button from the panel and frees its bitmap; used after a confirmed delete.
     */
    public void removeIRButton(CustomIRButton cirBtn) {
        lyIRPannel.removeView(cirBtn);
        cirBtn.destoryBitmap();
    }

    /**
     * Created in a field initializer with Handler's no-argument constructor, so it binds to the
     * looper of the thread that constructs the view.
     */
    private Handler msgHandler = new MsgHandler(this);

    /**
     * Runs on a new thread; the new name is URL-encoded as UTF-8 before the API call. Any
     * exception is only printed and no message is sent, so the user then sees no toast.
     */
    public void changeIrName(final CustomIRButton cirBtn) {
        new Thread() {
            @Override
            public void run() {
                try {

                    String newName = cirBtn.getNewIrName();
                    newName = URLEncoder.encode(newName, "utf-8");
                    Status status = API.ChangeIRDisplayName(
                            Utils.getIEEE(endPoint), Utils.getEP(endPoint),
                            cirBtn.getIRSeq(), newName);

                    android.os.Message msg = msgHandler.obtainMessage(5);
                    if (status != null) {
                        msg.obj = cirBtn;
                        msg.arg1 = status.getStatus();
                    } else {
                        msg.obj = cirBtn;
                        msg.arg1 = -100;
                    }
                    msgHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    public interface OnDeleteListener {
        public void onDelete(int irSeq);
    }

    /**
     * Maps each HadaemonIndex to its index number in order; returns null when data or its array is
     * null, and an empty list for an empty array.
     */
    public ArrayList<Integer> getIrList(HadaemonIndexArray data) {
        ArrayList<Integer> irList = null;
        if (data != null && data.getArr() != null) {
            irList = new ArrayList<Integer>();
            ArrayList<HadaemonIndex> hiList = data.getArr();
            for (HadaemonIndex hi : hiList) {
                irList.add(hi.getHadaemon_index());
            }
            return irList;
        }
        return irList;
    }

    /**
     * Reads the stored easy-control JSON, sets the new name on each item whose sequence matches
     * the button, and writes the whole list back. Nothing is written when no JSON is stored, and a
     * parse failure is only printed.
     */
    public void refreshCustomIrData(CustomIRButton cirBtn) {
        ArrayList<DeviceLearnedIRDataInfoItem> irData = new ArrayList<DeviceLearnedIRDataInfoItem>();
        String str = SPUtils.getApplicationStringValue(context,
                Utils.getIEEE(endPoint) + "_" + Utils.getEP(endPoint)
                        + "customir_easy", null);
        if (str != null) {
            Gson gson = new Gson();
            JSONArray arr;
            try {
                arr = new JSONArray(str);
                JSONObject jo;
                DeviceLearnedIRDataInfoItem item;
                for (int i = 0; i < arr.length(); i++) {
                    // Each element must be a JSON object; any other element type makes the cast
                    // throw, and the catch below then leaves the stored value unchanged.
                    jo = (JSONObject) arr.get(i);
                    item = gson.fromJson(jo.toString(),
                            DeviceLearnedIRDataInfoItem.class);
                    irData.add(item);
                }

                for (DeviceLearnedIRDataInfoItem item1 : irData) {

                    if (item1 != null && cirBtn != null) {
                        if (item1.getHadaemonindex() == cirBtn.getIRSeq()) {
                            item1.setIrdisplayname(cirBtn.getNewIrName());
                        }
                    }
                }
                SPUtils.setApplicationStringValue(
                        context,
                        Utils.getIEEE(endPoint) + "_" + Utils.getEP(endPoint)
                                + "customir_easy", gson.toJson(irData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
