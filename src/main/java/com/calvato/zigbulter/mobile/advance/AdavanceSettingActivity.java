/*
 * Shows the advanced-settings submenu: a list filled by AdavanceOpAdapter whose row positions open
 * the password, connection or local settings screen.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdavanceOpAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;

/**
 * 高级设置中的二级菜单
 */
public class AdavanceSettingActivity extends Activity implements OnItemClickListener{
	//密码安全
	private static final int OP_PASSWORD_SAFE = 0;
	//连接设置
	private static final int OP_CONNECT_SETTING = 1;
	//本地设置
	private static final int OP_LOCAL_SETTING = 2;
	/**
	 * The row index, not the row id, selects the target screen.
	 */
	private ListView lvDeviceOp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_level_menu);
		// init must run before setListener, because the listener is attached to the ListView that
		// init looks up.
		init();
		setListener();
	}

	/**
	 * 初始化主界面数据
	 */
	private void init(){
		lvDeviceOp   = (ListView)findViewById(R.id.lvDeviceOp);
		
		HeadView hvHead = (HeadView)findViewById(R.id.hvHead);
		hvHead.setTitle(R.string.advance_setting);
		lvDeviceOp.setDividerHeight(0);
		AdavanceOpAdapter adapter = new AdavanceOpAdapter(this);
		lvDeviceOp.setAdapter(adapter);
	}
	/**
	 * 设置监听事件
	 */
	private void setListener(){
		
		lvDeviceOp.setOnItemClickListener(this);
	}
	/**
	 * ListView item click
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions are matched against the OP_ constants, so they depend on the adapter listing
		// rows in that order; any other position does nothing.
		switch(position){
		case OP_PASSWORD_SAFE:
			Intent passintent = new Intent(AdavanceSettingActivity.this,PassWordSettingActivity.class);
			startActivity(passintent);
			break;
		case OP_CONNECT_SETTING:
			Intent connSetintent = new Intent(AdavanceSettingActivity.this,ConnSettingActivity.class);
			startActivity(connSetintent);
			break;
		case OP_LOCAL_SETTING:
			Intent nativIntent = new Intent(this,NativeSettingActivity.class);
			startActivity(nativIntent);
			break;
		
		}
	}

}
