/*
 * Abstract dialog built on the adv_custom_home_register_dialog frame that forwards attribute
 * changes to its subclass. The five-argument constructor sizes and centres the window, inflates
 * the caller's layout into the content area, and registers with MessageReceiver. onChange posts
 * the attribute to ProgramHandler, which calls onAtrributeChange on the constructing thread's
 * looper. Dismissal unregisters the dialog. This frame looks up no title view and does not
 * override setTitle, so any title handling is Dialog's own.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;

import java.lang.ref.WeakReference;

public abstract class AdvCustomHomeRegisterDiaglog extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener{
	
	private TextView tvTitle = null;
	private ImageView tvInfo = null;
	/**
	 * The handler uses the looper of the thread running the constructor, and that looper is where
	 * onAtrributeChange is called.
	 */
	private Handler programHandle = new ProgramHandler(this);
	
	public AdvCustomHomeRegisterDiaglog(final Context context) {
		super(context);
	}
	
	public AdvCustomHomeRegisterDiaglog(final Context context, int theme, int width, int height, int layout) {
		super(context, theme);
		setContentView(R.layout.adv_custom_home_register_dialog);
		
		Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getDensity(context);
        // Raw pixel dimensions taken from the caller, with the window centred.
        params.width = width;
        params.height = height;
        params.gravity=Gravity.CENTER;
        window.setAttributes(params);
        // Dismissal by an outside tap goes through onDismiss, so the listener registration is
        // removed as well.
        this.setCanceledOnTouchOutside(true);
        
        LinearLayout ly = (LinearLayout) findViewById(R.id.content);
        // With no root given, the returned view is the inflated layout, stretched to fill the
        // content area.
        View view = LayoutInflater.from(context).inflate(layout, null, true);
        ly.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        // Registration lasts until onDismiss runs.
        MessageReceiver.addAttributeChangeListeners(this);
        setOnDismissListener(this);
	}
	
	private float getDensity(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }	
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Hands the attribute to the handler so the subclass handles it on the handler's thread.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	
	abstract protected void onAtrributeChange(final ZBAttribute attribute);
	
	/**
	 * Keeps only a weak reference to the dialog; messages queued after the dialog is collected are
	 * ignored.
	 */
	private static final class ProgramHandler extends Handler {
        private final WeakReference<AdvCustomHomeRegisterDiaglog> mDialog;

        public ProgramHandler(AdvCustomHomeRegisterDiaglog dialog) {
            mDialog = new WeakReference<AdvCustomHomeRegisterDiaglog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialog != null) {
            	AdvCustomHomeRegisterDiaglog dialog = mDialog.get();
                if (dialog != null) {
                    switch (msg.what) {
		            	case 0:
		            		ZBAttribute attribute = (ZBAttribute) msg.obj;
		            		dialog.onAtrributeChange(attribute);
		            		break;
                    }
                }
            }
        }
    }
}
