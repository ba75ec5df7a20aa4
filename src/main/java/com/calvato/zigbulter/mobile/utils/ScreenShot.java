package com.calvato.zigbulter.mobile.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The two flags hold the volume key pressed within the current 500 ms window. shotActivity and
 * shotDialog share them, so a chord can start in one and finish in the other.
 */
public class ScreenShot {
	private boolean volumnUp = false;
	private boolean volumnDown = false;

	// Resets the pending volume key state after the delay.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs 500 ms after the last unmatched press and closes the chord window.
			volumnUp = false;
			volumnDown = false;
			super.handleMessage(msg);
		}
	};
	private String filepath;

	/**
	 * Captures the activity's window and saves it as a PNG.
	 * 
	 * @param act
	 *            Activity
	 * @param sb
	 *            receives the save directory, may be null
	 * @return Bitmap the captured image
	 */
	public Bitmap GetAndSaveCurrentImage(Activity act, StringBuffer sb) {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		Display mDisplay = act.getWindowManager().getDefaultDisplay();
		mDisplay.getMetrics(mDisplayMetrics);
		int w = mDisplay.getWidth();
		int h = mDisplay.getHeight();

		Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		View decorview = act.getWindow().getDecorView();
		// With the drawing cache on, getDrawingCache returns the rendered decor view, and a copy
		// of that bitmap replaces the one just created.
		decorview.setDrawingCacheEnabled(true);

		Bmp = Bitmap.createBitmap(decorview.getDrawingCache());
		// The bitmap is saved before the drawing cache is turned off.
		saveBitmap(sb, Bmp);
		decorview.setDrawingCacheEnabled(false);
		return Bmp;
	}

	/**
	 * Saves the bitmap under calvato/screenshot on the SD card.
	 * 
	 * @param sb
	 *            receives the save directory, may be null
	 * @param Bmp
	 *            the image to save
	 */
	private void saveBitmap(StringBuffer sb, Bitmap Bmp) {
		String SavePath = getSDCardPath() + File.separator
				+ "calvato" + File.separator
				+ "screenshot";
		FileOutputStream fos = null;
		try {
			File path = new File(SavePath);
			// The file name is the current time in milliseconds, so two captures in the same
			// millisecond write the same file. filepath is set before writing, so getFilepath
			// returns it even if the save then fails.
			filepath = SavePath + File.separator + System.currentTimeMillis()
					+ ".png";
			System.out.println(filepath);
			File file = new File(filepath);
			if (!path.exists()) {
				path.mkdirs();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			if (null != fos) {
				Bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				// sb receives the directory, not the file; the full file path is only available
				// from getFilepath.
				if (sb != null)
					sb.append(path);
			}
		} catch (Exception e) {
			System.out.println("----------Exception");
			// Any failure is printed and swallowed, so the caller gets no signal.
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			e.printStackTrace();
			
		}
	}

	/**
	 * Gets the SD card path.
	 * 
	 * @return String SD card path
	 */
	private String getSDCardPath() {
		File sdcardDir = null;
		boolean sdcardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdcardExist) {                              
			sdcardDir = Environment.getExternalStorageDirectory();
		}
		return sdcardDir == null ? null : sdcardDir.toString();

	}

	/**
	 * Takes a screenshot of the activity when volume up and volume down are
	 * pressed within 500 ms of each other.
	 * 
	 * @param act
	 * @param keyCode
	 * @param event
	 */
	public void shotActivity(Activity act, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (volumnUp) {
				shotActivity(act);
				// Both flags are cleared after a shot so the next press starts a new chord.
				volumnUp = false;
				volumnDown = false;
			} else {
				volumnDown = true;
				// obtainMessage() has what 0, so removeMessages(0) cancels the pending reset and
				// restarts the 500 ms window from this press. Example: down at 0 ms and up at 300
				// ms takes a shot; down at 0 ms and up at 600 ms only sets volumnUp.
				Message msg = handler.obtainMessage();
				handler.removeMessages(0);
				handler.sendMessageDelayed(msg, 500);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (volumnDown) {
				shotActivity(act);
				volumnUp = false;
				volumnDown = false;
			} else {
				volumnUp = true;
				Message msg = handler.obtainMessage();
				handler.removeMessages(0);
				handler.sendMessageDelayed(msg, 500);
			}
		}
	}

	/**
	 * Takes a screenshot of the activity with the dialog on top when volume up
	 * and volume down are pressed within 500 ms of each other.
	 * 
	 * @param act
	 * @param dialog
	 * @param keyCode
	 * @param event
	 */
	public void shotDialog(Activity act, Dialog dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (volumnUp) {
				shotDialog(act, dialog);
				volumnUp = false;
				volumnDown = false;
			} else {
				volumnDown = true;
				Message msg = handler.obtainMessage();
				handler.removeMessages(0);
				handler.sendMessageDelayed(msg, 500);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (volumnDown) {
				shotDialog(act, dialog);
				volumnUp = false;
				volumnDown = false;
			} else {
				volumnUp = true;
				Message msg = handler.obtainMessage();
				handler.removeMessages(0);
				handler.sendMessageDelayed(msg, 500);
			}
		}
	}

	private void shotActivity(Activity act) {
		Bitmap bmp;

		bmp = GetAndSaveCurrentImage(act, null);
		show(act, bmp);
	}

	/**
	 * Draws the dialog's window over the activity's window and shows the result.
	 * 
	 * @param act
	 * @param dialog
	 */
	private void shotDialog(Activity act, Dialog dialog) {
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		Display mDisplay = act.getWindowManager().getDefaultDisplay();
		mDisplay.getMetrics(mDisplayMetrics);
		int w = mDisplay.getWidth();
		int h = mDisplay.getHeight();

		Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		View decorview = act.getWindow().getDecorView();
		decorview.setDrawingCacheEnabled(true);

		Bmp = Bitmap.createBitmap(decorview.getDrawingCache());

		View decorview1 = dialog.getWindow().getDecorView();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		Bitmap Bmp1 = Bitmap.createBitmap(decorview1.getWidth(), decorview1.getHeight(),
				Bitmap.Config.ARGB_8888);
		decorview1.setDrawingCacheEnabled(true);

		Bmp1 = Bitmap.createBitmap(decorview1.getDrawingCache());
		Paint paint = new Paint();
		Bitmap bmpall = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpall);

		canvas.drawBitmap(Bmp, 0, 0, paint);
		// The dialog image sits at the dialog window's on-screen position on a canvas the size of
		// the display, covering that area of the activity image.
		int[] loc = new int[2];
		decorview1.getLocationOnScreen(loc);
		canvas.drawBitmap(Bmp1, loc[0], loc[1], paint);

		Bmp.recycle();
		Bmp1.recycle();
		show(act, bmpall);
	}

	private void show(Activity act, Bitmap bmp) {
		ImageView iv = new ImageView(act);
		iv.setImageBitmap(bmp);
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("\u8bf7\u9009\u62e9\u56fe\u50cf").setView(iv)
				.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.create().show();
	}

	public String getFilepath() {
		return filepath;
	}
}
