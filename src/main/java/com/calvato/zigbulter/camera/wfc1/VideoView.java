/*
 * Draws camera frames onto a SurfaceView. Each frame's raw pixel bytes are copied into an
 * ARGB_8888 bitmap, scaled to the current surface size and posted through the holder's canvas.
 * Drawing happens only while the caller has enabled it with setDraw and the surface callbacks
 * report the surface as live. surfaceChanged keeps the target size and the dirty rectangle in
 * step.
 */
package com.calvato.zigbulter.camera.wfc1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fos.sdk.FrameData;

import java.nio.ByteBuffer;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
	public int cameraHandlerNo = 0;

	private String uuid;

	private ByteBuffer buffer = null;

	private SurfaceHolder holder;

	private boolean isDraw = false;

	private boolean surfaceCreate = false;

	public boolean isFirstGetData= true;

	private Bitmap mBit = null;

	private int width = 1;

	private int height = 1;
	Paint paint = new Paint();
	Bitmap bmp = null;

	Matrix matrix = new Matrix();

	/**
	 * Starts as a 1x1 region; surfaceChanged widens it to the full surface so lockCanvas covers
	 * the whole view.
	 */
	Rect rect = new Rect(0, 0, width, height);
	
	public VideoView(Context context){
		super(context);

		holder = this.getHolder();
		holder.addCallback(this);
	}
	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}


	public boolean isDraw() {
		return isDraw;
	}

	public void setDraw(boolean isDraw) {
		this.isDraw = isDraw;

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			FrameData fd = (FrameData) msg.obj;
			if (fd != null) {
				showVideo(fd);
			}
		}
	};


	private void showVideo(FrameData videoData) {
		try {
			if (videoData.len > 0) {
				buffer = ByteBuffer.wrap(videoData.data);

				// 调用RGBA方法,生成bitmap
				if (bmp != null) {
					bmp.recycle();
					bmp = null;
				}
				if (bmp == null || bmp.getWidth()!= videoData.picWidth || bmp.getHeight() != videoData.picHeight) {
					bmp = Bitmap.createBitmap(videoData.picWidth,
							videoData.picHeight, Bitmap.Config.ARGB_8888);
				}
				// Throws if the frame holds fewer bytes than the bitmap needs (width * height *
				// 4); the catch below then drops the frame.
				bmp.copyPixelsFromBuffer(buffer);
				buffer.rewind();
				
				// Scales the frame to fill the surface, ignoring aspect ratio: a 1280x720 frame on
				// a 1080x720 surface gets factors 0.84375 and 1.0.
				matrix.reset();
				matrix.postScale(width * 1.0f / videoData.picWidth, height
						* 1.0f / videoData.picHeight);
	
				mBit = Bitmap.createBitmap(bmp, 0, 0, videoData.picWidth, videoData.picHeight, matrix, true);

				// 绘制
				Canvas c = holder.lockCanvas(rect);
				c.drawBitmap(mBit, 0, 0, paint);
				holder.unlockCanvasAndPost(c);
				mBit.recycle();
				mBit = null;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void showFrameData(FrameData frameData, String uuid) {
		// Runs showVideo on the caller's thread and drops the frame unless drawing is enabled and
		// the surface exists.
		if (isDraw && surfaceCreate && frameData != null) {
			showVideo(frameData);
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceCreate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		this.width = width;
		this.height = height;
		rect.right = width;
		rect.bottom = height;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceCreate = false;
	}

}
