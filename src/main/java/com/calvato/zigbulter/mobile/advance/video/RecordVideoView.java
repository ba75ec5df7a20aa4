/*
 * A LinearLayout that plays back camera recordings beside a timeline of recorded segments, with an
 * optional alarm bar for arming and disarming. Building the view embeds a PlayBackView, registers
 * it as an event handler and requests today's record times. Event 300 brings back a list of time
 * buckets: they fill the TimeScaleView and playback starts at the first one. Event 301 moves the
 * timeline to a given time. initAlarm wires up the alarm buttons, and destory must be called to
 * stop playback, the thread pool and event delivery.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.camera.mindbox.PlayBackView;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.component.TimeScaleView;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WarnMessageUtil;
import com.evmevex.qysdk.QYDaysIndex;
import com.evmevex.qysdk.QYTimeIndex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordVideoView extends LinearLayout implements   TimeScaleView.OnScrollListener, View.OnClickListener, EventHandler{

	private ScrollLayout cameralPanel;
	

	private PlayBackView pb;
	private TimeScaleView  timeScale;
	


	public RecordVideoView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context){
		
		// Arm and disarm requests run on this two-thread pool, off the UI thread; the pool lives
		// until destory shuts it down.
		exeService = Executors.newFixedThreadPool(2);
		LayoutInflater.from(context)
		.inflate(R.layout.record_video, this, true);
		cameralPanel = (ScrollLayout)findViewById(R.id.cameralPanel);
		// The panel height follows the screen width; for example, a width of 1080 and a scale of
		// 0.75 give 810, with the cast dropping any fraction.
		cameralPanel.getLayoutParams().height=(int) (Application.width * Application.video_scale);
		pb = new PlayBackView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 
							LinearLayout.LayoutParams.FILL_PARENT);
		// Clearing the panel first leaves the PlayBackView as its only child.
		cameralPanel.removeAllViews();
		cameralPanel.addView(pb, params);
		
		
		timeScale = (TimeScaleView)findViewById(R.id.timeScale);
		timeScale.setScrollListener(this);
		
		// The view keeps receiving events until destory removes it, so skipping destory leaves it
		// registered.
		EventManager.getInstance().addHandler(this);
		
		
		Calendar c =Calendar.getInstance();
		QYDaysIndex.Day day = new QYDaysIndex.Day();
		day.setYear(c.get(Calendar.YEAR));
		// Calendar.MONTH starts at zero, so adding one turns January from 0 into 1, the same form
		// getRecord reads from a date string.
		day.setMonth(c.get(Calendar.MONTH)+1);
		day.setDay(c.get(Calendar.DAY_OF_MONTH));
		
		// Nothing is returned here; the timeline is filled only when handleMessage receives
		// message 300 with a list.
		MindBoxAPI.getInstance().getRecordTime(day);

		
	}
	/**
	 * 初始化提示框UI
	 */
	public void initAlarm(WarningMessageModel model)
	{
		// The alarm bar stays hidden and its buttons have no listeners until this runs.
		View llAlarm = findViewById(R.id.llAlarm);
		llAlarm.setVisibility(View.VISIBLE);
		
		llGotoActivity = findViewById(R.id.llGotoActivity);
		ivArmAll = (ImageView)findViewById(R.id.ivArmAll);
		ivDisArm = (ImageView)findViewById(R.id.ivDisArm);
		tvDeviceName = (TextView)findViewById(R.id.tvDeviceName);
		tvWarningType = (TextView)findViewById(R.id.tvWarningType);
		
		llGotoActivity.setOnClickListener(this);
		ivArmAll.setOnClickListener(this);
		ivDisArm.setOnClickListener(this);
		// goToAc reads the zone from this model, and its click listener is attached only here.
		msgModel = model;
		String zone_ieee = model.getZone_ieee();
    	String zone_ep = model.getZone_ep();
		// If the table is null, the device name stays unset and navigation stays allowed.
		if(Application.AllEPTable != null){   			
				EndPointData ed = Application.AllEPTable.get(zone_ieee+"_"+zone_ep);
				// For a ZB05A model, or a device without the register function, the flag turns on,
				// and goToAc then does nothing.
				if(Utils.getModelId(ed).startsWith("ZB05A") || !DeviceUtils.isAceHasRegisterFun(ed)){
					isZ501AorZB05A=true;
				}
				String deviceName = Utils.getName(ed);
				// When the endpoint yields "unknown", the name is looked up by IEEE address
				// instead.
				if(deviceName.equals("unknown")){
					deviceName =DeviceUtils.getNameByIeee(zone_ieee);
				}
				tvDeviceName.setText(deviceName);
			

			}
		String warnStr = WarnMessageUtil.getInstance(getContext()).
				 				getAlarmWarnMessage(getContext(), model,false);
		tvWarningType.setText(warnStr);
		
		
	}
	/**
	 * 查询该日期下的视频回放记录
	 */
	public void getRecord(String date){
		// Expects three dash-separated numeric fields, year-month-day; any other count is ignored,
		// and a non-numeric field makes parseInt throw NumberFormatException.
		if(!TextUtils.isEmpty(date)){
			String tmp[] = date.split("-");
			if( tmp!=null && 3==tmp.length){
				int year = Integer.parseInt(tmp[0]);
				int month = Integer.parseInt(tmp[1]);
				int day = Integer.parseInt(tmp[2]);
				QYDaysIndex.Day model = new QYDaysIndex.Day();
				model.setYear(year);
				model.setMonth(month);
				model.setDay(day);
				MindBoxAPI.getInstance().getRecordTime(model);
			}
		}
	}

	/**
	 * 把全屏播放切换为小屏
	 */
	public void changeToSmall(){
		pb.changeToFullScreen(false);
	}
	/**
	 * Both scroll callbacks are empty, so dragging the timeline does not seek playback.
	 */
	@Override
	public void onScroll(int hour, int min, int sec) {
		
	}

	@Override
	public void onScrollFinish(int hour, int min, int sec) {
		
	}

	
	//*******************各类警报代码***********************
	private ImageView ivArmAll;
	private ImageView ivDisArm;

	private TextView tvDeviceName;
	private TextView tvWarningType;
	private View llGotoActivity;
	
	private ExecutorService exeService = null;
	
	private WarningMessageModel msgModel = null;
	
	private boolean isZ501AorZB05A = false;
	
	private void setArmDisArmImage(boolean res){
		// True shows the armed images, false the disarmed ones.
		if(res){
			ivArmAll.setImageResource(R.drawable.ias_cie_setting_arm_down);
			ivDisArm.setImageResource(R.drawable.notification_disarm);	
		}else{
			ivArmAll.setImageResource(R.drawable.notification_arm);
			ivDisArm.setImageResource(R.drawable.disarm);	
		}
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		switch(id)
		{
		case R.id.ivArmAll:
		{
			armAll();
			break;
		}
		case R.id.ivDisArm:
		{
			disArm();
			break;
		}
		case R.id.llGotoActivity:
		{
			goToAc();
			break;
		}
		default:
			break;
		}
	}

	private void disArm(){
		// The image changes before the request runs, whatever the request's outcome.
		setArmDisArmImage(false);
		// The Thread is used only as a Runnable: a pool thread calls its run, and super.run does
		// nothing because it has no target.
		exeService.execute(new Thread(){
			@Override
			public void run() {
				API.DisArm();
				super.run();
			}
		});
	}
	private void armAll(){
		setArmDisArmImage(true);
		exeService.execute(new Thread(){
			@Override
			public void run() {
				API.ArmAllZone();
				super.run();
			}
		});	
	}

	private void goToAc(){
		String zoneieee = msgModel.getZone_ieee();
		String zoneep = msgModel.getZone_ep();
		// Playback is paused before the zone screen opens with this alarm's IEEE address and
		// endpoint.
		if (!isZ501AorZB05A) {
			pb.pause();
			Intent intent = new Intent(getContext(),
					ZoneNetActivity.class);
			intent.putExtra("zone_ieee", zoneieee);
			intent.putExtra("zone_ep", zoneep);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getContext().startActivity(intent);
		}
	}
	
	/**
	 * 销毁该view
	 */
	public void destory(){
		// No request queued after shutdown is accepted.
		exeService.shutdown();
		pb.stop();
		EventManager.getInstance().removeHandler(this);
	}
	@Override
	public void handleMessage(EventMessage message) {
		if(300 == message.what){
			// Only the time of day of each bucket's start and end is kept, and its date is
			// dropped.
			ArrayList<TimeScaleView.TimePart>  addList = new ArrayList<TimeScaleView.TimePart>();
			ArrayList<QYTimeIndex.TimeBucket> list = (ArrayList<QYTimeIndex.TimeBucket>)message.get("list");
			Calendar c = Calendar.getInstance();
			if(list != null) for(QYTimeIndex.TimeBucket timeBucket: list){
				c.setTimeInMillis(timeBucket.getStart());
				int s_h = c.get(Calendar.HOUR_OF_DAY);
				int s_m = c.get(Calendar.MINUTE);
				int s_s = c.get(Calendar.SECOND);
				
				c.setTimeInMillis(timeBucket.getEnd());
				int e_h = c.get(Calendar.HOUR_OF_DAY);
				int e_m = c.get(Calendar.MINUTE);
				int e_s = c.get(Calendar.SECOND);
				
				
				TimeScaleView.TimePart timePart = new TimeScaleView.TimePart(s_h, s_m, s_s, e_h, e_m, e_s);
				addList.add(timePart);
			}
			// The new parts replace the old ones rather than adding to them.
			timeScale.clearData();
			timeScale.addTimePart(addList);
			
			if(list!=null && list.size()>0){
				// Playback starts at the earliest position of the first bucket in the list.
				pb.playWithTime(list.get(0).getStart());
				Log.e("获取到回访记录=>", "开始回放");
			}else{
				Log.e("未获取到回访记录=>", "fail");
			}
			
			
		}else if(301  == message.what){
			// Unboxing the Long throws if the message has no "recordTimeMills" entry.
			long time = (Long)message.get("recordTimeMills");
			timeScale.scrolTo(time);
		}
	}
}
