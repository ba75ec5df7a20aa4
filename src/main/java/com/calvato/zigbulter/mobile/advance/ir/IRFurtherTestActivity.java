/*
 * Shows a confirmation screen for an infrared endpoint whose remote-code file is still temporary,
 * and asks the gateway to save it as a local file. onCreate reads the endpoint, IR type and
 * brand/style from the intent, builds the header and the matching remote-control panel, and
 * registers for temp-to-local results. Tapping the header's left view shows a waiting dialog and
 * calls API.TempIRtoLocal on a background thread. The result comes back either as a null status
 * (treated as failure) or through AfterDownLoad. Both paths post a status code to the handler,
 * which shows a toast and, on success, opens IRActivity on the matching page.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.BrandStyleOnly;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnTempIRDownloadListener;
import com.calvato.zigbulter.common.message.TempIRMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.ir.views.ACIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.DVDIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TVBoxIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TVIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.TyyIRView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 红外 - 临时文件到本地 的确认界面
 * 
 */
public class IRFurtherTestActivity extends AdvBaseActivity implements HeadView.OnLeftViewClickListener, OnTempIRDownloadListener {
    /**
     * Looked up from Application.AllEPTable, so it is null if the gateway table has no entry for
     * the key built from the ieee and ep extras.
     */
    private EndPointData mEndpoint;                     // 红外端点对象
    private int          mIrtype;                       // 红外类型
    private BrandStyleOnly mBrandStyle;                 // 品牌和型号（无红外号）的对象
    private LinearLayout mLyMainbg;
    private LinearLayout mLLayoutIRView;
    
    /**
     * ieee and ep hold the raw intent extras and are compared with incoming messages in
     * AfterDownLoad, so only results for this endpoint are handled.
     */
    private String ieee =  null;
    private String ep = null;
    
    /**
     * Created in initView and shown while a temp-to-local request is pending.
     */
    WaitingDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ir_further_test);
        // Must run before initView, which reads mBrandStyle, mEndpoint and mIrtype.
        getDataFromActivity();
        initView();
    }

    /**
     * 初始化界面
     */
    public void initView() {
        HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
        View v = LayoutInflater.from(IRFurtherTestActivity.this).inflate(R.layout.ir_auto_match_title, null);
        TextView tvBrandName = (TextView) v.findViewById(R.id.tvBrandName);
        TextView tvLittleBrand = (TextView) v.findViewById(R.id.tvLittleBrand);
        
        v.findViewById(R.id.tvIRDataStatus).setVisibility(View.GONE);
        waitingDialog = new WaitingDialog(IRFurtherTestActivity.this, false);
        // The title is brand and style joined by a space.
        tvBrandName.setText(mBrandStyle.getBrand() + " " + mBrandStyle.getStyle());
        // A checked value of 1 selects the "confirmed" text; any other value shows the "not
        // confirmed" text.
        if (mBrandStyle.getChecked() == 1) {
            tvLittleBrand.setText(R.string.ir_file_confirm_yes);
        } else {
            tvLittleBrand.setText(R.string.ir_file_confirm_not);
        }
        
        hvHead.setCenterView(v);
        hvHead.setLeftViewClickListener(this);
        mLyMainbg = (LinearLayout) findViewById(R.id.main_bg);
        Utils.loadBitMap(mLyMainbg, R.drawable.ir_bg);
        mLLayoutIRView = (LinearLayout) findViewById(R.id.lLayoutIRView);
        // A null view, from an invalid type or a missing endpoint, leaves the panel area empty
        // rather than failing.
        IRView irv = getIrViewByIrtype(mEndpoint, mIrtype);
        if (irv != null) {
            mLLayoutIRView.addView(irv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        
        // Registers for temp-to-local results. The matching removals are in onBackPressed and jumpToUsePanel.
        MessageReceiver.addTempIRTolocalListener(this);
    }
    
   
    /**
     * 从Activity中获取数据
     */
    public void getDataFromActivity() {
        Intent intent = getIntent();
        ieee = intent.getStringExtra("ieee");
        ep = intent.getStringExtra("ep");
        // The table key is ieee and ep joined by an underscore, so ieee "A1" and ep "01" give
        // "A1_01".
        mEndpoint = Application.AllEPTable.get(ieee + "_" + ep);
        mBrandStyle = (BrandStyleOnly) intent.getSerializableExtra("brand_style_check");
        // A missing "irtype" extra gives -1, which getIrViewByIrtype rejects.
        mIrtype = intent.getIntExtra("irtype", -1);
    }
    
    /**
     * 根据 Irtype 获取对应的View
     * @param endpoint EndpointData
     * @param irtype 红外类型
     * @return 对应类型的View
     */
    public IRView getIrViewByIrtype(EndPointData endpoint, int irtype){
        IRView view = null;
        // Only types 0 to 4 have a panel, so the switch below never falls through with view still
        // null when this guard passes.
        if(irtype < 0 || irtype > 4 || endpoint == null) return null;
        switch(irtype){
        case 0:
            view = new ACIRView(IRFurtherTestActivity.this,endpoint);
            break;
        case 1:
            view = new TVIRView(IRFurtherTestActivity.this,endpoint);
            break;
        case 2:
            view = new TVBoxIRView(IRFurtherTestActivity.this,endpoint);
            break;
        case 3:
            view = new DVDIRView(IRFurtherTestActivity.this,endpoint);
            break;
        case 4:
            view = new TyyIRView(IRFurtherTestActivity.this,endpoint);
            break;
        }
        
        return view;
    }
    
    /**
     * 跳转到 使用界面
     */
    public void jumpToUsePanel(){
        Intent intent = new Intent(IRFurtherTestActivity.this,IRActivity.class);
        Gson gson = new Gson();
        // The endpoint is passed to IRActivity as a JSON string.
        String endpointStr = gson.toJson(mEndpoint);
        // CLEAR_TOP brings back an existing IRActivity in the task and removes the screens above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("endpoint", endpointStr);
        // IR type and IRActivity page index differ for the first three types: type 0 opens page 2,
        // type 1 page 0 and type 2 page 1, while types 3 and 4 keep the same number.
        switch(mIrtype){
        case 0:
            intent.putExtra("page", 2);
            break;
        case 1:
            intent.putExtra("page", 0);
            break;
        case 2:
            intent.putExtra("page", 1);
            break;
        case 3:
            intent.putExtra("page", 3);
            break;
        case 4:
            intent.putExtra("page", 4);
            break;
        }
        startActivity(intent);
        
        finish();
        // Unregistering after finish stops further temp-to-local messages from reaching this
        // closed screen.
        MessageReceiver.removeTempIRTolocalListener(this);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is the other way out of this screen, so the listener registered in initView is
        // removed here too.
        MessageReceiver.removeTempIRTolocalListener(this);
    }

    @Override
    public void onLeftViewClick() {
        // 点击头部的确认按钮
        waitingDialog.show();
        new Thread() {

            @Override
            public void run() {
                // The network call runs off the UI thread. A non-null status only means the
                // request was sent, and the real outcome arrives later through AfterDownLoad.
                Status st = API.TempIRtoLocal(Utils.getIEEE(mEndpoint), Utils.getEP(mEndpoint), mIrtype);
                if(st == null){
                    // Code 10 marks a failed request and maps to the generic failure toast in the
                    // handler.
                    showTempIRDownLoadMessage(10);
                }
            }
            
        }.start();
    }


        @Override
    public void AfterDownLoad(TempIRMessage message) {
        // Results for other devices are ignored, so the waiting dialog stays up until this
        // endpoint's result or a failed request.
        if(ieee.equals(message.getIEEE()) && ep.equals(message.getEP())){
            // 是那个设备的消息
            showTempIRDownLoadMessage(message.getStatus());
            
        }
    }
        
     /**
      * Hands the status code to the handler through arg1 with what 0, so the toasts and navigation
      * run on the handler's thread even when this is called from the request thread.
      */
     public void showTempIRDownLoadMessage(int res){
         waitingDialog.dismiss();
         Message msg = handler.obtainMessage();
         msg.arg1 = res;
         msg.what = 0;
         handler.sendMessage(msg);
     }
     
     /**
      * The handler is created with the activity, so it is bound to that thread's Looper.
      */
     private Handler handler = new Handler() {
         public void handleMessage(Message msg) {
             switch (msg.what) {
                case 0:
                     int res = msg.arg1;
                     // Codes 0 and 3 both count as success and open the use panel. Codes 1, 2 and
                     // 4 are gateway errors and 10 is a failed request; these only show a toast
                     // and keep the screen open. Any other code is ignored.
                     if(res == 0){
                         Utils.showToastContent(IRFurtherTestActivity.this, R.string.dev_mng_doorlock_operate_success);
                         /** 转到使用面板 */
                         jumpToUsePanel();
                     }else if(res == 1){
                         Utils.showToastContent(IRFurtherTestActivity.this,R.string.ir_temp_file_not_exists);
                     }else if(res == 2){
                         Utils.showToastContent(IRFurtherTestActivity.this,R.string.ir_temp_irtype_not_match);
                     }else if(res == 3){
                         /** 本地文件已经存在的情况，可以当作转存成功来处理<br/>同上转到使用面板 */
                         Utils.showToastContent(IRFurtherTestActivity.this,R.string.ir_temp_file_already_exists);
                         jumpToUsePanel();
                     }else if(res == 4){
                         Utils.showToastContent(IRFurtherTestActivity.this,R.string.ir_temp_import_to_local_error);
                     }else if(res == 10){
                         Utils.showToastContent(IRFurtherTestActivity.this,R.string.dev_mng_doorlock_operate_fail);
                     }
                     break;
             }
         }
     };

}
