/*
 * Runs a controller firmware update and shows its progress on one bar. onCreate reads the stored
 * update id and details, registers with MessageReceiver for update messages, and calls update().
 * update() sends the start request in the background and starts a timeout watchdog. Device
 * progress of 0–100 arrives through onShcUpdate and is shown ×16 on a 4000-step bar. At 100,
 * TimeThread fills the rest at 10 steps per second and the finish dialog is built. Error codes
 * 101/102, or 13 quiet watchdog ticks, show the failure dialog instead. While isDoing is true,
 * back navigation only shows a toast.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnSHCUpdateListener;
import com.calvato.zigbulter.common.message.ShcUpdateData;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.LoginSettingActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.NumberProgressBar;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class UpdateSHCActivity extends BaseActivity 
							   implements View.OnClickListener,OnSHCUpdateListener{
	/**
	 * True from update() until the success or failure path clears it. It gates back navigation and
	 * keeps update() from running twice.
	 */
	private boolean isDoing = false;
	/**
	 * Ends the TimeOutThread loop. It is set on an error code, on timeout, on interruption, or
	 * when the device reports 100.
	 */
	private boolean isStopTimeOutCount;
	/**
	 * Device percent maps to 0–1600 (×16). The remaining 1600→4000 is simulated at 10 per second,
	 * about 240 steps.
	 */
	private static final int MAX_PROGRESS = 4000;
	private Bitmap bitmapBG;
	private HeadView hv;
	
	private TextView tvSureClick;
	private ImageView ivShc;
	private boolean thisupdate = false;
	private Status status = null;
	
	/**
	 * Incremented by the watchdog every 5 seconds and reset to 0 by each progress message.
	 */
	private int count = 0;//超时计数器
	private boolean isError;//升级是否出错
	
	private String update_time;
	private String version;
	private String description;
	private int id;
	
	private NumberProgressBar bnp;
	
	private CommonTwoBtnMsgDialog dialog;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_shc);
		intiWidget();
		readImg();
		update();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	public void intiWidget(){
		// The id defaults to 0 when no key is stored, and it is sent to StartUpdateVersion.
		update_time = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATETIME", "");
		version = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATEVERSION", "");
		description = SPUtils.getApplicationStringValue(getApplicationContext(), "203UPDATEDESCRIPTION", "");
		id = SPUtils.getApplicationIntValue(getApplicationContext(), "203UPDATEID", 0);
		ivShc = (ImageView)findViewById(R.id.ivShc);
		tvSureClick = (TextView)findViewById(R.id.tvSureClick);
		
		hv = (HeadView)findViewById(R.id.hvHead);
		hv.hideBackView();
		bnp = (NumberProgressBar)findViewById(R.id.PgShc);
		bnp.setMax(MAX_PROGRESS);
		// After this call MessageReceiver delivers onShcUpdate here. Removal happens on back, in
		// both dialogs' buttons and in onDestroy.
		MessageReceiver.onShcUpdateCallBackListeners(this);
	}
	
	public void readImg(){
		bitmapBG = Utils.readBitmap(R.drawable.shc_img);
		ivShc.setImageBitmap(bitmapBG);
		tvSureClick.setOnClickListener(this);
		
		hv.setOnBackListener(new HeadView.OnBackListener() {
			
			@Override
			public void onBack() {
				// Applies the same rule as onBackPressed: leave only when no update is running.
				if (!isDoing) {
					new Intent();
					finish();
				}else {
					Toast.makeText(UpdateSHCActivity.this, R.string.shc_update_tip, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (isDoing) {
			Toast.makeText(UpdateSHCActivity.this, R.string.shc_update_tip, Toast.LENGTH_SHORT).show();
		}else {
			MessageReceiver.removeShcUpdateCallBackListeners(this);
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeShcUpdateCallBackListeners(this);
		// The isRecycled check stops a second recycle of the same bitmap.
		if (bitmapBG != null && !bitmapBG.isRecycled()) {
			bitmapBG.recycle();
			System.gc();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvSureClick) {
			finish();
		}
	}
	
	/**
	 * 开始升级
	 */
	public void update(){
		if (!isDoing) {
			new checkUpdateVersionTask().execute("");
			bnp.setProgress(0);
			// The stop flag is cleared before start so the new watchdog's loop actually runs.
			thread = new TimeOutThread();
			isStopTimeOutCount = false;
			thread.start();
			isDoing = true;
		}
	}
	
	private class checkUpdateVersionTask extends AsyncTask<Object, Integer, Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread and writes status and thisupdate. The task returns null, so
			// onPostExecute receives nothing.
			status = API.StartUpdateVersion(id, 1);
			if(status != null && status.getStatus() != 0){
				thisupdate = true;
			}
			return null;
		}
		
		@Override    
        protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			
		}
	}
	
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			// Reads the shared progress field, not the message, so only the latest value written
			// by TimeThread is shown.
			bnp.setProgress(progress);
			// Only the exact value 4000 is handled. The sure button goes to the login settings
			// screen, the cancel button to the main screen, and both unregister and finish.
			if(progress == MAX_PROGRESS){
				isDoing = false;
				dialog = new CommonTwoBtnMsgDialog(UpdateSHCActivity.this);
				dialog.setMsg(R.string.update_success);
				dialog.setTitle(R.string.system_tip);
				dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
					
					@Override
					public void sureClick() {
						dialog.dismiss();
						finish();
						Intent intent = new Intent();
						MessageReceiver.removeShcUpdateCallBackListeners(UpdateSHCActivity.this);
						intent.setClass(UpdateSHCActivity.this, LoginSettingActivity.class);
						startActivity(intent);
					}
				});
				dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
					
					@Override
					public void cancleClick() {
						dialog.dismiss();
						finish();
						MessageReceiver.removeShcUpdateCallBackListeners(UpdateSHCActivity.this);
						Intent intent = new Intent();
						intent.setClass(UpdateSHCActivity.this, ZigBulterForMobileV2Activity.class);
						startActivity(intent);
					}
				});
				//重置升级进度
				SPUtils.setApplicationIntValue(getApplicationContext(), "203UPDATESTATUS", 0);
			}
		}
	};
	
	Handler timeOutHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Message 0 means failure or timeout; message 1 carries device progress in arg1.
			switch (msg.what) {
			case 0:
				isDoing = false;
				oneBtnDialog = new CommonOneBtnDialog(UpdateSHCActivity.this);
				oneBtnDialog.setTipMessage(R.string.update_version_not_support);
				oneBtnDialog.setTitle(R.string.system_tip);
				oneBtnDialog.setCanceledOnTouchOutside(false);
				oneBtnDialog.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener(){
				
					@Override
					public void sureClick() {
						oneBtnDialog.dismiss();
						MessageReceiver.removeShcUpdateCallBackListeners(UpdateSHCActivity.this);
						Intent intent = new Intent();
						intent.setClass(UpdateSHCActivity.this, ZigBulterForMobileV2Activity.class);
						startActivity(intent);
						finish();
					}	
				});
					
				oneBtnDialog.show();
				break;
			case 1:
				
				int cur = msg.arg1;
				// For example, a device value of 50 gives 800 of 4000, a fifth of the bar.
				bnp.setProgress(16*cur);
				// The null check starts the simulation only once, even if 100 arrives again.
				if (cur == 100 && timeThread == null) {
					isStopTimeOutCount = true;
					progress = 1600;
					timeThread = new TimeThread();
					timeThread.start();
				}
				break;
			default:
				break;
			}
		}
	};
	
	private CommonOneBtnDialog oneBtnDialog;
	/**
	 * 模拟显示的升级进度
	 */
	private int progress;//进度
	private TimeThread timeThread;
	
	@Override
	public void onShcUpdate(ShcUpdateData aData) {
		
		int progress2 = aData.getProgress();
		// Values 101 and 102 are failure codes; any other value is treated as a percentage.
		if(progress2 == 101 || progress2 == 102){
			isError = true;
			isStopTimeOutCount = true;//升级失败取消超时计数
			// Interrupting the watchdog makes its sleep throw, which sets the stop flag and ends
			// the loop.
			if(thread != null){
				try{
					thread.interrupt();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
			timeOutHandler.sendEmptyMessage(0);
		}else {
			//升级失败后不再处理新的升级进度消息
			if(!isError){
				// Resetting count keeps the watchdog from timing out while progress keeps
				// arriving.
				count = 0;
				Message msg = timeOutHandler.obtainMessage(1);
				msg.arg1 = progress2;
				msg.sendToTarget();
			}
		}
	}
	
	class TimeOutThread extends Thread{
		@Override
		public void run() {
			while (!isStopTimeOutCount) {
				try {
					Thread.sleep(5000);//升级计数为1分钟
				} catch (InterruptedException e) {
					e.printStackTrace();
					isStopTimeOutCount = true;
					continue;
				}
				count++;
				// With 5-second ticks, the 13th tick without progress (about 65 s) triggers the
				// failure. Setting the flag sends message 0 only once.
				if (count > 12) {
					isStopTimeOutCount = true;//升级失败取消超时计数
					timeOutHandler.sendEmptyMessage(0);
				}
			}
		}
	};
	
	TimeOutThread thread ;
	
	class TimeThread extends Thread{
		@Override
		public void run() {
			// Starts from the 1600 set by timeOutHandler and adds 10 per pass, so about 240 passes
			// reach 4000.
			while (progress < MAX_PROGRESS) {
				progress = progress+10;
				// After an error the loop still runs to 4000 but sends no more bar updates.
				if(!isError)
					handler.sendEmptyMessage(0);
				try {
					// The final pass skips the sleep, so the 4000 message goes out without an
					// extra second's delay.
					if(progress != MAX_PROGRESS){//未到最大进度时每秒增加一次
						Thread.sleep(1000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
