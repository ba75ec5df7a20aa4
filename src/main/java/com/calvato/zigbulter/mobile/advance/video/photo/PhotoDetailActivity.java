/*
 * Shows one cached photo full screen and lets the user delete it. The image is read from
 * Application.downTask's file cache by the resource name passed in the intent, retried through
 * BitMapUtil on OutOfMemoryError. Delete locks portrait, waits 500 ms via the handler and then
 * asks for confirmation. Confirming removes the cached file and asks the server to delete the
 * photo; on success an event carrying the name is posted. onDestroy drops pending messages and
 * recycles the shown bitmap.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.Result;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.home.views.header.ShareView;
import com.calvato.zigbulter.mobile.service.PhotoFileCache;
import com.calvato.zigbulter.mobile.utils.BitMapUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.File;

public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {

	private PhotoView pv;
	private TextView tvDelPic;
	private String resname;
	private ShareView shareView;
	private CommonTwoBtnDialog delDialog;

	/**
	 * Any message, whatever its what, opens the delete dialog.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			showDialog();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_detail);
		initUI();
		setListener();
		initData();
		setBmp();
	}
	
	private void setBmp(){
		String filePath = "";
		Bitmap bmp = null;
		try {
			// Uses the same file cache the list downloads write into, so only already downloaded
			// photos can be shown.
			PhotoFileCache fileCache = Application.downTask.getFileCache();
			File file = fileCache.getFile(resname);
			filePath = file.getAbsolutePath();
			bmp = BitmapFactory.decodeFile(filePath);
		} catch (OutOfMemoryError e) {
			bmp  = BitMapUtil.getBitmap(filePath, 200, 200);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed decode shows a toast and leaves the view empty.
		if (bmp == null) {
			Utils.showToastContent(this, R.string.load_bmp_fail);
		}else {
			pv.setImageBitmap(bmp);
			if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == ScreenOrient(this)) {
				//竖屏  充满宽度
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pv.getLayoutParams();
				// Integer math keeps the aspect ratio: a 1080-wide screen and an 800x600 bitmap
				// give height 1080*600/800 = 810.
				lp.width = Application.width;
				lp.height = Application.width * bmp.getHeight()/bmp.getWidth();
				pv.setLayoutParams(lp);
			}
		}
	}
	
	private void initUI(){
		pv = (PhotoView) findViewById(R.id.pv);
		tvDelPic = (TextView) findViewById(R.id.tvDelPic);
		shareView = (ShareView) findViewById(R.id.shareView);
		pv.enable();
	}
	
	private void setListener() {
		pv.setOnClickListener(this);
		tvDelPic.setOnClickListener(this);
	}
	
	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			resname = intent.getStringExtra("resname");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pv:
			finish();
			break;
		case R.id.tvDelPic:
			// Portrait is forced while the dialog is up and switched to sensor when it is
			// dismissed.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	//竖屏
			//延时后弹出删除确认框
			handler.sendEmptyMessageDelayed(0, 500);
			break;
		default:
			break;
		}
	}
	
	private void showDialog(){
		// The dialog is built once and reused; the dismiss listener is set again on every show.
		if (delDialog == null) {
			delDialog = new CommonTwoBtnDialog(this);
			delDialog.setTitle(R.string.tip_delcpic);
			delDialog.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
				@Override
				public void sureClick() {
					deletePhoto();
				}
			});
		}
		delDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);	//解除屏幕方向
			}
		});
		delDialog.show();
	}
	
	private void deletePhoto(){
		//删除缓存文件中的本地文件和数据库服务器文件
		PhotoFileCache fileCache = Application.downTask.getFileCache();
		File file = fileCache.getFile(resname);
		new AsyncTask<File, Void, Boolean>(){
			@Override
			protected Boolean doInBackground(File... params) {
				File file = params[0];
				boolean isSuccess = false;
				// A missing cache file skips both the local and server delete and reports failure.
				if (file.exists()) {
					//删除缓存文件
					file.delete();
					//删除数据库服务器文件
					Result delCloud = API.delCloudPhoto(resname);
					// Only result code 1 counts as success; the local file is already gone either
					// way.
					if (delCloud != null && delCloud.getResult() == 1) {
						isSuccess = true;
					}
				}
				return isSuccess;
			}
			@Override
			protected void onPostExecute(Boolean result) {
				// On success the screen closes and the event carries the resource name so a
				// registered list can drop matching rows.
				if (result) {
					Utils.showToastContent(PhotoDetailActivity.this, R.string.delete_success);
					finish();
					EventMessage message = new EventMessage();
					message.put("resname", resname);
					EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_MYPHOTO, message);
				}else {
					Utils.showToastContent(PhotoDetailActivity.this, R.string.delete_failed);
				}
			}
		}.execute(file);
	}
	
	/**
	 * Returns the cache file for the current resource name without checking that it exists.
	 */
	public File getFile(){
		PhotoFileCache fileCache = Application.downTask.getFileCache();
		File file = fileCache.getFile(resname);
		return file;
	}
	
	private int ScreenOrient(Activity activity) {
	    // A requested portrait or landscape is returned as is; otherwise, e.g. sensor, the display
	    // decides, with a square display counted as landscape.
	    int orient = activity.getRequestedOrientation();
	    if (orient != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && orient != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
	        WindowManager windowManager = activity.getWindowManager();
	        Display display = windowManager.getDefaultDisplay();
	        int screenWidth = display.getWidth();
	        int screenHeight = display.getHeight();
	        orient = screenWidth < screenHeight ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	    }
	    return orient;
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		if (shareView != null) {
			shareView.destory();
		}
		// Recycles the shown bitmap; the cast expects the drawable set by setImageBitmap.
		if (pv != null && pv.getDrawable() != null) {
			BitmapDrawable src = (BitmapDrawable) pv.getDrawable();  
			Bitmap bitmap = src.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		super.onDestroy();
	}
}
