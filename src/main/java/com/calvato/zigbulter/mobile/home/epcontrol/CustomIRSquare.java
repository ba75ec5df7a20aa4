/*
 * Builds a square for a custom infrared endpoint. initUI picks a simple IR view from the
 * endpoint's IR type and wraps it through CombileSquareAndSimpleView, so offline nodes get the
 * shadow layer. It then fills in the name and the icon. Tapping the icon opens IRActivity with the
 * endpoint as JSON and a page index derived from the same IR type. The constructor assigns context
 * and endpoint before calling initUI, because initUI reads both.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.CustomIR;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.home.epcontrol.common.CustomSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.ACSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.BaseSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.CustomSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.DVDSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.TVBoxSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.TVSimpleIRV2;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.TyySimpleIRV2;

public class CustomIRSquare extends CustomSquare {

	private Context context = null;
	private EndPointData endpoint = null;

	public CustomIRSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		
		setContentView(R.layout.v2_custom_ir);
		this.context = context;
		this.endpoint = endpoint;
		initUI();
	}
	
	
	@SuppressLint("RtlHardcoded")
	private void initUI() {
		LinearLayout llIcon = (LinearLayout) findViewById(R.id.llIcon);
		LinearLayout llContent = (LinearLayout) findViewById(R.id.llContent);
		TextView tvIrName = (TextView) findViewById(R.id.tvIrName);
		// The cast throws if devparam is not a CustomIR, and a null devparam fails at the first
		// getIrType call below.
		CustomIR cir = (CustomIR) endpoint.getDevparam();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		BaseSimpleIRV2 baseView = null;
		// IR types 0 to 5 each map to one view class. Any other type leaves baseView null, so the
		// content area keeps whatever the layout put there and only the name and icon are set.
		if (cir.getIrType() == 0) {
			baseView = new ACSimpleIRV2(context, endpoint);
		} else if (cir.getIrType() == 1) {
			baseView = new TVSimpleIRV2(context, endpoint);
		} else if (cir.getIrType() == 2) {
			baseView = new TVBoxSimpleIRV2(context, endpoint);
		} else if (cir.getIrType() == 3) {
			baseView = new DVDSimpleIRV2(context, endpoint);
		} else if (cir.getIrType() == 4) {
			baseView = new TyySimpleIRV2(context, endpoint);
		} else if (cir.getIrType() == 5) {
			baseView = new CustomSimpleIRV2(context, endpoint);
		}
		if (baseView != null) {
			llContent.removeAllViews();
			CombileSquareAndSimpleView cv = new CombileSquareAndSimpleView(context);
			View targetView = cv.getTargetView(baseView, endPoint);
			llContent.addView(targetView, lp);
		}
		LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		iconLp.gravity = Gravity.LEFT | Gravity.CENTER;
		
		tvIrName.setText(cir.getName());
		llIcon.removeAllViews();
		llIcon.addView(getIcon(),iconLp);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}
	

	
	@Override
	public void OnIconClick(View v) {
		if (endpoint != null) {
			Intent intent = new Intent(context, IRActivity.class);
			Gson gson = new Gson();
			intent.putExtra("endpoint", gson.toJson(endpoint));
			intent.putExtra("page", getPageByIrtype(((CustomIR)endpoint.getDevparam()).getIrType()));
			// With CLEAR_TOP, an IRActivity already in the task is brought forward and the
			// activities above it are closed.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}
	
	/**
	 * Unknown IR types fall back to page 0, the same page as type 1. Types 1 and 2 take pages 0
	 * and 1, and type 0 goes to page 2. For example, irtype 0 gives page 2, and irtype 7 gives
	 * page 0.
	 */
	public int getPageByIrtype(int irtype){
		int page = 0;
		if(irtype==0){//空气调节器
			page = 2;
		}else if(irtype==1){//电视
			page = 0;
		}else if(irtype==2){//机顶盒
			page = 1;
		}else if(irtype==3){//DVD
			page = 3;
		}else if(irtype==4){//TYY
			page = 4;
		}else if(irtype==5){//自定义红外
			page = 5;
		}
		return page;
	}


	@Override
	public int getSpace(){
		
		return 41;
	}
	
}
