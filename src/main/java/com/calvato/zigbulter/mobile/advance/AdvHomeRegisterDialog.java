/*
 * Square dialog whose sides are 90% of Application.width. It places adv_home_register_dialog
 * inside the AdvCustomGradeTimeDiaglog frame and looks up btnDelete. The constructor shows the
 * dialog, so creating one displays it at once. Attribute changes are received but ignored.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.widget.Button;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

public class AdvHomeRegisterDialog extends AdvCustomGradeTimeDiaglog{
	public Button btnDelete;
	private Context context;
	
	public AdvHomeRegisterDialog(Context context) {
		super(context, R.style.Theme_dialog, (int)
				(Application.width * 0.9),
				(int)(Application.width * 0.9),
				R.layout.adv_home_register_dialog);
		this.context = context;
		// Runs after the super constructor has set the content, so findViewById can reach
		// btnDelete.
		init();
		show();
	}
	
	private void init(){
		btnDelete = (Button)findViewById(R.id.btnDelete);
		
		setListener();
	}
	
	private void setListener(){

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

	}

}
