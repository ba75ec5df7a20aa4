/*
 * Lets the user pick a history data type from a list and remembers the choice in the
 * historyDeviceType preference. Either constructor inflates the list layout, sizes and dims the
 * window and fills the ListView from DeviceTypeSelectAdapter. A tap stores the tapped position and
 * closes the dialog. Each show() reads that stored index back and uses it to pick the title from
 * the historydata_type string array, so the title reflects the last choice. The sure button gets a
 * handler only once setOnSureClickListener is called.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.DeviceTypeSelectAdapter;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class DeviceTypeSelectDialog extends Dialog {

	private TextView tvTitle;
	private ListView lvDeviceType;
	private TextView  tvSure;
	private Context myContext;
	private onSureClickListener sureListener;
	
	/**
	 * Uses the caller's pixel size as given and keeps the list's default dividers.
	 */
	public DeviceTypeSelectDialog(Context context , int width, int height) {

		super(context, R.style.Theme_dialog);
		setContentView(R.layout.devicetype_select_dialog);
		myContext = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);

		tvSure = (TextView) this.findViewById(R.id.tvSure);
		tvTitle = (TextView) this.findViewById(R.id.tvTitle);
		lvDeviceType = (ListView) this.findViewById(R.id.lvDeviceType);
		DeviceTypeSelectAdapter adapter = new DeviceTypeSelectAdapter(myContext);
		lvDeviceType.setAdapter(adapter);
		
		lvDeviceType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The stored value is the adapter position, which show() later uses as an index
				// into historydata_type, so the adapter rows must line up with that array.
				SPUtils.setApplicationIntValue(myContext, "historyDeviceType", position);
				dismiss();
			}
		
		});

	}


	public DeviceTypeSelectDialog(Context context) {

		super(context,  R.style.Theme_dialog);
		setContentView(R.layout.devicetype_select_dialog);
		myContext = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		// Size is derived from the display: for a 1080 × 1920 screen the window becomes 864 wide
		// (0.8) and 768 high (0.4).
		int[] displays = getDisplayMetrics();
		params.width = (int)(displays[0] * 0.8);
		params.height = (int)(displays[1] * 0.4);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);

		tvTitle = (TextView) this.findViewById(R.id.tvTitle);
		lvDeviceType = (ListView) this.findViewById(R.id.lvDeviceType);
		tvSure = (TextView) this.findViewById(R.id.tvSure);
		DeviceTypeSelectAdapter adapter = new DeviceTypeSelectAdapter(myContext);
		lvDeviceType.setAdapter(adapter);
		lvDeviceType.setDividerHeight(0);
		lvDeviceType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SPUtils.setApplicationIntValue(myContext, "historyDeviceType", position);
				dismiss();
			}
		
		});

	}


	//获取屏幕的宽和高
	public int[] getDisplayMetrics() {
		// Index 0 holds the default display's width and index 1 its height, both in pixels.
		// getWindow() is already usable here because the constructor called super first.
		int[] displays = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display dp = getWindow().getWindowManager().getDefaultDisplay();
		dp.getMetrics(dm);
		displays[0] = dp.getWidth();
		displays[1] = dp.getHeight();
		return displays;
	}

	public void setTitle(String title){
		tvTitle.setText(title);
	}

	@Override
	public void setTitle(int srcId){
		tvTitle.setText(myContext.getResources().getText(srcId));
	}

	@Override
	public void show(){
		super.show();
		
		// With nothing stored, the index defaults to 0, the first entry of the array; a stored
		// value must stay within the array's bounds.
		int myType = SPUtils.getApplicationIntValue(myContext, "historyDeviceType", 0);
		String[] arr = VLCApplication.getAppContext().getResources().getStringArray(R.array.historydata_type);
		setTitle(arr[myType]);
	
	}

	
	public void setOnSureClickListener(onSureClickListener listener) {
		sureListener = listener;
		// Until this method runs, the sure button has no click handler. The listener is read at
		// click time, so a null listener is simply skipped.
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sureListener != null) {
					sureListener.sureClick();
				}
			}
		});
	}

	/**
	 *点击确定按钮监听接口
	 */
	public interface onSureClickListener {
		void sureClick();
	};

}
