/*
 * A dialog that shows itself as soon as it is constructed and displays three readings from one
 * device: the Air, Pm and Co values, each with a graded label and colour. onAtrributeChange,
 * overriding CustomDiaglog2, keeps only attributes of cluster FE60 from this endpoint's device. It
 * maps each value into one of six bands. All three readings share the label strings loaded into
 * AIRINDEX in the constructor.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AirMonitorDialog extends CustomDiaglog2{
	
	private EndPointData endpoint = null;
	private TextView tvAirIndex,tvPmIndex,tvCoIndex,tvAirGrade,tvPmGrade,tvCoGrade,tvAirTitle;
	private Context context;
	private LinearLayout lLayoutAir,lLayoutPm,lLayoutCo;
	/**
	 * Label strings for the six grades, indexed 0 to 5 by band; the air_index array must hold at
	 * least six entries, or the higher bands throw ArrayIndexOutOfBoundsException.
	 */
	public String[] AIRINDEX;
	public AirMonitorDialog(Context context,EndPointData endpoint){
		// The dialog is sized at 80% of Application.width and 55% of Application.height; a width
		// of 1080 gives 864 pixels.
		super(context, R.style.Theme_dialog, (int)(Application.width * 0.8), (int)(Application.height * 0.55), R.layout.dev_mng_air_monitor_dialog);
		AIRINDEX  = context.getApplicationContext().getResources().getStringArray(R.array.air_index);
		this.endpoint  = endpoint;
		this.context = context;
		// initView needs both endpoint and the content layout passed to the super constructor, so
		// it runs after both are in place and before show.
		initView();
		this.show();
	}
	
	private void initView(){
		setTitle(Utils.getName(endpoint));
		lLayoutAir = (LinearLayout) findViewById(R.id.lLayoutAir);
		lLayoutPm = (LinearLayout) findViewById(R.id.lLayoutPm);
		lLayoutCo = (LinearLayout) findViewById(R.id.lLayoutCo);

		tvAirIndex = (TextView) findViewById(R.id.tvAirIndex);
		tvPmIndex  = (TextView) findViewById(R.id.tvPmIndex);
		tvCoIndex  = (TextView) findViewById(R.id.tvCoIndex);
		tvAirGrade = (TextView) findViewById(R.id.tvAirGrade);
		tvPmGrade  = (TextView) findViewById(R.id.tvPmGrade);
		tvCoGrade  = (TextView) findViewById(R.id.tvCoGrade);
		tvAirTitle = (TextView) findViewById(R.id.tvAirTitle);
		
		// The thin typeface is loaded from assets and applied only to the three numeric index
		// views, not to the grade labels.
		Typeface tf = Typeface.createFromAsset(VLCApplication.getAppResources().getAssets(), "Thin_0.ttf");
		tvAirIndex.setTypeface(tf);
		tvPmIndex.setTypeface(tf);
		tvCoIndex.setTypeface(tf);
		// Both dimensions use Application.width, which makes the air panel a square half that
		// width across.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(Application.width*0.5), (int)(Application.width*0.5));
		lLayoutAir.setLayoutParams(params);
	}
	
	/**
	 * Suppresses the lint check for View.setBackground, which the platform added in API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onAtrributeChange(ZBAttribute sValue) {
		if(sValue.getClusterId().equals("FE60") && sValue.getDeviceIeee().equals(Utils.getIEEE(endpoint))){
			// The value is parsed for every attribute of this cluster before the attribute id is
			// checked, so a non-numeric value throws NumberFormatException here.
			int value = Integer.parseInt(sValue.getValue());
			// Attribute 0004 drives the air panel, changing the circle background and title colour
			// as well as the label. Bands end at 50, 100, 150, 200 and 300; 120 falls in the third
			// band, giving c_circle, air_c and AIRINDEX[2].
			if(sValue.getAttributeId().equals("0004")){
				tvAirIndex.setText(sValue.getValue()+"");
				if(value <= 50){
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.a_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_a));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_a));
					tvAirGrade.setText(AIRINDEX[0]);
				}else if(value <= 100){
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.b_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_b));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_b));
					tvAirGrade.setText(AIRINDEX[1]);
				}else if(value <= 150){
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.c_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_c));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_c));
					tvAirGrade.setText(AIRINDEX[2]);
				}else if(value <= 200){
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.d_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_d));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_d));
					tvAirGrade.setText(AIRINDEX[3]);
				}else if(value <= 300){
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.e_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_e));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_e));
					tvAirGrade.setText(AIRINDEX[4]);
				}else{
					lLayoutAir.setBackground(context.getResources().getDrawable(R.drawable.f_circle));
					tvAirGrade.setTextColor(context.getResources().getColor(R.color.air_f));
					tvAirTitle.setTextColor(context.getResources().getColor(R.color.air_f));
					tvAirGrade.setText(AIRINDEX[5]);
				}
			}
			// Attribute 0002 changes only the Pm label and its colour, with bands ending at 35,
			// 75, 115, 150 and 250; 80 gives air_c and AIRINDEX[2].
			if(sValue.getAttributeId().equals("0002")){
				tvPmIndex.setText(sValue.getValue()+"");
				if(value <= 35){
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_a));
					tvPmGrade.setText(AIRINDEX[0]);
				}else if(value <= 75){
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_b));
					tvPmGrade.setText(AIRINDEX[1]);
				}else if(value <= 115){
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_c));
					tvPmGrade.setText(AIRINDEX[2]);
				}else if(value <= 150){
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_d));
					tvPmGrade.setText(AIRINDEX[3]);
				}else if(value <= 250){
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_e));
					tvPmGrade.setText(AIRINDEX[4]);
				}else{
					tvPmGrade.setTextColor(context.getResources().getColor(R.color.air_f));
					tvPmGrade.setText(AIRINDEX[5]);
				}
			}
			// Attribute 0003 uses bands ending at 5, 10, 35, 60 and 90; anything above 90, such as
			// 120, gets air_f and AIRINDEX[5].
			if(sValue.getAttributeId().equals("0003")){
				tvCoIndex.setText(sValue.getValue()+"");
				if(value <= 5){
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_a));
					tvCoGrade.setText(AIRINDEX[0]);
				}else if(value <= 10){
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_b));
					tvCoGrade.setText(AIRINDEX[1]);
				}else if(value <= 35){
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_c));
					tvCoGrade.setText(AIRINDEX[2]);
				}else if(value <= 60){
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_d));
					tvCoGrade.setText(AIRINDEX[3]);
				}else if(value <= 90){
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_e));
					tvCoGrade.setText(AIRINDEX[4]);
				}else{
					tvCoGrade.setTextColor(context.getResources().getColor(R.color.air_f));
					tvCoGrade.setText(AIRINDEX[5]);
				}
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

}
