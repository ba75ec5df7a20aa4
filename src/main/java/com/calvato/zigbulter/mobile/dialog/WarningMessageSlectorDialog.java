/*
 * Shows a top-anchored, undimmed list of warning message types and lets the user pick one. Labels
 * come from the string resources in strArr, and a parallel boolean array tells the adapter which
 * row is checked. A tap clears every mark, sets the tapped one, stores the label and index, then
 * posts a message that dismisses the dialog 100 ms later, so callers read getSelectStr and
 * getSelectPosition after it closes.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.WarningMessageSlectorAdapter;

import java.util.ArrayList;

public class WarningMessageSlectorDialog extends Dialog {
	
	private ListView lvWarningMessageType;
	/**
	 * One flag per strArr entry, indexed like the list rows; all false until the first tap, then
	 * exactly one true.
	 */
	private boolean[] isSelect;
	
	private Context context;
	
	private String selectStr = null;
	/**
	 * Stays -2 until a row is tapped, so closing by touching outside leaves getSelectPosition
	 * returning -2 and getSelectStr returning null.
	 */
	private int selectPosition = -2;
	
	private int[] strArr = {
		R.string.adv_wm_all_warning, 
		R.string.adv_wm_burgular,
		R.string.adv_wm_fire,
		R.string.adv_wm_emergency,
		R.string.adv_wm_mute_warning,
		R.string.adv_wm_trouble_warning,
		R.string.adv_wm_doorbell_warning,
		R.string.adv_wm_asdd_warning,
		R.string.adv_wm_wg_warning,
		R.string.adv_wm_dd_warning,
		R.string.adv_wm_lj_warning,
		R.string.adv_wm_wlj_warning,
		R.string.adv_wm_aslj_warning,
		R.string.adv_wm_low_battery_alarm,
		R.string.adv_wm_doorlock_alarm,
		R.string.adv_wm_bypass_warning,
		R.string.adv_wm_other_warning,
	};
	
	/**
	 * Handles message 1 by dismissing; the 100 ms delay lets the refreshed check mark show before
	 * the dialog closes.
	 */
	private Handler msgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 1://end dialog
				WarningMessageSlectorDialog.this.dismiss();
				break;
			}
		}
	};

	public WarningMessageSlectorDialog(Context context, int theme, int dialogWidth, int dialogHeight, int topMargin, int backgroundId) {
		super(context, theme);
		
		this.context = context;
		
		setContentView(R.layout.adv_warning_message_selector_dialog);

		Window mWindow = getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();

		mParams.width = dialogWidth;
		mParams.height = dialogHeight;
		mParams.dimAmount = 0.0f;

		mParams.gravity = Gravity.TOP;
		mParams.y = topMargin;
		
		mWindow.setAttributes(mParams);

		// 设置点击其它空间消失dialog
		setCanceledOnTouchOutside(true);

		lvWarningMessageType = (ListView) findViewById(R.id.lvWarningMessageType);
		
		final ArrayList<String> data = new ArrayList<String>();
		// Labels are added in strArr order, so a row position is also an index into strArr and
		// isSelect.
		for(int i = 0; i < strArr.length; i++) {
			data.add(getStrByResId(strArr[i]));
		}
		isSelect = new boolean[strArr.length];
		final WarningMessageSlectorAdapter adapter = new WarningMessageSlectorAdapter(context, data, isSelect);
		lvWarningMessageType.setAdapter(adapter);
		lvWarningMessageType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Clear every flag first so only the tapped row stays checked: tapping row 2 after
				// row 5 leaves only isSelect[2] true.
				for(int i = 0; i < isSelect.length; i++) {
					isSelect[i] = false;
				}
				isSelect[arg2] = true;
				adapter.notifyDataSetChanged();
				selectStr = getStrByResId(strArr[arg2]);
				selectPosition = arg2;
				msgHandler.sendEmptyMessageDelayed(1, 100);
			}
			
		});
	}
	
	/**
	 * Resolves the resource through the constructor's context and casts the returned CharSequence
	 * to String.
	 */
	public String getStrByResId(int resid) {
		return (String)context.getResources().getText(resid);
	}
	
	public String getSelectStr() {
		return selectStr;
	}
	
	public int getSelectPosition() {
		// Index 16 is the last strArr entry; the field itself is rewritten to 19, so every later
		// call also returns 19, while other indexes, including -2, come back unchanged.
		if(selectPosition == 16) {//old-16代表other,new-19代表Other
			selectPosition = 19;
		}
		return selectPosition;
	}
}
