/*
 * Abstract base for mode-editor condition items. Each subclass exposes the condition model it
 * edits through getCondition.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.condition;

import android.content.Context;

import com.calvato.modelib.model.ui.Condition;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.AbsItemView;

public abstract class ConditionView extends AbsItemView {

	public ConditionView(Context context) {
		super(context);
	}
	public abstract Condition getCondition();
}
