/*
 * Shows the identity and power details of one device endpoint. The endpoint arrives as JSON in the
 * "endpoint" intent extra and is rendered once. A background thread then fetches every endpoint
 * for the same IEEE, and msgHandler swaps in the entry whose IEEE and EP match before rendering
 * again. Attribute-change callbacks supply live battery voltage through the same handler. The
 * listener registered in onCreate is removed in onDestroy.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.DeviceErrorInfoActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class AboutDeviceActivity extends AdvBaseActivity implements OnZBAttributeChangeListener{
	
	private TextView tvName;
	private TextView tvDeviceType;
	private TextView tvDeviceNo;
	private TextView tvIEEE;
	private TextView tvNwk;
	private TextView tvPowerMode;
	private TextView tvEndPoint;
	private TextView tvProfileID;
	private TextView tvFactory;
	private TextView tvCurrentPower;
	private TextView tvZCLVersion;
	private TextView tvBatteryLevel;
	private TextView tvAppVersion;
	private TextView tvHwVersion;
	private TextView tvStackVersion;
	private TextView tvDateCode;
	/**
	 * Replaced by the fresher copy from the IEEE lookup once it returns; ieee and ep keep the
	 * values taken from the intent copy.
	 */
	private EndPointData endpoint = null;
	private String ieee;
	private String ep ;
	
	/**
	 * Built during field initialisation on the main thread, so its messages run there and may
	 * touch views.
	 */
	private Handler msgHandler = new MyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devicemng_aboutdevice);
		// On any parse failure endpoint, ieee and ep all stay null. Rendering still runs, and
		// initDates swallows the resulting exceptions.
		try {
			Class<EndPointData> endpointClass = EndPointData.class;
			String endpointStr = getIntent().getStringExtra("endpoint");
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(endpointClass, obj, "");
			ieee = Utils.getIEEE(endpoint);
			ep = Utils.getEP(endpoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		initView();
		initDates();
		// The copy from the intent is shown first. The background lookup then re-renders through
		// msgHandler once fresh endpoint data arrives.
		getEndPointByIEEE();
		MessageReceiver.addAttributeChangeListeners(this);
	}
	
	/**
	 * Renders endpoint into the views and can run more than once. Clearing the icon container
	 * first stops a second render from stacking a second icon.
	 */
	private void initDates() {
        CustomIcon iv = DeviceUtils.getDeviceIcon(this, endpoint);
        LinearLayout lLayoutDeviceIcon = (LinearLayout) findViewById(R.id.lLayoutDeviceIcon);
        lLayoutDeviceIcon.removeAllViews();
        lLayoutDeviceIcon.addView(iv);
		ZBNode node = null;
		try {
			AbstractModel model = endpoint.getDevparam();
			try {
				// getDeclaredField only sees fields declared on the runtime class itself. If
				// "node" lives elsewhere, node stays null: the identity rows are skipped, but the
				// power and battery rows are still filled.
				Field fieldZbNode = model.getClass().getDeclaredField("node");
				fieldZbNode.setAccessible(true);
				node = (ZBNode) fieldZbNode.get(endpoint.getDevparam());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(node != null){
				tvName.setText(Utils.getName(endpoint));
				// The array is offset by one, so a node type of -1 reads index 0 and type 0 reads
				// index 1.
				tvDeviceType.setText(DeviceUtils.NodeType[node.getNodeType()+1]);
				tvDeviceNo.setText(node.getModelID());
				tvIEEE.setText(node.getIEEE());
				tvNwk.setText(Utils.getNwkAddress(endpoint));
				tvEndPoint.setText(Utils.getEP(endpoint));
				tvFactory.setText(node.getManufactory());
				tvZCLVersion.setText(node.getZCLVersion());
				tvAppVersion.setText(node.getAppVersion());
				tvHwVersion.setText(node.getHWVersion());
				tvStackVersion.setText(node.getStackVersion());
				tvDateCode.setText(node.getDateCode());
			}
			tvPowerMode.setText(endpoint.getPowersource());
			tvProfileID.setText(endpoint.getProfileid());
			int currentPowerSource = endpoint.getCurpowersource();
			// -1 means no current power source is known, and dashes are shown.
			tvCurrentPower.setText(currentPowerSource ==-1?"------":getCurpowersource(currentPowerSource));
			String batteryVoltage = getBatteryVoltage();
			// If getBatteryVoltage returned "" after an exception, parseFloat throws. The outer
			// catch then leaves the battery row unchanged.
			if (batteryVoltage.equals("------")) 
				tvBatteryLevel.setText("------");
			else
				tvBatteryLevel.setText(Utils.getFiveAcceptValue(Float.parseFloat(batteryVoltage),1)+"V");
		} catch (Exception e) {

		}
	}
    
    @SuppressLint("InflateParams")
	private void initView() {
		tvName = (TextView) findViewById(R.id.name);
		tvDeviceType = (TextView) findViewById(R.id.devicetype);
		tvDeviceNo = (TextView) findViewById(R.id.deviceno);
		tvIEEE = (TextView) findViewById(R.id.ieee);
		tvNwk = (TextView) findViewById(R.id.nwk);
		tvPowerMode = (TextView) findViewById(R.id.powermode);
		tvEndPoint = (TextView) findViewById(R.id.endpoint);
		tvProfileID = (TextView) findViewById(R.id.profileid);
		tvFactory = (TextView) findViewById(R.id.factory);
		tvCurrentPower = (TextView) findViewById(R.id.currentpower);
		tvZCLVersion = (TextView) findViewById(R.id.zclversion);
		tvBatteryLevel = (TextView) findViewById(R.id.batterylevel);
		tvAppVersion = (TextView) findViewById(R.id.appversion);
		tvHwVersion = (TextView) findViewById(R.id.hwversion);
		tvStackVersion = (TextView) findViewById(R.id.stackversion);
		tvDateCode = (TextView) findViewById(R.id.datecode);
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		// Inflated with no parent and then handed to the header as its left view. Tapping its icon
		// opens the error-info screen for the endpoint's model id.
		View view = LayoutInflater.from(this).inflate(R.layout.dev_error_info_view, null);
		ImageView ivErrorInfo = (ImageView) view.findViewById(R.id.ivErrorInfo);
		ivErrorInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//打开设备故障信息界面
				try {
					String modelId = Utils.getModelId(endpoint);
					Intent intent = new Intent(AboutDeviceActivity.this, DeviceErrorInfoActivity.class);
					intent.putExtra("error_modelId", modelId);
					startActivity(intent);
				} catch (Exception e) {}
			}
		});
		hvHead.setLeftView(view);
		hvHead.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() {
				// Listener cleanup runs before finish only on the header back path; onDestroy
				// removes only the attribute listener.
				DeviceUtils.removeViewsListeners();
				finish();
			}
		});
	}
    
    /**
     * A non-null result is posted as message 1 carrying the endpoint list. A null result posts
     * message 2, for which MyHandler has no case, so the screen keeps the intent copy.
     */
    public void getEndPointByIEEE() {
		new Thread() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				EndPointDataArray getEndPointArray = API.GetEndPointByIEEE(ieee);
				if (getEndPointArray != null) {
					ArrayList<EndPointData> endPointDatas = getEndPointArray.getEndPointDatas();
					Message msg = msgHandler.obtainMessage(1);
					msg.obj = endPointDatas;
					msgHandler.sendMessage(msg);
				} else {
					msgHandler.sendEmptyMessage(2);
				}
			}
		}.start();
	}
    
    /**
     * Reads the voltage cached under "<ieee>_<ep>_batteryVoltage", defaulting to dashes when
     * unset. It returns "" if building the key throws.
     */
    private String getBatteryVoltage() {
    	String batteryVoltage = "";
    	try {
			String key = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint) + "_batteryVoltage";
			batteryVoltage = SPUtils.getApplicationStringValue(this, key,"------");
		} catch (Exception e) {
		}
    	return batteryVoltage;
    }
    
    /**
     * Only 0x01, 0x02 and 0x04 have labels. Any other id, for example 0x03, yields dashes.
     */
    public String getCurpowersource(int id) {
        String result = "------";
        switch (id) {
        case 0x01:
            result = "Constant (Mains) power";
            break;
        case 0x02:
            result = "Rechargeable Battery";
            break;
        case 0x04:
            result = "Disposable Battery";
            break;
        }
        return result;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
		MessageReceiver.removeAttributeChangeListeners(this);
    }
	
	/**
	 * Holds the activity weakly so queued messages do not keep a finished activity alive. Messages
	 * arriving after it is collected are dropped.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<AboutDeviceActivity> mActivity;

		public MyHandler(AboutDeviceActivity activity) {
			mActivity = new WeakReference<AboutDeviceActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			if (mActivity != null) {
				AboutDeviceActivity activity = mActivity.get();
				if (activity != null) {
					int what = msg.what;
					switch (what) {
					case 1:
						@SuppressWarnings("unchecked")
						ArrayList<EndPointData> endPointDatas = (ArrayList<EndPointData>) msg.obj;
						// When several entries match, the last one wins. When none match, endpoint
						// is unchanged, but the screen is still re-rendered.
						for (EndPointData endPointData : endPointDatas) {
							if(endPointData!=null){
								if(Utils.getIEEE(endPointData).equals(activity.ieee) && Utils.getEP(endPointData).equals(activity.ep)){
									activity.endpoint = endPointData;
								}
							}
						}
						activity.initDates();
						break;
					case 3:
						// The float posted by onChange, shown with a "V" suffix without touching
						// the other rows.
						float bv = (Float) msg.obj;
		        		activity.tvBatteryLevel.setText(Utils.getFiveAcceptValue(bv,1)+"V");
						break;
					}
				}
			}
		}
	}

	@Override
	public void onChange(ZBAttribute attribute) {
    	try {
			// A return of -1 is taken as "no voltage in this attribute", so most attribute changes
			// post nothing.
			float batteryVoltage = API.getBatteryVoltageCallBack(endpoint, attribute);
			if(batteryVoltage!=-1){
				Message message = msgHandler.obtainMessage(3);
				message.obj = batteryVoltage;
				msgHandler.sendMessage(message);
			}
		} catch (Exception e) {
		}
	}
}
