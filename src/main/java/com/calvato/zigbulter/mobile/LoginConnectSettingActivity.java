/*
 * Lets the user edit and save the connection settings: a 16-character house code, the gateway IP
 * and port, the cloud proxy address and port, and an http/https choice. On create it reads a
 * first-run flag and the caller tag, fills the fields from stored preferences, builds the
 * house-code popup and then wires the click listeners. Saving runs save, then addressNotNull, then
 * setAppInitData. Field checks and change detection come first, then address-format checks, then
 * updates to the static Application values, the preferences and the database, and finally a
 * delayed return through back(). The house code can also come from the popup list, which is loaded
 * only on first run, or from the barcode scanner. delayHandler is shared by getBarCode and
 * addressNotNull to time the scan-button re-enable and the return.
 */
package com.calvato.zigbulter.mobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.HouseInfo;
import com.calvato.zigbulter.mobile.adapter.HouseIeeeListAdapter;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.IPView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class LoginConnectSettingActivity extends BaseActivity implements View.OnClickListener {

    // what 0: leave the screen after saving, what 1: re-enable the barcode button
    private Handler delayHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The isFinishing check keeps back() from launching another activity when the
                // screen is already closing, for example if the user left during the one-second
                // wait after a save.
                if (msg.what == 0 && !isFinishing()) {
                    back();
                } else if (msg.what == 1) {
                    // 用于try agin判断
                    cameralBtnEnable = true;
                }
            }
        };
                                     
    private TextView                imageView3;
    private RelativeLayout          rLayout2;
    private RelativeLayout          rLayout3;
    /**
     * Starts false, so the first click on the header title shows rLayout2, rLayout3,
     * ivDisHouseIEEE and imageView3, and the next click hides them again.
     */
    private boolean                 widgetVisible    = false;
    private CustomTextView          ctvTitle;
    private HeadView                tvAdd;

    /**
     * isHouseShow starts true and the other two start false. Each one flips in onClick together
     * with the visibility of its own layout, so it always records what that layout currently
     * shows.
     */
    private boolean                 isHouseShow = true;
    private boolean                 isIpPortShow ;
    private boolean                 isCloudIpPortShow;
                                   
    private LinearLayout            lLayout1;
    private LinearLayout            lLayout2;
    private LinearLayout            lLayout3;
    private LinearLayout            lLayoutHead;
    private LinearLayout            lLayoutGatewayCode;
    private LinearLayout            lLayoutBtn;
                                  
    private ImageView               ivDisIpPort;
    private ImageView               ivDisHouseIEEE;
    private ImageView               ivDisCloudIpPort;
    private ImageView               ivDisGatewayCode;
    private ImageView               ivGetBarcode;
    private ImageView               ivLoginSafeConnect;

    private PopupWindow             mHousePopwindow;
    private ListView                mlvHouseInfo;

    private EditText                etGatewayCode;
    private IPView                  etGatewayIpAddress;
    private EditText                etGatewayPort;
    private EditText                etCloudAddress;
    private EditText                etCloudPort;

    /**
     * The popup's adapter is built on this same list object. Only initGateWayCodeList fills it,
     * and that runs only on first entry.
     */
    private ArrayList<String>       IEEElist = new ArrayList<String>();

    private boolean                 safeFlag;
                                    
    private String                  gatewayCode;
    private String                  gatewayIpAddress;
    private String                  routerPort;
    private String                  cloudAgencyIP;
    private String                  cloudAgencyHttpOrIP;
    private String                  cloudAgencyPort;

    /**
     * Cleared when a scan is launched and set back by handler message 1 two seconds later, so taps
     * in between are ignored.
     */
    private boolean                 cameralBtnEnable = true;
    private String                  codeBeforeScan = "";
    
    /**
     * Caller tag read from the "fromAc" extra; back() and the header back handler compare it with
     * "loginSetAc" and "lancherAc".
     */
    private String                  fromActivity = "";
    /**
     * Read from preferences with default false; when true, initData loads the house code list.
     */
    private Boolean                 isFirstIn;
    /**
     * Counts menu-key presses for the life of the activity; every fifth press opens the manual
     * code dialog.
     */
    int                             keyDownCnt=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.login_connect_setting);
        initFirstIn();
        init();  
        // Must run after init, because the adapter receives IEEElist, which initData has already
        // filled on first run. It must also run before setListener, which attaches a dismiss
        // listener to the popup created here.
        initPopwindow(LoginConnectSettingActivity.this);
        
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending what-0 message, so back() cannot run for an activity that has already
        // been destroyed.
        delayHandler.removeMessages(0);
        // lLayoutHead is assigned in init in the same pass as lLayout1 to lLayout3, whose
        // backgrounds are loaded there and released here.
        if(lLayoutHead!=null){
          Utils.recycleBitMap(lLayoutHead.getBackground());
          Utils.recycleBitMap(lLayout1.getBackground());
          Utils.recycleBitMap(lLayout2.getBackground());
          Utils.recycleBitMap(lLayout3.getBackground());
        } 
    }

    private void initFirstIn() {
        isFirstIn = SPUtils.getApplicationBooleanValue(this, "app_setting", "isFirstIn", false);

        try {
            // A missing extra leaves fromActivity as whatever getStringExtra returns, and that
            // value then matches neither tag in back().
            fromActivity = getIntent().getStringExtra("fromAc");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        tvAdd = (HeadView) findViewById(R.id.hvHead);

        ivGetBarcode = (ImageView) findViewById(R.id.ivGetBarcode);
        ivDisGatewayCode = (ImageView) findViewById(R.id.ivDisGatewayCode);
        etGatewayCode = (EditText) findViewById(R.id.etGatewayCode);
        etGatewayIpAddress = (IPView) findViewById(R.id.etGatewayIpAddress);
        etGatewayPort = (EditText) findViewById(R.id.etGatewayPort);
        etCloudAddress = (EditText) findViewById(R.id.etCloudAddress);
        etCloudPort = (EditText) findViewById(R.id.etCloudPort);
        lLayoutGatewayCode = (LinearLayout) findViewById(R.id.lLayoutGatewayCode);
        lLayoutBtn = (LinearLayout) findViewById(R.id.lLayoutBtn);

        lLayoutHead = (LinearLayout) findViewById(R.id.lLayoutHead);
        ctvTitle = (CustomTextView) findViewById(R.id.ctvTitle);

        lLayout1 = (LinearLayout) findViewById(R.id.lLayout1);
        lLayout2 = (LinearLayout) findViewById(R.id.lLayout2);
        lLayout3 = (LinearLayout) findViewById(R.id.lLayout3);

        rLayout2 = (RelativeLayout) findViewById(R.id.rLayout2);
        rLayout3 = (RelativeLayout) findViewById(R.id.rLayout3);
        imageView3 = (TextView) findViewById(R.id.imageView3);
        
        // These three backgrounds are recycled again in onDestroy.
        Utils.loadBitMap(lLayout1, R.drawable.login_conn_set_ed_bg);
        Utils.loadBitMap(lLayout2, R.drawable.login_conn_set_ed_bg);
        Utils.loadBitMap(lLayout3, R.drawable.login_conn_set_ed_bg);

        ivDisIpPort = (ImageView) findViewById(R.id.ivDisIpPort);
        ivDisCloudIpPort = (ImageView) findViewById(R.id.ivDisCloudIpPort);
        ivDisHouseIEEE = (ImageView) findViewById(R.id.ivDisHouseIEEE);
        ivLoginSafeConnect = (ImageView) findViewById(R.id.ivLoginSafeConnect);

        oldHttps = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "protocol", "http");
        // Seeds the protocol toggle from the stored protocol so the change check in addressNotNull
        // compares like with like.
        currentHttp = oldHttps;
        // Reads oldHttps, so it must follow the protocol load above it.
        initViewStatus();
        
        initData();
        // initData has just put the stored house code into the field, so the router IP is looked
        // up for that code.
        String gateWay = getGateWay();
        etGatewayIpAddress.setIPText(gateWay) ;
        

        tvAdd.setOnBackListener(new HeadView.OnBackListener() {

                @Override
                public void onBack() {
                    // When opened from the launcher, the header back button replaces the task with
                    // LoginSettingActivity; from anywhere else it only closes this screen.
                    if ("lancherAc".equals(fromActivity)) {
                        Intent i = new Intent(LoginConnectSettingActivity.this,
                            LoginSettingActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    } else {
                        finish();
                    }
                }
            });

        // the left header button saves the settings
        tvAdd.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {

                @Override
                public void onLeftViewClick() {
                    save();
                }

            });
        // the header title toggles the hidden settings widgets
        tvAdd.setCenterViewClickListener(new HeadView.OnCenterViewClickListener() {

                @Override
                public void onCenterViewClick() {
                    if (widgetVisible) {
                        widgetVisible = false;

                        rLayout2.setVisibility(View.INVISIBLE);
                        rLayout3.setVisibility(View.INVISIBLE);
                        ivDisHouseIEEE.setVisibility(View.INVISIBLE);
                        imageView3.setVisibility(View.INVISIBLE);
                    } else {
                        widgetVisible = true;

                        rLayout2.setVisibility(View.VISIBLE);
                        rLayout3.setVisibility(View.VISIBLE);
                        ivDisHouseIEEE.setVisibility(View.VISIBLE);
                        imageView3.setVisibility(View.VISIBLE);
                    }
                }

            });
    }



    private String oldHttps;
    private String oldHttp;
    /**
     * Shows no_icon only for "http" and yes_icon for any other stored value, the same mapping
     * safeLoginConnect uses.
     */
    private void initViewStatus(){
        if("http".equals(oldHttps)){
            ivLoginSafeConnect.setBackgroundResource(R.drawable.no_icon);
        }else{
            ivLoginSafeConnect.setBackgroundResource(R.drawable.yes_icon);
        }
    }
    
    /**
     * Looks up the RouterIP stored for the house code now in the field. If that lookup gives an
     * empty string, it falls back to Utils.getGateWay, so an unknown code gets the device's own
     * gateway address.
     */
    public String getGateWay() {
        String houseIeee = etGatewayCode.getText().toString();
        gatewayIpAddress = SPUtils.getApplicationStringValueByHouseIeee(this, "RouterIP", "",houseIeee);
        Log.e("houseIeee", ""+houseIeee);
        Log.e("gatewayIpAddress", ""+gatewayIpAddress);
        return "".equals(gatewayIpAddress) ? Utils.getGateWay(this) : gatewayIpAddress;
    }

    public static String FormatIP(int IpAddress) {
    
        String IP = Formatter.formatIpAddress(IpAddress);  
        return IP;
    
    }
    
    private void initData() {
                
        String houseIEEE = SPUtils.getApplicationStringValue(this, "app_setting", "HouseIEEE", "");

        // If no house code is stored, Application.HouseIEEE takes the uppercased field text. This
        // runs before the field is filled below, so it sees the field's initial layout text.
        if (!StringUtil.isStringEmpty(houseIEEE)) {
            Application.HouseIEEE = houseIEEE;
        } else {
            Application.HouseIEEE = etGatewayCode.getText().toString().toUpperCase();
        }

        etGatewayCode.setText(houseIEEE);
        
        etGatewayIpAddress.setIPText(getGateWay()) ;

        // The proxy address defaults to the current Application.ProxyIP, and the ports default to
        // 8081 and 80. The ports are stored as ints and turned into strings for the EditTexts.
        cloudAgencyIP = SPUtils.getApplicationStringValue(this, "ProxyIP", Application.ProxyIP);
        etCloudAddress.setText(cloudAgencyIP);
        
        cloudAgencyPort = SPUtils.getApplicationIntValue(this, "ProxyPort", 8081)+"";
        etCloudPort.setText(cloudAgencyPort);
        
        routerPort = SPUtils.getApplicationIntValue(this, "RouterPort", 80)+"";
        etGatewayPort.setText(routerPort);
        
        if (isFirstIn) {
            initGateWayCodeList();
        }

    }

    /**
     * HttpImpl.Context is set before the API call. The list is cleared only when the call returns
     * non-null, so a null result keeps the earlier entries.
     */
    private void initGateWayCodeList() {
        HttpImpl.Context = this;
        ArrayList<HouseInfo> houseInfoList = API.getHouseInfo();
        if (houseInfoList != null) {
            IEEElist.clear();
            for (int k = 0; k < houseInfoList.size(); k++) {
                IEEElist.add(houseInfoList.get(k).getHouse_ieee());
            }
        }
    }

    private void setListener() {
        ivGetBarcode.setOnClickListener(this);
        ivDisGatewayCode.setOnClickListener(this);
        // mHousePopwindow exists only after initPopwindow, which onCreate calls before this
        // method.
        mHousePopwindow.setOnDismissListener(houseInfoListListener);

        ivDisIpPort.setOnClickListener(this);
        ivDisCloudIpPort.setOnClickListener(this);
        ivDisHouseIEEE.setOnClickListener(this);
        ivLoginSafeConnect.setOnClickListener(this);
    }
    
    /** back*/
    private void back() {
        Intent i = null;
        if (!"".equals(fromActivity)) {
            if ("loginSetAc".equals(fromActivity)) {
                i = new Intent(LoginConnectSettingActivity.this, LoginSettingActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (isSave) {
                    i.putExtra("isConfig", true);
                } else {
                    i.putExtra("isConfig", false);
                }
            } else if ("lancherAc".equals(fromActivity)) {
                i = new Intent(LoginConnectSettingActivity.this, LoginSettingActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("isConfig", true);
            }
            if (i != null) {
                startActivity(i);
                finish();
            }
        }
    }
   
    private void getBarCode() {
        // keep the current code so it can be restored if scanning returns nothing
        String curCode =  etGatewayCode.getText().toString();
        // Keeps the current code before launching the scanner, so onActivityResult can put it
        // back when the scan returns no text.
        codeBeforeScan = curCode;
        
        // codeBeforeScan is updated even when the button is disabled. A second tap within 2000 ms
        // launches nothing.
        if (cameralBtnEnable) {

            cameralBtnEnable = false;
            Message msg = delayHandler.obtainMessage(1);
            delayHandler.sendMessageDelayed(msg, 2000);

            Intent i = new Intent(this, CaptureActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 2 is the one onActivityResult matches.
            startActivityForResult(i, 2);
        }
    }

    /**
     * Runs the checks in order and shows only the first failing one's toast. For example, a
     * 10-character code gets the length message, and a proxy port of "70000" gets port_correct.
     * Only after every check passes does it compare the fields with the Application values and the
     * stored protocol.
     */
    public void addressNotNull() {
        gatewayCode = etGatewayCode.getText().toString().toUpperCase();
        gatewayIpAddress = etGatewayIpAddress.getIPText();
        routerPort = etGatewayPort.getText().toString();
        cloudAgencyHttpOrIP = etCloudAddress.getText().toString();
        cloudAgencyPort = etCloudPort.getText()+"";

        if (StringUtil.isStringEmpty(gatewayCode)) {
            Toast.makeText(this, R.string.wifi_router_ieee_no_null, Toast.LENGTH_LONG).show();
        } else if (gatewayCode.length() != 16) {
            Toast.makeText(this, R.string.wifi_router_ieee_length, Toast.LENGTH_LONG).show();
        } else if (etGatewayIpAddress.ipIsEmpty()) {
            Toast.makeText(this, R.string.wifi_router_ip_no_null, Toast.LENGTH_LONG).show();
        } else if (StringUtil.isStringEmpty(cloudAgencyHttpOrIP)) {
            Toast.makeText(this, R.string.cloud_agency_ip_no_null, Toast.LENGTH_LONG).show();
        } else if (StringUtil.isStringEmpty(cloudAgencyPort)) {
            Toast.makeText(this, R.string.cloud_agency_port_no_null, Toast.LENGTH_LONG).show();
       
        }else if(Integer.parseInt(cloudAgencyPort)>65535||Integer.parseInt(cloudAgencyPort)<0){
            Utils.showToastContent(this,R.string.port_correct);
       }
         else if (StringUtil.isStringEmpty(routerPort)) {
            Toast.makeText(this, R.string.wifi_router_port_no_null, Toast.LENGTH_LONG).show();
        }else if(Integer.parseInt(routerPort)>65535||Integer.parseInt(routerPort)<0){
            Utils.showToastContent(this,R.string.port_correct);
        } 
        else {
            String curGatewayCode = etGatewayCode.getText().toString().toUpperCase();
            String curGatewayPort = etGatewayPort.getText().toString();
            String curCloudAddr  = etCloudAddress.getText().toString();
            String curCloudPort = etCloudPort.getText().toString();
            String curGatewayIp = etGatewayIpAddress.getIPText();
            String checkHttp =SPUtils.getApplicationStringValue(this, "protocol", "http");
            
            // only save when something has changed
            if (!curGatewayCode.equals(Application.HouseIEEE) || !curGatewayPort.equals(Application.RouterPort+"") || !curCloudAddr.equals(Application.ProxyIP)
                || !curCloudPort.equals(Application.ProxyPort+"") || !curGatewayIp.equals(Application.RouterIP)||!checkHttp.equals(currentHttp) ) {
                // setAppInitData sets isAllow only when it reaches its end, so a format error
                // there leaves isAllow false, shows no save_ok and schedules no return.
                setAppInitData();
                if (isAllow) {
                    Toast.makeText(this, R.string.save_ok, Toast.LENGTH_SHORT).show();
                    // Resetting isAllow means the next save has to pass setAppInitData again
                    // before it reports success.
                    isAllow = false;
                    isSave = true;

                    // Reloads the stored login password into Application.PassWord after the
                    // connection target changes.
                    Application.PassWord =  SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "login_password", "");

                    // Message 0 reaches delayHandler after one second and calls back(), which
                    // reads isSave set just above.
                    delayHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }

    /**
     * Re-reads every field instead of relying on the values addressNotNull stored. The gateway IP
     * is checked before the proxy address, and any failure returns before anything is changed.
     */
    private void setAppInitData() {

        gatewayCode = etGatewayCode.getText().toString().toUpperCase();
        routerPort = etGatewayPort.getText().toString();
        gatewayIpAddress = etGatewayIpAddress.getIPText();
        cloudAgencyIP = etCloudAddress.getText().toString();
        cloudAgencyPort = etCloudPort.getText()+"";
        if(!StringUtil.ipCheck(gatewayIpAddress)){
            Toast.makeText(this,R.string.shc_ip_error, Toast.LENGTH_LONG).show();
            return;
        }
        
        // A proxy address with no letters must pass the IP check; one with letters must pass the
        // domain check. Both branches then update the same Application fields.
        if (!StringUtil.isContainLetter(cloudAgencyIP)) { // IP address
            if(!StringUtil.ipCheck(cloudAgencyIP)){
                Toast.makeText(this,R.string.ip_error, Toast.LENGTH_LONG).show();
                return;
            }
            // The gateway settings are taken only once every address check has passed, and before the
            // cache reset, which writes to the chosen house's settings. The parse cannot see an empty
            // string, because addressNotNull has already rejected an empty router port.
            Application.HouseIEEE = gatewayCode;
            Application.RouterPort = Integer.parseInt(routerPort);
            Application.RouterIP = gatewayIpAddress;
            // The two comparisons are done as strings before the values are overwritten below. For
            // example, ProxyPort 8081 and field "8081" match, so the cache is kept.
            if(!cloudAgencyIP.equals(Application.ProxyIP) || !cloudAgencyPort.equals(Application.ProxyPort+"") ){
               Application.resetCacheIpInfo();
            }
            Application.ProxyIP= cloudAgencyIP;
            Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
                                  
        } else { // domain name
                
            if (!StringUtil.isDomain(cloudAgencyIP)) {
                Toast.makeText(this, R.string.ip_error, Toast.LENGTH_LONG).show();
                return;
            }
            Application.HouseIEEE = gatewayCode;
            Application.RouterPort = Integer.parseInt(routerPort);
            Application.RouterIP = gatewayIpAddress;
             // Same string comparison as in the IP branch; the cache is reset only when the proxy
             // address or port really changes.
             if(!cloudAgencyIP.equals(Application.ProxyIP) || !cloudAgencyPort.equals(Application.ProxyPort+"") ){
               Application.resetCacheIpInfo();
            }
       
             Application.ProxyIP= cloudAgencyIP;
             Application.ProxyPort = Integer.parseInt(cloudAgencyPort);
                                   
        }
        Log.e("msg", "PROXYAddress:" + Application.ProxyIP + ":" + Application.ProxyPort);

        // Clears the current password once the new connection target has been accepted.
        Application.curPwd = "";

       
        // ProxyIP is written under two keys, the "app_setting" one and the plain one that initData
        // reads back.
        SPUtils.setApplicationStringValue(this, "app_setting", "HouseIEEE", Application.HouseIEEE);
        SPUtils.setApplicationStringValue(this, "RouterIP", Application.RouterIP);
        SPUtils.setApplicationStringValue(this, "app_setting", "ProxyIP", Application.ProxyIP);
        SPUtils.setApplicationStringValue(this, "ProxyIP", Application.ProxyIP);
        SPUtils.setApplicationIntValue(this, "RouterPort", Application.RouterPort);
        SPUtils.setApplicationIntValue(this, "ProxyPort", Application.ProxyPort);
        // The protocol preference is written only here, so toggling the icon without saving does
        // not change it.
        if(currentHttp.equals("http")){
            SPUtils.setApplicationStringValue(this, "protocol", "http");
        }else{
            SPUtils.setApplicationStringValue(this, "protocol", "https");
        }
       
      
        // HttpImpl gets the new house code and the application context, and the database is reset
        // for that house.
        HttpImpl.HouseIEEE = Application.HouseIEEE;
        HttpImpl.Context = VLCApplication.getAppContext();
        DBManager.resetDB();
        isAllow = true;
    }
    /**
     * Set at the end of setAppInitData and cleared by addressNotNull once it has acted on it.
     */
    private boolean isAllow = false;

   

    /**
     * @return true if any required address field is empty or the gateway code is not 16 characters long
     */
    private boolean isAddressNull() {
        String gatewayCode = etGatewayCode.getText().toString();
        String gatewayPort = etGatewayPort.getText().toString();
        String cloudAddr = etCloudAddress.getText().toString();
        String cloudPort = etCloudPort.getText().toString();

        // Unlike addressNotNull, this does not uppercase the code and does not check port ranges.
        return "".equals(gatewayCode) || gatewayCode == null || "".equals(gatewayPort) || gatewayPort == null || "".equals(cloudAddr) || cloudAddr == null ||
                "".equals(cloudPort) || cloudPort == null || etGatewayIpAddress.ipIsEmpty() || gatewayCode.length() != 16;
    }

    
    
    
    private void initPopwindow(Context context) {

        // The popup is built only once; later calls keep the existing window and adapter.
        if (mHousePopwindow == null) {
            View contentview = LayoutInflater.from(context).inflate(R.layout.login_user_lv, null);
            mlvHouseInfo = (ListView) contentview.findViewById(R.id.lvUserInfo);

            if (IEEElist != null) {
                HouseIeeeListAdapter adapter = new HouseIeeeListAdapter(this, IEEElist);
                mlvHouseInfo.setAdapter(adapter);
            }
            // picking a house fills in its stored gateway and cloud settings
            mlvHouseInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                        // Guards against a position that the list no longer holds.
                        if (IEEElist.size() > position) {

                            String houseIeee = IEEElist.get(position);
                            etGatewayCode.setText(houseIeee);
                            
                            // Runs after the new code is set, so the router IP is looked up for
                            // the chosen house.
                            String gateWay = getGateWay();
                            etGatewayIpAddress.setIPText(gateWay);
                            
                            // The proxy address is read per house, with a default, while the port
                            // below comes from the shared setting rather than per house.
                            String curCloudIp  = SPUtils.getApplicationStringValueByHouseIeee(LoginConnectSettingActivity.this, "ProxyIP", "cloud-proxy.example",houseIeee);
                            etCloudAddress.setText(curCloudIp);
                            
                            cloudAgencyPort = SPUtils.getApplicationIntValue(LoginConnectSettingActivity.this, "ProxyPort", 8081)+"";
                            etCloudPort.setText(cloudAgencyPort);
                            
                            if (mHousePopwindow.isShowing())
                                mHousePopwindow.dismiss();
                            // Resets the arrow here as well as in the dismiss listener.
                            ivDisGatewayCode.setBackgroundResource(R.drawable.arraw_down_icon);
                        }
                    }

                });

            mHousePopwindow = new PopupWindow(contentview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mHousePopwindow.setFocusable(true);
            mHousePopwindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.user_list_bg));
            // The fixed 294 x 160 dp size is what disHouseInfo uses to line the popup up. Being
            // focusable and outside-touchable lets a tap outside close it.
            mHousePopwindow.setWidth(Utils.dip2px(this, 294.0F));
            mHousePopwindow.setHeight(Utils.dip2px(this, 160.0F));
            mHousePopwindow.setOutsideTouchable(true);

        }

    }

    /**
     * Overwritten in init with the stored protocol; safeLoginConnect flips it and setAppInitData
     * persists it.
     */
    private String currentHttp = "http";
    /** Toggles between http and https for the connection. */
    public void safeLoginConnect() {
        // Any value other than "http" is treated as https and switches back to http.
        if(currentHttp.equals("http")){
            Toast.makeText(this, R.string.use_safe_connect, Toast.LENGTH_SHORT).show();
            ivLoginSafeConnect.setBackgroundResource(R.drawable.yes_icon);
            currentHttp = "https";
        }else{
            ivLoginSafeConnect.setBackgroundResource(R.drawable.no_icon);
            currentHttp = "http";
        }
       
    }

    /**
     * Set only after a successful save; back() passes it on as the isConfig extra.
     */
    private boolean isSave = false;
    /**
     * Called by the header's left button.
     */
    public void save() {
        addressNotNull();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();

        switch (vid) {
        case R.id.ivGetBarcode:
            getBarCode();
            break;

        case R.id.ivDisHouseIEEE:
            // Each toggle flips its own flag. Because isIpPortShow and isCloudIpPortShow start
            // false, the first click on their icons makes the layouts visible.
            if (isHouseShow) {
                lLayout1.setVisibility(View.INVISIBLE);
                isHouseShow = false;
            } else {
                lLayout1.setVisibility(View.VISIBLE);
                isHouseShow = true;
            }
            break;

        case R.id.ivDisGatewayCode:
            disHouseInfo();
            break;

        case R.id.ivLoginSafeConnect:
            safeLoginConnect();
            break;

        case R.id.ivDisIpPort:
            if (isIpPortShow) {
                lLayout2.setVisibility(View.INVISIBLE);
                isIpPortShow = false;
            } else {
                lLayout2.setVisibility(View.VISIBLE);
                isIpPortShow = true;
            }
            break;

        case R.id.ivDisCloudIpPort:
            if (isCloudIpPortShow) {
                lLayout3.setVisibility(View.INVISIBLE);
                isCloudIpPortShow = false;
            } else {
                lLayout3.setVisibility(View.VISIBLE);
                isCloudIpPortShow = true;
            }
            break;
        }
    }

    /**
     * Shows the drop-down list of known house IEEE codes.
     */
    private void disHouseInfo() {
        // xoff lines up the popup's right edge with the code row's right edge. For example, a 900
        // px row and a 600 px popup give an offset of 300.
        if (IEEElist != null && IEEElist.size() > 0) {

            int xoff = lLayoutGatewayCode.getWidth() - mHousePopwindow.getWidth();
            mHousePopwindow.showAsDropDown(lLayoutGatewayCode, xoff, 0);
            mHousePopwindow.update();
            Utils.loadBitMap(ivDisGatewayCode, R.drawable.arraw_up_icon);
        } else {
            Utils.showToastContent(LoginConnectSettingActivity.this, R.string.ieee_empty);
        }

    }

    /**
     * Puts the down arrow back however the popup closes, including by an outside tap.
     */
    private PopupWindow.OnDismissListener houseInfoListListener = new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Utils.loadBitMap(ivDisGatewayCode, R.drawable.arraw_down_icon);
            }
        };

    /**
     * Receives the code scanned by CaptureActivity (request code 2).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 2 returning RESULT_CANCELED. A null or blank "data" extra
        // restores the code kept by getBarCode.
        if (resultCode == RESULT_CANCELED && requestCode == 2) {
            String text = data.getStringExtra("data");
            if (text != null && !"".equals(text.trim()))
            {
                etGatewayCode.setText(text);
            } else { // restore the code saved before scanning
                etGatewayCode.setText(codeBeforeScan);
            }
        }
    }



    // every fifth press of the menu key opens a dialog for entering the manual code
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_MENU){
            keyDownCnt++;
            // Since the counter never resets, the dialog opens on the 5th, 10th, 15th press and so
            // on.
            if(keyDownCnt%5==0){
                final EditText et = new EditText(this);
                new AlertDialog.Builder(this).setTitle("Manaul Code").setIcon(android.R.drawable.ic_dialog_info).setView(et).setPositiveButton("OK", new DialogInterface.OnClickListener() {  
                    @Override  
                    public void onClick(DialogInterface dialog, int which) {  
                        String manaulCode = et.getText().toString();
                        // Cuts the input to six characters or pads it with "0": "12" becomes
                        // "120000" and "1234567" becomes "123456".
                        if(manaulCode.length()>6){
                            manaulCode =   manaulCode.substring(0,6);
                        }
                        while(manaulCode.length()<6){
                            manaulCode +="0";
                        }

                        Application.ManualCode= manaulCode;
                        
                        // Stored under the "ManaulCode" key, spelled as written.
                        SPUtils.setApplicationStringValue(LoginConnectSettingActivity.this, "app_setting", "ManaulCode", Application.ManualCode);
                    }  
                }).setNegativeButton("Cancel", null).show();  
                
            }
        }
        // The menu key still reaches the default handling even when the dialog is shown.
        return super.onKeyDown(keyCode, event);
    }
}
