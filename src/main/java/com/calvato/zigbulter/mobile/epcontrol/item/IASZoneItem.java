/*
 * Shows whether one security zone is active (toggle yes) or bypassed (no) and lets the user switch
 * it. The constructor picks the zone record in Application.ZoneArray whose IEEE and EP match the
 * endpoint. Unbypassing is sent at once, while bypassing first asks for confirmation in an
 * AlertDialog that embeds an IgnoreSaveCheckBox. Each command runs on a background thread and
 * reports back to handler with a Boolean that becomes both the record's bypass flag and the
 * inverted toggle.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.type.SuccessOrOtherData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.IgnoreSaveCheckBox;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class IASZoneItem extends LinearLayout implements View.OnClickListener {

	private EndPointData endpoint = null;
	private ToggleView imgPassByPass;
	private ZoneRecArrayItem item;
	/**
	 * msg.obj is the bypass flag to apply; what is always 1 and unused. The toggle shows the
	 * inverse, so bypassed means no.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Boolean b = (Boolean) msg.obj;
			item.getCie().getElseRec().setbBypass(b);
			imgPassByPass.setYes(!b);
			invalidate();
		}
	};

	public IASZoneItem(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		LayoutInflater.from(context).inflate(R.layout.iaszone_item, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		imgPassByPass = (ToggleView) findViewById(R.id.passBypass);
		imgPassByPass.setOnClickListener(this);

		// Records that throw during the comparison, such as one with a null cie, are skipped. The
		// first match wins; if none matches, item stays null and clicks do nothing.
		for (ZoneRecArrayItem item : Application.ZoneArray.getZonerecList()) {
			try {
				if (item.getCie().getIEEE().equals(Utils.getIEEE(endpoint))
						&& item.getCie().getEP().equals(Utils.getEP(endpoint))) {
					this.item = item;
					break;
				}
			} catch (Exception e) {
			}
		}
		// the endpoint may have no zone record
		if (this.item != null && this.item.getCie() != null) {
			imgPassByPass.setYes(!this.item.getCie().getElseRec().isbBypass());
		}
	}

	@Override
	public void onClick(View v) {
		if (item == null || item.getCie() == null) {
			return;
		}
		// The key has the form IEEE_EP, the same form used below to look up AllEPTable.
		final String key = new StringBuilder(String.valueOf(item.getCie().getIEEE())).append("_")
				.append(item.getCie().getEP()).toString();
		final ArrayList<String> bypassStrs = new ArrayList<String>();
		bypassStrs.add(key);
		final IgnoreSaveCheckBox iscb = new IgnoreSaveCheckBox(getContext(), bypassStrs);
		switch (v.getId()) {
		case R.id.passBypass:
			// The flag is cleared before the request; a failed result sets it back through handler
			// with obj true.
			if (item.getCie().getElseRec().isbBypass()) {
				iscb.setTrue();
				item.getCie().getElseRec().setbBypass(false);
				new Thread() {
					public void run() {
						SuccessOrOtherData sfr = API.UnByPassZone(new StringBuilder(String.valueOf(item.getCie()
								.getZoneId())).toString());
						// ParameterError is treated like success: the new state is kept and the
						// zone is saved.
						if (sfr == SuccessOrOtherData.Success || sfr == SuccessOrOtherData.ParameterError) {
							handler.obtainMessage(1, false).sendToTarget();
							API.saveZone(item);
						} else {
							handler.obtainMessage(1, true).sendToTarget();
						}
					};
				}.start();
			} else {
				String name = "";
				if (Application.AllEPTable != null) {
					name = Utils.getName(Application.AllEPTable.get(new StringBuilder(String.valueOf(item.getCie()
							.getIEEE())).append("_").append(item.getCie().getEP()).toString()));
				}
				// If AllEPTable is null, the message starts with an empty name followed by a
				// space.
				String alert = new StringBuilder(String.valueOf(name)).append(" ")
						.append(Utils.getTextFromResId(R.string.adv_wmg_bypass_alert)).toString();
				Dialog dialog = new AlertDialog.Builder(getContext()).setView(iscb).setTitle(R.string.tip)
						.setMessage(alert).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int whichButton) {
								// Set before the request; a failed result reverts it through
								// handler with obj false.
								item.getCie().getElseRec().setbBypass(true);
								iscb.runSave();
								new Thread() {
									public void run() {
										SuccessOrOtherData sfr = API.ByPassZone(new StringBuilder(String
												.valueOf(item.getCie().getZoneId())).toString());
										if (sfr == SuccessOrOtherData.Success
												|| sfr == SuccessOrOtherData.ParameterError) {
											handler.obtainMessage(1, true).sendToTarget();
											API.saveZone(item);
										} else {
											handler.obtainMessage(1, false).sendToTarget();
										}
									};
								}.start();
							}
						}).setNegativeButton(R.string.door_lock_cancle, new DialogInterface.OnClickListener() {
							// Nothing was changed yet, because the flag is only set in the
							// positive button.
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								return;
							}
						}).create();

				dialog.show();
			}
			// Invalidates at once, though the toggle itself changes only when handler runs.
			this.invalidate();
			break;
		}
	}
}
