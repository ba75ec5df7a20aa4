/*
 * Dialog that shows a device list through a public adapter and records whether it was closed with
 * the OK button. Both sizes come from Application.width (factors 0.8 and 0.97); a width of 1080
 * gives 864 and 1047 after the int casts. Tapping OK sets isOk and dismisses, so code that runs
 * after the dialog closes can tell a confirm from any other close by reading isOk.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvDeviceSelectAdapter;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;

public class MutilDeviceSelectDialog extends CustomDiaglog2 implements
		View.OnClickListener {

	private TextView tvOk;

	/**
	 * Stays false unless OK is tapped; setOk lets a caller reset it before showing the same dialog
	 * again.
	 */
	private boolean isOk;

	private ListView lvDeviceList;

	/**
	 * Public, so the owner reads the adapter directly rather than through a getter.
	 */
	public AdvDeviceSelectAdapter adapter;

	public MutilDeviceSelectDialog(Context context) {
		super(context, R.style.Theme_dialog, (int) (Application.width * 0.8),
				(int) (Application.width * 0.97), R.layout.mutilselect_dialog);
		setTitle(R.string.room_area_deviceselect);
		tvInfo.setVisibility(View.GONE);

		lvDeviceList = (ListView) findViewById(R.id.lvModeList);

		tvOk = (TextView) findViewById(R.id.tvOk);
		tvOk.setOnClickListener(this);
		adapter = new AdvDeviceSelectAdapter(context);
		lvDeviceList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvOk: {
			isOk = true;
			dismiss();
		}
			break;
		default:
			break;
		}
	}

	public boolean isOk() {
		return isOk;
	}

	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}

	/**
	 * Attribute changes are ignored by this dialog.
	 */
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

}
