/*
 * Base for actions stored as a MacroAction with main and sub parts. The constructor makes sure
 * both parts exist, so subclasses can call model.getSub() directly. A newly created sub takes the
 * first supported device as its dest. The default overrides support no devices, leave the dialog
 * and click empty, and return devName and actName as the texts.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.view.View;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.mode.MacroMain;
import com.calvato.modelib.model.mode.MacroSub;
import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;

public class MacroActionView extends ActionView{

	protected MacroAction model;
	
	public MacroActionView(Context context, MacroAction macro) {
		super(context);
		model=macro;
		if(model.getMain()==null) model.setMain(new MacroMain());
		if(model.getSub()==null){
			MacroSub sub=new MacroSub();
			// supportDevice dispatches to the subclass even during this constructor, so the new
			// sub takes the subclass's first device; here in the base it returns null and the list
			// is empty.
			if(getDevice().size()>0){
				sub.setDest(getDevice().get(0).getSubID());
			}
			model.setSub(sub);
		}
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_bind;
	}
	
	@Override
	public String[] supportDevice() {
		return null;
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void showDialog() {
		
	}

	@Override
	public Action getAction() {
		return model;
	}

	@Override
	public String setShowDevText() {
		return devName;
	}

	@Override
	public String setShowActText() {
		return actName;
	}

}
