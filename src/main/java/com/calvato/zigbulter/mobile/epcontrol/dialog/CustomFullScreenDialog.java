/*
 * Base for full-screen device dialogs. Like the titled base, it sizes and centres a shared frame,
 * inflates the subclass layout into it and listens for MessageReceiver attribute changes until it
 * is dismissed. onChange posts each attribute as message 0 to an inner handler, which passes it on
 * to the subclass's onAtrributeChange. setInfoOnclickListener wires any ImageView to open
 * DeviceTabActivity for a given endpoint.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;

import org.json.JSONObject;

public abstract class CustomFullScreenDialog extends Dialog implements DialogInterface.OnDismissListener, OnZBAttributeChangeListener {
	protected Context context;
	public ImageView ivInfo = null;

	public CustomFullScreenDialog(Context c) {
		super(c);
		context = c;
	}

	public CustomFullScreenDialog(Context c, int theme,int widths,int heights, int layout) {
		super(c, theme);
		context = c;
		setContentView(R.layout.custom_fullscreen_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		getDensity(context);
		p.width= widths;
		p.height = heights;
		p.gravity = Gravity.CENTER;
		window.setAttributes(p);
		setCanceledOnTouchOutside(true);
		LinearLayout ly = (LinearLayout)findViewById(R.id.content);
		LayoutInflater inflater = LayoutInflater.from(context); 
		View view = inflater.inflate(layout, null, true);
		ly.addView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// This is skipped when Application.MessageReceiver is null, and onDismiss checks the same
		// condition. Only this constructor installs the dismiss listener, so the one-argument
		// constructor neither registers nor unregisters.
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

	@Override
	public void onChange(ZBAttribute attribute) {
		Message msg = programHandle.obtainMessage();
		msg.obj = attribute;
		msg.what = 0;
		msg.sendToTarget();
	}

	protected abstract void onAtrributeChange(ZBAttribute attribute);

	@Override
	public void onDismiss(DialogInterface arg0) {
		if(Application.MessageReceiver != null) {
			MessageReceiver.removeAttributeChangeListeners(this);
		}
	}
	/**
	 * This anonymous handler is created during field initialization with the no-argument Handler
	 * constructor. It therefore delivers on the looper of the thread that builds the dialog, and
	 * it refers to this dialog directly rather than weakly; message 0 is the only one it handles.
	 */
	private Handler programHandle = new Handler() {
		@Override
			public void handleMessage(Message msg) {
				switch(msg.what) {
					case 0:
						ZBAttribute attribute = (ZBAttribute)msg.obj;
						onAtrributeChange(attribute);
						break;
				}
			}
	};

	public void setInfoOnclickListener(ImageView iv, final EndPointData endpoint){
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The captured endpoint is serialized at click time, so changes made to that
				// object after wiring are reflected in the JSON sent.
				Gson gson = new Gson();
				final String endpointStr = gson.toJson(endpoint);
				try {
					Class<EndPointData> c = EndPointData.class;
					JSONObject obj = new JSONObject(endpointStr);
					// The converted result is discarded, so this call only gates the launch: if
					// the JSONObject parse or the conversion throws, the catch logs it and no
					// activity starts.
					HttpReq.Convert2EndPoint(c, obj, "");
					Intent i = new Intent(context,
							DeviceTabActivity.class);
					i.putExtra("endpoint", endpointStr);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Nothing dismisses the dialog here, so it stays open behind the started
					// activity.
					context.startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

}
