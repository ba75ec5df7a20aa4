/*
 * Sends a request to apply a shared infrared code set. getData parses an ApplyShareIr model from
 * the "model" intent extra. applyShareIr sends it to API.applyshareIr on a background thread, and
 * the returned Status comes back through applyHandler. getData must run before applyShareIr,
 * because the request uses the parsed model.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ApplyShareIr;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.BaseActivity;

/**
 * 解码Activity
 */
public class IrDecodeActivity extends BaseActivity {

    private ApplyShareIr model; // 某品牌和某一型号遥控器的 Model
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取StartActivity带过来的数据
     */
    public void getData() {
        // Parses the JSON string from the "model" extra into the ApplyShareIr model.
        model = JSonUtils.toJSONObject(getIntent().getStringExtra("model"), ApplyShareIr.class);
    }

    /**
     * 申请红外信息
     */
    public void applyShareIr() {
        // The network request runs off the UI thread, and its result is passed back through
        // applyHandler.
        new Thread(new Runnable(){

            @Override
            public void run() {
               Status s = API.applyshareIr(model);
               Message msg = applyHandler.obtainMessage();
               msg.obj = s;
               // The message was obtained from applyHandler, so sendToTarget delivers the Status
               // to that handler.
               msg.sendToTarget();
            }
            
        }).start();
    }

    /**
     * 分享红外返回信息的Handler
     */
    Handler applyHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            Status s = (Status) msg.obj;
            s.getStatus();
        }
        
    };
}
