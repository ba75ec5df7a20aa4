/*
 * Four-by-one tile for a colour dimmable light: a toggle button, a row of up to three stored
 * colour scenes, a fixed white-light mode, and an icon that opens the colour editor. The on/off
 * display changes only through ChangeBgHandler messages 1 (on) and 2 (off). These are sent from
 * the constructor with the model's status, and from onChange when an attribute report yields a
 * status. The handler also writes that status into the model. The tile registers for attribute
 * changes when built and unregisters in destory.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.ColorDimmableLight;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.Zl01GRGBModel;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.SetColorActivity;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GModeView;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ColorDimmableLightSquare extends AbstractSquare implements View.OnClickListener,OnZBAttributeChangeListener{
	private final int TURN_ON_OPERATION = 0;
	private final int STOP_OPERATION = 1;
	private final int TURN_CLOSE_OPERATION = 2;
	private TextView tvEpName = null;
	Handler changeBgHandler;
	private int currentration = -1;

	private Context context;
	private TextView tvShadeOpen;
	private LinearLayout llContent;
	private LinearLayout llWhiteLight;
	private TextView tvModeName;
	private TextView tvDeviceName;
	private LinearLayout ivIcon;
	/**
	 * Same object as the inherited endPoint; both names are used in this class.
	 */
	private EndPointData endpoint;

	private LinearLayout llFrameShadow;
	
	public ColorDimmableLightSquare(Context context, EndPointData endPoint) {
		super(context, endPoint);
		// Created first, since the constructor already sends it messages below.
		changeBgHandler = new ChangeBgHandler(this);
		this.context=context;
		this.endpoint = endPoint;
		this.setContentView(R.layout.zl01g_dimmablelight_item);

		ivIcon = (LinearLayout) findViewById(R.id.lLDeviceIcon);
		tvShadeOpen = (TextView) findViewById(R.id.tvShadeOpen);
		tvModeName = (TextView) findViewById(R.id.tvModeName);
		tvDeviceName = (TextView) findViewById(R.id.tvDeviceName);
		llContent = (LinearLayout) findViewById(R.id.llContent);
		llWhiteLight = (LinearLayout) findViewById(R.id.llWhiteLight);
		llFrameShadow = (LinearLayout)findViewById(R.id.llFrameShadow);
		tvDeviceName.setText(Utils.getName(endPoint));
		ivIcon.setOnClickListener(this);
		tvShadeOpen.setOnClickListener(this);
		

		// A status other than on or off sends no message and leaves the button as the layout draws
		// it.
		if (endPoint.getDevparam() instanceof ColorDimmableLight) {
			ColorDimmableLight cdl = (ColorDimmableLight) endPoint.getDevparam();
			int on_off_status = cdl.getOn_off_status();
			if (OnOffStatus.ON.getValue() == on_off_status) {
				changeBgHandler.sendEmptyMessage(1);
			} else if (OnOffStatus.OFF.getValue() == on_off_status) {
				changeBgHandler.sendEmptyMessage(2);
			}
		}
		// Offline endpoints get the shadow overlay; nothing in this class hides it again.
		if(isOffLine()){
			llFrameShadow.setVisibility(View.VISIBLE);
		}
		init();
		MessageReceiver.addAttributeChangeListeners(this);
	}

	public void init() {
		// Both containers are emptied first so that calling init again does not duplicate views.
		llContent.removeAllViews();
		ArrayList<Zl01GMode> models = DBManager.getInstance().colorSence_Query(Utils.getIEEE(endpoint), Utils.getEP(endpoint));
		ArrayList<Zl01GMode> homeModels = new ArrayList<Zl01GMode>();
		// Only the first three stored scenes are shown; a null or empty result leaves the row
		// empty.
		if(models != null && models.size()>0){
			if(models.size()<3){
				for(Zl01GMode zl01gMode : models){
					homeModels.add(zl01gMode);
				}
			}else{
				for(int i=0;i<3;i++){
					homeModels.add(models.get(i));
				}
			}
		}

		for(int i=0;i<homeModels.size();i++){
			Zl01GMode zl01gMode = homeModels.get(i);
			ZL01GModeView view = new ZL01GModeView(context, endpoint, zl01gMode);
			llContent.addView(view);
		}
		
		
		llWhiteLight.removeAllViews();
		// The white-light mode is built in code with id -2, and all eight colour slots carry the
		// same full-white RGB value.
		Zl01GMode model = new Zl01GMode();
		model.setModeID(-2);
		model.setModeName(getResources().getText(R.string.zl01g_white_light).toString());
		model.setModePicName("color_dimmiable_light9.png");
		model.setM0(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM1(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM2(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM3(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM4(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM5(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM6(new Zl01GRGBModel(255, 255, 255, 1, 0));
		model.setM7(new Zl01GRGBModel(255, 255, 255, 1, 0));
		ZL01GModeView view = new ZL01GModeView(context, endpoint, model);
		llWhiteLight.addView(view);
	}

	@Override
	public int getSpace() {
		return SPACE_4X1;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Every click vibrates before the branch.
		VibratorUtils.vibrateDeviceControl();
		switch (id) {
		case R.id.lLDeviceIcon:
			EndPointData epd = null;
			String ieee = Utils.getIEEE(endpoint);
			String ep = Utils.getEP(endpoint);
			// The endpoint is looked up in the app-wide table by ieee + "_" + ep, and nothing
			// opens if it is missing.
			if (Application.AllEPTable != null) {
				epd = Application.AllEPTable.get(ieee + "_" + ep);
			}
			if (epd != null) {
				VibratorUtils.vibrateDeviceControl();
				// The endpoint crosses to the activity as a JSON string.
				Gson gson = new Gson();
				String endpointStr = gson.toJson(epd);
				Intent i = new Intent(context, SetColorActivity.class);
				// isLight comes from the white-light view that init places first in its container.
				if(llWhiteLight.getChildCount()>0){
					ZL01GModeView zl01gView = (ZL01GModeView)llWhiteLight.getChildAt(0);
					if(zl01gView.isLight()){
						i.putExtra("isLight", true);
					}else{
						i.putExtra("isLight", false);
					}
				}				i.putExtra("endpoint", endpointStr);
				// If the colour activity is already in the task, the activities above it are
				// cleared.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);	
			}
			break;
		case R.id.tvShadeOpen:
			// Toggles from the current status on a background thread. The button is not redrawn
			// here, but only when a later on/off message reaches the handler.
			OnOffStatus onOffStatus = Utils.getOnOffStatus(endPoint);
			if(onOffStatus == OnOffStatus.OFF){
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						API.TurnOn(endpoint);
					}
				}){}.start();			
			}else if(onOffStatus == OnOffStatus.ON){
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						API.TurnOff(endpoint);
					}
				}){
				}.start();
			}
			break;
		default:
			break;
		}
	}


	private static final class ChangeBgHandler extends
			Handler {
		private final WeakReference<ColorDimmableLightSquare> mSquare;

		public ChangeBgHandler(ColorDimmableLightSquare square) {
			this.mSquare = new WeakReference<ColorDimmableLightSquare>(square);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mSquare != null) {
				ColorDimmableLightSquare square = mSquare.get();
				if (square != null) {
					switch (msg.what) {
					case 0:
						int i = square.currentration;
						break;
					// Case 1 shows on and case 2 shows off, each storing the status in the
					// endpoint's ColorDimmableLight model so the model matches the display.
					case 1:
						square.tvShadeOpen
								.setBackgroundResource(R.drawable.zl01g_on);
						square.tvModeName.setText(square.context.getResources().getString(R.string.onoffoutput_on));
						((ColorDimmableLight) square.endpoint.getDevparam())
								.setOn_off_status(OnOffStatus.ON.getValue());
						break;
					case 2:
						square.tvShadeOpen
								.setBackgroundResource(R.drawable.zl01g_off);
						square.tvModeName.setText(square.context.getResources().getString(R.string.onoffoutput_off));
						((ColorDimmableLight) square.endpoint.getDevparam())
								.setOn_off_status(OnOffStatus.OFF.getValue());
						break;
					default:
						break;
					}
				}
			}
		}
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// Results other than on or off send no message.
		OnOffStatus status = API.getOnOffStatusCallBack(endpoint, attribute);
		if(status == OnOffStatus.ON){
			changeBgHandler.sendEmptyMessage(1);
		}else if(status == OnOffStatus.OFF){
			changeBgHandler.sendEmptyMessage(2);
		}
	}
	
	@Override
	protected void destory() {
		// Undoes the registration made in the constructor, so the receiver stops calling this
		// tile.
		MessageReceiver.removeAttributeChangeListeners(this);
	}

}
