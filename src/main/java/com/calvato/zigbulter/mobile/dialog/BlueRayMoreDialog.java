/*
 * A dialog of ten image buttons that each send one device command code for a stored endpoint and
 * relation id. A click in onClick picks the code into func, and ExecFun runs API.ExecEmDeviceFunc
 * on a new thread. The returned Status is posted back through MyHandler as message 1. The handler
 * keeps only a weak reference to the dialog, so a reply that arrives after the dialog is collected
 * is dropped.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * Control Dialog: BLUERAY
 */
public class BlueRayMoreDialog extends Dialog implements View.OnClickListener {

    // Send command
    public static String BLUERAY_A = "10001";
    /**
     * These command codes are public, static and not final, so any code can reassign them before a
     * click; onClick reads the current value at click time.
     */
    public static String BLUERAY_B = "10001";
    public static String BLUERAY_C = "10001";
    public static String BLUERAY_D = "10001";
    public static String BLUERAY_PICTURE = "10001";
    public static String BLUERAY_REPEAT = "10001";
    public static String BLUERAY_AUDIO = "10001";
    public static String BLUERAY_CAP = "10001";
    public static String BLUERAY_LANGUAGE = "10001";
    public static String BLUERAY_AB = "10001";

    private Context context;

    private EndPointData endpoint;
    /**
     * Starts at -1 but both constructors overwrite it; it is passed unchanged to every API call.
     */
    private int relId = -1;
    /**
     * Because func is a field and not a local, a click whose view id matches no case re-sends the
     * previous code. Before any match it is the empty string.
     */
    private String func = "";

    private ImageView ivA;
    private ImageView ivB;
    private ImageView ivC;
    private ImageView ivD;
    private ImageView ivPicture;
    private ImageView ivRepeat;
    private ImageView ivAudio;
    private ImageView ivCap;
    private ImageView ivLanguage;
    private ImageView ivAB;

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the dialog, so handleMessage runs there and not on the worker thread.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * The class is static so it holds no implicit reference to the dialog. The dialog is reached
     * only through the WeakReference, so queued messages cannot keep a dismissed dialog alive.
     */
    private final static class MyHandler extends Handler {
        private final WeakReference<BlueRayMoreDialog> mDialog;

        public MyHandler(BlueRayMoreDialog dialog) {
            mDialog = new WeakReference<BlueRayMoreDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mDialog != null) {
                BlueRayMoreDialog dialog = mDialog.get();
                if (dialog != null) {
                    switch (msg.what) {
                    // Message code 1 is the one ExecFun posts, and msg.obj is whatever the API
                    // returned. That can be null, which is why it is checked before use.
                    case 1:
                        Status status = (Status) msg.obj;
                        if (status != null) {
                            status.getStatus();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lets a subclass set an exact window size in pixels instead of the screen-relative size used
     * by the public constructor.
     */
    protected BlueRayMoreDialog(Context context, int width, int height,
            EndPointData endpoint, int relid) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.blue_ray_more_dialog);
        this.context = context;
        this.endpoint = endpoint;
        this.relId = relid;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.35f;// 设置黑暗度
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);// 设置窗口外，点击撤销
        initUI();
    }

    /**
     * The width is 80% of the display width and the height wraps the layout. For example, a
     * 1080-pixel-wide display gives (int)(1080 * 0.8) = 864.
     */
    public BlueRayMoreDialog(Context context, EndPointData endpoint, int relid) {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.blue_ray_more_dialog);
        this.context = context;
        this.endpoint = endpoint;
        this.relId = relid;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.35f;
        params.width = (int) (getDisplayMetrics()[0] * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initUI();
    }

    /**
     * Must run after setContentView. Otherwise findViewById returns null and the
     * setOnClickListener calls below throw.
     */
    private void initUI() {

        ivA = (ImageView) findViewById(R.id.ivA);
        ivB = (ImageView) findViewById(R.id.ivB);
        ivC = (ImageView) findViewById(R.id.ivC);
        ivD = (ImageView) findViewById(R.id.ivD);
        ivPicture = (ImageView) findViewById(R.id.ivPicture);
        ivRepeat = (ImageView) findViewById(R.id.ivRepeat);
        ivAudio = (ImageView) findViewById(R.id.ivAudio);
        ivCap = (ImageView) findViewById(R.id.ivCap);
        ivLanguage = (ImageView) findViewById(R.id.ivLanguage);
        ivAB = (ImageView) findViewById(R.id.ivAB);

        ivA.setOnClickListener(this);
        ivB.setOnClickListener(this);
        ivC.setOnClickListener(this);
        ivD.setOnClickListener(this);
        ivPicture.setOnClickListener(this);
        ivRepeat.setOnClickListener(this);
        ivAudio.setOnClickListener(this);
        ivCap.setOnClickListener(this);
        ivLanguage.setOnClickListener(this);
        ivAB.setOnClickListener(this);

    }

    // get the device's window width and height
    public int[] getDisplayMetrics() {
        // Returns {width, height} in pixels from Display.getWidth() and getHeight() of the default
        // display, with index 0 as width and index 1 as height.
        int[] displays = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        displays[0] = display.getWidth();
        displays[1] = display.getHeight();
        return displays;
    }

    /**
     * Each call starts its own thread so the blocking API call stays off the handler's thread. Two
     * quick clicks run in parallel, and their replies may arrive in either order.
     */
    private void ExecFun(final String func) {
        new Thread() {
            public void run() {
                // The device address and endpoint number are both derived from the same endpoint
                // object by Utils.
                Status status = API.ExecEmDeviceFunc(Utils.getIEEE(endpoint),
                        Utils.getEP(endpoint), relId, func);
                // obtainMessage takes a pooled Message already targeted at mHandler. sendMessage
                // from this worker thread queues it on the handler's Looper.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = status;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view id to its command code. A view id outside these ten cases leaves
        // func as it was.
        switch (v.getId()) {
        case R.id.ivA:
            func = BLUERAY_A;
            break;
        case R.id.ivB:
            func = BLUERAY_B;
            break;
        case R.id.ivC:
            func = BLUERAY_C;
            break;
        case R.id.ivD:
            func = BLUERAY_D;
            break;
        case R.id.ivPicture:
            func = BLUERAY_PICTURE;
            break;
        case R.id.ivRepeat:
            func = BLUERAY_REPEAT;
            break;
        case R.id.ivAudio:
            func = BLUERAY_AUDIO;
            break;
        case R.id.ivCap:
            func = BLUERAY_CAP;
            break;
        case R.id.ivLanguage:
            func = BLUERAY_LANGUAGE;
            break;
        case R.id.ivAB:
            func = BLUERAY_AB;
            break;
        }
        // This runs for every click, including one that matched no case.
        ExecFun(func);
    }
}
