/*
 * Lets the user pick a temperature sensor and bind it to the endpoint passed in the intent.
 * initData parses that endpoint and shows its name. An AsyncTask then gathers every
 * TemperatureSensor endpoint from the global endpoint table into epList, puts their names into
 * strList behind a title entry, and builds the choice dialog when done. Tapping the head's left
 * view runs OpTypeTask. That task reads the dialog's current position and sends one bind request
 * per cluster id, with the chosen sensor as source and this endpoint as destination.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.BindDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public class ThermostBindActivity extends AdvBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HeadView.OnLeftViewClickListener{

    private HeadView hvHead;
    
    private TextView tvBindDev;
    
    private TextView tvBeBind;
    
    private EndPointData endpoint;
    
    private LinearLayout lLayoutDevice;//设备选择框区域
    
    private BindDialog bdDialog;
    /**
     * Index into strList; 0 is the title entry, so a sensor at strList index i is at epList index
     * i - 1.
     */
    private int selectIndex = 0;

    /**
     * Both lists are filled in doInBackground and read on the UI thread afterwards; strList always
     * holds one more entry than epList.
     */
    private ArrayList<String> strList = new ArrayList<String>();
    private ArrayList<EndPointData> epList = new ArrayList<EndPointData>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thermost_bind);
        initUI();
        setListener();
        initData();
    }
    
    private void initUI(){
        hvHead = (HeadView) findViewById(R.id.hvHead);
        tvBindDev = (TextView) findViewById(R.id.tvBindDev);
        tvBeBind = (TextView) findViewById(R.id.tvBeBind);
        lLayoutDevice = (LinearLayout) findViewById(R.id.lLayoutDevice);
    }
    
    private void setListener(){
        hvHead.setLeftViewClickListener(this);
    }
    
    private void initData(){
        String endpointStr = getIntent().getStringExtra("endpoint");
        try {
            // A parse failure is swallowed and leaves endpoint null, which is then passed to
            // Utils.getName and later to the bind request.
            endpoint = HttpReq.Convert2EndPoint(EndPointData.class,new JSONObject(endpointStr), "");
        } catch (Exception e) {
        }
        
        tvBeBind.setText(Utils.getName(endpoint));
        
        loadControlDevList();
    }
    
    private void loadControlDevList() {
        String title = getResources().getString(R.string.select_device_binded);
        // The title is added before the background scan, so it stays at index 0 ahead of every
        // sensor name.
        strList.add(title);
        new AsyncTask<String, Void, String>() {
            
            @Override
            protected String doInBackground(String... params) {
                // collect temperature sensors as bind sources
                if (Application.AllEPTable != null) {
                    Collection<EndPointData> dvc = Application.AllEPTable.values();
                    for (EndPointData ed : dvc) {
                        if (ed != null) {
                            // Matching is by device id only; for example, three sensors give
                            // epList size 3 and strList size 4.
                            if(DeviceType.TemperatureSensor.getValue() == ed.getDevice_id()) {
                                epList.add(ed);
                                strList.add(Utils.getName(ed));
                            }
                        }
                    }
                }
                return null;
            }
            
            @Override
            protected void onPostExecute(String result) {
                tvBindDev.setText(strList.get(0));
                // The device area only becomes clickable here, after bdDialog exists, so onClick
                // cannot reach a null dialog.
                lLayoutDevice.setOnClickListener(ThermostBindActivity.this);
                int width = (int) (Application.width * 0.8);
                int height = (int) (Application.height * 0.6);
                // The dialog is sized to 80% of the width and 60% of the height stored on
                // Application.
                bdDialog = new BindDialog(ThermostBindActivity.this, width, height);
                bdDialog.setContentData(strList, selectIndex);
                bdDialog.setTitleText(R.string.home_register_choose_device_first);
            }
            
        }.execute("");
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.lLayoutDevice:
            bdDialog.setTextView(tvBindDev);
            bdDialog.show();
            break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the clicked position in strList, so position 0 shows the title text again.
        selectIndex = arg2;
        tvBindDev.setText(strList.get(arg2));
    }

    @Override
    public void onLeftViewClick() {
        // Binding starts from the head's left view; the flag string selects the branch in
        // OpTypeTask.
        new OpTypeTask().execute(new Object[] { "bindDevice" });
    }
    
    
    private class OpTypeTask extends AsyncTask<Object, Integer, Object> {
        private String flag;

        private com.calvato.zigbulter.common.func.model.Status status = null;

        @Override
        protected Object doInBackground(Object... params) {
            flag = (String) params[0];

            if ("bindDevice".equals(flag)) {
                if (bdDialog != null) {
                    // Whenever the dialog exists, its position replaces any selectIndex set by
                    // onItemClick.
                    selectIndex = bdDialog.getCurrentPosition();
                }

                // index 0 is the placeholder title entry
                if (epList == null || epList.size() <= 0 || selectIndex <= 0)
                    return "";
                
                // Example: with strList [title, A, B], picking position 2 selects epList.get(1),
                // which is sensor B.
                EndPointData epd = epList.get(selectIndex-1);
                String[] cids = new String[2];
                cids[0] = "0402";
                cids[1] = "0405";
                
                // Each cluster id gets its own request with the same source and destination;
                // status holds only the result of the last one.
                for(String ccid : cids){
                    DeviceBindData bd = new DeviceBindData();
                    bd.setSourceieee(Utils.getIEEE(epd));
                    bd.setSourceep(Utils.getEP(epd));
                    bd.setDestieee(Utils.getIEEE(endpoint));
                    bd.setDestep(Utils.getEP(endpoint));
                    bd.setBindtype(0);
                    bd.setClusterid(ccid);
                    bd.setHasbind(0);
                    bd.setDesttype(3);
                    status = API.AddBindData(bd);
                }
            }

            return null;
        }

    }

    
}
