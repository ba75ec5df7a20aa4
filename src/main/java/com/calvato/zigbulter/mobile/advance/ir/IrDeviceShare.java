/*
 * Shares an infrared device's remote codes. The user picks a brand from IrShareBrandSelectDialog
 * and types a model name. The generate button then sends the IrShareModel through API.shareIr and
 * starts a 90-second timeout thread. The gateway's reply arrives through OnShareIr, which keeps
 * only this model's ieee/ep, stops the timers and posts a code to shareHandler. The handler either
 * opens IrEncodeActivity with the share id or shows an error toast. The timeout posts the same
 * error code if no reply comes.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IrShareModel;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnShareIrListener;
import com.calvato.zigbulter.common.message.ShareIrData;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 设备分享
 */
public class IrDeviceShare extends AdvBaseActivity implements View.OnClickListener, OnShareIrListener, DialogInterface.OnDismissListener {

    private IrShareModel model;

    private WaitingDialog wDialog;
    private LinearLayout llSelect;

    /**
     * Holds the timeout threads started by generate clicks, so later clicks, replies and onDestroy
     * can stop them.
     */
    private ArrayList<timeOutThread> threads = new ArrayList<timeOutThread>();

    private TextView tvGenCode;
    private TextView etBand;
    private EditText etType;

    private IrShareBrandSelectDialog dialog;

    /**
     * band is filled only from the brand dialog's result, and type from the model text box when
     * generate is tapped. Both start empty, so the checks use equals("").
     */
    private String band = "";
    private String type = "";

    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every outcome, including a timeout, ends the wait, so the dialog is closed before
            // the message is read.
            if (wDialog.isShowing()) {
                wDialog.dismiss();
            }
            switch (msg.what) {
            case 0: {
                Utils.showToastContent(IrDeviceShare.this, R.string.share_error);
            }
                break;
            case 1: {

                ShareIrData data = (ShareIrData) msg.obj;

                // A success reply without a share id does nothing beyond closing the dialog.
                if (data != null && data.getShare_id() != null && !data.getShare_id().equals("")) {
                    Intent i = new Intent();

                    i.putExtra("uid", data.getShare_id());
                    i.putExtra("brand", band);
                    // The model name is read again from the text box, so it may differ from the
                    // type that was sent if the user edited it meanwhile.
                    i.putExtra("type", etType.getText().toString());

                    i.setClass(IrDeviceShare.this, IrEncodeActivity.class);

                    startActivity(i);
                }

            }
                break;
            case 3:
                Toast.makeText(IrDeviceShare.this, R.string.adv_ir_share_data_not_null, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adv_ir_bottom_device_share);

        findView();
        addListener();

        // The model is parsed after the share listener is registered in addListener.
        getData();
    }

    private void getData() {
        model = JSonUtils.toJSONObject(getIntent().getStringExtra("model"), IrShareModel.class);
    }

    private void findView() {

        etBand = (TextView) findViewById(R.id.etBand);
        etType = (EditText) findViewById(R.id.etType);
        tvGenCode = (TextView) findViewById(R.id.tvGenCode);

        wDialog = new WaitingDialog(this);

        llSelect = (LinearLayout) findViewById(R.id.llSelect);
    }

    private void addListener() {
        tvGenCode.setOnClickListener(this);

        MessageReceiver.addShareIrListener(this);

        llSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvGenCode) {

            type = etType.getText().toString();

            // Brand is checked before model, so with both empty only the brand toast appears.
            if (band.equals("")) {
                Toast.makeText(this, R.string.adv_ir_brand_not_null, Toast.LENGTH_SHORT).show();
                return;

            } else if (type.equals("")) {
                Toast.makeText(this, R.string.adv_ir_model_not_null, Toast.LENGTH_SHORT).show();

                return;
            }

            model.setBrandName(band);
            model.setModelName(type);

            wDialog.show();

            // Running timers from earlier clicks are stopped before a new one starts, so a stale
            // countdown cannot post a timeout error for the new request.
            if (threads.size() > 0) {
                for (timeOutThread t : threads) {
                    if(t.isRunning){
                        t.setStop(false);
                    }
                }
                threads.clear();
            }

            timeOutThread thread = new timeOutThread();
            thread.start();
            threads.add(thread);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The result is not read here. It comes back asynchronously through OnShareIr.
                    API.shareIr(model);
                }
            }).start();
        }else if(v.getId() == R.id.llSelect){
             // 选择设备
            
            if(dialog == null){
                // The dialog is built once on first use, with the "hademonindex" extra (default
                // -1) and the "page" extra (default 1).
                dialog = new IrShareBrandSelectDialog(this, R.style.DialogWindowTitle,getIntent().getIntExtra("hademonindex", -1), getIntent().getIntExtra("page",1));
                dialog.getWindow().setWindowAnimations(R.style.myrtlstyle);
                dialog.setOnDismissListener(this);
            }else{
                // 重置
                dialog.setParams(getIntent().getIntExtra("hademonindex", -1), getIntent().getIntExtra("page",1));
                dialog.getIRList(getIntent().getIntExtra("hademonindex", -1));
            }
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (timeOutThread t : threads) {
            t.setStop(false);
        }
        threads.clear();
        // Dropping pending messages stops a late reply or timeout from showing toasts or starting
        // IrEncodeActivity after this screen is gone.
        shareHandler.removeCallbacksAndMessages(null);

        MessageReceiver.removeShareIrListener(this);
    }

    @Override
    public void OnShareIr(ShareIrData data) {
        // Replies for other endpoints are ignored and their timers keep running.
        if (model.getIeee().equals(data.getIeee()) && model.getEp().equals(data.getEp())) {
            if (threads.size() > 0) {
                for (timeOutThread t : threads) {
                    t.setStop(false);
                }
            }
            // Value 0 means success and carries the share id. Value -3 means there is no data to
            // share. Any other value shows the generic share error.
            if (data.getValue() == 0) {
                Message msg = shareHandler.obtainMessage(1);
                msg.obj = data;
                shareHandler.sendMessage(msg);

            } else if (data.getValue() == -3) {
                shareHandler.sendEmptyMessage(3);
            } else {
                shareHandler.sendEmptyMessage(0);

            }
        }
    }
    
    /** return , 格式 XXXXX<>YYY
     * XXXXX 为品牌， YYY为型号 整个格式为XXXXX<>YYY 品牌为XXXXX型号为YYY*/
    @Override
    public void onDismiss(DialogInterface dialog) {
        String retValue = this.dialog.getRetValue();
        // The dialog's result is "first<>second". The first part is shown in etBand, and the
        // second part is kept in band, the brand sent and passed on. A null or empty result leaves
        // both unchanged.
        if(retValue != null && !retValue.equals("")){
            Log.e("==>", retValue);
            String []brandName  = retValue.split("<>");
            etBand.setText(brandName[0]);
            band = brandName[1];
        }
    }

    /**
     * A countdown that posts the share error code if it is not stopped within about TIME seconds.
     */
    private class timeOutThread extends Thread {

        /**
         * Number of one-second steps before the timeout fires.
         */
        public static final long TIME = 90L;

        /**
         * The loop keeps running while this is true. setStop clears it so the loop ends at its
         * next check.
         */
        public boolean isStop = true;
        
        public boolean isRunning;

        long current = TIME;

        @Override
        public void run() {
            isRunning = true;
            // Each pass removes one from current and then sleeps for a second, so a full run posts
            // after about 90 seconds. An interrupted sleep is logged and the countdown continues.
            while (isStop && current > 0) {
                try {
                    current--;
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A timer stopped early leaves current above zero, so nothing is posted. For example,
            // a stop after 30 seconds leaves current at 60.
            if (current == 0) {
                isRunning = false;
                shareHandler.sendEmptyMessage(0);
            }

            super.run();
        }

        public void setStop(boolean stop) {
            // Ends the countdown loop, which then exits without posting a message.
            isStop = false;
        }
        
        public boolean isRunning(){
            return isRunning;
        }

        public void reset() {
            // Puts the countdown back to the full TIME steps.
            current = TIME;
        }
    }

}
