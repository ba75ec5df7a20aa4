/*
 * Base ImageView for device endpoint icons. Each instance registers itself for attribute-change
 * events when constructed and forwards every event through a Handler to the subclass's
 * onAtrributeChange. Subclasses supply a filename suffix, and loadCustomIcon appends it to the
 * endpoint's picture name to try a downloaded image before falling back to their bundled
 * drawables. destory is the only place the listener is removed, so callers must invoke it when
 * they discard the icon.
 */
package com.calvato.zigbulter.mobile.home.epcontrol.icon;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

import java.lang.ref.WeakReference;

public abstract class CustomIconV2 extends ImageView implements OnZBAttributeChangeListener{
	private EndPointData endpoint = null;
	/**
	 * A Handler built with the no-argument constructor binds to the Looper of the constructing
	 * thread. Events arriving on other threads are handed back to that thread, so icons must be
	 * created on a thread that has a Looper.
	 */
	private Handler programHandle = new ProgramHandler(this);
	public CustomIconV2(Context context, EndPointData endpoint) {
		super(context);
		this.endpoint = endpoint;
		this.context = context;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// The event is only queued here. The subclass sees it later, on the handler's thread,
		// under message code 0.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	
	public void destory() {
		MessageReceiver.removeAttributeChangeListeners(this);
	}

	protected boolean loadCustomIcon() {
		String filename = endpoint.getPicname();
		// A blank picture name means there is no custom image, and the caller falls back to its
		// drawables; a null name would throw here. For example, picname "lamp" with suffix
		// "_level3.png" requests DeviceImgPath + "lamp_level3.png".
		if (!filename.trim().equals("")) {
			String imageName = Application.DeviceImgPath + filename
					+ getCustomIconName();
			Application.imageLoader.displayImage(imageName, this, R.drawable.device_icon);
			return true;
		}
		return false;
	}

	protected abstract String getCustomIconName();

	protected abstract void onAtrributeChange(ZBAttribute attribute);

	private Context context;

	private static final class ProgramHandler extends Handler {
		private final WeakReference<CustomIconV2> mIcon;

		public ProgramHandler(CustomIconV2 icon) {
			mIcon = new WeakReference<CustomIconV2>(icon);
		}

		@Override
		public void handleMessage(Message msg) {
			// The weak reference keeps queued messages from holding a discarded icon; if the icon
			// was already collected, the message is dropped.
			if (mIcon != null) {
				CustomIconV2 icon = mIcon.get();
				if (icon != null)
					switch (msg.what) {
					case 0:
						if (msg.obj instanceof ZBAttribute) {
							ZBAttribute attribute = (ZBAttribute) msg.obj;
							icon.onAtrributeChange(attribute);
						}
						break;
					}
			}
		}
	}

}
