/*
 * Shows a centered, dimmed pop-up for a home-register entry with a title line and two actions, and
 * sends each action back to the hosting HomeRegisterActivity. The constructor inflates the layout,
 * sizes the window, wires both text views to onClick and shows itself, so callers only construct
 * it. The set action calls menuSet directly, while the delete action first builds a
 * CommonTwoBtnMsgDialog whose confirm button calls menuDelete.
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
import com.calvato.zigbulter.mobile.advance.HomeRegisterActivity;
import com.calvato.zigbulter.mobile.utils.StringUtil;

public class DeleteHomeRegisDialog extends Dialog implements
	android.view.View.OnClickListener{

	/**
	 * The context must be a HomeRegisterActivity, because onClick casts it to that type; any other
	 * Context fails with a ClassCastException on the first click.
	 */
	public DeleteHomeRegisDialog(Context context, int width, int height, String title) {

		super(context, R.style.Theme_dialog);
		setContentView(R.layout.family_care_delete_dialog);
		this.context = context;
		Window window = this.getWindow();
		
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = (float) 0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);
		tvSet = (TextView) this.findViewById(R.id.tvSet);
		tvDelete = (TextView) this.findViewById(R.id.tvDelete);
		tvOutManagerName = (TextView) this.findViewById(R.id.tvOutManagerName);
		tvSet.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
		// A null or empty title, as judged by StringUtil, sets the label to an empty string;
		// setTitle applies the same rule to later updates.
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
	private TextView tvSet;
	
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tvSet:
				((HomeRegisterActivity) context).menuSet();
				break;

			case R.id.tvDelete:
				
				CommonTwoBtnMsgDialog dialog = new CommonTwoBtnMsgDialog((HomeRegisterActivity) context);
				
	    		dialog.setTitle(R.string.tip);
	    		dialog.setMsg(R.string.delete_ask);
				dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
					
					@Override
					public void sureClick() {
						((HomeRegisterActivity) context).menuDelete();
					}
				});
				break;
			

		}

	}


	public  void delete(){



	}


}
