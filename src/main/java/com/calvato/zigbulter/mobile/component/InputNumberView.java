/*
 * A numeric keypad panel for typing a user id and a password with on-screen keys instead of the
 * system keyboard. The constructor inflates the layout, stops the soft keyboard from appearing,
 * and routes every key to onClick. onFocusChange records which field last gained focus, and
 * onClick writes digits to that field. The check key asks for a super key in a dialog, then
 * switches the lock mode through API.AlterLockTypeData on a worker thread. wayHandler turns a
 * message carrying a LockWay into the matching visible state; setEndpoint should be called first,
 * or a null endpoint is passed to the API.
 */
package com.calvato.zigbulter.mobile.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.LockWay;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog;
import com.calvato.zigbulter.mobile.listeners.MyTextChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InputNumberView extends TableLayout implements View.OnClickListener, View.OnFocusChangeListener, OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	private Context context = null;
	/**
	 * Starts false, so keys edit the password field until the user id field gains focus.
	 */
	private boolean isFocousUserId = false;
	/**
	 * Current lock mode; while it is still ErrorOccurs the check key matches neither branch in
	 * onClick and opens no dialog.
	 */
	public LockWay isUsePassword = LockWay.ErrorOccurs;
	public LinearLayout lLayoutProgressBar = null;
	public LinearLayout lLayoutInputPassword = null;
	public EditText etUserId = null;
	public EditText etPassword = null;
	public ImageView ivCheck;
	private TextView ivNumber0;
	private TextView ivNumber1;
	private TextView ivNumber2;
	private TextView ivNumber3;
	private TextView ivNumber4;
	private TextView ivNumber5;
	private TextView ivNumber6;
	private TextView ivNumber7;
	private TextView ivNumber8;
	private TextView ivNumber9;
	private LinearLayout ivDelete;
	public InputNumberView(Activity ac) {
		super(ac);
		context = ac;
		LayoutInflater mInflater = LayoutInflater.from(ac);
		mInflater.inflate(R.layout.input_number_view, this,true);		
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		lLayoutProgressBar = (LinearLayout) findViewById(R.id.lLayoutProgressBar);
		lLayoutProgressBar.setVisibility(View.GONE);
		lLayoutInputPassword = (LinearLayout) findViewById(R.id.lLayoutInputPassword);
		etUserId = (EditText) findViewById(R.id.etUserId);
		etPassword = (EditText) findViewById(R.id.etPassword);
		etUserId.addTextChangedListener(new MyTextChangeListener(context,etUserId, 6));
		etPassword.addTextChangedListener(new MyTextChangeListener(context,etPassword, 6));
		// On API 10 and below, input type TYPE_NULL stops the system keyboard, so only the
		// on-screen keys edit the fields.
		if (Build.VERSION.SDK_INT <= 10){
			etUserId.setInputType(InputType.TYPE_NULL);
			etPassword.setInputType(InputType.TYPE_NULL);
		} else {//API Level 11 later
			// Set true as soon as the first method is found, so the second name is tried only when
			// that lookup fails, not when the invoke fails.
			boolean flag = false;
			// Keeps the soft keyboard hidden for the whole window; the reflective calls below also
			// stop it from opening on focus.
			ac.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			Method setShowSoftInputOnFocus = null;
			try {
				// getMethod finds only public methods; if this name is absent,
				// NoSuchMethodException is caught and flag stays false.
				setShowSoftInputOnFocus= EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
				flag = true;
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(etUserId, false);
				setShowSoftInputOnFocus.invoke(etPassword, false);
			}  catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}catch (IllegalAccessException e) {
				e.printStackTrace();
			}catch (InvocationTargetException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
			if (!flag){
				try {
					// Same call under an alternative method name; its failures are only logged,
					// and the keyboard then stays hidden only through the window mode.
					setShowSoftInputOnFocus= EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
					setShowSoftInputOnFocus.setAccessible(true);
					setShowSoftInputOnFocus.invoke(etUserId, false);
					setShowSoftInputOnFocus.invoke(etPassword, false);
				}  catch (NoSuchMethodException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}catch (IllegalAccessException e) {
					e.printStackTrace();
				}catch (InvocationTargetException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//登陆设置密码为密文
		
		// Both fields report focus to onFocusChange, which decides which field the keypad edits.
		etUserId.setOnFocusChangeListener(this);
		etPassword.setOnFocusChangeListener(this);
		ivCheck = (ImageView) findViewById(R.id.ivCheck);
		ivNumber0 = (TextView) findViewById(R.id.ivNumber0);
		ivNumber1 = (TextView) findViewById(R.id.ivNumber1);
		ivNumber2 = (TextView) findViewById(R.id.ivNumber2);
		ivNumber3 = (TextView) findViewById(R.id.ivNumber3);
		ivNumber4 = (TextView) findViewById(R.id.ivNumber4);
		ivNumber5 = (TextView) findViewById(R.id.ivNumber5);
		ivNumber6 = (TextView) findViewById(R.id.ivNumber6);
		ivNumber7 = (TextView) findViewById(R.id.ivNumber7);
		ivNumber8 = (TextView) findViewById(R.id.ivNumber8);
		ivNumber9 = (TextView) findViewById(R.id.ivNumber9);
		ivDelete = (LinearLayout) findViewById(R.id.ivDelete);
		
		// All twelve keys share this one listener, and onClick tells them apart by view id.
		ivCheck.setOnClickListener(this);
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
	}
	
	@Override
	public void onClick(View v) {
		final int vid = v.getId();
		
		if(vid == R.id.ivCheck){
			// Ordinary mode requests a switch to encrypted mode, and the next branch requests the
			// reverse.
			if(isUsePassword == LockWay.OrdinaryLock){	
				final AlertSuperKeyDialog superkeyDialog = new AlertSuperKeyDialog(context);
				superkeyDialog.show();
				// The dismiss listener clears both fields whether or not a key was entered; a null
				// super key sends nothing and leaves the progress bar hidden.
				superkeyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {			
					@Override
					public void onDismiss(DialogInterface dialog) {
						final String superkey = superkeyDialog.getSuperKey();
						etUserId.setText("");
						etPassword.setText("");
						if(superkey != null){
							// The progress bar stays visible until wayHandler handles a mode
							// message and hides it.
							lLayoutProgressBar.setVisibility(View.VISIBLE);
							// The API call runs on a new thread, off the main thread, so the
							// result has to reach the UI through a Handler.
							new Thread(){
								public void run() {
									API.AlterLockTypeData(endpoint, superkey, LockWay.EncryptedLock);
								}
							}.start();
						}
					}
				});
			}else if(isUsePassword == LockWay.EncryptedLock){
				final AlertSuperKeyDialog superkeyDialog = new AlertSuperKeyDialog(context);
				superkeyDialog.show();
				superkeyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {			
					@Override
					public void onDismiss(DialogInterface dialog) {
						final String superkey = superkeyDialog.getSuperKey();
						etUserId.setText("");
						etPassword.setText("");
						if(superkey != null){
							lLayoutProgressBar.setVisibility(View.VISIBLE);
							new Thread(){
								public void run() {
									API.AlterLockTypeData(endpoint, superkey,LockWay.OrdinaryLock);
								}
							}.start();
						}
					}
				});
			}
		}

		// Stays 0 for the check and delete keys; the checks below keep that character from ever
		// being appended.
		char a = 0;
		if(vid == R.id.ivNumber0){
			a = '0';
		}else if(vid == R.id.ivNumber1){
			a = '1';
		}else if(vid == R.id.ivNumber2){
			a = '2';
		}else if(vid == R.id.ivNumber3){
			a = '3';
		}else if(vid == R.id.ivNumber4){
			a = '4';
		}else if(vid == R.id.ivNumber5){
			a = '5';
		}else if(vid == R.id.ivNumber6){
			a = '6';
		}else if(vid == R.id.ivNumber7){
			a = '7';
		}else if(vid == R.id.ivNumber8){
			a = '8';
		}else if(vid == R.id.ivNumber9){
			a = '9';
		}

		// Example: the user id field holds "12"; key 3 gives "123", and delete then gives "12"
		// again.
		if(isFocousUserId){
			String userId = "" + etUserId.getText();
			if(vid == R.id.ivDelete){
				// Delete on an empty field changes nothing.
				if(etUserId.length() > 0){
					userId = userId.substring(0, userId.length() - 1);
					etUserId.setText(userId);
				}
			}else{
				// The check key also reaches this else branch and is excluded here so it adds no
				// character.
				if(vid != R.id.ivCheck && vid != R.id.ivDelete){
					etUserId.setText(userId + String.valueOf(a));
				}
			}
			// setText moves the cursor, so it is put back at the end to keep the next digit at the
			// tail.
			etUserId.setSelection(("" + etUserId.getText()).length());
		}else{
			String passWord = "" + etPassword.getText();
			if(vid == R.id.ivDelete){
				if(passWord.length() > 0){
					passWord = passWord.substring(0, passWord.length() - 1);
					etPassword.setText(passWord);
				}
			}else{
				if(vid != R.id.ivCheck && vid != R.id.ivDelete){
					etPassword.setText(passWord + String.valueOf(a));
				}
			}
			etPassword.setSelection(("" + etPassword.getText()).length());
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus changes the target; losing focus is ignored, so the last field that
		// got focus keeps receiving keys.
		final int vid = v.getId();
		if(vid == R.id.etUserId){
			if(hasFocus)
				isFocousUserId = true;
		}else if(vid == R.id.etPassword){
			if(hasFocus){
				isFocousUserId = false;
			}
		}
	}
	
	public LockWay isUsePassword() {
		return isUsePassword;
	}

	/**
	 * Blank or whitespace-only input gives "-1"; otherwise the untrimmed text is returned, so "
	 * 12" comes back as " 12".
	 */
	public String getUserId() {
			return ("" + etUserId.getText()).trim().equals("") ? "-1" : "" + etUserId.getText();
	}

	public String getPassword() {
		return "" + etPassword.getText();
	}
	
	/**
	 * Stored for the mode switch in onClick; the value is passed to API.AlterLockTypeData as it
	 * is.
	 */
	public void setEndpoint(EndPointData endpoint) {
		this.endpoint = endpoint;
	}

	@Override
	public void onChange(ZBAttribute attribute) {
	}
	/**
	 * Message what 1 carries a LockWay in obj. Ordinary mode shows the unchecked image, disables
	 * the user id field and hides the password row while keeping its space. Encrypted mode does
	 * the opposite. Any other LockWay leaves the view unchanged, including the progress bar.
	 */
	private Handler wayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				LockWay way = (LockWay)msg.obj;
				if(way == LockWay.OrdinaryLock){
					//普通
					setVisibility(View.VISIBLE);
					lLayoutProgressBar.setVisibility(View.GONE);
					isUsePassword = LockWay.OrdinaryLock;
					ivCheck.setImageResource(R.drawable.doorlock_set_password_uncheck_bg);
					etUserId.setEnabled(false);
					lLayoutInputPassword.setVisibility(View.INVISIBLE);
				}else if(way == LockWay.EncryptedLock){
					//加密
					setVisibility(View.VISIBLE);
					lLayoutProgressBar.setVisibility(View.GONE);
					isUsePassword = LockWay.EncryptedLock;
					ivCheck.setImageResource(R.drawable.doorlock_set_password_check_bg);
					etUserId.setEnabled(true);
					lLayoutInputPassword.setVisibility(View.VISIBLE);
				}
				
				break;
				
			default:
				break;
			}
		};
	};
	/**
	 * Writes the text directly, so the text change listener attached in the constructor also runs.
	 */
	public void setUserid(String userid) {
		etUserId.setText(userid);
		
	}
}
