/*
 * Shows a room icon in an ImageView, using a copy in the download directory when one exists and
 * otherwise downloading it on a background task first. loadRoomIcon stores the view's size and the
 * download path in fields. compressIcon reads the size fields, and the task reads the path field.
 * So loadRoomIcon must run before either of them, and a later call on the same instance changes
 * the scaling used for an earlier download that is still pending. Decoding scales the image down
 * to about the view's size.
 */
package com.calvato.zigbulter.mobile.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.http.HttpImg;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.FileUtil;

import java.io.File;

public class IconService {
	private static final String TAG = "IconService";
	
	private Context context;
	/**
	 * Set by loadRoomIcon and read by the background task, so it holds the path from the latest
	 * call.
	 */
	String imgpath = "";
	private int displayWidth = 0;
	private int displayHeight = 0;
	public IconService(Context context) {
		this.context = context;
	}
	/**
	 * Decodes in two passes, bounds first and then pixels, so a large file is never loaded at full
	 * size. Any exception returns null.
	 */
	public Bitmap compressIcon(String pathName) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = null;
		
		try {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// only reads the image size into options
			BitmapFactory.decodeFile(pathName, options);
			int realWidth = options.outWidth;
			int realHeight = options.outHeight;
			// The display size comes from the view in loadRoomIcon. If the view is not laid out,
			// its size is 0 and that side does not scale the decode down.
			int widthRatio = displayWidth > 0 ? realWidth/displayWidth : 1;
			int heightRatio = displayHeight > 0 ? realHeight/displayHeight : 1;
			// Example: a 1200x800 image in a 300x300 view gives ratios 4 and 2, so inSampleSize is
			// 4. Integer division means 500 in a 300 view gives 1, which leaves the image
			// unscaled.
			int ratio = Math.max(widthRatio, heightRatio);
			if (ratio>1) {
				options.inSampleSize = ratio;
			}
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(pathName,options);
		} catch (Exception e) {
		}
		
		return bitmap;

		
	}
    public void loadRoomIcon(final ImageView view, String iconUrl) {
    	try {
			displayWidth = view.getWidth();
			displayHeight = view.getHeight();
		
			imgpath = FileUtil.getDownloadPath();
			if (iconUrl.length() > 0) {
				// Takes the last path segment without its extension, so ".../a/icon.png" gives
				// "icon". This is the local file name.
				String downloadIconName = iconUrl.substring(
						iconUrl.lastIndexOf("/") + 1, iconUrl.lastIndexOf("."));
				
				// The name is appended to the download path with no separator added.
				String fileName = new StringBuilder(String.valueOf(imgpath)).append(downloadIconName).toString();
				
					File descFile= new File(fileName);
					// A non-empty file counts as a cached copy. An empty file is deleted and
					// downloaded again.
					if (descFile.exists() && descFile.length() != 0) {
						Bitmap bm = compressIcon(fileName);
						view.setImageBitmap(bm);
						
					} else {
						if (descFile.exists() && descFile.length() == 0) {
							descFile.delete();
						}
						LoadIcon_AsyncTask loadIconTask = new LoadIcon_AsyncTask();
						// The handler binds to the looper of the calling thread, so the download
						// result is handled back on that thread.
						loadIconTask.execute("roomIcon", iconUrl, new Handler() {
							@Override
							public void handleMessage(Message msg) {
								if (msg.obj != null) {
									String path = (String)msg.obj;
									Bitmap bm = compressIcon(path);
									view.setImageBitmap(bm);
								} else {
									// A null path from the download shows the default icon.
									view.setImageDrawable(context.getResources().getDrawable(R.drawable.default_room_icon));
								}
							};
						});
					}
			} else {
				
				view.setImageDrawable(context.getResources().getDrawable(R.drawable.default_room_icon));
			}	
		} catch (Exception e) {
			// Any exception, such as a URL without a slash or dot, is only logged, and the view
			// keeps its previous image.
			Log.v(TAG, "Some exception has occurred");
		}
	
    }
	
	public class LoadIcon_AsyncTask extends AsyncTask<Object, Integer, String> {

		private String method = "";


		@Override
		protected String doInBackground(Object... params) {
			
			method = (String) params[0];
			
			if (method.equals("roomIcon")) {
				String roomIconUrl = (String) params[1];
				roomIconUrl.substring(
						roomIconUrl.lastIndexOf("/") + 1, roomIconUrl.lastIndexOf("."));
				String path = HttpImg.downloadImg(roomIconUrl, imgpath);
				Handler handler = (Handler) params[2];
				Message msg = handler.obtainMessage();
				msg.obj = path;
				msg.sendToTarget();
			} 
	
			
			return null;
		}

	}

}
