/*
 * Base for endpoint dialogs. The five-argument constructor wraps a subclass layout in a shared
 * frame with a title and info icon, sizes the window, and subscribes to attribute changes;
 * dismissal unsubscribes. Reports reach onChange and are posted through ProgramHandler, which
 * calls the subclass's onAtrributeChange on the handler's thread, but only while the dialog is
 * still reachable. The info icon reads the subclass's "endpoint" field by reflection, opens
 * DeviceTabActivity with it as JSON, then dismisses.
 */
package com.calvato.zigbulter.mobile.epcontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public abstract class CustomDiaglog extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener {

	private AutoScrollTextView tvTitle = null;
	//tvInfo
	public TextView tvInfo = null;

	private Handler programHandle = new ProgramHandler(this);

	protected Context context;

	/**
	 * Sets only the context. No frame, title view or subscription is set up, so setTitle and
	 * hideInfoIcon need the other constructor.
	 */
	public CustomDiaglog(Context context)
    {
        super(context);
        this.context = context;
    }
	
	/**
	 * Width and height are pixel values applied directly to the window, which is centred.
	 */
	public CustomDiaglog(final Context context, int theme, int width, int height, int layout) {
		super(context, theme);
		this.context = context;
		
		this.setContentView(R.layout.custom_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		
		getDensity(context);
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		this.setCanceledOnTouchOutside(true);

		tvTitle = (AutoScrollTextView) this.findViewById(R.id.title);
		
		tvInfo = (TextView)findViewById(R.id.ivInfo);
		tvInfo.setOnClickListener(infoClickListener);

		// 设置自定义布局 LinearLayout content
		LinearLayout ly = (LinearLayout) this.findViewById(R.id.content);
		// The subclass layout fills the frame's content area, so subclass findViewById calls work
		// once this constructor returns.
		View view = LayoutInflater.from(context).inflate(layout, null, true);
		ly.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		
		// Registration and removal check the same Application field, which keeps them paired.
		if (Application.MessageReceiver != null) {
			// register 监听
			MessageReceiver.addAttributeChangeListeners(this);
		}

		// 注册关闭dialog监听事件
		this.setOnDismissListener(this);
	}
	
	private float getDensity(Context context){
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.density;
	}

	public void setTitle(String title)
	{
		tvTitle.SetText(title);
	}

	public void setTitle(int titleId)
	{
		tvTitle.SetText(titleId);
	}
	
	/**
	 * 不显示info
	 */
	public void hideInfoIcon(){
		tvInfo.setVisibility(View.GONE);
	}
	
	/**
	 * Runs because the constructor set this as the dismiss listener. Subclasses that override it
	 * must call super, or the subscription stays.
	 */
	public void onDismiss(DialogInterface dialog) {
		if (Application.MessageReceiver != null) {
			// remove 监听
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}

	/**
	 * May be called off the UI thread. The message goes to ProgramHandler, which was created on
	 * the thread that built the dialog.
	 */
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	
	/**
	 * Static and holding only a weak reference, so pending messages do not keep a dismissed dialog
	 * alive. If the dialog was collected, the message is dropped.
	 */
	private static final class ProgramHandler extends Handler {
		private final WeakReference<CustomDiaglog> mDialog;

		public ProgramHandler(CustomDiaglog dialog) {
			mDialog = new WeakReference<CustomDiaglog>(dialog);

		}

		@Override
		public void handleMessage(Message msg) {
			if (mDialog != null) {
				CustomDiaglog dialog = mDialog.get();
				if (dialog != null) {
					switch (msg.what) {
					case 0:// onChange
						ZBAttribute attribute = (ZBAttribute) msg.obj;
						dialog.onAtrributeChange(attribute);
						break;

					}
				}
			}
		}

	}

	/**
	 * Implemented by each subclass to update its views from one attribute report.
	 */
	protected abstract void onAtrributeChange(ZBAttribute attribute);

	// Subclasses are expected to declare an "endpoint" field, read here by reflection
	private View.OnClickListener infoClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				// getDeclaredField looks only in the runtime class, not its superclasses, so the
				// concrete subclass must declare the field. Otherwise the exception is printed and
				// nothing opens.
				final Field field = CustomDiaglog.this.getClass()
						.getDeclaredField("endpoint");
				field.setAccessible(true);

				final Class<EndPointData> c = EndPointData.class;
				final Object o = field.get(CustomDiaglog.this);
				final Gson gson = new Gson();
				final String json = gson.toJson(o);
				final JSONObject obj = new JSONObject(json);
				HttpReq.Convert2EndPoint(c, obj, "");

				final Intent i = new Intent(context, DeviceTabActivity.class);
				// The Gson JSON is what goes out, under the "endpoint" key that endpoint screens
				// read.
				i.putExtra("endpoint", json);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
				// Dismissing after the start also unsubscribes, through onDismiss.
				dismiss();

			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Returns true when DeviceUtils matches the node's model ID against ElectricalViewByModelId
	 * alone, or against ElectricalViewByModelIdAndEp together with the endpoint string.
	 */
	public static boolean isLoadElectricalView(EndPointData endpoint) {
		String modelid = Utils.getZBNode(endpoint).getModelID();
		String ep = Utils.getEP(endpoint);
		boolean res = false;
		if (DeviceUtils.isThisType(modelid, DeviceUtils.ElectricalViewByModelId)
				|| DeviceUtils.isThisTypeOfElectricalView(modelid, DeviceUtils.ElectricalViewByModelIdAndEp, ep)) {
			res = true;
		}

		return res;
	}
	
	/**
	 * Only delegates to Dialog.
	 */
	@Override
	protected void onStart() {		
		super.onStart();
	}
}
