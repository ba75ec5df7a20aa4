/*
 * Builds the endpoint list shown on a device screen and keeps it updated. The constructor sorts
 * the given endpoints by device level and keeps only the visible ones. It swaps some parameter
 * objects for display-specific types, appends virtual infrared remotes read from shared
 * preferences, and indexes kept endpoints by IEEE and endpoint id. getView draws each row from an
 * icon plus a control view whose class is found by reflection from the parameter object's simple
 * name, so swapping the parameter type in the constructor changes which dialog and item class is
 * used. Attribute changes arrive through onChange, which updates the cached endpoint; the
 * constructor registers this listener last, and destory removes it.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AirMonitor;
import com.calvato.zigbulter.common.func.model.CombinedInterface;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IASZone;
import com.calvato.zigbulter.common.func.model.IdentifyDevData;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class EpViewAdapter extends BaseAdapter implements OnZBAttributeChangeListener {

	private Context context = null;
	/**
	 * Endpoints actually displayed, in row order: the sorted and filtered input first, then the
	 * virtual remotes appended by getEasyIR.
	 */
	private ArrayList<EndPointData> data = null;
	
	/**
	 * Keyed by IEEE + "_" + endpoint id so onChange can find an endpoint directly; a later
	 * endpoint with the same key replaces an earlier one.
	 */
	private HashMap<String,EndPointData> dataCache = null;
	
	/**
	 * Holds the control dialog most recently created by a tap on an icon.
	 */
	Dialog dialog = null;
			
	public EpViewAdapter(Context context, ArrayList<EndPointData> data) {
		this.context = context;
		this.data = new ArrayList<EndPointData>();
		
		final ArrayList<HashMap<String,String>> irList = new ArrayList<HashMap<String,String>>();
		
		dataCache = new HashMap<String, EndPointData>();
		
		if(null != data) {
			// Sorts the caller's own list in place, ascending by device level, so lower levels get
			// the top rows.
			Collections.sort(data, new Comparator<EndPointData>() {

				@Override
				public int compare(EndPointData lhs, EndPointData rhs) {
					return lhs.getDevice_level() - rhs.getDevice_level();
				}
			});
			
			for(int i = 0; i < data.size(); i ++) {
				EndPointData realData = data.get(i);
				
				/* 缓存IR设备端点 */
				String modeId = Utils.getModelId(realData).toUpperCase();
				// Remotes are only queued here; their virtual entries are added after the loop, so
				// they end up behind all real endpoints.
				if(modeId.startsWith("Z211") || modeId.startsWith("Z210")) {
					HashMap<String,String> map = new HashMap<String, String>();
					map.put("irIEEE", Utils.getIEEE(realData));
					map.put("irEP", Utils.getEP(realData));
					irList.add(map);
				}
				
				// Endpoints whose device id is not a key of VisibleDev are neither shown nor
				// cached for attribute updates.
				if(DeviceUtils.VisibleDev.get(realData.getDeviceID()) != null) {
					
					// An IASZone endpoint is skipped unless it is a door sensor or endpoint "03"
					// of model ZA06E3R.
					if(realData.getDevice_id() == DeviceType.IASZone.getValue()) {
						if(!DeviceUtils.isDoorSensor(modeId, Utils.getEP(realData))) {
							if(!(modeId.equals("ZA06E3R") && Utils.getEP(realData).equals("03"))) {
								continue;
							}
						}
					}
					/* 网络地址为0000的CombinedInterface端点以IASCIE显示 */
					if(Utils.getNwkAddress(realData).equals("0000") && realData.getDevparam() instanceof CombinedInterface){
						// The new IASCIE starts in the DisArm state and keeps the name, node and
						// endpoint, so getView later resolves the IASCIE dialog and item classes
						// for this endpoint.
						String name = ((CombinedInterface)realData.getDevparam()).getName();
						IASCIE iascie = new IASCIE();
						iascie.setArmStatus(CIEArmStatus.DisArm.getValue());
						iascie.setName(name);
						iascie.setNode(Utils.getZBNode(realData));
						iascie.setEP(Utils.getEP(realData));
						realData.setDevparam(iascie);
					}
					
					/* 设备类型1026、端点03的IASZone以AirMonitor显示 */
					if(realData.getDevice_id() == 1026){
						if(Utils.getEP(realData).equals("03")){
							if( realData.getDevparam() instanceof IASZone){
								IASZone ias = (IASZone)realData.getDevparam();
								// The replacement copies the name, node, endpoint and internal
								// model id; the endpoint then renders through the AirMonitor
								// dialog and item classes.
								AirMonitor am = new AirMonitor();
								String name = ias.getName();
								am.setName(name);
								am.setNode(Utils.getZBNode(realData));
								am.setEP(Utils.getEP(realData));
								am.setEp_model_id(Utils.getInterModelId(realData));
								realData.setDevparam(am);
							}
						}
					}
					
					/* ZA10型号的开关输出以水泵显示 */
					if(realData.getDeviceID() == 2 && ( realData.getDevparam() instanceof OnOffOutput ) ){
						OnOffOutput oo = (OnOffOutput)realData.getDevparam();
						String modeID = oo.getNode().getModelID();
						// The model id comes from the OnOffOutput's node, and the current on/off
						// status is carried over as the pump status.
						if(modeID.startsWith("ZA10")){
							String name = oo.getName();
							Pump pump = new Pump();
							pump.setName(name);
							pump.setM_pumpstatus(oo.getM_status());
							pump.setEP(oo.getEP());
							pump.setNode(oo.getNode());
							pump.setEp_model_id(Utils.getInterModelId(realData));
							realData.setDevparam(pump);
						}
					}
					
					/* 网络地址不为0000的CombinedInterface设备不做显示 */
					if(!(realData.getDeviceID() == DeviceType.CombinedInterface.getValue() && !Utils.getNwkAddress(realData).equals("0000"))) {
						this.data.add(realData);
					}
					
					/* 缓存改变属性监听数据 */
					try {
						// The cache entry is written even for CombinedInterface endpoints left out
						// of the list above, so their attribute changes still reach the endpoint
						// object; any exception while building the key only leaves this endpoint
						// uncached.
						String key = Utils.getIEEE(realData) + "_" + Utils.getEP(realData);
						dataCache.put(key, realData);
					} catch(Exception e) {
						
					}
				}
			}
		}
		
		/* 获取IR设备缓存 */
		for(int i = 0; i < irList.size(); i ++) {
			HashMap<String,String> map = irList.get(i);
			String irIEEE = map.get("irIEEE");
			String irEP = map.get("irEP");
			// Each queued remote may add up to six virtual entries, one per remote type flagged in
			// preferences.
			getEasyIR(irIEEE, irEP);
		}
		
		/* 注册监听 */
		MessageReceiver.addAttributeChangeListeners(this);
	}

	// 遥控器简单调试
	public void getEasyIR(String ieee, String ep) {
		// A null IEEE or endpoint adds nothing.
		if (ieee == null || ep == null) {
			return;
		}
		String keyPrefix = "ir_easy_key" + ieee + "_" + ep + "_";
		// Checks boolean preferences for types 0 to 5; for IEEE "X", endpoint "01" and type 3 the
		// key is "ir_easy_keyX_01_3", and a true value appends one CustomIR entry named by
		// getNamewithIRType(3).
		for (int i = 0; i <= 5; i++) {
			boolean res = SPUtils.getApplicationBooleanValue(context, keyPrefix + i, false);
			if (res) {
				// 若存在红外设备，则将其新建一个虚拟的设备，加入enpont数据displaylist中
				EndPointData endpoint = new EndPointData();
				// The virtual entry carries only a node with the IEEE set and is not put into
				// dataCache, so onChange never updates it.
				ZBNode node = new ZBNode();
				node.setIEEE(ieee);
				CustomIR cir = new CustomIR(node, ep, getNamewithIRType(i), "", i);
				endpoint.setDevparam(cir);
				data.add(endpoint);
			}
		}
	}

	// 根据遥控器类型获取名称
	public String getNamewithIRType(int type) {
		// Types 0 to 5 map to their own title strings; any other value falls back to the custom
		// title, the same as type 5.
		int res = 0;
			switch (type) {
			case 0:
				res = R.string.simple_ir_control_title_ac;
				break;
			case 1:
				res = R.string.simple_ir_control_title_tv;
				break;
			case 2:
				res = R.string.simple_ir_control_title_tvbox;
				break;
			case 3:
				res = R.string.simple_ir_control_title_dvdvcd;
				break;
			case 4:
				res = R.string.simple_ir_control_title_tyy;
				break;
			case 5:
				res = R.string.simple_ir_control_title_custom;
				break;
	
			default:
				res = R.string.simple_ir_control_title_custom;
				break;
			}
			return (String) context.getText(res);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EndPointData ept = (EndPointData)getItem(position);
		Holder holder;
		// A new row inflates the layout and stores a Holder in its tag; a recycled row reuses that
		// Holder and points it at the current endpoint.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.epview_list_item, null);
			holder = new Holder();
			holder.endpoint = ept;
			holder.lLayoutEp = (LinearLayout)convertView.findViewById(R.id.lLayoutEp);
			holder.tvEp = (TextView)convertView.findViewById(R.id.tvEp);
			holder.lLayoutEpView = (LinearLayout)convertView.findViewById(R.id.lLayoutEpView);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
			holder.endpoint = ept;
			holder.lLayoutEp = (LinearLayout)convertView.findViewById(R.id.lLayoutEp);
			holder.tvEp = (TextView)convertView.findViewById(R.id.tvEp);
			holder.lLayoutEpView = (LinearLayout)convertView.findViewById(R.id.lLayoutEpView);
		}
		
		// Even positions get the device_op_bg1 color and odd ones white, giving striped rows.
		if(position % 2 == 0) {
			convertView.setBackgroundResource(R.color.device_op_bg1);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		
		
		/*设置图标 begins*/
		CustomIcon iv = DeviceUtils.getDeviceIcon(context, ept);
		// Earlier views are removed first because a recycled row still holds the icon of the
		// endpoint it showed before.
		holder.lLayoutEp.removeAllViews();
		holder.lLayoutEp.addView(iv);
		// The endpoint is stored in the tag so the listeners below read the row's current
		// endpoint, not the one from when the row was created.
		holder.lLayoutEp.setTag(ept);
		holder.lLayoutEp.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int event_code = event.getAction();
				switch (event_code) {
				case MotionEvent.ACTION_DOWN: 
					v.setAlpha(0.5f);
					// The tag under key R.string.about_app marks whether a long click happened
					// during this press; a down event resets it to false.
					v.setTag(R.string.about_app, false);
					break;
				case MotionEvent.ACTION_UP: 
					Object flag = v.getTag(R.string.about_app);
					v.setAlpha(1.0f);
					// The flag is null when no down event was seen and true after a long click, so
					// in both cases the release opens nothing.
					if(flag != null) {
						if(!(Boolean)flag) {
							EndPointData ept = (EndPointData)v.getTag();
							try {
								// IASZone endpoints open ZoneNetActivity with their IEEE and
								// endpoint as extras instead of a dialog.
								if(ept.getDevparam().getClass().getSimpleName().equals("IASZone")){
									Intent intent = new Intent(context, ZoneNetActivity.class);
									intent.putExtra("zone_ieee", Utils.getIEEE(ept));
									intent.putExtra("zone_ep", Utils.getEP(ept));
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									context.startActivity(intent);
								}else{
									// For a Pump parameter this looks up
									// com.calvato.zigbulter.mobile.epcontrol.dialog.PumpDialog,
									// then calls its first declared constructor with (context,
									// endpoint), so such a class is expected to declare one
									// constructor of that shape.
									Class<?> dialog_cls = Class.forName("com.calvato.zigbulter.mobile.epcontrol.dialog." + ept.getDevparam().getClass().getSimpleName() + "Dialog");
									dialog = (Dialog)dialog_cls.getDeclaredConstructors()[0].newInstance(context, ept);
									dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											// Refreshing on dismiss redraws the rows with any
											// values the dialog changed.
											notifyDataSetChanged();
										}
									});
								}
							} catch (Exception e) {
								// A missing class or a failing constructor is only logged, and the
								// tap then does nothing.
								e.printStackTrace();
							}
						}
					}
					break;
				case MotionEvent.ACTION_CANCEL:  
					v.setAlpha(1.0f);
					break;
				}
				// Returning false leaves the event unconsumed so the long-click listener can still
				// fire.
				return false;
			}
		});
		holder.lLayoutEp.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Setting the flag to true stops the following release from opening a dialog.
				v.setTag(R.string.about_app, true);
				EndPointData ept = (EndPointData)v.getTag();
				// Only nodes whose node type is 1 are asked to identify; all others get a toast
				// saying they cannot.
				if(Utils.getZBNode(ept).getNodeType() == 1) {
					final String ieee = Utils.getIEEE(ept);
					final String ep = Utils.getEP(ept);
					// The API call runs on its own thread so the UI thread is not blocked; the
					// toast is shown at once without waiting for a result.
					new Thread() {
						@Override
						public void run() {
							IdentifyDevData param = new IdentifyDevData(ieee, ep, 60);
							API.IdentifyDevice(param);
						}
					}.start();
					String name = Utils.getName(ept);
					String str = "" + context.getText(R.string.dev_mng_identify);
					Toast.makeText(context, str + " " + name, Toast.LENGTH_SHORT).show();
				}else {
					Utils.showToastContent(context, R.string.dev_mng_cannot_identify);
				}
				// Returning true consumes the long click.
				return true;
			}
		});
		/*设置图标 end*/
		
		/*设置名称 begins*/
		String deiceName = Utils.getName(ept);
		holder.tvEp.setText(deiceName);
		/*设置名称 end*/
		try {
			holder.lLayoutEpView.removeAllViews();
			// Same reflection pattern as the dialog: class epcontrol.item.<simple name>Item, first
			// declared constructor called with (context, endpoint), result cast to LinearLayout; a
			// failure is logged and leaves the control area empty.
			Class<?> item_cls = Class.forName("com.calvato.zigbulter.mobile.epcontrol.item." + ept.getDevparam().getClass().getSimpleName() + "Item");
			LinearLayout v = (LinearLayout)item_cls.getDeclaredConstructors()[0].newInstance(context, ept);
			holder.lLayoutEpView.addView(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * @param str 名字
	 * @return 返回名字 长度超过限制时自动添加\n
	 */
	public static  String splitEpname(String str) {
		// Characters from 0x4E00 to 0x9FA5 count 1.67 and all others 1.0, and the break goes after
		// the character where the truncated total first reaches 18.
		float length = 0f;
		int index = 0;
		for ( int i= 0; i<str.length(); i++ ){
			char c = str.charAt(i) ; 
			if ( c >= 0x4e00 &&  c <= 0x9fa5 )// 根据字节码判断中文
				length += 1.67f ;
			else 
				length += 1.0f;					//英文长度
			// For "abcdefghijklmnopqrstu" (21 letters) the total reaches 18 at index 17, giving
			// "abcdefghijklmnopqr-\nstu"; eleven ideographs reach 18.37 at index 10.
			if((int)length>=18) {
				index=i;
				break;
			}
		}
		// Returned unchanged when the limit is never reached, including for the empty string, or
		// when it is reached on the last character so nothing would follow the break.
		if( index==0 || index == str.length()-1 )
			return str;
		String str1 = str.substring(0 , index+1);
		String str2 = str.substring(index+1);
		String s = "\n";
		char current = str.toLowerCase().charAt(index);
		char next = str.toLowerCase().charAt(index+1);
		// A hyphen is added only when the break splits two Latin letters; otherwise just the
		// newline is inserted.
		if( next>='a' && next<='z' && current>='a' && current<='z' && current!=' ' && next!= ' ')
			s= "-"+s;	
		return str1 + s + str2;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// The key is built as in the constructor; an endpoint missing from the cache yields null,
		// which is passed on as is.
		EndPointData ed = dataCache.get(attribute.getDeviceIeee() + "_" + attribute.getDeviceEp());
		Utils.changeEndpointAttributeValue(context, attribute, ed);
	}
	
	public void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
	// 判断端点名称是否需要换行
	public boolean isSplitName(EndPointData endpoint){
		boolean fisswitchname=false;
		int deviceid = endpoint.getDevice_id();	

		// True only for color dimmable lights, dimmable lights and shades.
		if(deviceid == DeviceType.ColorDimmableLight.getValue()
				||  deviceid == DeviceType.DimmableLight.getValue() 
				||  deviceid ==DeviceType.Shade.getValue() )
			fisswitchname =true;

		return fisswitchname;
	}

	/**
	 * 列表项的视图缓存
	 */
	private class Holder {
		EndPointData endpoint;
		LinearLayout lLayoutEp;
		TextView tvEp;
		LinearLayout lLayoutEpView;
	}
	
}
