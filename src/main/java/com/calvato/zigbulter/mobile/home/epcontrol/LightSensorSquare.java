/*
 * Shows a light sensor's brightness as a number on a tile. The constructor fills in the name and
 * the first reading from the endpoint's LightSensor model, shows an offline shade if needed, then
 * subscribes to attribute changes. Each attribute that yields a brightness is passed through the
 * handler, which rewrites the number. destory must be called to drop the subscription.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LightSensor;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 光感传感器  亮度
 *
 */
public class LightSensorSquare extends AbstractSquare implements OnZBAttributeChangeListener{
	private TextView tvDeviceName,tvData, tvLux;
	private LinearLayout llShadow;
	private EndPointData endPoint;
	/**
	 * Holds the latest result of getBrightnessCallBack, including -1 for attributes that carry no
	 * reading. Only other values reach the screen.
	 */
	private int brightness;
	
	public LightSensorSquare(Context context, EndPointData endPoint) {
		super(context, endPoint);
		this.endPoint = endPoint;
    	setContentView(R.layout.v2_light_sensor_item);
    	tvDeviceName = (TextView)findViewById(R.id.tvDeviceName);
    	tvData = (TextView)findViewById(R.id.tvData);
    	tvLux = (TextView)findViewById(R.id.tvLux);
    	llShadow = (LinearLayout) findViewById(R.id.llShadow);
    	
    	Typeface typeFace =Utils.getTypeFace("Thin_0.ttf");
    	tvData.setTypeface(typeFace);
    	tvLux.setTypeface(typeFace);
		// The cast requires the endpoint's device parameter to be a LightSensor, or construction
		// throws ClassCastException.
		LightSensor ls =(LightSensor) endPoint.getDevparam();
		brightness = ls.getM_Brightness();
		tvDeviceName.setText(Utils.getName(endPoint));
		tvData.setText(brightness+"");
		// Registration comes after the handler field is set, because field initializers run right
		// after super(). An early callback therefore always finds a handler.
		MessageReceiver.addAttributeChangeListeners(this);
		// The shade is only ever made visible here. Nothing in this class hides it again.
		if(isOffLine()){
			llShadow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getSpace() {
		return 11;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		brightness = API.getBrightnessCallBack(endPoint, attribute);
		if(brightness != -1){
			// The value travels in arg1 to the handler. This way tvData is only touched on the
			// thread whose looper the handler uses.
			Message msg = handler.obtainMessage(1);
			msg.arg1 = brightness;
			msg.sendToTarget();
		}
	}
	
	/**
	 * A no-argument Handler binds to the looper of the thread that builds this tile. handleMessage
	 * ignores msg.what, so any message sets the text from arg1.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			tvData.setText(msg.arg1 + "");
		};
	};

	@Override
	protected void destory() {
		// This is the counterpart of the registration in the constructor. Without it the receiver
		// keeps this tile alive and updating.
		MessageReceiver.removeAttributeChangeListeners(this);
	}
}
