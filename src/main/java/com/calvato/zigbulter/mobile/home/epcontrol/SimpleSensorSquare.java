/*
 * Picks the sensor view for a simple-sensor endpoint and hosts it as the square's content. The
 * SimpleSensorUtils checks run in order and the first match wins, so a soil type gets
 * CondTemHumView even if it also has temperature and humidity. With no match, the plain icon is
 * shown. destory removes the chosen view's attribute listener.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.CondTemHumView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.LeakLocalSquareView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.LiquidLevelSquareView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.PHTemView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.UVLightTemHumView;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;

public class SimpleSensorSquare extends AbstractSquare{
	private EndPointData endPoint;
	private SensorBaseView baseview; 
	public SimpleSensorSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
	
		this.endPoint = endpoint;
		//土壤温湿度
		if(SimpleSensorUtils.isSoilCondTemHumType(endPoint)||SimpleSensorUtils.isSoilHumType(endpoint)){
			baseview = new CondTemHumView(context,endpoint);
		}else if(SimpleSensorUtils.hasTemHumDevice(endPoint)){
			baseview = new UVLightTemHumView(context,endpoint);
		}else if(SimpleSensorUtils.isPHTemType(endpoint)){  //pH值
			baseview = new PHTemView(context,endpoint);
		}else if(SimpleSensorUtils.isLiquidLevelDetectType(endpoint)){ //液位
			baseview = new LiquidLevelSquareView(context, endpoint);
		}else if(SimpleSensorUtils.isLeakLocalType(endpoint)){//位置泄漏
			baseview = new LeakLocalSquareView(context, endpoint);
		}
		
		// The view receives the current online state before it is attached.
		if(baseview!=null){
			baseview.changeStatus(isOffLine());
			setContentView(baseview);
		}else{
			setContentView(getIcon());
		}
		
		
	}

	@Override
	public int getSpace() {
		
		// Liquid-level, soil-humidity and leak-location endpoints return 21, and all others return
		// 41.
		return (SimpleSensorUtils.isLiquidLevelDetectType(endPoint)||SimpleSensorUtils.isSoilHumType(endPoint)||SimpleSensorUtils.isLeakLocalType(endPoint))?21:41;
	}
	
	@Override
	public void OnIconClick(View v) {
		super.OnIconClick(v);
	}
	@Override
	protected void destory() {
		super.destory();
		// baseview is null for the icon fallback, which has no listener to remove.
		if(baseview!=null){
			baseview.removeListener();		
		}
	}
	
	

	

	
	
}
