/*
 * Credential entry dialog driven by an on-screen digit keypad instead of the system soft keyboard,
 * which is suppressed. Focus changes record which of the two fields is active, and each keypad tap
 * appends a digit to that field or deletes its last character. Pressing OK copies both fields into
 * userName and passWord and dismisses. The constructor shows the dialog itself, so callers create
 * it and read the getters once it has closed.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UserNamePasswordDialog extends CustomDiaglog implements View.OnClickListener,View.OnFocusChangeListener{
	private CustomTextView ctvOk = null;
	private CustomTextView ctvCancle = null;
	
	/**
	 * Stays false until the user id field gains focus, so keypad input goes to the password field
	 * first.
	 */
	private boolean isFocousUserId = false;
	private EditText etUserId = null;
	private EditText etPassword = null;
	
	private String userName = null;
	private String passWord = null;
	

	private ImageView ivNumber0;
	private ImageView ivNumber1;
	private ImageView ivNumber2;
	private ImageView ivNumber3;
	private ImageView ivNumber4;
	private ImageView ivNumber5;
	private ImageView ivNumber6;
	private ImageView ivNumber7;
	private ImageView ivNumber8;
	private ImageView ivNumber9;
	private ImageView ivDelete;
			
	public UserNamePasswordDialog(Activity ac) {
		// Both dimensions derive from Application.width: 95 percent for width and 130 percent for
		// height.
		super(ac, R.style.Theme_dialog,(int)(Application.width * 0.95), (int)(Application.width * 1.3), R.layout.dev_mng_username_pwd_dialog);
		tvInfo.setVisibility(View.GONE);
		setTitle(R.string.dev_mng_input_pwd);
		ctvOk = (CustomTextView) findViewById(R.id.ctvOk);
		ctvOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Concatenating with an empty string turns the Editable into a String snapshot
				// taken at the moment OK is pressed.
				userName = etUserId.getText() + "";
				passWord = etPassword.getText() + "";
				dismiss();
			}
		});
		ctvCancle = (CustomTextView) findViewById(R.id.ctvCancle);
		ctvCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// userName and passWord are left untouched, so after a cancel the getters still
				// return earlier values, or null if OK was never pressed.
				dismiss();
			}
		});
		
		etUserId = (EditText) findViewById(R.id.etUserId);
		etPassword = (EditText) findViewById(R.id.etPassword);
		etPassword.addTextChangedListener(new MyTextChangeListener(context, etPassword, 6));

		
		int currentapiVersion = Build.VERSION.SDK_INT;
		// At API level 10 and below, TYPE_NULL stops the fields from opening the soft keyboard.
		if (currentapiVersion <= 10) {
			etUserId.setInputType(InputType.TYPE_NULL);
			etPassword.setInputType(InputType.TYPE_NULL);
		} else {
			boolean flag = false;
			// Keeps the soft keyboard hidden for the owning activity's window.
			ac.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			// Suppress the soft keyboard on focus; the method name differs between API levels
			Method setShowSoftInputOnFocus;
			try {
				setShowSoftInputOnFocus = EditText.class.getMethod(
						"setShowSoftInputOnFocus", Boolean.TYPE);
				// Set as soon as the method is found, so the second name is tried only when the
				// lookup fails, not when invoking it throws.
				flag = true;
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(etUserId, false);
				setShowSoftInputOnFocus.invoke(etPassword, false);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!flag) {
				try {

					setShowSoftInputOnFocus = EditText.class.getMethod(
							"setSoftInputShownOnFocus", Boolean.TYPE);
					setShowSoftInputOnFocus.setAccessible(true);
					setShowSoftInputOnFocus.invoke(etUserId, false);
					setShowSoftInputOnFocus.invoke(etPassword, false);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Masks the password on screen while the underlying text stays available to the OK
		// handler.
		etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		etUserId.setOnFocusChangeListener(this);
		etPassword.setOnFocusChangeListener(this);
		
		ivNumber0 = (ImageView) findViewById(R.id.ivNumber0);
		ivNumber1 = (ImageView) findViewById(R.id.ivNumber1);
		ivNumber2 = (ImageView) findViewById(R.id.ivNumber2);
		ivNumber3 = (ImageView) findViewById(R.id.ivNumber3);
		ivNumber4 = (ImageView) findViewById(R.id.ivNumber4);
		ivNumber5 = (ImageView) findViewById(R.id.ivNumber5);
		ivNumber6 = (ImageView) findViewById(R.id.ivNumber6);
		ivNumber7 = (ImageView) findViewById(R.id.ivNumber7);
		ivNumber8 = (ImageView) findViewById(R.id.ivNumber8);
		ivNumber9 = (ImageView) findViewById(R.id.ivNumber9);
		ivDelete = (ImageView) findViewById(R.id.ivDelete);
		
		ivNumber0.setOnClickListener(this);
		ivNumber1.setOnClickListener(this);
		ivNumber2.setOnClickListener(this);
		ivNumber3.setOnClickListener(this);
		ivNumber4.setOnClickListener(this);
		ivNumber5.setOnClickListener(this);
		ivNumber6.setOnClickListener(this);
		ivNumber7.setOnClickListener(this);
		ivNumber8.setOnClickListener(this);
		ivNumber9.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		show();
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attr) {
		

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int vid = v.getId();
		if(vid == R.id.etUserId){
			if(hasFocus){
				isFocousUserId = true;
			}
		}else if(vid == R.id.etPassword){
			if(hasFocus){
				isFocousUserId = false;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();

		// Stays 0 for the delete key; the delete branches below are tested first, so that value is
		// not appended.
		char digit = 0;
		if(vid == R.id.ivNumber0){
			digit = '0';
		}else
		if(vid == R.id.ivNumber1){
			digit = '1';
		}else
		if(vid == R.id.ivNumber2){
			digit = '2';
		}else
		if(vid == R.id.ivNumber3){
			digit = '3';
		}else
		if(vid == R.id.ivNumber4){
			digit = '4';
		}else
		if(vid == R.id.ivNumber5){
			digit = '5';
		}else
		if(vid == R.id.ivNumber6){
			digit = '6';
		}else
		if(vid == R.id.ivNumber7){
			digit = '7';
		}else
		if(vid == R.id.ivNumber8){
			digit = '8';
		}else
		if(vid == R.id.ivNumber9){
			digit = '9';
		}
		
		// Each tap rebuilds the whole text and calls setText. For example, user id "12" becomes
		// "123" after the 3 key and returns to "12" after delete.
		if(isFocousUserId){
			String userId = etUserId.getText()+"";
			if(vid == R.id.ivDelete ){
				// Delete on an empty field does nothing.
				if(etUserId.length()>0){
					userId = userId.substring(0, userId.length()-1);
					etUserId.setText(userId);
				}
			}else if(vid == R.id.ivCheck || vid == R.id.ivDelete){
				return;
			}else{
				etUserId.setText(userId + digit);
			}
				
		}else{
			// This local shadows the passWord field, so keypad edits change only the EditText.
			// getPassword changes only when OK copies the field.
			String passWord = etPassword.getText()+"";
			if(vid == R.id.ivDelete ){
				if(passWord.length()>0){
					passWord = passWord.substring(0, passWord.length()-1);
					etPassword.setText(passWord);
				}
			}else if(vid == R.id.ivCheck || vid == R.id.ivDelete){
				
			}else{
				etPassword.setText(passWord + digit);
			}
		}
	}
	
	/**
	 * Returns the text captured when OK was pressed.
	 */
	public String getUserId(){
		return userName;
	}

	public String getPassword(){
		return passWord;
	}
}
