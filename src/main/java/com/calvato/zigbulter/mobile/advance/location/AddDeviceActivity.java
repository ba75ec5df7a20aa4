/*
 * Collects a name and ID for one location device of a type picked from a drop-down list, then
 * sends it to the server on a background thread and reacts to the reply on the UI thread. onCreate
 * builds the type popup once and wires the back, type-chooser and confirm buttons. Picking a row
 * in the popup rewrites the field hints, the ID field's input type and length limit, and
 * currentdevice. The confirm button checks that both fields are non-empty before SaveData builds
 * one LocationActiveInfo from currentdevice, serialises the list with Gson and calls
 * API.addLocationActiveInfo off the main thread. The outcome reaches MyHandler as a "msgtype" of
 * "SaveOk" or "SaveError"; on success the screen returns to DeviceManagerActivity.
 */
package com.calvato.zigbulter.mobile.advance.location;

import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

public class AddDeviceActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout back;
	private LinearLayout choose;
	/**
	 * Starts as "RFID-Activitor", which matches popup row 0 and the hints set in onCreate;
	 * onCreate and SaveData branch on these exact strings, so a value outside the four handled
	 * ones adds no entry to activeInfos.
	 */
	private String currentdevice="RFID-Activitor";
	private LinearLayout sure;
	private PopupWindow popupWindow;
	private WindowManager wm;
	private EditText inputname;
	private EditText inputid;
	private TextView devicestate;
	private TextView deviceupdown;
	private Context context;
	private ListView listView ;
	//消息处理者
	private MyHandler myHandler;
	/**
	 * Written only by the save thread in SaveData, holding the latest server reply.
	 */
	private Status status;
	LocationDevice locationdevice = null;
	ArrayList<LocationDevice> devicearraylist = null;
	Gson gson = new Gson();
	/**
	 * Entries for the current save. SaveData empties the list before adding the new entry.
	 */
	ArrayList<LocationActiveInfo> activeInfos = new ArrayList<LocationActiveInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.location_adddevice);
		wm = this.getWindowManager();
		// Needs wm from the line above, because the popup is sized from the display.
		showPopupWindow();
		// The no-argument Handler constructor binds to the looper of the creating thread, here the
		// main thread, so handleMessage can touch views and start activities.
		myHandler = new MyHandler();

		inputname = (EditText)findViewById(R.id.adddevicename);
		inputid = (EditText)findViewById(R.id.adddeviceid);
		devicestate = (TextView)findViewById(R.id.adddevicetextView4);
		deviceupdown = (TextView)findViewById(R.id.adddevicetextupdown);
		// The ID field starts numeric with at most 4 characters to match the default RFID
		// base-station type; the popup's click listener resets both settings for each type.
		inputid.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter[] filters={new InputFilter.LengthFilter(4)};
		inputid.setFilters(filters);
		if(currentdevice.equals("Ibeacon")){
			inputname.setHint("输入Ibeacon基站名称");
			inputid.setHint("输入Ibeacon基站ID号");
		}else if(currentdevice.equals("RFID-Activitor")){
			inputname.setHint("输入RFID基站名称");
			inputid.setHint("输入RFID基站ID号");
		}else if(currentdevice.equals("RFID-Tag")){
			inputname.setHint("输入RFID移动设备名称");
			inputid.setHint("输入RFID移动设备ID号");
		}else if(currentdevice.equals("Zigbee")){
			inputname.setHint("输入Zigbee移动设备名称");
			inputid.setHint("输入Zigbee移动设备IEEE地址");
		}
		back = (LinearLayout)findViewById(R.id.locationadddeviceback);
		back.setOnClickListener(this);	
		choose = (LinearLayout)findViewById(R.id.adddevicetextView3);
		choose.setOnClickListener(this);	
		sure = (LinearLayout)findViewById(R.id.adddeviceok);
		sure.setOnClickListener(this);
		
	}

	@SuppressLint("InflateParams")
	private void showPopupWindow() {
		// Built once and reused; onClick only shows it when it is not already showing.
		if(popupWindow==null){
			LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
			View contentView = mLayoutInflater.inflate(R.layout.location_basepointlv, null);
			ListView listView = (ListView) contentView.findViewById(R.id.basepointlistView1);
			// add() supplies the rows in the order RFID-Activitor, RFID-Tag, Zigbee, Ibeacon, so
			// positions 0 to 3 in the listener below map to those types; reordering add() means
			// changing the position checks too.
			BasePointAdapter adapter = new BasePointAdapter(AddDeviceActivity.this, add());
			listView.setAdapter(adapter);
							/*************************************选择设备类型**************************************/
			listView.setOnItemClickListener( new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								if(position==0)	{//RFID基站设备	
									devicestate.setText("RFID基站配置");
									currentdevice="RFID-Activitor";
									inputname.setHint("输入RFID基站名称");
									inputid.setHint("输入RFID基站ID号");
									inputid.setInputType(InputType.TYPE_CLASS_NUMBER);  
									InputFilter[] filters={new InputFilter.LengthFilter(4)};
									inputid.setFilters(filters);
									popupWindow.dismiss();
								}else if(position==1){
									devicestate.setText("RFID移动设备配置");
									inputname.setHint("输入RFID移动设备名称");
									inputid.setHint("输入RFID移动设备ID号");
									inputid.setInputType(InputType.TYPE_CLASS_NUMBER);  
									InputFilter[] filters={new InputFilter.LengthFilter(4)};
									inputid.setFilters(filters);
									currentdevice="RFID-Tag";
									popupWindow.dismiss();
								}else if(position==2){
									devicestate.setText("Zigbee移动设备配置");
									currentdevice="Zigbee";
									inputname.setHint("输入Zigbee移动设备名称");
									inputid.setHint("输入Zigbee移动设备IEEE地址");
									// Zigbee and Ibeacon IDs accept free text up to 20 characters,
									// unlike the 4-digit numeric RFID IDs.
									inputid.setInputType(InputType.TYPE_CLASS_TEXT);  
									InputFilter[] filters={new InputFilter.LengthFilter(20)};
									inputid.setFilters(filters);
									popupWindow.dismiss();
								}else if(position==3){
									currentdevice="Ibeacon";
									devicestate.setText("Ibeacon基站配置");
									inputname.setHint("输入Ibeacon基站名称");
									inputid.setHint("输入Ibeacon基站ID号");
									inputid.setInputType(InputType.TYPE_CLASS_TEXT);  
									InputFilter[] filters={new InputFilter.LengthFilter(20)};
									inputid.setFilters(filters);
									popupWindow.dismiss();
								}
							}
							});
			popupWindow = new PopupWindow(contentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(false);
			// Width is 65% and height 25% of the display, e.g. a 1080×1920 display gives a 702×480
			// pixel popup.
			popupWindow.setWidth((int) (0.65*wm.getDefaultDisplay().getWidth()));
			popupWindow.setHeight((int) (0.25*wm.getDefaultDisplay().getHeight()));
			popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.adv_loc_downwindos));
			// Pairs with onClick, which switches the arrow to its up image when the popup is
			// shown.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// 关闭时恢复下拉箭头
			public void onDismiss() {
				deviceupdown.setBackgroundResource(R.drawable.adv_loc_down);
			}
			});
		}
	}
	
	/**
	 * Builds one entry from the form, sends it in a background thread, and reports back through
	 * myHandler; the ID is zero-padded to 4 characters, e.g. "7" becomes "0007", while longer IDs
	 * such as Zigbee addresses pass through unchanged.
	 */
	public void SaveData(){
		activeInfos.clear();
		if(currentdevice.equals("Ibeacon")){
			LocationActiveInfo point1 = new LocationActiveInfo();
			point1.setActiveid(addZero(inputid.getText().toString(),4));
			point1.setType(10007);//Ibeacon的type号为10007
			// Every type is saved with position (-1, -1); the branches differ only in the type
			// code.
			point1.setPosition_x(-1);
			point1.setPosition_y(-1);
			point1.setName(inputname.getText().toString());
			activeInfos.add(point1);
		}
		else if(currentdevice.equals("RFID-Activitor")){
			LocationActiveInfo point1 = new LocationActiveInfo();
			point1.setActiveid(addZero(inputid.getText().toString(),4));
			point1.setType(10005);//RFID-Activitor
			point1.setPosition_x(-1);
			point1.setPosition_y(-1);
			point1.setName(inputname.getText().toString());
			activeInfos.add(point1);
		}else if(currentdevice.equals("RFID-Tag")){
			LocationActiveInfo point1 = new LocationActiveInfo();
			point1.setActiveid(addZero(inputid.getText().toString(),4));
			point1.setType(10004);//RFID-Tag
			point1.setPosition_x(-1);
			point1.setPosition_y(-1);
			point1.setName(inputname.getText().toString());
			activeInfos.add(point1);
		}else if(currentdevice.equals("Zigbee")){
			LocationActiveInfo point1 = new LocationActiveInfo();
			point1.setActiveid(addZero(inputid.getText().toString(),4));
			point1.setType(9999);//Zigbee
			point1.setPosition_x(-1);
			point1.setPosition_y(-1);
			point1.setName(inputname.getText().toString());
			activeInfos.add(point1);
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
		// Hides the soft keyboard using the window token of the currently focused view.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
		// The network call runs off the main thread; its result goes back through myHandler
		// instead of touching views here.
		new Thread(){
			public void run() {
				status = API.addLocationActiveInfo(gson.toJson(activeInfos));
				Message msg = new Message();
				Bundle bundle = new Bundle();
				// A null reply and a non-zero status both become "SaveError", so the handler only
				// ever sees two values.
				if(status!=null){
					if(status.getStatus() == 0)	{//保存设置信息
						bundle.putString("msgtype", "SaveOk");
				}else{
					bundle.putString("msgtype", "SaveError");
				}
			}else{
				bundle.putString("msgtype", "SaveError");
			}
			msg.setData(bundle);
			myHandler.sendMessage(msg);
				}
			}.start();
	}
	/**
	 * 消息处理
	 */
	class MyHandler extends Handler {
		public MyHandler() {
		}
		public MyHandler(Looper L) {
			super(L);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle b = msg.getData();
			// On "SaveOk" the activity returns to DeviceManagerActivity and finishes; on
			// "SaveError" it stays open with the input intact so the user can retry.
			if (b.getString("msgtype").equals("SaveOk")){
				//保存成功
				Toast makeText = Toast.makeText(getApplicationContext(), "保存成功！", Toast.LENGTH_LONG);
		       	makeText.show();
				Intent intent = new Intent(AddDeviceActivity.this,DeviceManagerActivity.class);
				startActivity(intent);
		        AddDeviceActivity.this.finish();	
			}else if(b.getString("msgtype").equals("SaveError")){
				Toast     makeText1 = Toast.makeText(getApplicationContext(), "保存失败！请重新尝试!", Toast.LENGTH_LONG);
	        	makeText1.show();
			}
		}
	}
		/**
		 * Returns a new list on each call; its order fixes the popup positions used in
		 * showPopupWindow.
		 */
		public ArrayList<LocationActiveInfo> add(){
			ArrayList<LocationActiveInfo> data = new ArrayList<LocationActiveInfo>();
			LocationActiveInfo basepoint1 = new LocationActiveInfo ();
			basepoint1.setDeviceState("RFID-Activitor");
			data.add(basepoint1);	
			
			LocationActiveInfo basepoint5 = new LocationActiveInfo ();
			basepoint5.setDeviceState("RFID-Tag");
			data.add(basepoint5);	
			
			LocationActiveInfo basepoint6 = new LocationActiveInfo ();
			basepoint6.setDeviceState("Zigbee");
			data.add(basepoint6);	
			
			LocationActiveInfo basepoint3 = new LocationActiveInfo ();
			basepoint3.setDeviceState("Ibeacon");
			data.add(basepoint3);		
			return data;
		}
	
	/**
	 * Left-pads value with zeros to totlenth characters, e.g. addZero("42", 4) gives "0042", while
	 * a value already that long or longer, such as "12345", is returned unchanged.
	 */
	public String addZero(String value,int totlenth){
		String temp="";
		int localen=value.length();
		if(localen<totlenth){
			for (int i = 0; i < totlenth-localen; i++) {
				temp = new StringBuilder(temp).append("0").toString();	
			}
		}
		temp= temp+value;
		return temp;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.locationadddeviceback){
			Intent intent = new Intent(AddDeviceActivity.this,DeviceManagerActivity.class);
			startActivity(intent);
			AddDeviceActivity.this.finish();
		}else if (view.getId() == R.id.adddevicetextView3) {
			// Drops the popup below the chooser row and flips the arrow image up; the dismiss
			// listener flips it back.
			if (!popupWindow.isShowing()) {
				// 以下拉方式显示popupwindow
				popupWindow.showAsDropDown(choose,  0, 0);
				deviceupdown.setBackgroundResource(R.drawable.adv_loc_up);
			}
		}else if (view.getId() == R.id.adddeviceok) {
			final AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);
			// Only exact empty strings are rejected; the dialog's button closes it without further
			// action.
			if (inputid.getText().toString().equals("")||inputname.getText().toString().equals("")) {
			alertDialog.setTitle("名字或者ID不能为空").setIcon(android.R.drawable.ic_dialog_info).setNegativeButton("确定",null);
			alertDialog.create().show();
			
			} else {
				SaveData();	
			}			
		}
	}
}
