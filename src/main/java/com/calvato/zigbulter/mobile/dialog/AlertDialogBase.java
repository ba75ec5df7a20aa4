/*
 * Alert dialog base that hands every key press, with its owner activity, to a ScreenShot helper
 * before the default AlertDialog key handling runs.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;

import com.calvato.zigbulter.mobile.utils.ScreenShot;

public class AlertDialogBase extends AlertDialog{

	private ScreenShot screenShot = new ScreenShot();

	protected AlertDialogBase(Context context) {
		super(context);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		screenShot.shotActivity(getOwnerActivity(), keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

}
