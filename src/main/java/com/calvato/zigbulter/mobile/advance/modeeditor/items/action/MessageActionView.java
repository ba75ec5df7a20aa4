/*
 * Row for a push message action. The act is always "PushMessage", and the sub's para holds the
 * message text. The text defaults to the localized message string and is shown as the device line.
 * The dialog edits the text, and its callback stores the result and redisplays it. supportDevice
 * stays null from MacroActionView, so no destination device is set.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.items.action;

import android.content.Context;
import android.text.TextUtils;

import com.calvato.modelib.model.ui.MessageAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.BaseDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.EditTextMessageDialog;

public class MessageActionView extends MacroActionView{

	private EditTextMessageDialog dialog;
	
	public MessageActionView(Context context, MessageAction macro) {
		super(context,macro);
		model=macro;
		// Unconditional, so any act loaded into the model is overwritten.
		model.getSub().setAct("PushMessage");
		String msgAlter=getResources().getString(R.string.message).toString();
		if(TextUtils.isEmpty(model.getSub().getPara())) model.getSub().setPara(msgAlter);
		// The message text fills the device line; actName is never set here, so the act line stays
		// hidden.
		devName=model.getSub().getPara();
		setShowText();
	}
	
	@Override
	public int getIcon() {
		return R.drawable.modeeditor_message;
	}
	
	@Override
	public String setShowDevText() {
		return devName;
	}

	@Override
	public void showDialog() {
		if(dialog==null)	dialog=new EditTextMessageDialog(context);
		dialog.setTitle(R.string.mode_editor_mode_title);
		dialog.setHintText(R.string.mode_editor_mode_text_hint);
		dialog.setMessageText(model.getSub().getPara());
		dialog.setOnContentTextMsgListener(new EditTextMessageDialog.OnMessageBackListener() {
			@Override
			public void onContentBack(String msg) {
				// The message is stored as returned. If it is empty, setShowText leaves the
				// previous text on screen while the model holds the empty para.
				model.getSub().setPara(msg);
				devName=msg;
				setShowText();
				Refresh();
			}
		});
		dialog.setOnDeleteListener(new BaseDialog.OnDeleteListener() {
			@Override
			public void onDelete() {
				if(deleteViewlistener!=null){
					deleteViewlistener.onDeleteView(MessageActionView.this);
				}
			}
		});
		dialog.show();
	}

}
