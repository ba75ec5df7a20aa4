/*
 * Renders each zone record as a list row showing two checkboxes (bypass and day zone), two alarm
 * texts, an online/offline text and a name with a short IEEE/endpoint suffix. The checkbox states
 * live in two boolean arrays indexed by row position and seeded from the records in the
 * constructor. A checkbox tap sets its array slot at once and starts a background thread that
 * calls the zone API. On success or accepted failure the thread updates and saves the record and
 * keeps the slot; otherwise it reverts the slot. Message 2 is then posted to the handler to
 * redraw. Turning bypass on first asks for confirmation in a dialog and stores a per-endpoint
 * preference.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.model.ZoneTableHolder;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;

public class ZoneTableAdapter extends BaseAdapter{
	
	private Context context = null;
	private ArrayList<ZoneRecArrayItem> zonerecList;
	private int grayColor = 0;
	/**
	 * True means the bypass checkbox is checked, i.e. the zone is not bypassed; it is the inverse
	 * of the record's bypass flag, and its length is fixed from the list size given to the
	 * constructor.
	 */
	private boolean[] bypassArr;
	/**
	 * Day-zone checkbox state per row position, seeded from the record's day-zone flag.
	 */
	private boolean[] dayArr;
	/**
	 * 报警1的时对应的警报类型文字
	 */
	private Hashtable<Integer,Integer> zoneTypeStrTabForAlarm1 = new Hashtable<Integer, Integer>();	//跟警报类型对应的警报信息
	
	/**
	 * Zone type codes are mapped to warning-text resources for the first alarm line; any type not
	 * in this table falls back to generic alarm or normal text in getView.
	 */
	public ZoneTableAdapter(ArrayList<ZoneRecArrayItem> zonerecList,Context context){
		this.grayColor = context.getResources().getColor(R.color.sm_select_middle_gray);
		zoneTypeStrTabForAlarm1.put(0x0d, R.string.adv_warning_message_alarm_motion_sensor);			//运动传感器
		zoneTypeStrTabForAlarm1.put(0x15, R.string.adv_warning_message_alarm_contact_switch);			//门磁传感器
		zoneTypeStrTabForAlarm1.put(0x28, R.string.adv_warning_message_alarm_fire_sensor);				//火灾传感器
		zoneTypeStrTabForAlarm1.put(0x2A, R.string.adv_warning_message_alarm_water_sensor);				//水浸传感器
		zoneTypeStrTabForAlarm1.put(0x2B, R.string.adv_warning_message_alarm_gas_sensor);				//可燃气体传感器
		zoneTypeStrTabForAlarm1.put(0x2C, R.string.adv_warning_message_alarm_emergency);				//紧急按钮传感器
		zoneTypeStrTabForAlarm1.put(0x2D, R.string.adv_warning_message_alarm_vib_mov_sensor);			//震动/移动传感器
		zoneTypeStrTabForAlarm1.put(0x115, R.string.adv_warning_message_alarm_key_fob);					//紧急卡
		zoneTypeStrTabForAlarm1.put(0x21D, R.string.adv_warning_message_alarm_keypad);					//紧急键盘
		this.zonerecList = zonerecList;
		this.context = context;
		bypassArr = new boolean[zonerecList.size()];
		dayArr = new boolean[zonerecList.size()];
		for (int i = 0; i < zonerecList.size(); i++) {
			ZoneRecArrayItem zrai = zonerecList.get(i);
			ZoneRec zc = zrai.getCie();
			// Inverted because a checked box stands for "not bypassed".
			bypassArr[i] = !zc.getElseRec().isbBypass();
			dayArr[i] = zc.getElseRec().isbDayZone();
		}
	}

	@Override
	public int getCount() {
		return zonerecList.size();
	}

	@Override
	public Object getItem(int position) {
		return zonerecList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ZoneRecArrayItem dataItem = (ZoneRecArrayItem) getItem(position);
		final ZoneTableHolder holder;
		// Both branches look the child views up again and rebind the holder to this position's
		// item, so a recycled row never keeps the previous row's data item.
		if(convertView == null){
			holder = new ZoneTableHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ias_cie_status_zonetable_item, null);
			holder.cbIsByPass = (CheckBox)convertView.findViewById(R.id.cbIsByPass);
			holder.dataItem = dataItem;
			holder.tvAlarm1 = (TextView)convertView.findViewById(R.id.tvAlarm1);
			holder.tvAlarm2 = (TextView)convertView.findViewById(R.id.tvAlarm2);
			holder.tvLost = (TextView)convertView.findViewById(R.id.tvLost);
			holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
			holder.cbZoneDayNight = (CheckBox)convertView.findViewById(R.id.cbZoneDayNight);
			convertView.setTag(holder);				//存储一个对象
		}else{
			holder = (ZoneTableHolder)convertView.getTag();
			holder.cbIsByPass = (CheckBox)convertView.findViewById(R.id.cbIsByPass);
			holder.dataItem = dataItem;
			holder.tvAlarm1 = (TextView)convertView.findViewById(R.id.tvAlarm1);
			holder.tvAlarm2 = (TextView)convertView.findViewById(R.id.tvAlarm2);
			holder.tvLost = (TextView)convertView.findViewById(R.id.tvLost);
			holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
			holder.cbZoneDayNight = (CheckBox)convertView.findViewById(R.id.cbZoneDayNight);
		}
		
		// Comes from the holder just rebound above, so it belongs to the current position.
		final ZoneRec cie = holder.dataItem.getCie();
		if(cie != null){
			// The listener is removed before setChecked so that restoring a recycled checkbox's
			// state does not fire the old listener and trigger an API call.
			holder.cbIsByPass.setOnCheckedChangeListener(null);
			holder.cbIsByPass.setChecked(bypassArr[position]);
			//日夜间zone
			holder.cbZoneDayNight.setOnCheckedChangeListener(null);
			holder.cbZoneDayNight.setChecked(dayArr[position]);
			if(cie.getZoneStatus().isbALarm1()){
				// For example, type 0x15 with alarm 1 set shows the contact-switch text in red; an
				// unlisted type shows the generic "has alarm" text. When not alarmed, a listed
				// type still shows its own text, only in gray.
				if(zoneTypeStrTabForAlarm1.get(cie.getZoneType()) != null){
					holder.tvAlarm1.setText(zoneTypeStrTabForAlarm1.get(cie.getZoneType()));
				}else{
					holder.tvAlarm1.setText(R.string.ias_cie_setting_has_alarm);
				}
				holder.tvAlarm1.setTextColor(Color.RED);
			}else{
				if(zoneTypeStrTabForAlarm1.get(cie.getZoneType()) != null){
					holder.tvAlarm1.setText(zoneTypeStrTabForAlarm1.get(cie.getZoneType()));
				}else{
					holder.tvAlarm1.setText(R.string.ias_cie_setting_normal);
				}
				holder.tvAlarm1.setTextColor(grayColor);
			}
			
			//报警2的物品
			if(cie.getZoneStatus().isbALarm2()){
				// Endpoints are looked up by the key "IEEE_EP"; a node whose model ID starts with
				// "Z311E" always shows the light-change text, and only the color tells alarm from
				// normal.
				if(Application.AllEPTable != null && Application.AllEPTable.get(cie.getIEEE()+"_"+cie.getEP()) != null && 
						Utils.getZBNode(Application.AllEPTable.get(cie.getIEEE()+"_"+cie.getEP())).getModelID().startsWith("Z311E")){
					holder.tvAlarm2.setText(R.string.adv_warning_message_alarm_light_change);
				}else{
					holder.tvAlarm2.setText(R.string.ias_cie_setting_has_alarm);			//有警报
				}
				holder.tvAlarm2.setTextColor(Color.RED);			//表示有警报
			}else{
				if(Application.AllEPTable != null && Application.AllEPTable.get(cie.getIEEE()+"_"+cie.getEP()) != null && 
						Utils.getZBNode(Application.AllEPTable.get(cie.getIEEE()+"_"+cie.getEP())).getModelID().startsWith("Z311E")){
					holder.tvAlarm2.setText(R.string.adv_warning_message_alarm_light_change);
				}else{
					holder.tvAlarm2.setText(R.string.ias_cie_setting_normal);				//没有警报
				}
				holder.tvAlarm2.setTextColor(grayColor);
			}
			
			// Any heartbeat count above zero is shown as offline.
			if(cie.getElseRec().getHeartBeatCount()>0){
				holder.tvLost.setText(R.string.ias_cie_setting_offline);
				holder.tvLost.setTextColor(0xff01a0ad);			//表示掉线了
			}else{
				holder.tvLost.setText(R.string.ias_cie_setting_online);
				holder.tvLost.setTextColor(grayColor);				//表示在线状态
			}
			String name = null;
			// Any exception here, such as a missing endpoint table or an IEEE string shorter than
			// 12 characters for substring(11), leaves name null, so the name view is cleared.
			try {
				EndPointData ep = Application.AllEPTable.get(cie.getIEEE() + "_" + cie.getEP());
				name =getName(ep)+ "\n(" + cie.getIEEE().substring(11) +"."+cie.getEP() + ")";		//名称和IEEE以及EP
			} catch (Exception e) {
			}
			holder.tvName.setText(name);
		}

		{
			// Callbacks below capture this position to index bypassArr and dayArr.
			final int pst = position;
			// The tag carries the data item so the listener acts on the item bound when the box is
			// tapped.
			holder.cbIsByPass.setTag(holder.dataItem);
			holder.cbIsByPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					final ZoneRecArrayItem dataItem = (ZoneRecArrayItem)buttonView.getTag();
					//开启bypass忽略消息提示
					final ArrayList<String> strList = new ArrayList<String>();
					strList.add(dataItem.getCie().getIEEE() + "_" + dataItem.getCie().getEP());
					
					// Checked means "stop bypassing": the state is applied optimistically and
					// redrawn, and the warning preference for this endpoint is forced to true
					// before the API call.
					if(isChecked){				//说明不是bypassbypass被选中
						bypassArr[pst] = true;
						refreshHandler.sendEmptyMessage(2);
						setTrue(strList);
						new Thread(){
							public void run() {
								SuccessOrOtherData sfs = API.UnByPassZone(dataItem.getCie().getZoneId() + "");
								// ParameterError is accepted like Success, so the record is still
								// marked not bypassed and saved.
								if(sfs == SuccessOrOtherData.Success || sfs == SuccessOrOtherData.ParameterError){
									dataItem.getCie().getElseRec().setbBypass(false);
									API.saveZone(dataItem);
									bypassArr[pst] = true;
								}else{
									bypassArr[pst] = false;
								}
								// Redraw goes through the handler so notifyDataSetChanged runs on
								// the handler's thread, not this worker.
								refreshHandler.sendEmptyMessage(2);
							};
						}.start();
					}else{
						// Unchecking only opens a confirmation dialog; bypassArr is left unchanged
						// until the user confirms or cancels.
						String name = "";
						if(Application.AllEPTable != null){
							name = Utils.getName(Application.AllEPTable.get(dataItem.getCie().getIEEE() + "_" + dataItem.getCie().getEP()));
						}
						String alert = name + " " + Utils.getTextFromResId(R.string.adv_wmg_bypass_alert);
						
						final CommonOneBtnWithCheckBoxDialog checkBoxDialog = new CommonOneBtnWithCheckBoxDialog(context, (int)(Application.width*0.8),(int)(Application.height*0.5));
						checkBoxDialog.setTitle(R.string.tip);
						checkBoxDialog.setTipMessage(alert);							//具体的提示
						checkBoxDialog.setCheckMessage(R.string.dev_mng_receive_warning_after_unypass_ignore);		//不再接受的提示，默认是取消的那个
						checkBoxDialog.setCurrentState(false);
						checkBoxDialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
							public void sureClick() {
								// Stores the dialog's checkbox choice under the preference key for
								// this endpoint before starting the bypass call.
								runSave(strList, checkBoxDialog.getCurrentCheckState());
								bypassArr[pst] = false;			
								refreshHandler.sendEmptyMessage(2);
								new Thread(){
									public void run() {
										SuccessOrOtherData sfs = API.ByPassZone(dataItem.getCie().getZoneId() + "");
										if(sfs == SuccessOrOtherData.Success || sfs == SuccessOrOtherData.ParameterError){
											dataItem.getCie().getElseRec().setbBypass(true);
											API.saveZone(dataItem);
											bypassArr[pst] = false;
										}else{
											bypassArr[pst] = true;
										}
										refreshHandler.sendEmptyMessage(2);
									};
								}.start();
							};
						});
						checkBoxDialog.setWithCheckBoxOnCancelClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnCancelClickListener() {
							
							@Override
							public void cancelClick() {
								// Cancelling restores the not-bypassed state; the dismiss listener
								// then redraws so the checkbox snaps back to it.
								bypassArr[pst] = true;
							}
						});
						checkBoxDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							
							@Override
							public void onDismiss(DialogInterface dialog) {
								notifyDataSetChanged();
							}
						});
						checkBoxDialog.show();
					}
				}
			});
			
			//添加日夜间开关，save再API中
			holder.cbZoneDayNight.setTag(holder.dataItem);
			holder.cbZoneDayNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
					final ZoneRecArrayItem dataItem = (ZoneRecArrayItem)buttonView.getTag();
					
					final String zoneid = dataItem.getCie().getZoneId() + "";
					// The slot is set and redrawn before the API call, then confirmed or reverted
					// by the worker.
					dayArr[pst] = isChecked;
					notifyDataSetChanged();
					new Thread(){
						public void run() {
							// Value 1 marks a day zone and 0 a night zone; unlike bypass, only
							// Success is accepted, so any other result reverts the checkbox.
							if(dayArr[pst]){
								SuccessOrOtherData sood = API.SetZoneDayNight(zoneid, 1);
								if(sood == SuccessOrOtherData.Success){
									dataItem.getCie().getElseRec().setbDayZone(true);
									API.saveZone(dataItem);
									dayArr[pst] = true;
								}else{
									dayArr[pst] = false;
								}
							}else{
								SuccessOrOtherData sood = API.SetZoneDayNight(zoneid, 0);
								if(sood == SuccessOrOtherData.Success){
									dataItem.getCie().getElseRec().setbDayZone(false);
									API.saveZone(dataItem);
									dayArr[pst] = false;
								}else{
									dayArr[pst] = true;
								}
							}
							refreshHandler.sendEmptyMessage(2);
						};
					}.start();
				}
			});
		}
		
		
		
		return convertView;
	}

	/**
	 * Message 1 replaces the whole list with msg.obj and redraws; message 2 only redraws from the
	 * current arrays.
	 */
	private Handler refreshHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 1:
				zonerecList = (ArrayList<ZoneRecArrayItem>)msg.obj;
				notifyDataSetChanged();
				break;
			case 2:
				notifyDataSetChanged();
				break;
			}
		};
	};
	
	/**
	 * 将bypass里面的设置报警信息的选择项保存起来
	 */
	public void runSave(ArrayList<String> arrKey,boolean ischeck){

		if(arrKey != null){
			for(int i=0; i < arrKey.size(); i++){
				String skey = arrKey.get(i);
				if(!skey.equals("")){
					SPUtils.setApplicationBooleanValue(context, "after_bypass_receive_warning_message" + skey, ischeck);
				}
			}
		}else{
			return;
		}
	}
	
	/**
	 * Same key scheme as runSave, but always writes true.
	 */
	public void setTrue(ArrayList<String> arrKey){
		boolean ischeck = true;
		if(arrKey != null){
			for(int i=0; i < arrKey.size(); i++){
				String skey = arrKey.get(i);
				if(!skey.equals("")){
					SPUtils.setApplicationBooleanValue(context, "after_bypass_receive_warning_message" + skey, ischeck);
				}
			}
		}else{
			return;
		}
	}
	/**
	 * Returns "unknown" for a null endpoint. Otherwise it calls a no-argument getName on the
	 * runtime class of the endpoint's devparam through reflection. If that fails (no such method,
	 * or a null devparam), it prints the stack trace and returns "".
	 */
	public String getName(EndPointData ep) {
		String s = "";
		if (ep == null)
			s = "unknown";
		else {
			if (ep != null) {
				AbstractModel devparam = ep.getDevparam();
				try {
					Method me = devparam.getClass().getMethod("getName", null);
					s = (String) me.invoke(devparam.getClass().cast(devparam),
							null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return s;
	}
}
