/*
 * A dialog that holds a drop-down list for choosing the login user. The four-argument constructor
 * sizes and centres the window, then registers the dialog as the list's prompt listener. When the
 * list shows its suggestions, onShowPromptKeywords turns off typing in the field and swaps its
 * background.
 */
package com.calvato.zigbulter.mobile.component;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.calvato.zigbulter.mobile.R;

public class LoginUserSelectDialog extends Dialog implements DropDownMenuView.OnShowPromptKeywordsListener{
    private Context context;
	public DropDownMenuView dvSelectUser;
	public LoginUserSelectDialog(Context context) {
		super(context);
		this.context = context;
		
	}

	/**
	 * width and height go straight into the window's layout parameters, which are measured in
	 * pixels.
	 */
	public LoginUserSelectDialog(Context context, int theme,int width,int height) {
		super(context, theme);
		this.context = context;
		this.setContentView(R.layout.login_select_user);
		final Window window = this.getWindow();	
		WindowManager.LayoutParams params = window.getAttributes();
		getDensity(context);
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;		
		window.setAttributes(params);		
		// Touching outside the window cancels the dialog.
		this.setCanceledOnTouchOutside(true);
		dvSelectUser = (DropDownMenuView) findViewById(R.id.dvSelectUser);
		dvSelectUser.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.login_user_drop_bg));
		dvSelectUser.setOnShowPromptKeywordsListener(this);
	}
    
	/**
	 * Returns the display density from the context's resources.
	 */
	private float getDensity(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.density;
	}

	@Override
	public void onShowPromptKeywords() {
		dvSelectUser.setInputType(InputType.TYPE_NULL);
		dvSelectUser.setBackgroundResource(R.drawable.login_select_user_down);
	}

}
