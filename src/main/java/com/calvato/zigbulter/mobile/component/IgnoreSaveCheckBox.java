/*
 * A checkbox, checked from construction, that stores its state as application boolean preferences
 * named after_bypass_receive_warning_message plus each key in arrKey, skipping empty keys.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.SPUtils;

import java.util.ArrayList;

public class IgnoreSaveCheckBox extends CheckBox {



	private ArrayList<String> arrKey;
	private Context context;
	
	
	public IgnoreSaveCheckBox(Context context,ArrayList<String> key) {
		super(context);

		this.context=context;
		arrKey=key;
		setText(R.string.dev_mng_receive_warning_after_unypass_ignore);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setChecked(true);
	}

	/**
	 * Writes the current checked state under every non-empty key, and a null list writes nothing.
	 * Nothing is stored until this is called.
	 */
	public void runSave(){
		
		boolean ischeck = isChecked();
		if (arrKey != null) {
			for (int i = 0; i < arrKey.size(); i++) {
				String skey = arrKey.get(i);
				if (!skey.equals("")) {
					SPUtils.setApplicationBooleanValue(context,
							"after_bypass_receive_warning_message" + skey, ischeck);
				}
			
			}
		}
	}
	/**
	 * Writes true under every non-empty key, whatever the box shows.
	 */
	public void setTrue(){
		boolean ischeck =true;

		if (arrKey != null) {
			for (int i = 0; i < arrKey.size(); i++) {
				String skey = arrKey.get(i);
				if (!skey.equals("")) {
					SPUtils.setApplicationBooleanValue(context,
							"after_bypass_receive_warning_message" + skey, ischeck);
				}
			
			}
		}
		
	}
	/**
	 * Reads only the first key's preference, defaulting to true. A null or empty list, or an empty
	 * first key, also returns true.
	 */
	public boolean getResult() {

		boolean res = true;
		if (arrKey != null) {
			if (arrKey.size() > 0) {
				String skey = arrKey.get(0);
				if (!skey.equals("")) {
					res = SPUtils.getApplicationBooleanValue(context,
							"after_bypass_receive_warning_message" + skey, true);

				}

			}

		}
		return res;
	}

}
