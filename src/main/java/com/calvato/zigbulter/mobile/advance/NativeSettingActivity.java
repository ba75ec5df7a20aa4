/*
 * Screen for the gateway's basic settings: house name, system date and time, and an invite QR
 * code. On creation it reads the stored user name and starts three LoadData_AsyncTask runs, each
 * tagged with a flag string, to load the house name, gateway time and invite code. Date and time
 * pickers only rewrite the on-screen text, and nothing is sent until the head's left button is
 * pressed. That handler validates the name and starts a single "setHouseNameSetTime" task, which
 * sends the name and the combined date-time. Each task does its API call in the background and
 * updates the views in onPostExecute according to its flag.
 */
package com.calvato.zigbulter.mobile.advance;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.HouseData;
import com.calvato.zigbulter.common.func.model.HouseName;
import com.calvato.zigbulter.common.func.model.InviteCode;
import com.calvato.zigbulter.common.func.model.SetTime;
import com.calvato.zigbulter.common.func.model.TimeStr;
import com.calvato.zigbulter.common.func.model.UserName;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.CleanCacheConfirmDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.qr.encoding.QREncoding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NativeSettingActivity extends AdvBaseActivity implements
		View.OnFocusChangeListener, View.OnClickListener,TextWatcher, HeadView.OnLeftViewClickListener {
	private EditText etFamilyName;
	/**
	 * Save results are kept on the activity, not the task, so onPostExecute can check both of them
	 * together.
	 */
	private com.calvato.zigbulter.common.func.model.Status setTimeStatus;
	private com.calvato.zigbulter.common.func.model.Status setHouseNameStatus;
	private TextView tvDate, tvTime;
	private HeadView hvHead;
	private ImageView ivQrcode;
	private TextView tvRefreh;
	private TextView tvClean;
	private TextView tvCode;
	private String houseName;
	private String date;
	private String time;
	String userName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_native_setting);
		init();
		setListener();
	}

	/**
	 * Views must be bound before initDate, because the tasks it starts write into etFamilyName,
	 * tvDate, tvTime, ivQrcode and tvCode when they finish.
	 */
	private void init() {
		etFamilyName = (EditText) findViewById(R.id.etFamilyName);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTime = (TextView) findViewById(R.id.tvTime);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		ivQrcode = (ImageView) findViewById(R.id.qrcode);
		tvRefreh = (TextView) findViewById(R.id.tvRefresh);
		tvRefreh.setOnClickListener(this);
		tvClean = (TextView) findViewById(R.id.tvClean);
		tvClean.setOnClickListener(this);
		tvCode = (TextView) findViewById(R.id.tvcode);
		initDate();
	}
	public void initInviteCode(){
		
		
	}
	/**
	 * userName must be set before the "getHouseName" task runs, because its background step builds
	 * the request from this field.
	 */
	private void initDate() {
		userName = SPUtils.getApplicationStringValue(NativeSettingActivity.this, "userName", "");
		LoadData_AsyncTask getHouseName = new LoadData_AsyncTask();
		getHouseName.execute("getHouseName");
		LoadData_AsyncTask getTime = new LoadData_AsyncTask();
		getTime.execute("getTime");
		LoadData_AsyncTask getInviteCode = new LoadData_AsyncTask();
		getInviteCode.execute("getInviteCode");
		
	}

	private void setListener() {
		tvDate.setOnClickListener(this);
		tvTime.setOnClickListener(this);
		hvHead.setLeftViewClickListener(this);
		etFamilyName.addTextChangedListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int viewId = v.getId();
		switch (viewId) {
		}
	}

	/**
	 * Date and time picks only change the labels; the values are read back from those labels when
	 * saving, so the label text is the format that gets sent.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.tvTime:
			NativeSettingTimeDialog d = new NativeSettingTimeDialog(NativeSettingActivity.this);
			d.setOKButtonListener(new NativeSettingTimeDialog.OnSetTimeListener() {
				@Override
				public void onSetTime(String hour, String minute) {
					tvTime.setText(hour + ":" + minute);
				}
				
			});
			break;
		case R.id.tvDate:
			NativeSettingDateDialog dialog = new NativeSettingDateDialog(NativeSettingActivity.this);
			dialog.setOKButtonListener(new NativeSettingDateDialog.OnSetDateListener() {

				@Override
				public void onSetDate(String year, String month, String day) {
					tvDate.setText(year+"-"+month+"-"+day);
				}
			});
			break;
		// Asks the gateway for a new invite code and redraws the QR image once it arrives.
		case R.id.tvRefresh:
			LoadData_AsyncTask getInviteCode = new LoadData_AsyncTask();
			getInviteCode.execute("getInviteCode");
			break;
		case R.id.tvClean:
			CleanCacheConfirmDialog dlg = new CleanCacheConfirmDialog(NativeSettingActivity.this);
			dlg.show();
			break;
		case R.id.btnSave:
			houseName = etFamilyName.getText().toString();
			boolean is = isHouseNameTrue(houseName);
			if(!is){
				Toast.makeText(NativeSettingActivity.this, R.string.save_failed_family_name_true,
						Toast.LENGTH_LONG).show();
				return;
			}
			date = tvDate.getText().toString();
			time = tvTime.getText().toString();
			LoadData_AsyncTask setHouseName = new LoadData_AsyncTask();
			setHouseName.execute("setHouseNameSetTime");
			break;
		default:break;
		}
	}

	 @Override
	public void onBackPressed() {
		 super.onBackPressed();
	}
	/**
	 * Accepts one or more ASCII letters, digits or CJK ideographs in U+4E00 to U+9FA5, with
	 * nothing else. For example "Home1" matches, but "My Home" fails because of the space, and ""
	 * fails because at least one character is required.
	 */
	public boolean isHouseNameTrue(String houseName){
		Pattern p = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]+");  
        Matcher m = p.matcher(houseName);  
		return m.matches() ;  
	}
	/**
	 * One instance serves one request, chosen by the flag passed to execute(). Results are stored
	 * in the instance's fields and applied to the views on the UI thread.
	 */
	public class LoadData_AsyncTask extends AsyncTask<Object, Integer, String> {
		private String flag = "";
		HouseData houseData;
		TimeStr timeStr;
		String qrcode="";
		String qrcodeWithIeee = "";
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if ("getHouseName".equals(flag)) {
				if(houseData!=null){
				String houseName = houseData.getName();
				etFamilyName.setText(houseName);
				}
			}else if("getTime".equals(flag)){
				if(timeStr!=null){
					Log.e("msg", "==========="+timeStr);
					String time =timeStr.getTime();
					System.out.println("time:"+time);
					String yearMonthDay = StringUtil.getYearMonthDay(time);
					// The minute is padded to two digits through parseInt. For example a part "5"
					// becomes "05" and "05" stays "05", while the hour part is kept as it is.
					String[] timeChange= StringUtil.getHourMinuteString(time).split(":");
					int minute = Integer.parseInt(timeChange[1]);
					if(minute<10){
						timeChange[1] ="0"+minute;
					}
					
					String currentTimeMinute = timeChange[0]+":"+timeChange[1];
					tvDate.setText(yearMonthDay);
					tvTime.setText(currentTimeMinute);
				}
			}else if("setHouseNameSetTime".equals(flag)){
				int houseNameResult=-1;
				int timeResult=-1;
				// Both statuses start at -1, so success is shown only when both calls returned a
				// status and both equal 0; any other result shows nothing.
				if(setHouseNameStatus!=null&&setTimeStatus!=null){
					houseNameResult = setHouseNameStatus.getStatus();
					 timeResult = setTimeStatus.getStatus();
				}
				if(houseNameResult==0&&timeResult==0){
					Toast.makeText(NativeSettingActivity.this, R.string.save_success,
							Toast.LENGTH_LONG).show();
				}
			}else if("getInviteCode".equals(flag)){
				if(!qrcode.equals("")){
					try {
					// The QR code is drawn 53% as wide as the display, and its payload is the
					// house IEEE, a hyphen and the invite code.
					int width = (int) (getWindowManager().getDefaultDisplay().getWidth()*.53);
					qrcodeWithIeee = HttpImpl.HouseIEEE+"-"+qrcode;
					Log.e("==>", qrcodeWithIeee);
					Bitmap map = QREncoding.Create2DCode(qrcodeWithIeee,width);
					ivQrcode.setImageBitmap(map);
					tvCode.setText(getResources().getString(R.string.register_code)+":"+qrcode);
					} catch (Exception e) {
					}
				}
			}
		}

		@Override
		protected String doInBackground(Object... params) {
			// The flag is stored here so that onPostExecute, which gets no parameters of its own,
			// knows which result to apply.
			flag = (String) params[0];
			if ("getHouseName".equals(flag)) {
				UserName name =new UserName(userName);
				houseData = API.GetHouseData(name);
			}else if("getTime".equals(flag)){
				timeStr = API.ZBGetTime();
				System.out.println("timeStr:"+timeStr);
			}else if("setHouseNameSetTime".equals(flag)){
				String houseName = NativeSettingActivity.this.houseName;
				System.out.println("houseName---"+houseName);
				HouseName name =new HouseName(houseName);
				setHouseNameStatus = API.SetHouseName(name);
				// %20 is a URL-encoded space, and seconds are fixed at 00. For example the labels
				// "2015-03-07" and "08:05" give "2015-03-07%2008:05:00".
				String t = date+"%20"+time+":"+"00";
				SetTime settime = new SetTime(t);
				setTimeStatus = API.SetSystemSynchronismTime(settime);
			}else if("getInviteCode".equals(flag)){
				InviteCode code = API.createInviteCode();
				if(code!=null){
					qrcode=code.getInvite();
					
				}
			}
			return null;
		}

	}
	/**
	 * Saving goes through the head's left button. Checks run in this order: byte length, then
	 * empty, then the allowed-character pattern, and each failure shows its own toast and stops
	 * before any request.
	 */
	@Override
	public void onLeftViewClick() {
		houseName = etFamilyName.getText().toString();
		// This measures bytes in the default charset, which is UTF-8 on Android, not characters. A
		// CJK ideograph takes 3 bytes, so 11 of them (33 bytes) are rejected while 32 ASCII
		// characters are accepted.
		if(houseName.getBytes().length>32){
			Toast.makeText(NativeSettingActivity.this, R.string.dev_mng_name_size_to_large,
					Toast.LENGTH_SHORT).show();
			return;
		}
		if(houseName.equals("")){
			Toast.makeText(NativeSettingActivity.this, R.string.family_house_name_no_null,
					Toast.LENGTH_LONG).show();
			return;
		}
		boolean is = isHouseNameTrue(houseName);
		if(!is){
			Toast.makeText(NativeSettingActivity.this, R.string.save_failed_family_name_true,
					Toast.LENGTH_LONG).show();
			return;
		}
		date = tvDate.getText().toString();
		time = tvTime.getText().toString();
		LoadData_AsyncTask setHouseName = new LoadData_AsyncTask();
		setHouseName.execute("setHouseNameSetTime");
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	/**
	 * Runs on every edit and warns each time the text fails the pattern, including when the field
	 * becomes empty.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String name =etFamilyName.getText().toString();
		boolean is = isHouseNameTrue(name);
		System.out.println("is:"+is);
		if(!is){
			Toast.makeText(NativeSettingActivity.this, R.string.family_name_true,
					Toast.LENGTH_LONG).show();
		}
	}
}
