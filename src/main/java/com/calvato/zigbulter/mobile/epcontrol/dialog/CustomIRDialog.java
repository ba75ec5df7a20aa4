/*
 * Does all its work in the constructor: it looks up the IR forwarder endpoint, opens IRActivity on
 * the page that matches the device's IR type, and calls dismiss before returning.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

public class CustomIRDialog extends Dialog{



	/**
	 * Maps IR type to page: 0 gives 2, 1 gives 0, 2 gives 1, and 3, 4 and 5 keep their number; any
	 * other value falls back to page 0.
	 */
	public int getPageByIrtype(int irype){
		int page=0;
		if(irype==0){
			page=2;
		}else if(irype==1){
			page=0;
		}else if(irype==2){
			page=1;
		}else if(irype==3){
			page=3;
		}else if(irype==4){
			page=4;
		}else if(irype==5){
			page=5;
		}
		return page;
	}
	public  CustomIRDialog(Context context,EndPointData endpoint) {
		super(context);
		// The lookup key is IEEE and EP joined by an underscore. With no table entry nothing
		// starts, but dismiss still runs. The page is read from the passed endpoint's devparam,
		// which must be a CustomIR or the cast throws.
		String key = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);
		EndPointData irep = Application.AllEPTable.get(key); //红外转发器eppointdata
		if(irep != null) {
			Intent intent = new Intent(context, IRActivity.class);
			intent.putExtra("endpoint", (new Gson()).toJson(irep));
			intent.putExtra("page", getPageByIrtype(((CustomIR) endpoint.getDevparam()).getIrType()));//跳转至不同页
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
		dismiss();
	}

}
