/*
 * Abstract base for the sensor views that squares embed as their content. The endpoint constructor
 * registers the view with MessageReceiver for attribute changes, so its owner must call
 * removeListener when it is done with it. The two AttributeSet constructors register nothing and
 * leave the fields unset. Subclasses override onChange and changeStatus and share the temperature
 * and UV formatting helpers.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.Utils;

public abstract  class SensorBaseView extends LinearLayout implements OnZBAttributeChangeListener{
	public Context context;
	public EndPointData endPoint;
	public Typeface typeface ;
	public SensorBaseView(Context context, EndPointData endpoint) {
		super(context);
		this.endPoint = endpoint;
		this.context = context;
		typeface = Utils.getTypeFace("Thin_0.ttf");
		MessageReceiver.addAttributeChangeListeners(this);
	}
	

	
	public SensorBaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SensorBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public abstract void changeStatus(boolean isofline);
	
	@Override
	public void onChange(ZBAttribute attribute) {

		
		
	}
	public void removeListener(){
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	

	
	/**
	 * With isCT true the value only goes through getFiveAcceptValue with 1; otherwise it is
	 * converted as 1.8 × value + 32, e.g. 25 gives 45.0, and the integer result plus 32 is 77 if
	 * that call returns 45.
	 */
	public  String getTem(boolean isCT,float value){
		
		String str ="";
		if(isCT){
			str = Utils.getFiveAcceptValue(value,1)+"";
		}else{
			str = ((int)Utils.getFiveAcceptValue((float) (1.8*value), 0)+32)+"";
		}
		return str;
	}
	
	
	/**
	 * Same conversion as the float overload; value must parse as a float, or parseFloat throws.
	 */
	public String getTem(boolean isCT,String value) {
		String str;
		if(isCT){
			str = Utils.getFiveAcceptValue(Float.parseFloat(value),1)+"";
		}else{
			str = ((int)Utils.getFiveAcceptValue((float) (1.8*Float.parseFloat(value)), 0)+32)+"";
		}
		return str;
	}



	/**
	 * Buckets by upper bound: 0–2 gives index 0, 3–4 index 1, 5–6 index 2, 7–9 index 3, and 10 or
	 * more index 4. So 5 picks index 2 and negatives fall into index 0; uv_list needs at least
	 * five entries.
	 */
	public  String getUVLevel(int value){
		String strUVLevel = "";
		String[] stringArray = VLCApplication.getAppResources().getStringArray(R.array.uv_list);
		Log.d("soil","控制页紫外线："+value);
		if(value<=2){
			strUVLevel = stringArray[0];
		}else if(value<=4){
			strUVLevel = stringArray[1];
		}else if(value<=6){
			strUVLevel = stringArray[2];
		}else if(value<=9){
			strUVLevel = stringArray[3];
		}else{
			strUVLevel = stringArray[4];
		}
		return strUVLevel;
	}
	


}
