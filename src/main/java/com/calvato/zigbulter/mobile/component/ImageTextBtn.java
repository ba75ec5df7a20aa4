/*
 * Draws an infrared remote key as an image with an optional label, and turns touches into click
 * callbacks in one of two modes. In toggle mode each release flips status between up and down,
 * swaps the image, saves the state under saveKey and fires the listener once. Otherwise a press
 * fires the listener at once and then once a second from a worker thread until release. The
 * learned flag, the IR code chosen by getIRSeq and the image shown all follow status. The image
 * setters store resource ids that the learned-state methods later load as bitmaps, and a blink
 * thread can alternate a shine image with the up image while learning.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ImageTextBtn extends IRBaseButton {
	
	/**
	 * Preference key for the saved toggle status. Only setIRSeqs builds it, and only when the
	 * context is an IRActivity, so setIRSeqs has to run before setLearnedInitialImg reads the key
	 * or a tap writes it.
	 */
	private String saveKey="";
	
	private ImageView mImgView = null;
	private TextView mTextView = null;
	private Bitmap downBitmap = null;
	private Bitmap learningBitmap = null; //正在学习图片
	private Context mContext;

	private boolean stopExecuter = false;
	/**
	 * Each press raises this generation, so an older repeat thread that wakes and sees a mismatch
	 * exits instead of firing alongside the new one.
	 */
	private volatile int counterGen = 0;
	private int upBitmapLearnedId = 0;// 已学习的抬起图片id
	private int upBitmapNotLearnedId = 0;
	private int downBitmapLearnedId = 0;
	private int downBitmapNotLearnedId = 0;
	private Bitmap upBitmap = null;
	private Bitmap shineBitmap = null;
	public static  int  BUTTON_UP = 0;
	public static  int  BUTTON_DWON = 1;
	/**
	 * Also the index into IRSeqs and isLearned: 0 for up, 1 for down.
	 */
	private int status = BUTTON_UP;
	private boolean isToggle = false;
	/**
	 * Slot 0 serves the up state and slot 1 the down state; only toggle buttons ever read slot 1.
	 */
	private int[] IRSeqs = new int[2];//两个
	private boolean[] isLearned = new boolean[2];//两个
	private OnClickListener onClickListener = null;
	
	public OnClickListener getOnClickListener() {
		return onClickListener;
	}
	public void setOnClickListener1(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	public boolean isToggle() {
		return isToggle;
	}
	public void setToggle(boolean isToggle) {
		this.isToggle = isToggle;
	}
	/**
	 * Needs at least one value, or irseq[0] throws; with one value, slot 1 keeps what it held
	 * before. The key joins the endpoint's IEEE and EP values with the first code, so each button
	 * on each endpoint saves its own toggle state.
	 */
	public void setIRSeqs(int... irseq){
		int len = irseq.length;
		IRSeqs[0] = irseq[0];
		if(len>1){
			IRSeqs[1] = irseq[1];
		}
		if(mContext instanceof IRActivity){
			EndPointData endpoint = ((IRActivity)mContext).getEndPoint();
			saveKey = "cur_toggle_state"+Utils.getIEEE(endpoint)+Utils.getEP(endpoint)+IRSeqs[0];
		}
	}
	@Override
	public int getIRSeq(){
		// Example: a toggle button in status 1 returns IRSeqs[1], while a plain button returns
		// IRSeqs[0] whatever status holds.
		return isToggle?IRSeqs[status]:IRSeqs[0];
		}
	public int[] getIRSeqs(){
		return IRSeqs;
	}
	private boolean isFirst;

	public ImageTextBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.image_text_btn, this, true);       
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.image_text_btn);
        a.getString(0);
        a.recycle();
        mContext = context;
        mImgView = (ImageView) findViewById(R.id.img);  
        mTextView = (TextView) findViewById(R.id.text);
        
	}
	
	public void setImageResource(int resId) {
		mImgView.setImageResource(resId);
	}
	/***
	 * 根据是否已学习设置当前图片
	 * @param isLearned true 已学习 false:未学习
	 */
	@Override
	public void setLearnedImg(boolean isLearned) {
		// A plain button keeps one learned flag, reloads both bitmaps and shows the up one.
		if (!isToggle) {// 不是转换
			this.isLearned[0] = isLearned;
			if (isLearned) {
				upBitmap = Utils.readBitmap(upBitmapLearnedId);
				downBitmap = Utils.readBitmap(downBitmapLearnedId);
				
			}else{
				upBitmap = Utils.readBitmap(upBitmapNotLearnedId);
				downBitmap = Utils.readBitmap(downBitmapNotLearnedId);
			}
			mImgView.setImageBitmap(upBitmap);
		}else{
			// A toggle button updates only the flag and bitmap of its current state. For example,
			// in status 1 a true flag sets isLearned[1] and reloads only the learned down image,
			// leaving the up image as it was.
			if (status == BUTTON_DWON) {
			this.isLearned[1] = isLearned;
			if (isLearned) {
				downBitmap = Utils.readBitmap(downBitmapLearnedId);
				
			}else{
				downBitmap = Utils.readBitmap(downBitmapNotLearnedId);
			}
			mImgView.setImageBitmap(downBitmap);
			}else{
				this.isLearned[0] = isLearned;
				if (isLearned) {
					upBitmap = Utils.readBitmap(upBitmapLearnedId);
				}else{
					upBitmap = Utils.readBitmap(upBitmapNotLearnedId);
				}
				mImgView.setImageBitmap(upBitmap);
				}
		}
	}
	
	/**
	 * Sets the learned flags at start-up. In toggle mode it needs two entries for the arraycopy,
	 * restores the saved status (BUTTON_UP if nothing was saved) and shows the image for that
	 * status.
	 */
	public void setLearnedInitialImg(boolean[] isLearned) {
		if (!isToggle) {// 不是转换
			this.isLearned[0] = isLearned[0];
			if (isLearned[0]) {
				upBitmap = Utils.readBitmap(upBitmapLearnedId);
				downBitmap = Utils.readBitmap(downBitmapLearnedId);
			}else{
				upBitmap = Utils.readBitmap(upBitmapNotLearnedId);
				downBitmap = Utils.readBitmap(downBitmapNotLearnedId);
			}
			mImgView.setImageBitmap(upBitmap);
		}else{
			System.arraycopy(isLearned, 0, this.isLearned, 0, 2);
			if (isLearned[1]) {
				downBitmap = Utils.readBitmap(downBitmapLearnedId);
			}else{
				downBitmap = Utils.readBitmap(downBitmapNotLearnedId);
			}
			if(isLearned[0]){
				upBitmap = Utils.readBitmap(upBitmapLearnedId);
			}else{
				upBitmap = Utils.readBitmap(upBitmapNotLearnedId);
			}
			status = SPUtils.getApplicationIntValue(mContext, saveKey, BUTTON_UP);
			setToggleImage();
			}
	}
	/**
	 * 设置转换按钮图片，区分已学习和未学习
	 * @param up 已学习的抬起状态图片
	 * @param down 已学习的按下状态图片
	 * @param notLearnedup 未学习的抬起状态图片
	 * @param notLearnedDown 未学习的按下状态图片
	 * @param learning 正在学习图片
	 */
	public void setImageResourceWithNotLearnedToggle(int up, int down,int notLearnedup, int notLearnedDown,int learning) {
		
		// The not-learned images show until a learned-state method picks images from the stored
		// ids. learningBitmap is shown only by showLearningImg, on a toggle button without a shine
		// image.
		downBitmap = Utils.readBitmap(notLearnedDown);
		upBitmap = Utils.readBitmap(notLearnedup);
		learningBitmap = Utils.readBitmap(learning);
		
		upBitmapLearnedId =up;
		downBitmapLearnedId = down;
		upBitmapNotLearnedId = notLearnedup;
		downBitmapNotLearnedId = notLearnedDown;
		
        mImgView.setImageBitmap(upBitmap);
	}
	/**
	 * 设置普通图片按钮，区分已学习和未学习
	 * @param up 已学习的抬起状态图片
	 * @param down 已学习的按下状态图片
	 * @param notLearnedup 未学习的抬起状态图片
	 * @param notLearnedDown 未学习的按下状态图片
	 */
	public void setImageResourceWithNotLearned(int up, int down,int notLearnedup, int notLearnedDown) {
		
		downBitmap = Utils.readBitmap(notLearnedDown);
		upBitmap = Utils.readBitmap(notLearnedup);
		upBitmapLearnedId =up;
		downBitmapLearnedId = down;
		upBitmapNotLearnedId = notLearnedup;
		downBitmapNotLearnedId = notLearnedDown;
		
        mImgView.setImageBitmap(upBitmap);
	}
	
	/**
	 * 设置普通图片按钮，两种状态
	 * @param up 不按状态图片
	 * @param down 按下状态图片
	 */
	public void setImageResource(int up, int down) {
		
		downBitmap = Utils.readBitmap(down);
		upBitmap = Utils.readBitmap(up);
				
        mImgView.setImageBitmap(upBitmap);
	}
	/**
	 * 设置抬起、按下和闪烁图片
	 * @param down 抬起状态图片
	 * @param up 按下状态图片
	 * @param shine 闪烁图片
	 */
	public void setImageResource(int down, int up, int shine) {
		
		// The first argument becomes the up image and the second the down image, as the parameter
		// notes describe.
		downBitmap = Utils.readBitmap(up);
		upBitmap = Utils.readBitmap(down);
		shineBitmap = Utils.readBitmap(shine);
		mImgView.setImageBitmap(upBitmap);
	}
	/**
	 * 设置带闪烁的图片按钮，区分已学习和未学习
	 * @param up 已学习的抬起状态图片
	 * @param down 已学习的按下状态图片
	 * @param notLearnedup 未学习的抬起状态图片
	 * @param notLearnedDown 未学习的按下状态图片
	 * @param shine 闪烁图片
	 */
	public void setImageResourceWithNotLearnedShine(int up, int down,int notLearnedup, int notLearnedDown,int shine) {
		
		downBitmap = Utils.readBitmap(notLearnedDown);
		upBitmap = Utils.readBitmap(notLearnedup);
		upBitmapLearnedId =up;
		downBitmapLearnedId = down;
		upBitmapNotLearnedId = notLearnedup;
		downBitmapNotLearnedId = notLearnedDown;
		shineBitmap = Utils.readBitmap(shine);
        mImgView.setImageBitmap(upBitmap);
	}
	
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
	
	/**
	 * 显示正在学习的图片   图片切换   
	 */
	@Override
	public void showLearningImg() {
		
		// Each call starts a new blink thread, which runs until showNormalImg clears isShine or a
		// later call replaces it.
		if(shineBitmap != null){
			// isShine has to be true before the thread starts, or its loop would end at once.
			// Raising shineGen makes any earlier blink thread leave at its next check.
			isShine = true;
			shineGen++;
			Thread th = new Thread(new VisibleThread(shineGen));
			th.start();
			
		}else{
			if (!isToggle) {
				mImgView.setImageBitmap(downBitmap);
			}else if(isToggle){
				mImgView.setImageBitmap(learningBitmap);
			}
		}
		
	}
	/***
	 * 显示正常的图片
	 */
	@Override
	public void showNormalImg(){
		if(shineBitmap != null){
			// Nothing is drawn here: the blink thread sees the cleared flag after its current 500
			// ms sleep and then restores the up image itself.
			isShine = false;
		}else{
			if (!isToggle) {
				mImgView.setImageBitmap(upBitmap);
			}else if(isToggle){
				if(status==BUTTON_DWON){
					mImgView.setImageBitmap(downBitmap);
				}else{
					mImgView.setImageBitmap(upBitmap);
				}
			}
		}
		Log.e("此时的按钮状态",""+(status==0?"up":"down"));
	}
	
	public void setTextResource(int resId) {
		mTextView.setText(resId);
		mTextView.setVisibility(View.VISIBLE);
	}

	public void setDipSize(int width, int height) {
		// getLayoutParams returns null until the view has layout params, so this must run after
		// they are set. The label gets the same pixel width.
		ViewGroup.LayoutParams para = getLayoutParams();
		para.width = Utils.dip2px(
				VLCApplication.getAppContext(), width);
		para.height = Utils.dip2px(
				VLCApplication.getAppContext(), height);
		setLayoutParams(para);
		mTextView.setWidth(Utils.dip2px(VLCApplication.getAppContext(), width));
		mTextView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sets status directly and does not write it to preferences.
	 */
	public void changeStatus(boolean isButtonUp) {

		if (!isButtonUp) {
			mImgView.setImageBitmap(downBitmap);
			status = BUTTON_DWON;
		} else {
			mImgView.setImageBitmap(upBitmap);
			status = BUTTON_UP;
		}
			
	}
	
	public void destoryBitmap() {
		// Frees the pixel memory of the up, down and shine bitmaps; an image setter must run again
		// before these images are used.
		if (downBitmap != null)
			downBitmap.recycle();
		if (upBitmap != null)
			upBitmap.recycle();
		if (shineBitmap != null)
			shineBitmap.recycle();
		downBitmap = null;
		upBitmap = null;
	}

	public void setText(String str) {
		mTextView.setText(str);
		mTextView.setVisibility(View.VISIBLE);
	}

	public void setTextSize(float size) {
		
		mTextView.setTextSize(size);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Toggle buttons act only on release. While IRActivity.isLearn is true the flip is not
		// saved to preferences, but the listener fires in both cases.
		if (isToggle) {
			if(event.getAction() == MotionEvent.ACTION_UP){
				if(!IRActivity.isLearn){
					if (status == BUTTON_UP) {
						mImgView.setImageBitmap(downBitmap);
						status = BUTTON_DWON;
					}else{
						mImgView.setImageBitmap(upBitmap);
						status = BUTTON_UP;
					}
					SPUtils.setApplicationIntValue(mContext,saveKey,status);
				}else {
					if (status == BUTTON_UP) {
						mImgView.setImageBitmap(downBitmap);
						status = BUTTON_DWON;
					}else{
						mImgView.setImageBitmap(upBitmap);
						status = BUTTON_UP;
					}
				}
				if(onClickListener!=null){
					onClickListener.onClick(this);
				}
				
			}
			}else{
			// Clicks start immediately and repeat until release or cancel clears
			// stopExecuter.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Log.e("==>", "执行了Down");
				mImgView.setImageBitmap(downBitmap);
				stopExecuter = true;
				updateCounter();
			}
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				mImgView.setImageBitmap(upBitmap);
				stopExecute();
			}
		}
		// Returning true for every event keeps this view receiving the rest of the gesture, which
		// the release and cancel handling needs.
		return true;
	}
	/***
	 * 设置toggle状态图
	 */
	public void setToggleImage(){
		if (status == BUTTON_UP) {
			mImgView.setImageBitmap(upBitmap);
		}else{
			mImgView.setImageBitmap(downBitmap);
		}
	}
	
	public void stopExecute() {
		stopExecuter = false;
	}

	// 按住期间每秒触发一次点击
	private void updateCounter() {
		// Example: press (gen 1), release, then press again within a second (gen 2). The first
		// thread wakes, sees counterGen 2 and exits, so only one thread keeps firing. The first
		// click is sent before the first sleep.
		final int gen = ++counterGen;
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (stopExecuter && gen == counterGen) {
					Log.e("==>", "执行了Down,线程");
					// The click goes through h, so the listener runs on the thread whose looper h
					// was created on, not on this worker.
					h.sendEmptyMessage(0);
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();

	}

	private boolean isShine = false;
	private volatile int shineGen = 0;

	private Handler h = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (onClickListener != null) {
				onClickListener.onClick(ImageTextBtn.this);
			}

		}
	};

	public int getStatus() {
		return status;
	}
	
	@Override
	public String getTextValue() {
		
		return "";
	}
	
	@Override
	public boolean isCurrentApplyIRLearned() {
		return isToggle?isLearned[status]:isLearned[0];
	}
	
	/**
	 * Message 1 shows the shine image and 2 the up image; the blink loop and its final reset both
	 * post here.
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			if ( msg.what == 1	) {//显示闪烁图片
				mImgView.setImageBitmap(shineBitmap);
				
			} else if(msg.what==2) {//恢复抬起状态图片
				mImgView.setImageBitmap(upBitmap);
			}

		}

	};
	
	class VisibleThread implements Runnable {
		private final int gen;
		VisibleThread(int gen) {
			this.gen = gen;
		}
		public void run() {
			boolean isVisible = true;
			// The first pass flips isVisible to false and posts 2, so blinking starts on the up
			// image and then alternates with the shine image every 500 ms.
			while (isShine && gen == shineGen) {
				if (isVisible) {
					isVisible = false;
				} else {
					isVisible = true;
				}
				try {
					if (isVisible) {
						msgHandler.sendEmptyMessage(1);
					} else {
						msgHandler.sendEmptyMessage(2);
					}
					Thread.sleep(500);
				} catch (InterruptedException e) {
					// Clears the interrupt flag and keeps looping, because only isShine or a newer
					// blink thread ends the loop.
					Thread.currentThread();
					Thread.interrupted();
				}
			}
			// Leaves the up image showing once blinking stops, unless a newer blink thread took over.
			if (gen == shineGen) {
				msgHandler.sendEmptyMessage(2);
			}

		}
	}
}
