/*
 * Two-by-one tile for an air cleaner endpoint, showing its PM2.5 reading, a level label, the time
 * and a background colour for the level. It fills itself from the endpoint's model when built,
 * then registers with MessageReceiver. Callbacks for this device are posted to a handler, which
 * updates the views and colour on the handler's thread.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AirCleaner;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnAirCleanerListener;
import com.calvato.zigbulter.common.message.callback.AirCleanerCB;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class AirCleanerSquare extends AbstractSquare implements OnAirCleanerListener {

	private TextView tvPM;
	private TextView tvLevel;
	private TextView tvTime;
	private RelativeLayout rLayoutBg;
	/**
	 * Created as a field, so it is bound to the looper of the thread that builds the tile.
	 */
	private Handler myHandler = new MyHandler(this);
	
	public AirCleanerSquare(Context context,
			EndPointData endPoint) {
		super(context, endPoint);
		this.setContentView(R.layout.air_cleaner);
		initView();
		initData();
		MessageReceiver.addOnAirCleanerListener(this);
	}

	private void initView() {
		TextView tvName = (TextView)findViewById(R.id.tvName);
		tvName.setText(Utils.getName(endPoint));
		tvPM = (TextView)findViewById(R.id.tvPM);
		tvLevel = (TextView)findViewById(R.id.tvLevel);
		tvTime = (TextView)findViewById(R.id.tvTime);
		rLayoutBg = (RelativeLayout)findViewById(R.id.rLayoutBg);
	}

	private void initData() {
		AbstractModel aModel = endPoint.getDevparam();
		// Only an AirCleaner model fills the readings; otherwise the layout's defaults remain.
		if(aModel instanceof AirCleaner){
			AirCleaner ac = (AirCleaner)aModel;
			int pm = ac.getPM2_5();
			ac.getTime();
			tvPM.setText(pm+"");
			divPM(pm);
		}
	}
	
	@Override
	public void OnIconClick(View v) {
		super.OnIconClick(v);
		// The mode call runs on a new thread, off the thread that delivered the click.
		new Thread(){
			public void run() {
				API.ZbDoMode(555555);
			}; 
		}.start();
	}
	
	@Override
	public int getSpace() {
		return SPACE_2X1;
	}

	@Override
	public void onAirCleanBack(AirCleanerCB airCB) {
		 // Callbacks for other devices are ignored by comparing IEEE addresses.
		 if(Utils.getIEEE(endPoint).equals(airCB.getIeee())){
			Message msg = myHandler.obtainMessage();
			msg.obj = airCB;
			myHandler.sendMessage(msg);
		}
	}
	
	private void divPM(int pm){
		// Bands are 0 to 15 green, up to 35 yellow, up to 65 red, and up to 150 purple; for
		// example 40 fails the first two tests and lands on red. Above 150 nothing changes, and a
		// negative value gets the second band.
		if(pm >= 0 && pm <= 15){
			tvLevel.setText("良好");
			rLayoutBg.setBackgroundColor(Color.GREEN);
		}else if(pm <=35){
			tvLevel.setText("普通");
			rLayoutBg.setBackgroundColor(Color.YELLOW);
		}else if(pm <=65){
			tvLevel.setText("不良");
			rLayoutBg.setBackgroundColor(Color.RED);
		}else if(pm <=150){
			tvLevel.setText("非常\n不良");
			rLayoutBg.setBackgroundResource(R.color.purple);
		}
	}
	
	/**
	 * Holds the tile weakly so a queued message does not keep it alive; if the tile was collected,
	 * the message is dropped.
	 */
	private static final class MyHandler extends Handler{
		private final WeakReference<AirCleanerSquare> mSquare;
		
		public MyHandler(AirCleanerSquare square){
			this.mSquare = new WeakReference<AirCleanerSquare>(square);
		}
		
		@Override
		public void handleMessage(Message msg) {
			if(mSquare != null){
				AirCleanerSquare square = mSquare.get();
				if(square != null){
					AirCleanerCB airCB = (AirCleanerCB)msg.obj;
					int pm = airCB.getPM2_5();
					square.tvPM.setText(pm+"");
					square.tvTime.setText(airCB.getTime());
					square.divPM(pm);
				}
			}
		}
	
	}
}
