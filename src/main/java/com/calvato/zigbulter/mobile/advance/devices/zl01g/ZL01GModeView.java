/*
 * Shows one mode as a tile with its name and asset picture, plus a circle marker for whether it is
 * the endpoint's current mode. A click adds one to the mode's count, saves it, broadcasts the mode
 * id with the endpoint's IEEE and EP through EventManager, and then sends the mode to the device
 * on a new thread. Each tile's handler listens for message code 114 from the same endpoint and
 * shows its marker only when the id in the message equals its own mode's id.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ZL01GModeView extends LinearLayout implements View.OnClickListener {
    private ImageView ivModeBg = null;
    private TextView tvModeName = null;
    private TextView tvCircle = null;
    private boolean isLight = false;
    private Zl01GMode mode = null;

    /**
     * Messages for other endpoints are ignored; for the same endpoint, a matching id turns the
     * marker on and any other id turns it off.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void handleMessage(EventMessage message) {
            if (message.what == 114) {

                String ieee = message.getString("ieee");
                String ep = message.getString("ep");
                if (Utils.getIEEE(endpoint).equals(ieee) && Utils.getEP(endpoint).equals(ep)) {
                    int modeId = message.getInt("ZL01GMODEID");
                    setLight(modeId == mode.getModeID());
                }
            }
        }
    };

    public ZL01GModeView(Context context, EndPointData endpoint, Zl01GMode mode) {
        super(context);
        this.mode = mode;
        // endpoint must be set before initUI registers the handler, because the handler reads it.
        this.endpoint = endpoint;
        initUI(context, mode);
    }

    private void initUI(Context context, Zl01GMode mode) {
        LayoutInflater.from(context).inflate(R.layout.zl01g_mode_view, this, true);
        tvModeName = (TextView) findViewById(R.id.tvModeName);
        ivModeBg = (ImageView) findViewById(R.id.ivModeBg);
        tvCircle = (TextView) findViewById(R.id.tvCircle);

        if (mode != null && mode.getModeName() != null) {
            tvModeName.setText(mode.getModeName());
        }
        // A null mode or a missing picture is swallowed, leaving the background image unset.
        try {
            ivModeBg.setImageBitmap(Utils.getImageFromAssetsFile(context, mode.getModePicName()));
        } catch (Exception e) {
        }
        setOnClickListener(this);
        // Registers before the view is attached, and onAttachedToWindow registers the same handler
        // again.
        EventManager.getInstance().addHandler(eventHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventManager.getInstance().addHandler(eventHandler);
    }

    /**
     * A tile taken off the screen leaves the singleton, so a dropped tile is not kept; attaching it
     * again registers it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.getInstance().removeHandler(eventHandler);
    }

    public boolean isLight() {
        return isLight;
    }

    /**
     * INVISIBLE rather than GONE keeps the marker's space, so the tile's layout does not shift.
     */
    public void setLight(boolean isLight) {
        this.isLight = isLight;
        if (isLight) {
            tvCircle.setVisibility(View.VISIBLE);
        } else {
            tvCircle.setVisibility(View.INVISIBLE);
        }
    }

    // 端点
    private EndPointData endpoint = null;

    @Override
    public void onClick(View v) {

        // The count grows by one on every tap and is saved through the update below.
        int count = mode.getCount();
        count += 1;
        mode.setCount(count);

        Log.e("模式被点击次数:", mode.getCount() + "");

        // 修改
        DBManager.getInstance().ColorSence_Update(Utils.getIEEE(endpoint), Utils.getEP(endpoint), mode);

        // Carries the mode id under "ZL01GMODEID" plus the endpoint keys that the handlers
        // compare.
        EventMessage message = new EventMessage();
        message.putInt("ZL01GMODEID", mode.getModeID());
        message.putString("ieee", Utils.getIEEE(endpoint));
        message.putString("ep", Utils.getEP(endpoint));
        EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_ZL01GMODE, message);
        // Each click starts a new thread, so the device commands run off the UI thread.
        new StartThread(endpoint, mode).start();
    }

    /**
     * Keeps its own references to the endpoint and mode taken at the click.
     */
    public class StartThread extends Thread {
        private Zl01GMode mode = null;
        private EndPointData endpoint = null;

        public StartThread(EndPointData endpoint, Zl01GMode mode) {
            this.mode = mode;
            this.endpoint = endpoint;
        }

        @Override
        public void run() {
            super.run();
            // A mode id of -2 sends a plain RGB colour of 255, 255, 255 instead of the stored
            // segments.
            if (mode.getModeID() == -2) {
                API.moveToColorRGB(endpoint, 255, 255, 255, 1); // 发送的白色
            } else {
                API.SetMfgColor(endpoint, mode);
                try {
                    // Waits 100 ms between setting the segments and starting them, and an
                    // interruption is only printed before the start command is still sent.
                    Thread.sleep(100);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                API.StartMfgColor(endpoint, mode);
            }
        }
    }
}
