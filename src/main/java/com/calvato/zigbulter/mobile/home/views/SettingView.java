/*
 * Shows the settings list, opens one screen per row, and keeps the device count in the list
 * current as devices are added or removed. It registers with MessageReceiver when built and
 * unregisters in finalize. Each device change calls Application.loadEpArray with myHandler, and a
 * message with code 0 makes the adapter reread its devices.
 */
package com.calvato.zigbulter.mobile.home.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IeeeAndEp;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAddDevicesListener;
import com.calvato.zigbulter.common.message.OnZBDelDevicesListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.SettingAdapter;
import com.calvato.zigbulter.mobile.advance.AboutCalvatoActivity;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.location.LocationTrackingActivity;
import com.calvato.zigbulter.mobile.dialog.ExitSystemDialog;
import com.calvato.zigbulter.mobile.home.views.header.SettingHeader;

public class SettingView extends HomeBaseView implements AdapterView.OnItemClickListener,OnZBAddDevicesListener,OnZBDelDevicesListener{

	private Context context=null;
	private ListView advanceList;
	/**
	 * Created on the first exit click and reused by later ones.
	 */
	private ExitSystemDialog exitSystemDialog;
	private SettingAdapter adapter=null;
	private SettingHeader settingHeader; 
	public SettingView(Context context) {
		super(context);
		this.context=context;
		initView();
	}

	private void initView(){
		setContentView(R.layout.advance);
		advanceList=(ListView) findViewById(R.id.advanceList);
		advanceList.setOnItemClickListener(this);

		adapter = new SettingAdapter(context);
		advanceList.setAdapter(adapter);
		settingHeader = new SettingHeader(context);
		
		MessageReceiver.addOnZBAddDevicesListener(this);
		MessageReceiver.addOnZBDelDevicesListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = null;
		System.gc();
		// Rows map by position: 0 device management, 1 location tracking, 2 about, 3 exit; other
		// positions start nothing.
		switch(arg2){
		case 0:
			intent=new Intent(context, DeviceMngActivity.class);
			break;
		case 1:
			intent=new Intent(context, LocationTrackingActivity.class);
			break;
		case 2:
			intent=new Intent(context, AboutCalvatoActivity.class);
			break;
		case 3:	
			//退出系统按钮
			HttpImpl.RemoveAllRequestFailedListener();

			// Dialog size is 70% of screen width and 30% of height, e.g. 756 by 576 on a 1080 by
			// 1920 screen.
			int width = (int)(Application.width*0.7);
			int height = (int)(Application.height *0.3);
			if(exitSystemDialog == null) {
				exitSystemDialog = new ExitSystemDialog(context,width,height); 
			} else {
				exitSystemDialog.show();

			}
			break;
		default:
			break;
		}
		if(intent!=null){
			// If the target activity is already in the task, CLEAR_TOP closes the activities above
			// it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent); 
		}
	}

	@Override
	public View getActionBar() {
		return settingHeader;
	}

	//设备添加后的处理
	@Override
	public void OnZBAddDevicesBack(IeeeAndEp iep) {
		refreshDevicesCount();

	}

	@Override
	public void OnZBDelDevicesBack(String ieee) {
		refreshDevicesCount();

	}

	//刷新设备数量
	private void refreshDevicesCount() {

		Application.loadEpArray(myHandler,false);
	}
	/**
	 * Created on the constructing thread, so reload replies are handled there; only code 0
	 * triggers a device reread.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 0:
				if (adapter != null) {
					adapter.getDevices();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void finalize() throws Throwable {
		// Removes both listeners added in initView.
		MessageReceiver.removeOnZBAddDevicesListener(this);
		MessageReceiver.removeOnZBDelDevicesListener(this);
		super.finalize();
	}

}
