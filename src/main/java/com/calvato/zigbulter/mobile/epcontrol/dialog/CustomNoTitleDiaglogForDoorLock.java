/*
 * Door-lock variant of the untitled dialog base. It shares the frame layout, the wrap-or-fill
 * sizing, the window animation and the attribute delivery through a weakly referencing handler as
 * message 0. It adds a bottom offset that can anchor the window above the screen's lower edge. Its
 * info click opens the IAS CIE or warning-device detail page, opens nothing for a door lock, and
 * does not dismiss the dialog.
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
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class CustomNoTitleDiaglogForDoorLock extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener {
	public TextView ivInfo = null;
	private Context context=null;

	public CustomNoTitleDiaglogForDoorLock(Context c) {
		super(c);
		context = c;
	}

	/**
	 * A bottom value of -1 centres the window. Any other value sets BOTTOM gravity and stores
	 * bottom in params.y, which with that gravity is the offset up from the bottom edge; for
	 * example, 120 leaves a 120-pixel gap below the window.
	 */
	public CustomNoTitleDiaglogForDoorLock(Context c, int theme, int widths, int heights, int layout, int bottom) {
		super(c, theme);
		setContentView(R.layout.custom_no_title_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		getDensity(c);
		params.width= widths;
		params.height = heights;
		// A heights value of 0 means wrap content, both for the window here and for the inflated
		// view added below; any other value fills the given height.
		if(heights==0){
			params.height= WindowManager.LayoutParams.WRAP_CONTENT;
		}
		if(bottom == -1){
			params.gravity = Gravity.CENTER;
		} else {
			params.gravity = Gravity.BOTTOM;
			params.y = bottom;
		}
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		LinearLayout ly = (LinearLayout)findViewById(R.id.content);
		LayoutInflater inflater = LayoutInflater.from(c); 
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
		setOnDismissListener(this);
		// Registration does not depend on Application.MessageReceiver, and onDismiss removes the
		// listener without a check, so the two stay paired.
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
	 * Holds the dialog weakly; once it has been collected, queued attribute messages are dropped,
	 * and only what == 0 reaches onAtrributeChange.
	 */
	private final static class ProgramHandler extends Handler{
	    private final WeakReference<CustomNoTitleDiaglogForDoorLock> mDoorLock;
		public ProgramHandler(CustomNoTitleDiaglogForDoorLock doorLook){
			mDoorLock=new WeakReference<>(doorLook);
		}
		@Override
		public void handleMessage(Message msg) {
			if(mDoorLock != null){
			    final CustomNoTitleDiaglogForDoorLock doorLock = mDoorLock.get();
			    if (doorLock != null) {
					switch(msg.what) {
						case 0:
							ZBAttribute attribute = (ZBAttribute)msg.obj;
							doorLock.onAtrributeChange(attribute);
							break;
					}
			    }
		    }
		}
	}
	/**
	 * As a field initializer, this is in place before the constructor body subscribes the dialog
	 * to attribute changes.
	 */
	private Handler programHandle = new ProgramHandler(this);
	/**
	 * Activities are started from the context parameter, so a launch does not depend on which
	 * constructor built the dialog.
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
					// Converts the captured endpoint, serialized at click time, back into an
					// EndPointData for routing; the started activity receives the JSON string.
					EndPointData ed =  HttpReq.Convert2EndPoint(c1,obj,"");

					String nwkAddress=Utils.getNwkAddress(ed);
					// The address test comes first, so an address equal to "0000" opens
					// IASCIETabActivity regardless of device ID; the warning-device page
					// additionally receives ieee and ep.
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
						// door locks open no detail page here
					}

				} catch (Exception e) {
					// Failures in parsing or routing are only logged; this listener never
					// dismisses, so the dialog stays open in every case.
					e.printStackTrace();
				}
			}
		});
	}
}
