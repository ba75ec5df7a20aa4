/*
 * Base class for camera views: it builds a shared layout around the video view a subclass returns,
 * and gives every ICamera method a do-nothing default to override. An outer FrameLayout stacks
 * lyContainer (video, control panels, room-name label) under a loading overlay that showLoading
 * toggles. There are two panel sets, a single NewControlPanelBottom in normal mode and
 * ControlPanelBottom plus a top panel in full screen, swapped by changeToFullScreen. A single tap
 * toggles the current set, and handler hides it four seconds after the last tap or control event;
 * isPanelHidden and isMaxFullSc are shared by the tap listener, handler and the mode switch.
 */
package com.calvato.zigbulter.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvato.zigbulter.camera.mindbox.MindBoxAPI;
import com.calvato.zigbulter.camera.mindbox.MindBoxControlPanelUp;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;

public abstract class CameraViewBase extends FrameLayout implements ICamera,View.OnTouchListener {
	
	/**
	 * CONTROL_PANNEL is both the what of the hide-timer message and the showView id for the normal
	 * controls; PRESETPOINT_PANNEL is the showView id for the preset page.
	 */
	public static final  int CONTROL_PANNEL = 0;
	public static final int PRESETPOINT_PANNEL = 1;
	public IpCameralInfo cameraInfo;

	private TextView tvName;
	protected ControlPanelBottom controlPanelBottom;
	protected MindBoxControlPanelUp mindboxControlPanelUp;
	protected ControlPanelUp controlPanelUp;
	protected NewControlPanelBottom  newcontrolPanelBottom;
	
	private RelativeLayout lyContainer;
	private LinearLayout loading;
	private Context ctx = null;
	/**
	 * True while in full screen; decides which panel set taps and the hide timer act on.
	 */
	private boolean isMaxFullSc = false;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds this view,
	 * so overlay changes run on that thread.
	 */
	private Handler loadingHandler = new MyHandler1(this);

	/**
	 * Builds none of the layout, so methods using lyContainer, tvName, the panels or the gesture
	 * detector need the three-argument constructor.
	 */
	public CameraViewBase(Context ctx) {
		super(ctx);
	}

	public CameraViewBase(Context context, String channel,final IpCameralInfo cameraif) {
		super(context);
		this.ctx = context;
		cameraInfo = cameraif;
		// con stacks lyContainer below the loading overlay, because FrameLayout draws later
		// children on top.
		FrameLayout con = new FrameLayout(context);
		LinearLayout.LayoutParams pdo = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		addView(con, pdo);
		lyContainer = new RelativeLayout(context);
		LinearLayout.LayoutParams pd = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// getVideoView runs inside this superclass constructor, before a subclass's own field
		// initializers and constructor body, so overrides must not rely on them.
		lyContainer.addView(this.getVideoView(context, channel,cameraif), pd);
		LinearLayout.LayoutParams pdv = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		con.addView(lyContainer,pdv);

		loading = new LinearLayout(context);
		loading.setBackgroundResource(R.drawable.camera_init);

		// The overlay starts hidden; showLoading(true) lays it over the video.
		loading.setVisibility(View.GONE);
		LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		con.addView(loading,pl);

		
			// Normal mode starts with only this bottom bar; the full-screen panels are built
			// lazily in addUpAndBottomView.
			newcontrolPanelBottom = new NewControlPanelBottom(context,CameraViewBase.this,cameraif.getUuid());
			RelativeLayout.LayoutParams pab = new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, Utils.dip2px(context,50));
			pab.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			lyContainer.addView(newcontrolPanelBottom, pab);
			// Each control event cancels any pending hide and reschedules it 4000 ms out, e.g. an
			// event 3 s into the timer moves the hide from 4 s to 7 s.
			newcontrolPanelBottom.setControlListener(new ControlListener() {

				public void onControl(View view, boolean visiable) {
					handler.removeMessages(CONTROL_PANNEL);
					Message msg = handler.obtainMessage();
					msg.what = CONTROL_PANNEL;
					handler.sendMessageDelayed(msg, 4000);

				}

			});

		try {
			// The label is created before the room lookup, so setNameVisiable still has a non-null
			// view if the lookup throws and the label is never added.
			tvName = new TextView(context);

			String name = Utils.getRoomNameByRoomId(cameraif.getRoomid());
			// The "unknow" placeholder from the lookup is shown as an empty label.
			if (name.equals("unknow")) {
				name = "";
			}

			tvName.setText(name);
			RelativeLayout.LayoutParams pb = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			pb.rightMargin = 10;
			pb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			lyContainer.addView(tvName, pb);
		} catch (Exception e) {

		}

		// Touches on the container reach the gesture detector through onTouch.
		lyContainer.setOnTouchListener(this);

		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {

						return super.onDoubleTap(e);
					}

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						// A tap shows the hidden panels and clears the flag.
						if (isPanelHidden) {
							
							// Which views toggle depends on the mode, and in full screen the top
							// panel is the MindBox one or the standard one by camera code.
							if(isMaxFullSc) {
								controlPanelBottom.setVisibility(View.VISIBLE);
									
									if(isMindBox()) {
										mindboxControlPanelUp.setVisibility(View.VISIBLE);
									} else {
										controlPanelUp.setVisibility(View.VISIBLE);
									}
									 							
					 				}else {
					 					newcontrolPanelBottom.setVisibility(View.VISIBLE);
					 				}
							
							// Starts the auto-hide timer, so the panels go away again after 4000
							// ms unless a control is used.
							Message msg = handler.obtainMessage();
							msg.what = CameraViewBase.CONTROL_PANNEL;
							handler.sendMessageDelayed(msg, 4000);

							isPanelHidden = false;
							setNameVisiable(true);
						} else {
							// Hiding by tap also cancels the pending hide, which has nothing left
							// to do.
							if(isMaxFullSc) {
					 				controlPanelBottom.setVisibility(View.GONE);
									if(isMindBox()) {
										mindboxControlPanelUp.setVisibility(View.GONE);
									} else {
										controlPanelUp.setVisibility(View.GONE);
									}
					 				
					 				}else {
					 					newcontrolPanelBottom.setVisibility(View.GONE);
					 				}

							handler.removeMessages(CameraViewBase.CONTROL_PANNEL);
							isPanelHidden = true;
							// The room name stays visible whether the panels are shown or hidden.
							setNameVisiable(true);
						}
						return super.onSingleTapUp(e);
					}
				});

	}
	
	/**
	 * Constant-first equals, so a null camera code gives false instead of throwing.
	 */
	public boolean isMindBox(){  
		return CameraView.MINDBOX.equals(cameraInfo.getIpcamcode());
	}

	/**
	 * Posts to loadingHandler, so the overlay changes on loadingHandler's looper thread, whichever
	 * thread calls this.
	 */
	protected void showLoading(boolean show) {
		Message msg = loadingHandler.obtainMessage();
		// arg1 carries the flag; MyHandler1 treats 1 as show and any other value as hide.
		msg.arg1 = show ? 1 : 0;
		msg.sendToTarget();

	}

	/**
	 * Supplies the view added first to lyContainer, so the panels and label draw over it.
	 */
	protected abstract View getVideoView(Context ctx, String channel, IpCameralInfo cameraInfo);

	public void setNameVisiable(boolean visiable) {
		tvName.setVisibility(visiable ? VISIBLE : INVISIBLE);
	}
	
	/**
	 * The default does nothing; CameraView reaches this through a cast on its delegate.
	 */
	public void setExpandOrcollapseVisiable(boolean v) {
		
	}

	/**
	 * Both paths sit under Utils.getSDPath(); they are declared before the static block, so they
	 * are set when it runs.
	 */
	public static String VIDEO_PATH = Utils.getSDPath()+"/calvato/video/";
	public static String SHOT_PATH = Utils.getSDPath()+"/calvato/camerashot/";

	/**
	 * Hides the current panel set when the delayed timer message arrives; the WeakReference lets a
	 * view with a pending 4000 ms message still be collected.
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<CameraViewBase> mViewBase;

		public MyHandler(CameraViewBase base) {
			mViewBase = new WeakReference<CameraViewBase>(base);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mViewBase != null) {
				CameraViewBase base = mViewBase.get();
				if (base != null) {
					// A top panel that has not been built is still null, hence the checks.
					if(base.isMaxFullSc) {
					base.controlPanelBottom.setVisibility(View.GONE);
					if(base.mindboxControlPanelUp!=null) {
						base.mindboxControlPanelUp.setVisibility(View.GONE);
					}
					if(base.controlPanelUp!=null) {
					  base.controlPanelUp.setVisibility(View.GONE);
					}
					} else {
						base.newcontrolPanelBottom.setVisibility(View.GONE);
					}
					// Marks the panels hidden so the next tap takes the show branch.
					base.isPanelHidden = true;
					base.setNameVisiable(true);
					super.handleMessage(msg);
				}
			}
		}
	}
	
	  
	
	/**
	 * Starts true, so the first tap takes the show branch and starts the hide timer.
	 */
	private boolean isPanelHidden = true;
	/**
	 * Field initializers run before the constructor body, so this is set before the constructor
	 * registers listeners that post to it.
	 */
	private Handler handler = new MyHandler(this);

	static {
		// Creates both folders once per class load; the mkdirs result is not checked.
		File file = new File(VIDEO_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}

		 file = new File(SHOT_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	
	/**
	 * The ICamera defaults below do nothing or return null or false, except getInfo, which returns
	 * cameraInfo.
	 */
	public View getView() {
		return null;
	}

	public ICamera getCurrent() {
		return null;
	}

	public void play() {
	}

	public void pause() {
	}

	public void stop() {
	}

	public void destory() {
	}

	public void enableSound(boolean sound) {
	}

	public void setChannel(int channel) {
	}

	public void setActWidth(int actWidth) {
	}

	public void setActHeight(int actHeight) {
	}

	public void setFullScreen(boolean fullscreen) {
	}

	public IpCameralInfo getInfo() {
		return cameraInfo;
	}

	public boolean isPlaying() {
		return false;
	}

	public void check() {
	}

	public boolean canRecord() {
		return false;
	}

	public void startRecord() {
	}

	public void stopRecord() {
	}

	public void startAudio() {

	}

	public void stopAudio() {

	}

	public void startTalk() {

	}

	public void stopTalk() {

	}

	public void screenShot() {

	}

	public boolean canPTZ() {

		return false;
	}

	public void moveBottomRight() {

	}

	public void moveDown() {

	}

	public void moveBottomLeft() {

	}

	public void moveLeft() {

	}

	public void moveTopLeft() {

	}

	public void moveUp() {

	}

	public void moveTopRight() {

	}

	public void moveRight() {

	}

	private GestureDetector mGestureDetector;

	public boolean onTouch(View v, MotionEvent event) {

		// Returning true consumes every event, ACTION_DOWN included, so the detector gets the rest
		// of each gesture and can report taps.
		mGestureDetector.onTouchEvent(event);
		return true;
	}

	public boolean isWanCamera() {
		// Reports whether a TCP connection to the camera's address and port opens within 2000 ms,
		// blocking the calling thread meanwhile; any exception gives false, and the socket is
		// closed either way.
		Socket tempSocket =new Socket();
		try{
			tempSocket.connect(new InetSocketAddress(cameraInfo.getIpcamip(), cameraInfo.getIpcamport()), 2000);
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally{
			try {
				tempSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 return true;
	}

	/**
	 * Calls must alternate between true and false: each switch attaches cached panels to
	 * lyContainer, and adding a view that still has a parent throws IllegalStateException.
	 */
	public void changeToFullScreen(boolean isMax) {
		isMaxFullSc = isMax;
		if(isMax) {
			if(newcontrolPanelBottom!=null) {
				// The normal bar is detached but kept, so addButomView can reattach the same
				// instance later.
				lyContainer.removeView(newcontrolPanelBottom);
			}
			addUpAndBottomView();
		} else {
			try {
				if(controlPanelUp!=null) {
					lyContainer.removeView(controlPanelUp);
				}
				if(mindboxControlPanelUp!=null) {
					lyContainer.removeView(mindboxControlPanelUp);
					// Undoes the addListener made on entering full screen, keeping one
					// registration per full-screen session.
					MindBoxAPI.getInstance().removeListener(mindboxControlPanelUp);
				}
				lyContainer.removeView(controlPanelBottom);
				addButomView();
			}catch(Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Builds the full-screen panels on first use and reattaches the cached ones afterwards; each
	 * panel's listener restarts the hide timer.
	 */
	private void addUpAndBottomView() {
		RelativeLayout.LayoutParams pab = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, Utils.dip2px(ctx,50));
		pab.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		if(controlPanelBottom==null) {
			controlPanelBottom = new ControlPanelBottom(ctx,CameraViewBase.this,cameraInfo.getUuid());
			lyContainer.addView(controlPanelBottom, pab);
			
			controlPanelBottom.setControlListener(new ControlListener() {

				public void onControl(View view, boolean visiable) {
					handler.removeMessages(CONTROL_PANNEL);
					Message msg = handler.obtainMessage();
					msg.what = CONTROL_PANNEL;
					handler.sendMessageDelayed(msg, 4000);

				}

			});
		}else {
			lyContainer.addView(controlPanelBottom, pab);
		}
	
		RelativeLayout.LayoutParams pat = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, Utils.dip2px(ctx,50));
		pat.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		
		// MindBox cameras get MindBoxControlPanelUp, which is also registered with MindBoxAPI on
		// every entry into full screen.
		if(isMindBox()){
			if(mindboxControlPanelUp ==null) {
				mindboxControlPanelUp = new MindBoxControlPanelUp(ctx,CameraViewBase.this,cameraInfo.getUuid());
				lyContainer.addView(mindboxControlPanelUp,pat);
				mindboxControlPanelUp.setControlListener(new ControlListener() {
					public void onControl(View view, boolean visiable) {
						handler.removeMessages(CONTROL_PANNEL);
						Message msg = handler.obtainMessage();
						msg.what = CONTROL_PANNEL;
						handler.sendMessageDelayed(msg, 4000);
		
						// The show and hide preset buttons switch the bottom and top panels
						// together, so both always show the same page.
						if (view.getId() == R.id.show_presetpoint) {
							controlPanelBottom.showView(PRESETPOINT_PANNEL);
							mindboxControlPanelUp.showView(PRESETPOINT_PANNEL);
						} else if (view.getId() == R.id.hide_presetpoint) {
							controlPanelBottom.showView(CONTROL_PANNEL);
							mindboxControlPanelUp.showView(CONTROL_PANNEL);
						}
		
		
					}
		
				});
			}else {
				lyContainer.addView(mindboxControlPanelUp,pat);
			}
			MindBoxAPI.getInstance().addListener(mindboxControlPanelUp);
		}else {
			if(controlPanelUp ==null) {
				controlPanelUp = new ControlPanelUp(ctx,CameraViewBase.this,cameraInfo.getUuid());
				lyContainer.addView(controlPanelUp,pat);
				controlPanelUp.setControlListener(new ControlListener() {
		
					public void onControl(View view, boolean visiable) {
						handler.removeMessages(CONTROL_PANNEL);
						Message msg = handler.obtainMessage();
						msg.what = CONTROL_PANNEL;
						handler.sendMessageDelayed(msg, 4000);
		
						if (view.getId() == R.id.show_presetpoint) {
							controlPanelBottom.showView(PRESETPOINT_PANNEL);
							controlPanelUp.showView(PRESETPOINT_PANNEL);
						} else if (view.getId() == R.id.hide_presetpoint) {
							controlPanelBottom.showView(CONTROL_PANNEL);
							controlPanelUp.showView(CONTROL_PANNEL);
						}
		
		
					}
		
				});
			}else {
				lyContainer.addView(controlPanelUp,pat);
			}
		}
	}

	/**
	 * Creates the normal bar only if it is null; otherwise reattaches the instance removed on
	 * entering full screen.
	 */
	private void addButomView() {
		RelativeLayout.LayoutParams pa =new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, Utils.dip2px(ctx, 50));
		pa.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		if(newcontrolPanelBottom==null) {
			newcontrolPanelBottom = new NewControlPanelBottom(ctx,CameraViewBase.this,cameraInfo.getUuid());
			lyContainer.addView(newcontrolPanelBottom, pa);
			newcontrolPanelBottom.setControlListener(new ControlListener() {
				
				public void onControl(View view, boolean visiable) {
					handler.removeMessages(CONTROL_PANNEL);
					Message msg = handler.obtainMessage();
					msg.what = CONTROL_PANNEL;
					handler.sendMessageDelayed(msg, 4000);
					
				}
				
			});
		}else {
			lyContainer.addView(newcontrolPanelBottom, pa);
		}
	
	}

	/**
	 * Applies showLoading requests on this handler's looper; the WeakReference keeps a queued
	 * message from holding the view.
	 */
	private static final class MyHandler1 extends Handler {
		private final WeakReference<CameraViewBase> mViewBase;

		public MyHandler1(CameraViewBase base) {
			mViewBase = new WeakReference<CameraViewBase>(base);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mViewBase != null) {
				CameraViewBase base = mViewBase.get();
				if (base != null) {
					boolean show = msg.arg1 ==1 ? true:false;
					base.loading.setVisibility(show ? VISIBLE : GONE);

				}
			}
		}
	}
	
	/**
	 * Needs mindboxControlPanelUp, which is assigned only when a MindBox camera enters full
	 * screen; before that this throws NullPointerException.
	 */
	public void setCurQuality(int quality) {
		mindboxControlPanelUp.setQualityText(quality);
	}
}
