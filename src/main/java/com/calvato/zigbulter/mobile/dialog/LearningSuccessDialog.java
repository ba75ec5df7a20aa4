/*
 * Shows a fixed 600x450 "learning succeeded" dialog that cannot be closed by touching outside it.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;

import com.calvato.zigbulter.mobile.R;

/**自定义Dialog:红外匹配成功对话框 
 *
 */
public class LearningSuccessDialog extends CustomAlertDialog {

	public LearningSuccessDialog(Context context) {
		super(context,  600, 450);
		this.setContentView(R.layout.ir_learningsuccessdialog);
		this.setTitle(R.string.learn_match);
		this.setCanceledOnTouchOutside(false);
	}
}
