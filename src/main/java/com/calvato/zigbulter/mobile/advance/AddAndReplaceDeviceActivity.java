/*
 * Presents a device-operation list from DeviceOpAdapter and routes each tap by row position to
 * adding a device, replacing a device, or OpenJoinNetDialog.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DeviceOpAdapter;
import com.calvato.zigbulter.mobile.dialog.OpenJoinNetDialog;

public class AddAndReplaceDeviceActivity extends Activity implements OnItemClickListener{
	//添加设备
	private static final int OP_ADD_DEVICE = 0;
	//更换设备
	private static final int OP_REPLACE_DEVICE = 1;
	
	private static final int OP_OPEN_JOIN_NET = 2;
	
	private ListView lvDeviceOp;
	/**
	 * Created on first use and reused on later taps.
	 */
	private OpenJoinNetDialog openJoinNetDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_mng_add_device);
		
		// init assigns lvDeviceOp, which setListener needs.
		init();
		setListener();
	}
	
	/**
	 * 初始化主界面数据
	 */
	private void init(){
		lvDeviceOp   = (ListView)findViewById(R.id.lvDeviceOp);
		
		lvDeviceOp.setDividerHeight(0);
		DeviceOpAdapter adapter = new DeviceOpAdapter(this);
		lvDeviceOp.setAdapter(adapter);
	}
	/**
	 * 设置监听事件
	 */
	private void setListener(){
		
		lvDeviceOp.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch(position){
		case OP_ADD_DEVICE:
			Intent i = new Intent(this, AdvAddDeviceActivity.class);
			// CLEAR_TOP reuses an existing instance of the target screen in the task by clearing
			// the activities above it.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		case OP_REPLACE_DEVICE:
			Intent intent = new Intent(this,ReplaceDeviceActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case OP_OPEN_JOIN_NET:
			// The dialog takes 70% of the stored screen width and 40% of its height, e.g.
			// 1080x1920 gives 756x768.
			int width = (int) (Application.width * 0.7);
			int height = (int) (Application.height * 0.4);
			// The first tap only constructs the dialog; later taps call show on the same instance.
			if(openJoinNetDialog == null){
				openJoinNetDialog = new OpenJoinNetDialog(this,width,height);
			}else{
				openJoinNetDialog.show();
			}
				
			break;
		}
	}

}
