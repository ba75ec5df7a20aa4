/*
 * Shows a dialog that switches a security endpoint between arm-all, disarm, arm-day and arm-night,
 * and turns its doorbell on or off. The constructor inflates the layout, looks up the six option
 * rows with their icons and labels, makes this dialog their click listener, starts a background
 * read of the doorbell state and then shows itself. Each click repaints all six options at once,
 * so one label is teal and the rest black, then runs the matching API call on a new thread. The
 * handler field applies the doorbell state read in the background on the thread that built the
 * dialog.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * The dialog is its own click listener, so one onClick serves all six rows and picks the action
 * from the id of the tapped view.
 */
public class IASCIEDialog extends CustomNoTitleDiaglog implements View.OnClickListener {

    private Context context = null;
    /**
     * Endpoint this dialog controls. Its device parameter must be an IASCIE, because the
     * constructor casts it to read the title, and any other type throws ClassCastException there.
     */
    private EndPointData endpoint = null;
    private AutoScrollTextView tvTitle = null;

    private LinearLayout lLayoutArmAllZone = null;
    private LinearLayout lLayoutDisArm = null;
    private LinearLayout lLayoutArmDay = null;
    private LinearLayout lLayoutArmNight = null;
    private LinearLayout lLayoutDoorBellOn = null;
    private LinearLayout lLayoutDoorBellOff = null;

    /**
     * Icons and labels are paired by number: 1 arm all zones, 2 disarm, 3 arm day, 4 arm night, 5
     * doorbell on, 6 doorbell off. This is the same order as the branches in onClick and the same
     * views the handler repaints.
     */
    private ImageView ivarm1 = null;
    private ImageView ivarm2 = null;
    private ImageView ivarm3 = null;
    private ImageView ivarm4 = null;
    private ImageView ivarm5 = null;
    private ImageView ivarm6 = null;
    private TextView tvarm1 = null;
    private TextView tvarm2 = null;
    private TextView tvarm3 = null;
    private TextView tvarm4 = null;
    private TextView tvarm5 = null;
    private TextView tvarm6 = null;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates it. This one is created
     * while the dialog is being constructed, so messages sent from the worker thread in
     * initDoorBellStatus touch the views on that thread and not on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 with arg1 equal to 1 changes anything. For example, GetDoorBellStatus
            // returning 1 shows the doorbell-on option as selected. Any other result leaves the
            // icons and colours as the layout defines them.
            if (msg.what == 0 && msg.arg1 == 1) {
                tvarm1.setTextColor(Color.rgb(0, 0, 0));
                tvarm2.setTextColor(Color.rgb(0, 0, 0));
                tvarm3.setTextColor(Color.rgb(0, 0, 0));
                tvarm4.setTextColor(Color.rgb(0, 0, 0));
                // rgb(0, 184, 184) is the teal used throughout to mark the selected option, and
                // every other label is reset to black.
                tvarm5.setTextColor(Color.rgb(0, 184, 184));
                tvarm6.setTextColor(Color.rgb(0, 0, 0));

                ivarm5.setImageResource(R.drawable.ias_doorbell_on);
                ivarm1.setImageResource(R.drawable.disarm_all);
                ivarm2.setImageResource(R.drawable.arm);
                ivarm3.setImageResource(R.drawable.disarm_day);
                ivarm4.setImageResource(R.drawable.disarm_night);
                ivarm6.setImageResource(R.drawable.disringall);
            }
        }
    };

    public IASCIEDialog(Context context, EndPointData endpoint) {
        // The dialog is sized from the screen width, 90% wide with a 1.25 height ratio. For
        // example, a width of 1000 gives 900 by 1125, after the int casts truncate.
        super(context, R.style.Theme_dialog, (int) (Application.width * 0.9),
                (int) (Application.width * 0.9 * 1.25), R.layout.iascie_dialog);
        setContentView(R.layout.iascie_dialog);
        this.endpoint = endpoint;
        this.context = context;
        ivInfo = (TextView) findViewById(R.id.ivInfo);
        // The info view stays visible only when the endpoint's network address string equals
        // "0000". For every other address it is removed from the layout with GONE.
        if (!Utils.getNwkAddress(endpoint).equals("0000")) {
            ivInfo.setVisibility(View.GONE);
        }
        setInfoOnclickListener(ivInfo, context, endpoint);
        this.tvTitle = (AutoScrollTextView) findViewById(R.id.tvTitle);
        // The title comes from the IASCIE device parameter's name, shown through the scrolling
        // text view.
        this.tvTitle.SetText(((IASCIE) (endpoint.getDevparam())).getName());

        this.lLayoutArmAllZone = (LinearLayout) findViewById(R.id.lLayoutArmAllZone);
        this.lLayoutDisArm = (LinearLayout) findViewById(R.id.lLayoutDisArm);
        this.lLayoutArmDay = (LinearLayout) findViewById(R.id.lLayoutArmDay);
        this.lLayoutArmNight = (LinearLayout) findViewById(R.id.lLayoutArmNight);
        this.lLayoutDoorBellOff = (LinearLayout) findViewById(R.id.lLayoutDoorBellOff);
        this.lLayoutDoorBellOn = (LinearLayout) findViewById(R.id.lLayoutDoorBellOn);

        this.ivarm1 = (ImageView) findViewById(R.id.ivarm1);
        this.ivarm2 = (ImageView) findViewById(R.id.ivarm2);
        this.ivarm3 = (ImageView) findViewById(R.id.ivarm3);
        this.ivarm4 = (ImageView) findViewById(R.id.ivarm4);
        this.ivarm5 = (ImageView) findViewById(R.id.ivarm5);
        this.ivarm6 = (ImageView) findViewById(R.id.ivarm6);

        this.tvarm1 = (TextView) findViewById(R.id.tvarm1);
        this.tvarm2 = (TextView) findViewById(R.id.tvarm2);
        this.tvarm3 = (TextView) findViewById(R.id.tvarm3);
        this.tvarm4 = (TextView) findViewById(R.id.tvarm4);
        this.tvarm5 = (TextView) findViewById(R.id.tvarm5);
        this.tvarm6 = (TextView) findViewById(R.id.tvarm6);

        // All six rows share this listener. The images and labels inside them are only repainted,
        // and do not receive clicks of their own.
        this.lLayoutArmAllZone.setOnClickListener(this);
        this.lLayoutDisArm.setOnClickListener(this);
        this.lLayoutArmDay.setOnClickListener(this);
        this.lLayoutArmNight.setOnClickListener(this);
        this.lLayoutDoorBellOn.setOnClickListener(this);
        this.lLayoutDoorBellOff.setOnClickListener(this);

        // This must run after every ivarm and tvarm lookup above. The handler writes to those
        // fields when the status message arrives, and they would still be null if the read were
        // started earlier.
        initDoorBellStatus();

        // The constructor shows the dialog itself, so callers only need to create it.
        show();
    }

    private void initDoorBellStatus() {
        // The status read runs on its own thread so the dialog appears without waiting for it. The
        // result reaches the UI only through the handler message.
        Thread initThread = new Thread() {
            @Override
            public void run() {
                int result = com.calvato.zigbulter.common.func.API.GetDoorBellStatus();
                // Message code 0 is the what value the handler checks for. The status travels in
                // arg1.
                Message msg = handler.obtainMessage(0);
                msg.arg1 = result;
                msg.sendToTarget();
                super.run();
            }

        };
        initThread.start();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Each branch follows the same pattern: highlight its own label, set its own icon to the
        // active drawable and every other icon to its inactive drawable, then start the API call
        // off the calling thread.
        if (vid == R.id.lLayoutArmAllZone) {
            tvarm1.setTextColor(Color.rgb(0, 184, 184));
            tvarm2.setTextColor(Color.rgb(0, 0, 0));
            tvarm3.setTextColor(Color.rgb(0, 0, 0));
            tvarm4.setTextColor(Color.rgb(0, 0, 0));
            tvarm5.setTextColor(Color.rgb(0, 0, 0));
            tvarm6.setTextColor(Color.rgb(0, 0, 0));

            ivarm1.setImageResource(R.drawable.arm_all);
            ivarm2.setImageResource(R.drawable.arm);
            ivarm3.setImageResource(R.drawable.disarm_day);
            ivarm4.setImageResource(R.drawable.disarm_night);
            ivarm6.setImageResource(R.drawable.disringall);
            // The doorbell-on icon is reset to the plain ring drawable whenever an arm or disarm
            // option is chosen. Only the doorbell-on branch and the handler set the
            // ias_doorbell_on drawable.
            ivarm5.setImageResource(R.drawable.ring);

            // The UI is updated before the call starts, so the highlight changes at once whatever
            // the call later returns.
            Thread th = new Thread() {
                @Override
                public void run() {
                    API.ArmAllZone();
                    doClickHandler.sendEmptyMessage(1);
                }
            };
            th.start();
        } else if (vid == R.id.lLayoutDisArm) {
            tvarm1.setTextColor(Color.rgb(0, 0, 0));
            tvarm2.setTextColor(Color.rgb(0, 184, 184));
            tvarm3.setTextColor(Color.rgb(0, 0, 0));
            tvarm4.setTextColor(Color.rgb(0, 0, 0));
            tvarm5.setTextColor(Color.rgb(0, 0, 0));
            tvarm6.setTextColor(Color.rgb(0, 0, 0));

            // In this branch the disarm icon takes its active drawable, and the arm-all, day and
            // night icons all show their disarmed drawables.
            ivarm2.setImageResource(R.drawable.disarm);
            ivarm1.setImageResource(R.drawable.disarm_all);
            ivarm3.setImageResource(R.drawable.disarm_day);
            ivarm4.setImageResource(R.drawable.disarm_night);
            ivarm6.setImageResource(R.drawable.disringall);
            ivarm5.setImageResource(R.drawable.ring);

            Thread th = new Thread() {
                @Override
                public void run() {
                    API.DisArm();
                }
            };
            th.start();
        } else if (vid == R.id.lLayoutArmDay) {
            tvarm1.setTextColor(Color.rgb(0, 0, 0));
            tvarm2.setTextColor(Color.rgb(0, 0, 0));
            tvarm3.setTextColor(Color.rgb(0, 184, 184));
            tvarm4.setTextColor(Color.rgb(0, 0, 0));
            tvarm5.setTextColor(Color.rgb(0, 0, 0));
            tvarm6.setTextColor(Color.rgb(0, 0, 0));

            ivarm3.setImageResource(R.drawable.arm_day);
            ivarm1.setImageResource(R.drawable.disarm_all);
            ivarm2.setImageResource(R.drawable.arm);
            ivarm4.setImageResource(R.drawable.disarm_night);
            ivarm6.setImageResource(R.drawable.disringall);
            ivarm5.setImageResource(R.drawable.ring);

            Thread th = new Thread() {
                @Override
                public void run() {
                    API.ArmDayZone();
                    doClickHandler.sendEmptyMessage(2);
                }
            };
            th.start();
        } else if (vid == R.id.lLayoutArmNight) {
            tvarm1.setTextColor(Color.rgb(0, 0, 0));
            tvarm2.setTextColor(Color.rgb(0, 0, 0));
            tvarm3.setTextColor(Color.rgb(0, 0, 0));
            tvarm4.setTextColor(Color.rgb(0, 184, 184));
            tvarm5.setTextColor(Color.rgb(0, 0, 0));
            tvarm6.setTextColor(Color.rgb(0, 0, 0));

            ivarm4.setImageResource(R.drawable.arm_night);
            ivarm1.setImageResource(R.drawable.disarm_all);
            ivarm2.setImageResource(R.drawable.arm);
            ivarm3.setImageResource(R.drawable.disarm_day);
            ivarm6.setImageResource(R.drawable.disringall);
            ivarm5.setImageResource(R.drawable.ring);

            Thread th = new Thread() {
                @Override
                public void run() {
                    API.ArmNightZone();
                    doClickHandler.sendEmptyMessage(3);
                }
            };
            th.start();
        } else if (vid == R.id.lLayoutDoorBellOff) {
            tvarm1.setTextColor(Color.rgb(0, 0, 0));
            tvarm2.setTextColor(Color.rgb(0, 0, 0));
            tvarm3.setTextColor(Color.rgb(0, 0, 0));
            tvarm4.setTextColor(Color.rgb(0, 0, 0));
            tvarm5.setTextColor(Color.rgb(0, 0, 0));
            tvarm6.setTextColor(Color.rgb(0, 184, 184));

            // In this branch the doorbell-off icon uses the sring drawable, and the doorbell-on
            // icon falls back to the plain ring drawable.
            ivarm6.setImageResource(R.drawable.sring);
            ivarm1.setImageResource(R.drawable.disarm_all);
            ivarm2.setImageResource(R.drawable.arm);
            ivarm3.setImageResource(R.drawable.disarm_day);
            ivarm4.setImageResource(R.drawable.disarm_night);
            ivarm5.setImageResource(R.drawable.ring);

            Thread th = new Thread() {
                @Override
                public void run() {
                    // SetDoorBell takes 0 here for the off row and 1 in the on branch below. The
                    // handler treats the same value 1 from GetDoorBellStatus as the on state.
                    API.SetDoorBell(0);
                }
            };
            th.start();
        } else if (vid == R.id.lLayoutDoorBellOn) {
            tvarm1.setTextColor(Color.rgb(0, 0, 0));
            tvarm2.setTextColor(Color.rgb(0, 0, 0));
            tvarm3.setTextColor(Color.rgb(0, 0, 0));
            tvarm4.setTextColor(Color.rgb(0, 0, 0));
            tvarm5.setTextColor(Color.rgb(0, 184, 184));
            tvarm6.setTextColor(Color.rgb(0, 0, 0));

            // This repaint is the same one the handler applies when the initial status read
            // returns 1, so both paths leave the dialog looking identical.
            ivarm5.setImageResource(R.drawable.ias_doorbell_on);
            ivarm1.setImageResource(R.drawable.disarm_all);
            ivarm2.setImageResource(R.drawable.arm);
            ivarm3.setImageResource(R.drawable.disarm_day);
            ivarm4.setImageResource(R.drawable.disarm_night);
            ivarm6.setImageResource(R.drawable.disringall);

            Thread th = new Thread() {
                @Override
                public void run() {
                    API.SetDoorBell(1);
                }
            };
            th.start();
        }
    }

    private Handler doClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    return;
            }
        }
    };

    @Override
    protected void onAtrributeChange(ZBAttribute attribute) {
    }
}
