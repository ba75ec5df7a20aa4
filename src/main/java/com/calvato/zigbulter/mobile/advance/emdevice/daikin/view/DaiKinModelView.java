/*
 * Shows five operating-mode entries (wind, heating, cooling, auto, dehumidify) and tracks which
 * one is current. A tap builds the command for that mode with DaiKinUtils.OperationModeCmd, using
 * the endpoint and unit id given to the constructor. Mode and command then go to the registered
 * OnDaiKinModelClickListener. Redrawing is done by setModelClick and setRunStatus, which loop over
 * parallel arrays built in init. Those arrays are in wind, heating, cooling, auto, dehumidify
 * order, so the mode constants 0 to 3 double as indexes.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.daikin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.DaiKinSendRawMessage;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.PollData;
import com.calvato.zigbulter.common.message.PollDatatListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinRequest;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.DaiKinUtils;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

public class DaiKinModelView extends LinearLayout implements PollDatatListener{
	
	/**
	 * Mode values used by this view, not DaiKinRequest codes. WINID, HEATING, COOLING and AUTO
	 * equal their index in the view and icon arrays. DEHUM does not, and setModelClick remaps it
	 * to 4.
	 */
	public static int WINID = 0;
	
	public static int AUTO = 3;
	
	public static int COOLING = 2;
	
	public static int HEATING = 1;
	
	public static int DEHUM = 7;
	
	private WaitingDialog waitDialog;
	
	private ImageView ivAutoBg;
	
	private ImageView ivCoolingBg;
	
	private ImageView ivHeatingBg;
	
	private ImageView ivDeHumBg;
	
	private ImageView ivWindBg;
	
	
	private ImageView[] ivbgs;
	
	
	private TextView tvAuto;
	
	private TextView tvCooling;
	
	private TextView tvHeating;
	
	private TextView tvDeHum;
	
	private TextView tvWind;
	
	private TextView[] tvNames;
	
	/**
	 * Holds one of the mode values above and starts at AUTO. It is public, so a direct write skips
	 * the redraw that setModelClick performs.
	 */
	public int currentModel = AUTO;
	
	private ArrowView arrow;
	
	private String indoor_unitID;
	
	private LinearLayout llDaiKinAuto;
	
	private LinearLayout llDaiKinCooling;
	
	private LinearLayout llDaiKinHeating;
	
	private LinearLayout llDaiKinDeHum;
	
	private LinearLayout llDaiKinWind;
	
	private LinearLayout[] llMmodels;
	
	private EndPointData endpoint;
	
	private DaiKinSendRawMessage sendMessage;
	
	private OnDaiKinModelClickListener modelListener;
	
	
	/**
	 * Icons for selected (Downs), unselected (Ups) and stopped (Stops) entries, each in the same
	 * index order as ivbgs and tvNames.
	 */
	private int[] modelIconDowns = new int[]{
			R.drawable.daikin_wind_mode_2,R.drawable.daikin_heating_mode_2,
			R.drawable.daikin_cooling_mode_2,R.drawable.daikin_auto_mode_2,R.drawable.daikin_wet_mode_2};
	
	private int[] modelIconUps = new int[]{
			R.drawable.daikin_wind_mode_1,R.drawable.daikin_heating_mode_1,
			R.drawable.daikin_cooling_mode_1,R.drawable.daikin_auto_mode_1,R.drawable.daikin_wet_mode_1};
	
	private int[] modelIconStops = new int[]{
			R.drawable.daikin_wind_mode_3,R.drawable.daikin_heating_mode_3,
			R.drawable.daikin_cooling_mode_3,R.drawable.daikin_auto_mode_3,R.drawable.daikin_wet_mode_3};
	
	private View.OnClickListener modelClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			boolean isClick = false;
			int vid = view.getId();
			// A view id that matches none of the five entries leaves data empty and the mode
			// unchanged, but the listener is still called.
			String data = "";
			// Kept so a rejected click can restore the mode, because currentModel is overwritten
			// before the listener runs.
			int oldModel = currentModel;
			if (vid == R.id.llAuto){//自动
				currentModel = AUTO;
				// The command is built from the DaiKinRequest code, while the listener receives
				// the view's own mode value; for auto these are "0003" and 3.
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID,DaiKinRequest.AUTO);
				
			}else if (vid == R.id.llCooling){//制冷
				currentModel = COOLING;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.COOLING);
				
			}else if (vid == R.id.llHeating){//制热
				currentModel = HEATING;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.HEATING);
				
			}else if (vid == R.id.llDeHum){//除湿
				currentModel = DEHUM;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.DEHUM);
				
			}else if (vid == R.id.llWind){
				currentModel = WINID;
				data = DaiKinUtils.OperationModeCmd(endpoint, indoor_unitID, DaiKinRequest.WIND);
				
			}
			// The listener gets the command and its result decides whether the highlight moves.
			// With no listener or a rejected command nothing is redrawn and currentModel is restored.
			if(modelListener != null) {
				isClick = modelListener.OnModeClick(currentModel, data);
			}
			if (isClick) {
				setModelClick(currentModel);
			} else {
				currentModel = oldModel;
			}
		}
	};
	
	/**
	 * Endpoint and unit id are stored before init because init reads the endpoint for sendMessage,
	 * and every tap uses both to build its command.
	 */
	public DaiKinModelView(Context context, String indoor_unitID,EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.indoor_unitID = indoor_unitID;
		init();
	}
	
	
	/**
	 * Inflation constructor; it leaves endpoint and indoor_unitID at null.
	 */
	public DaiKinModelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	
	private void init() {
		// Inflating with attachToRoot true puts the layout inside this view, so the findViewById
		// calls below search it. The arrays further down need every lookup done first.
		LayoutInflater.from(getContext()).inflate(R.layout.adv_daikin_model_view, this, true);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		arrow = (ArrowView) this.findViewById(R.id.arrow);
		llDaiKinAuto =  (LinearLayout)this.findViewById(R.id.llAuto);
		llDaiKinCooling = (LinearLayout)this.findViewById(R.id.llCooling);
		llDaiKinHeating = (LinearLayout)this.findViewById(R.id.llHeating);
		llDaiKinDeHum = (LinearLayout)this.findViewById(R.id.llDeHum);
		llDaiKinWind = (LinearLayout)this.findViewById(R.id.llWind);
		ivAutoBg = (ImageView)findViewById(R.id.ivAutoBg);
		ivCoolingBg = (ImageView)findViewById(R.id.ivCoolingBg);
		ivHeatingBg = (ImageView)findViewById(R.id.ivHeatingBg);
		ivDeHumBg = (ImageView)findViewById(R.id.ivDeHumBg);
		ivWindBg =  (ImageView)findViewById(R.id.ivWindBg);
		waitDialog = new WaitingDialog(this.getContext());
		tvAuto = (TextView)this.findViewById(R.id.tvAuto);
		tvCooling = (TextView)this.findViewById(R.id.tvCooling);
		tvHeating = (TextView)this.findViewById(R.id.tvHeating);
		tvDeHum = (TextView)this.findViewById(R.id.tvDeHum);
		tvWind = (TextView)this.findViewById(R.id.tvWind);
		
		llDaiKinAuto.setOnClickListener(modelClickListener);
		llDaiKinCooling.setOnClickListener(modelClickListener);
		llDaiKinHeating.setOnClickListener(modelClickListener);
		llDaiKinDeHum.setOnClickListener(modelClickListener);
		llDaiKinWind.setOnClickListener(modelClickListener);
		
		// These three arrays share one index order, which setModelClick and setRunStatus rely on
		// when they loop by index.
		tvNames = new TextView[]{
				tvWind,tvHeating,tvCooling,tvAuto,tvDeHum,
		};
		
		ivbgs = new ImageView[]{
				ivWindBg,ivHeatingBg,ivCoolingBg,ivAutoBg,ivDeHumBg
		};
		
		llMmodels = new LinearLayout[]{
				llDaiKinWind,llDaiKinHeating,llDaiKinCooling,llDaiKinAuto,llDaiKinDeHum
		};
		
		// The raw-message template takes its endpoint number and network address from the
		// constructor's endpoint.
		sendMessage = new DaiKinSendRawMessage();
		sendMessage.setEp(Utils.getEP(endpoint));
		sendMessage.setNwk_addr(Utils.getNwkAddress(endpoint));
	}
	
	
	/**
	 * Stores position as the current mode and highlights its entry; position is a mode value, not
	 * a DaiKinRequest code. Example: DEHUM (7) becomes index 4, so the dehumidify label gets
	 * emdev_aircon_btn_bg and the daikin_wet_mode_2 icon, while the four others get the plain
	 * colour and their _1 icons.
	 */
	public void setModelClick(int position){
		int pos = position;
		currentModel = position;
		// Values 4 to 6 match no mode: currentModel is still stored, but nothing is redrawn.
		if(position >= 4 && position < DEHUM) return;
		// dehumidify sits at index 4 of the view arrays
		if(position == DEHUM) pos = 4;
		arrow.setArrowShow(pos);
		for (int i = 0; i < tvNames.length; i++) {
			if (i == pos) {
				tvNames[i].setTextColor(getResources().getColor(R.color.emdev_aircon_btn_bg));
			
			}else {
				tvNames[i].setTextColor(getResources().getColor(R.color.device_control_mode_line_bg_color));
			}
		}
		
		// Loops over tvNames.length but indexes ivbgs, so both arrays must stay the same length.
		for (int i = 0; i < tvNames.length; i++) {
			if (i == pos) {
				ivbgs[i].setBackgroundResource(modelIconDowns[i]);
			}else{
				ivbgs[i].setBackgroundResource(modelIconUps[i]);
			}
		}
		
	}
	
	/**
	 * Enables or disables all five entries. On true it redraws the current highlight. On false
	 * every entry gets its stop icon and the divide-line colour, while currentModel is kept, so
	 * turning back on restores the same mode.
	 */
	public void setRunStatus(boolean runState){
		for (int i = 0; i < llMmodels.length; i++) {
			llMmodels[i].setEnabled(runState);
		}
		if(runState){
			setModelClick(currentModel);
		}else{
			for (int i = 0; i < tvNames.length; i++) {
				ivbgs[i].setEnabled(false);
				ivbgs[i].setBackgroundResource(modelIconStops[i]);
				tvNames[i].setTextColor(getResources().getColor(R.color.divide_line_color));
			}
		}
	}
	/**
	 * Return true to accept the change; mode is this view's mode value and data is the command
	 * string from DaiKinUtils.OperationModeCmd.
	 */
	public interface OnDaiKinModelClickListener {
		public boolean OnModeClick(int mode, String data);
		
	}
	
	public int getCurrentModel() {
		return currentModel;
	}
	
	/**
	 * Only cooling and heating allow temperature changes; auto, wind and dehumidify return false.
	 */
	public boolean canTempOperate() {
		return (currentModel == COOLING || currentModel == HEATING);
	}

	/**
	 * A flag of 1 means supported, in the order of the view arrays: index 1 is heating and 2 is
	 * cooling. The array needs at least five entries. INVISIBLE keeps each row's space, so
	 * the other rows don't shift.
	 */
	public void setSupportMode(int[] model) {
		llDaiKinWind.setVisibility(model[0] == 1 ? VISIBLE: INVISIBLE);
		llDaiKinCooling.setVisibility(model[2] == 1 ? VISIBLE: INVISIBLE);
		llDaiKinHeating.setVisibility(model[1] == 1 ? VISIBLE: INVISIBLE);
		llDaiKinAuto.setVisibility(model[3] == 1 ? VISIBLE: INVISIBLE);
		llDaiKinDeHum.setVisibility(model[4] == 1 ? VISIBLE: INVISIBLE);
	}
	
	public void setOnDaiKinModelClickListener(OnDaiKinModelClickListener listener) {
		modelListener = listener;
	}
	

	public void destory(){
		
	}


	@Override
	public void onPollData(PollData message) {
		
	}
}
