/*
 * Builds a sectioned list of device endpoints grouped by room: each room has one pinned header
 * row, followed by a row for each of its endpoints. The constructor takes the endpoints either
 * from the caller or from Application.AllEPTable. It orders them with setHomeFirstOtherTail and
 * swaps in display copies for the coordinator (network address "0000") and for ZA10 pump
 * endpoints. It then builds the rows with initData. Endpoints are also indexed by "ieee_ep" in
 * dataCache, so attribute changes from MessageReceiver reach the matching object; destory must be
 * called to unregister. Tapping a row opens a detail screen picked by device type and model; a
 * long press offers node deletion.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hb.views.PinnedSectionListView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IASCIE;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.func.model.OnOffOutput;
import com.calvato.zigbulter.common.func.model.Pump;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05ATabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07TabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASZoneTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.ThermostatTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.ThermostatTabActivity2;
import com.calvato.zigbulter.mobile.component.IgnoreSaveCheckBox;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.model.DeviceItemModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class DeviceListAdapter extends BaseAdapter implements OnZBAttributeChangeListener, PinnedSectionListView.PinnedSectionListAdapter{
	private Context context;
	CommonTwoBtnMsgDialog dialog;
	/**
	 * Flat row list read by getCount, getItem and getView; type 0 entries are room headers and
	 * type 1 entries are device rows.
	 */
	private ArrayList<DeviceItemModel> datas = null;
	/**
	 * Maps "ieee_ep" keys to endpoint objects so onChange can find the endpoint an incoming
	 * attribute belongs to.
	 */
	private HashMap<String, EndPointData> dataCache = null;
	/**
	 * Endpoint set through setIeeeAndEp; message 1 on msgHandler marks it as new.
	 */
	private IeeeAndEp iep;
	/**
	 * Endpoints handed out by getDatas and indexed into dataCache; stays empty if loading fails
	 * before anything is added.
	 */
	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	 /**
	  * View type of room header rows; the same value is treated as pinned by isItemViewTypePinned.
	  */
	 final int TYPE_1 = 0;
	 final int TYPE_2 = 1;
	
	/**
	 * With a non-null list, rows come from that list; with null, they come from
	 * Application.AllEPTable, and nothing is shown if that table is null.
	 */
	public DeviceListAdapter(Context context,final ArrayList<EndPointData> edss){
		this.context=context;
		wd=new WaitingDialog(context);
		datas=new ArrayList<DeviceItemModel>();
		try {
			if (edss!=null) {
				//先用保存的，再加载全部设备
				endPoints=edss;
				ArrayList<DeviceItemModel> datas_cpy=new ArrayList<DeviceItemModel>();
				// setHomeFirstOtherTail may rewrite the rid of endpoints in unknown rooms to -200
				// on the caller's objects before they are grouped.
				for(EndPointData ed : setHomeFirstOtherTail(edss)){
					if(Utils.getNwkAddress(ed).equals("0000")){			//只拿出协调器添加到datas中
						EndPointData ed_cpy=new EndPointData();
						ed_cpy.setCurpowersource(ed.getCurpowersource());
						ed_cpy.setCurpowersourcelevel(ed.getCurpowersourcelevel());
						ed_cpy.setPicname(ed.getPicname());
						ed_cpy.setProfileid(ed.getProfileid());
						ed_cpy.setPowersource(ed.getPowersource());
						ed_cpy.setRid(ed.getRid());
						ed_cpy.setNewDevice(ed.isNewDevice());
						
						// The copy gets a fresh IASCIE parameter built from the node, endpoint,
						// name and arm status, so the source endpoint is left unchanged.
						IASCIE iascie=new IASCIE(Utils.getZBNode(ed), Utils.getEP(ed), Utils.getName(ed), 0);
						iascie.setArmStatus(Utils.getArmStatus(ed));
						ed_cpy.setDevparam(iascie);
					
						//添加datas和区域进行区分
						initData(datas_cpy, ed_cpy);
					}else if((ed.getDeviceID()==2)&& 		
							(Utils.getZBNode(ed).getModelID().startsWith("ZA10"))){
						// ZA10 endpoints with device ID 2 are shown as a copy whose device ID is
						// OnOffOutput and whose parameter is a Pump carrying the on/off status.
						EndPointData ed_cpy=new EndPointData();
						ed_cpy.setDevice_id(DeviceType.OnOffOutput.getValue());
						ed_cpy.setCurpowersource(ed.getCurpowersource());
						ed_cpy.setCurpowersourcelevel(ed.getCurpowersourcelevel());
						ed_cpy.setPicname(ed.getPicname());
						ed_cpy.setProfileid(ed.getProfileid());
						ed_cpy.setPowersource(ed.getPowersource());
						ed_cpy.setRid(ed.getRid());
						ed_cpy.setNewDevice(ed.isNewDevice());
						
						Pump pump=new Pump(Utils.getZBNode(ed), Utils.getEP(ed), Utils.getName(ed), 0);
						pump.setEp_model_id(Utils.getInterModelId(ed));
						// Assumes the source parameter is an OnOffOutput; a ClassCastException
						// here, or a null node above, ends in the catch block and leaves the list
						// empty.
						pump.setM_pumpstatus(((OnOffOutput)ed.getDevparam()).getM_status());
					
						ed_cpy.setDevparam(pump);
						 
						//添加datas和区域进行区分
						initData(datas_cpy, ed_cpy);
					}else{
						// Endpoints with device ID 65536 get no row; in this branch they still
						// stay in endPoints.
						if(ed.getDeviceID()!=65536){
							initData(datas_cpy, ed);
						}
					}
				}
				// Rows are built in a local list and assigned only once the loop has finished.
				datas=datas_cpy;
			} else {
				//如果没有保存的，则加载全部设备
				if(Application.AllEPTable!=null){
					ArrayList<DeviceItemModel> datas_cpy=new ArrayList<DeviceItemModel>();
					// The table's values are read after doLoadAllEp(true), then copied into an
					// ArrayList because setHomeFirstOtherTail takes one.
					Application.doLoadAllEp(true);
					Collection<EndPointData> eds = Application.AllEPTable.values();
					ArrayList<EndPointData> endpointList = new ArrayList<EndPointData>();
					endpointList.addAll(eds);
					for(EndPointData ed : setHomeFirstOtherTail(endpointList)){
						if(Utils.getNwkAddress(ed).equals("0000")){			//只拿出协调器添加到datas中
							EndPointData ed_cpy=new EndPointData();
							ed_cpy.setCurpowersource(ed.getCurpowersource());
							ed_cpy.setCurpowersourcelevel(ed.getCurpowersourcelevel());
							ed_cpy.setPicname(ed.getPicname());
							ed_cpy.setProfileid(ed.getProfileid());
							ed_cpy.setPowersource(ed.getPowersource());
							ed_cpy.setRid(ed.getRid());
							ed_cpy.setNewDevice(ed.isNewDevice());
							
							IASCIE iascie=new IASCIE(Utils.getZBNode(ed), Utils.getEP(ed), Utils.getName(ed), 0);
							iascie.setArmStatus(Utils.getArmStatus(ed));
							ed_cpy.setDevparam(iascie);
						
							// Here endPoints receives the displayed copy, so dataCache points at
							// the same object the row shows.
							endPoints.add(ed_cpy);
							//添加datas和区域进行区分
							initData(datas_cpy, ed_cpy);
						}else if((ed.getDeviceID()==2)&& 		
								(Utils.getZBNode(ed).getModelID().startsWith("ZA10"))){
							EndPointData ed_cpy=new EndPointData();
							ed_cpy.setDevice_id(DeviceType.OnOffOutput.getValue());
							ed_cpy.setCurpowersource(ed.getCurpowersource());
							ed_cpy.setCurpowersourcelevel(ed.getCurpowersourcelevel());
							ed_cpy.setPicname(ed.getPicname());
							ed_cpy.setProfileid(ed.getProfileid());
							ed_cpy.setPowersource(ed.getPowersource());
							ed_cpy.setRid(ed.getRid());
							ed_cpy.setNewDevice(ed.isNewDevice());
							
							Pump pump=new Pump(Utils.getZBNode(ed), Utils.getEP(ed), Utils.getName(ed), 0);
							pump.setEp_model_id(Utils.getInterModelId(ed));
							pump.setM_pumpstatus(((OnOffOutput)ed.getDevparam()).getM_status());
							ed_cpy.setDevparam(pump);
							 
							endPoints.add(ed_cpy);
							//添加datas和区域进行区分
							initData(datas_cpy, ed_cpy);
						}else{
							if(ed.getDeviceID()!=65536){
								endPoints.add(ed);
								initData(datas_cpy, ed);
							}
						}
					}
					datas=datas_cpy;
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
			datas=new ArrayList<DeviceItemModel>();		//清空数据，防止重复累加
		}
		// The index is built even after a failure, from whatever endPoints holds at that point.
		dataCache=new HashMap<String, EndPointData>();
		for (int i = 0; i < endPoints.size(); i++) {
			EndPointData edp=endPoints.get(i);
			dataCache.put(Utils.getIEEE(edp)+"_"+Utils.getEP(edp), edp);			 
		}
		// Registers for attribute callbacks; the registration lasts until destory is called.
		MessageReceiver.addAttributeChangeListeners(this);
	}
	
	/**
	 * Adds one device row for ed, plus a header row when its room has none yet. Rows of one room
	 * stay next to each other whatever order the endpoints arrive in.
	 */
	private void initData(ArrayList<DeviceItemModel> datas_cpy , EndPointData ed){
		boolean flag=false;
		int z = 0;
		// Finds the first row with the same room id; because a header is always added before the
		// first device row of its room, that row is the header.
		for(z=0;z<datas_cpy.size();z++){
			DeviceItemModel dim = datas_cpy.get(z);
			if(dim.roomid==ed.getRid()){
				flag=true;
				break;
			}
		}
		if(flag){
			DeviceItemModel m=new DeviceItemModel();
			m.roomid=ed.getRid();
			m.type=1;
			m.ed=ed;
			// The new row goes right after the header, so later endpoints appear above earlier
			// ones. Example: rows [H5, A] plus B in room 5 finds H5 at index 0 and gives [H5, B,
			// A].
			datas_cpy.add(z+1, m);
		}else{
			// New room: a header holding the room name, then the device row, both appended at the
			// end.
			DeviceItemModel	 m=new DeviceItemModel();
			m.roomid=ed.getRid();
			m.type=0;
			m.ed=ed;
			m.areaName=Utils.getRoomNameByRoomId(ed.getRid());
			datas_cpy.add(m);
			
			m=new DeviceItemModel();
			m.roomid=ed.getRid();
			m.type=1;
			m.ed=ed;
			datas_cpy.add(m);
		}		
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Any type other than 0 is drawn as a device row.
		int p=datas.get(position).type;
		if(p==0){
			return 0;
		}
		return 1;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types let ListView recycle header and device views apart, so a convertView's
		// tag always matches the holder type.
		return 2;
	}
	
/**
 * Waiting dialog created in the constructor and shown or hidden by msgHandler.
 */
WaitingDialog wd =null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder1=null;
		ViewHolder2 holder2=null;
		int type=getItemViewType(position);
		// Views are inflated only when none can be recycled; otherwise the holder is taken from
		// the tag.
		if (convertView==null) {
			switch (type) {
			case TYPE_1:
				convertView=LayoutInflater.from(context).inflate(R.layout.zone_net_area_item, null);
				holder1=new ViewHolder1();
				holder1.tv1=(TextView)convertView.findViewById(R.id.tvName);
				holder1.tv1.setHeight(Utils.dip2px(context, 30));
				convertView.setTag(holder1);	
				break;
			case TYPE_2:
				convertView=LayoutInflater.from(context).inflate(R.layout.device_list_item, null);
				holder2=new ViewHolder2();
				holder2.ivStatus=(ImageView)convertView.findViewById(R.id.ivStatus);
				holder2.lLayoutEp=(LinearLayout)convertView.findViewById(R.id.lLayoutEp);
				holder2.tvName=(TextView)convertView.findViewById(R.id.tvName);
				holder2.tvIEEE=(TextView)convertView.findViewById(R.id.tvIEEE);
				holder2.tvNewFlag=(TextView)convertView.findViewById(R.id.tvNewDevice);
				holder2.tvRegister=(TextView)convertView.findViewById(R.id.tvRegister);
				convertView.setTag(holder2);	
				break;
			default:
				break;
			}
		}else{
			switch (type) {
			case TYPE_1:
				holder1=(ViewHolder1)convertView.getTag();
				break;
			case TYPE_2:
				holder2=(ViewHolder2)convertView.getTag();
				break;
			default:
				break;
			}
		}
		switch (type) {
		case TYPE_1:
			String roomName=Utils.getRoomNameByRoomId(((DeviceItemModel)getItem(position)).roomid);
			// A room name of "unknow" is shown as the generic other-room label.
			if(roomName.equals("unknow")){
				holder1.tv1.setText(R.string.dev_mng_other_room);
			}else{
				holder1.tv1.setText(roomName);
			}
			break;
		case TYPE_2:
			final EndPointData ed=((DeviceItemModel)getItem(position)).ed;
			final String ieee=Utils.getIEEE(ed);
			final String ep=Utils.getEP(ed);
			CustomIcon iv = DeviceUtils.getDeviceIcon(context, ed);
			// The icon container is cleared first because a recycled view still holds the previous
			// row's icon.
			holder2.lLayoutEp.removeAllViews();
			holder2.lLayoutEp.addView(iv);
			holder2.tvIEEE.setText(ieee+"-"+ep);
			holder2.tvName.setText(Utils.getName(ed));
			holder2.ed=ed;
			
			// The registration label is shown only for endpoints DeviceUtils reports as
			// registrable. If AllZoneTable is null, the label keeps whatever text the recycled
			// view had.
			if(DeviceUtils.hasRegister(holder2.ed)){
				holder2.tvRegister.setVisibility(View.VISIBLE);
				if(Application.AllZoneTable!=null){
					ZoneRecArrayItem item=Application.AllZoneTable.get(ieee+"_"+ep);
					if(item!=null){
						holder2.tvRegister.setText(R.string.devicemng_iaszoneset_regist);
					}else{
						holder2.tvRegister.setText(R.string.ias_cie_setting_not_register);
					}
				}
			}else{
				holder2.tvRegister.setVisibility(View.INVISIBLE);
			}
			
			//设置节点的在线与否
			ZBNode node=Utils.getZBNode(ed);
			// Node status 1 shows the lost icon; any other status, or no node, shows the not-lost
			// icon.
			if(node!=null){
				if (node.getStatus()==1) {
					holder2.ivStatus.setImageResource(R.drawable.adv_zn_lost);
				} else {
					holder2.ivStatus.setImageResource(R.drawable.adv_zn_unlost);
				}
			}else{
				holder2.ivStatus.setImageResource(R.drawable.adv_zn_unlost);
			}
			
			//控制是否显示新设备标志
			if (ed.isNewDevice()) {
				holder2.tvNewFlag.setVisibility(View.VISIBLE);
			} else {
				holder2.tvNewFlag.setVisibility(View.GONE);
			}
			convertView.setBackgroundResource(R.drawable.mode_item_background01);
			
			// The coordinator cannot be deleted; for other nodes a confirm dialog is prepared, and
			// deletion runs on a background thread.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(Utils.getNwkAddress(ed).equals("0000")){
						Utils.toaster(context, R.string.cie_not_allow_delete);
					}else{
						dialog=new CommonTwoBtnMsgDialog(context);
						dialog.setTitle(R.string.delete);
						dialog.setMsg(R.string.delete_ask);
						dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
							public void sureClick() {
								// API.DeleteNode runs off the UI thread; on success the "ieee_ep"
								// key is marked through IgnoreSaveCheckBox, then message 3 carries
								// the IEEE back to msgHandler.
								new Thread(){
									public void run(){
										boolean res=API.DeleteNode(ieee);
										if (res) {
											ArrayList<String> strList = new ArrayList<String>();
											strList.add(ieee+"_"+ep);
											IgnoreSaveCheckBox iscb = new IgnoreSaveCheckBox(context, strList);
											iscb.setTrue();
											Message msg = msgHandler.obtainMessage(3);
											msg.obj = ieee;
											msg.sendToTarget();
										}
									}
								}.start();
							}
						});
						dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
							public void cancleClick() {
								dialog.dismiss();
							}
						});
					}
					// Returning true consumes the long press, so the click listener does not also
					// fire.
					return true;
				}
			});
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The endpoint is read from the holder attached to the clicked view.
					if (v.getTag() instanceof ViewHolder2) {
						ViewHolder2 hd = (ViewHolder2) v.getTag();
						final EndPointData ed = hd.ed;
						// The new flag is cleared and saved before navigation, and
						// notifyDataSetChanged hides the new marker at once.
						ed.setNewDevice(false);
						API.saveNewEndPoint(ed);
						notifyDataSetChanged();//刷新一下显示
						
						try {
			            	// The endpoint goes to the next screen as JSON in the "endpoint"
			            	// extra. The checks run in this order: coordinator, warning device,
			            	// door lock by model prefix, IAS zone or ACE, thermostat, then the
			            	// generic tab.
			            	Gson gson=new Gson();
			            	String endpointStr = gson.toJson(ed);
			            	if(Utils.getNwkAddress(ed).equals("0000")){
			    				Intent i = new Intent(context, IASCIETabActivity.class);
			    				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    				i.putExtra("endpoint", endpointStr);
			    				context.startActivity(i);
			    			}else if(ed.getDeviceID()==DeviceType.IASWarningDevice.getValue()){
			    				Intent i = new Intent(context, IASWarningDeviceTabActivity.class);
			    				i.putExtra("endpoint", endpointStr);
			    				i.putExtra("ieee", ieee);
			    				i.putExtra("ep", ep);
			    				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    				context.startActivity(i);
			    			}else if(ed.getDeviceID()==DeviceType.DoorLock.getValue()){
			    				// ZB05A locks and the generic lock screen also receive "ieee" and
			    				// "ep" extras; ZB07 and ZB08 locks receive only the JSON.
			    				if(Utils.getModelId(ed).startsWith("ZB05A")){
			    					Intent i = new Intent(context, DoorLockZB05ATabActivity.class);
			    					i.putExtra("endpoint", endpointStr);
			    					i.putExtra("ieee", ieee);
				    				i.putExtra("ep", ep);
			    					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    					context.startActivity(i);
			    				}else if(Utils.getModelId(ed).startsWith("ZB07")||Utils.getModelId(ed).startsWith("ZB08")){
			    					Intent i = new Intent(context, DoorLockZB07TabActivity.class);
			    					i.putExtra("endpoint", endpointStr);
			    					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    					context.startActivity(i);
			    				}else{
			    					Intent i = new Intent(context, DoorLockTabActivity.class);
			    					i.putExtra("endpoint", endpointStr);
			    					i.putExtra("ieee", ieee);
				    				i.putExtra("ep", ep);
			    					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    					context.startActivity(i);
			    				}
			    			}else if(ed.getDeviceID()==DeviceType.IASZone.getValue() 
			    					|| ed.getDeviceID()==DeviceType.IASACE.getValue()){	
			    				Intent i = new Intent(context, IASZoneTabActivity.class);
			    				i.putExtra("endpoint", endpointStr);
			    				i.putExtra("ieee", ieee);
			    				i.putExtra("ep", ep);
			    				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    				context.startActivity(i);
			    			}else if(ed.getDeviceID()==DeviceType.Thermostat.getValue()){
			    				String modelId = Utils.getSolidModelId(ed);
			    				Intent i ;
			    				// Only model Z869E3R, compared case-insensitively, uses the first
			    				// thermostat screen; all other thermostats use
			    				// ThermostatTabActivity2.
			    				if("Z869E3R".equalsIgnoreCase(modelId)){
			    					i = new Intent(context, ThermostatTabActivity.class);
				    				
			    				}else{
			    					i = new Intent(context, ThermostatTabActivity2.class);
			    				}
			    				i.putExtra("endpoint", endpointStr);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    				context.startActivity(i);
			    			}else{
			    				Intent i = new Intent(context, DeviceTabActivity.class);
			    				i.putExtra("endpoint", endpointStr);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    				context.startActivity(i);
			    			}
		            	}catch(Exception ex) {
		            		ex.printStackTrace();
		            	}
						
						
						// InitCheckDevice is called only when SHC_STEPUP lies between 2000 and
						// 3000 inclusive; for example 2500 triggers it and 3001 does not.
						if(HttpImpl.SHC_STEPUP>=2000&&HttpImpl.SHC_STEPUP<=3000){
						    API.InitCheckDevice(Utils.getIEEE(ed));
						}
					}
				}
			});
			break;
		default:
			break;
		}
		return convertView;
	}
	 
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the adapter, so
	 * background threads use it to get back to that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// What 0 shows the waiting dialog, 1 marks iep as new and refreshes, 2 only hides the
			// dialog, and 3 follows a successful delete.
			switch (msg.what) {
			case 0:	
				wd.show();
				break;
			case 1:	
				// iep is looked up in AllEPTable by "ieee_ep"; nothing is marked if iep was never
				// set or the key is absent.
				if(iep!=null){
					EndPointData updatedEp=Application.AllEPTable.get(iep.getIeee()+"_"+iep.getEp());
					if(updatedEp!=null){
						updatedEp.setNewDevice(true);
						API.saveNewEndPoint(updatedEp);
					}
				}
				notifyDataSetChanged();
				wd.hide();
				break;
			case 2:	
				wd.hide();
				break;
			// The host screen is refreshed before the IEEE is passed to Utils.deletePersonHomeEp.
			case 3:
				refreshEP(false);
				String ieee = (String) msg.obj;
    			Utils.deletePersonHomeEp(ieee);
				break;
			default:
				break;
			}			
		}
	};
	
	/**
	 * The context must be a DeviceMngActivity, or the cast throws ClassCastException; the argument
	 * is not read.
	 */
	public void refreshEP(boolean res){
		((DeviceMngActivity)context).showWaitingDialog();
        ((DeviceMngActivity)context).onRefresh();
	}
	
	/**
	 * Returns the list object itself, not a copy.
	 */
	public ArrayList<EndPointData> getDatas(){
		return endPoints;
	}
	
	/**
	 * Holds the header row's room name text view.
	 */
	class ViewHolder1{
		public TextView tv1;
	}
	
	/**
	 * Holds the device row's views and the endpoint it shows, which the click listener reads back.
	 */
	public class ViewHolder2{
		public ImageView ivStatus;
		public LinearLayout lLayoutEp;
		public TextView tvName;
		public TextView tvIEEE;
		public EndPointData ed;
		public TextView tvNewFlag;
		public TextView tvRegister;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// ed is null when the attribute belongs to an endpoint not indexed here;
		// Utils.changeEndpointAttributeValue receives it as is.
		EndPointData ed = dataCache.get(attribute.getDeviceIeee() + "_" + attribute.getDeviceEp());
		Utils.changeEndpointAttributeValue(context, attribute, ed);
	}
	
	/**
	 * Must be called when the adapter is discarded, or MessageReceiver keeps a reference to it and
	 * goes on calling onChange.
	 */
	public void destory(){
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
	/**
	 * Only header rows stay pinned at the top while scrolling.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		if (viewType == 0) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Stable three-way split: rid -1 first, rooms with a known name next, then rooms whose name
	 * lookup gives "unknow". A null list gives an empty result.
	 */
	public ArrayList<EndPointData> setHomeFirstOtherTail(ArrayList<EndPointData> eds) {
		ArrayList<EndPointData> homeList = new ArrayList<EndPointData>();
		ArrayList<EndPointData> midList = new ArrayList<EndPointData>();
		ArrayList<EndPointData> otherList = new ArrayList<EndPointData>();
		if (eds != null) {
			for (EndPointData endpoint : eds) {
				
				if (endpoint.getRid() == -1) {
					homeList.add(endpoint);
				} else {
					
					if (Utils.getRoomNameByRoomId(endpoint.getRid()).equals("unknow")) {
						// Unknown rooms are rewritten to rid -200 on the endpoint itself, so all
						// of them later share a single header row in initData.
						endpoint.setRid(-200);
						otherList.add(endpoint);
					} else {
						midList.add(endpoint);
					}
				}
			
			}
		}
		// Example: rids [3, -1, 7 unknown] come out as [-1, 3, -200], keeping the input order
		// inside each group.
		homeList.addAll(midList);
		homeList.addAll(otherList);
		return homeList;
	}
	
	public void setIeeeAndEp(IeeeAndEp iep){
		this.iep=iep;
	}

}
