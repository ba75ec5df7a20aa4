/*
 * Base class for endpoint control rows. Each instance registers with MessageReceiver when built.
 * Each change passed to onChange becomes a message for a handler bound to the constructing
 * thread's looper. Subclasses then handle the change in onAtrributeChange on that looper, and
 * their exceptions are logged, not thrown. destory, also run from finalize, unregisters the item.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;

import java.lang.ref.WeakReference;

public abstract class CustomItem extends LinearLayout implements OnZBAttributeChangeListener {

	private static final class ProgramHandler extends Handler {
		
		/**
		 * A weak reference keeps a queued message from holding a discarded item alive; messages
		 * for a collected item are dropped.
		 */
		private final WeakReference<CustomItem> mItem;  
		
		public ProgramHandler(CustomItem item) {
			mItem = new WeakReference<CustomItem>(item);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mItem == null) {
				return;
			}

			CustomItem item = mItem.get();
			if (item == null) {
				return;
			}

			switch (msg.what) {
			case 0:
				ZBAttribute attribute = (ZBAttribute) msg.obj;
				try {
					// An exception from a subclass, such as a failed number parse, is logged under
					// tag msg. That message is then dropped, so later attributes are still
					// handled.
					item.onAtrributeChange(attribute);
				} catch(Exception e) {
					Log.e("msg", String.valueOf(e.getLocalizedMessage()), e);
				}
			}
		}
	}

	/**
	 * Built during field initialisation, before the constructor body, so it binds to the looper of
	 * the thread creating the view.
	 */
	private Handler programHandle = new ProgramHandler(this);

	/**
	 * Instantiates a new custom item.
	 * 
	 * @param context
	 *            the context
	 */
	public CustomItem(Context context) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

	protected abstract void onAtrributeChange(ZBAttribute attribute);

	@Override
	protected void finalize() throws Throwable {
		destory();
		super.finalize();
	}

	public void destory() {
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}

}
