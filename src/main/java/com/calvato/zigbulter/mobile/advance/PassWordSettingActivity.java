/*
 * Lets the user named in the userName preference change their password. It checks the old, new and
 * confirm fields, then calls API.ModifyUserInfo on a worker thread and posts the returned status
 * code to a main-thread Handler, which reports the outcome. Two entry points start this flow:
 * onClick for the tvSave view, and onLeftViewClick for the header's left view, which gives a
 * separate message for each failed check. The checkOrigen extra decides what happens on success:
 * either a toast only, or a return to LoginSettingActivity. Text and focus listeners recolour the
 * three fields.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.mobile.LoginSettingActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.MessageDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PassWordSettingActivity extends AdvBaseActivity implements
		View.OnClickListener, HeadView.OnLeftViewClickListener, TextWatcher,
		View.OnFocusChangeListener {
	private TextView tvUserName;
	private EditText etOldPwd, etNewPwd, etSurePwd;
	private HeadView hvHead;
	/**
	 * Read from the launching Intent's "checkOrigen" extra. True keeps the user here after a
	 * successful change; false sends them to LoginSettingActivity and finishes this screen.
	 */
	private boolean checkOrigen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_password);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		etOldPwd = (EditText) findViewById(R.id.etOldPwd);
		etNewPwd = (EditText) findViewById(R.id.etNewPwd);
		etSurePwd = (EditText) findViewById(R.id.etSurePwd);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		// Defaults to an empty string. tvUserName is later the source of the name sent to the API,
		// so the displayed name and the submitted name are always the same.
		String userName = SPUtils.getApplicationStringValue(this,
				"userName", "");
		tvUserName.setText(userName);
		checkOrigen = getIntent().getBooleanExtra("checkOrigen", false);
		
		// One activity instance listens to all three fields, so onTextChanged tells them apart by
		// which one has focus, and onFocusChange by its view argument.
		etOldPwd.addTextChangedListener(this);
		etNewPwd.addTextChangedListener(this);
		etSurePwd.addTextChangedListener(this);
		etOldPwd.setOnFocusChangeListener(this);
		etNewPwd.setOnFocusChangeListener(this);
		etSurePwd.setOnFocusChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvSave) {
			final String oldPwd = etOldPwd.getText().toString();
			final String newPwd = etNewPwd.getText().toString();
			final String userName = tvUserName.getText().toString();
			String surePwd = etSurePwd.getText().toString();
			// Both old and new passwords must be at least 6 characters, so an old value of "12345"
			// is rejected here whatever the other fields hold.
			if (oldPwd.length() < 6 | newPwd.length() < 6) {
				Toast.makeText(PassWordSettingActivity.this, R.string.psw_less,
						Toast.LENGTH_LONG).show();
			} else if (!newPwd.equals(surePwd)) {
				MessageDialog dialog = new MessageDialog(
						PassWordSettingActivity.this);
				dialog.setMessage(R.string.pwd_notequal);
				dialog.show();
			} else if (!oldPwd.equals("") || !newPwd.equals("")) {
				// The network call runs off the main thread. If it returns null, no message is
				// sent and no feedback appears.
				new Thread() {
					public void run() {
						Status status = API.ModifyUserInfo(userName, oldPwd,
								newPwd);
						if (status != null) {
							Message msg = handler.obtainMessage();
							// Only the status code travels to the handler, in arg1.
							msg.arg1 = status.getStatus();
							msg.sendToTarget();
						}
					}
				}.start();
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Checks run in order, and only the first failure is reported. Empty checks come before length
	 * checks, so old "abc" with an empty new field shows new_pwd_no_null rather than the length
	 * message.
	 */
	@Override
	public void onLeftViewClick() {
		String oldPwd = etOldPwd.getText().toString();
		String newPwd = etNewPwd.getText().toString();
		final String userName = tvUserName.getText().toString();
		final String surePwd = etSurePwd.getText().toString();
		if(oldPwd.equals("")){
			Utils.showToastContent(this, R.string.old_pwd_no_null);
		} 
		else if(newPwd.equals("")){
			Utils.showToastContent(this, R.string.new_pwd_no_null);
		} 
		else if(surePwd.equals("")){
			Utils.showToastContent(this, R.string.sure_pwd_no_null);
		}
		else if(oldPwd.length()<6){
			Utils.showToastContent(this, R.string.psw_less);
		}else if(newPwd.length()<6){
			Utils.showToastContent(this, R.string.new_pwd_no_less);
		}
		else if (!newPwd.equals(surePwd)){
			Utils.showToastContent(this, R.string.sure_pwd_error);
		}
		else if (!oldPwd.equals("") || !newPwd.equals("")) {
			// The anonymous Thread can only capture final locals, and oldPwd and newPwd are not
			// declared final, so they are copied.
			final String finalOldPwd = oldPwd;
			final String finalnewPwd = newPwd;
			new Thread() {
				public void run() {
					Status status = API.ModifyUserInfo(userName, finalOldPwd,
							finalnewPwd);
					if (status != null) {
						Message msg = handler.obtainMessage();
						msg.arg1 = status.getStatus();
						msg.sendToTarget();
					}
				}
			}.start();
		} 
	}

	/**
	 * Built during activity construction on the main thread, so the Handler binds to the main
	 * Looper, and handleMessage can touch views and start activities.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 0 takes the success path. 4 and 5 show the user_name_error and password_error
			// messages, and any other code shows the generic failure message.
			if (msg.arg1 == 0) {
				if (checkOrigen) {
					Toast.makeText(PassWordSettingActivity.this,
							R.string.pwd_modify_success, Toast.LENGTH_LONG)
							.show();
				} else if(!checkOrigen) {
					Intent loginIntent = new Intent(
							PassWordSettingActivity.this,
							LoginSettingActivity.class);
					// CLEAR_TOP removes any activities above an existing LoginSettingActivity in
					// the task. The isConfig and isResetPwd extras are passed for that screen to
					// read.
					loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					loginIntent.putExtra("isConfig", false);
					loginIntent.putExtra("isResetPwd", true);
					startActivity(loginIntent);
					finish();
					Toast.makeText(PassWordSettingActivity.this,
							R.string.pwd_modify_success, Toast.LENGTH_LONG)
							.show();
				}
			} else if (msg.arg1 == 4) {
				Toast.makeText(PassWordSettingActivity.this,
						R.string.user_name_error, Toast.LENGTH_LONG).show();
			} else if (msg.arg1 == 5) {
				Toast.makeText(PassWordSettingActivity.this,
						R.string.password_error, Toast.LENGTH_LONG).show();
			} else {

				Toast.makeText(PassWordSettingActivity.this,
						R.string.pwd_modify_failed, Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s is whichever field changed, but the test uses focus, so the focused field is treated
		// as the edited one. A field is recoloured only when its text differs from its placeholder
		// string resource.
		if(etOldPwd.hasFocus()&&!s.toString().equals(getResources().getString(R.string.password_old))){
			etOldPwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		}
		if(etNewPwd.hasFocus()&&!s.toString().equals(getResources().getString(R.string.password_new))){
			etNewPwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		}
		if(etSurePwd.hasFocus()&&!s.toString().equals(getResources().getString(R.string.password_sure))){
			etSurePwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// All three fields first get the same hint and text colours. If a field is gaining focus,
		// it then gets the other hint colour, so when focus is lost all three match.
		etOldPwd.setHintTextColor(getResources().getColor(R.color.edit_hint_is_focus));
		etNewPwd.setHintTextColor(getResources().getColor(R.color.edit_hint_is_focus));
		etSurePwd.setHintTextColor(getResources().getColor(R.color.edit_hint_is_focus));
		etOldPwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		etNewPwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		etSurePwd.setTextColor(getResources().getColor(R.color.edit_after_is_focus));
		if(hasFocus){
			((EditText)v).setHintTextColor(getResources().getColor(R.color.edit_hint_is_not_focus));
		}
	}
}
