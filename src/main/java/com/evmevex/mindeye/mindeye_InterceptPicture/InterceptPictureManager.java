/*
 * Saves the bitmap set on this object as a PNG file on external storage and reports the outcome as
 * a number. startInterceptPicture starts a SaveImageThread, blocks on Lock until that thread
 * notifies, then returns result: 1 saved, 2 no bitmap, 3 write failed. The thread picks the file
 * name, removes any file already at that path and hands the write to FileUtils.saveBitmap. On
 * success it also stamps dateTime and sequenceTime. Callers set bitmap, imgSavePath and optionally
 * fileName first, then read imgForVideoListPath and the time fields after the call returns.
 */
package com.evmevex.mindeye.mindeye_InterceptPicture;

import android.graphics.Bitmap;
import android.text.format.Time;

import com.evmevex.mindeye.mindeye_InterceptPicture.utils.AndroidEnv;
import com.evmevex.mindeye.mindeye_InterceptPicture.utils.FileUtils;
import com.evmevex.mindeye.mindeye_InterceptPicture.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InterceptPictureManager {

	private Bitmap bitmap;

	public String imgForVideoListPath; // 小图片在SD卡中的保存路径

	public String fileName;// 图片名字

	private String imgSavePath;

	public String dateTime;// 系统时间

	public String sequenceTime;// 产生的时间戳--用于数据库存储展示成拍照时间 2013 02 18 16 20 41 这样的格式

	private int result;

	public int startInterceptPicture() {
		Thread startInterceptPicThread = new Thread(new SaveImageThread());
		synchronized (Lock) {
			// 在持有锁时启动线程，避免通知先于等待发生
			startInterceptPicThread.start();
			try {
				// The wait has no timeout, so the caller stays blocked until the save thread has
				// finished, and result is read only after that.
				Lock.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 产生时间序列
	 * 
	 * @return 20130116145700 String类型
	 */
	private String produceSequenceTime() {
		// 产生时间
		String y = null;
		String mon = null;
		String d = null;
		String h = null;
		String min = null;
		String s = null;
		String sequenceTime = null;
		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		// Time.month counts from 0, so adding 1 gives the calendar month; for example index 1
		// becomes 2, which is padded to "02" below.
		int month = (t.month + 1);
		int date = t.monthDay;
		int hour = t.hour;
		int minute = t.minute;
		int second = t.second;
		y = year + "";
		mon = month + "";
		d = date + "";
		h = hour + "";
		min = minute + "";
		s = second + "";
		// Each part after the year is padded to two digits, so 16:05:09 gives "160509" and the
		// whole string keeps a fixed layout.
		if (month < 10)
			mon = "0" + month;
		if (date < 10)
			d = "0" + date;
		if (hour < 10)
			h = "0" + hour;
		if (minute < 10)
			min = "0" + minute;
		if (second < 10)
			s = "0" + second;
		sequenceTime = y + mon + d + h + min + s;
		return sequenceTime;
	}

	class SaveImageThread implements Runnable {

		public SaveImageThread() {

		}

		@Override
		public void run() {
			if (bitmap != null) {
				// A generated name stays in fileName, so a later call without setFileName writes
				// to the same path again.
				if (fileName == null || fileName.equals("")) {
					fileName = StringUtils.getRandomString(8);
				}
				// This path names the file FileUtils writes only when imgSavePath starts and ends
				// with a separator; for example, "/pics/" gives SDCARD_PATH/pics/name.png in both
				// places.
				imgForVideoListPath = AndroidEnv.SDCARD_PATH + imgSavePath
						+ fileName + ".png";

				// 文件
				File file = new File(imgForVideoListPath);
				// FileUtils relies on createNewFile, which fails if the file exists, so without
				// this deletion a reused name would end in result 3.
				if (file.exists()) {
					file.delete();
				}
				boolean flag = false;
				FileUtils fileUtils = new FileUtils();
				flag = fileUtils.saveBitmap(imgSavePath, fileName, bitmap); // 文件存储
				if (flag) {
					result = 1;// 成功

					// 产生日期格式
					SimpleDateFormat sDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					dateTime = sDateFormat.format(new Date());
					// 产生时间序列
					sequenceTime = produceSequenceTime();

				} else {
					result = 3;// 失败

				}
			} else {
				result = 2;// 传入bitmap是空的

			}
			// This runs on every path, including a null bitmap, so the waiting caller is always
			// released.
			synchronized (Lock) {
				Lock.notifyAll();
			}
		}
	}

	/**
	 * This is the monitor shared by startInterceptPicture and SaveImageThread; it is created with
	 * the instance, before any call can use it.
	 */
	private Object Lock = new Object();

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getImgForVideoListPath() {
		return imgForVideoListPath;
	}

	public void setImgForVideoListPath(String imgForVideoListPath) {
		this.imgForVideoListPath = imgForVideoListPath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getImgSavePath() {
		return imgSavePath;
	}

	public void setImgSavePath(String imgSavePath) {
		this.imgSavePath = imgSavePath;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getSequenceTime() {
		return sequenceTime;
	}

	public void setSequenceTime(String sequenceTime) {
		this.sequenceTime = sequenceTime;
	}

}
