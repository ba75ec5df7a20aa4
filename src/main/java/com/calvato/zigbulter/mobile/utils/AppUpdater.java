/*
 * Checks an update server for a newer app version and, if the user agrees, downloads the APK to
 * external storage with a progress dialog and opens the package installer. checkUpdateAndUpdate
 * starts CheckAsyncTask. Its background step calls getServerVerCode, which fills newVerCode,
 * newVerName, verTip and the Config APK names. Its UI-thread step compares the version and either
 * calls showUpdateDialog or notifies adListener. Confirming the dialog builds pBar and starts
 * DownAsyncTask, which writes the file and tracks progress; only a download that reached 100
 * percent calls install, which also finishes the activity. onDestroy cancels both tasks.
 */
package com.calvato.zigbulter.mobile.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.dialog.AppUpdateDialog;
import com.calvato.zigbulter.mobile.listeners.AfterOperationListener;
import com.calvato.zigbulter.mobile.update.Config;
import com.calvato.zigbulter.mobile.update.NetworkTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppUpdater {
	
	/**
	 * Created in the dialog's confirm handler just before DownAsyncTask starts, because every
	 * DownAsyncTask UI callback uses it.
	 */
	public ProgressDialog pBar;
	private Activity act;
	private AppUpdateDialog update;
	private DownAsyncTask downLoad;
	private CheckAsyncTask check;
	/**
	 * Written by getServerVerCode on the background thread and read in
	 * CheckAsyncTask.onPostExecute on the UI thread; 0 until a server entry is parsed.
	 */
	private int newVerCode = 0;
	private String newVerName = "";
	private String verTip="";
	private AfterOperationListener adListener = null;
	/**
	 * Set once the check path has finished, so that path calls adListener.afterDismiss at most
	 * once per check; it is reset when a check begins.
	 */
	private boolean isAfterDismissDo = false;
	private int which = 1;//1表示从设置界面检查更新，0表示app自定义检查更新
	/**
	 * Last percentage published by the download; onPostExecute installs only when it equals 100.
	 */
	private int progress = 0;
	
	public AppUpdater (Activity act) {
		this.act = act;
	}
	
	public void setAdListener (AfterOperationListener adListener) {
		this.adListener = adListener;
	}
	
	/**
	 * A request is ignored while a download is still running, that is, when the task is not null,
	 * not cancelled and not finished. Any earlier check is cancelled so only the newest result
	 * reaches the UI.
	 */
	public void checkUpdateAndUpdate (int which) {
		isAfterDismissDo = false;
		if (downLoad == null || downLoad.isCancelled() || downLoad.getStatus() == AsyncTask.Status.FINISHED) {
			if (check != null) {
				check.cancel(true);
			}
			check = new CheckAsyncTask();
			check.execute(which);
		}
	}
	
	private class CheckAsyncTask extends AsyncTask<Integer, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			isAfterDismissDo = false;
		}
		
		@Override
		protected Boolean doInBackground(Integer... params) {
			// Stored on the background thread and read later in onPostExecute to decide whether to
			// show the "no new version" toast.
			which = params[0];
			return getServerVerCode();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			// A false result means the fetch or parse failed, so the listener is still told the
			// update step is over.
			if (result) {
				int vercode = Config.getVerCode(act);
				// Example: server verCode 12 against installed 11 shows the dialog; 11 against 11
				// takes the no-update branch.
				if (newVerCode > vercode) {
					StringBuffer sb = new StringBuffer();
					sb.append(verTip);
					showUpdateDialog(verTip);
					isAfterDismissDo = true;
				} else {
					if (adListener != null && !isAfterDismissDo) {
						adListener.afterDismiss();
						isAfterDismissDo = true;
					}
					if (which == 1) {
						Utils.showToastContent(act, R.string.no_new_version);
					}
					isAfterDismissDo = true;
				}
				
			} else {
				if (adListener != null && !isAfterDismissDo) {
					adListener.afterDismiss();
					isAfterDismissDo = true;
				}
			}
		}
	}
	
	/**
	 * Returns true with a non-empty array only when verCode, verName and apkname all parse from
	 * the first element. An empty array also returns true but leaves newVerCode unchanged, so the
	 * caller sees no newer version.
	 */
	private boolean getServerVerCode() {
		try {
			String verjson = NetworkTool.getContent(Config.getUpdateSvr()+"verV2.json");
			JSONArray array = new JSONArray(verjson);
			String language = Utils.getCountry();
			if (array.length() > 0) {
				JSONObject obj = array.getJSONObject(0);
				try {
					newVerCode = Integer.parseInt(obj.getString("verCode"));
					newVerName = obj.getString("verName");
					Config.UPDATE_APKNAME = obj.getString("apkname");	
					// Every dot gets an underscore before it, e.g. "app.apk" becomes "app_.apk"
					// and "my.app.apk" becomes "my_.app_.apk".
					Config.UPDATE_SAVENAME =obj.getString("apkname").replace(".", "_.");
					
				} catch (Exception e) {
					newVerCode = -1;
					newVerName = "";
					return false;
				}
				try {
					try {
						// Country code picks the tip key: "CN" uses tip_cn, "TW" uses tip_tw,
						// anything else uses tip_en.
						if (language.equals("CN")) {
							verTip = obj.getString("tip_cn");
						} else if (language.equals("TW")) {
							verTip = obj.getString("tip_tw");
						} else {
							verTip = obj.getString("tip_en");
						}
					} catch (Exception e) {
						// no localized tip on the server, build a default one
						verTip = getNewVersionUpdate();
					}
					
					// A tip that is present but empty also falls back to the message built from
					// string resources.
					if (TextUtils.isEmpty(verTip)) {
						verTip = getNewVersionUpdate();
					}
				} catch (Exception e) {
					newVerCode = -1;
					newVerName = "";
					return false;
				}
				
			}
		} catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Downloads the URL in params[0] to Config.UPDATE_SAVENAME under external storage and
	 * publishes whole percentages.
	 */
	private class DownAsyncTask extends AsyncTask<String, Integer, Void> {

		@Override
		protected void onCancelled(Void result) {
			super.onCancelled(result);
			
			if (adListener != null) {
				adListener.afterDismiss();
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(params[0]);
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				HttpResponse res = client.execute(get);
				HttpEntity entity = res.getEntity();
				// May be negative when the server sends no length; the percentage then stays 0
				// until the stream ends.
				long length = entity.getContentLength();
				is = entity.getContent();
				if (is != null) {
					File apkfile = new File(Environment.getExternalStorageDirectory(), Config.UPDATE_SAVENAME);
					fos = new FileOutputStream(apkfile);
					byte[] bufs = new byte[1024];
					long current = 0;
					if (!isCancelled()) {
						for (int len; (len = is.read(bufs)) != -1;) {
							if (!isCancelled()) {
								fos.write(bufs, 0, len);
								current += len;
								// Example: 51200 of 102400 bytes gives 50. Only changed values are
								// published, so the dialog gets at most one update per percent.
								int value = length > 0 ? (int) (current * 100 / length) : 0;
								if (value != progress) {
									progress = value;
									publishProgress(value);
								}
							} else {
								// On cancel mid-stream, the connection is shut and the partial
								// file is closed and left on disk before returning.
								client.getConnectionManager().shutdown();
								fos.flush();
								fos.close();
								return null;
							}
						}
						// With unknown length, a non-empty finished stream is treated as complete
						// so installation still happens.
						if (length <= 0 && current > 0) {
							progress = 100;
							publishProgress(progress);
						}
					}
				}
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (ClientProtocolException e) {
				// Errors are only printed; progress stays below 100, so onPostExecute notifies the
				// listener instead of installing.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				client.getConnectionManager().shutdown();
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pBar.cancel();
			if (progress == 100) {
				install();
			} else if (adListener != null) {
				adListener.afterDismiss();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			pBar.setProgress(values[0]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progress = 0;
			pBar.show();
			pBar.setMax(100);
		}
		
	}
	
	/**
	 * Opens the saved file with the APK MIME type through ACTION_VIEW. NEW_TASK lets the installer
	 * start apart from this activity, which is then finished.
	 */
	private void install () {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), Config.UPDATE_SAVENAME)), "application/vnd.android.package-archive");
		act.startActivity(intent);
		act.finish();
	}
	
	private void showUpdateDialog(String verMsg) {
		// Nothing is shown for an activity that is finishing; the dialog object is reused across
		// checks.
		if (!act.isFinishing()) {
			if (update == null) {
				update = new AppUpdateDialog(act);
			}
			update.setMsg(verMsg);
			update.setCanceledOnTouchOutside(false);
			update.setOnSureClickListener(new AppUpdateDialog.onSureClickListener() {
				@Override
				public void sureClick() {
					pBar = new ProgressDialog(act);
					pBar.setTitle(VLCApplication.getAppContext().
							getResources().getString(R.string.about_app_updatetitle));
					pBar.setMessage(VLCApplication.getAppContext().
							getResources().getString(R.string.about_app_updatefromserver));
					pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					pBar.setCanceledOnTouchOutside(false);
					pBar.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {
							// Back cancels the download and closes the dialog. Returning true
							// consumes every key, so other keys do nothing while downloading.
							if (keyCode == KeyEvent.KEYCODE_BACK
									&& event.getRepeatCount() == 0) {
								if (downLoad != null) {
									downLoad.cancel(true);
								}
								pBar.dismiss();
							}
							return true;
						}
					});
					String url = Config.getUpdateSvr() + Config.UPDATE_APKNAME;
					// Any earlier download is cancelled so only one task writes the file.
					if (downLoad != null) {
						downLoad.cancel(true);
					}
					downLoad = new DownAsyncTask();
					downLoad.execute(url);
				}
			});
			update.setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Notifies only when no download was ever started; once one exists, its
					// onPostExecute or onCancelled does the notifying.
					if (downLoad == null && adListener != null) {
						adListener.afterDismiss();
					}
				}
			});
			if (update != null && !update.isShowing()) {
				update.show();
			}
		}
	}
	
	/**
	 * Cancels and drops both tasks so their callbacks no longer run against this activity.
	 */
	public void onDestroy () {
		if (downLoad != null) {
			downLoad.cancel(true);
			downLoad = null;
		}
		
		if (check != null) {
			check.cancel(true);
			check = null;
		}
	}

	/**
	 * Fallback tip: the current-version label, the installed version name, the new-version label,
	 * newVerName and the update prompt, all from string resources.
	 */
	public String getNewVersionUpdate() {
		String verName = Config.getVerName(act);
		StringBuffer sb = new StringBuffer();
		sb.append(VLCApplication.getAppContext()
				.getResources().getString(R.string.about_app_currentversion));
		sb.append(verName);
		sb.append("， "+VLCApplication.getAppContext().getResources().getString(R.string.has_new_version));
		sb.append(newVerName);
		sb.append("，"+VLCApplication.getAppContext().getResources().getString(R.string.about_app_updatemsg));
		return sb.toString();
	}

}
