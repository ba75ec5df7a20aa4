/*
 * Shows a projector screen that reuses the activity_multimedia layout, puts a ProjectorView in the
 * control area and adds a header drop-down menu. initUI builds the view while endpoint and relId
 * are still null and 0, then registers listeners before initHeadView runs. Because initHeadView
 * sets its own listener on llMore afterwards, tapping llMore opens the drop-down rather than
 * reaching onClick. initData only sets a fixed title.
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
import com.calvato.zigbulter.mobile.advance.emdevice.view.PullDownViewWithIcon;
import com.calvato.zigbulter.mobile.component.ProjectorView;
import com.calvato.zigbulter.mobile.model.PopWinModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

public class ProjectorActivity extends BaseActivity implements View.OnClickListener {
	private ImageView ivBackView;
	private TextView tvTitle;
	private LinearLayout llHead, llReturn, llControlView,llMore;
	private LinearLayout llRefresh, llEasyUse, llEasyCancel;
	private ProjectorView controlView;
	private int emDeviceID = -1;
	private int relId, channel = -1;
	private boolean isAdd = false;

	private EndPointData endpoint;
	private ArrayList<CmdData> cmds;
	private String endpointStr;
	private WaitingDialog wait;
	private PullDownViewWithIcon pullDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multimedia);
		initUI();
		initData();
	}

	private void initUI() {
		pullDown=new PullDownViewWithIcon(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivBackView = (ImageView) findViewById(R.id.ivBackView);
		llHead = (LinearLayout) findViewById(R.id.llHead);
		llControlView = (LinearLayout) findViewById(R.id.llControlView);
		llMore=(LinearLayout)findViewById(R.id.llMore);
		// Unlike the other screens, this view takes no type argument.
		ProjectorView content = new ProjectorView(this, endpoint, relId);
		 LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		llControlView.removeAllViews();
		llControlView.addView(content, lp);
		// Must come before initHeadView so the drop-down listener is the one left on llMore.
		setListener();
		initHeadView();
	}
	private void initHeadView() {
		List<PopWinModel> list=new ArrayList<PopWinModel>();
		PopWinModel refresh=new PopWinModel(R.drawable.refresh,R.string.refresh);
		list.add(refresh);
		PopWinModel send=new PopWinModel(R.drawable.em_dev_easy_bg,R.string.send);
		list.add(send);
		
		llMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The x offset is the screen width in pixels minus 280; on a 720 px wide screen
				// that is 440 px from the left of llHead.
				pullDown.showAsDropDown(llHead,getWindowManager().getDefaultDisplay().getWidth()-280,0);
				
			}
		});
	}

	private void initData() {
		// The title is fixed text and is not read from the intent.
		tvTitle.setText("投影仪");
	}

	private void setListener() {
		ivBackView.setOnClickListener(this);
		llMore.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// Only the back image has an action here; llMore's clicks go to the drop-down listener
		// instead.
		switch (arg0.getId()) {
		case R.id.ivBackView:

			onBackPressed();
			break;
		default:
			break;
		}
	}

}
