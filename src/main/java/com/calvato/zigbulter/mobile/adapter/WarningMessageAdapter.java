/*
 * Shows alarm and warning records in a list with a pinned date header above each group, and sends
 * taps to device, zone, camera and visitor screens. The constructor groups the warnings into
 * header and value rows, decides per row whether a camera icon may show, then starts a thread that
 * reloads zone bypass states and asks the view to refresh. getView binds a recycled Holder per
 * row, and click listeners read the row's model back from that Holder when tapped. A shared
 * cameralBtnEnable flag, cleared by a camera tap and restored by delayHandler after two seconds,
 * blocks camera and arrow taps in between.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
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
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.VisitorManageActivity;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoBrowseActivity;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WarnMessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class WarningMessageAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	IpCameralInfo info;
	public static final int TITLE = 0;
	public static final int VALUE = 1;
	private View.OnLongClickListener longClickListener;
	/**
	 * Read flag of the row last long-pressed; getPositon returns it, so the external long-click
	 * listener can tell whether that row was already read.
	 */
	boolean currentPosition;
	/**
	 * In-memory value returned by isClickItme; it is separate from the shared preference with the
	 * same key that the arrow click writes.
	 */
	private boolean isNotificationClickItme = false;
	
	/**
	 * One list row: a TITLE row carries the group date, and a VALUE row carries its warning. A
	 * TITLE row also holds the first warning of its group as its model.
	 */
	public class SortTimeModel {

		WarningMessageModel model;
		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		String date;
		int type;
		public WarningMessageModel getModel() {
			return model;
		}

		public void setModel(WarningMessageModel model) {
			this.model = model;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

	}

	/**
	 * Flattened rows behind getCount, getItem and getView, built by sortWithTimeTitle; positions
	 * here are list positions.
	 */
	public ArrayList<SortTimeModel> stModelList = new ArrayList<SortTimeModel>();

	
	public ArrayList<SortTimeModel> getStModelList() {
		return stModelList;
	}
	
	/**
	 * Only its size is read, by the arrow click, to choose the preference value stored there.
	 */
	ArrayList<WarningMessageModel> warningMessageModelList;

	private ArrayList<WarningMessageModel> warningList = null;
	/**
	 * Bypass state per zone endpoint, keyed "IEEE_EP". It is filled from a background thread, and
	 * Hashtable's synchronized methods cover that access.
	 */
	private Hashtable<String, Boolean> bypassTable = new Hashtable<String, Boolean>();
	private Context ctx = null;

	/** 是否显示摄像头图标 */
	ArrayList<Boolean> isCameralViewVisible = new ArrayList<Boolean>();
	
	/**
	 * Room ids that have an online camera; a row's camera icon and the mode -1 video jump both
	 * depend on membership here.
	 */
	private ArrayList<Integer> roomCameralOnlineList = new ArrayList<Integer>();
	/**
	 * Cameras per room id, passed as the "camerals" extra to the video and visitor screens.
	 */
	private HashMap<Integer, ArrayList<IpCameralInfo>> cameralMap = new HashMap<Integer, ArrayList<IpCameralInfo>>();
	public String[] WARNING_TYPE;
	/**
	 * Shared tap gate: the camera click clears it, delayHandler sets it back after 2000 ms, and
	 * the arrow click does nothing while it is false.
	 */
	private boolean cameralBtnEnable = true; 
	
	/**
	 * Handler created on the constructing thread, so what 1 from the bypass thread runs
	 * notifyDataSetChanged on that thread rather than the worker.
	 */
	private Handler msgHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				notifyDataSetChanged();
			}
		}
		
	};
	
	/**
	 * Order matters: rows must be built by sortWithTimeTitle before the loop below, because that
	 * loop walks stModelList to fill isCameralViewVisible.
	 */
	public WarningMessageAdapter(Context context, ArrayList<WarningMessageModel> m, ArrayList<Integer> roomCameralOnlineList
			, HashMap<Integer, ArrayList<IpCameralInfo>> cameralMap, ArrayList<WarningMessageModel> warningMessageModelList) {
		this.warningMessageModelList = warningMessageModelList;
		this.ctx = context;
		WARNING_TYPE = ctx.getResources().getStringArray(R.array.warning_type);
		this.roomCameralOnlineList = roomCameralOnlineList;
		this.isCameralViewVisible.clear();
		this.cameralMap = cameralMap;
		this.warningList = m;
		warnMessageUtil = WarnMessageUtil.getInstance(ctx);
		warnMessageUtil.changeLanguage(ctx);
		sortWithTimeTitle();
		// Runs over header rows too, so isCameralViewVisible gets exactly one entry per list
		// position and getView can index it by position.
		for (int i = 0; i < stModelList.size(); i++) {
			WarningMessageModel smwarn = stModelList.get(i).getModel();
			String strRoomid = smwarn.getRoom_id();
			if (strRoomid == null || strRoomid.equals("")) {
				WarningMessageModel wd = smwarn;
				// For modes -1, 13 and 3 with no room id, the room comes from the endpoint table
				// and is written back into the model, so later parses in getView and the click
				// handlers see it.
				if ((wd.getW_mode().equals("-1") || wd.getW_mode().equals("13") || wd.getW_mode().equals("3")) && Application.AllEPTable != null) {
					EndPointData enp = Application.AllEPTable.get(wd.getZone_ieee() + "_" + wd.getZone_ep());
					if (enp != null) {
						strRoomid = enp.getRid() + "";
						wd.setRoom_id(strRoomid);
					}
				}
			}
			// A blank or non-numeric room id leaves -100, and the row gets no camera icon unless
			// -100 is in the online list.
			int roomId = -100;
			try {
				roomId = Integer.parseInt(strRoomid);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (roomCameralOnlineList != null && roomCameralOnlineList.contains(roomId)) {//对比当前房间是否有在线摄像头
				isCameralViewVisible.add(true);
			} else {
				isCameralViewVisible.add(false);
			}
		}
		
		// Loading zones runs off the calling thread; the list is refreshed through msgHandler once
		// the table is filled.
		new Thread() {
			
			public void run() {
				refreshBypassTable();
				msgHandler.sendEmptyMessage(1);
			};
			
		}.start();
		
	}
	
	public boolean isCameralBtnEnable() {
		return cameralBtnEnable;
	}

	public void setCameralBtnEnable(boolean cameralBtnEnable) {
		this.cameralBtnEnable = cameralBtnEnable;
	}

	/**
	 * 更新bypass列表
	 */
	public void refreshBypassTable() {
		// Loads the zone list and records each zone's CIE bypass flag under "IEEE_EP". Entries are
		// overwritten, never removed, so zones missing from a later load keep their old value.
		ZoneRecArray za = Application.doLoadZoneList(true);

		if (za != null && za.getZonerecList() != null) {
			ArrayList<ZoneRecArrayItem> zl = za.getZonerecList();
			for (int i = 0; i < zl.size(); i++) {
				ZoneRecArrayItem zr = zl.get(i);
				
				String key = zr.getCie().getIEEE() + "_" + zr.getCie().getEP();
				boolean isBypass = zr.getCie().getElseRec().isbBypass();
				bypassTable.put(key, isBypass);
			}
		}else {
			// A failed or empty load leaves the table as it was.
			return;
		}
	}

	/**
	 * 22 icons, indices 0 to 21, in getModeIndex order: modes 0 to 13 map straight to 0 to 13 and
	 * modes -1 to -7 to 15 to 21.
	 */
	private int[] WarningImage_white = { 
			 R.drawable.other_warning_white, 					//for Other      warnning   
			 R.drawable.burgular_white, 						//for Burgular   warnning
			 R.drawable.warn_fire_white, 						//for Fire       warnning
			 R.drawable.sos_white, 								//for SOS        warnning
			 R.drawable.mute_warning_white, 					//for Tamper     warnning   
			 R.drawable.trouble_warning_white, 					//for Fault      warnning  
			 R.drawable.vistor_white, 							//for visitor    warnning
			 R.drawable.arrived_warning_white, 					//for arrived    warnning
			 R.drawable.late_warning_white,  					//for late       warnning01
			 R.drawable.late_warning_white,  					//for late       warnning02
			 R.drawable.late_warning_white,  					//for late       warnning03
			 R.drawable.late_warning_white,  					//for late       warnning04
			 R.drawable.late_warning_white,  					//for late       warnning05
			 R.drawable.lowbattery_white, 						//for low battery 
			 R.drawable.adv_alarm_doorlock_alarm_white, 		//for doorlock   
			 R.drawable.other_warning_white,                    //for unowned 
			 R.drawable.room_temperature_alarm_white,			//for temperature                 
			 R.drawable.device_still_using_alarm_white,
			 R.drawable.cie_not_arm_alarm_white,
			 R.drawable.other_warning_white,					//for dev swip
			 R.drawable.other_warning_white,					//for dev on master pannel
			 R.drawable.other_warning_white					//for Normal
	 };
	
	 private int[] WarningImage_gray = {	 
			 R.drawable.other_warning_gray,						//for Other      warnning
			 R.drawable.burgular_gray,  						//for Burgular   warnning
			 R.drawable.fire_gray,  							//for Fire       warnning
			 R.drawable.sos_gray, 								//for SOS        warnning
			 R.drawable.mute_warning_gray,  					//for Tamper     warnning
			 R.drawable.trouble_warning_gray, 					//for Fault      warnning
			 R.drawable.vistor_gray,  							//for visitor    warnning
			 R.drawable.arrived_warning_gray, 					//for arrived    warnning
			 R.drawable.late_warning_gray,  					//for late       warnning01
			 R.drawable.late_warning_gray,  					//for late       warnning02
			 R.drawable.late_warning_gray,  					//for late       warnning03
			 R.drawable.late_warning_gray,  					//for late       warnning04
			 R.drawable.late_warning_gray,  					//for late       warnning05
			 R.drawable.lowbattery_gray,   						//for low battery 
			 R.drawable.adv_alarm_doorlock_alarm_gray,  		//for doorlock   
			 R.drawable.other_warning_gray,    					//for unowned 
			 R.drawable.room_temperature_alarm_gray,			//for temperature            
			 R.drawable.device_still_using_alarm_gray,
			 R.drawable.cie_not_arm_alarm_gray,
			 R.drawable.other_warning_gray,						//for dev swip
			 R.drawable.other_warning_gray,						//for dev on master panner 
			 R.drawable.other_warning_gray						//for Normal
    };
	
	 
	 /**
	 * 根据mode拿到对应的下标
	 */
	public int getModeIndex(String mode) {
		// Non-negative modes map to themselves, negatives to |mode| + 14. For example "-1" gives
		// 15, "-4" gives 18, "-10" gives 24. A null or non-numeric mode throws
		// NumberFormatException.
		int a = Integer.parseInt(mode);
		if (a < 0) {
			a = Math.abs(a) + 14;

		}
		return a;
	}
	 

	@Override
	public int getCount() {

		return stModelList.size();
	}

	@Override
	public Object getItem(int position) {

		return stModelList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	final class Holder {

		public TextView tvMode;
		public TextView tvZone;
		public TextView tvZone1;
		public TextView tvTime;
		public TextView tvIsByPass;
		public TextView tvBottom;
		public ImageView ivAlarm;
		public ImageView ivCameralIcon;
		public ImageView arrow;
		public LinearLayout lLarrow;
		public LinearLayout llContent;

		WarningMessageModel model;

	}

	class ViewHolder1 {
		public TextView tv1;
	}
	
	private WarnMessageUtil warnMessageUtil = null;
	
	/**
	 * The value must be TITLE or VALUE, because getViewTypeCount declares two types and the
	 * recycled view passed in must match its type.
	 */
	@Override
	public int getItemViewType(int position) {
		SortTimeModel stModel = (SortTimeModel) getItem(position);
		return stModel.getType();
		
	}

	@Override
	public int getViewTypeCount() {
		
		return 2;
	}

	/**
	 * Builds or reuses the view for a header or warning row, then binds text, colours and icons
	 * and installs the click listeners. The listeners read the row's model from the Holder tag at
	 * tap time, not from this call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder1 hodler1 = null;
		Holder holder = null;
		SortTimeModel stModel = (SortTimeModel) getItem(position);
		int type = getItemViewType(position);
		// A missing view is inflated for its type. The recycled branch below relies on ListView
		// handing back a view of the same type, so the tag cast matches.
		if (convertView == null) {
			
			switch (type) {
			case TITLE:
				hodler1 = new ViewHolder1();
				convertView = LayoutInflater.from(ctx).inflate(R.layout.zone_net_area_item, null);
				hodler1.tv1 = (TextView)convertView.findViewById(R.id.tvName);
				// Fixes header rows at 30 dp whatever the layout says.
				hodler1.tv1.setHeight(Utils.dip2px(ctx, 30));
				convertView.setTag(hodler1);
				break;
			case VALUE:
				convertView = LayoutInflater.from(ctx).inflate(R.layout.adv_warning_item, null);
				holder = new Holder();
				holder.model = stModel.getModel();
				holder.tvMode = (TextView) convertView.findViewById(R.id.tvModeName);
				holder.tvZone = (TextView) convertView.findViewById(R.id.tvZone);
				holder.tvZone1 = (TextView) convertView.findViewById(R.id.tvZone1);
				holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
				holder.ivAlarm = (ImageView) convertView.findViewById(R.id.imgAlarm);
				holder.tvIsByPass = (TextView) convertView.findViewById(R.id.tvIsByPass);
				holder.ivCameralIcon = (ImageView) convertView.findViewById(R.id.ivCameralIcon);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);// 右边箭头
				holder.lLarrow = (LinearLayout) convertView.findViewById(R.id.lLarrow);// 右边箭头
				holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);

				holder.tvBottom = (TextView) convertView
						.findViewById(R.id.bottom_line);
				// The Holder is tagged on the row, the arrow area and the content area, so each
				// listener can fetch it with v.getTag().
				convertView.setTag(holder);
				holder.lLarrow.setTag(holder);
				holder.llContent.setTag(holder);

				break;
			default:
				break;
			}
			
		}else {
			switch (type) {
			case TITLE:
				hodler1 = (ViewHolder1) convertView.getTag();
				hodler1.tv1 = (TextView)convertView.findViewById(R.id.tvName);
				break;

			case VALUE:
				
				holder = (Holder) convertView.getTag();
				
				// A recycled view's Holder still points at the previous row's model; replacing it
				// here is what makes taps act on the row now shown.
				holder.model = stModel.getModel();
				holder.tvMode = (TextView) convertView.findViewById(R.id.tvModeName);
				holder.tvZone = (TextView) convertView.findViewById(R.id.tvZone);
				holder.tvZone1 = (TextView) convertView.findViewById(R.id.tvZone1);
				holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
				holder.ivAlarm = (ImageView) convertView.findViewById(R.id.imgAlarm);
				holder.tvIsByPass = (TextView) convertView.findViewById(R.id.tvIsByPass);
				holder.ivCameralIcon = (ImageView) convertView.findViewById(R.id.ivCameralIcon);
				holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);// 右边箭头
				holder.lLarrow = (LinearLayout) convertView.findViewById(R.id.lLarrow);// 右边箭头
				holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);

				holder.tvBottom = (TextView) convertView.findViewById(R.id.bottom_line);
				break;
			default:
				break;
			}

		}
		// Switches on the row's stored type, which equals type above.
		switch (stModel.type) {
		case TITLE:
			hodler1.tv1.setText(stModel.getDate());
			break;

		case VALUE:
			final WarningMessageModel warningMessageModel = stModel.getModel();
			
			final String itemKey = holder.model.getZone_ieee() + "_" + holder.model.getZone_ep();
			
			// Endpoint for this warning's zone, keyed "zoneIEEE_zoneEP"; null when the global
			// table is missing or has no such key.
			final EndPointData ed = Application.AllEPTable != null ? Application.AllEPTable.get(itemKey) : null;
			Utils.getModelId(ed);
			Utils.getEP(ed);
			
			// Falls back to 0 on a missing or bad room id; froomId keeps the result for the arrow
			// listener.
			int roomId = 0;
			try {
				roomId = Integer.parseInt(warningMessageModel.getRoom_id());
			} catch (Exception e) {
			}
			final int froomId = roomId;
			//对比通知过来的摄像头能不能在显示视频，如果不行则设置为不可见
			if (isCameralViewVisible.get(position) 
					&& Utils.isShowCamera(warningMessageModel.getW_description(), warningMessageModel.getW_mode(), ed)) {
				// The icon shows only when the constructor found an online camera in the room and
				// Utils.isShowCamera accepts this warning's description, mode and endpoint.
				holder.ivCameralIcon.setVisibility(View.VISIBLE);
			}else {
				holder.ivCameralIcon.setVisibility(View.GONE);
			}
			
			
			// getModeIndex("-10") is 24, the index used for an unknown mode.
			int unknowIndex = getModeIndex("-10");

			int warnIndex = getModeIndex("-10");
			try {
				// Mode 70 gets the custom label written into the model as its zone name; the index
				// that follows ends as 24, so the zone text shows that name.
				if(holder.model.getW_mode().equals("70")){//自定义模式对应端点名称
					holder.model.setZone_name(ctx.getString(R.string.adv_ir_custom).toString());					
				}
				warnIndex = getModeIndex(holder.model.getW_mode());
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}
			// Caps the index at 24, so, for example, mode "70" (70) or "-20" (34) become 24.
			if (warnIndex > unknowIndex) {
				warnIndex = unknowIndex;
			}

			// 设置报警的图标
			holder.ivAlarm.setImageResource(warnMessageUtil.getAlarmIcon(holder.model));
			holder.tvMode.setText(warnMessageUtil.getAlarmWarnMessage(ctx, holder.model, true));				

			final String mode = holder.model.getW_mode();

			Resources res = ctx.getResources();
			
			holder.ivCameralIcon.setTag(holder);
			// Opens the room's cameras and starts the two-second lock, which also blocks arrow
			// taps on every row.
			holder.ivCameralIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(cameralBtnEnable){
						// Cleared before the work below, so even an early return keeps the lock
						// until delayHandler sets the flag back.
						cameralBtnEnable = false;
						Holder holder = (Holder) v.getTag();
						Message msg = delayHandler.obtainMessage();
						delayHandler.sendMessageDelayed(msg, 2000);//2秒后恢复点击摄像头事件
						final WarningMessageModel warningMessageModel = holder.model;
						// The parse is unguarded; the icon is only visible after the constructor
						// found this room id in the online list.
						final int roomId = Integer.parseInt(warningMessageModel.getRoom_id());
						final ArrayList<IpCameralInfo> cam = cameralMap.get(roomId);
						// Mode 6 goes to the visitor screen for non-IASZone devices and to video
						// browsing for IASZone; both branches of the lookup use the same itemKey.
						if(mode.equals("6")){
							if(Application.AllEPTable == null){
								// With no endpoint table nothing opens, and taps stay locked until
								// the delay ends.
								return;			
							}else {
								EndPointData epData = null;
								if(!StringUtil.isStringEmpty(warningMessageModel.getZone_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}else if(!StringUtil.isStringEmpty(warningMessageModel.getCie_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}

								if(epData!=null){
									if(epData.getDevice_id() != DeviceType.IASZone.getValue()){
										
										Intent intent = new Intent(ctx, VisitorManageActivity.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("camerals", cam);
										bundle.putInt("roomId", roomId);
										bundle.putSerializable("warningMessageModel", warningMessageModel);
										bundle.putString("flag", "click");
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										ctx.startActivity(intent);
										
									}else if(epData.getDevice_id() == DeviceType.IASZone.getValue()){
										
										Intent intent = new Intent(ctx, VideoBrowseActivity.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("camerals", cam);
										bundle.putInt("roomId", roomId);
										bundle.putSerializable("warningMessageModel", warningMessageModel);
										bundle.putString("flag", "click");
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										ctx.startActivity(intent);
										
									}
								}			
								
							}
							
						}else {
							
						// Every other mode opens video browsing for the room's cameras.
						Intent intent = new Intent(ctx, VideoBrowseActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("camerals", cam);
						bundle.putInt("roomId", roomId);
						bundle.putSerializable("warningMessageModel", warningMessageModel);
						bundle.putString("flag", "click");
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ctx.startActivity(intent);
						
					}				
				}
				}
			});
			
			/*右侧跳页面的箭头显示*/
			if (mode.equals("1") || mode.equals("2") || mode.equals("4")
					|| mode.equals("3") || mode.equals("5") || mode.equals("6")
					||mode.equals("-2")|| mode.equals("-1")||mode.equals("-5")||mode.equals("-4")) {
				
				// Of the listed modes, -1 never shows the arrow and the rest show it only when
				// DeviceUtils.isAceHasRegisterFun accepts the endpoint. INVISIBLE keeps the
				// arrow's space so rows stay aligned.
				if (mode.equals("-1")) {
					holder.lLarrow.setVisibility(View.INVISIBLE);
					
				}else {
					if(DeviceUtils.isAceHasRegisterFun(ed)){
					holder.lLarrow.setVisibility(View.VISIBLE);
					}else {
						holder.lLarrow.setVisibility(View.INVISIBLE);			
					}
					
				}
				
				
			}else {
				holder.lLarrow.setVisibility(View.INVISIBLE);
			}

			String name = Utils.getName(ed);
			if (name.equals("unknown"))
				name = DeviceUtils.getNameByIeee(holder.model.getZone_ieee());

			// The label follows the model's own isBypass flag.
			if (holder.model.isBypass()) {
				holder.tvIsByPass.setVisibility(View.VISIBLE);
			} else {
				holder.tvIsByPass.setVisibility(View.INVISIBLE);
			}
			
			

			if (warnIndex != warnMessageUtil.getModeIndex("-6")) {
				warnMessageUtil.getModeIndex("-7");
			}

			// A false flag means unread: dark background and white text; once read, the light
			// background and grey text are used.
			if (!holder.model.getFlag()) {
				convertView.setBackgroundResource(R.drawable.zone_alerm_notreaded_bg);
				holder.tvMode.setTextColor(Color.WHITE);

				holder.tvTime.setTextColor(res
						.getColor(R.color.notify_warn_text));
				holder.tvZone.setTextColor(res
						.getColor(R.color.notify_warn_text));
				holder.tvZone1.setTextColor(res
                        .getColor(R.color.notify_warn_text));
				holder.tvIsByPass.setTextColor(res
						.getColor(R.color.notify_bypass_unnormal));
				holder.arrow.setImageResource(R.drawable.arraw_white_right);
				holder.ivCameralIcon.setBackgroundResource(R.drawable.notify_camera_warn_bg);
				holder.tvBottom.setBackgroundColor(res
						.getColor(R.color.notify_divier));
			} else {
				convertView.setBackgroundResource(R.drawable.advance_list_bg1);
				holder.tvMode.setTextColor(Color
						.BLACK);

				holder.tvTime.setTextColor(res
						.getColor(R.color.sm_select_low_gray));
				holder.tvZone.setTextColor(res
						.getColor(R.color.sm_select_low_gray));
				holder.tvZone1.setTextColor(res
                        .getColor(R.color.sm_select_low_gray));
				holder.tvIsByPass.setTextColor(res
						.getColor(R.color.notify_bypass_normal));

				holder.arrow.setImageResource(R.drawable.triangle_icon);
				holder.ivCameralIcon.setBackgroundResource(R.drawable.notify_camera_bg);
				holder.tvBottom.setBackgroundColor(res
						.getColor(R.color.divide_line_color));
			}

			// Only the hour and minute part of the time is shown, since the date is already on the
			// header row.
			String houseminute = StringUtil.getHourMinuteString(holder.model
					.getTime());

			holder.tvTime.setText(Utils.divideTime(ctx, houseminute));

			// 设置区域名
			String zonemsg = "";
			// Short zone id is the IEEE from character 12 on; a 16-character IEEE gives its last 4
			// characters. A dash is added when the endpoint is non-blank, but the endpoint itself
			// is not appended.
			String zoneId = "";
			if (holder.model.getZone_ieee() != null && holder.model.getZone_ieee().length() > 12) {
				zoneId = holder.model.getZone_ieee().substring(12);
				if (holder.model.getZone_ep() != null && (!(holder.model.getZone_ep().trim().equals("")))) {
					zoneId += "-";
				}
			}
			// Indices 13, 20 (mode -6), 21 (mode -7) and 0 to 18 (modes 0 to 18 and -1 to -4) show
			// the device name plus the short id in parentheses; anything else, such as the
			// fallback 24, shows the stored zone name.
			if (warnIndex == getModeIndex("13")
					|| warnIndex == getModeIndex("-6")
					|| warnIndex == getModeIndex("-7")
					|| (warnIndex >= getModeIndex("0") && warnIndex <= getModeIndex("-4"))) {
				if (Application.AllEPTable != null) {
					String zonename = Utils.getName(ed);
					if (zonename.equals("unknown")) {
						zonename = DeviceUtils.getNameByIeee(holder
								.model.getZone_ieee());
					}
					// The device name is added only when the endpoint table exists, and the
					// newline puts it on its own line.
					zonemsg += zonename + "\n";
				}

				zoneId = "(" + zoneId + ")";
			} else {
					// Other modes show the zone name the warning carries and no id.
					zonemsg += holder.model.getZone_name() + " ";
					zoneId = "";
			}
			holder.tvZone.setText(zonemsg);
			holder.tvZone1.setText(zoneId);

			holder.model = holder.model;

			// Tapping the body marks an unread warning read, redraws and saves it, then refreshes
			// the unread count in the bottom bar.
			holder.llContent.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Holder itemHolder = (Holder) v.getTag();
					if(!itemHolder.model.getFlag()){
						itemHolder.model.setFlag(true);
						notifyDataSetChanged();
						API.UpdateWarningMessage(itemHolder.model);
					}
					// 报警数量显示去掉一个
					ZigBulterForMobileV2Activity.bottomView.getCurWarnCount();
				}
			});
			
			// Tapping the arrow records a preference, marks the row read and opens the screen that
			// fits the mode.
			holder.lLarrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The preference is true only when the full warning list holds 200 or more
					// items; a null list counts as false.
					if(warningMessageModelList!= null && warningMessageModelList.size()>=200){
						SPUtils.setApplicationBooleanValue(ctx, "isNotificationClickItme", true);
					}
					else {
						SPUtils.setApplicationBooleanValue(ctx, "isNotificationClickItme", false);
					}
						
					Holder holderIteme = (Holder) v.getTag();
					if(cameralBtnEnable){
					
						// 设置为已读并刷新显示颜色

						holderIteme.model.setFlag(true);
						// Unlike the body tap, this marks and saves even a row already read.
						notifyDataSetChanged();
						API.UpdateWarningMessage(holderIteme.model);

						// 点击跳页面


						if (mode.equals("1") || mode.equals("2")
								|| mode.equals("3") || mode.equals("5")|| mode.equals("-2")) {// 这几个模式，点击了才跳页面

							// Modes 1, 2, 3, 5 and -2 open the zone screen, only when the endpoint
							// exists and passes the register check.
							if (Application.AllEPTable != null&& Application.AllEPTable.get(itemKey) != null) {

								EndPointData curEd = Application.AllEPTable.get(itemKey);

								if (DeviceUtils.isAceHasRegisterFun(curEd)) {
									Intent intent = new Intent(ctx,ZoneNetActivity.class);
									intent.putExtra("zone_ieee", holderIteme.model.getZone_ieee());
									intent.putExtra("zone_ep", holderIteme.model.getZone_ep());
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									ctx.startActivity(intent);
								}

							}
						}

						// Mode -4 passes the endpoint as JSON to the device tabs screen.
						if(mode.equals("-4")){
							if (Application.AllEPTable != null) {
								EndPointData ed = Application.AllEPTable.get(itemKey);
								if(ed!=null){
									
									Gson gson = new Gson();
									String endpointStr = gson.toJson(ed);
									Intent i = new Intent(ctx, DeviceTabActivity.class);
									i.putExtra("endpoint", endpointStr);
									i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									ctx.startActivity(i);
									
								}
								
							}
						}

						// Mode -5 sends the global CIE endpoint rather than this row's endpoint.
						if(mode.equals("-5")){
							if (Application.endpointCIE != null) {
								
								Gson gson = new Gson();
								String endpointStr = gson.toJson(Application.endpointCIE);
								Intent i = new Intent(ctx, IASCIETabActivity.class);
								i.putExtra("endpoint", endpointStr);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								ctx.startActivity(i);
							}
						}
						
						// Mode 6: non-IASZone devices open the visitor screen; IASZone devices
						// open the zone screen only if they pass the register check.
						if (mode.equals("6")) {
		
							if(Application.AllEPTable == null){
								return;			
							}else {
								EndPointData epData = null;
								if(!StringUtil.isStringEmpty(holderIteme.model.getZone_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}else if(!StringUtil.isStringEmpty(holderIteme.model.getCie_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}
								// This early return, like the others in the mode 6 and -1
								// branches, skips the bottom-bar count refresh at the end.
								if(epData==null){
									return ;
								}else {//epData != null
									if(epData.getDevice_id() != DeviceType.IASZone.getValue()){
										
										final ArrayList<IpCameralInfo> cam = cameralMap.get(froomId);
										
										Intent intent = new Intent(ctx, VisitorManageActivity.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										Bundle bundle = new Bundle();
										bundle.putSerializable("camerals", cam);
										bundle.putInt("roomId", froomId);
										bundle.putString("flag", "click");
										bundle.putSerializable("warningMessageModel", warningMessageModel);
										intent.putExtras(bundle);
										ctx.startActivity(intent);
										
									}else if(DeviceUtils.isAceHasRegisterFun(epData)){
										
										Intent intent = new Intent(ctx, ZoneNetActivity.class);
										intent.putExtra("zone_ieee", holderIteme.model.getZone_ieee());
										intent.putExtra("zone_ep", holderIteme.model.getZone_ep());
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										ctx.startActivity(intent);
										
									}
								}			
										
									
								}
						
		
						}
						// Mode -1: non-IASZone devices open video browsing when the room has an
						// online camera; IASZone devices open the zone screen.
						if(mode.equals("-1")){
							System.out.println("WarningMessageAdapter--Application.AllEPTable:"+Application.AllEPTable);
							if(Application.AllEPTable == null){
								return;			
							}else {
								EndPointData epData = null;
								if(!StringUtil.isStringEmpty(holderIteme.model.getZone_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}else if(!StringUtil.isStringEmpty(holderIteme.model.getCie_ieee())){
									epData = Application.AllEPTable.get(itemKey);
								}
								
								System.out.println("WarningMessageAdapter--EndPointData:"+epData);
								if(epData==null){
									return ;
								}else {//epData != null
									if(epData.getDevice_id() != DeviceType.IASZone.getValue()){
										
										final ArrayList<IpCameralInfo> cam = cameralMap.get(froomId);
												
										// The room id is parsed here without a fallback, while
										// froomId above had one.
										int roomId = Integer.parseInt(warningMessageModel.getRoom_id());
										
										// 房间内摄像头在线时才打开视频
										if(!mode.equals("-1") || roomCameralOnlineList.contains(roomId)){
											
												Intent intent = new Intent(ctx, VideoBrowseActivity.class);
												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												Bundle bundle = new Bundle();
												bundle.putSerializable("camerals", cam);
												bundle.putInt("roomId", froomId);
												bundle.putString("flag", "click");
												bundle.putSerializable("warningMessageModel", warningMessageModel);
												intent.putExtras(bundle);
												ctx.startActivity(intent);
												
										}
										
									}else if(epData.getDevice_id() == DeviceType.IASZone.getValue()){

										Intent intent = new Intent(ctx, ZoneNetActivity.class);
										intent.putExtra("zone_ieee", holderIteme.model.getZone_ieee());
										intent.putExtra("zone_ep", holderIteme.model.getZone_ep());
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										ctx.startActivity(intent);

									}
								}			
								
							}
							
						}
						// Updates the bottom bar's warning count after a handled arrow tap.
						ZigBulterForMobileV2Activity.bottomView.getCurWarnCount();
					}		
					
				
				}
			});
			
			// Records the row's read flag before calling the external listener, so getPositon is
			// current when that listener runs.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View convertView) {
					Holder holder = (Holder) convertView.getTag();
					currentPosition = holder.model.getFlag();
					if (null != longClickListener) {
						longClickListener.onLongClick(convertView);
					}
					// Returning true consumes the press, so no click follows the long press.
					return true;
				}
			});

			break;
		default:
			break;
		}
		return convertView;
	}
	
	/**
	 * Any message re-enables camera and arrow taps; the camera click posts one 2000 ms after it
	 * clears the flag.
	 */
	private Handler delayHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			cameralBtnEnable = true;
		}
		
	};
	
	
	public boolean getPositon() {
		return currentPosition;
	}
	
	public void setLongClickListener(View.OnLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}
	

	/**
	 * Appends rows to stModelList, keyed by the first 11 characters of each warning's time; it
	 * does not clear the list, so a second call duplicates the rows. For example, warnings A and B
	 * with key K1 and C with key K2 give TITLE K1, A, B, TITLE K2, C: five rows for three
	 * warnings.
	 */
	public void sortWithTimeTitle() {

		ArrayList<String> timeList = new ArrayList<String>();

		for (WarningMessageModel warn : warningList) {
			SortTimeModel stm;
			// A time shorter than 11 characters throws StringIndexOutOfBoundsException.
			String date = warn.getTime().substring(0, 11);

			// A header is added only the first time a key appears, so for input K1, K2, K1 the
			// third warning falls under the K2 header; the input order is kept as given.
			if (!timeList.contains(date)) {
				stm = new SortTimeModel();
				timeList.add(date);
				stm.setType(TITLE);
				stm.setModel(warn);
				stm.setDate(date);
				stModelList.add(stm);
			}

			stm = new SortTimeModel();
			stm.setType(VALUE);
			stm.setModel(warn);
			stModelList.add(stm);
		}


	}

	/**
	 * Date header rows are the ones PinnedSectionListView holds at the top while scrolling.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {

		return viewType == TITLE;
	}
	
	/**
	 * Returns the in-memory field, not the preference the arrow click writes.
	 */
	public boolean isClickItme() {
		return isNotificationClickItme;
	}
}
