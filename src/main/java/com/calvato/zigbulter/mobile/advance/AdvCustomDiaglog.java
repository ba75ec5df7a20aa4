/*
 * Abstract dialog with a title frame (adv_custom_dialog) that wraps a subclass layout and passes
 * attribute changes on to the subclass. The five-argument constructor sizes the window, inflates
 * the given layout into the content area, and registers the dialog with MessageReceiver. onChange
 * wraps each attribute in a message for ProgramHandler, which calls onAtrributeChange on the
 * handler's looper. Dismissing the dialog removes the registration. setTitle needs the
 * five-argument constructor, since only that one assigns tvTitle.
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

public abstract class AdvCustomDiaglog extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener{
	private TextView tvTitle = null;
	private ImageView tvInfo = null;
	/**
	 * A Handler built with no looper argument binds to the looper of the thread that constructs
	 * the dialog, so subclass callbacks run there.
	 */
	private Handler programHandle = new ProgramHandler(this);
	
	public AdvCustomDiaglog(final Context context) {
		super(context);
	}
	
	public AdvCustomDiaglog(final Context context, int theme, int width, int height, int layout) {
		super(context, theme);
		setContentView(R.layout.adv_custom_dialog);
		
		Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        getDensity(context);
        // width and height go straight into the window parameters as pixels, centred on screen.
        params.width = width;
        params.height = height;
        params.gravity=Gravity.CENTER;
        window.setAttributes(params);
        // A tap outside dismisses the dialog, which triggers onDismiss and the listener removal.
        this.setCanceledOnTouchOutside(true);
        
        tvTitle = (TextView) findViewById(R.id.title);
        
        LinearLayout ly = (LinearLayout) findViewById(R.id.content);
        // With a null root the inflater returns the inflated view itself, which is then stretched
        // to fill the content container.
        View view = LayoutInflater.from(context).inflate(layout, null, true);
        ly.addView(view, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        
        // Paired with the removal in onDismiss; a dialog built this way stays registered until it
        // is dismissed.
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
		// Routing through the handler moves the subclass callback onto the handler's thread,
		// whichever thread calls onChange.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	
	protected abstract void onAtrributeChange(final ZBAttribute attribute);

	/**
	 * Static, and holds only a weak reference, so pending messages do not keep the dialog
	 * reachable. Messages that arrive after the dialog is collected are dropped.
	 */
	private static final class ProgramHandler extends Handler {
        private final WeakReference<AdvCustomDiaglog> mDialog;

        public ProgramHandler(AdvCustomDiaglog dialog) {
            mDialog = new WeakReference<AdvCustomDiaglog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mDialog != null) {
            	AdvCustomDiaglog dialog = mDialog.get();
                if (dialog != null) {
                    switch (msg.what) {
		            	// 0 is the only message code this class sends; any other code is ignored.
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
