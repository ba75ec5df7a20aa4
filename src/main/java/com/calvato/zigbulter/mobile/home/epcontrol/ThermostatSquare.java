/*
 * Shows a thermostat endpoint as a tile with a seek bar for the set temperature, an on/off toggle
 * for auto mode and a label for the measured temperature. The constructor first shows values
 * cached in shared preferences, then starts background requests for the auto-mode status and the
 * set temperature. Replies arrive through OnThermostatBack, and local-temperature attributes
 * arrive through onChange. Both post to customHandler, which updates the views and writes the
 * values back to the cache. The listeners registered in setListener stay registered until destory
 * removes them.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnThermostatListener;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.common.message.callback.ThermostatCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.ThermostatCallbackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.sp.SpKey;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

public class ThermostatSquare extends AbstractSquare implements OnZBAttributeChangeListener, SeekBar.OnSeekBarChangeListener, OnThermostatListener, View.OnClickListener {


    private Context context = null;
    /**
     * Limits of the set temperature in degrees; with half-degree steps they give (35 - 10) * 2 =
     * 50 seek bar positions.
     */
    public static final short START = 10;
    public static final short END = 35;

    private TextView tvTemp;
    private TextView tvDeviceName;
    private SeekBar sbSetLevel;
    private ToggleView tgOpenClose;
    private View llFrameShadow;
    /**
     * Auto-mode status codes, both sent to the device and compared with status replies and the
     * cached status.
     */
    private static final int CLOSE = 0x00;
    private static final int OPEN = 0x01;

    public ThermostatSquare(Context context, EndPointData endPoint) {
        super(context, endPoint);
        this.context = context;
        setContentView(R.layout.thermostat);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        sbSetLevel = (SeekBar) this.findViewById(R.id.sbSetLevel);
        tvTemp = (TextView) this.findViewById(R.id.tvTemp);
        tvDeviceName = (TextView) this.findViewById(R.id.tvDeviceName);
        tgOpenClose = (ToggleView) this.findViewById(R.id.tgOpenClose);
        llFrameShadow = this.findViewById(R.id.llFrameShadow);

        // 根据屏幕尺寸设置图标大小
        DisplayMetrics dm = Utils.getDisplayMetrics(getContext());
        // Thumb size follows screen height: 1280 * 107 / 1280 = 107 px, and 1920 * 107 / 1280 =
        // 160 px after integer division.
        Bitmap bmp = Utils.convertResToBm(context, R.drawable.v2_level_control_thumb,
                dm.heightPixels * 107 / 1280,
                dm.heightPixels * 107 / 1280);
        Drawable d = new BitmapDrawable(bmp);
        sbSetLevel.setThumb(d);
        sbSetLevel.setThumbOffset(0);
        // Progress p stands for START + p / 2 degrees, so 0 is 10, 25 is 22.5 and 50 is 35.
        sbSetLevel.setMax((END - START) * 2);
    }

    private void setListener() {
        MessageReceiver.addAttributeChangeListeners(this);
        MessageReceiver.addThermostatListener(this);
        sbSetLevel.setOnSeekBarChangeListener(this);
        tgOpenClose.setOnClickListener(this);
    }

    private void initData() {
        tvDeviceName.setText(Utils.getName(endPoint));

        if (isOffLine()) {
            llFrameShadow.setVisibility(View.VISIBLE);
        } else {
            llFrameShadow.setVisibility(View.GONE);
        }

        // With nothing cached the status defaults to OPEN, so a new endpoint shows the toggle on
        // until the device replies.
        int status = SPUtils.getApplicationIntValue(context, SpKey.ThermostatStatus.getKey(endPoint), OPEN);
        tgOpenClose.setYes(status == OPEN);
        String setTemp = SPUtils.getApplicationStringValue(context, SpKey.ThermostatSetTemp.getKey(endPoint), START + "");
        setSetTemp(setTemp);
        // The default "0.0" is below START, so setTemp leaves the label's layout text in place
        // until a real reading arrives.
        String tempStr = SPUtils.getApplicationStringValue(context, SpKey.ThermostatTemp.getKey(endPoint), "0.0");
        setTemp(tempStr);

        // Each request runs on its own thread and its reply arrives asynchronously in
        // OnThermostatBack. delay pauses the constructing thread for 200 ms after each start, so
        // the two requests begin about 200 ms apart.
        new GetDataThread(GetDataThread.GET_STATUS).start();
        delay(200);
        new GetDataThread(GetDataThread.GET_TEMP).start();
        delay(200);
    }

    /**
     * An interrupt is printed and the wait simply ends early.
     */
    private void delay(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSpace() {
        return 41;
    }

    /**
     * Takes a Celsius reading as text, shows it in Celsius or Fahrenheit depending on the cached
     * IsCT flag (default Celsius), and caches the raw text. Float.parseFloat throws
     * NumberFormatException on non-numeric text.
     */
    private void setTemp(String tem) {
        Boolean isCT= SPUtils.getApplicationBooleanValue(context,SpKey.IsCT.getKey(endPoint),true);
        float parseTem = Float.parseFloat(tem);
        // Readings outside 10..35 change neither the label nor the cache.
        if (parseTem < START || parseTem > END) {

        } else {
            if (isCT) {
                float ftemp = Utils.getFiveAcceptValue(parseTem, 1);
                tvTemp.setText(String.valueOf(ftemp + "℃"));
            } else {
                // Fahrenheit: the Celsius value times 1.8 goes through getFiveAcceptValue with 0,
                // is truncated to int, then 32 is added.
                int item = (int) Utils.getFiveAcceptValue(1.8f * parseTem, 0) + 32;
                tvTemp.setText(String.valueOf(item + "℉"));
            }
            // The cache always keeps the Celsius text, whichever unit is shown.
            SPUtils.setApplicationStringValue(context, SpKey.ThermostatTemp.getKey(endPoint), tem);
        }

    }

    /**
     * Moves the bar to (value - START) * 2, so "22.5" gives progress 25.
     */
    private void setSetTemp(String temp) {
        float parseInt = Float.parseFloat(temp);
        if(parseInt >= START && parseInt <= END) {
            sbSetLevel.setProgress((int) ((parseInt-START) * 2));
        }
        // The value is cached even when it is out of range and the bar was left where it was.
        SPUtils.setApplicationStringValue(context, SpKey.ThermostatSetTemp.getKey(endPoint), temp);
    }

    /**
     * Without this, MessageReceiver would keep calling this tile after it is discarded.
     */
    @Override
    protected void destory() {
        MessageReceiver.removeAttributeChangeListeners(this);
        MessageReceiver.removeThermostatListener(this);
    }

    @Override
    public void onChange(ZBAttribute attribute) {
        // Only attributes that yield non-empty temperature text are forwarded.
        String temcb = API.getThermostatLocalTemperatureCallBack(endPoint, attribute);
        if (!TextUtils.isEmpty(temcb)) {
            Message msg = customHandler.obtainMessage(0);
            msg.obj = temcb;
            customHandler.sendMessage(msg);
        }
    }

    /**
     * Created with the constructing thread's Looper, so the view updates run on that thread. what
     * 0 carries a measured temperature, what 1 a status in arg1 and what 2 a set temperature in
     * obj.
     */
    private Handler customHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String tem = (String)msg.obj;
                    setTemp(tem);
                    break;

                // 获取状态的回调
                case 1:
                    int status = msg.arg1;
                    // Any status other than OPEN shows the toggle off but is still cached as
                    // received.
                    tgOpenClose.setYes(status == OPEN);
                    SPUtils.setApplicationIntValue(context, SpKey.ThermostatStatus.getKey(endPoint), status);
                    break;

                // 获取恒温器设置的温度的回调
                case 2:
                    String value = (String)msg.obj;
                    setSetTemp(value);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void OnThermostatBack(ThermostatCB cb) {
        if (cb != null) {
            String IEEE = cb.getIEEE();
            String EP = cb.getEP();

            // Replies for other devices or endpoints are ignored by matching both the IEEE address
            // and the endpoint.
            if (Utils.getIEEE(endPoint).equals(IEEE) && Utils.getEP(endPoint).equals(EP)) {
                int callbackType = cb.getCallbackType();

                if (ThermostatCallbackType.GetAutoStatus.getType() == callbackType) {
                    Message msg = customHandler.obtainMessage(1);
                    // Integer.parseInt throws NumberFormatException if the reply value is not
                    // integer text.
                    msg.arg1 = Integer.parseInt(cb.getValue());
                    customHandler.sendMessage(msg);
                } else if (ThermostatCallbackType.GetAutoTemp.getType() == callbackType) {
                    Message msg = customHandler.obtainMessage(2);
                    msg.obj = cb.getValue();
                    customHandler.sendMessage(msg);
                }
            }

        }
    }

    /**
     * 获取恒温器的相关状态
     */
    class GetDataThread extends Thread {
        public static final int GET_STATUS = 0;
        public static final int GET_FAN = 1;
        public static final int GET_TEMP = 2;
        public static final int GET_HUM = 3;
        /**
         * A type matching none of the constants reaches default and sends no request.
         */
        int type = -1;

        public GetDataThread(int threadType) {
            type = threadType;
        }

        public void run() {
            super.run();

            switch (type) {
                case GET_STATUS:
                    API.getAutoModeStatus(endPoint);
                    break;
                case GET_FAN:
                    API.RefreshFanControlFanMode(endPoint);
                    break;
                case GET_TEMP:
                    API.getAutoModeTemp(endPoint);
                    break;
                case GET_HUM:
                    API.RefreshThermostatRelativeHumidity(endPoint);
                    break;
                default:
                    break;
            }
        }
    }

    // 设置恒温器的温度
    private void SetAutoTemp(final float temp) {

        // Each call starts its own thread, so the network call never blocks the caller.
        new Thread() {
            public void run() {
                API.setAutoModeTemp(endPoint, temp);
            }
        }.start();

    }

    // 打开或关闭恒温器的模式
    private void setAutoModeStatus(final int status) {
        new Thread() {
            public void run() {
                API.setAutoModeStatus(endPoint, status);
            }
        }.start();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
        // Maps progress back to degrees: 25 * 0.5 + 10 = 22.5.
        float tem = sb.getProgress() * 0.5f + START;
        // The set temperature is shown and cached before the command is sent, without waiting for
        // confirmation.
        setSetTemp(tem + "");
        SetAutoTemp(tem);
    }

    @Override
    public void onClick(View v) {
        VibratorUtils.vibrateDeviceControl();

        if (v.getId() == R.id.tgOpenClose) {
            // Sends the opposite of what the toggle shows; this method does not flip the toggle
            // itself, and customHandler case 1 sets it from a status reply.
            if (tgOpenClose.isYes()) {
                setAutoModeStatus(CLOSE);
            } else {
                setAutoModeStatus(OPEN);
            }
        }
    }
}
