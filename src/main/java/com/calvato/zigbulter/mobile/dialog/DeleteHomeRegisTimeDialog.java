/*
 * Shows a centered, dimmed pop-up for one time interval with edit and delete actions that call
 * straight into the hosting AddLateArrayTimeActivity. The constructor inflates the layout, applies
 * the given pixel size, wires both text views and shows the dialog, so callers only construct it.
 * Neither action dismisses the dialog here.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AddLateArrayTimeActivity;
import com.calvato.zigbulter.mobile.utils.StringUtil;

public class DeleteHomeRegisTimeDialog extends Dialog implements
	android.view.View.OnClickListener{

	/**
	 * The context must be an AddLateArrayTimeActivity, since both click branches cast it; the
	 * title goes into the tvTimeInteval label and is set to an empty string when null or empty.
	 */
	public DeleteHomeRegisTimeDialog(Context context, int width, int height, String title) {

		super(context, R.style.Theme_dialog);
		setContentView(R.layout.family_care_time_interval_delete);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);
		tvDelete = (TextView) this.findViewById(R.id.tvDelete);
		tvEdit = (TextView) this.findViewById(R.id.tvEdit);
		tvOutManagerName = (TextView) this.findViewById(R.id.tvTimeInteval);
		tvDelete.setOnClickListener(this);
		tvEdit.setOnClickListener(this);
		if(StringUtil.isStringEmpty(title)){
			tvOutManagerName.setText("");
		}
		else{
			tvOutManagerName.setText(title);
		}
		show();
	}


	public void setTitle(String title){
		if(StringUtil.isStringEmpty(title)){
			tvOutManagerName.setText("");
		}
		else{
			tvOutManagerName.setText(title);
		}
	}

	private Context context;
	
	private TextView tvOutManagerName;

	private TextView tvDelete;
	private TextView tvEdit;
	
	

	@Override
	public void onClick(View v) {

		// Clicks from any other view id fall through the switch and do nothing.
		switch (v.getId()) {
			case R.id.tvEdit:
				
				((AddLateArrayTimeActivity) context).edit();
				break;
				
			case R.id.tvDelete:
				((AddLateArrayTimeActivity) context).deleteOp();
				break;
			

		}

	}

}
