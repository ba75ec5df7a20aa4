/*
 * A tile for an IAS zone that switches the zone's bypass state. The constructor finds the zone
 * record whose CIE IEEE and endpoint match this endpoint, then registers for bypass updates. A
 * click sends an unbypass command if the record says bypassed. Otherwise it asks for confirmation,
 * stores the checkbox choice under a per-zone preference key and then sends bypass. onBPChange
 * writes incoming bypass updates back into the record and through API.saveZone, so the next click
 * picks the opposite command.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.view.View;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBUpdateByPass;
import com.calvato.zigbulter.common.message.ZBUpdateByPassListener;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnWithCheckBoxDialog;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class IASZoneSquare extends NormalDeviceSquare implements
		ZBUpdateByPassListener {
	private ZoneRecArrayItem item = null;
	private Context ctx = null;

	public IASZoneSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		ctx = context;

		// The first match wins. A record whose CIE lookup throws is logged and skipped, and if
		// nothing matches, item stays null. The list is scanned only here, so later changes to it
		// are not seen.
		for (ZoneRecArrayItem zr : Application.ZoneArray.getZonerecList()) {
			try {
				if (zr.getCie().getIEEE().equals(Utils.getIEEE(endpoint))
						&& zr.getCie().getEP().equals(Utils.getEP(endpoint))) {
					item = zr;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		MessageReceiver.addZBUpdateByPassListener(this);
	}

	@Override
	public int getSpace() {
		return 11;
	}

	@Override
	public void OnIconClick(View v) {
		// Without a matched record the click only shows a toast, and invalidate is not reached.
		if(item == null || item.getCie() == null){
			Utils.showToastContent(ctx, R.string.device_no_register);
			return;
		}
		// The key joins IEEE and endpoint with an underscore, for example "A" and "1" give "A_1".
		// It is used both to look up the name in AllEPTable and as the suffix of the preference
		// key.
		final String key = item.getCie().getIEEE()+"_"+item.getCie().getEP();
		// This local flag changes only in onBPChange, so two clicks before an update arrives send
		// the same command twice.
		if(item.getCie().getElseRec().isbBypass()){
			new Thread() {
				public void run() {
					API.UnByPassZone(String.valueOf(item.getCie().getZoneId()));
				};
			}.start();
		}else{
			String groupname = "";
			// When AllEPTable is null the name is empty, and the message starts with a space.
			if (Application.AllEPTable != null)
				groupname = Utils.getName(Application.AllEPTable.get(key));
			String strAlertMessage = groupname + " " +Utils.getTextFromResId(R.string.adv_wmg_bypass_alert);
			// The dialog is sized from the stored screen size: for 1080 by 1920 that is 864 by
			// 960.
			final CommonOneBtnWithCheckBoxDialog checkBoxDialog = new CommonOneBtnWithCheckBoxDialog(ctx,
					(int) (Application.width * 0.8),
					(int) (Application.height * 0.5));
			checkBoxDialog.setTitle(R.string.tip);
			checkBoxDialog.setTipMessage(strAlertMessage);
			checkBoxDialog.setCheckMessage(R.string.dev_mng_receive_warning_after_unypass_ignore);
			checkBoxDialog.setCurrentState(false);
			checkBoxDialog.setWithCheckBoxOnSureClickListener(new CommonOneBtnWithCheckBoxDialog.withCheckBoxOnSureClickListener() {
				public void sureClick() {
					// The checkbox choice is saved before the bypass request starts, so it is kept
					// even if the request fails.
					SPUtils.setApplicationBooleanValue(ctx,"after_bypass_receive_warning_message" + key,
							checkBoxDialog.getCurrentCheckState());
					new Thread() {
						public void run() {
							API.ByPassZone(String.valueOf(item.getCie().getZoneId()));
						};
					}.start();
				}
			});
			checkBoxDialog.show();
		}
		
		// This runs right after the request starts or the dialog opens, so the redraw reflects the
		// stored flag, not the outcome.
		invalidate();
	}

	@Override
	public void onBPChange(ZBUpdateByPass zBUpdateByPass) {
		if (zBUpdateByPass != null) {
			String zoneIeee = zBUpdateByPass.getZONE_IEEE();
			String zoneEp = zBUpdateByPass.getZONE_EP();
			String state = zBUpdateByPass.getSTATE();
			
			if (item != null && zoneIeee.equals(item.getCie().getIEEE())
					&& zoneEp.equals(item.getCie().getEP())) {
				boolean bypass = false;
				// The match ignores case. Only "bypass" sets the flag, and any other state clears
				// it.
				if ("bypass".equals(state.toLowerCase())) {
					bypass = true;
				}
				item.getCie().getElseRec().setbBypass(bypass);
				API.saveZone(zoneIeee,zoneEp,bypass);

			}

		}
	}
}
