/*
 * Ties the camera's lifetime to the surface. surfaceCreated opens the default camera and points
 * its preview at the surface, surfaceChanged restarts the preview turned 90 degrees, and
 * surfaceDestroyed releases the camera. Taps act only while mCamera is non-null, so they do
 * nothing before the camera opens or after it fails. The picture arrives later in a callback,
 * which overwrites mBitmap.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Preview of the phone's back camera. A tap takes a picture, which is kept in mBitmap for the
 * dialog that shows this view; the preview then starts again for another try.
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "CameraSurfaceView";

	/** The last picture taken, or null before the first tap. */
	public Bitmap mBitmap;
	private Camera mCamera;

	public CameraSurfaceView(Context context) {
		super(context);
		init();
	}

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() with no id returns null when the device has no back-facing camera,
			// hence the null check.
			mCamera = Camera.open();
			if (mCamera != null) {
				mCamera.setPreviewDisplay(holder);
			}
		} catch (Exception e) {
			Log.e(TAG, "camera not available", e);
			// Frees a camera that opened but could not attach to the surface and leaves mCamera
			// null, so the other callbacks do nothing.
			releaseCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mCamera == null) {
			return;
		}
		try {
			// Runs on every size or format change; this is where the preview first starts, not in
			// surfaceCreated.
			mCamera.stopPreview();
			mCamera.setDisplayOrientation(90);
			mCamera.startPreview();
		} catch (Exception e) {
			Log.e(TAG, "preview failed", e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	private void releaseCamera() {
		if (mCamera != null) {
			// Sets mCamera to null after release, so a second call does nothing.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && mCamera != null) {
			try {
				mCamera.takePicture(null, null, new Camera.PictureCallback() {
					@Override
					public void onPictureTaken(byte[] data, Camera camera) {
						if (data != null) {
							mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						}
						// Taking a picture stops the preview, so it is restarted here for the next
						// tap.
						camera.startPreview();
					}
				});
			} catch (Exception e) {
				Log.e(TAG, "takePicture failed", e);
			}
		}
		// Consumes every touch so that the ACTION_UP of each tap reaches this view.
		return true;
	}
}
