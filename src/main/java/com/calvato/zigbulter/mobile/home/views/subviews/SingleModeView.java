/*
 * A tile for one mode, inflated from mode_item_v2, showing the mode's name and icon and a circle
 * for the active mode. A click runs the mode on a worker thread and blinks the circle every 500 ms
 * through myHandler. The blinking stops when MessageReceiver reports that mode applied or when the
 * 8000 ms TimeOutThread expires. onModeApply posts each report to myHandler, and setModeStatus
 * then updates the DB flags and the circle. The constructor registers the tile with
 * MessageReceiver, and removeListener unregisters it.
 */
package com.calvato.zigbulter.mobile.home.views.subviews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnModeApplyListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.views.dialog.ModeAdvDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;

import java.lang.reflect.Field;

public class SingleModeView extends LinearLayout implements OnClickListener,OnLongClickListener,OnModeApplyListener {
	/**
	 * Kept for building ModeAdvDialog on long press.
	 */
	private Context context = null;
	private ModeStruct modeStruct = null;
	private TextView tvCircle;
	private TextView tvModeName;
	private ImageView ivModeIcon;
	/**
	 * True from a click until the matching report or the timeout. It is written from the worker,
	 * timeout and handler threads, and it blocks repeat clicks.
	 */
	private boolean isStart = false;	
	private TimeOutThread timeOutThread;
	private ModeAdvDialog modeAdvDialog = null;
	private boolean isHomeMode = false;
 
	public SingleModeView(Context context,ModeStruct ms,boolean isHomeMode) {
		super(context);
		this.context = context;
		modeStruct = ms;
		this.isHomeMode = isHomeMode;
		LayoutInflater.from(context).inflate(R.layout.mode_item_v2, this,
				true);
		initUI();
		setListener();
	}

	private void initUI() {
		ivModeIcon = (ImageView) findViewById(R.id.ivModeIcon);

		tvModeName = (TextView) findViewById(R.id.tvModeName);
		tvCircle = (TextView) findViewById(R.id.tvCircle);

		tvModeName.setText(modeStruct.getMode_name());

		loadModeStatus();

		loadModePic();
	}

	private void loadModeStatus() {
		// Flag 1 marks the stored active mode and shows the circle; any other value hides it.
		if(modeStruct.getFlag()==1){
			tvCircle.setVisibility(VISIBLE);
		}else{
			tvCircle.setVisibility(GONE);
		}
	}

	private void setListener() {
		this.setOnClickListener(this);
		this.setOnLongClickListener(this);
		MessageReceiver.addOnModeApplyListener(this);
	}
	
	public void removeListener() {
		MessageReceiver.removeOnModeApplyListener(this);
	}

	/**
	 * Maps the picture name to a bundled drawable, for example "Night.PNG" becomes "night" and
	 * then the R.drawable.night field. A name without ".png" makes indexOf return -1, so substring
	 * throws. That throw, a null name or a missing field all fall back to loading ModeImgPath plus
	 * the original name, with default_mode_icon as the placeholder.
	 */
	private void loadModePic() {		
		try{
			Class<R.drawable> c = R.drawable.class;
			String modePicName = modeStruct.getMode_pic().toLowerCase();
			int indexOf = modePicName.indexOf(".png");
			String realModePicName = modePicName.substring(0, indexOf);
			Field field = c.getDeclaredField(realModePicName);
			field.setAccessible(true);
			int drawableId = field.getInt(null);
			ivModeIcon.setImageResource(drawableId);
		}catch(Exception e){
			e.printStackTrace();
			Application.modeImageLoader.displayImage(new StringBuilder(String.valueOf(Application.ModeImgPath)).append(modeStruct.getMode_pic()).toString(),ivModeIcon,R.drawable.default_mode_icon);
		}
	}

	public void ShowCircle() {
			tvCircle.setVisibility(VISIBLE);
	}

	public void hideCircle() {
			tvCircle.setVisibility(GONE);
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

	public ModeStruct getModeStruct() {
		return modeStruct;
	}

	public void setModeStruct(ModeStruct modeStruct) {
		this.modeStruct = modeStruct;
	}

	@Override
	public void onClick(View arg0) {
		 // Clicks are ignored while a run is pending.
		 if(!isStart()){
			 startDoMode();
		 }
	}

	private void startDoMode(){
		new Thread() {
			@Override
			public void run() {
				try{
					// Set before sending message 0 so the blink loop sees isStart true on its
					// first tick.
					setStart(true);
					myHandler.sendEmptyMessage(0);					
					API.ZbDoMode(modeStruct.getMode_id());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}.start();
		
		// After 8000 ms without a report, the tile clears its running state and message 2 hides
		// the circle.
		timeOutThread = new TimeOutThread(null, 8000) {
			
			@Override
			public void afterWait() {
				if (isStart()) {
					setStart(false);
					myHandler.sendEmptyMessage(2);
					Log.e("8秒没有收到callback==>", "取消闪烁");
				}
			}
		};
		timeOutThread.runIt();
	}
	

	private Handler myHandler = new Handler() {

		// Persists across ticks and toggles each time, so the circle alternates between visible
		// and gone.
		private boolean flag = false;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(isStart())
				{	
					if(flag){
						tvCircle.setVisibility(VISIBLE);
					}else{
						tvCircle.setVisibility(GONE);
					}					
					// obtainMessage() defaults what to 0, so case 0 repeats every 500 ms until
					// isStart is false at a tick.
					sendMessageDelayed(this.obtainMessage(), 500);
				}
				flag = !flag?true:false;
				break;
				
			case 1:
				// arg2 carries the room and arg1 the mode, matching how onModeApply packs them.
				setModeStatus(msg.arg2, msg.arg1);
				break;
				
			case 2:
				 tvCircle.setVisibility(GONE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onLongClick(View arg0) {
		if (modeAdvDialog == null)
			modeAdvDialog = new ModeAdvDialog(context);
		// Any open instance is dismissed before it is reconfigured and shown again.
		if (modeAdvDialog.isShowing())
			modeAdvDialog.dismiss();
		// TYPE_REMOVE opens the dialog for a home mode, TYPE_ADD otherwise.
		if(isHomeMode){
			modeAdvDialog.setType(ModeAdvDialog.TYPE_REMOVE);
		}else{
			modeAdvDialog.setType(ModeAdvDialog.TYPE_ADD);
		}
		modeAdvDialog.setItem(this);
		modeAdvDialog.show();
		// Returning true consumes the long press, so onClick does not also fire.
		return true;
	}

	@Override
	public void onModeApply(int roomid, int modeid) {
		// Hands the report to myHandler so the view changes run on its looper thread.
		Message msg = myHandler.obtainMessage();
		msg.what = 1;
		msg.arg2 = roomid;
		msg.arg1 = modeid;
		msg.sendToTarget();
	}
	
	public void setModeStatus(int roomId,int modeId){
		// Reports for other rooms are ignored.
		if(roomId!=modeStruct.getMode_roomid()){
	    	return;
	    }
		
		if(modeId == modeStruct.getMode_id())
		{
			setStart(false);
			if(timeOutThread!=null)
			{
				timeOutThread.stopRun();
			}
			Log.e("此时的roomID==>", roomId+"");
			Log.e("此时的modeId==>", modeId+"");
			DBManager dbm = DBManager.getInstance();
			// All of the room's flags are reset before this mode's flag is set, so the set is not
			// undone. A tile of the same room with another mode id hides its circle instead.
			dbm.resetModeFlag(roomId);
			dbm.Mode_SetFlag(modeId);
			ShowCircle();
		}else{
			hideCircle();
		}
	}
}
