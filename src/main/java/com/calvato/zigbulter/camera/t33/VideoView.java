/*
 * Shows one camera either as a live RTSP stream decoded by LibVLC onto this SurfaceView or, in
 * network mode 2, as a series of captured pictures drawn as the view's background. The constructor
 * picks the mode and builds the stream url and target address. play starts whichever mode applies,
 * and pause, stop and destory all end it through onDestroy. check probes the camera's port and
 * clears canBePlay on failure, which makes later play calls do nothing. LibVLC reports the video
 * geometry through setSurfaceSize, and changeSurfaceSize then resizes the surface on the handler's
 * thread.
 */
package com.calvato.zigbulter.camera.t33;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.xmpp.CapturePicListener;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.videolan.Util;
import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;
import org.videolan.libvlc.Media;

/**
 * T33摄像头VideoView
 */
public class VideoView extends SurfaceView implements CapturePicListener, IVideoPlayer, ICamera {

	private LibVLC mLibVLC;
	/**
	 * Static, so it records the view that most recently called play across all instances; check
	 * tears down that view rather than its own.
	 */
	public static VideoView CURRENT;
	public static String CURRENT_MAC;
	public static int TYPE_STREAM = 0;
	public static int TYPE_PICTURE = 1;

	private static final int SURFACE_BEST_FIT = 0;
	private static final int SURFACE_FIT_HORIZONTAL = 1;
	private static final int SURFACE_FIT_VERTICAL = 2;
	private static final int SURFACE_SIZE = 3;
	/**
	 * Shares the value 3 with SURFACE_SIZE, so the default mCurrentSize selects the fill case in
	 * changeSurfaceSize.
	 */
	private static final int SURFACE_FILL = 3;
	private static final int SURFACE_16_9 = 4;
	private static final int SURFACE_4_3 = 5;
	private static final int SURFACE_ORIGINAL = 6;
	private int mCurrentSize = SURFACE_SIZE;
	private SurfaceHolder mSurfaceHolder;
	private IpCameralInfo cameraIf;
	private SurfaceView mSurface;
	private FrameLayout mSurfaceFrame;
	private int mSarNum;
	private int mSarDen;
	private String ip;
	private String url;
	private int port;

	private int type = TYPE_STREAM;// 播放类型，视频流或自动截取摄像头图片
	private boolean playing = false;// 播放状态
	/**
	 * Set only by check: stays true until a probe fails and becomes true again after one succeeds.
	 */
	private boolean canBePlay = true;
	private int actWidth = 0;
	private int actHeight = 0;

	public VideoView(Context context, String channel, IpCameralInfo cameraif) {
		super(context);
		this.cameraIf = cameraif;
		if (cameraif != null) {
			// In network mode 2 the view shows captured pictures instead of the stream; with null
			// camera info the mode stays streaming.
			if (HttpImpl.NetType == 2) {
				type = TYPE_PICTURE;
			} else {
				type = TYPE_STREAM;
			}
		}
		mSurface = this;
		mSurfaceHolder = mSurface.getHolder();
		mSurfaceHolder.setFormat(PixelFormat.RGBX_8888);

		((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);

		try {
			// On failure the constructor returns before url, ip and port are set; play then stops
			// at the null mLibVLC check in stream mode.
			mLibVLC = Util.getLibVlcInstance();
		} catch (LibVlcException e) {
			return;
		}
		// Credentials go into the url's user-info part, and the address and port come from Utils,
		// so a manual ip also redirects the stream.
		url = "rtsp://" + cameraIf.getUser_name() + ":" + cameraif.getLogin_pwd() + "@"
				+ Utils.getCameraIP(cameraIf) + ":" + Utils.getCameraPort(cameraIf)+"/" + channel;
		try {
			ip = Utils.getCameraIP(cameraIf);
			port = Utils.getCameraPort(cameraIf);
		} catch (Exception e) {
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void play() {
		CURRENT = this;
		CURRENT_MAC = cameraIf.getUuid();
		// Does nothing while the network is down or after a failed check; playing is set first and
		// reset only if the player is missing.
		if (HttpImpl.netConnect && canBePlay) {
			playing = true;// 改变状态
			Log.e("CAMERA", "CAMERA_PLAY=" + type);
			if (type == TYPE_STREAM) {// 视频流播放
				if (mLibVLC == null) {
					playing = false;
					return;
				}
				// Stops any earlier media and re-attaches the current surface before replacing the
				// single-entry media list and playing index 0.
				mLibVLC.stop();
				mLibVLC.attachSurface(mSurfaceHolder.getSurface(), this);
				Log.e("CAMERA", "vedio start");
				mLibVLC.getMediaList().clear();
				mLibVLC.getMediaList().add(new Media(mLibVLC, url));
				mLibVLC.playIndex(0);
				mLibVLC.play();
			} else {// 定时截取摄像头图片
				CloudChannel.setCapturePicListener(this);
				Log.e("CAMERA", ">>>>>>>>>>>>>>>>>>>>cameraIf.getLocalIp():" + cameraIf.getIpcamip());
				// The last argument is passed through unchanged to the capture API; captured
				// frames arrive in onCapturePic.
				API.startCapturePic(cameraIf.getUuid(), cameraIf.getIpcamip(), 3);
			}
		}
	}

	public void check() {
		try {
			if (type == TYPE_STREAM) {
				// Opens and closes a plain TCP connection to the stream's ip and port, blocking
				// for up to 1500 ms; any exception, including one from an unset ip, counts as
				// unreachable.
				Socket socket = new Socket();
				final SocketAddress addr = new InetSocketAddress(ip, port);
				socket.connect(addr, 1500);
				socket.close();
				canBePlay = true;
			}
		} catch (Exception e) {
			canBePlay = false;
			// Stops whichever view last called play, not necessarily this one, but clears only
			// this view's playing flag.
			if (type == TYPE_STREAM && CURRENT != null && CURRENT.isPlaying()) {
				CURRENT.onDestroy();
				playing = false;
				API.SetIpCameraInfo(-100, 80, "aaaa", "aaaa");
			}
		}
	}

	public void onDestroy() {
		// Stream mode only stops the player and leaves the media list and surface attached;
		// picture mode asks the API to stop capturing for this camera.
		playing = false;
		if (type == TYPE_STREAM) {// 视频流播放
			if (mLibVLC != null) {
				Log.e("CAMERA", "vedio stop.");
				mLibVLC.stop();
			}
		} else {
			API.stopCapturePic(cameraIf.getUuid(), cameraIf.getIpcamip());
		}
	}

	public int getActWidth() {
		return actWidth;
	}

	public void setActWidth(int actWidth) {
		this.actWidth = actWidth;
	}

	public int getActHeight() {
		return actHeight;
	}

	public void setActHeight(int actHeight) {
		this.actHeight = actHeight;
	}

	private class VideoPlayerHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case SURFACE_SIZE:
				changeSurfaceSize();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Built with the no-argument Handler constructor, so its messages run on the looper of the
	 * thread that constructed the view.
	 */
	private final Handler mHandler = new VideoPlayerHandler();

	@Override
	public void pause() {
		onDestroy();
	}

	private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// Re-attaches on every size or format change so LibVLC draws into the current surface;
			// this relies on mLibVLC having been created.
			mLibVLC.attachSurface(holder.getSurface(), VideoView.this);
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			mLibVLC.detachSurface();
		}
	};

	/******************************* CAPTURE BACK *********************************************/
	public Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the constructing thread's looper, so the background changes there rather
			// than on the capture callback's thread.
			BitmapDrawable drawable = (BitmapDrawable) msg.obj;
			VideoView.this.setBackgroundDrawable(drawable);
			Log.e("CAMERA", cameraIf.getUuid() + "=>update pic...");
		}
	};

	@Override
	public void onCapturePic(String mac, Bitmap bitmap) {
		// The listener registered in play is shared through CloudChannel, so pictures for other
		// cameras are ignored here.
		if (mac.equals(cameraIf.getUuid())) {
			Message msg = msgHandler.obtainMessage();
			msg.obj = new BitmapDrawable(bitmap);
			msg.sendToTarget();
		}
	}

	@Override
	public void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den) {
		// A zero width or height means no usable geometry yet, and the previous values are kept.
		if (width * height == 0)
			return;
		mVideoHeight = height;
		mVideoWidth = width;
		mVideoVisibleHeight = visible_height;
		mVideoVisibleWidth = visible_width;
		mSarNum = sar_num;
		mSarDen = sar_den;
		// Called by LibVLC; the resize itself is deferred to mHandler so the view is touched on
		// its own thread.
		Message msg = mHandler.obtainMessage(SURFACE_SIZE);
		mHandler.sendMessage(msg);
	}

	private int mVideoHeight;
	private int mVideoWidth;
	private int mVideoVisibleHeight;
	private int mVideoVisibleWidth;

	public void changeSurfaceSize() {
		int sw = getWidth();
		int sh = getHeight();
		double dw = sw;
		double dh = sh;
		boolean isPortrait;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		} else {
			isPortrait = false;
		}
		// If the measured sides disagree with the orientation they are swapped, e.g. 1920 by 1080
		// while in portrait becomes 1080 wide by 1920 high.
		if ((sw > sh && isPortrait) || (sw < sh && !isPortrait)) {
			dw = sh;
			dh = sw;
		}
		// A nonzero actWidth or actHeight overrides the measured side; T33CameraView sets actWidth
		// to the activity's width.
		if (actWidth != 0) {
			dw = actWidth;
		}
		if (actHeight != 0) {
			dh = actHeight;
		}

		if (dw * dh == 0 || mVideoWidth * mVideoHeight == 0)
			return;
		double ar, vw;

		// A sample aspect ratio other than 1 stretches the visible width, e.g. 720 visible pixels
		// with a ratio of 4/3 give vw 960 and, at 540 high, ar 1.78.
		double density = (double) mSarNum / (double) mSarDen;
		if (density == 1.0) {
			vw = mVideoVisibleWidth;
			ar = (double) mVideoVisibleWidth / (double) mVideoVisibleHeight;
		} else {
			vw = mVideoVisibleWidth * density;
			ar = vw / mVideoVisibleHeight;
		}
		double dar = dw / dh;
		// The best-fit, 16:9 and 4:3 cases shrink whichever side is too long, e.g. a 1080 by 1920
		// area with ar 1.78 gives dar 0.5625, so dh becomes 1080 / 1.78 = 607.5.
		switch (mCurrentSize) {
		case SURFACE_BEST_FIT:
			if (dar < ar)
				dh = dw / ar;
			else
				dw = dh * ar;
			break;
		case SURFACE_FIT_HORIZONTAL:
			dh = dw / ar;
			break;
		case SURFACE_FIT_VERTICAL:
			dw = dh * ar;
			break;
		case SURFACE_FILL:
			break;
		case SURFACE_16_9:
			ar = 16.0 / 9.0;
			if (dar < ar)
				dh = dw / ar;
			else
				dw = dh * ar;
			break;
		case SURFACE_4_3:
			ar = 4.0 / 3.0;
			if (dar < ar)
				dh = dw / ar;
			else
				dw = dh * ar;
			break;
		case SURFACE_ORIGINAL:
			dh = mVideoVisibleHeight;
			dw = vw;
			break;
		}
		SurfaceView surface;
		SurfaceHolder surfaceHolder;
		FrameLayout surfaceFrame;
			surface = mSurface;
			surfaceHolder = mSurfaceHolder;
			surfaceFrame = mSurfaceFrame;

		// The buffer keeps the decoder's full size and the layout is scaled by full over visible
		// size, so only the visible part fills dw by dh, e.g. dh 720 with 1088 decoded and 1080
		// visible rows gives ceil(725.3) = 726.
		surfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
		ViewGroup.LayoutParams lp = surface.getLayoutParams();
		lp.width = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
		lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
		surface.setLayoutParams(lp);
		surface.invalidate();
	}

	@Override
	public void destory() {
		onDestroy();
	}

	@Override
	public void enableSound(boolean flag) {
		// Only the static LibVLC flag changes, so the setting applies to every player in the
		// process.
		LibVLC.playSound = flag;
	}

	@Override
	public ICamera getCurrent() {
		return this;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setChannel(int channel) {
	}

	@Override
	public void stop() {
		pause();
	}

	/**
	 * Pan and tilt moves do nothing here, matching canPTZ returning false.
	 */
	@Override
	public void moveBottomRight() {

	}

	@Override
	public void moveDown() {

	}

	@Override
	public void moveBottomLeft() {

	}

	@Override
	public void moveLeft() {

	}

	@Override
	public void moveTopLeft() {

	}

	@Override
	public void moveUp() {

	}

	@Override
	public void moveTopRight() {

	}

	@Override
	public void moveRight() {

	}

	@Override
	public void setFullScreen(boolean isFullScreen) {
	}

	@Override
	public IpCameralInfo getInfo() {
		return cameraIf;
	}

	@Override
	public boolean canRecord() {
		return false;
	}

	@Override
	public void startRecord() {
		
	}

	@Override
	public void stopRecord() {
		
	}

	@Override
	public void screenShot() {
		
	}

	/**
	 * T33CameraView does not forward audio or talk calls to this view; it handles them itself.
	 */
	@Override
	public void startAudio() {
	}

	@Override
	public void stopAudio() {
	}

	@Override
	public void startTalk() {
		
	}

	@Override
	public void stopTalk() {
		
	}

	@Override
	public boolean canPTZ() {
		return false;
	}

}
