/*
 * Shows a mode condition as a row whose text is the mode's description. When the model has no main
 * part, a default one is built from the localized mode name, with room "-1" and picture
 * "default_V2.png"; a missing sub part is also created. Clicking offers no editing, only a delete
 * confirmation, which is forwarded to deleteViewlistener.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;
import android.view.View;

import com.calvato.modelib.model.mode.ModeMain;
import com.calvato.modelib.model.mode.ModeSub;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.ModeCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.EditTextMessageDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;

public class ModeConditionView extends ConditionView implements
		View.OnClickListener {

	protected ModeCondition model;
	private EditTextMessageDialog dialog;
	private CommonTwoBtnDialog delete;

	public ModeConditionView(Context context, ModeCondition mode) {
		super(context);
		this.model = mode;
		setOnClickListener(this);
		if (mode.getMain() == null) {
			String name = getResources().getString(R.string.mode_editor_mode_name)
					.toString();
			ModeMain main = new ModeMain();
			main.setName(name);
			main.setDescription(name);
			main.setRoomID("-1");
			main.setPicname("default_V2.png");
			model.setMain(main);
		}
		if (mode.getSub() == null) {
			ModeSub sub = new ModeSub();
			mode.setSub(sub);
		}
		// For a model that had no main part, this is the localized default name set above.
		this.devName = mode.getMain().getDescription();
		setShowText();
	}

	@Override
	public int getIcon() {
		return R.drawable.modeeditor_click;
	}

	@Override
	public void onClick(View v) {
		// The confirmation dialog is created once; its title and sure-click listener are set again
		// on each click before it is shown.
		if (delete == null) {
			delete = new CommonTwoBtnDialog(context);
		}
		delete.setTitle(R.string.delete_ask);
		delete.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
			@Override
			public void sureClick() {
				if (deleteViewlistener != null) {
					deleteViewlistener.onDeleteView(ModeConditionView.this);
				}
			}
		});
		delete.show();
	}

	@Override
	public String[] supportDevice() {
		// Returns null rather than a device model list.
		return null;
	}

	@Override
	public Condition getCondition() {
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
