/*
 * Draws an energy-metering device square with name, current, energy, voltage and power. The
 * constructor inflates the layout and loads the four readings from the endpoint's device parameter
 * object by reflection. It then queues a full refresh (what 0) and a status update (what 5) on
 * RefreshUiHandler, so the views change on the handler's thread after construction. Later,
 * onChange takes power and energy from attribute callbacks and queues more full refreshes, while
 * the setTextX methods queue single-value updates. getSpace toggles the energy panel as well as
 * returning the size code.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.common;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class EnergyDeviceSquare extends AbstractSquare implements OnZBAttributeChangeListener{
	
	public static interface ToggleOnclickListener{
		public void toggleOnclick(View view);
	}
	private ToggleOnclickListener listener;
	private LinearLayout llImagePanel;
	private LinearLayout llKW3;
	private LinearLayout linearLayout;
	private LinearLayout llKW;
	private TextView tvName, tvKW, tvKWH, tvA, tvV, tv1, tv2, tv3, tv4;
	public boolean isShowHide;
	public boolean isYes;
	private int yesTextColor = getResources().getColor(R.color.device_control_open_color);
	private int noTextColor = getResources().getColor(R.color.device_control_close_color);
	private boolean canBeClick;
	private Drawable yesBackground;
	private Drawable noBackgroud;
	private LinearLayout llFrameShadow;
	private LinearLayout lLEnergy;
	private LinearLayout lLOnOff;
	/**
	 * Holds energy times 10000, whether it was read by reflection or set in onChange.
	 */
	private float energy;
	private int current;
	private int voltage;
	private int power;
	private String simpleName;
	private Context context;
	private EndPointData ep;
	
	/**
	 * Declared as a field so it exists before the constructor body posts to it; it binds to the
	 * constructing thread's looper.
	 */
	Handler refreshUiHandler = new RefreshUiHandler(this);
	private static final class RefreshUiHandler extends Handler {
		/**
		 * The weak reference keeps queued messages from holding a discarded square; each message
		 * first checks that the reference is not cleared.
		 */
		private final WeakReference<EnergyDeviceSquare> mSquare;
		public RefreshUiHandler(EnergyDeviceSquare square) {
			mSquare = new WeakReference<EnergyDeviceSquare>(square);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mSquare == null)
				return;
			EnergyDeviceSquare square = mSquare.get();
			if(square == null)
				return;
			switch (msg.what) {
			
			case 0:
				//更新显示
				if(square.ep != null){
					square.tvName.setText(Utils.getName(square.ep));
				}
				square.tvA.setText(square.current+"");
				
				// Undoes the 10000 scaling and keeps one decimal: a stored 34600 gives 3.46, shown
				// as 3.5.
				square.tvKWH.setText(String.format("%.1f",(square.energy/10000)));
				square.tvV.setText(square.voltage+"");
				square.tvKW.setText(square.power+"");
				break;
			case 1:
				square.tvA.setText(msg.arg1+"");
				break;
			case 2:
				try {
					// Unlike the full refresh, this takes the value unscaled and shows two
					// decimals; a null or unparsable obj is caught and the text stays unchanged.
					float temp = Float.parseFloat(msg.obj.toString());
					square.tvKWH.setText(String.format("%.2f", temp));
				} catch (Exception e) {
				}
				
				break;
			case 3:
				square.tvV.setText(msg.arg1+"");
				break;
			case 4:
				square.tvKW.setText(msg.arg1+"");
				break;
			case 5:
				// Offline squares get the shadow overlay and stop accepting clicks; online ones
				// accept clicks again, and the shadow's visibility is set only when it is not
				// already GONE.
				if(square.isOffLine()){
					square.llFrameShadow.setVisibility(View.VISIBLE);
					square.canBeClick = false;
				}else{
					square.canBeClick = true;
					if(square.llFrameShadow.getVisibility() != View.GONE){
						square.llFrameShadow.setVisibility(View.GONE);
					}
				}
			
				// A parameter class named ConsumptionAwarenessDevice swaps the image panel for the
				// llKW3 panel; any other device has its icon container refilled from getIcon().
				if(square.simpleName.equals("ConsumptionAwarenessDevice")){
					square.llImagePanel.setVisibility(View.GONE);
					square.llKW3.setVisibility(View.VISIBLE);
					
				}else{
					if(square.isYes){
						square.linearLayout.removeAllViews();
						square.linearLayout.addView(square.getIcon());
					}else{
						square.linearLayout.removeAllViews();
						square.linearLayout.addView(square.getIcon());
					}
				}
				
				break;
			default:
				break;
			}
		}
	}
	
	

	public EnergyDeviceSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		this.context = context;
		this.ep = endpoint;
		setContentView(R.layout.double_icon_view_v2);
		linearLayout = (LinearLayout) findViewById(R.id.lLImage);
		llKW = (LinearLayout) findViewById(R.id.llKW);
		tvName = (TextView) findViewById(R.id.tvName);
		tvKW = (TextView) findViewById(R.id.tvKW);
		tvA = (TextView) findViewById(R.id.tvA);
		tvV = (TextView) findViewById(R.id.tvV);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);//kwh
		tv3 = (TextView) findViewById(R.id.tv3);//a
		tv4 = (TextView) findViewById(R.id.tv4);//kw
		tvKWH = (TextView) findViewById(R.id.tvKWH);
		llFrameShadow = (LinearLayout) findViewById(R.id.llFrameShadow);
		llImagePanel= (LinearLayout) findViewById(R.id.llImagePanel);
		lLEnergy = (LinearLayout) findViewById(R.id.lLEnergy);
		llKW3 = (LinearLayout) findViewById(R.id.llKW3);
		
		// Taken from the parameter object's runtime class, which is the name the status update
		// compares against.
		simpleName = endpoint.getDevparam().getClass().getSimpleName();
		// Readings are loaded before setText queues the first refresh, so that refresh shows them.
		getEpData();
		setText();
		changeStatus();
		setTextStyle();
		// Registered only after every view is found; destory removes it again.
		MessageReceiver.addAttributeChangeListeners(this);
	}
	
	/**
	 * Applies the Thin_0.ttf typeface to the eight value and label text views; tvName keeps its
	 * own.
	 */
	public void setTextStyle() {
		Typeface mTypeface = Utils.getTypeFace("Thin_0.ttf");
		tvKW.setTypeface(mTypeface);
		tvKWH.setTypeface(mTypeface);
		tvA.setTypeface(mTypeface);
		tvV.setTypeface(mTypeface);
		tv1.setTypeface(mTypeface);
		tv2.setTypeface(mTypeface);
		tv3.setTypeface(mTypeface);
		tv4.setTypeface(mTypeface);
	}
	
	
	public void changeStatus(){
		refreshUiHandler.sendEmptyMessage(5);
	}
	
	/**
	 * Reads energy, current, voltage and power by name, in that order, through the superclass's
	 * endPoint field. Any failure, such as a missing field, is printed and skips the reads after
	 * it, so those values keep their previous contents (0 on the first load).
	 */
	public void getEpData(){
		try {
			Field fEnergy = endPoint.getDevparam().getClass().getDeclaredField("energy");
			fEnergy.setAccessible(true);
			energy = fEnergy.getInt(endPoint.getDevparam());
			
			
			Field fCurrent = endPoint.getDevparam().getClass().getDeclaredField("current");
			fCurrent.setAccessible(true);
			current = fCurrent.getInt(endPoint.getDevparam());
			
			Field fVoltage = endPoint.getDevparam().getClass().getDeclaredField("voltage");
			fVoltage.setAccessible(true);
			voltage = fVoltage.getInt(endPoint.getDevparam());
			
			Field fPower = endPoint.getDevparam().getClass().getDeclaredField("power");
			fPower.setAccessible(true);
			power = fPower.getInt(endPoint.getDevparam());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void setText(){
		refreshUiHandler.sendEmptyMessage(0);
	}
	
	/**
	 * Safe to call from any thread because it only queues a message; the what code picks the view:
	 * 1 current, 2 energy, 3 voltage, 4 power.
	 */
	public void setTextKW(int kw) {
		Message mesg = refreshUiHandler.obtainMessage(4);
		mesg.arg1 = kw;
		mesg.sendToTarget();
	}
	
	public void setTextKWH(float kwh) {
		Message mesg = refreshUiHandler.obtainMessage(2);
		mesg.obj = kwh;
		mesg.sendToTarget();
	}
	
	public void setTextA(int a) {
		Message mesg = refreshUiHandler.obtainMessage(1);
		mesg.arg1 = a;
		mesg.sendToTarget();
	}
	public void setTextV(int v) { //电压V
		Message mesg = refreshUiHandler.obtainMessage(3);
		mesg.arg1 = v;
		mesg.sendToTarget();
	}
	
	public void setYesColor(int color) {
		yesTextColor = color;
	}
	public void setNotColor(int color) {
		noTextColor = color;
	}
	
	/**
	 * Sets one color on all eight value and label text views.
	 */
	public void setYestTextColor(int color) {
		tvA.setTextColor(color);
		tvKWH.setTextColor(color);
		tvV.setTextColor(color);
		tvKW.setTextColor(color);
		tv1.setTextColor(color);
		tv2.setTextColor(color);
		tv3.setTextColor(color);
		tv4.setTextColor(color);
	}
	public void setNotTextColor(int color) {
		tvA.setTextColor(color);
		tvKWH.setTextColor(color);
		tvV.setTextColor(color);
		tvKW.setTextColor(color);
		tv1.setTextColor(color);
		tv2.setTextColor(color);
		tv3.setTextColor(color);
		tv4.setTextColor(color);
	}

	public void setYes(boolean flag) {
		isYes = flag;
	}
	public boolean isYes(){
		return isYes;
	}
	
	public void setToggleOnclickListener(ToggleOnclickListener l){
		listener = l;
	}

	public void setEndPoint(EndPointData endPoint) {
		this.ep = endPoint;		
	}
	@Override
	public int getSpace() {
		return isHasEnergyView(ep);
	}

	@Override
	protected void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// 功率
		int tmpResultPower = API.getPowerCallBack(ep, attribute);
		// A -1 result is skipped; any other value replaces the stored power and queues a full
		// refresh.
		if( tmpResultPower != -1 ){
			power = tmpResultPower;
			setText();
		}
		// 获取能量值
		float tmpResultEnergy = API.getEnergyCallBack(ep, attribute);
		if(  tmpResultEnergy != -1) {
			// Energy arrives unscaled and is multiplied to the stored form, so 3.46 becomes 34600;
			// when power and energy both match, two refreshes are queued.
			energy = tmpResultEnergy * 10000;
			setText();
		}
	}

	/**
	 * 支持能量显示时显示能量面板并返回 21，否则隐藏并返回 11
	 * @param endPoint
	 * @return
	 */
	private int isHasEnergyView(EndPointData endPoint) {
		boolean isHas = false;
	    String interModelId = Utils.getInterModelId(endPoint);
	    // With a non-blank internal model ID, the function list decides: the panel shows only if
	    // some entry equals 15.
	    if(!interModelId.trim().equals("")){
	    	int []functions = Utils.getEpFunctions(interModelId);
	        for(int i=0; i < functions.length; i++){
	            if(15 == functions[i]){
	            	isHas=true;
	            	break;
	            }
	        }
            if (isHas) {
            	lLEnergy.setVisibility(View.VISIBLE);
            	return 21;
            }else {
            	lLEnergy.setVisibility(View.GONE);
            	return 11;
			}
	    }else {
			// Otherwise the node's model ID, alone or paired with this endpoint's ep value, must
			// appear in the DeviceUtils electrical-view lists.
			String modelid = Utils.getZBNode(endPoint).getModelID();
			String ep = Utils.getEP(endPoint);
			if (DeviceUtils.isThisType(modelid, DeviceUtils.ElectricalViewByModelId)
					|| DeviceUtils.isThisTypeOfElectricalView(modelid, DeviceUtils.ElectricalViewByModelIdAndEp, ep)) {
			
				lLEnergy.setVisibility(View.VISIBLE);
				return 21;
			} else {
				lLEnergy.setVisibility(View.GONE);
				return 11;
			}	
		}
	    
	}

	
	 
}
