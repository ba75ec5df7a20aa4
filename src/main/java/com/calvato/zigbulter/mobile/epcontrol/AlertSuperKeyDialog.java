/*
 * Collects a six-digit key through an on-screen number pad instead of the system keyboard. The
 * constructor inflates the pad, masks the field as a password and suppresses the soft keyboard: by
 * input type on API 10 and below, otherwise by hiding it and reflectively calling the EditText
 * method that stops it appearing on focus. Digit and delete taps edit the field only while it has
 * focus, as tracked by onFocusChange. Confirm closes the dialog only when the text is exactly six
 * characters, after which getSuperKey returns it.
 */
package com.calvato.zigbulter.mobile.epcontrol;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomNoTitleDiaglog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AlertSuperKeyDialog extends CustomNoTitleDiaglog implements android.view.View.OnClickListener, android.view.View.OnFocusChangeListener {
	
	private Context context = null;
	
	/**
	 * Set by onFocusChange; onClick leaves the field untouched while this is false.
	 */
	private boolean isFocousSuperKey = false;
	
	private EditText etSuperKey = null;
	private TextView btnSure = null;
	
	private String superKey = null;
	
	private TextView tvNumber0;
	private TextView tvNumber1;
	private TextView tvNumber2;
	private TextView tvNumber3;
	private TextView tvNumber4;
	private TextView tvNumber5;
	private TextView tvNumber6;
	private TextView tvNumber7;
	private TextView tvNumber8;
	private TextView tvNumber9;
	private ImageView ivDelete;
	
	
	public AlertSuperKeyDialog(Context context) {
		// Full screen width and half the screen height, using the sizes held in Application.
		super(context, R.style.Theme_dialog, Application.width, (int)(Application.height*0.5), R.layout.super_key_board);
		
		this.context = context;
		
		etSuperKey = (EditText) findViewById(R.id.etSuperKey);
		
		btnSure = (TextView) findViewById(R.id.btnSure);
		
		btnSure.setOnClickListener(this);
		
		etSuperKey.addTextChangedListener(new MyTextChangeListener(context, etSuperKey, 6));

		//键盘弹出屏蔽
		if (Build.VERSION.SDK_INT <= 10) {
			etSuperKey.setInputType(InputType.TYPE_NULL);
		} else {
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Class<EditText> cls = EditText.class;
			Method setSoftInputShownOnFocus;
			boolean flag = false;
	        try {
	            // flag turns true as soon as this method is found, so the fallback below runs only
	            // when the lookup fails, not when the invoke fails.
	            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
	            flag = true;
	            setSoftInputShownOnFocus.setAccessible(true);
	            setSoftInputShownOnFocus.invoke(etSuperKey, false);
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
	        // Fallback under the other method name; if it fails too, the error is printed and only
	        // the always-hidden soft input mode remains.
	        if (!flag) {
	            try {
	                setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
	                setSoftInputShownOnFocus.setAccessible(true);
	                setSoftInputShownOnFocus.invoke(etSuperKey, false);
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
		//输入框显示密文
		etSuperKey.setTransformationMethod(PasswordTransformationMethod.getInstance());
		
		//设置键盘
		tvNumber0 = (TextView) findViewById(R.id.tvNumber0);
		tvNumber1 = (TextView) findViewById(R.id.tvNumber1);
		tvNumber2 = (TextView) findViewById(R.id.tvNumber2);
		tvNumber3 = (TextView) findViewById(R.id.tvNumber3);
		tvNumber4 = (TextView) findViewById(R.id.tvNumber4);
		tvNumber5 = (TextView) findViewById(R.id.tvNumber5);
		tvNumber6 = (TextView) findViewById(R.id.tvNumber6);
		tvNumber7 = (TextView) findViewById(R.id.tvNumber7);
		tvNumber8 = (TextView) findViewById(R.id.tvNumber8);
		tvNumber9 = (TextView) findViewById(R.id.tvNumber9);
		ivDelete = (ImageView) findViewById(R.id.ivDelete);
		
		tvNumber0.setOnClickListener(this);
		tvNumber1.setOnClickListener(this);
		tvNumber2.setOnClickListener(this);
		tvNumber3.setOnClickListener(this);
		tvNumber4.setOnClickListener(this);
		tvNumber5.setOnClickListener(this);
		tvNumber6.setOnClickListener(this);
		tvNumber7.setOnClickListener(this);
		tvNumber8.setOnClickListener(this);
		tvNumber9.setOnClickListener(this);
		ivDelete.setOnClickListener(this);
		
		etSuperKey.setOnFocusChangeListener(this);
	}
	
	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btnSure) {
			superKey = etSuperKey.getText() + "";
			// Any length other than six shows a toast and returns, skipping the pad handling below
			// and leaving the dialog open.
			if(superKey.length() != 6) {
				Utils.showToastContent(context, R.string.doorlock_superkey_length_should_be_6);
				return;
			}
			this.dismiss();
		} else if(id == R.id.btnCancle) {
			this.dismiss();
		}
		
		// Stays '\0' for non-digit views; the sure and delete views are handled below without
		// appending it.
		char keyBoard = '\0';
		switch(v.getId()) {
		
		case R.id.tvNumber0:
			keyBoard = '0';
			break;
		case R.id.tvNumber1:
			keyBoard = '1';
			break;
		case R.id.tvNumber2:
			keyBoard = '2';
			break;
		case R.id.tvNumber3:
			keyBoard = '3';
			break;
		case R.id.tvNumber4:
			keyBoard = '4';
			break;
		case R.id.tvNumber5:
			keyBoard = '5';
			break;
		case R.id.tvNumber6:
			keyBoard = '6';
			break;
		case R.id.tvNumber7:
			keyBoard = '7';
			break;
		case R.id.tvNumber8:
			keyBoard = '8';
			break;
		case R.id.tvNumber9:
			keyBoard = '9';
			break;

		}
		
		// Example: with "123" in the field, tapping 4 gives "1234" and delete then gives "123";
		// delete on an empty field changes nothing.
		if(isFocousSuperKey){
			String etStr = etSuperKey.getText() + "";
			if(v.getId()==R.id.ivDelete && etSuperKey.length()>0){
				etStr = etStr.substring(0, etStr.length()-1);
				etSuperKey.setText(etStr);
				
			}else if(v.getId()==R.id.btnSure || v.getId()==R.id.btnCancel || v.getId()==R.id.ivDelete){
			}else{
				etSuperKey.setText(etStr+keyBoard+"");
			}
			// Keeps the cursor after the last character each time the text is rewritten.
			etSuperKey.setSelection((etSuperKey.getText()+"").length());
		}
	}
	
	/**
	 * Null until the confirm button is first tapped.
	 */
	public String getSuperKey() {
		return superKey;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch(v.getId()) {
		case R.id.etSuperKey:
			if(hasFocus){
				isFocousSuperKey = true;
			}else{
				isFocousSuperKey = false;
			}
			break;
		}
	}
}
