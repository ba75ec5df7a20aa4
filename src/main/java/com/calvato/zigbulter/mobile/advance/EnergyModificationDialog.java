/*
 * Dialog for a name and value entry: its size comes from the screen width, its two labels come
 * from string resource ids, and it shows itself as soon as it is built.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

public class EnergyModificationDialog extends AdvCustomDiaglog{
	public TextView tvName, tvValue;
	public EditText etName, etValue;
	public Button btnSure, btnCancle;
	public int name, valueName;
	private Context c;
	
	public EnergyModificationDialog(Context context, int title, int name, int valueName) {
		// Width and height are both 80% of Application.width; a width of 1080 gives 864 for each.
		super(context, R.style.Theme_dialog, (int ) (Application.width * 0.8), (int ) (Application.width * 0.8), R.layout.adv_energy_modification_dialog);
		this.name = name;
		this.valueName = valueName;
		this.c = context;
		this.setTitle(title);
		init();
		// show() runs inside the constructor, so callers get a dialog that is already visible and
		// whose buttons are already found.
		show();
	}
	
	private void init() {
		tvName = (TextView) this.findViewById(R.id.tvName);
		tvValue = (TextView)this.findViewById(R.id.tvValue);
		etName = (EditText)this.findViewById(R.id.etName);
		etValue = (EditText)this.findViewById(R.id.etValue);
		btnSure = (Button) this.findViewById(R.id.btnSure);
		btnCancle = (Button) this.findViewById(R.id.btnCancle);
		
		// name and valueName are string resource ids, so setText(int) loads the text from
		// resources.
		tvName.setText(name);
		tvValue.setText(valueName);
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
		
	}
}
