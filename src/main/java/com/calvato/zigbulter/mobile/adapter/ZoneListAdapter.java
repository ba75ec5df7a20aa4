/*
 * Builds a room-sectioned list of zones: setZoneListRoomid flattens zonerecList into items, where
 * each room gets one header row (TYPE_1, pinned) followed by its zone rows (TYPE_2), and fills
 * simpleMsg in step with it. getView renders both kinds and looks up each zone's endpoint in
 * Application.AllEPTable, keyed IEEE_EP, for its icon, name, battery and lost state. Tapping a
 * zone row opens a detail activity. Tapping the bypass toggle changes the zone's bypass flag at
 * once, calls the API on a background thread, and posts the result to msgHandler, which shows a
 * toast, may fire an event and rebuilds the list through the overridden notifyDataSetChanged.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hb.views.PinnedSectionListView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASZoneTabActivity;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.ZoneItemModel;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;

public class ZoneListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    private Context context = null;
    /**
     * Flattened rows, recreated from scratch on every setZoneListRoomid call.
     */
    private LinkedList<ZoneItemModel> items = null;
    /**
     * Caller's list, held by reference and re-read on each rebuild.
     */
    private ArrayList<ZoneRecArrayItem> zonerecList;
    /**
     * Kept at the same index as items: "" for a header row, IEEE and EP joined with no separator
     * for a zone row.
     */
    private LinkedList<String> simpleMsg = new LinkedList<String>();
    /**
     * Position in items (header rows counted) whose marker is shown; -1 matches no position, so no
     * marker is shown.
     */
    private int imherePosition = -1;

    public ZoneListAdapter(ArrayList<ZoneRecArrayItem> zonerecList, Context context) {
        this.context = context;
        this.zonerecList = zonerecList;
       
        setZoneListRoomid();
    }

    /**
     * Grouping works by scanning items for the first row with the same roomid, which is always
     * that room's header, and inserting the zone directly after it, so zones in a room end up in
     * reverse input order. Example: A(room 5), B(room 7), C(room 5) gives [H5, A], then [H5, A,
     * H7, B], then C matches at z=0 and goes to index 1: [H5, C, A, H7, B].
     */
    public void setZoneListRoomid() {
        items = new LinkedList<ZoneItemModel>();

        simpleMsg.clear();
        ArrayList<ZoneRecArrayItem> zonelist = new ArrayList<ZoneRecArrayItem>();
        if(zonerecList!=null){
	        zonelist.addAll(zonerecList);
			for (ZoneRecArrayItem i : zonelist) {
				// Zones whose endpoint is missing, or whose table is null, all share room id -100
				// and so one group.
				int roomid = -100;
				ZoneRec dt = i.getCie();
				String key = dt.getIEEE() + "_" + dt.getEP();
				if(Application.AllEPTable!=null){
					EndPointData enpt = Application.AllEPTable.get(key);
					if (enpt != null) {
						roomid = enpt.getRid();
					}
				}
	
				boolean exist = false;
				int z;
				for (z = 0; z < items.size(); z++) {
					ZoneItemModel ii = items.get(z);
					if (ii.roomid == roomid) {
						exist = true;
						break;
					}
				}
	
				if (exist) {
					ZoneItemModel m = new ZoneItemModel();
					m.roomid = roomid;
					m.type = TYPE_2;
					m.zone = i;
					// simpleMsg gets the insert at the same index, so both lists stay aligned.
					items.add(z + 1, m);
					simpleMsg.add(z + 1, m.zone.getCie().getIEEE() + m.zone.getCie().getEP());
				} else {
					ZoneItemModel m = new ZoneItemModel();
					m.roomid = roomid;
					m.type = TYPE_1;
					m.zone = i;
					// getView recomputes the header text from roomid and does not read areaName.
					m.areaName = getRoomNameByRoomId(roomid);
					items.add(m);
	
					m = new ZoneItemModel();
					m.roomid = roomid;
					m.type = TYPE_2;
					m.zone = i;
					items.add(m);
	
					simpleMsg.add("");
					simpleMsg.add(m.zone.getCie().getIEEE() + m.zone.getCie().getEP());
				}
			}
        }
    }

    /**
     * Rebuilds items before the base notification, so getCount and getView see the current
     * zonerecList; msgHandler's refresh message depends on this.
     */
    public void notifyDataSetChanged() {
        setZoneListRoomid();
        super.notifyDataSetChanged();
    }

    public LinkedList<String> getSimpleMsg() {
        return this.simpleMsg;
    }

    /**
     * Takes effect only when getView next runs for the affected rows.
     */
    public void setImherePosition(int imherePosition) {
        this.imherePosition = imherePosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The values 0 and 1 also serve as view types: getItemViewType returns them and
     * isItemViewTypePinned pins type 0.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    @Override
    public int getItemViewType(int position) {
        int p = items.get(position).type;

        // Any type other than 0 maps to 1, keeping results within the two types reported by
        // getViewTypeCount.
        if (p == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, so the
     * request threads below hand toasts and list refreshes back to that thread. arg1 carries the
     * zone's room id.
     */
    private Handler msgHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_ZONE_RECEIVING_MESSAGE_KEY:
                    notifyDataSetChanged();
                    break;
                case ADD_ZONE_RECEIVING_MESSAGE_BYPASS_KEY:
                    Boolean res = (Boolean) msg.obj;
                    // After a bypass request, the event fires only on success.
                    if (res) {
                        fireAddIrShoutCutEvent(msg.arg1);
                        Utils.showToastContent(context, R.string.disable_success);
                    } else {
                        Utils.showToastContent(context, R.string.disable_failed);
                    }
                    break;
                case ADD_ZONE_RECEIVING_MESSAGE_ENABLE_KEY:
                    // After an un-bypass request, the event fires whatever the result.
                    fireAddIrShoutCutEvent(msg.arg1);
                    Boolean res1 = (Boolean) msg.obj;
                    if (res1) {
                        Utils.showToastContent(context, R.string.enable_success);
                    } else {
                        Utils.showToastContent(context, R.string.enable_failed);
                    }
                    break;
            }
        }


    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaNameHolder holder1 = null;
        ZoneListHolder holder2 = null;
        int type = 0;
        ZoneItemModel model = (ZoneItemModel) getItem(position);
        type = model.type;

        // Reuse relies on getItemViewType, so a recycled view always has the same layout as the
        // row type; the holder travels as the view's tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    holder1 = new AreaNameHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.zone_net_area_item, null);
                    holder1.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    holder1.tvName.setHeight(Utils.dip2px(context, 30));
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    holder2 = new ZoneListHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.zone_net_item, null);
                    TextView tvImHere = (TextView) convertView.findViewById(R.id.tvImHere);
                    tvImHere.setBackgroundResource(R.drawable.adv_zone_net_im_here_red);
                    holder2 = new ZoneListHolder();
                    holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    holder2.imgPassByPass = (ToggleView) convertView.findViewById(R.id.passBypass);
                    holder2.imgAlerm = (ImageView) convertView.findViewById(R.id.imgAlerm);
                    holder2.epImg = (ImageView) convertView.findViewById(R.id.epImg);
                    holder2.ivBattery = (TextView) convertView.findViewById(R.id.ivBattery);
                    holder2.tvBattery = (TextView) convertView.findViewById(R.id.tvBattery);
                    holder2.tvImHere = (TextView) convertView.findViewById(R.id.tvImHere);
                    // item is reassigned at every bind, so click handlers that read it from the
                    // tag act on the zone currently shown.
                    holder2.item = model.zone;

                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (AreaNameHolder) convertView.getTag();
                    holder1.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    break;
                case TYPE_2:
                    holder2 = (ZoneListHolder) convertView.getTag();
                    holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
                    holder2.imgPassByPass = (ToggleView) convertView.findViewById(R.id.passBypass);
                    holder2.imgAlerm = (ImageView) convertView.findViewById(R.id.imgAlerm);
                    holder2.epImg = (ImageView) convertView.findViewById(R.id.epImg);
                    holder2.ivBattery = (TextView) convertView.findViewById(R.id.ivBattery);
                    holder2.tvBattery = (TextView) convertView.findViewById(R.id.tvBattery);
                    holder2.tvImHere = (TextView) convertView.findViewById(R.id.tvImHere);
                    holder2.item = model.zone;
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                holder1.tvName.setText(getRoomNameByRoomId(((ZoneItemModel) getItem(position)).roomid));
                break;
            case TYPE_2:
                ZoneRecArrayItem item = model.zone;
                holder2.ieee = item.getCie().getIEEE();
                holder2.ep = item.getCie().getEP();
                // The toggle's tag is the holder, which is how its click listener reaches the zone
                // through v.getTag().
                holder2.imgPassByPass.setTag(holder2);
                holder2.zoneID = item.getCie().getZoneId() + "";
                EndPointData ep = null;
                if(Application.AllEPTable!=null){
	                ep = Application.AllEPTable.get(item.getCie().getIEEE() + "_" + item.getCie().getEP());
	                if (ep != null) {
	                    showZoneImg(item, holder2.epImg, ep);
	                    // The row listener is set only when the endpoint is found; it reads the
	                    // holder from the row's tag, not from this bind.
	                    convertView.setOnClickListener(new View.OnClickListener() {
	                        @Override
	                        public void onClick(View v) {
	                            ZoneListHolder holder = (ZoneListHolder) v.getTag();
	                            Bundle bundle = new Bundle();
	                            bundle.putString("ieee", holder.ieee);
	                            bundle.putString("ep", holder.ep);
	                            if(Application.AllEPTable!=null){
	                            	Gson gson = new Gson();
			            			EndPointData endpoint=Application.AllEPTable.get(holder.ieee+"_"+holder.ep);
			            			if(endpoint!=null){
			            				Intent intent=new Intent(context,IASZoneTabActivity.class);
					                	
			            				// IAS warning devices open their own activity; every other
			            				// endpoint opens the zone tab activity. The endpoint
			            				// travels as JSON in the "endpoint" extra beside ieee and
			            				// ep.
			            				if(endpoint.getDevice_id()==DeviceType.IASWarningDevice.getValue()){
			            					intent=new Intent(context,IASWarningDeviceTabActivity.class);
			            				}
			            				String endpointStr=gson.toJson(endpoint);
			    	                	bundle.putString("endpoint",endpointStr);
			    	                	
			    	        			intent.putExtras(bundle);
			    	        			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    	        			context.startActivity(intent);
			            			}
	                            }
	                        }
	                    });
	                }
	            }

                // A heartbeat count above zero marks the zone as in trouble: alarm background,
                // white text, and red battery icons below 50%.
                boolean isTrouble = item.getCie().getElseRec().getHeartBeatCount() > 0 ? true : false;
                if (isTrouble) {
                    convertView.setBackgroundResource(R.drawable.zone_alerm_notreaded_bg);
                    holder2.tvName.setTextColor(Color.WHITE);
                    holder2.tvBattery.setTextColor(Color.WHITE);
                } else {
                    convertView.setBackgroundResource(R.drawable.mode_item_background01);
                    holder2.tvName.setTextColor(Color.BLACK);
                    holder2.tvBattery.setTextColor(Color.BLACK);
                }

                // With a null ep, setBatteryLevel changes nothing.
                setBatteryLevel(item.getCie().getZoneStatus().getBatteryLevel(), ep, holder2.ivBattery, holder2.tvBattery, isTrouble);

                holder2.imgPassByPass.setOnClickListener(new View.OnClickListener() {
                    ZoneListHolder hd;

                    @Override
                    public void onClick(View v) {
                        hd = (ZoneListHolder) v.getTag();
                        ArrayList<String> strList = new ArrayList<String>();
                        strList.add(hd.item.getCie().getIEEE() + "_" + hd.item.getCie().getEP());
                        final ZoneRecArrayItem clickedZone = hd.item;
                        final String clickedZoneID = hd.zoneID;

                        // Bypassed zones are un-bypassed at once; other zones need confirmation in
                        // a dialog first. In both branches the flag and toggle change before the
                        // request, and the refresh message at the end redraws the toggle from the
                        // flag, so a failed request shows the old state again.
                        if (hd.item.getCie().getElseRec().isbBypass()) {
                            // Writes true to this zone's preference key before un-bypassing.
                            setTrue(strList);
                            hd.imgPassByPass.setYes(true);
                            hd.item.getCie().getElseRec().setbBypass(false);

                            new Thread() {
                                public void run() {
                                    SuccessOrOtherData sfr = API.UnByPassZone(clickedZoneID);
                                    boolean res = true;
                                    // Locks on the zone object, so two request threads for the
                                    // same zone cannot interleave the flag update and save.
                                    synchronized (clickedZone) {
                                        // ParameterError counts as success here: the flag is
                                        // confirmed and the zone saved. Any other result restores
                                        // the previous flag.
                                        if (sfr == SuccessOrOtherData.Success || sfr == SuccessOrOtherData.ParameterError) {
                                            clickedZone.getCie().getElseRec().setbBypass(false);
                                            API.saveZone(clickedZone);
                                        } else {
                                            clickedZone.getCie().getElseRec().setbBypass(true);
                                            res = false;
                                        }
                                    }

                                    Message msg = msgHandler.obtainMessage(ADD_ZONE_RECEIVING_MESSAGE_ENABLE_KEY);
                                    msg.obj = res;
                                    msg.arg1 = clickedZone.getRoomid();
                                    msgHandler.sendMessage(msg);

                                    msgHandler.sendEmptyMessage(ADD_ZONE_RECEIVING_MESSAGE_KEY);
                                }
                            }.start();
                        } else {
                            String name = "";
                            if(Application.AllEPTable!=null){
                            	name = Utils.getName(Application.AllEPTable.get(hd.item.getCie().getIEEE() + "_" + hd.item.getCie().getEP()));
                            }
                            
                            // name stays "" when AllEPTable is null, so the alert then begins with
                            // a space.
                            final String alert = name + " " + Utils.getTextFromResId(R.string.adv_wmg_bypass_alert);

                            // The dialog is sized to 80% of Application.width and 50% of
                            // Application.height, truncated to int.
                            final CommonOneBtnWithCheckBoxDialog checkBoxDialog = new CommonOneBtnWithCheckBoxDialog(context, (int) (Application.width*0.8), (int) (Application.height*0.5));
                            checkBoxDialog.setTitle(R.string.tip);
                            checkBoxDialog.setTipMessage(alert);
                            checkBoxDialog.setCheckMessage(R.string.dev_mng_receive_warning_after_unypass_ignore);
                            checkBoxDialog.setCurrentState(false);
                            checkBoxDialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
                                public void sureClick() {
                                    hd.imgPassByPass.setYes(false);
                                    clickedZone.getCie().getElseRec().setbBypass(true);
                                    // Saves the checkbox choice under this zone's IEEE_EP key
                                    // before the bypass request starts.
                                    runSave(strList, checkBoxDialog.getCurrentCheckState());// 保存设置的值

                                    new Thread() {
                                        public void run() {
                                            SuccessOrOtherData sfr = API.ByPassZone(clickedZoneID);
                                            boolean res = true;
                                            synchronized (clickedZone) {
                                                if (sfr == SuccessOrOtherData.Success || sfr == SuccessOrOtherData.ParameterError) {
                                                    clickedZone.getCie().getElseRec().setbBypass(true);
                                                    API.saveZone(clickedZone);
                                                } else {
                                                    clickedZone.getCie().getElseRec().setbBypass(false);
                                                    res = false;
                                                }
                                            }

                                            Message msg = msgHandler.obtainMessage(ADD_ZONE_RECEIVING_MESSAGE_BYPASS_KEY);
                                            msg.obj = res;
                                            msg.arg1 = clickedZone.getRoomid();
                                            msgHandler.sendMessage(msg);

                                            msgHandler.sendEmptyMessage(ADD_ZONE_RECEIVING_MESSAGE_KEY);
                                        }
                                    }.start();
                                }
                            });
                            checkBoxDialog.show();
                        }
                    }
                });

                // The label is the endpoint name plus a suffix: if the IEEE is longer than 12
                // characters, it gets "-", the characters from index 12 on, "." and the EP.
                // Otherwise it gets "-" and the EP. Example: "0011223344556677" with EP "01" gives
                // "Name-6677.01".
                String name = getName(ep);
                if (item.getCie().getIEEE().length() > 12)
                    name += ("-" + item.getCie().getIEEE().substring(12) + "." + item.getCie().getEP());
                else
                    name += ("-" + item.getCie().getEP());
                holder2.tvName.setText(name);

                ZBNode node = Utils.getZBNode(ep);
                // Node status 1 selects the lost icon; a null node or any other status shows the
                // normal one.
                if (node != null && node.getStatus() == 1)
                    holder2.imgAlerm.setImageResource(R.drawable.adv_zn_lost);
                else
                    holder2.imgAlerm.setImageResource(R.drawable.adv_zn_unlost);

                // The toggle's yes state means not bypassed, the reverse of the flag.
                if (holder2.item.getCie().getElseRec().isbBypass())
                    holder2.imgPassByPass.setYes(false);
                else
                    holder2.imgPassByPass.setYes(true);

                holder2.tvImHere.setVisibility(imherePosition == position ? View.VISIBLE : View.GONE);

                break;
        }

        return convertView;
    }


    /**
     * Stores ischeck in application preferences under "after_bypass_receive_warning_message" plus
     * each non-empty key; callers pass IEEE_EP keys. A null list does nothing.
     */
    public void runSave(ArrayList<String> arrKey, boolean ischeck) {
        if (arrKey != null) {
            for (int i = 0; i < arrKey.size(); i++) {
                String skey = arrKey.get(i);
                if (!skey.equals("")) {
                    SPUtils.setApplicationBooleanValue(context, "after_bypass_receive_warning_message" + skey, ischeck);
                }
            }
        }
    }

    /**
     * Same store as runSave, but the value is always true.
     */
    public void setTrue(ArrayList<String> arrKey) {
        boolean ischeck = true;
        if (arrKey != null) {
            for (int i = 0; i < arrKey.size(); i++) {
                String skey = arrKey.get(i);
                if (!skey.equals("")) {
                    SPUtils.setApplicationBooleanValue(context, "after_bypass_receive_warning_message" + skey, ischeck);
                }
            }
        }
    }


    /**
     * Checks run in order, so the first match wins: "Z312" or "ZB02E" model prefixes show the
     * bell-ring icon, then the door-sensor test, then the "Z308" prefix. Anything else gets an
     * icon chosen by zone type.
     */
    private void showZoneImg(ZoneRecArrayItem zone, ImageView epImg, EndPointData ed) {
        String modelId, ep;
        if (zone != null && zone.getCie() != null) {
            modelId = Utils.getModelId(ed);
            ep = Utils.getEP(ed);
            ZoneRec rec = zone.getCie();
            if (modelId.startsWith("Z312") || modelId.startsWith("ZB02E"))
                epImg.setImageResource(R.drawable.d0401_icon_bell_ring);
            // 门磁
            else if (DeviceUtils.isDoorSensor(modelId, ep))
                epImg.setImageResource(R.drawable.adv_notification_doorsensor);
                // 一键报警器
            else if (modelId.startsWith("Z308"))
                epImg.setImageResource(R.drawable.adv_notification_panic_button);
            else
                Utils.setZoneIcon(epImg, rec.getZoneType());
        }
    }

    /**
     * Same order as showZoneImg, with white or trouble icons and no "Z308" case.
     */
    private void showZoneImgInTrouble(ZoneRecArrayItem zone, ImageView epImg, EndPointData ed) {
        String modelId, ep;
        if (zone != null && zone.getCie() != null) {
            modelId = Utils.getModelId(ed);
            ep = Utils.getEP(ed);
            ZoneRec rec = zone.getCie();
            if (modelId.startsWith("Z312") || modelId.startsWith("ZB02E"))
                epImg.setImageResource(R.drawable.doorbell_warning_white);
            else if (DeviceUtils.isDoorSensor(modelId, ep))
                epImg.setImageResource(R.drawable.adv_notification_doorsensor_white);
            else
                Utils.iasIsTroubleIcon(epImg, rec.getZoneType());
        }
    }

    /**
     * Calls getName() by reflection on the endpoint's devparam. Returns "unknown" for a null
     * endpoint, and "" if reflection throws, including when devparam is null, because that
     * NullPointerException is caught too.
     */
    public String getName(EndPointData ep) {
        String s = "";

        if (ep == null) {
            s = "unknown";
        } else {
            if (ep != null) {
                AbstractModel devparam = ep.getDevparam();
                try {
                    Method me = devparam.getClass().getMethod(
                            "getName");
                    s = (String) me.invoke(devparam.getClass().cast(devparam));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return s;
    }

    /**
     * Maps the level to an icon: below 25 gives 0, below 50 gives 25, below 75 gives 50, below 100
     * gives 75, otherwise 100. Example: 60 shows the 50 icon and "60%". A negative level shows the
     * 0 icon with empty text. Red variants are used only below 50 and only when in trouble.
     */
    public void setBatteryLevel(int level, EndPointData ed, TextView iv, TextView tv, boolean isTrouble) {
        if (ed != null) {
            tv.setText(level + "%");
            if (level < 0) {
                if (isTrouble)
                    iv.setBackgroundResource(R.drawable.adv_zn_battery0_red);
                else
                    iv.setBackgroundResource(R.drawable.adv_zn_battery0);
                tv.setText("");
            } else if (level < 25) {
                if (isTrouble)
                    iv.setBackgroundResource(R.drawable.adv_zn_battery0_red);
                else
                    iv.setBackgroundResource(R.drawable.adv_zn_battery0);
            } else if (level < 50) {
                if (isTrouble)
                    iv.setBackgroundResource(R.drawable.adv_zn_battery25_red);
                else
                    iv.setBackgroundResource(R.drawable.adv_zn_battery25);
            } else if (level < 75) {
                iv.setBackgroundResource(R.drawable.adv_zn_battery50);
            } else if (level < 100) {
                iv.setBackgroundResource(R.drawable.adv_zn_battery75);
            } else {
                iv.setBackgroundResource(R.drawable.adv_zn_battery100);
            }

            // Power source values 1 and -1 hide both battery views.
            if (ed.getCurpowersource() == 1 || ed.getCurpowersource() == -1) {
                iv.setVisibility(View.INVISIBLE);
                tv.setVisibility(View.INVISIBLE);
            } else {
                iv.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Message codes shared by the request threads and msgHandler: list refresh, bypass result, and
     * un-bypass result.
     */
    private final static int ADD_ZONE_RECEIVING_MESSAGE_KEY = 1;
    private final static int ADD_ZONE_RECEIVING_MESSAGE_BYPASS_KEY = 2;
    private final static int ADD_ZONE_RECEIVING_MESSAGE_ENABLE_KEY = 3;

    /**
     * Returns "" when roomArray is null and "unknown" when no room matches. Because the loop never
     * stops early, duplicate ids give the last match.
     */
    private String getRoomNameByRoomId(int roomId) {
        String ret = "unknown";
        if (Application.roomArray != null) {
            ArrayList<Room> rooms = Application.roomArray.getRoomDatas();
            for (Room room : rooms) {
                if (room.getRoom().getRoom_id() == roomId) {
                    ret = room.getRoom().getRoom_name();
                }
            }
            return ret;
        } else {
            return "";
        }
    }

    /**
     * Posts an EventMessage with what=103 and the roomId on the IAS zone event channel through the
     * EventManager singleton.
     */
    private void fireAddIrShoutCutEvent(int roomId) {
        EventMessage message = new EventMessage();
        message.what = 103;
        message.put("roomId", roomId);
        EventManager.getInstance().callback(Event.EVENT_MSG_IAS_ZONE, message);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows, view type 0, stay pinned at the top while scrolling.
        return viewType == 0;
    }
}
