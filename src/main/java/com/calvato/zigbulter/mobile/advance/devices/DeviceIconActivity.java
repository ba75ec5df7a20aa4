/*
 * Lets the user pick a new icon for one endpoint, or go back to the default icon, and returns the
 * saved picture name to the caller. onCreate builds the endpoint and the icon list from JSON
 * intent extras and fills the grid. A tap only previews an icon. The head's left-view click sends
 * the choice to the server on a background thread and posts the returned Status to MsgHandler on
 * the main thread. On success, the handler updates the endpoint and its cached copy, records
 * successPicname and fires a refresh event. onBackPressed hands successPicname back as the result.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DeviceIconPicname;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DeviceIconAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DeviceIconActivity extends Activity implements AdapterView.OnItemClickListener,
														    HeadView.OnLeftViewClickListener {
	/** 默认图标 **/
	private CheckBox cbUseDefaultIcon;
	/** 当前选择的图标图片 **/
	private ImageView ivCurrentIcon;
	/** 图标列表 **/
	private GridView gvDeviceIconList;
	/** 标题 **/
	private TextView tvTitle;
	/** 图标列表 **/
	private LinearLayout lLayoutDeviceIconList;
	
	/** EndPoint **/
	private EndPointData endpoint;
	/** 设备ID **/
	private int DeviceID = -1;
	/** 图标列表适配器 **/
	private DeviceIconAdapter adapter = null;
	/** 此设备支持的图标数据 **/
	private DeviceIconPicnameArrayList list;
	/** 保存按钮 **/
	private TextView tvSave = null;
	/** 是否使用默认图标 **/
	private boolean isUseDeaultIcon;
	/** 设置图标成功时保存的图片名，设备图标名+图标 **/
	private String successPicname = null;
	/** 当前选择的图标数据 **/
	private DeviceIconPicname item;
	
	/**
	 * Icon that was actually sent to the server. It is set only when saving, while item follows
	 * every tap, so the handler reads the value that was submitted.
	 */
	private DeviceIconPicname Selectitem;
	
	private HeadView hvHead = null;
	
	private static final int MSG_SET_PIC_NAME = 2;
	
	private Handler msgHandler = new MsgHandler(this);
	
	/**
	 * Static and holding only a weak reference, so a pending message does not keep a finished
	 * activity alive. If the activity has been collected, the result is silently dropped.
	 */
	private static final class MsgHandler extends Handler{
		private final WeakReference<DeviceIconActivity> mActivity;
		
		public MsgHandler(DeviceIconActivity activity){
			mActivity = new WeakReference<>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mActivity != null){
				DeviceIconActivity activity = mActivity.get();
				if(activity != null){
					switch (msg.what) {
					case MSG_SET_PIC_NAME:	// 设置设备图片
						Status status = (Status)msg.obj;
						// Status code 0 counts as success. A null Status or any other code shows
						// the failure toast.
						if(status != null && status.getStatus() == 0){
							SPUtils.setApplicationBooleanValue(activity, "isChange", true);
							if(activity.isUseDeaultIcon){
								activity.endpoint.setPicname("");
								// With the default icon, the stored picname is empty, so the
								// returned name is only the ".png" extension.
								activity.successPicname = ".png";
								API.saveEndPoint(activity.endpoint);
								
							}else{
								if(activity.Selectitem != null){
									CustomIcon iv = DeviceUtils.getDeviceIcon(activity, activity.endpoint);
									String picname = activity.Selectitem.getPicname();
									activity.endpoint.setPicname(picname);
									// The returned name is the chosen picname plus the extension
									// supplied by the endpoint's CustomIcon, which is destroyed
									// once read.
									activity.successPicname = picname + iv.getCustomIconNameEx();
									iv.destory();
									API.saveEndPoint(activity.endpoint);
								}else{
									// Without a submitted item, this leaves the switch early: no
									// cache update, no event and no success toast.
									break;
								}
							}
							// The cached endpoint is looked up by IEEE address and endpoint number
							// joined with "_".
							EndPointData curEp = Application.AllEPTable.get(Utils.getIEEE(activity.endpoint) + "_" +
																			Utils.getEP(activity.endpoint));
							// Both branches end with the cache holding the same picname just
							// written to endpoint.
							if(!activity.isUseDeaultIcon && activity.Selectitem != null){
								curEp.setPicname(activity.Selectitem.getPicname());
							}else{
								curEp.setPicname(activity.endpoint.getPicname());
							}
							activity.fireAddIrShoutCutEvent(activity.endpoint.getRid());
							Log.e("修改设备图标==>", "修改设备图标");
							Toast.makeText(activity, R.string.dev_mng_modify_device_icon_success, Toast.LENGTH_SHORT).show();
						}else{
							Utils.showToastContent(activity, R.string.dev_mng_modify_device_icon_fail);
						}
						break;

					default:
						break;
					}
				}
			}
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_device_icon_list);
		
		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		
		gvDeviceIconList = (GridView) findViewById(R.id.gvDeviceIconList);
		gvDeviceIconList.setOnItemClickListener(this);
		
		ivCurrentIcon = (ImageView) findViewById(R.id.ivCurrentIcon);
		
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lLayoutDeviceIconList = (LinearLayout) findViewById(R.id.lLayoutDeviceIconList);
		
		// 是否使用默认图标
		cbUseDefaultIcon = (CheckBox) findViewById(R.id.cbUseDefaultIcon);
		cbUseDefaultIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@SuppressLint("NewApi") @Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This flag is read later by onLeftViewClick and the handler. Dimming the grid to
				// 0.3 alpha does not stop it from taking taps; only the flag decides what gets
				// saved.
				isUseDeaultIcon = isChecked;
				if (isChecked) {
					lLayoutDeviceIconList.setAlpha((float)0.3);
				}else{
					lLayoutDeviceIconList.setAlpha(1);
				}
			}
		});
		
		// Any parse or lookup failure is printed and swallowed, which can leave the grid without
		// an adapter.
		try {
			Class<EndPointData> endpointClass = EndPointData.class;
			JSONObject obj = new JSONObject(getIntent().getStringExtra("endpoint"));
			endpoint = HttpReq.Convert2EndPoint(endpointClass, obj, "");
			
			// The device type given to the adapter is overridden in two cases: network address
			// "0000" maps to IASCIE, and device ID 2 on a node whose model starts with "ZA10" maps
			// to Pump.
			DeviceID = endpoint.getDevice_id();
			if(Utils.getNwkAddress(endpoint).equals("0000")){
				DeviceID = DeviceType.IASCIE.getValue();
			}else if(endpoint.getDeviceID() == 2 && Utils.getZBNode(endpoint).getModelID().startsWith("ZA10")){
				DeviceID = DeviceType.Pump.getValue();
			}
			
			String iconList = getIntent().getStringExtra("iconList");
			
			Gson gson = new Gson();
			list = gson.fromJson(iconList, DeviceIconPicnameArrayList.class);
			adapter = new DeviceIconAdapter(this, list.getPl(), DeviceID);
			gvDeviceIconList.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same list the adapter was built from. Nothing is saved at this
		// point.
		item = list.getPl().get(position);
		tvTitle.setVisibility(View.GONE);
		ivCurrentIcon.setVisibility(View.VISIBLE);
		// The image path is DeviceImgPath + picname + the adapter's suffix, with device_icon as
		// the fallback image.
		Application.imageLoader.displayImage(Application.DeviceImgPath + item.getPicname() + adapter.SuffixStr, ivCurrentIcon, R.drawable.device_icon);
	}

	@Override
	public void onBackPressed() {
		// In short, a result is set only after a save has succeeded, because only then is
		// successPicname non-null. Otherwise the activity finishes without calling setResult, and
		// Android reports RESULT_CANCELED.
		if ((isUseDeaultIcon == true) || (isUseDeaultIcon == false && Selectitem != null)) {
			if (successPicname != null) {
				Intent intent = new Intent();
				intent.putExtra("picname", successPicname);
				setResult(RESULT_OK, intent);
			}
		}
		finish();
	}
	
	@Override
	public void onLeftViewClick() {
		// Default mode sends an empty picname for this endpoint.
		if (isUseDeaultIcon == true) {
			new Thread() {

				@Override
				public void run() {
					Status status = API.SetEPPicName(Utils.getIEEE(endpoint),
							Utils.getEP(endpoint), "");
					Message msg = msgHandler.obtainMessage();
					msg.what = MSG_SET_PIC_NAME;
					msg.obj = status;
					msgHandler.sendMessage(msg);
				}

			}.start();
		} else {
			// If no icon has been tapped yet, the click does nothing.
			if (item != null) {
				// Copying item here, before the thread starts, fixes what gets sent. Later taps
				// change item but not Selectitem.
				Selectitem = item;
				new Thread() {

					@Override
					public void run() {
						Status status = API.SetEPPicName(Utils
								.getIEEE(endpoint), Utils.getEP(endpoint),
								Selectitem.getPicname());
						Message msg = msgHandler.obtainMessage();
						msg.what = MSG_SET_PIC_NAME;
						msg.obj = status;
						msgHandler.sendMessage(msg);
					}

				}.start();

			}
		}
	}
	
	/**
	 * Broadcasts a refresh-device-data event with code 110, carrying the endpoint's rid as roomId.
	 */
	private void fireAddIrShoutCutEvent(int roomId){
		EventMessage message = new EventMessage();
		message.what = 110;
		message.put("roomId", roomId);
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DEVICE_DATA, message);
	}
}
