/*
 * Gives each device detail view attribute-change notifications delivered on the thread that
 * created it. The constructor registers the view with MessageReceiver whenever
 * Application.MessageReceiver is non-null, and destory unregisters it under the same check.
 * onChange may arrive on another thread, so it wraps the attribute in a what=0 message for
 * ProgramHandler. That handler then calls the subclass's onAtrributeChange. The handler holds the
 * view only weakly, so queued messages do not keep a discarded view alive.
 */
package com.calvato.zigbulter.mobile.advance.devices.basic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.advance.devices.BaseDeviceItemView;

import java.lang.ref.WeakReference;

/**
 * 所有应用层view的基类
 *
 */
public abstract class BaseBasicView extends BaseDeviceItemView implements OnZBAttributeChangeListener{

	public String toastStr = "";
	private Context context = null;
	/**
	 * Created during construction with the no-argument Handler constructor, so it is bound to the
	 * looper of the constructing thread, normally the UI thread.
	 */
	private Handler programHandle = new ProgramHandler(this);

	public BaseBasicView(Context context) {
		super(context);
		this.context = context;
		// 垂直居中
		this.setGravity(Gravity.CENTER_VERTICAL);
		if (Application.MessageReceiver != null) {
			MessageReceiver.addAttributeChangeListeners(this);
		}

	}

	@Override
	public void onChange(ZBAttribute attribute) {
		// Posts instead of calling onAtrributeChange directly so subclasses can touch views safely
		// whatever thread reported the change.
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

	/**
	 * 移除属性变化监听
	 */
	@Override
	public void destory(){
		if (Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	
	
	private static final class ProgramHandler extends Handler {
		private final WeakReference<BaseBasicView> mView;

		public ProgramHandler(BaseBasicView view) {
			mView = new WeakReference<BaseBasicView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			// Drops the message once the view has been collected, so a late attribute change after
			// the view is gone does nothing.
			if (mView != null) {
				BaseBasicView view = mView.get();
				if (view != null) {
					switch (msg.what) {
					case 0:{
						ZBAttribute attribute = (ZBAttribute) msg.obj;
						
						view.onAtrributeChange(attribute);
						
						break;
					}
					default:
						break;
					}
				}
			}
		}
	}
	
	/**
	 * 子类需要实现的，操作hanlder实现属性变化回调
	 * @param attribute
	 */
	protected abstract void onAtrributeChange(ZBAttribute attribute);
}
