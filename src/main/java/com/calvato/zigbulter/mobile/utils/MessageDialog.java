/*
 * Shows a single message with an OK button that closes the dialog, sized through the base class to
 * 80% of the screen width and 50% of its height. It registers itself as its own show and dismiss
 * listener, so the show flag follows whether the dialog is on screen.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;

public class MessageDialog extends CustomDiaglog2 implements View.OnClickListener, DialogInterface.OnDismissListener,
		DialogInterface.OnShowListener {

	private TextView tvMsg = null;
	private TextView tvOk = null;
	
	private boolean show=false;
	public MessageDialog(Context context) {
		super(context, R.style.Theme_dialog, (int) (Application.width*0.8), (int) (Application.height*0.5), R.layout.message);
		setTitle(R.string.message);
		tvMsg = (TextView)findViewById(R.id.tvMsg);
		tvOk = (TextView)findViewById(R.id.ok);
		tvOk.setOnClickListener(this);
		// tvInfo is inherited from the base class and hidden, so only the text in tvMsg appears.
		tvInfo.setVisibility(View.GONE);
		
		this.setOnDismissListener(this);
		this.setOnShowListener(this);
	}
	

	public boolean isShow() {
		return show;
	}

	/**
	 * A value set here is overwritten by the next show or dismiss event.
	 */
	public void setShow(boolean show) {
		this.show = show;
	}

	public void setMessage(int msgId){
		tvMsg.setText(msgId);
	}
	public void setMessage(String msg){
		tvMsg.setText(msg);
	}
	@Override
	public void onClick(View v) {
		this.dismiss();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		show=false;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		show=true;
	}
	
	public void setDialogTextSize(int size) {
		tvMsg.setTextSize(size);
	}

}
