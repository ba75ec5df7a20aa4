/*
 * Shows an amplifier screen with a fixed title and a BlueRayControlView filling the control area;
 * onCreate runs initUI and then initData. The control view is built in initUI before any field is
 * set, so it receives a null endpoint, type 10003 and relId 0. The refresh, shortcut and return
 * containers are registered as click sources, but the back image is the only one with an action.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.BlueRayControlView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;

import java.util.ArrayList;

public class PowerAmplifiersActivity extends BaseActivity implements View.OnClickListener{
	private ImageView ivBackView;
	private TextView tvTitle;
	private LinearLayout llControlView,llReturn;
	private LinearLayout llRefresh,llEasyUse,llEasyCancel;
	private int emDeviceID = -1;
	/**
	 * Never assigned here, so it stays 0 when passed to the control view.
	 */
	private int relId;
	private int channel = -1;	
	private boolean isAdd = false;
	private EndPointData endpoint;
	private String endpointStr;
	private ArrayList<CmdData> cmds;
	private WaitingDialog wait;
	private int type = 10003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_emdev_view);
		initUI();
		initData();
	}

	private void initUI() {
		tvTitle=(TextView) findViewById(R.id.tvTitle);
		ivBackView=(ImageView) findViewById(R.id.ivBackView);
		llRefresh=(LinearLayout) findViewById(R.id.llRefresh);
		llEasyUse=(LinearLayout) findViewById(R.id.llEasyUse);
		llEasyCancel=(LinearLayout) findViewById(R.id.llEasyCancel);
		llReturn=(LinearLayout) findViewById(R.id.llReturn);
		llControlView=(LinearLayout) findViewById(R.id.llControlView);
		 // endpoint is still null at this point, since nothing in this class assigns it.
		 BlueRayControlView content = new BlueRayControlView(this,endpoint,type,relId);
		 LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		 llControlView.removeAllViews();
		 llControlView.addView(content, lp);
		 
		wait = new WaitingDialog(this);
		setListener();
	}

	private void initData() {
		// The title is fixed text and is not read from the intent.
		tvTitle.setText("功放");
	}

	private void setListener() {
		ivBackView.setOnClickListener(this);
		llRefresh.setOnClickListener(this);
		llEasyUse.setOnClickListener(this);
		llEasyCancel.setOnClickListener(this);
		llReturn.setOnClickListener(this);
	}


	@Override
	public void onClick(View arg0) {
		// Every id other than the back image falls to the empty default branch.
		switch (arg0.getId()) {
		case R.id.ivBackView:
			onBackPressed();
			break;
		default:
			break;
		}
		
	}
	
}
