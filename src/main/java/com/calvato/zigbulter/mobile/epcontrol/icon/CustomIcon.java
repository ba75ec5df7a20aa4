/*
 * Base view for endpoint icons. It fills its parent and registers for attribute-change
 * notifications when built, then hands each notification to a handler that calls the subclass's
 * onAtrributeChange. Subclasses call loadCustomIcon to show a picture named by the endpoint plus
 * their getCustomIconName suffix, and draw their own drawable when it returns false. destory
 * undoes the registration.
 */
package com.calvato.zigbulter.mobile.epcontrol.icon;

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

public abstract class CustomIcon extends ImageView implements OnZBAttributeChangeListener {

	private Context context;
	private EndPointData endpoint = null;

    /**
     * Built without a looper argument, so it is bound to the thread that constructs the icon.
     * Field initializers run after super(context) and before the constructor body registers the
     * listener.
     */
    private Handler programHandle = new ProgramHandler(this);

	public CustomIcon(Context context, EndPointData endpoint) {
		super(context);

		this.endpoint = endpoint;
		this.context = context;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		MessageReceiver.addAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// May be called from any thread; it only queues the attribute, and the subclass sees it
		// later through the handler.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

	public void destory() {
		// Pairs with the registration in the constructor.
		MessageReceiver.removeAttributeChangeListeners(this);
	}

	protected abstract void onAtrributeChange(ZBAttribute attribute);

	protected boolean loadCustomIcon() {
		String picname = "";
		if (endpoint != null) {
			picname = endpoint.getPicname();
		}
		// A blank or whitespace-only name, including the no-endpoint case, means there is no
		// custom picture, and the caller draws its fallback.
		if (picname.trim().equals("")) {
			return false;
		}

		// The path is DeviceImgPath + picname + suffix. For example, picname "lamp" with suffix
		// "_level3.png" gives DeviceImgPath + "lamp_level3.png". A true result only means a name
		// existed and was passed to the loader.
		Application.imageLoader.displayImage(
				Application.DeviceImgPath + picname + getCustomIconName(),
				this, R.drawable.device_icon);

		return true;
	}

	protected abstract String getCustomIconName();
	public String getCustomIconNameEx() {
		return getCustomIconName();
	}

    // Delivers attribute changes on the UI thread without holding the icon strongly
    private static final class ProgramHandler extends Handler {

        private final WeakReference<CustomIcon> mIcon;

        public ProgramHandler(CustomIcon icon) {
            mIcon = new WeakReference<CustomIcon>(icon);
        }

        @Override
        public void handleMessage(Message msg) {
            if(mIcon == null) return;
            CustomIcon obj = mIcon.get();
            if(obj == null) return;
            switch (msg.what) {
                case 0:
                    if(msg.obj instanceof ZBAttribute){
                        ZBAttribute attribute = (ZBAttribute) msg.obj ;
                        obj.onAtrributeChange(attribute);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
