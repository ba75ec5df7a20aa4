/*
 * Builds an up/down control from two image buttons over a shared background, where pressing either
 * button swaps in that button's pressed bitmap and vibrates once. Releasing restores the normal
 * bitmap, stores UP or DOWN as the panel's tag and calls the listener given to setOnClickListener1
 * with the panel itself. The listener reads getTag or getStatus to learn the direction. The three
 * bitmaps are loaded once in the constructor and shared by every touch until destoryBitmap
 * recycles them. The inner EasyTouchListener adds tap counting, long-press timing and move
 * detection on a Handler, on top of the same press feedback.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.util.Calendar;

public class ACUpDownPannel extends LinearLayout implements OnTouchListener {
    public static final int UP = 0;
    public static final int DOWN = 1;
    
    /**
     * Stays -1 until the first touch on either button, or until setStatus overwrites it.
     */
    private int status=-1;
    private LinearLayout ivBg;
    private ImageView ivUp, ivDown;
    private Bitmap bitmapNormal,bitmapUpDown,bitmapDownDown;
    /**
     * Held apart from the listener stored by View.setOnClickListener. Only setOnClickListener1
     * assigns it, and only ChangePic calls it.
     */
    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public ACUpDownPannel(Context context) {
        this(context, null);
    }

    public ACUpDownPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this panel, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_updownpannel, this, true);
        
        //读取资源
        bitmapNormal = Utils.readBitmap(R.drawable.adv_ir_ac_updown);
        bitmapUpDown = Utils.readBitmap(R.drawable.adv_ir_ac_up_down);
        bitmapDownDown = Utils.readBitmap(R.drawable.adv_ir_ac_down_down);
        
        ivBg = (LinearLayout)findViewById(R.id.bg);
        Drawable dra = new BitmapDrawable(bitmapNormal);
        ivBg.setBackgroundDrawable(dra);
        ivUp = (ImageView) findViewById(R.id.ivUp);
        ivUp.setOnTouchListener(this);
        ivDown = (ImageView) findViewById(R.id.ivDown);
        ivDown.setOnTouchListener(this);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, keeps each button receiving the
        // rest of its gesture, so ACTION_UP reaches ChangePic. Status is rewritten on every event,
        // moves included.
        if (v.getId() == R.id.ivUp) {
            status = UP;            
            ChangePic(event, bitmapUpDown);
        } else if (v.getId() == R.id.ivDown) {
            status = DOWN;
            ChangePic(event, bitmapDownDown);
        }

        return true;
    }
    
    /**
     * ACTION_DOWN shows the pressed art and vibrates. ACTION_UP restores the normal art and
     * notifies the listener. ACTION_CANCEL restores the art without notifying. Moves and other
     * actions change nothing.
     */
    private void ChangePic(MotionEvent event, Bitmap bitmap) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable drawable = new BitmapDrawable(bitmap);
            ivBg.setBackgroundDrawable(drawable);
            VibratorUtils.vibrate();//按下时震动一下
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            Drawable drawable = new BitmapDrawable(bitmapNormal);
            ivBg.setBackgroundDrawable(drawable);
            if (onClickListener != null) {
            	// The tag is set before onClick so the listener can read the direction from the
            	// view it receives.
            	this.setTag(status);
            	onClickListener.onClick(this);
            }
        }else if(event.getAction() == MotionEvent.ACTION_CANCEL){
            Drawable drawable = new BitmapDrawable(bitmapNormal);
            ivBg.setBackgroundDrawable(drawable);
        }
    }
    public void setOnClickListener1(OnClickListener onClickListener) {
    	this.onClickListener = onClickListener;
    }

	/**
	 * Each bitmap is recycled only if non-null and then cleared, so a second call does nothing.
	 */
	public void destoryBitmap(){
		if(bitmapNormal != null)
			bitmapNormal.recycle();
		if(bitmapUpDown != null)
			bitmapUpDown.recycle();
		if(bitmapDownDown != null)
			bitmapDownDown.recycle();

		bitmapNormal = null;
		bitmapUpDown = null;
		bitmapDownDown = null;
	}
	
	
	/**
	 * Counts taps that arrive within 300 ms of each other and discards presses that move more than
	 * 5 px or last longer than 500 ms.
	 */
	private class EasyTouchListener implements OnTouchListener {
	    private static final long LONG_PRESS_TIME = 500;//长按时间
	    private static final long CLICK_SPACING_TIME = 300;//两次点击之间间隔的时间

	        private int mClickCount = 0;//基准点击次数
	        private long mCurrentClickTime;//基准点击时间

	        private int mDownInScreenX;//x
	        private int mDownInScreenY;//y

	        private int mCurrentInScreenX;//x
	        private int mCurrentInScreenY;//y


	        private LongPressedThread mLongPressedThread;//长按监听线程
	        private ClickPressedThread mPrevClickThread;//以上一次点击事件作为基点的单击事件监听线程

	        private Handler mBaseHandler = new Handler();


	        /**
	         * 是否移动了
	         */
	        private boolean isMoved()
	        {
	            // Compares raw screen coordinates with a 5 px threshold on either axis. For
	            // example, a press at (100,100) and a release at (104,106) gives dy 6 > 5, so it
	            // counts as moved.
	            return Math.abs(mDownInScreenX - mCurrentInScreenX) > 5 || Math.abs(mDownInScreenY - mCurrentInScreenY) > 5;
	        }

	        @Override
	        public boolean onTouch(View v, MotionEvent event) {
	        	// Updated on every event before the switch, so isMoved on ACTION_UP compares the
	        	// press point with the release point.
	        	mCurrentInScreenX = (int) event.getRawX();
	            mCurrentInScreenY = (int) event.getRawY();
	            
	            if (v.getId() == R.id.ivUp) {
	    	            status = UP;            
	    	            ChangePic(event, bitmapUpDown);
	    	        } else if (v.getId() == R.id.ivDown) {
	    	            status = DOWN;
	    	            ChangePic(event, bitmapDownDown);
	    	        }
	            
	            switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                    mDownInScreenX = (int) event.getRawX();
	                    mDownInScreenY = (int) event.getRawY();
	                    mCurrentClickTime = Calendar.getInstance().getTimeInMillis();//点击事件的当前毫秒数
	                    

	                    // A tap that starts before the previous click runnable fires keeps adding
	                    // to this count.
	                    mClickCount++;//点击次数加一

	                    //取消上次的监听线程
	                    if (mPrevClickThread != null)
	                    {
	                        // Removing the pending click runnable lets consecutive taps merge into
	                        // one count.
	                        mBaseHandler.removeCallbacks(mPrevClickThread);
	                    }

	                    //开启长按监听线程
	                    mLongPressedThread = new LongPressedThread();
	                    mBaseHandler.postDelayed(mLongPressedThread, LONG_PRESS_TIME);

	                    break;

	                case MotionEvent.ACTION_UP:

	                    //是否移动了?或者 当前点击事件的毫秒数-当前的按下事件的毫秒数 > 长按时间?
	                    //这种情况不运行监听事件
	                    if (isMoved() || Calendar.getInstance().getTimeInMillis() - mCurrentClickTime > LONG_PRESS_TIME)
	                    {
	                        // The press either moved or was held too long, so no click runnable is
	                        // posted. A long hold has already had its count cleared by
	                        // LongPressedThread.
	                        return true;
	                    }

	                    //取消长按线程
	                    mBaseHandler.removeCallbacks(mLongPressedThread);

	                    //开启基于上一次点击事件的单击事件监听线程
	                    mPrevClickThread = new ClickPressedThread();
	                    // Two taps 200 ms apart trace as follows. The first tap posts this
	                    // runnable. The second ACTION_DOWN removes it and raises the count to 2.
	                    // The second release posts a new runnable, which logs "clickno:2" 300 ms
	                    // later and resets the count.
	                    mBaseHandler.postDelayed(mPrevClickThread, CLICK_SPACING_TIME);
	                    break;

	                case MotionEvent.ACTION_MOVE:
	                    // Any ACTION_MOVE, however small, drops the tap count and cancels the
	                    // pending long-press runnable.
	                    mClickCount = 0;
	                    mBaseHandler.removeCallbacks(mLongPressedThread);
	                    break;
	            }

	            return true;
	        }

	        /**
	         * 长按监听线程
	         */
	        public class LongPressedThread implements Runnable
	        {
	            @Override
	            public void run()
	            {
	            	// Runs only if no ACTION_UP or ACTION_MOVE removed it within 500 ms of the
	            	// press.
	            	mClickCount = 0;//点击次数清零,表示这次不是单击,已经发生了长按事件
	            }
	        }

	        /**
	         * 基于上次点击事件的点击监听线程
	         */
	        public class ClickPressedThread implements Runnable
	        {
	            @Override
	            public void run()
	            {
	                Log.e("-------------------", "clickno:"+mClickCount);

	                mClickCount = 0;//点击次数清零
	            }
	        }

	    }
	
}
