package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;

import com.calvato.modelib.model.ui.Action;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.AbsItemView;

/**
 * Base for action items. Each subclass exposes the Action model it edits and opens its own
 * editing dialog when the item is tapped.
 */
public abstract class ActionView extends AbsItemView {

	public ActionView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public abstract Action getAction();

	/** Opens the dialog that edits this action. */
	public abstract void showDialog();

	/** A tap runs the click listener, then opens the action's dialog. */
	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		showDialog();
		return handled;
	}
}
