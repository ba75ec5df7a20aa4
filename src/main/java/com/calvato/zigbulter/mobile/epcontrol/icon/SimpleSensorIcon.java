/*
 * Picks the picture for a simple sensor endpoint. The CustomIcon constructor runs first, then
 * loadCustomIcon is tried, and only when it returns false does the chain of sensor-type checks
 * run. Each check sets one built-in drawable. Order matters: an endpoint that passes several tests
 * gets the picture of the earliest one, and an endpoint that passes none gets no image from this
 * constructor.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.simplesensor.utils.SimpleSensorUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class SimpleSensorIcon extends CustomIcon {

	public SimpleSensorIcon(Context context, EndPointData endpoint) {
		super(context, endpoint);
		// A true result means a custom picture was already applied, so every built-in choice below
		// is skipped.
		if (!loadCustomIcon()) {
			// 土壤湿度
			if (SimpleSensorUtils.isSoilHumType(endpoint)) {
				setImageResource(R.drawable.adv_soil_humidity);
			}
			// 水酸碱度&温度
			else if (SimpleSensorUtils.isPHTemType(endpoint)) {
				setImageResource(R.drawable.adv_water_ph);
			}
			// 温湿度
			else if (SimpleSensorUtils.isTemHumDevice(endpoint)) {
				setImageResource(R.drawable.d0302_s_normal);
			}
			// 液位
			else if (SimpleSensorUtils.isLiquidLevelDetectType(endpoint)) {
				setImageResource(R.drawable.dev_liquid_level);
			}
			// 太阳光、湿度、温度感应
			else if (SimpleSensorUtils.isSunTemHumType(endpoint)) {
				setImageResource(R.drawable.adv_sun_hum_tem);
			}
			// 振动传感器
			else if (Utils.getSolidModelId(endpoint).equals("Z306EE3ED")) {
				setImageResource(R.drawable.adv_dev_shock);
			}
			// 紫外线、温度、湿度
			else if (SimpleSensorUtils.isUVTemHumType(endpoint)) {
				setImageResource(R.drawable.adv_tem_and_uvm);
			}
			// 土壤导电、温度、湿度
			else if (SimpleSensorUtils.isSoilCondTemHumType(endpoint)) {
				setImageResource(R.drawable.conductivity);
			}
			// 紫外线、太阳光、温度、湿度
			else if (SimpleSensorUtils.isUVSunTemHumType(endpoint)) {
				// Reuses the drawable of the sun, humidity and temperature case above.
				setImageResource(R.drawable.adv_sun_hum_tem);
			}
			// 漏水
			else if (SimpleSensorUtils.isLeakLocalType(endpoint)) {
				setImageResource(R.drawable.dev_mng_water_icon);
			}
		}
	}

	@Override
	protected String getCustomIconName() {
		return ".png";
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

}
