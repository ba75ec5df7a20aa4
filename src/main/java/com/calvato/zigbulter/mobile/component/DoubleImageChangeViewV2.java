/*
 * Shows a metered outlet endpoint as a tile: the device icon in lLImage, the name, and current,
 * voltage, power and energy readings in four text views, all inflated from double_icon_view_v2 by
 * the endpoint constructor. The readings come from the MainsPowerOutlet that the constructor takes
 * from the endpoint's devparam, while the name and icon come from ep. changeStatus rebuilds the
 * icon, setText refreshes all five text views, and setYes stores the flag and rebuilds the icon.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.MainsPowerOutlet;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.icon.CustomIcon;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * 带电流的开关
 * 
 */
public class DoubleImageChangeViewV2 extends LinearLayout {
	private Context context;
	private LinearLayout linearLayout;
	private TextView tvName, tvKW, tvA, tvV, tvKWH;// tvA:电流,tvV:电压,tvKWH:度,tvKW:功率
	private ToggleOnclickListener listener;
	private Drawable yesBackground;
	private Drawable noBackgroud;
	private int yesTextColor;
	private int noTextColor;
	public boolean isShowHide = false;// 是否是双图的显示 默认不显示 表示单图
	public boolean isYes;// 是否是双图开的状态

	// 设备
	private EndPointData ep;
	private MainsPowerOutlet mpo;

	/**
	 * No layout is inflated and ep and mpo stay null, so changeStatus and setText need the
	 * endpoint constructor.
	 */
	public DoubleImageChangeViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DoubleImageChangeViewV2(Context context) {

		super(context);
	}

	/**
	 * The icon is built before the text. setText reads mpo as well as ep; mpo is the endpoint's
	 * MainsPowerOutlet devparam.
	 */
	public DoubleImageChangeViewV2(Context context, EndPointData ep) {
		super(context);
		this.ep = ep;
		// The cast throws ClassCastException unless the endpoint's devparam is a MainsPowerOutlet,
		// and a null ep fails here before anything is inflated.
		this.mpo = (MainsPowerOutlet) ep.getDevparam();
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.double_icon_view_v2, this, true);
		linearLayout = (LinearLayout) findViewById(R.id.lLImage);
		tvName = (TextView) findViewById(R.id.tvName);
		tvKW = (TextView) findViewById(R.id.tvKW);
		tvA = (TextView) findViewById(R.id.tvA);
		tvV = (TextView) findViewById(R.id.tvV);
		tvKWH = (TextView) findViewById(R.id.tvKWH);
		
		changeStatus();
		setText();
	}

	/** 切换状态 更新设备图标 */
	public void changeStatus() {
		// The container is emptied before each new icon is added, so repeated calls replace rather
		// than stack icons.
		if (isYes) {
			linearLayout.removeAllViews();
			linearLayout.addView(getCurEpIcon());
			linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		} else {
			linearLayout.removeAllViews();
			linearLayout.addView(getCurEpIcon());
			linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setText() {
		tvName.setText(Utils.getName(ep));
		// Current, voltage and power print through string concatenation; energy is widened to
		// double and formatted with two decimals in the default locale, so 1.5 shows as 1.50, or
		// 1,50 where the locale uses a decimal comma.
		tvA.setText(mpo.getCurrent() + "");
		tvKWH.setText(String.format("%.2f", (double) mpo.getEnergy()));
		tvV.setText(mpo.getVoltage() + "");
		tvKW.setText(mpo.getPower() + "");
	}

	/** 设置成YES的背景 */
	public void setYesBackground(int drawable) {
		// Acts on the icon container immediately; no copy is kept for later.
		this.linearLayout.setBackgroundResource(drawable);
	}

	/** 设置成Yes的背景 */
	public void setYesBackground(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	/** 设置成NO的背景 */
	public void setNoBackground(int drawable) {
		this.linearLayout.setBackgroundResource(drawable);
	}

	/** 设置成no的背景 */
	public void setNoBackground(Drawable drawable) {
		this.linearLayout.setBackgroundDrawable(drawable);
	}

	/** 这是字体颜色YES的时候 */
	public void setYestTextColor(int color) {
		this.tvName.setTextColor(color);
	}

	/** 这是字体颜色NO的时候 */
	public void setNotTextColor(int color) {
		this.tvName.setTextColor(color);
	}

	/** 是否是Yes的状态 */
	public void setYes(boolean isYes) {
		this.isYes = isYes;
		changeStatus();
	}

	/** 获取是否点击了ON */
	public boolean isYes() {
		return isYes;
	}

	/** 控制转换类按钮的事件监听 */
	public interface ToggleOnclickListener {
		public void toggleOnclick(View v);
	}

	public void setToggleOnclickListener(ToggleOnclickListener l) {
		this.listener = l;
	}

	/** 设置设备 */
	public void setEndPoint(EndPointData ep) {
		// Only ep changes; mpo, which setText reads for the readings, stays as the constructor set
		// it, and nothing is redrawn until changeStatus or setText runs.
		this.ep = ep;
	}

	/** 得到当前设备的图标 */
	public CustomIcon getCurEpIcon() {
		return DeviceUtils.getDeviceIcon(context, ep);
	}

}
