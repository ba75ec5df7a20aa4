/*
 * Progress dialog for IR learning. show resets the image and message to the learning state and
 * starts the WaitingImage. setLearnSuccess stops it and shows the success icon and text. The
 * cancel button dismisses and then notifies an optional AfterOperationListener.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.WaitingImage;
import com.calvato.zigbulter.mobile.listeners.AfterOperationListener;

public class WaitingIrLearnDialog extends CustomAlertDialog {
	private WaitingImage ivProgress = null;
	private TextView tvAlert = null;
	private AfterOperationListener aoListener = null;

	public WaitingIrLearnDialog(Context context) {
		super(context, 600, 450);
		this.setTitle(R.string.waiting_for_ir_learn);
		// Touching outside does not close the dialog.
		this.setCanceledOnTouchOutside(false);
		View centerFrame = LayoutInflater.from(context)
				.inflate(R.layout.waiting_for_ir_learn, null);
		this.setView(centerFrame);
		// The views are looked up on the dialog after setView has attached the inflated layout.
		ivProgress = (WaitingImage) this.findViewById(R.id.ivProgress);
		tvAlert = (TextView) this.findViewById(R.id.tvAlert);
		this.setPositiveButton(R.string.cancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WaitingIrLearnDialog.this.dismiss();
				if(aoListener != null){
					aoListener.afterDismiss();
				}
			}
		});

	}

	public void setAoListener(AfterOperationListener aoListener) {
		this.aoListener = aoListener;
	}

	public void show() {
		super.show();
		// Resetting before startWaiting means a dialog reused after a success starts again from
		// the learning image and text.
		setInitTextImage();
		ivProgress.startWaiting();
	}

	public void setInitTextImage() {
		ivProgress.setImageResource(R.drawable.dev_mng_device_icon_loading);
		tvAlert.setText(R.string.adv_ir_is_do_learning);
	}
	public void setLearnSuccess(){
		// Expects show to have been called first, since show is what calls startWaiting.
		ivProgress.stopWaiting();
		ivProgress.setImageResource(R.drawable.learn_success_icon);
		tvAlert.setText(R.string.adv_ir_learn_success);
	}

}
