/*
 * Asks once whether location may be used, tracked by the is_use_location_show_dialog flag in the
 * app_setting preferences. Afterwards it calls the subclass hook afterDimissing. While the flag is
 * false, it prepares a two-button message dialog whose confirm and cancel handlers both store
 * is_use_location and the flag as true. Once the flag is true, afterDimissing runs immediately.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public abstract class UseLocationDialog {
	private Dialog dialog = null;
	private Context context = null;

	public UseLocationDialog(Context context) {
		this.context = context;
		if (!SPUtils.getApplicationBooleanValue(context, "app_setting",
				"is_use_location_show_dialog", false)) {
			CommonTwoBtnMsgDialog msgDialog = new CommonTwoBtnMsgDialog(context);
			msgDialog.setTitle(R.string.tip);
			msgDialog.setMsg(R.string.calvato_use_location);
			msgDialog
					.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

						@Override
						public void sureClick() {
							SPUtils.setApplicationBooleanValue(
									UseLocationDialog.this.context,
									"app_setting", "is_use_location", true);
							SPUtils.setApplicationBooleanValue(
									UseLocationDialog.this.context,
									"app_setting", "is_use_location_show_dialog",
									true);
						}
					});
			msgDialog
					.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {

						@Override
						public void cancleClick() {
							SPUtils.setApplicationBooleanValue(
									UseLocationDialog.this.context,
									"app_setting", "is_use_location", true);
							SPUtils.setApplicationBooleanValue(
									UseLocationDialog.this.context,
									"app_setting", "is_use_location_show_dialog",
									true);
						}
					});
			msgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// Any dismissal of the message dialog reaches the subclass hook.
					afterDimissing();
				}
			});
		} else {
			// This call happens inside the constructor, so a subclass's afterDimissing runs before
			// that subclass's field initializers and constructor body.
			afterDimissing();
		}
	}

	/**
	 * Subclasses put the work that must follow the location prompt here.
	 */
	public abstract void afterDimissing();
}
