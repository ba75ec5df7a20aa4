/*
 * Builds and shows a dialog with a name field and a min/max pair of fields, labelled from the
 * string resources passed in; no button listeners are set here, so callers use the public views to
 * read input and handle the buttons.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;

/*
 * 电能按键增加的输入框，可以对电能按键进名字与范围的编辑
 */
public class EnergyAddDialog extends AdvCustomDiaglog {
	public int name;
	public int valueName;
	public TextView tvName, tvValue;
	public EditText etName, etMinValue, etMaxValue;
	public Button btnSure, btnCancle;
	private Context context;

	/**
	 * name and valueName are string resource ids, later passed to setText(int) in init.
	 */
	public EnergyAddDialog(Context context, int title, int name, int valueName) {
		// Both size arguments are 80% of ZigBulterForMobileActivity.width.
		super(context, R.style.Theme_dialog,
				(int) (ZigBulterForMobileActivity.width * 0.80),
				(int) (ZigBulterForMobileActivity.width * 0.80),
				R.layout.adv_energy_add_dialog);
		this.name = name;
		this.valueName = valueName;
		this.context = context;

		setTitle(title);
		init();
		show();
	}

	private void init() {
		tvName = (TextView) findViewById(R.id.tvName);
		tvValue = (TextView) findViewById(R.id.tvValue);

		etName = (EditText) findViewById(R.id.etName);
		etMinValue = (EditText) findViewById(R.id.etMinValue);
		etMaxValue = (EditText) findViewById(R.id.etMaxValue);
		btnSure = (Button) findViewById(R.id.btnSure);
		btnCancle = (Button) findViewById(R.id.btnCancle);

		tvName.setText(name);
		tvValue.setText(valueName);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	}

}
