package com.calvato.zigbulter.mobile.utils;

import android.app.Dialog;
import android.content.Context;

import com.calvato.zigbulter.mobile.R;

/**
 * Dialog in the app's dialog theme; NotificationAlarmActivity only declares a field of this type
 * and never builds one.
 */
public class IRImportDialog extends Dialog {

	public IRImportDialog(Context context) {
		super(context, R.style.Theme_dialog);
	}
}
