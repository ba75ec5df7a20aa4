/*
 * Fills a progress dialog that reports which device is being checked during loading, with an icon,
 * a count, and the device's name and room. The constructor inflates the body and title layouts
 * once and keeps the four views in fields, and the setters write to them directly.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**自定义Dialog:判断加载设备状态 
 *
 */
public class InitDeviceCheckDialog extends CustomAlertDialog {

	/**
	 * The views are looked up once in the constructor; the setters use them without null checks,
	 * so they depend on these ids being found after the layouts are attached.
	 */
	private ImageView ivIcon = null;
	private TextView tvCurrentIndex = null;
	private TextView tvDeviceName = null;
	private TextView tvDeviceRoom = null;

	public InitDeviceCheckDialog(Context context, int width, int height) {
		super(context, width, height);
		View view = LayoutInflater.from(context).inflate(R.layout.init_device_check_dialog, null);
		this.setView(view);
		
		View titleView = LayoutInflater.from(context).inflate(R.layout.init_device_check_dialog_title, null);
		this.setTitleView(titleView);
		
		ivIcon = (ImageView) findViewById(R.id.ivIcon);
		tvCurrentIndex = (TextView) findViewById(R.id.tvCurrentIndex);
		tvDeviceName = (TextView) findViewById(R.id.tvDeviceName);
		tvDeviceRoom = (TextView) findViewById(R.id.tvDeviceRoom);
		
	}

	/**
	 * The second argument is shown first: setCurrentIndex(10, 3) displays "(3/10)".
	 */
	public void setCurrentIndex(int allcount,int unintcount) {
		tvCurrentIndex.setText("("+unintcount+"/"+allcount+")");
	}
	
	public void setDeviceName(String name) {
		tvDeviceName.setText(name);
	}
	
	public void setDeviceRoom(String name) {
		tvDeviceRoom.setText(name);
	}
	
	public void setIcon(int resid) {
		ivIcon.setImageResource(resid);
	}
}
