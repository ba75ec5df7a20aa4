/*
 * Base for device squares that react to attribute changes. The constructor makes the square fill
 * its parent and registers it with MessageReceiver. onChange wraps each attribute in a what-0
 * message, and ProgramHandler hands it to the subclass's onAtrributeChange on the handler's
 * thread. destory, also run from finalize, unregisters the listener.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;

import java.lang.ref.WeakReference;

public abstract class CustomSquare extends AbstractSquare implements OnZBAttributeChangeListener {
	
	/**
	 * Runs on the handler's thread for each changed attribute; any exception it throws is logged
	 * under tag "msg" and swallowed.
	 */
	protected abstract void onAtrributeChange(ZBAttribute attribute);
	
	public CustomSquare(Context context, EndPointData endpoint) {
		super(context, endpoint);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		MessageReceiver.addAttributeChangeListeners(this);
	}
	/**
	 * Field initializers run before the constructor body, so this handler exists before the square
	 * registers as a listener; with no looper argument it uses the constructing thread's looper.
	 */
	private Handler programHandle = new ProgramHandler(this);
	private static final class ProgramHandler extends Handler {
		/**
		 * The weak reference keeps queued messages from holding a discarded square; a cleared
		 * reference makes the message a no-op.
		 */
		private final WeakReference<CustomSquare> mSquare;
		public ProgramHandler(CustomSquare square) {
			mSquare = new WeakReference<CustomSquare>(square);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mSquare == null)
				return;
			CustomSquare square = mSquare.get();
			if(square == null)
				return;
			switch (msg.what) {
			case 0:
				ZBAttribute attribute = (ZBAttribute) msg.obj;
				try {
					square.onAtrributeChange(attribute);
				} catch (Exception e) {
					Log.e("msg", String.valueOf(e.getLocalizedMessage()), e);
				}
				break;

			default:
				break;
			}
		}
	}
	
	
    @Override
    protected void finalize() throws Throwable {
        this.destory();
        super.finalize();
    }
    
    @Override
	public void destory() {
		// Unregisters only while Application.MessageReceiver is set; because finalize also calls
		// this, it can run a second time.
		if(Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	@Override
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

}
