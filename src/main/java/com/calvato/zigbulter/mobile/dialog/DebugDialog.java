/*
 * Shows diagnostic state in a dialog: a one-line summary of the network type and the sizes of the
 * cloud channel's pending-request and response collections, plus the log file rendered as HTML.
 * Each load reads the log on a new thread and delivers it to the view through programHandle;
 * Refresh repeats the load, and Clear deletes the log file and blanks its view.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog;
import com.calvato.zigbulter.mobile.utils.FileUtil;

public class DebugDialog extends CustomDiaglog implements OnClickListener {

	private TextView tv1 = null;

	private TextView tv2 = null;

	private Button btnRefresh;

	private Button btnClear;

	public DebugDialog(Context context) {
		// Width and height both derive from Application.width, at 95% and 130% of it, so a width
		// of 1080 gives 1026 by 1404.
		super(context, R.style.Theme_dialog,(int) (Application.width * 0.95), (int) (Application.width * 1.3),R.layout.debug);
		setTitle("Debug Information");
		tvInfo.setVisibility(View.GONE);

		tv1 = (TextView) findViewById(R.id.info1);
		tv2 = (TextView) findViewById(R.id.info2);
		btnRefresh = (Button) findViewById(R.id.refresh);
		btnRefresh.setOnClickListener(this);
		btnClear = (Button) findViewById(R.id.clear);
		btnClear.setOnClickListener(this);
		// Lets links inside the HTML-rendered log respond to taps.
		tv2.setMovementMethod(LinkMovementMethod.getInstance());
		loadDebugInfo();
	}

	@Override
	public void onClick(View v) { 
		int id = v.getId();
		if (id == R.id.refresh) {
			loadDebugInfo();
		} else if (id == R.id.clear) {
			FileUtil.DeleteFileLog();
			tv2.setText("");
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {
	 
	}

	private void loadDebugInfo() {
		StringBuffer sBuffer = new StringBuffer();
		// The summary has the shape NetType->Waiting Request:N Message Pool:M, with N and M the
		// collection sizes at this moment.
		sBuffer.append(HttpImpl.NetType).append("->");
		sBuffer.append("Waiting Request:").append(CloudChannel.RequestThreads.size());
		sBuffer.append(" ");
		sBuffer.append("Message Pool:").append(CloudChannel.ResponseMessage.size());
		tv1.setText(sBuffer.toString());
		// Placeholder shown until the background read posts its result.
		tv2.setText("load debug information....");
		// read the log off the UI thread, then hand it to programHandle
		new Thread() {
			public void run() {
				Spanned spanned = Html.fromHtml(FileUtil.GetFileLog());
				Message msg = programHandle.obtainMessage();
				msg.what = 0;
				msg.obj = spanned;
				msg.sendToTarget();
			};
		}.start();
	}

	/**
	 * Built by a field initializer, which runs after the superclass constructor and before the
	 * rest of this constructor, so it exists when loadDebugInfo first posts to it; the no-argument
	 * Handler binds to the looper of the thread that creates the dialog.
	 */
	public Handler programHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Spanned sp = (Spanned) msg.obj;
				tv2.setText(sp);
				break;
			}
		}
	};

}
