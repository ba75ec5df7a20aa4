/*
 * Shows and controls one thermostat endpoint: its on/off state, its mode (auto, EH, heat, cool),
 * the setpoint for the active mode and the measured temperature, shown in Celsius or Fahrenheit.
 * Device pushes arrive through onChange, which turns each recognised attribute into a numbered
 * message for msgHandler; the handler updates the views and dismisses the waiting dialog. Taps
 * send mode changes or half-degree setpoint steps through API and then call Refresh, which
 * requests fresh values on a background thread watched by an 8000 timeout. Shared state
 * (currentMode, modeValue, coolValue, heatvalue, localTemperature, isCT) is read and written by
 * both paths. onCreate must run initUI, setListener and initData in that order.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.ThermostatMode;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * 恒温器详情页面
 */
public class ThermostatActivity extends AdvBaseActivity implements HeadView.OnBackListener,View.OnClickListener,HeadView.OnLeftViewClickListener,OnZBAttributeChangeListener{

	/**
	 * Holds only the divider most recently added, because addDivider replaces it on each call.
	 */
	private TextView tvDivider=null;
	private LinearLayout lLayoutContent=null;
	private ChangeDeviceNameView cdnv;
	private HeadView hvHead;
	private String deviceName="";
	private TextView tvOn,tvOff,tvAuto,tvWind,tvHeat,tvCool,tvAdd,tvMinus,tvSetValue,tvCurrentValue,tvTemChar;
	/**
	 * modeValue is the setpoint of the current mode, always kept in Celsius; Fahrenheit appears
	 * only at display time.
	 */
	private float currentValue=0f,modeValue=0f;
	private ImageView ivUnitChange;
	private LinearLayout llThermostatSetting;
	private WaitingDialog dialog;
	/**
	 * Last pushed cool and heat setpoints as one-decimal strings; "0.0" until the first push
	 * arrives.
	 */
	private String coolValue = "0.0",heatvalue="0.0";
	private String localTemperature = "0.0";
	/**
	 * Set locally on each tap and from pushed mode codes; its value decides which setpoint the add
	 * and minus buttons step.
	 */
	private ThermostatMode currentMode;
	//old用于判断上次是否改成了华氏度
	private boolean isCT=true,oldisCT=true;
	/**
	 * Stays null if the intent's endpoint JSON cannot be parsed in initData.
	 */
	private EndPointData endpoint=null;
	
	//设备属性改变的回调事件
	/**
	 * 恒温器收到推送数据
	 */
	@Override
	public void onChange(ZBAttribute attribute) {
		
		// Each getter yields a non-empty string only when the attribute carries that property, so
		// one push can trigger none, one or several of the messages below.
		String getMode=		API.getThermostatSystemModeCallBack(endpoint, attribute);//模式
		String current=		API.getThermostatLocalTemperatureCallBack(endpoint, attribute);//当前温度
		String getCoolValue=API.getThermostatOccupiedCoolingSetpointCallBack(endpoint, attribute);//cool值
		String getHeatValue=API.getThermostatOccupiedHeatingSetpointCallBack(endpoint, attribute);//获取heatValue
		if (getMode!=null && !getMode.equals("")
				) {
			// Views are never touched here; msgHandler applies the update on the thread that
			// created it.
			Message msg=msgHandler.obtainMessage();
			msg.obj=getMode;
			msg.what = 1;
			msgHandler.sendMessage(msg);
			
			Log.d("thermostat","模式:"+getMode);
		}
		
		if (current!=null && !current.equals("")) {
			float v = Float.parseFloat(current);
			// Locale.US guarantees '.' as the decimal separator, which getValue splits on; for
			// example, 21.37 becomes "21.4".
			localTemperature=String.format(Locale.US, "%.1f", v);
			Message msg=msgHandler.obtainMessage();
			msg.obj=localTemperature;
			msg.what=2;
			msgHandler.sendMessage(msg);
			
			Log.d("thermostat","当前温度:"+current);
		}
		
		if (getCoolValue!=null && !getCoolValue.equals("")
				) {
			float v = Float.parseFloat(getCoolValue);
			coolValue=String.format(Locale.US, "%.1f", v);
			Message msg = msgHandler.obtainMessage();
			msg.obj=coolValue;
			msg.what=3;
			msgHandler.sendMessage(msg);
			
			Log.d("thermostat","cool值:"+getCoolValue);
		}
		if (getHeatValue!=null && !getHeatValue.equals("")
				) {
			
			float v = Float.parseFloat(getHeatValue);
			heatvalue=String.format(Locale.US, "%.1f", v);
			Message msg = msgHandler.obtainMessage();
			msg.obj=heatvalue;
			msg.what=4;
			msgHandler.sendMessage(msg);
			
			Log.d("thermostat","heat值:"+getHeatValue);
		}
	}
	//设备属性改变Handler处理
	@SuppressLint("HandlerLeak")
	private Handler msgHandler=new Handler(){

		// Message codes: 1 is a mode code, 2 the local temperature, 3 the cool setpoint, 4 the
		// heat setpoint.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				String mode=(String)msg.obj;
				// Mode codes are mapped as "0" Off, "3" Cool, "4" Heat, "5" EH; any other code
				// changes no view, but the dialog is still dismissed below.
				if (mode.equals("0")) {
					currentMode=ThermostatMode.Off;
					llThermostatSetting.setVisibility(View.GONE);
					tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
					tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
				}else if (mode.equals("3")) {
					currentMode = ThermostatMode.Cool;
					llThermostatSetting.setVisibility(View.VISIBLE);
					tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
					tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
					setBackGround(tvAuto, false, tvWind, false, tvHeat, false, tvCool, true);
					tvAdd.setBackgroundResource(R.drawable.adv_thermostat_add);
					tvMinus.setBackgroundResource(R.drawable.adv_thermostat_minus);
					if (coolValue!=null && ! coolValue.equals("")) {
						modeValue=Float.parseFloat(coolValue);
						if (isCT) {
							tvSetValue.setText(coolValue + "℃");
						}else {
							// Fahrenheit is the rounded Celsius value times 1.8 passed through
							// getFiveAcceptValue, cut to an int, plus 32; for example, 22.5 gives
							// 40.5 before that call.
							int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(coolValue))),0)+32;
							tvSetValue.setText(modeFtem + "℉");
						}
					}
				}else if (mode.equals("4")) {
					currentMode = ThermostatMode.Heat;
					llThermostatSetting.setVisibility(View.VISIBLE);
					tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
					tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
					setBackGround(tvAuto, false, tvWind, false, tvHeat, true, tvCool, false);
					tvAdd.setBackgroundResource(R.drawable.adv_thermostat_add);
					tvMinus.setBackgroundResource(R.drawable.adv_thermostat_minus);
					if (heatvalue!=null && !heatvalue.equals("")) {
						modeValue=Float.parseFloat(heatvalue);
						if (isCT) {
							tvSetValue.setText(heatvalue +"℃");
						}else {
							int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(heatvalue))),0)+32;
							tvSetValue.setText(modeFtem + "℉");
						}
					}
				}else if (mode.equals("5")) {
					// EH shows the heat setpoint but greys out add and minus, because onClick
					// ignores steps in this mode.
					currentMode = ThermostatMode.EH;
					llThermostatSetting.setVisibility(View.VISIBLE);
					tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
					tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
					setBackGround(tvAuto, false, tvWind, true, tvHeat, false, tvCool, false);
					tvAdd.setBackgroundResource(R.drawable.adv_thermostat_un_add);
					tvMinus.setBackgroundResource(R.drawable.adv_thermostat_un_minus);
					if (heatvalue!=null && !heatvalue.equals("")) {
						modeValue=Float.parseFloat(heatvalue);
						if (isCT) {
							tvSetValue.setText(heatvalue+"℃");
						}else {
							int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(heatvalue))),0)+32;
							tvSetValue.setText(modeFtem + "℉");
						}
					}
				}
				break;
			case 2://温度值
				String local = (String) msg.obj;
				if (isCT) {
					// The measured temperature is shown rounded to half degrees by getValue, and
					// the setpoint text is rewritten from modeValue so both use the same unit.
					tvCurrentValue.setText(getValue(local) + "");
					tvTemChar.setText("℃");
					tvSetValue.setText(modeValue + "℃");
				}else {
					int ftem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(local))),0)+32;
					tvCurrentValue.setText(ftem + "");
					tvTemChar.setText("℉");
					int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*modeValue),0)+32;
					tvSetValue.setText(modeFtem + "℉");
				}
				break;
				
			case 3:
				// The new cool value is always stored, but it is shown only when Cool is the
				// active mode; otherwise it waits for a later switch to Cool.
				coolValue = (String) msg.obj;
				if (currentMode == ThermostatMode.Cool) {
					modeValue=Float.parseFloat(coolValue);
					if (isCT) {
						tvSetValue.setText(coolValue + "℃");
					}else {
						int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(coolValue))),0)+32;
						tvSetValue.setText(modeFtem + "℉");
					}
				}
				break;
			case 4:
				heatvalue = (String) msg.obj;
				if (currentMode == ThermostatMode.Heat) {
					modeValue=Float.parseFloat(heatvalue);
					if (isCT) {
						tvSetValue.setText(heatvalue + "℃");
					}else {
						int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(heatvalue))),0)+32;
						tvSetValue.setText(modeFtem + "℉");
					}
				}
				break;
			default:
				break;
			}
			//隐藏、等待"圈圈”
			dialog.dismiss();
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI must come before setListener and initData, which use the views it finds.
		setContentView(R.layout.dev_mng_thermostat);
		initUI();
		setListener();
		initData();
	}
	//初始化视图
	private void initUI(){
		hvHead=(HeadView) findViewById(R.id.hvHead);
		tvOn=(TextView) findViewById(R.id.tvOn);
		tvOff=(TextView) findViewById(R.id.tvOff);
		tvAuto=(TextView) findViewById(R.id.tv_auto);
		tvWind=(TextView) findViewById(R.id.tv_wind);
		tvHeat=(TextView) findViewById(R.id.tv_heat);
		tvCool=(TextView) findViewById(R.id.tv_cool);
		tvAdd=(TextView) findViewById(R.id.tv_add);
		tvMinus=(TextView) findViewById(R.id.tv_minus);
		tvSetValue=(TextView) findViewById(R.id.tv_setValue);
		tvCurrentValue=(TextView) findViewById(R.id.tv_current_value);
		lLayoutContent=(LinearLayout) findViewById(R.id.lLayoutContent);
		llThermostatSetting=(LinearLayout) findViewById(R.id.ll_Thermostat_setting);
		ivUnitChange=(ImageView) findViewById(R.id.ivUnitChange);
		tvTemChar=(TextView) findViewById(R.id.tvTemChar);
	}
	//设置监听器
	private void setListener(){
		tvOn.setOnClickListener(this);
		tvOff.setOnClickListener(this);
		tvAuto.setOnClickListener(this);
		tvWind.setOnClickListener(this);
		tvHeat.setOnClickListener(this);
		tvCool.setOnClickListener(this);
		tvAdd.setOnClickListener(this);
		tvMinus.setOnClickListener(this);
		ivUnitChange.setOnClickListener(this);
		hvHead.setLeftViewClickListener(this);
		hvHead.setOnBackListener(this);
		// Registers for device pushes; it is removed again in onBack and onDestroy.
		MessageReceiver.addAttributeChangeListeners(this);
	}
	//初始化数据
	private void initData(){
		// The endpoint arrives as a JSON string extra; a parse failure is only printed, leaving
		// endpoint and cdnv null.
		String endpointStr=getIntent().getStringExtra("endpoint");
		try {
			Class<EndPointData> c=EndPointData.class;
			JSONObject obj=new JSONObject(endpointStr);
			endpoint=HttpReq.Convert2EndPoint(c,obj,"");
			
			cdnv=new ChangeDeviceNameView(this,endpoint);
			cdnv.setAc(this);
			addItemView(cdnv);
			// deviceName is read from the name editor after it is filled from the endpoint.
			deviceName=cdnv.etDeviceName.getText().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//判断上一次是否设置华氏度
		isCT=SPUtils.getApplicationBooleanValue(this, "Thermostat", true);
		//初始时的温度单位
		oldisCT=isCT;
		//默认模式 Auto
		currentMode=ThermostatMode.Auto;
		//初始化当前值
		tvCurrentValue.setText("0.0");
		//初始化重置值
		tvSetValue.setText("0.0");
		//刷新一下
		Refresh();
		//显示“等待”的圈圈
		dialog = new WaitingDialog(this);
		// The dialog stays up until msgHandler handles any message or the Refresh timeout fires.
		dialog.show();
	}
	//头部的 返回监听器
	@Override
	public void onBack() {
		// Unregisters before finishing so no push reaches this activity while it closes.
		MessageReceiver.removeAttributeChangeListeners(this);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs however the activity ends; the system back key does not go through onBack.
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	// 添加详情的条目
	public void addItemView(BaseDeviceItemView itemView) {
		// Every item is followed by a divider line.
		lLayoutContent.addView(itemView);
		addDivider();
	}

	@Override
	public void onLeftViewClick() {
		// The left head button saves the name edit and, below, persists the unit only when it
		// differs from the saved one.
		cdnv.runSave();
		//温度单位改变
		if (oldisCT != isCT) {
			SPUtils.setApplicationBooleanValue(this, "Thermostat", isCT);
			
			String res=Utils.setToastContent(this, R.string.dev_mng_tem_hum_show_way, true);
			Utils.showToastContent(this, res);
			// oldisCT is updated so a second save with no unit change shows no toast.
			oldisCT = isCT;
		}
		
	}
	//底部分割线
	public void addDivider() {
		tvDivider = new TextView(this);
		int color = getResources().getColor(R.color.divide_line_color);
		tvDivider.setBackgroundColor(color);
		// A one-pixel-high line as wide as its parent with a 5-pixel top margin.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		lp.topMargin = 5;
		tvDivider.setLayoutParams(lp);
		lLayoutContent.addView(tvDivider, lp);
	}
	//监听器
	@Override
	public void onClick(View view) {
		int vid = view.getId();
		switch (vid) {
		case R.id.tvOn:
			// Acts only when the device is shown as off; it always switches to Auto as the default
			// on-mode.
			if (llThermostatSetting.getVisibility() == View.GONE) {
				currentMode = ThermostatMode.Auto;
				llThermostatSetting.setVisibility(View.VISIBLE);
				tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
				tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
				setBackGround(tvAuto, true, tvWind, false, tvHeat, false, tvCool, false);
				tvAdd.setBackgroundResource(R.drawable.adv_thermostat_un_add);
				tvMinus.setBackgroundResource(R.drawable.adv_thermostat_un_minus);
				try {
					//default mode here is auto mode
					API.ChangeThermostatSystemMode(endpoint, ThermostatMode.Auto);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tvOff:
			// Off is sent and refreshed even if the panel is already hidden.
			currentMode = ThermostatMode.Off;
			if (llThermostatSetting.getVisibility() == View.VISIBLE) {
				llThermostatSetting.setVisibility(View.GONE);
				tvOn.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
				tvOff.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			}
			try {
				API.ChangeThermostatSystemMode(endpoint, currentMode);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Refresh();
			break;
		case R.id.ivUnitChange:
			// Both values are redrawn locally from cached state without a device request; the new
			// unit is saved only in onLeftViewClick.
			isCT = ! isCT;
			if (isCT) {
				tvCurrentValue.setText(getValue(localTemperature) + "");
				tvTemChar.setText("℃");
				tvSetValue.setText(modeValue + "℃");
			}else {
				int ftem=(int)Utils.getFiveAcceptValue((float)(1.8*Float.parseFloat(getValue(localTemperature))),0)+32;
				tvCurrentValue.setText(ftem + "");
				tvTemChar.setText("℉");
				int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*modeValue),0)+32;
				tvSetValue.setText(modeFtem + "℉");
			}
			break;
		case R.id.tv_auto:
			// Re-tapping the active mode sends nothing; unlike the other modes, Auto triggers no
			// Refresh.
			if (currentMode != ThermostatMode.Auto) {
				currentMode = ThermostatMode.Auto;
				setBackGround(tvAuto, true, tvWind, false, tvHeat, false, tvCool, false);
				tvAdd.setBackgroundResource(R.drawable.adv_thermostat_un_add);
				tvMinus.setBackgroundResource(R.drawable.adv_thermostat_un_minus);
				try {
					API.ChangeThermostatSystemMode(endpoint, currentMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv_wind:
			if (currentMode != ThermostatMode.EH) {
				currentMode = ThermostatMode.EH;
				setBackGround(tvAuto, false, tvWind, true, tvHeat, false, tvCool, false);
				tvAdd.setBackgroundResource(R.drawable.adv_thermostat_un_add);
				tvMinus.setBackgroundResource(R.drawable.adv_thermostat_un_minus);
				try {
					API.ChangeThermostatSystemMode(endpoint, currentMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Refresh();
			}
			break;
		case R.id.tv_heat:
			if (currentMode != ThermostatMode.Heat) {
				currentMode = ThermostatMode.Heat;
				tvAdd.setBackgroundResource(R.drawable.adv_thermostat_add);
				tvMinus.setBackgroundResource(R.drawable.adv_thermostat_minus);
				setBackGround(tvAuto, false, tvWind, false, tvHeat, true, tvCool, false);
				try {
					API.ChangeThermostatSystemMode(endpoint, currentMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Refresh();
			}
			break;
		case R.id.tv_cool:
			if (currentMode != ThermostatMode.Cool) {
				currentMode = ThermostatMode.Cool;
				tvAdd.setBackgroundResource(R.drawable.adv_thermostat_add);
				tvMinus.setBackgroundResource(R.drawable.adv_thermostat_minus);
				setBackGround(tvAuto, false, tvWind, false, tvHeat, false, tvCool,true);
				try {
					API.ChangeThermostatSystemMode(endpoint, currentMode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Refresh();
			}
			break;
		case R.id.tv_minus:
			// Steps apply in any mode other than Auto, EH and FanOnly; in Heat or Cool the base
			// value is reloaded from the last pushed setpoint.
			if (currentMode != ThermostatMode.Auto && currentMode != ThermostatMode.EH && currentMode != ThermostatMode.FanOnly) {
				if (currentMode == ThermostatMode.Heat) {
					modeValue=Float.parseFloat(heatvalue);
				}else if (currentMode == ThermostatMode.Cool) {
					modeValue=Float.parseFloat(coolValue);
				}
				// The lower bound is 0: from 0.5 a tap goes to 0.0, and from 0.0 nothing is sent.
				if (modeValue > 0) {
					modeValue -= 0.5f;
					if (isCT) {
						tvSetValue.setText(modeValue + "℃");
					}else {
						int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*modeValue),0)+32;
						tvSetValue.setText(modeFtem + "℉");
					}
					try {
						API.SetPointRaiseLower(endpoint, currentMode, -0.5f);
						// The Refresh runs 2 s later, without blocking the UI thread, so it reads
						// the setpoint after the step.
						msgHandler.postDelayed(delayedRefresh, 2000);
						// break skips the immediate Refresh below; only a failed call or an
						// out-of-range value falls through to it.
						break;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			Refresh();
			break;
		case R.id.tv_add:
			if (currentMode != ThermostatMode.Auto && currentMode != ThermostatMode.EH && currentMode != ThermostatMode.FanOnly) {
				if (currentMode == ThermostatMode.Heat) {
					modeValue=Float.parseFloat(heatvalue);
				}else if (currentMode == ThermostatMode.Cool) {
					modeValue=Float.parseFloat(coolValue);
				}
				// The upper bound is checked before adding: 30.0 becomes 30.5, and 30.5 is not
				// raised further.
				if (modeValue <= 30) {
					modeValue += 0.5f;
					if (isCT) {
						tvSetValue.setText(modeValue + "℃");
					}else {
						int modeFtem=(int)Utils.getFiveAcceptValue((float)(1.8*modeValue),0)+32;
						tvSetValue.setText(modeFtem + "℉");
					}
					
					try {
						API.SetPointRaiseLower(endpoint, currentMode, 0.5f);
						// As with minus, a successful step defers Refresh by 2000 ms instead of
						// refreshing at once.
						msgHandler.postDelayed(delayedRefresh, 2000);
						break;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Refresh();
			break;
		default:
			break;
		}
	}
	/**
	 * Posted to msgHandler by the add and minus steps so the delayed Refresh starts on the
	 * handler's thread.
	 */
	private Runnable delayedRefresh = new Runnable() {
		@Override
		public void run() {
			Refresh();
		}
	};
	//刷新获取恒温器数据
	private void Refresh() {
		// The device requests run off the calling thread; results come back as pushes through
		// onChange.
		Thread th=new Thread(){
			
			@Override
			public void run() {
				try {
					API.RefreshThermostat(endpoint);
					API.RefreshThermostatLocalSetpoint(endpoint);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		//超时设置时间
		new TimeOutThread(th, 8000){
			@Override
			public void afterWait() {
				if (dialog.isVisible()) {
					dialog.dismiss();
					Utils.showToastContent(ThermostatActivity.this, Application.FAIL_TIP);
				}
			}
		}.runIt();
	}
	//取得摄氏度温度值
	public String getValue(String local){
		// Needs a '.' in the input; a string without one makes substring throw.
		String i = local.substring(0, local.indexOf("."));
		String j = local.substring(local.indexOf(".")+1);
		
		// The digits after the point decide the rounding: "22.3" gives "22.0", "22.7" gives
		// "22.5", and "22.5" is returned unchanged because neither branch matches 5.
		int iValue = Integer.parseInt(j);
		
		if (iValue < 5) {
			local = i+".0";
		}else if (iValue > 5) {
			local = i+".5";
		}
		return local;
	}
	//设置背景
	private void setBackGround(TextView autoView, boolean isAuto,
			TextView windView, boolean isWind, TextView heatView, boolean isHeat, TextView coolView,boolean isCool) {
		// The first true flag in the order auto, wind, heat, cool wins; with all flags false no
		// background changes.
		if (isAuto) {
			autoView.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			windView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			heatView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			coolView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		}else if (isWind) {
			autoView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			windView.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			heatView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			coolView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		}else if (isHeat) {
			autoView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			windView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			heatView.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
			coolView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
		}else if (isCool) {
			autoView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			windView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			heatView.setBackgroundResource(R.drawable.adv_thermostat_btn_up);
			coolView.setBackgroundResource(R.drawable.adv_thermostat_btn_down);
		}
	}

}
