/*
 * Loads photo bitmaps for list rows through three tiers: a memory cache keyed by resource name,
 * then a file cache, then an HTTP download. doLoad checks memory on the caller's thread and hands
 * misses to a five-thread pool. There, requestPic decodes the cached file or downloads the image
 * and saves it to that file, then posts the holder to a main-looper handler. The handler scales
 * the bitmap, caches it in memory, and passes the holder to the listener or sets the image itself.
 * The listener is one shared field, so each doLoad call replaces it for every download still
 * pending.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.http.params.cloud.DownloadParams;
import com.calvato.zigbulter.common.func.model.cloud.DownLoadModel;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.video.photo.adapter.PhotoAdapter;
import com.calvato.zigbulter.mobile.service.MemoryCache;
import com.calvato.zigbulter.mobile.service.PhotoFileCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownLoadTask {

	/**
	 * Written by the handler on the main looper and read by doLoad, keyed by resource name.
	 */
	private MemoryCache memoryCache = new MemoryCache();
	private PhotoFileCache fileCache;
	private ExecutorService executorService ;
	private PhotoAdapter.OnPhotoItemClick listener;
	/**
	 * Bound to the application's main looper so pool threads can hand view work to the UI thread;
	 * what 0 carries a percent in arg1, what 1 carries a holder whose bmp is ready.
	 */
	private Handler myHandler = new Handler(VLCApplication.getAppContext().getMainLooper()){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				//更新pb
				int count = msg.arg1;
				PicHolder holder = (PicHolder) msg.obj;
				holder.pb.setProgress(count);
				holder.tvPro.setText(count+"%");
				// At the bar's maximum the bar is reset and its row hidden, so a finished download
				// leaves no progress UI.
				if (count == holder.pb.getMax()) {
					holder.pb.setProgress(0);
					holder.llPro.setVisibility(View.GONE);
				}
				Log.e(holder.info.getResname()+"的进度=>", count+"");
				break;
			case 1:
				PicHolder hd = (PicHolder) msg.obj;
				//调整bmp
				if (hd.photoView.getHeight() > hd.bmp.getHeight()) {
					// Scales up only, keeping aspect ratio: a 200x100 bitmap in a 300-pixel-tall
					// view gives scale 1.5 and becomes 300x300 after width 1.5*200; bitmaps at
					// least as tall as the view are kept as is.
					float scale = (float) hd.photoView.getHeight()/hd.bmp.getHeight();
					int width = (int) (scale*hd.bmp.getWidth());
					hd.bmp = Bitmap.createScaledBitmap(hd.bmp, width, hd.photoView.getHeight(), true);
				}
				// Cached after scaling, so later doLoad hits reuse the resized bitmap.
				memoryCache.put(hd.info.getResname(), hd.bmp);
				// With a listener set, the listener receives the holder and the view is not filled
				// here.
				if (listener != null) {
					listener.onPhotoClick(hd.photoView, hd);
				}else {
					hd.photoView.setImageBitmap(hd.bmp);
				}
				break;

			default:
				break;
			}
		};
	};


	public DownLoadTask(Context context) {
		this.fileCache = new PhotoFileCache(context);
		// At most five downloads run at once; further DownLoad tasks wait in the pool's queue.
		executorService = Executors.newFixedThreadPool(5); // 创建一个线程池
	}
	
	public PhotoFileCache getFileCache() {
		return fileCache;
	}

	//先从内存缓存中取图片，没有则交给线程池下载
	public void doLoad(PicHolder h,PhotoAdapter.OnPhotoItemClick listener){
		// Replaces the shared listener that the handler reads for every download still in flight.
		this.listener = listener;
		Bitmap bitmap = memoryCache.get(h.info.getResname());
		// A memory hit is applied synchronously, with no handler round-trip and no listener call.
		if (bitmap != null) {
			h.photoView.setImageBitmap(bitmap);
			h.bmp = bitmap;
		}else {
			executorService.submit(new DownLoad(h));
		}
	}

	/**
	 * 拿着照片的resName 去网络下载图片 并且存在缓存文件中
	 * @param h
	 * @param url
	 */
	public void requestPic(PicHolder h,String url){
		// Kept from the cache lookup so the network branch writes the downloaded bytes to the same
		// file.
		File f = null;
		//本地
		//先从缓存中取出文件
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Shared by the file and network decodes: a 102400-byte temporary buffer, and inSampleSize
		// 2 halves each dimension, so a 1920x1080 image decodes to 960x540.
		opts.inTempStorage = new byte[100 * 1024];
		opts.inPurgeable = true;
		opts.inSampleSize = 2;
		opts.inInputShareable = true;
		// Any failure here, such as a missing file, is swallowed and falls through to the network
		// path; a null bitmap does the same.
		try {
			String resName = h.info.getResname();
			f = fileCache.getFile(resName);
			FileInputStream fileis = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(fileis, null, opts);
			fileis.close();
			if (bitmap != null) {
				// Returning after the post skips the download whenever the cached file decodes.
				Message msg = myHandler.obtainMessage(1);
				h.bmp = bitmap;
				msg.obj = h;
				myHandler.sendMessage(msg);
				return;
			}
		} catch (Exception e) {
		}
		//本地不存在 从网络中去抓取
		HttpURLConnection urlconn = null;
		InputStream in = null;
		try {
			String s = url.replace(" ", "%20");//空格在URL中会被显示为%20，需要处理。
			URL picurl = new URL(s);
			urlconn = (HttpURLConnection) picurl.openConnection();
			urlconn.setConnectTimeout(5000);
			urlconn.setDoInput(true);
			// Requests an unencoded body so the bytes read are the image file itself.
			urlconn.setRequestProperty("Accept-Encoding", "identity");
			urlconn.setReadTimeout(30000);
			urlconn.setUseCaches(false);
			urlconn.connect();
			urlconn.getContentLength();
			in = urlconn.getInputStream();
			// The whole body is buffered in memory so the same bytes can be decoded and then
			// written to the cache file.
			ByteArrayOutputStream outstream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len = 0;
			while ((len = in.read(buffer)) != -1) {
				outstream.write(buffer, 0, len);
			}
			outstream.close();
			byte[] data = outstream.toByteArray();//获取从网络得到的图像的字节数组
			Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length,opts);
			// Bytes that don't decode as an image are neither cached nor posted, so the row gets
			// no image.
			if (bm == null) {
				return;
			}
			InputStream inputStream = new ByteArrayInputStream(data);//获取文件流
			OutputStream fos = new FileOutputStream(f);
			copyStream(inputStream, fos);
			fos.close();
			// A short write leaves a partial file; deleting it makes a later load go back to the
			// network.
			if (f.length() != data.length) {
				f.delete();
			}
			Message msg = myHandler.obtainMessage(1);
			h.bmp = bm;
			msg.obj = h;
			myHandler.sendMessage(msg);
			
		} catch (Exception e) {
			e.printStackTrace();
		}  finally {
			if (urlconn != null) {
				urlconn.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e2) {
				}
			}
		}
	}
		
	/**
	 * Copies to end of stream in 1024-byte chunks; a read or write error ends the copy silently,
	 * which requestPic notices only through its length check.
	 */
	public void copyStream(InputStream is,OutputStream os){
		try {
			byte[] bytes = new byte[1024];
			int count = 0;
			while ( ((count = is.read(bytes, 0, 1024)) != -1)) {
				os.write(bytes, 0, count);
			}
		} catch (Exception e) {
		}
	}
	
	  // Task for the queue
	  class DownLoad implements Runnable {
		private PicHolder holder;
		DownLoad(PicHolder h) {
			holder = h;
		}
		/**
		 * Runs on a pool thread: gets the URL string from HttpReq.downLoadPic for a DownLoadModel
		 * of the resource name, then does the blocking fetch.
		 */
		public void run() {
			String resName = holder.info.getResname();
			DownloadParams reqparam = new DownloadParams(new DownLoadModel(resName));
			String url = HttpReq.downLoadPic(reqparam);
			requestPic(holder,url);
		}
	  }
}
