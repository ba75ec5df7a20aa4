/*
 * Base for dialogs without a title bar. The full constructor sizes a shared frame, sets a window
 * animation, inflates the subclass layout at full or wrapped height, and subscribes to
 * MessageReceiver attribute changes until dismissal. Attribute changes are posted as message 0 to
 * a weakly referencing handler that calls onAtrributeChange. setInfoOnclickListener routes a click
 * to one of three detail activities, chosen from the endpoint's network address and device ID, and
 * then closes the dialog.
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
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class CustomNoTitleDiaglog extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener {
	public TextView ivInfo = null;
	private Context context=null;

	public CustomNoTitleDiaglog(Context c) {
		super(c);
		context = c;
	}

	/**
	 * A heights value of 0 is a switch rather than a size: it makes the window WRAP_CONTENT and
	 * adds the inflated view with wrapped height. Any other value becomes the window height, and
	 * the view then fills it.
	 */
	public CustomNoTitleDiaglog(Context c, int theme,int widths,int heights, int layout) {
		super(c, theme);
		context = c;
		setContentView(R.layout.custom_no_title_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		getDensity(context);
		params.width= widths;
		params.height = heights;
		if(heights==0){
			params.height= WindowManager.LayoutParams.WRAP_CONTENT;
		}
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		LinearLayout ly = (LinearLayout)findViewById(R.id.content);
		LayoutInflater inflater = LayoutInflater.from(context); 
		View view = inflater.inflate(layout, null, true);
		if(heights==0){
			ly.addView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}else {
			ly.addView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Unlike the titled bases, registration here does not depend on
		// Application.MessageReceiver, and onDismiss removes the listener unconditionally to
		// match.
		setOnDismissListener(this);
		MessageReceiver.addAttributeChangeListeners(this);
	}
	
	private float getDensity(Context context){
		Resources r = context.getResources();
		DisplayMetrics dm = r.getDisplayMetrics();
		return dm.density;
	}
	@Override
	public void onDismiss(DialogInterface arg0) {
		MessageReceiver.removeAttributeChangeListeners(this);
	}

	@Override
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

	protected abstract void onAtrributeChange(ZBAttribute attribute);
	/**
	 * Holds the dialog weakly, so messages that arrive after it has been collected are ignored;
	 * only what == 0 is dispatched to onAtrributeChange.
	 */
	private final static class MyHandler extends Handler{
	    final WeakReference<CustomNoTitleDiaglog> mDialog;
		public MyHandler(CustomNoTitleDiaglog dialog){
			mDialog=new WeakReference<>(dialog);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mDialog != null){
			    final CustomNoTitleDiaglog dialog = mDialog.get();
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
	 * Initialized as a field before the constructor body runs, so programHandle exists before the
	 * listener registration can lead to onChange.
	 */
	private Handler programHandle = new MyHandler(this);
	/**
	 * Activities are started from the context parameter, not the field, and the endpoint is
	 * captured here but serialized fresh on each click.
	 */
	public void setInfoOnclickListener(TextView iv,final Context context, final EndPointData endpoint){
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Gson gson=new Gson();
				final String endpointStr=gson.toJson(endpoint);
				try {
					Class<EndPointData> c1 = EndPointData.class;
					JSONObject obj=new JSONObject(endpointStr);
					// The endpoint is round-tripped through Gson JSON and Convert2EndPoint to get
					// an EndPointData, whose address and device ID decide the target; the activity
					// receives the JSON string.
					EndPointData ed =  HttpReq.Convert2EndPoint(c1,obj,"");

					String nwkAddress=Utils.getNwkAddress(ed);
					// Branches are tested in order, so an address equal to "0000" opens
					// IASCIETabActivity whatever the device ID. The warning-device and door-lock
					// pages also receive ieee and ep extras.
					if(nwkAddress.equals("0000")){
						Intent i = new Intent(context, IASCIETabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}else if(ed.getDeviceID()== DeviceType.IASWarningDevice.getValue()){
						Intent i = new Intent(context, IASWarningDeviceTabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.putExtra("ieee", Utils.getIEEE(ed));
						i.putExtra("ep", Utils.getEP(ed));
						i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}else if(ed.getDeviceID()==DeviceType.DoorLock.getValue()){
						Intent i = new Intent(context, DoorLockTabActivity.class);
						i.putExtra("endpoint", endpointStr);
						i.putExtra("ieee", Utils.getIEEE(ed));
						i.putExtra("ep", Utils.getEP(ed));
						i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(i);
					}
					// This runs even when no branch matched, so the dialog closes even if nothing
					// opened; an exception earlier skips it and the dialog stays open.
					CustomNoTitleDiaglog.this.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
