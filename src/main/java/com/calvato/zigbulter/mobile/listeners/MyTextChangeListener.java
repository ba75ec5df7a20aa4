package com.calvato.zigbulter.mobile.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an edit box to at most maxLength characters: extra input is cut off as it is typed.
 */
public class MyTextChangeListener implements TextWatcher {

	private Context context;
	private EditText editText;
	private int maxLength;

	public MyTextChangeListener(Context context, EditText editText, int maxLength) {
		this.context = context;
		this.editText = editText;
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > maxLength) {
			s.delete(maxLength, s.length());
			editText.setSelection(s.length());
		}
	}
}
