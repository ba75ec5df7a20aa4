/*
 * Uploads the edited mode data as one Node.ndd file and shows its progress in a modal dialog.
 * Showing the dialog starts a worker thread. The thread packs the device info through ModeLib,
 * writes it under the SD path, and posts it to the cloud when HttpImpl.NetType is 2, or otherwise
 * to the gateway CGI. Each stage sends a what/arg1 code to mHandler, which updates the tip and
 * progress bar, shows toasts and closes the dialog. On the cloud route the final result arrives
 * later through onNddDownLoadBack, so the dialog listens on MessageReceiver while shown.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.NddDownLoadInfo;
import com.calvato.modelib.model.mode.MDeviceInfo;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.NddDownloadListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.DateUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call setMDeviceInfo before show(), because show() passes the current info straight to the worker
 * thread.
 */
public class UploadDialog extends BaseDialog implements NddDownloadListener,
		DialogInterface.OnDismissListener {

	private TextView tvTip;

	private ProgressBar progressBar;
	
	private MDeviceInfo info;
	
	/**
	 * The Handler is created as a field initializer, so it binds to the Looper of the thread that
	 * constructs the dialog; messages sent from the worker thread are handled there.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Cloud route: arg1 1 and 2 are the 20% and 60% steps and 3 is a failed cloud upload.
			// 4 and 5 are the gateway download result from onNddDownLoadBack, or a refused
			// DownLoadFromCloud request.
			case 1:
				//上传到云
				if (msg.arg1 == 1) {
					tvTip.setText(R.string.mode_editor_ready_upload_to_cloud);
					progressBar.setProgress(20);
				} else if (msg.arg1 == 2) {
					progressBar.setProgress(60);
					tvTip.setText(R.string.mode_editor_upload_to_cloud_success);
				} else if (msg.arg1 == 3) {
					progressBar.setProgress(100);
					final String fail = context.getResources().getString(
							R.string.mode_editor_upload_to_cloud_fail);
					tvTip.setText(fail);
					Utils.showToastContent(context, fail);
				} else if (msg.arg1 == 4) {
					progressBar.setProgress(100);
					tvTip.setText(R.string.mode_editor_download_to_host_success);
					Utils.showToastContent(context,R.string.mode_editor_upload_success);
					// The dialog then closes from showBindTipDialog, either at once or after the
					// bind tip is dismissed.
					showBindTipDialog();
				} else if (msg.arg1 == 5) {
					progressBar.setProgress(100);
					tvTip.setText(R.string.mode_editor_download_to_host_fail);
					Utils.showToastContent(context,R.string.mode_editor_upload_fail);
					dismiss();
				}
				break;
			// Gateway route: 1 and 2 are the 20% and 60% steps, 3 and 4 are the API.DoNddEx
			// result, and 5 is an upload reply whose response_params did not parse.
			case 2:
				//上传到网关端
				if (msg.arg1 == 1) {
					tvTip.setText(R.string.mode_editor_ready_upload_to_shc);
					progressBar.setProgress(20);
				} else if (msg.arg1 == 2) {
					tvTip.setText(R.string.mode_editor_upload_to_shc_success);
					progressBar.setProgress(60);
				} else if (msg.arg1 == 3) {
					tvTip.setText(R.string.mode_editor_shc_dondd_success);
					progressBar.setProgress(100);
					Utils.showToastContent(context,R.string.mode_editor_upload_success);
					showBindTipDialog();
				} else if (msg.arg1 == 4) {
					tvTip.setText(R.string.mode_editor_shc_dondd_fail);
					progressBar.setProgress(100);
					Utils.showToastContent(context,R.string.mode_editor_upload_fail);
					dismiss();
				} else if (msg.arg1 == 5) {
					tvTip.setText(R.string.mode_editor_upload_fail);
					progressBar.setProgress(100);
					Utils.showToastContent(context,R.string.mode_editor_upload_fail);
					dismiss();
				}
				break;
			case 3:
				tvTip.setText(R.string.mode_editor_ready_zipped_file);
				progressBar.setProgress(0);
				break;
			case 4:
				// This is the timeout posted by show(). isUploading is already false after a
				// dismissal or once a bind tip has taken over, so in those cases the timer does
				// nothing.
				if (isShowing() && isUploading) {
					isUploading = false;
					dismiss();
				}
				break;

			default:
				break;
			}
		}

	};
	/**
	 * Set in show() and cleared by dismissal, a bind tip or the timeout; only the timeout message
	 * reads it.
	 */
	private boolean isUploading = false;

	public UploadDialog(Context context) {
		// Inflates the progress layout and hides the base dialog's device list, delete view and
		// bottom buttons; a touch outside the dialog does not cancel it.
		super(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.modeeditor_up_dialog, null);
		setOperationView(view);
		setCanceledOnTouchOutside(false);
		setShowDevices(false);
		setShowDeleteView(false);
		isShowBottomBtn(false);
		tvTip = (TextView) view.findViewById(R.id.tvTip);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		// The progress codes move the bar in steps of 0, 20, 60 and 100 on this scale.
		progressBar.setMax(100);
		setOnDismissListener(this);
	}

	public void setMDeviceInfo(MDeviceInfo info){
		this.info = info;
	}
	
	private void startUpLoad(final MDeviceInfo mDeviceInfo){
		// An exception thrown here ends the thread without any progress message, which leaves the
		// 30-second timeout in show() to close the dialog.
		new Thread(){
			@Override
			public void run() {
				try {
					byte[] datas = ModeLib.getModeLib().tarNddFile(mDeviceInfo);
					// A null result from tarNddFile also stops here without telling the UI.
					if (datas != null) {
						saveXml(datas);
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
	
	/**
	 * Runs on the worker thread: writes the packed bytes, then blocks on the upload and the
	 * follow-up request, sending each stage to mHandler; HttpImpl.NetType alone picks the route.
	 */
	public void saveXml(byte[] ndd){
		String filePath = Utils.getSDPath() + "/calvato/";
		String fileName = "Node.ndd";
		FileOutputStream fos = null;
        File file = null;
        try {
           file = new File(filePath + fileName);
           if (!file.exists()) {
              file.createNewFile();
           }
           fos = new FileOutputStream(file);
           fos.write(ndd);
           fos.close();
        } catch (Exception e) {
           e.printStackTrace();
        }
		File [] files=new File[] {file
		};
        
		sendHandlerMsg(3, 0);
		if (HttpImpl.NetType == 2) {
			Map<String, String> param = new HashMap<String, String>();
			Map<String, String> map = new HashMap<String, String>();
			map.put("houseieee", HttpImpl.HouseIEEE);
			map.put("deviceuuid", "");
			map.put("resname", "Node.ndd");
			map.put("taketime", DateUtil.dateToString(new Date()));
			param.put("json", Utils.toJson(map));
			param.put("houseIeee", HttpImpl.HouseIEEE);
			param.put("houseIeeeSecret",HttpImpl.HouseIEEE);
			String data = "";
			// Builds key=value pairs with URL-encoded values joined by '&'; HashMap has no fixed
			// key order, so the order of parameters in the URL can vary.
			try {
				for (Iterator<String> it = param.keySet().iterator(); it
						.hasNext();) {
					String key = it.next();
					String value = param.get(key).toString();
					data += key + "="+ URLEncoder.encode(value, "UTF-8")	+"&";
				}
				// Drops the trailing separator, e.g. "a=1&b=2&" becomes "a=1&b=2".
				if (data.endsWith("&")) {
					data = data.substring(0, data.length() - 1);
				}
				String url = HttpImpl.CLOUDAddress
						+ "resourceController/upload.do?"	+ data;
				
				sendHandlerMsg(1, 1);
				String result = ModeLib.getModeLib().uploadNddFile(url,null, files);
				Log.d("modeeditor", "url->" + url);
				Log.d("modeeditor", result);
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject obj = new JSONObject(result);
						NddDownLoadInfo model = (NddDownLoadInfo) Utils.getJsonObject(obj.getString("response_params"),NddDownLoadInfo.class);
						
						// On this route the server marks success with status 1, and the returned
						// uuid is passed to API.DownLoadFromCloud.
						if (model.getStatus() == 1) {
							sendHandlerMsg(1, 2);
							Status status = API.DownLoadFromCloud(model.getUuid());
							
							// success is reported later through onNddDownLoadBack
							if(status.getStatus() != 0){
								sendHandlerMsg(1, 5);
							}
						}else{
							sendHandlerMsg(1, 3);
						}
					
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			// The gateway route posts the file straight to the gateway's UploadNdd.cgi, and here
			// status 0 means success.
			String url=HttpImpl.CGIAddress+"UploadNdd.cgi";
			sendHandlerMsg(2, 1);
			String result = ModeLib.getModeLib().uploadNddFile(url,null, files);
			Log.d("modeeditor", "url--->"+url);
			Log.d("modeeditor", result);
			
			if(!TextUtils.isEmpty(result)){
				try {
					JSONObject obj = new JSONObject(result);
					
					Status model = (Status) Utils.getJsonObject(obj.getString("response_params"),Status.class);
					if (model != null) {
						if(model.getStatus() == 0){
							sendHandlerMsg(2, 2);
							// DoNddEx runs only after a successful upload, and a null reply counts
							// as failure.
							Status dowithResult = API.DoNddEx();
							if(dowithResult != null){
								if(dowithResult.getStatus() == 0){
									sendHandlerMsg(2, 3);
								}else{
									sendHandlerMsg(2, 4);
								}
							}else{
								sendHandlerMsg(2, 4);
							}
						}
					}else{
						sendHandlerMsg(2, 5);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Can be called from the worker thread; messages are handled on mHandler's thread in the order
	 * they are sent.
	 */
	private void sendHandlerMsg(int what, int value) {
		Message message = mHandler.obtainMessage();
		message.what = what;
		message.arg1 = value;
		mHandler.sendMessage(message);
	}
	
	/**
	 * Shows one tip for each bind flag set in ModeEditUtils, and clearing isUploading stops the
	 * timeout from closing the dialog under a tip. Dismissing a tip clears its flag and closes
	 * this dialog; if neither flag is set, the dialog closes at once.
	 */
	private void showBindTipDialog() {
		if (ModeEditUtils.isBindZ831RT) {
			isUploading = false;
			final DevTipDialog bindTip = new DevTipDialog(
					context);
			bindTip.setMessage(R.string.mode_editor_z831r_tip);
			bindTip.setTipImg(R.drawable.modeeditor_zb02c_tip);
			bindTip.setOnSureClickListener(new DevTipDialog.OnSureClickListener() {
				@Override
				public void sureClick() {
					bindTip.dismiss();
				}
			});
			bindTip.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
					ModeEditUtils.isBindZ831RT = false;
					dismiss();
				}
			});
			bindTip.show();
		}

		if (ModeEditUtils.isBindZB02C) {
			isUploading = false;
			final DevTipDialog bindTip = new DevTipDialog(
					context);
			bindTip.setMessage(R.string.mode_editor_zb02c_tip);
			bindTip.setTipImg(R.drawable.modeeditor_z831r_tip);
			bindTip.setOnSureClickListener(new DevTipDialog.OnSureClickListener() {
				@Override
				public void sureClick() {
					bindTip.dismiss();
				}
			});
			bindTip.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface arg0) {
					ModeEditUtils.isBindZB02C = false;
					dismiss();
				}
			});
			bindTip.show();
		}
		if (!ModeEditUtils.isBindZ831RT && !ModeEditUtils.isBindZB02C) {
			dismiss();
		}

	}

	@Override
	public void onNddDownLoadBack(int status) {
		Message msg = mHandler.obtainMessage();
		msg.what = 1;
		if(status == 0){
			msg.arg1 = 4;
			mHandler.sendMessage(msg);
		}else{
			msg.arg1 = 5;
			mHandler.sendMessage(msg);
		}
	}

	@Override
	public void show() {
		super.show();
		// Removing before adding keeps a second show from stacking another registration on top of
		// one left over from earlier.
		MessageReceiver.removeNddDownloadListener(this);
		MessageReceiver.addNddDownloadListener(this);
		
		// Resets the tip and bar, since the same dialog can be shown again after an earlier run.
		tvTip.setText(R.string.mode_editor_ready_zipped_file);
		progressBar.setProgress(0);
		
		isUploading = true;
		startUpLoad(info);
		
		// The 30-second timer runs whatever the outcome; its handler checks isShowing and
		// isUploading before it acts.
		mHandler.sendEmptyMessageDelayed(4, 30000);
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		isUploading = false;
		MessageReceiver.removeNddDownloadListener(this);
	}
}
