/*
 * Shows live air-quality readings for one endpoint in up to three panels: air index, PM and CO.
 * The constructor inflates the layout, hides the panels whose codes are not in the given array,
 * and registers for attribute changes. onChange hands each attribute to ProgramHandler. The
 * handler keeps only cluster "FE60" reports whose IEEE matches this endpoint, writes the value
 * into the matching panel, and picks a grade label and colour by threshold; for the air index it
 * also picks a background. removeListeners must be called to stop the updates.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

public class AirMonitorView extends BaseSetView implements OnZBAttributeChangeListener{
	private LinearLayout lLayoutAir,lLayoutPm,lLayoutCo;
	private TextView tvAirIndex,tvPmIndex,tvCoIndex;
	private TextView tvAirGrade,tvPmGrade,tvCoGrade;
	private TextView tvAirTitle;
	private EndPointData endpoint = null;
	public  Handler programHandle;
	private Context context;
	private boolean isShowPm = false;
	private boolean isShowAir = false;
	private boolean isShowCo = false;
	/**
	 * Grade labels loaded from R.array.air_index. The handler reads indices 0 to 5, so the array
	 * needs at least six entries.
	 */
	public String[] AIRINDEX;
	public AirMonitorView(Context context,EndPointData endpoint,int[] farr) {
		super(context);
		// The handler is created before initView registers the listener, so onChange never finds
		// programHandle null.
		programHandle = new ProgramHandler(this);
		this.endpoint = endpoint;
		this.context = context;
		initView(farr);
		
	}
	
	private void initView(int[] farr) {		
		AIRINDEX = context.getApplicationContext().getResources().getStringArray(R.array.air_index);
		// Inflating with attachToRoot true puts the layout's children under this view, which lets
		// the findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.dev_mng_air_monitor_dialog, this, true);
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		lLayoutAir = (LinearLayout) findViewById(R.id.lLayoutAir);
		lLayoutPm = (LinearLayout) findViewById(R.id.lLayoutPm);
		lLayoutCo = (LinearLayout) findViewById(R.id.lLayoutCo);
		tvAirIndex = (TextView) findViewById(R.id.tvAirIndex);
		tvPmIndex = (TextView) findViewById(R.id.tvPmIndex);
		tvCoIndex = (TextView) findViewById(R.id.tvCoIndex);
		tvAirGrade = (TextView) findViewById(R.id.tvAirGrade);
		tvPmGrade = (TextView) findViewById(R.id.tvPmGrade);
		tvCoGrade = (TextView) findViewById(R.id.tvCoGrade);
		tvAirTitle = (TextView) findViewById(R.id.tvAirTitle);
		
		
		
		// The thin font is loaded from assets on each construction and is applied only to the
		// three numeric reading views.
		Typeface typeface =Typeface.createFromAsset(VLCApplication.getAppResources().getAssets(), "Thin_0.ttf");
		tvAirIndex.setTypeface(typeface);
		tvPmIndex.setTypeface(typeface);
		tvCoIndex.setTypeface(typeface);
		// The air panel becomes a square half of Application.width on each side; a width of 1080
		// gives a 540 by 540 panel.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(Application.width*0.5),(int)(Application.width*0.5));
		lLayoutAir.setLayoutParams(params);
		
		
		initPartView(farr);
		
		// Registration comes last because callbacks write into the views looked up above. It stays
		// in effect until removeListeners runs.
		MessageReceiver.addAttributeChangeListeners(this);
	}

	/**
	 * Any panel whose code is absent from farr is hidden: 27 shows PM, 29 shows CO and 39 shows
	 * the air index. Duplicate codes are harmless, other codes are ignored, and an empty array
	 * hides all three panels.
	 */
	private void initPartView(int[] farr) {
		 for (int i = 0; i < farr.length; i++) {
		      if (27 == farr[i]) {
		        isShowPm = true;
		      }
		      else if (29 == farr[i]) {
		        isShowCo = true;
		      }
		      else if (39 == farr[i]) {
		        isShowAir = true;
		      }
		}
		if(isShowAir==false)
	      lLayoutAir.setVisibility( View.GONE);
	    if(isShowPm==false)
	      lLayoutPm.setVisibility( View.GONE);
	    if(isShowCo==false)
	      lLayoutCo.setVisibility( View.GONE);
	}
	
	/**
	 * Holds the view weakly, so queued messages do not keep a discarded view alive. Messages are
	 * handled on the thread whose looper the handler was built on.
	 */
	private static final class ProgramHandler extends Handler {
		private final WeakReference<AirMonitorView> mView;
		public ProgramHandler(AirMonitorView view) {
			mView = new WeakReference<AirMonitorView>(view);
		}		
		@SuppressLint("NewApi")
		@Override
		public void handleMessage(Message msg) {
			if (mView == null) {
				return;
			}
			AirMonitorView view = mView.get();
			// Once the view has been collected, pending updates are dropped.
			if (view == null) {
				return;
			}
			switch (msg.what) {
				case 0:{					
					ZBAttribute attribute = (ZBAttribute) msg.obj;
					// Only cluster "FE60" is handled; reports from other devices are filtered out
					// by comparing against the endpoint's IEEE.
					if (attribute.getClusterId().equals("FE60")) {
						// filter ieee
						if (!attribute.getDeviceIeee()
								.equals(Utils.getIEEE(view.endpoint))) {
							return;
						}
						
						// Integer.parseInt needs a plain decimal string, otherwise it throws
						// NumberFormatException. The parse runs for every attribute id in the
						// cluster, not only the three used below.
						int value =Integer.parseInt(attribute.getValue());
						// Air index bands are inclusive upper bounds 50, 100, 150, 200 and 300,
						// mapped to grades 0 to 5. For example, 120 fails 50 and 100 but passes
						// 150, giving c_circle, air_c and AIRINDEX[2]; 301 falls to f_circle and
						// AIRINDEX[5].
						if (attribute.getAttributeId().equals("0004")) {
							view.tvAirIndex.setText(attribute.getValue()+"");
							if(value<=50){
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.a_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_a));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_a));
								view.tvAirGrade.setText(view.AIRINDEX[0]);
							}
							else if(value<=100){
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.b_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_b));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_b));
								view.tvAirGrade.setText(view.AIRINDEX[1]);
							}
							else if(value<=150){
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.c_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_c));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_c));
								view.tvAirGrade.setText(view.AIRINDEX[2]);
							}
							else if(value<=200){
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.d_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_d));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_d));
								view.tvAirGrade.setText(view.AIRINDEX[3]);
							}
							else if(value<=300){
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.e_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_e));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_e));
								view.tvAirGrade.setText(view.AIRINDEX[4]);
							}
							else{
								view.lLayoutAir.setBackground(view.context.getResources().getDrawable(R.drawable.f_circle));
								view.tvAirGrade.setTextColor(view.context.getResources().getColor(R.color.air_f));
								view.tvAirTitle.setTextColor(view.context.getResources().getColor(R.color.air_f));
								view.tvAirGrade.setText(view.AIRINDEX[5]);
							}
							
						}
						// PM bands are 35, 75, 115, 150 and 250, inclusive. A reading of 80 passes
						// 115 and gets AIRINDEX[2] in air_c. Only the grade text is coloured here;
						// the background is left unchanged.
						if (attribute.getAttributeId().equals("0002")) {
							view.tvPmIndex.setText(attribute.getValue()+"");
							if(value<=35){
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_a));
								view.tvPmGrade.setText(view.AIRINDEX[0]);
							}
							else if(value<=75){
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_b));
								view.tvPmGrade.setText(view.AIRINDEX[1]);
							}
							else if(value<=115){
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_c));
								view.tvPmGrade.setText(view.AIRINDEX[2]);
							}
							else if(value<=150){
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_d));
								view.tvPmGrade.setText(view.AIRINDEX[3]);
							}
							else if(value<=250){
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_e));
								view.tvPmGrade.setText(view.AIRINDEX[4]);
							}
							else{
								view.tvPmGrade.setTextColor(view.context.getResources().getColor(R.color.air_f));
								view.tvPmGrade.setText(view.AIRINDEX[5]);
							}
							
						}
						// CO bands are 5, 10, 35, 60 and 90, inclusive. A reading of exactly 10
						// stops at the second test and gets AIRINDEX[1] in air_b.
						if (attribute.getAttributeId().equals("0003")) {
							view.tvCoIndex.setText(attribute.getValue()+"");
							if(value<=5){
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_a));
								view.tvCoGrade.setText(view.AIRINDEX[0]);
							}
							else if(value<=10){
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_b));
								view.tvCoGrade.setText(view.AIRINDEX[1]);
							}
							else if(value<=35){
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_c));
								view.tvCoGrade.setText(view.AIRINDEX[2]);
							}
							else if(value<=60){
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_d));
								view.tvCoGrade.setText(view.AIRINDEX[3]);
							}
							else if(value<=90){
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_e));
								view.tvCoGrade.setText(view.AIRINDEX[4]);
							}
							else{
								view.tvCoGrade.setTextColor(view.context.getResources().getColor(R.color.air_f));
								view.tvCoGrade.setText(view.AIRINDEX[5]);
							}
							
						}
					}
				}
				break;

			default:
				break;
			}
		}
		
	}

	@Override
	public void removeListeners() {
		// Unsubscribes this view from attribute callbacks, but only when
		// Application.MessageReceiver is non-null.
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}

	@Override
	public void runSave() {

	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// Null attributes are dropped. The message code 0 matches the only case the handler
		// processes.
		if (attribute != null) {
			Message message = programHandle.obtainMessage(0);
			message.obj = attribute;
			programHandle.sendMessage(message);
		}
	}


}
