/*
 * Base for titled device-control dialogs. The full constructor loads a shared frame layout, sizes
 * and centres the window, and puts the subclass layout into its content area. It then subscribes
 * the dialog to MessageReceiver attribute changes until the dialog is dismissed. Each change
 * reaching onChange is posted as message 0 to a handler that holds the dialog only weakly, and
 * that handler calls the subclass's onAtrributeChange on its own thread. The info icon opens a
 * detail activity for the endpoint held by the subclass and then closes the dialog, while
 * isLoadElectricalView is a standalone static check.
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
import com.calvato.zigbulter.mobile.advance.devices.IASZoneTabActivity;
import com.calvato.zigbulter.mobile.component.AutoScrollTextView;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public abstract class CustomDiaglog2 extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener {
	private AutoScrollTextView tvTitle = null;
	public TextView tvInfo = null;
	protected Context context;

	public CustomDiaglog2(Context c) {
		super(c);
		context = c;
	}

	/**
	 * widths and heights are written straight into the window's layout params, so they are pixels
	 * or LayoutParams constants such as MATCH_PARENT; layout is the resource inflated into the
	 * content area.
	 */
	public CustomDiaglog2(Context c, int theme,int widths,int heights, int layout) {
		super(c, theme);
		context = c;
		setContentView(R.layout.custom_dialog2);
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		getDensity(context);
		p.width= widths;
		p.height = heights;
		p.gravity = Gravity.CENTER;
		window.setAttributes(p);
		setCanceledOnTouchOutside(true);
		tvTitle = (AutoScrollTextView)findViewById(R.id.title);
		tvInfo =(TextView)findViewById(R.id.ivInfo);
		// infoClickListener is declared further down, but as a field initializer it is already set
		// when this constructor body runs, so the listener attached here is not null.
		tvInfo.setOnClickListener(infoClickListener);
		LinearLayout ly = (LinearLayout)findViewById(R.id.content);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layout, null, true);
		ly.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Registration is skipped when Application.MessageReceiver is null, and onDismiss checks
		// the same condition before removing; setOnDismissListener below is what ties that removal
		// to dismissal.
		if(Application.MessageReceiver != null) {
			MessageReceiver.addAttributeChangeListeners(this);
		}
		setOnDismissListener(this);
	}

	private float getDensity(Context context){
		Resources r = context.getResources();
		DisplayMetrics dm = r.getDisplayMetrics();
		return dm.density;
	}
	public void setTitle(String text) {
		tvTitle.SetText(text);
	}
	@Override
	public void setTitle(int tittleId) {
		tvTitle.SetText(tittleId);
	}
	public void hideInfoIcon() {
		tvInfo.setVisibility(View.GONE);
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		if(Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	/**
	 * The attribute is not handled here but posted as message 0, so onAtrributeChange runs later
	 * on the handler's looper thread, after this call has returned.
	 */
	@Override
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}
	protected  abstract void onAtrributeChange(ZBAttribute attribute);
	/**
	 * Keeps only a weak reference, so once the dialog has been collected, pending messages are
	 * dropped; only what == 0 is acted on.
	 */
	private static final class ProgramHandler extends Handler {
	    // 对外部对象的弱指针引用
	private final WeakReference<CustomDiaglog2> mDialog;
 
	public ProgramHandler(CustomDiaglog2 dialog) {
	    mDialog = new WeakReference<CustomDiaglog2>(dialog);
	}
	
	@Override
	public void handleMessage(Message msg) {
	    if(mDialog != null){
		    final CustomDiaglog2 dialog = mDialog.get();
		    if (dialog != null) {
				switch(msg.what) {
					case 0:
						ZBAttribute attribute = (ZBAttribute)msg.obj;
						dialog.onAtrributeChange(attribute);
						break;
				}
		    }
	    }
	}
	
	}
	/**
	 * Built during field initialization, before the constructor body registers the listener; the
	 * implicit no-argument Handler constructor binds it to the looper of the thread that creates
	 * the dialog.
	 */
	private Handler programHandle = new ProgramHandler(this);
	/**
	 * 是否需要加载电能表视图
	 * @param endpoint
	 * @return
	 */
	public static boolean isLoadElectricalView(EndPointData endpoint){
		// The result is true when either DeviceUtils check accepts the node's model ID, and the
		// second check also receives the endpoint's ep string; the second check runs only if the
		// first one fails.
		String modelid=Utils.getZBNode(endpoint).getModelID();
		String ep=Utils.getEP(endpoint);
		boolean res = false;
		if(DeviceUtils.isThisType(modelid, DeviceUtils.ElectricalViewByModelId) || DeviceUtils.isThisTypeOfElectricalView(modelid, DeviceUtils.ElectricalViewByModelIdAndEp, ep)){
			res = true;
		}
		return res;
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	/**
	 * 详情点击事件
	 */
	private View.OnClickListener infoClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// getDeclaredField searches only the runtime subclass's own declarations, so a
				// subclass must declare a field named endpoint itself; otherwise
				// NoSuchFieldException is caught and logged and nothing opens.
				Field field = CustomDiaglog2.this.getClass().getDeclaredField("endpoint");//子类继承父类的endpoint
				field.setAccessible(true);
				Class<EndPointData> c1 = EndPointData.class;
				Object endpointObj = field.get(CustomDiaglog2.this);
				//将endpoint对象转为json字符串
				Gson gson=new Gson();
				// The endpoint is serialized with Gson and rebuilt through JSONObject and
				// HttpReq.Convert2EndPoint to get an EndPointData to inspect, while the JSON
				// string itself is what the activity receives.
				String endpointStr=gson.toJson(endpointObj);
				JSONObject obj=new JSONObject(endpointStr);
				EndPointData ed =  HttpReq.Convert2EndPoint(c1,obj,"");
				// Only a matching model-ID prefix selects IASZoneTabActivity, which also receives
				// ieee and ep extras; every other model opens DeviceTabActivity with the endpoint
				// JSON alone.
				if(Utils.getZBNode(ed).getModelID().startsWith("ZA06E3R")){
					//若modelid以ZA06E3R开头，则是IAS_ZONE
					Intent i = new Intent(context, IASZoneTabActivity.class);
					i.putExtra("endpoint", endpointStr);
					i.putExtra("ieee", Utils.getIEEE(ed));
					i.putExtra("ep", Utils.getEP(ed));
					i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}else{
					Intent i = new Intent(context, DeviceTabActivity.class);
					i.putExtra("endpoint", endpointStr);
					i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
				// This is reached only after startActivity returns; any exception above skips it
				// and leaves the dialog open.
				CustomDiaglog2.this.dismiss();
				                       
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
