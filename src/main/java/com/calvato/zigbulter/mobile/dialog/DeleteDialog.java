/*
 * Shows a small undimmed dialog with one delete entry, pinned to the top of the window at a
 * caller-given vertical offset, and records whether the user tapped it. It displays itself from
 * the constructor, and the caller reads getResult after it closes.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class DeleteDialog extends Dialog implements OnClickListener {
	
	/**
	 * Stays -1 until delete is tapped, then becomes 1; closing by touching outside leaves it at
	 * -1.
	 */
	private int result=-1;
	private TextView tvDelete=null;

	public DeleteDialog(Context context, int top) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.delete_dialog);
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float) 0.0;
		params.gravity = Gravity.TOP;
		Log.e("msg", "top:"+top);
		// With TOP gravity, y is the offset in pixels down from the top edge.
		params.y = top;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		tvDelete=(TextView)findViewById(R.id.tvDelete);
		tvDelete.setOnClickListener(this);
		show();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.tvDelete){
			result=1;
			dismiss();
		}
	}

	public int getResult(){
		return result;
	}
	
	public void setDeleteText(int strid){
		tvDelete.setText(strid);
	}
}
