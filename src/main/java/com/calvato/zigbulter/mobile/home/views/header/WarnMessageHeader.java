/*
 * Header bar for the warning message screen, built from three slots: a back area, a center title
 * and a delete area. Tapping the title opens a selector dialog; the choice renames the title, is
 * kept as curPos and is passed to the filter listener. Tapping delete hands curPos to the clean
 * listener. Both listeners must be set before those taps.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.WarningMessageSlectorDialog;
import com.calvato.zigbulter.mobile.home.views.listener.OnWarnMessageCleanListener;
import com.calvato.zigbulter.mobile.home.views.listener.OnWarnMessageFilerChangeListener;

public class WarnMessageHeader extends BaseHeader implements View.OnClickListener {
	private LinearLayout lLayoutCenter;
	private LinearLayout lLayoutRightView;
	private LinearLayout lLBackView;
	private Context context;
	private TextView tvName;
	private OnWarnMessageFilerChangeListener onWarnMessageFilerChangeListener;
	private OnWarnMessageCleanListener onWarnMessageCleanListener;
	private WarningMessageSlectorDialog wmsDialog;
	/**
	 * Last selected filter position; 0 until a selection is made, and sent with each clean
	 * request.
	 */
	private int curPos;
	
	public WarnMessageHeader(Context context) {
		super(context);
		this.context=context;
		LayoutInflater.from(context).inflate(R.layout.head_view_warn, this, true);
		initView();
		setListener();
		initHeadView();
	}

	private void initView() {
		// The container with id lLayoutLeftView serves as the delete slot, and onClick matches
		// that same id.
		lLayoutRightView = (LinearLayout) findViewById(R.id.lLayoutLeftView);
		lLayoutCenter = (LinearLayout) findViewById(R.id.lLayoutCenter);
		lLBackView =(LinearLayout) findViewById(R.id.lLBackView);
	}
	private void setListener() {
		lLayoutRightView.setOnClickListener(this);
		lLBackView.setOnClickListener(this);
	}

	public void setCenterView(View view) {
		lLayoutCenter.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 3;// 支配剩余权重 （lLayoutLeftView 是两个权重大小）
		lLayoutCenter.addView(view, params);
	}

	public void setRightView(View view) {
		lLayoutRightView.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 2;
		lLayoutRightView.addView(view, params);
	}
	/**
	 * Inflates the three slot views and installs them; the constructor calls it after the
	 * containers already have their click listeners.
	 */
	public void initHeadView() {
		View view = LayoutInflater.from(context).inflate(R.layout.notification_alarm_title_center, null);
		tvName=(TextView) view.findViewById(R.id.tvName);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWarnMessageSelectDialog();
			}
		});
		View headLeftView = LayoutInflater.from(context).inflate(R.layout.adv_notification_head_left, null);
		View viewDelete = LayoutInflater.from(context).inflate(R.layout.adv_notification_head_right, null);
		setRightView(viewDelete);
		setCenterView(view);
		setBackView(headLeftView);
	}
	
	public void setBackView(View view){
		// Makes the back container wrap its content before replacing its child; the container must
		// already carry LinearLayout params from the layout.
		LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) lLBackView.getLayoutParams();
		lp.width=LinearLayout.LayoutParams.WRAP_CONTENT;
		lp.height=LinearLayout.LayoutParams.WRAP_CONTENT;
		lLBackView.setLayoutParams(lp);
		lLBackView.removeAllViews();
		lLBackView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}
	
	public void showWarnMessageSelectDialog(){
		// Created once and reused, so its dismiss listener and its sizes, taken from screen width
		// and this header's measured height at first use, stay fixed.
		if(wmsDialog==null){
			wmsDialog=new WarningMessageSlectorDialog(context,
					R.style.Theme_dialog, (int)(Application.width*0.5), (int)(Application.width*0.92*0.9), getMeasuredHeight(),
					R.layout.adv_warning_message_selector_dialog);
			 wmsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					int ps=wmsDialog.getSelectPosition();
					String str=wmsDialog.getSelectStr();
					// A position of -2 or a null label means nothing was chosen, leaving the
					// title, curPos and the filter untouched.
					if(ps!=-2&&str!=null){
						tvName.setText(str);
						curPos=ps;
						onWarnMessageFilerChangeListener.onWarnMessageFilerChange(ps);
					}
				}
			});
		}
		wmsDialog.show();
	}
	
	@Override
	public void refresh() {

	}

	@Override
	public View getActionBar() {
		return this;
	}

	public OnWarnMessageFilerChangeListener getOnWarnMessageFilerChangeListener() {
		return onWarnMessageFilerChangeListener;
	}

	public void setOnWarnMessageFilerChangeListener(
			OnWarnMessageFilerChangeListener onWarnMessageFilerChangeListener) {
		this.onWarnMessageFilerChangeListener = onWarnMessageFilerChangeListener;
	}

	public OnWarnMessageCleanListener getOnWarnMessageCleanListener() {
		return onWarnMessageCleanListener;
	}

	public void setOnWarnMessageCleanListener(
			OnWarnMessageCleanListener onWarnMessageCleanListener) {
		this.onWarnMessageCleanListener = onWarnMessageCleanListener;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutLeftView:
			onWarnMessageCleanListener.OnWarnMessageClean(curPos);
			break;
		case R.id.lLBackView:
			// Sends the whole task to the background instead of finishing the activity.
			if (context instanceof Activity) {
				((Activity) context).moveTaskToBack(true);
			}
			break;
		}
	}

}
