/*
 * Shows a text field without the device list and returns the typed message through
 * OnMessageBackListener when OK is tapped. onTextChanged copies the current text into temp.
 * afterTextChanged trims that copy by one character and writes it back when it is over the byte
 * limit, which also moves the cursor to the end. setOk rejects empty text, and text that fails
 * ModeEditUtils.isMsgStringFilter, with a toast and keeps the dialog open.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;

public class EditTextMessageDialog extends BaseDialog implements TextWatcher{
	private EditText etContent;
	public OnMessageBackListener messageListener;
	public EditTextMessageDialog(Context context) {
		super(context);
		setShowDevices(false);
		View view = LayoutInflater.from(context).inflate(
				R.layout.modeeditor_edit_operation, null);
		etContent = (EditText) view.findViewById(R.id.etContent);
		setOperationView(view);
		etContent.addTextChangedListener(this);
	}
	
	public void setHintText(String content){
		etContent.setHint(content);
	}
	
	public void setHintText(int contentId){
		etContent.setHint(contentId);
	}

	/**
	 * Puts the cursor after the text. The exception is swallowed, so for null content the field
	 * just keeps the text that was set.
	 */
	public void setMessageText(String content){
		etContent.setText(content);
		try{
			etContent.setSelection(content.length());
		}catch(Exception e){
			
		}
		
	}
	
	public void setMessageText(int contentId){
		etContent.setText(contentId);
	}
	
	public interface OnMessageBackListener {
		public void onContentBack(String msg);
	}
	public void setOnContentTextMsgListener(OnMessageBackListener listener){
		this.messageListener = listener;
	}
	
	/**
	 * With no listener set, a valid message is dropped and only super.setOk runs.
	 */
	@Override
	public void setOk() {
		String msg = etContent.getText().toString();
		if(TextUtils.isEmpty(msg)){
			Toast.makeText(context, R.string.dev_mng_input_not_empty, Toast.LENGTH_SHORT).show();
		}else if (!ModeEditUtils.isMsgStringFilter(msg)) {
			Toast.makeText(context, R.string.mode_editor_text_format_error, Toast.LENGTH_SHORT).show();
		}else{
			if(messageListener != null){
				messageListener.onContentBack(msg);
				dismiss();
			}
			super.setOk();
		}
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Limit the message to 10 bytes in GBK encoding
			int curEditTextLength = temp.getBytes("gbk").length;
			// The limit applies only while llDelete is invisible. Each setText call runs the
			// watcher again: onTextChanged refreshes temp and a nested afterTextChanged trims
			// further. A 12-byte ASCII paste therefore loses one character per pass until it is 10
			// bytes long.
			if ((llDelete.getVisibility() == View.INVISIBLE)
					&& curEditTextLength > 10) {
				temp = temp.substring(0, temp.length() - 1);
				etContent.setText(temp);

				etContent.setSelection(temp.length());
			}
		} catch (Exception exception) {

		}
		
	}

	/**
	 * Holds the latest text seen by onTextChanged, which afterTextChanged uses as its working
	 * copy.
	 */
	String temp = "";
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		temp = s.toString();
	}
}
