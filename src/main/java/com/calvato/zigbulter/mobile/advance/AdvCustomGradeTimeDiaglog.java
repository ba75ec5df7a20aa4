/*
 * Abstract dialog that shows a title frame from adv_custom_grade_time_dialog and passes attribute
 * updates to its subclass. The five-argument constructor sets the window size, places the caller's
 * layout in the content area, and registers with MessageReceiver. Each onChange call becomes a
 * message to ProgramHandler, which calls onAtrributeChange on the looper of the thread that built
 * the dialog. onDismiss removes the registration. The one-argument constructor does none of this
 * and leaves tvTitle null, so setTitle works only after the five-argument constructor.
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

public abstract class AdvCustomGradeTimeDiaglog extends Dialog implements 
		DialogInterface.OnDismissListener, OnZBAttributeChangeListener{
	
	private TextView tvTitle = null;
	private ImageView tvInfo = null;
	/**
	 * Created during field initialisation with the default looper, which is the looper of the
	 * constructing thread.
	 */
	private Handler programHandle = new ProgramHandler(this);
	
	public AdvCustomGradeTimeDiaglog(final Context context) {
		super(context);
	}
	
	public AdvCustomGradeTimeDiaglog(final Context context, int theme, int width, int height, int layout) {
		super(context, theme);
		setContentView(R.layout.adv_custom_grade_time_dialog);
		
		Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getDensity(context);
        // Sizes are applied as raw pixel values and the window is centred.
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // An outside tap dismisses the dialog and so also unregisters it through onDismiss.
        this.setCanceledOnTouchOutside(true);
        
        tvTitle = (TextView)findViewById(R.id.title);
        
        LinearLayout ly = (LinearLayout) findViewById(R.id.content);
        // A null root makes inflate return the new view itself, which then fills the container.
        View view = LayoutInflater.from(context).inflate(layout, null, true);
        ly.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        // From here until dismissal the dialog receives every attribute change that
        // MessageReceiver forwards to its listeners.
        MessageReceiver.addAttributeChangeListeners(this);
        setOnDismissListener(this);
	}
	
	private float getDensity(final Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }	
		
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	@Override
	public void setTitle(int titleId){
		tvTitle.setText(titleId);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		MessageReceiver.removeAttributeChangeListeners(this);
	}
	
	@Override
	public void onChange(ZBAttribute attribute) {
		// Hands the attribute to the handler, so the subclass sees it on the handler's thread and
		// not on the thread that called onChange.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	
	abstract protected void onAtrributeChange(final ZBAttribute attribute);
	
	/**
	 * The weak reference lets the dialog be collected while messages are still queued; after that,
	 * handleMessage does nothing.
	 */
	private static final class ProgramHandler extends Handler {
        private final WeakReference<AdvCustomGradeTimeDiaglog> mDialog;

        public ProgramHandler(AdvCustomGradeTimeDiaglog dialog) {
            mDialog = new WeakReference<AdvCustomGradeTimeDiaglog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialog != null) {
            	AdvCustomGradeTimeDiaglog dialog = mDialog.get();
                if (dialog != null) {
                    switch (msg.what) {
		            	// Code 0 carries a ZBAttribute in obj; no other code is handled.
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
