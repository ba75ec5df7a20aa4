/*
 * Hosts a temperature view chosen by model ID and endpoint. Pairs in isOnlyHasTemp get a
 * temperature-only view, three Z713 models on endpoint "01" get the UV view, and everything else
 * gets the temperature-humidity view. The chosen view receives the online state before it is
 * attached, and destory removes its attribute listener.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.temperaturesensor.TempAndHumView;
import com.calvato.zigbulter.mobile.home.epcontrol.temperaturesensor.TemperatureView;
import com.calvato.zigbulter.mobile.home.epcontrol.temperaturesensor.UVTemHumView;
import com.calvato.zigbulter.mobile.utils.Utils;

public class TemperatureSensorSquare extends AbstractSquare {


	private SensorBaseView baseview;
	public TemperatureSensorSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		// endPoint is stored for getSpace, which repeats the temperature-only test: 21 for those
		// endpoints and 41 otherwise. Every branch below assigns baseview, so the icon fallback is
		// not reached.
		endPoint = endpoint;
		//获取单温度
		if(isOnlyHasTemp(endpoint)){		
			baseview = new TemperatureView(context, endpoint);
					
		}else if(isUVTempHumType(endpoint)){
			baseview = new UVTemHumView(context, endpoint);   //紫外线控件
		}else{
			//获取温湿度
			baseview = new TempAndHumView(context,endpoint); //温湿度控件
		}
		
		if(baseview!=null){
			baseview.changeStatus(isOffLine());
			setContentView(baseview);
		}else{
			setContentView(getIcon());
		}
		
	}
	
	
	
	@Override
	public int getSpace() {
		return isOnlyHasTemp(endPoint)?21:41;
	}

	@Override
	protected void destory() {
		super.destory();
		if(baseview!=null){
			baseview.removeListener();
		}
	}
	//判断是否只有温度
	private boolean isOnlyHasTemp(EndPointData endpoint) {

		// The last pair is matched on getSolidModelId rather than getModelId. For example,
		// ZB01CE0ED on endpoint "03" is temperature-only, but the same model on "0A" is not.
		String modelId = Utils.getModelId(endpoint);
		String soidlModelID = Utils.getSolidModelId(endpoint);
		String ep1 = Utils.getEP(endpoint);
		return(modelId.equals("Z716BE0ED")&&ep1.equals("0A"))||
				 (modelId.equals("Z716BE2ED")&&ep1.equals("0A"))||
				 (modelId.equals("Z716BE3ED")&&ep1.equals("0A"))||
				 (modelId.equals("ZB01CE0ED")&&ep1.equals("03"))||
				 (modelId.equals("ZB01CE2ED")&&ep1.equals("03"))||
				 (modelId.equals("ZB01CE3ED")&&ep1.equals("03"))||
				 (modelId.equals("ZB01EE0ED")&&ep1.equals("03"))||
				 (modelId.equals("ZB01HE0ED")&&ep1.equals("02"))||
				 (modelId.equals("ZB11CE2ED")&&ep1.equals("03"))||
				 (modelId.equals("ZB11CE3ED")&&ep1.equals("03"))||
				 (modelId.equals("HB11C")&&ep1.equals("0A"))||
				 (soidlModelID.equals("ZB11C1E3ED")&&ep1.equals("03"));
	}
	
	private boolean isUVTempHumType(EndPointData endpoint){

		String modelId = Utils.getModelId(endpoint);
		String ep = Utils.getEP(endpoint);
		// Only endpoint "01" of these three models counts, and this test runs only after the
		// temperature-only test has failed.
		return (modelId.equals("Z713E0ED")&&ep.equals("01"))||	
			   (modelId.equals("Z713E2ED")&&ep.equals("01"))||
			   (modelId.equals("Z713E3ED")&&ep.equals("01"));
	}


	
	
}
