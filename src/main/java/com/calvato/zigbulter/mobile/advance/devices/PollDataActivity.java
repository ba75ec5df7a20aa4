/*
 * Shows a full-screen bell alert for an incoming poll and lets the user answer it with a raw
 * command. init registers the activity as a poll-data listener and starts the ringing loop through
 * handler message 2. It also reads the target endpoint and network address from the intent, takes
 * a wake lock and prepares the raw message. Tapping tvOpen stops the bell and sends that message
 * on a worker thread. The screen closes when the send returns status 0, when a matching poll
 * arrives (message 1), or when timeout message 3 fires.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.func.model.RawMessageModel;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

public class PollDataActivity extends AdvBaseActivity implements PollDatatListener{
    private EndPointData endpoint;
    
    private TextView tvOpen;
    
    private MediaPlayer plarer;
    
    private RawMessageModel model;
    
    private String ep;
    private String Nwkaddr = "";
    private PowerManager.WakeLock wakeLock;
    /**
     * Counts ring ticks, one per second; reaching 30 triggers the close message.
     */
    private int time = 0;
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 1:
                
                 finish();
                 break;
            // Worked example: ticks 1, 2, 4, 5 … 29 play the bell; at 30, message 3 is queued
            // ahead of the delayed 2, and handling 3 removes that pending 2.
            case 2:
                // ring for up to 30 seconds, skipping every third second
                if(time == 30){
                    handler.sendEmptyMessage(3);
                }else{
                    time ++;
                }
                
                if(time % 3 != 0)
                    plarer.start();
                handler.sendEmptyMessageDelayed(2, 1000);
                break;
            case 3:
                // Clearing the pending tick stops the loop from restarting the bell after it is
                // stopped.
                handler.removeCallbacksAndMessages(null);
                if(plarer != null)
                    plarer.stop();
                finish();
                break;
                 
            }
        };
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_poll_data);
        // These flags let the alert wake the screen and appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        init();
    }
    private void init() {
        // Removing first keeps the listener from being registered twice if init runs again on the
        // same instance.
        MessageReceiver.removePollDataCallBackListener(this);
        MessageReceiver.addPollDataCallBackListener(this);
        plarer = MediaPlayer.create(this, R.raw.poll_door_bell);
        // Resetting the counter before posting message 2 starts a fresh 30-tick cycle.
        time = 0;
        handler.sendEmptyMessage(2);
        Intent itn = getIntent();
        if(itn != null){
            ep = itn.getStringExtra("poll_ep");
            Nwkaddr = itn.getStringExtra("poll_nwk_addr");
        }
        
        acquireWakeLock();
        model = new RawMessageModel();
        // The fixed payload is sent unchanged, addressed with the endpoint and network address
        // taken from the intent.
        model.setData("55AA04010004");
        model.setEp(ep);
        model.setNwk_addr(Nwkaddr);
        tvOpen = (TextView) findViewById(R.id.tvOpen);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                 // The ticks stop with the bell; message 3 still closes the screen when the 30
                 // ticks would have ended.
                 handler.removeMessages(2);
                 // Example: a tap at time 10 delays message 3 by (30 - 10) * 1000 = 20000 ms.
                 handler.sendEmptyMessageDelayed(3, (30 - time) * 1000);
                 plarer.stop();
                 if(model != null){
                     new Thread(){
                         public void run() {
                             
                             // The send runs on a worker thread; only a zero status closes the
                             // screen here, and otherwise the delayed message 3 still does.
                             Status status = API.sendRawMessageToComPort(model);
                             if(status != null && status.getStatus() == 0){
                                 finish();
                             }
                         };
                     }.start();
                 }
            }
        });
    }
    
    
    private void acquireWakeLock() {
        // Acquired at most once per instance; ACQUIRE_CAUSES_WAKEUP turns the screen on as the
        // lock is taken.
        if (wakeLock == null) {
            Log.e("msg", "Acquiring wake lock");
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_DIM_WAKE_LOCK, "SimpleTimer");
            wakeLock.acquire();
        }
    }
    
    @Override
    protected void onDestroy() {
        
        if(plarer != null){
            plarer.stop();
            plarer.release();
        }
        if(wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        // Unregistering stops poll callbacks from posting to a destroyed activity, and clearing
        // the handler drops pending ticks and the timeout.
        MessageReceiver.removePollDataCallBackListener(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPollData(PollData message) {
        // Only poll data with a non-null IEEE and a payload starting with 55AA04 closes the
        // screen, and the close is routed through handler as message 1.
        if(message.getIEEE() != null && message.getData().startsWith("55AA04")){
            Message msg = handler.obtainMessage();
            msg.obj = message;
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }
}
