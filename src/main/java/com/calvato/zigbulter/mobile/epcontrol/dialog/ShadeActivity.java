/*
 * Shows and controls one shade endpoint. onCreate rebuilds the EndPointData from the JSON
 * "endpoint" extra, fills the level image, seek bar and power, energy, current and voltage fields
 * from its Shade parameters, and registers for attribute changes. Button clicks and seek bar
 * releases send commands through API on new background threads. Attribute reports arrive in
 * onChange and are passed to msgHandler, which updates the views and the cached Shade values.
 * ShadeStudyDialog calls back into startStudy and stopStudy, which share the volatile isContinue
 * flag with VisibleThread to blink the record icon.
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
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Shade;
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

import org.json.JSONObject;

public class ShadeActivity extends AdvBaseActivity implements
		View.OnClickListener,SeekBar.OnSeekBarChangeListener,OnZBAttributeChangeListener,ShadeStudyDialog.OnStudyListener {
	/**
	 * Kept as the activity itself so the dialog and intent built inside listener code get an
	 * explicit context.
	 */
	private ShadeActivity context = null;
	/**
	 * Rebuilt from the intent extra in onCreate; every API call and attribute callback reads it,
	 * and msgHandler writes reported values back into its Shade parameters.
	 */
	private EndPointData endpoint = null;
	public TextView tvInfo = null;
 
	private TextView tvTitle = null;

	private ImageView ivLevel = null;
	private ImageView ivStepDown = null;
	private ImageView ivStepUp=null;
	private ImageView ivRecord; 
	private SeekBarView sbSetLevel=null;
	private  TouchControlView ivTouchToLevel=null;
	private 	TextView tvPower=null;
	private TextView tvEnergy=null;
	private    TextView tvCurrent=null;
	private TextView tvVoltage=null;
	private EditText etStepSize = null;
	private EditText etTranstime = null;
	private CustomTextView ivStudy=null;
    private CustomTextView btnOn=null;
	private CustomTextView btnOff=null;
	private TableLayout tableLayout;
	private ImageView imgBack=null;
	/**
	 * Written by startStudy and stopStudy on the UI thread and read by VisibleThread's loop on
	 * another thread, hence volatile; studyHandler also checks it before showing the icon.
	 */
	private volatile boolean isContinue = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.shade_dialog);
		try {
			Class<EndPointData> c = EndPointData.class;
			// The extra must be the JSON text of an EndPointData, as ShadeDialog and the info
			// branch of onClick produce with Gson; a parse failure is only printed and leaves
			// endpoint null.
			JSONObject jsonobject = new JSONObject(getIntent()
					.getStringExtra("endpoint"));
			endpoint = HttpReq.Convert2EndPoint(c, jsonobject, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		context=this;
		tvInfo=(TextView)findViewById(R.id.ivInfo);
		tvInfo.setOnClickListener(this);
		
		ivRecord=(ImageView)findViewById(R.id.ivRecord); 
		// The record icon stays hidden until startStudy shows it.
		ivRecord.setVisibility(View.INVISIBLE);
		// The device parameters are cast to Shade; the level, power, energy, current and voltage
		// shown below all come from this object.
		Shade shadeData = (Shade)endpoint.getDevparam();
		ivLevel = (ImageView) findViewById(R.id.ivLevel);
		setImageByLevel(shadeData.getM_shadelevel());
		sbSetLevel = (SeekBarView)findViewById(R.id.sbSetLevel);
		// Both the marker of the custom view and the inner SeekBar progress are set so the two
		// agree from the start.
		sbSetLevel.setViewPosition(shadeData.getM_shadelevel());
		sbSetLevel.sb.setProgress(shadeData.getM_shadelevel());
		etStepSize = (EditText)findViewById(R.id.etStepSize);
		etTranstime = (EditText)findViewById(R.id.etTranstime);
		ivStepDown = (ImageView) findViewById(R.id.ivShadeStepDown);
		ivStepUp = (ImageView) findViewById(R.id.ivShadeStepUp);
		ivStepDown.setOnClickListener(this);
		ivStepUp.setOnClickListener(this);
		sbSetLevel.sb.setOnSeekBarChangeListener(this);
		tvPower = (TextView) findViewById(R.id.tvPower);
		tvEnergy = (TextView) findViewById(R.id.tvEnergy);
		tvCurrent = (TextView) findViewById(R.id.tvCurrent);
		tvVoltage = (TextView) findViewById(R.id.tvVoltage);
     	tvPower.setText(shadeData.getM_Power()+"");
		// Energy is shown with two decimals, e.g. 1.5 becomes "1.50".
		tvEnergy.setText(String.format("%.2f", shadeData.getM_Energy()));
		tvCurrent.setText(shadeData.getM_Current()+"");
		tvVoltage.setText(shadeData.getM_Voltage()+"");
		btnOn=(CustomTextView)findViewById(R.id.btnOn);
		btnOn.setOnClickListener(this);
		btnOff=(CustomTextView)findViewById(R.id.btnOff);
		btnOff.setOnClickListener(this);
		ivStudy=(CustomTextView)findViewById(R.id.ivStudy);
		ivStudy.setOnClickListener(this);
		ivTouchToLevel=(TouchControlView)findViewById(R.id.ivTouchToLevel);
		ivTouchToLevel.setEpData(endpoint);
		Shade shadeInfo = (Shade)endpoint.getDevparam();
		shadeInfo.getNode().getModelID();
		imgBack=(ImageView)findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		AutoScrollTextView ctvName=(AutoScrollTextView)findViewById(R.id.ctvName);
        ctvName.SetText(shadeData.getName());
	    // From here onChange can fire for any attribute report until the back button or onDestroy
	    // removes this listener.
	    MessageReceiver.addAttributeChangeListeners(this);
		}
	/**
	 * Maps a level to one of nine images in bands of 36: 0 or less gives shade_level_00, 1-36
	 * gives shade_level_0, on up to 217-253 for shade_level_6, and 254 or more gives
	 * shade_level_7; e.g. 100 falls in 73-108 and shows shade_level_2.
	 */
	public void setImageByLevel(int level){
		if(level<=0){
			ivLevel.setImageResource(R.drawable.shade_level_00);
		}
		else if(level<=36){
			ivLevel.setImageResource(R.drawable.shade_level_0);
		}
		else if(level<=72){
			ivLevel.setImageResource(R.drawable.shade_level_1);
		}else if(level<=108){
			ivLevel.setImageResource(R.drawable.shade_level_2);
		}else if(level<=144){
			ivLevel.setImageResource(R.drawable.shade_level_3);
		}else if(level<=180){
			ivLevel.setImageResource(R.drawable.shade_level_4);
		}else if(level<=216){
			ivLevel.setImageResource(R.drawable.shade_level_5);
		}else if(level<254){
			ivLevel.setImageResource(R.drawable.shade_level_6);
		}
		else{
			ivLevel.setImageResource(R.drawable.shade_level_7);
		}
	}
	@Override
	public void onClick(final View v) {
		final int vid = v.getId(); 
		if (vid == R.id.ivStudy) {
			// The dialog shows itself in its constructor; the listener attached next routes its
			// start and stop buttons to startStudy and stopStudy.
			ShadeStudyDialog shdStudyDialog=new ShadeStudyDialog(context,endpoint);
			shdStudyDialog.setOnStudyListener(this);
		}else if(vid==R.id.imgBack){
			onBackPressed();
			if(Application.MessageReceiver!=null){
				// Removed here as well as in onDestroy; removal is skipped when
				// Application.MessageReceiver is null.
				MessageReceiver.removeAttributeChangeListeners(this);
			}
		}
		if(vid==R.id.ivInfo){
			// The endpoint is serialized back to JSON under the same "endpoint" key so
			// DeviceTabActivity can rebuild it, then this activity finishes.
			Gson gson = new Gson();
			String epstr = gson.toJson(endpoint);
			Intent i = new Intent(context, DeviceTabActivity.class);
			i.putExtra("endpoint", epstr);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
			finish();
		}
		// Commands are sent off the UI thread; the step fields are read inside this thread.
		new Thread() {
			public void run() {
				if (vid == R.id.btnOn) {
					API.TurnOn(endpoint);
				}else if (vid == R.id.btnOff) {
					API.TurnOff(endpoint);
				}
				 else if (vid == R.id.ivShadeStepDown) {
					// A blank or non-numeric field leaves 0, since the exception is only printed;
					// if the step size fails, the transition time is not parsed and both stay 0.
					// The time entry is multiplied by 10, so typing 3 sends 30.
					int stepsize = 0, transtime = 0;
					try {
						stepsize = Integer.parseInt(etStepSize
								.getText() + "");
						transtime = Integer.parseInt(etTranstime
								.getText() + "")*10;
					} catch (Exception e) {
						e.printStackTrace();
					}
					API.StepWithOnOFF(endpoint, StepMode.Down,
							stepsize, transtime);
				} else if (vid == R.id.ivShadeStepUp) {
					// Same parsing as the down step; only the step mode differs.
					int stepsize = 0, transtime = 0;
					try {
						stepsize = Integer.parseInt(etStepSize
								.getText() + "");
						transtime = Integer.parseInt(etTranstime
								.getText() + "")*10;
					} catch (Exception e) {
						e.printStackTrace();
					}
					API.StepWithOnOFF(endpoint, StepMode.Up,
							stepsize, transtime);
				}
				
				
			};
		}.start();
		
	}

	 
	@Override
	public void onChange(ZBAttribute attribute) {
		// The attribute is posted as a what=1 message so that msgHandler applies it to the views
		// on the thread that owns the handler, not on the caller's thread.
		Message msg=msgHandler.obtainMessage();
		msg.what=1;
		msg.obj=attribute;
		msgHandler.sendMessage(msg);
		
	}

	
	/**
	 * Created by a field initializer while the activity is constructed, so the no-argument Handler
	 * binds to the main looper.
	 */
	private Handler msgHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			switch (msg.what)
			{
				case 1:
					ZBAttribute v = (ZBAttribute) msg.obj;
					// Each API getter returns -1 when the attribute does not carry that value, so
					// only matching fields change and the rest keep their last value.
					int level=API.getLevelCallBack(endpoint,v);
					Shade shadeParam = (Shade) endpoint.getDevparam();
					if(level!=-1)
					{
						sbSetLevel.setViewPosition(level);
						sbSetLevel.sb.setProgress(level);
						setImageByLevel(level);
						shadeParam.setM_shadelevel(level);
					}
					
					int power = API.getPowerCallBack(endpoint, v);
					if (power != -1)
					{
						tvPower.setText(power +"");
						shadeParam.setM_Power(power);
					}
					float energy = API.getEnergyCallBack(endpoint, v);
					if (energy != -1)
					{
						tvEnergy.setText(String.format("%.2f", energy));
						// The cache holds energy as an int scaled by 10000, e.g. 1.2345 becomes
						// 12345, while the view shows "1.23".
						shadeParam.setM_Energy((int)(energy*10000));
					}
					int current = API.getCurrentCallBack(endpoint, v);
					if (current != -1)
					{
						tvCurrent.setText (current +"");
						shadeParam.setM_Current(current);
					}
					
					int voltage = API.getVoltageCallBack(endpoint, v);
					if (voltage != -1)
					{
						tvVoltage.setText(voltage +"");
						shadeParam.setM_Voltage(voltage);
					}
					break;
				default:
					break;
			}
		}
	};
	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Only the inner bar with id sb moves the marker; programmatic progress changes from
		// msgHandler move it too.
		if(seekBar.getId()==R.id.sb){
			sbSetLevel.setViewPosition(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The level is sent only when the touch ends, so one drag produces a single MoveToLevel
		// command.
		final int vid = seekBar.getId();	
		final int progress=seekBar.getProgress();
		if(vid==R.id.sb){
			new Thread(){
				public void run(){
				int	transtime=0;
					try {
					 // Here the transition time is sent as typed, without the factor of 10 used by
					 // the step buttons; a failed parse sends 0.
					 transtime = Integer.parseInt(etTranstime.getText() + "");
					} catch (Exception e) {
						e.printStackTrace();
					}
					API.MoveToLevel(endpoint, progress, transtime);
				}
			}.start();
		
		}		
	}

	/**
	 * what 1 shows the icon only while isContinue is still true, so a show message queued before
	 * stopStudy cannot leave it visible; what 2 hides it.
	 */
	private Handler studyHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			    case 1:
				   if(!isContinue) break;
				   ivRecord.setVisibility(View.VISIBLE);break;	
			    case 2:
				   ivRecord.setVisibility(View.INVISIBLE);break;		
			}
		}
	};
	
	@Override
	public void startStudy() {
		// The guard stops a second start from launching another blinking thread while one runs.
		if(!isContinue){
			ivRecord.setVisibility(View.VISIBLE);
			isContinue = true;
			Thread th=new Thread(new VisibleThread());
			th.start();
		}
	}

	

	@Override
	public void stopStudy() {
		// Clearing the flag ends VisibleThread's loop after at most one more 500 ms sleep, and
		// studyHandler drops any show message still queued.
		isContinue = false;
		ivRecord.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDestroy() {
		// Repeats the back-button removal so attribute callbacks stop when the activity is
		// destroyed by any other path.
		if(Application.MessageReceiver!=null){
			MessageReceiver.removeAttributeChangeListeners(this);
		}
		super.onDestroy();
	}
	
	// Blinks the record indicator every 500 ms while study mode is running.
	class VisibleThread implements Runnable {
		@Override
		public void run() {
			// isVisible flips before each message, so the first message hides the icon startStudy
			// just showed; after that hide and show alternate.
			boolean isVisible = true;
			while (isContinue) {
				if (isVisible)
					isVisible = false;
				else
					isVisible = true;
				try {
					if (isVisible)
						studyHandler.sendEmptyMessage(1);
					else
						studyHandler.sendEmptyMessage(2);
					Thread.sleep(500);
				} catch (InterruptedException e) {
					// On interruption the icon is hidden, the interrupted status is cleared, and
					// the loop continues while isContinue is true.
					studyHandler.sendEmptyMessage(2);
					Thread.interrupted();
				}
			}
		}
	}
	
	
		  
}
