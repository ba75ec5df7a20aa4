/*
 * Shows one dimmable light endpoint and sends it commands. onCreate rebuilds the endpoint from a
 * JSON intent extra, fills the slider, level image and meter readings from its device parameters,
 * wires the buttons, and registers for attribute pushes. User actions call API methods on new
 * background threads. Pushed attributes go through onChange to msgHandler, which refreshes the
 * views on the main thread and writes the new values back into the same DimmableLight object that
 * the info button later serializes for DeviceTabActivity.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.StepMode;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.component.TouchControlView;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

/**
 * Dimmable Light 可调节的灯
 */
public class DimmableLightActivity extends AdvBaseActivity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener ,OnZBAttributeChangeListener{
	private TableLayout tLayoutElectrical;
	
	/**
	 * Holds this activity so the anonymous classes and Intent construction can refer to it; it is
	 * set in onCreate.
	 */
	private DimmableLightActivity context = null;
	/** 右上角更多信息按钮 */
	public TextView tvInfo=null;
	/** 定义EndPoint */
	private EndPointData endpoint=null;
	/** 下方灯显示的具体级别 0-8*/
	private ImageView ivLevel=null;
	/** 步进的减 */
	private ImageView ivStepDown=null;
	/** 步进的加*/
	private ImageView ivStepUp=null;
	/** 拖动条控制亮度大小*/
	private SeekBarView sbSetLevel=null;
	/** 上方转动控制器控制亮度大小*/						
	private TouchControlView ivTouchToLevel=null;
	
	/** 显示电表值  */
	private TextView tvPower=null;
	private TextView tvEnergy=null;
	private TextView tvCurrent=null;
	private TextView tvVoltage=null;
	
    /** 输入步进调节的步进大小*/
	private EditText etStepSize=null;
	/** 输入步进调节的过渡时间*/
	private EditText etTranstime=null;
	/** 打开按钮*/
	private CustomTextView btnOn=null;
	/** 关闭按钮*/
	private CustomTextView btnOff=null;
	/** 返回按钮*/
	private ImageView imgBack=null;
	
	private AutoScrollTextView ctvName = null;
	
	//region 创建Activity，初始化界面
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dimmablelight_dialog);

		try{
			Class<EndPointData> c = EndPointData.class; 
			// DimmableLightDialog puts this extra as the Gson JSON of the endpoint; a parse
			// failure is only printed, which leaves endpoint null.
			JSONObject obj = new JSONObject(getIntent().getStringExtra("endpoint"));
			this.endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		}catch(Exception e){e.printStackTrace();}
		
		this.context=this;
		tLayoutElectrical= (TableLayout)findViewById(R.id.tLayoutElectrical);
		// The electrical table is hidden when CustomDiaglog.isLoadElectricalView rejects this
		// endpoint, but the text views inside it are still filled and updated.
		if(!CustomDiaglog.isLoadElectricalView(endpoint)){
			tLayoutElectrical.setVisibility(View.GONE);
		}
		
		this.tvInfo=(TextView)findViewById(R.id.ivInfo);
		this.tvInfo.setOnClickListener(this);
		
		// Every initial value below comes from this object, and the cast assumes the endpoint's
		// devparam is a DimmableLight.
		DimmableLight dl = (DimmableLight)endpoint.getDevparam();
		
		this.etStepSize=(EditText)findViewById(R.id.etStepSize);
		this.etTranstime=(EditText)findViewById(R.id.etTranstime);
		this.ivStepDown=(ImageView)findViewById(R.id.ivStepDown);
		this.ivStepUp=(ImageView)findViewById(R.id.ivStepUp);
		this.sbSetLevel=(SeekBarView)findViewById(R.id.sbSetLevel);
		// Both the label position and the underlying SeekBar progress are set, so the label
		// matches the thumb from the start.
		this.sbSetLevel.setViewPosition(dl.getM_lightlevel());
		this.sbSetLevel.sb.setProgress(dl.getM_lightlevel());
		
		this.ivStepDown.setOnClickListener(this);
		this.ivStepUp.setOnClickListener(this);
		this.sbSetLevel.sb.setOnSeekBarChangeListener(this);
		
		// **显示电表数值相关**/
		this.ivLevel=(ImageView)findViewById(R.id.ivLevel);
		this.tvPower=(TextView)findViewById(R.id.tvPower);
		this.tvEnergy=(TextView)findViewById(R.id.tvEnergy);
		this.tvCurrent=(TextView)findViewById(R.id.tvCurrent);
		this.tvVoltage=(TextView)findViewById(R.id.tvVoltage);
		this.tvPower.setText(""+dl.getM_Power());
		// Energy goes through Utils.getFiveAcceptValue with 1, the same call the push handler
		// makes, so initial and updated readings are formatted alike.
		this.tvEnergy.setText(""+Utils.getFiveAcceptValue(dl.getM_Energy(),1));
		this.tvCurrent.setText(""+dl.getM_Current());
		this.tvVoltage.setText(""+dl.getM_Voltage());
		
		setImageByLevel(dl.getM_lightlevel());
		
		// touch to level 事件及显示相关。using touch event to set level.
		this.btnOn=(CustomTextView) this.findViewById(R.id.btnOn);
		this.btnOn.setOnClickListener(this);
		this.btnOff=(CustomTextView)this.findViewById(R.id.btnOff);
		this.btnOff.setOnClickListener(this);
		this.ivTouchToLevel = (TouchControlView)findViewById(R.id.ivTouchToLevel);
		this.ivTouchToLevel.setEpData(endpoint);
		setImageByLevel(dl.getM_lightlevel());
		
		this.imgBack = (ImageView)findViewById(R.id.imgBack);
		this.imgBack.setOnClickListener(this);
		
		ctvName = (AutoScrollTextView) findViewById(R.id.ctvName);
		ctvName.SetText(dl.getName());
		
		// Once registered, onChange receives attribute pushes. In this class the listener is
		// removed in the imgBack branch of onClick and in onDestroy.
		MessageReceiver.addAttributeChangeListeners(this);
	}
	@Override
	protected void onDestroy() {
		// Removes the listener unconditionally, so pushes stop once the activity is destroyed.
		MessageReceiver.removeAttributeChangeListeners(this);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		int vid=v.getId();
		
		if(vid == R.id.imgBack){
			this.onBackPressed();
			// The listener is dropped here only when Application.MessageReceiver is set; onDestroy
			// removes it again in any case.
			if(Application.MessageReceiver!=null){
				MessageReceiver.removeAttributeChangeListeners(this);
			}
		}
		if(vid==R.id.ivInfo){
			Gson gson = new Gson();
			// Serializes the endpoint including the level and meter values the push handler wrote
			// back, then finishes this screen after starting DeviceTabActivity.
			String endpointStr=gson.toJson(endpoint);
			Intent i = new Intent(context,DeviceTabActivity.class);
			i.putExtra("endpoint", endpointStr);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
			finish();
		}else if(vid==R.id.btnOn){
			// Each click starts a new thread for the API call and does not wait for its result.
			new Thread(){public void run(){
				API.TurnOn(endpoint);
			}}.start();
		} else if(vid==R.id.btnOff){
			new Thread(){public void run(){
				API.TurnOff(endpoint);
			}}.start();
		} else if(vid==R.id.ivStepDown){
			// Utils.inputAlert gets the matching EditText and the range 0..0xFE (254) for step
			// size or 0..0xFFFF (65535) for transition time; -1 from either means no step is sent.
			final int stepsize = Utils.inputAlert(context, R.string.shade_step_size, this.etStepSize,0,0xFE);
			final int transtime = Utils.inputAlert(context, R.string.shade_transtime, this.etTranstime,0,0xFFFF);
			if(stepsize!=-1&&transtime!=-1){
				new Thread(){public void run(){
					API.StepWithOnOFF(endpoint, StepMode.Down,stepsize, transtime);
				}}.start();
			}
		} else if(vid==R.id.ivStepUp){
			// The same checks as the step-down branch, differing only in StepMode.Up.
			final int stepsize = Utils.inputAlert(context, R.string.shade_step_size, this.etStepSize,0,0xFE);
			final int transtime = Utils.inputAlert(context, R.string.shade_transtime, this.etTranstime,0,0xFFFF);
			if(stepsize!=-1&&transtime!=-1){
				new Thread(){public void run(){
					API.StepWithOnOFF(endpoint, StepMode.Up,stepsize, transtime);
				}}.start();
			}
		}
	}
	//endregion
	
	//region 拖动条来控制灯的级别
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		int vid=seekBar.getId();
		// Only the SeekBar with id R.id.sb moves the label while dragging; no command is sent
		// until the drag ends.
		if(vid==R.id.sb){
			sbSetLevel.setViewPosition(progress);
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The level label is visible only during a drag; onStopTrackingTouch hides it again.
		sbSetLevel.tvContent.setVisibility(View.VISIBLE);
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		sbSetLevel.tvContent.setVisibility(View.INVISIBLE);
		int vid=seekBar.getId();
		// Progress is read on the UI thread and captured as a final local before the thread
		// starts.
		final int progress = seekBar.getProgress();
		if(vid==R.id.sb){
			new Thread(){ public void run(){
				int transtime=0;
				try{
					// An empty or non-numeric field throws here, and the move is then sent with
					// transtime left at 0.
					transtime = Integer.parseInt(""+etTranstime.getText());
				} catch (Exception e){e.printStackTrace();}
				API.MoveToLevelWithOnOFF(endpoint,progress,transtime);
			}}.start();
		}
	}
	//endregion
	
	public void setImageByLevel(int level){
		// Maps a level to one of nine images in bands of 36. For example, 100 is above 72 and at
		// most 108, so level3 shows. 253 still shows level7, 254 or more shows level8, and zero or
		// below shows level0.
		if(level<=0){
			ivLevel.setImageResource(R.drawable.dimmablight_level0);
		}else if(level<=36){
			ivLevel.setImageResource(R.drawable.dimmablight_level1);
		}else if(level<=72){
			ivLevel.setImageResource(R.drawable.dimmablight_level2);
		}else if(level<=108){
			ivLevel.setImageResource(R.drawable.dimmablight_level3);
		}else if(level<=144){
			ivLevel.setImageResource(R.drawable.dimmablight_level4);
		}else if(level<=180){
			ivLevel.setImageResource(R.drawable.dimmablight_level5);
		}else if(level<=216){
			ivLevel.setImageResource(R.drawable.dimmablight_level6);
		}else if(level<254){
			ivLevel.setImageResource(R.drawable.dimmablight_level7);
		}else{
			ivLevel.setImageResource(R.drawable.dimmablight_level8);
		}
	}
	
	/**
	 * 属性变化通知
	 */
	@Override
	public void onChange(ZBAttribute arg0) {
		// onChange may be called off the UI thread, so the attribute is handed to msgHandler with
		// what=1 instead of touching views here.
		Message msg = this.msgHandler.obtainMessage();
		msg.what = 1; msg.obj = arg0;
		msgHandler.sendMessage(msg);
	}
	
	/**接收到属性变化通知后，执行刷新ui代码 */
	private Handler msgHandler = new Handler(){
		// The no-argument Handler binds to the looper of the thread that constructs the activity,
		// which is the main thread, so views can be changed here.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				//推送的属性变化的对象
				ZBAttribute attribute = (ZBAttribute)msg.obj;
				// 用新的属性值更新亮度控制
				int level=API.getLevelCallBack(endpoint, attribute);
				//设备的对象
				DimmableLight dl=((DimmableLight)endpoint.getDevparam());
				// Each callback result is compared with -1, which the code treats as this
				// attribute carrying no such value, so one push can update any subset of level,
				// power, energy, current and voltage.
				if(level!=-1){
					sbSetLevel.setViewPosition(level);
					sbSetLevel.sb.setProgress(level);
					setImageByLevel(level);
					dl.setM_lightlevel(level);
				}
				// 属性值变化后,更新界面上的功率
				int power=API.getPowerCallBack(endpoint, attribute);
				if(power!=-1){
					tvPower.setText(power+"");
					dl.setM_Power(power);
				}
				// 收到属性变化后，更新能量值
				float energy=API.getEnergyCallBack(endpoint, attribute);
				if(energy!=-1){
					tvEnergy.setText(""+Utils.getFiveAcceptValue(energy,1));
					// Energy is stored as an int scaled by 10000: 1.25 becomes 12500, and any
					// digits past the fourth decimal are dropped by the cast.
					dl.setM_Energy((int)(energy*10000));
				}
				// 收到属性变化后，更新电流值
				int current=API.getCurrentCallBack(endpoint, attribute);
				if(current!=-1){
					tvCurrent.setText(current+"");
					dl.setM_Current(current);
				}
				// 收到属性变化后，更新电压值
				int voltage=API.getVoltageCallBack(endpoint, attribute);
				if(voltage!=-1){
					tvVoltage.setText(voltage+"");
					dl.setM_Voltage(voltage);
				}
				break;
			}
		}
	};
}
