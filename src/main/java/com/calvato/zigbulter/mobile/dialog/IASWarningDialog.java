/*
 * Shows a list of warning sounds for an IAS endpoint and sends the chosen sound to the device. The
 * constructor sizes the window from Utils.getDialogDisplayMetrics and loads the sounds from
 * ModeEditUtils. It then hands that same list to IASWarningSoundAdapter, so list positions index
 * sounds directly. Tapping a sound highlights it and starts API.StartWarningData on a new thread.
 * Tapping tvDisenable runs LoadData_AsyncTask to call API.StopWarning, and llDismiss closes the
 * dialog.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.StrobeType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.IASWarningSoundAdapter;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * IAS 音频
 *
 */
public class IASWarningDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    private LinearLayout llDismiss;
    private ListView lvSound;
    private TextView tvDisenable;
    private Context context;
    private EndPointData endpoint;
    private IASWarningSoundAdapter adapter;
    /**
     * This empty list is replaced in the constructor by the list from ModeEditUtils.getSounds.
     */
    private ArrayList<SoundModel> sounds = new ArrayList<SoundModel>();
    
    public IASWarningDialog(Context context, EndPointData endpoint) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.ias_warning_dialog);
        this.context = context;
        this.endpoint = endpoint;
        
        //    设置window参数
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //   背景色透明度
        param.dimAmount = 0.35f;
        //   dialog 宽高
        int[] metrics = Utils.getDialogDisplayMetrics(context);
        // The dialog uses 80% of the width and 60% of the height returned by Utils, so 1000 by
        // 2000 gives 800 by 1200.
        param.width = (int) (metrics[0] * 0.8);
        param.height = (int) (metrics[1] * 0.6);
        param.gravity = Gravity.CENTER;
        window.setAttributes(param);
        setCanceledOnTouchOutside(true);
        
        llDismiss = (LinearLayout) findViewById(R.id.llDismiss);
        lvSound = (ListView) findViewById(R.id.lvSound);
        tvDisenable = (TextView) findViewById(R.id.tvDisenable);
        
        tvDisenable.setOnClickListener(this);
        llDismiss.setOnClickListener(this);
        lvSound.setOnItemClickListener(this);
        
        sounds = ModeEditUtils.getSounds(context);
        
        adapter = new IASWarningSoundAdapter(context, sounds);
        lvSound.setAdapter(adapter);
    }
    
    //    获得屏幕的分辨率
    public int[] getDisplayMetrics() {
        // Index 0 holds the width and index 1 holds the height of the default display of this
        // dialog's window.
        int[] result = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        result[0] = d.getWidth();
        result[1] = d.getHeight();
        
        return result;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDismiss:
                dismiss();
                break;

            case R.id.tvDisenable:
                LoadData_AsyncTask task = new LoadData_AsyncTask();
                // The "warning" argument is the command that makes the task stop the warning.
                task.execute("warning");
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The warn mode and duration are stored as strings. Integer.parseInt throws
        // NumberFormatException on the UI thread if either one is not a decimal integer.
        SoundModel sound = sounds.get(position);
        final int model = Integer.parseInt(sound.getWarnMode());
        final int duration = Integer.parseInt(sound.getDuration());

        // The row is highlighted before the request is sent, so the selection shows even if the
        // device call fails.
        adapter.setSelectSound(sound);
        
        // Each tap starts its own thread. Nothing here stops a warning that is already running
        // before the new one starts, and the API result is not read.
        new Thread() {
            @Override
            public void run() {
                API.StartWarningData(endpoint, model, StrobeType.UseStrobeInParallel, 0, duration);
            }
        }.start();
    }

    /**
     * The stop command runs off the UI thread. The task returns null and defines no completion
     * step, so the dialog shows nothing when it finishes.
     */
    public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
        String method = "";

        @Override
        protected String doInBackground(Object... params) {
            method = (String) params[0];
            // Only the "warning" command is handled; any other string makes the task do nothing.
            if ("warning".equals(method)) {
                API.StopWarning(endpoint);
            }
            return null;
        }
    }
}
