/*
 * Serves three requests: union-login parameters, client authorization and server time, each
 * answered through an ITFUIListener. Each public method stores the context and listener in static
 * fields and builds a client callback object. If the remote service is already connected, the
 * method calls it directly. Otherwise it binds by intent action, and the connection callback makes
 * the same call once the bind completes. When the service package is not installed, the listener
 * receives a TSError carrying the no-service code. If downloading is enabled, a worker thread also
 * saves an installer file to external storage and opens it with the package installer, and
 * download failures reach the Handler, which shows an alert.
 */
package com.jalroria.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.jalroria.Listener.ITFUIListener;
import com.jalroria.order.server.aidl.IOrderPayService;
import com.jalroria.order.util.ThtfLog;
import com.jalroria.sdk.Order.OrderClientImp;
import com.jalroria.sdk.SSO.SSOClientImp;
import com.jalroria.sso.server.aidl.ISSOService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class Thtf extends Activity {
	/**
	 * 此处为处理是否下载apk用
	 */
	private boolean isDownLoad = true;
	/**
	 * Installer fetched by downLoadFile when the service package is missing and isDownLoad is
	 * true.
	 */
	private static String downUrl = "http://www.vendor.example/upload/contents/2014/10/ServiceUtil.apk";
	/**
	 * Static, so the most recent context passed to any public method is the one used by
	 * isAppInstalled, bindService, openFile and dialog.
	 */
	private static Context context;
	private static Thtf instance = null;
	/**
	 * Request JSON kept for mSSOConnection, which sends it once the bind completes.
	 */
	private String clientAuthjson;
	/**
	 * Null until mOrderPayConnection connects; after that, getULoginUrl skips binding.
	 */
	private IOrderPayService mOrderPayService;
	/**
	 * Shared by both SSO connections, so a bind made for either request lets the other request
	 * call the service directly.
	 */
	private ISSOService mSSOService;
	private JSONObject jsonObject;
	private boolean binded;
	/**
	 * Replaced on every getULoginUrl call, so a pending bind sends the most recent client.
	 */
	private OrderClientImp mOrderClient;
	private SSOClientImp mSSOClient;
	/**
	 * Static and overwritten by each request, so errors raised in connection callbacks go to the
	 * listener that was set last.
	 */
	private static ITFUIListener mITFUIListener;

	/**  默认静态工厂方法   */
	public static Thtf creatInstance() {
		// Both overloads share this instance.
		if (instance == null) {
			instance = new Thtf();
		}
		return instance;
	}
	
	/**   默认无参构造方法  */
	public Thtf(){
		//不做任何事情
	}
	
	/**    带参数的工厂方法	   */
	public static Thtf creatInstance(boolean isDownload){
		// Once an instance exists, the argument is ignored: creatInstance(false) after
		// creatInstance() returns the instance whose isDownLoad is true.
		if (instance == null) {
			instance = new Thtf(isDownload);
		}
		return instance;
	}
	
	/**     带参数的构造方法	 @param isDownload   */
	public Thtf(boolean isDownload){
		isDownLoad = isDownload;
	}
	
	/*
	 * get ULoginUrl 
	 *   
	 * */
	public void getULoginUrl(Context contexts, ITFUIListener itfuiListener) {
		context = contexts;
		mITFUIListener = itfuiListener;
		mOrderClient = new OrderClientImp("getULoginUrl", itfuiListener);
		if (mOrderPayService != null) {// 获取赋值结果
			try {
				// The login parameters arrive later through mOrderClient, not as a return value.
				mOrderPayService.getULoginParams(mOrderClient);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(101, "获取联合登录url错误", new JSONObject()));
			}
		}else{
			if(isAppInstalled("com.jalroria.stb.accessory")){
				// Binds by action string; mOrderPayConnection issues getULoginParams once it
				// connects.
				Intent intent = new Intent("com.jalroria.aidl.service");
				context.bindService(intent, mOrderPayConnection, Context.BIND_AUTO_CREATE);
			}else{
				JSONObject object = new JSONObject();
				// Code 100 and the no_serviceapk text tell the caller that the service package is
				// absent.
				TSError orderSRError = new TSError(TSError.no_serapkcode, TSError.no_serviceapk, object);
				mITFUIListener.onError(orderSRError);
				if(isDownLoad){
					// The dialog is dismissed on the worker thread once downLoadFile returns,
					// whatever the outcome.
					final ProgressDialog proDialog = ProgressDialog.show(contexts, "下载授权安装包", "下载完成后请安装！");
					new Thread() {
						public void run() {
							downLoadFile(downUrl);
							proDialog.dismiss();
						}
					}.start();
				}
			}
		}
	}
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what 0 is the only message kind; obj carries the alert text sent by downLoadFile
			// from its worker thread.
			if (msg.what == 0) {
				String strMsg = (String) msg.obj;
				dialog(strMsg);
			}
		}

	};

	private ServiceConnection mOrderPayConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Stored so that later getULoginUrl calls reach the service directly.
			mOrderPayService = IOrderPayService.Stub.asInterface(service);
			binded = true;// 为true表示服务已被绑定
			jsonObject = new JSONObject();
			try {
				// Uses the mOrderClient created in getULoginUrl before the bind started.
				mOrderPayService.getULoginParams(mOrderClient);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(101, "获取联合登录url错误", new JSONObject()));
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

	};
	
	/**
	 * Binds the same action as mSSOTimeConnection and differs only in the call it makes after
	 * connecting.
	 */
	private ServiceConnection mSSOConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mSSOService = ISSOService.Stub.asInterface(service);
			try {
				// onServiceConnected receives no request data, so the JSON saved by
				// getClientAuthorize is sent here.
				mSSOService.clientAuthorize(mSSOClient, clientAuthjson);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(102, "授权错误", new JSONObject()));
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

	};
	
	private ServiceConnection mSSOTimeConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mSSOService = ISSOService.Stub.asInterface(service);
			try {
				mSSOService.getSysTimeParams(mSSOClient);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(103, "获取时间戳失败", new JSONObject()));
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

	};
	
	
	
	public void getClientAuthorize(Context contexts, String jsonStr, ITFUIListener itfuiListener) {
		context = contexts;
		mITFUIListener = itfuiListener;
		// These fields must be set before bindService, because mSSOConnection reads them when it
		// connects.
		clientAuthjson = jsonStr;
		mSSOClient = new SSOClientImp("getClientAuthorize", itfuiListener);
		if (mSSOService != null) {// 获取赋值结果
			try {
				mSSOService.clientAuthorize(mSSOClient, jsonStr);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(102, "授权错误", new JSONObject()));
			}
		}else{
			if(isAppInstalled("com.jalroria.stb.accessory")){
				Intent intent = new Intent("com.jalroria.sso.auth");
				context.bindService(intent, mSSOConnection, Context.BIND_AUTO_CREATE);
			}else{
				JSONObject object = new JSONObject();
				TSError orderSRError = new TSError(TSError.no_serapkcode, TSError.no_serviceapk, object);
				mITFUIListener.onError(orderSRError);
				if(isDownLoad){
					final ProgressDialog proDialog = ProgressDialog.show(contexts, "下载授权安装包", "下载完成后请安装！");
					new Thread() {
						public void run() {
							downLoadFile(downUrl);
							proDialog.dismiss();
						}
					}.start();
				}
			}
		}
	}

	//获取服务器时间
	public void getServerTime(Context contexts, ITFUIListener itfuiListener) {
		context = contexts;
		mITFUIListener = itfuiListener;
		// The client tagged getServerTime replaces any earlier client, including one from
		// getClientAuthorize that is still waiting on a bind.
		mSSOClient = new SSOClientImp("getServerTime", itfuiListener);
		if (mSSOService != null) {// 获取赋值结果
			try {
				mSSOService.getSysTimeParams(mSSOClient);
			} catch (RemoteException e) {
				e.printStackTrace();
				mITFUIListener.onError(new TSError(103, "获取时间戳失败", new JSONObject()));
			}
		}else{
			if(isAppInstalled("com.jalroria.stb.accessory")){
				Intent intent = new Intent("com.jalroria.sso.auth");
				// Same action as getClientAuthorize but a different connection object, so
				// getSysTimeParams is the call made after connecting.
				context.bindService(intent, mSSOTimeConnection, Context.BIND_AUTO_CREATE);
			}else{
				JSONObject object = new JSONObject();
				TSError orderSRError = new TSError(TSError.no_serapkcode, TSError.no_serviceapk, object);
				mITFUIListener.onError(orderSRError);
				if(isDownLoad){
					final ProgressDialog proDialog = ProgressDialog.show(contexts, "下载授权安装包", "下载完成后请安装！");
					new Thread() {
						public void run() {
							downLoadFile(downUrl);
							proDialog.dismiss();
						}
					}.start();
				}
			}
		}
	}
	
	
	/**
	 * 是否安装部分功能的服务程序
	 */
	private boolean isAppInstalled(String packegeName){
		// Reads the static context, so a public method must have set it first.
		PackageManager packageManager = context.getPackageManager();
		try {
			// A missing package throws NameNotFoundException, which becomes false.
			packageManager.getPackageInfo(packegeName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

	}

	/**
	 * Saves the download as download/ServiceUtil.apk under external storage, reusing an existing
	 * file. It returns that File, or null when storage is not mounted.
	 */
	protected File downLoadFile(String httpUrl) {  
		File file = null;  
		String fileName = "ServiceUtil.apk";
		//保存文件目录  
		String mSavePath = "";  
		
		/*ISDCART卡是否存在**/   
		boolean isSDCARDExist = Environment.getExternalStorageState().equals(  
				Environment.MEDIA_MOUNTED);     
		if(isSDCARDExist)  
		{       
		String path = Environment.getExternalStorageDirectory() + "/";    
			mSavePath = path + "download";   
			File tmpFile = new File(mSavePath);  
			if (!tmpFile.exists()) {   
				// mkdir creates only this last directory level.
				tmpFile.mkdir();  
				} 
			file = new File(mSavePath, fileName);
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (IOException e1) {
					// A creation failure only raises the alert; the download below still targets
					// the same file.
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "获取路径失败";
					mHandler.sendMessage(msg);
					e1.printStackTrace();
				}
			}
			
		URL myURL=null;
		try {
			myURL = new URL(httpUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (myURL != null) {
			HttpURLConnection connection = null;
			InputStream in = null;
			FileOutputStream fos = null;
			try{
			connection = (HttpURLConnection) myURL.openConnection();
			in = connection.getInputStream();
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[256];
			int byteRead = -1;
			connection.connect();
			// percent 不会更新，循环读到流结束为止
			double percent = 0;
			/*如果返回值正常，数据在网络上是以流的形式进行传输的*/
			if(connection.getResponseCode()< 400){
				while((percent <= 100) && (in != null)){
					// Copies in 256-byte chunks; a read that returns -1 or 0 ends the loop.
					byteRead = in.read(buffer);
					if(byteRead > 0){
						fos.write(buffer, 0, byteRead);
					}else{
						break;
					}
				}
				connection.disconnect();   
				fos.close();  
				in.close();  
				// Called after the streams are closed, so the installer sees the complete file.
				openFile(file);
			}else{
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "连接超时";
				mHandler.sendMessage(msg);
			}
			} catch(IOException e) {  
			e.printStackTrace(); 
			Message msg = new Message();
			msg.what = 0;
			msg.obj = "下载失败";
			mHandler.sendMessage(msg);
			} finally {
				// Covers the exception path; on success the streams were already closed above, and
				// closing them again has no effect.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (connection != null) {
					connection.disconnect();
				}
			}
			}
		}else{  
			// Storage is not mounted here, so file stays null and null is returned.
			Message msg = new Message();
			msg.what = 0;
			msg.obj = "内存不足";
			mHandler.sendMessage(msg);
		}  
		return file;  
	} 
	
	private void openFile(File file) {
		ThtfLog.e("OpenFile", file.getName());
		Intent intent    = new Intent();
		// NEW_TASK is needed because the static context may not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri uri = Uri.parse("file://" +file.toString());
		intent.setDataAndType(uri,"application/vnd.android.package-archive");
		context.startActivity(intent);   
	}
	
	protected void dialog(String msg) {
		// Uses the static context, so the dialog needs a context that can host a window.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
