/*
 * Lays out its children side by side, each measured to the layout's width, so screen i sits at
 * scrollX = i × width. A horizontal drag is taken from the children in onInterceptTouchEvent and
 * then followed in onTouchEvent. On release the layout settles on a screen by fling speed or by
 * the nearest screen, and the Scroller animates there through computeScroll. changeScreen is the
 * single place mCurScreen changes, and it tells both listeners only when the screen really
 * changes. canScroll gates all touch handling, and subclasses can override it.
 */
package com.calvato.zigbulter.mobile.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: each child fills one screen of the layout's width and a drag or fling moves to
 * the neighbouring screen. Used for the camera strip (a CameralSwapable hears which camera was left
 * and which is shown) and for paged setting panels (an OnPageChangeListener hears the new page).
 * Scrolling can be switched off, e.g. while a camera is swapped or PTZ is on.
 */
public class ScrollLayout extends ViewGroup {
	/**
	 * In pixels per second, since the tracker computes velocity over 1000 ms.
	 */
	private static final int SNAP_VELOCITY = 600;

	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mCurScreen = 0;
	/**
	 * A move must exceed this many pixels before it counts as a drag.
	 */
	private int mTouchSlop;
	private float mLastMotionX;
	private float mLastMotionY;
	private boolean mIsBeingDragged = false;

	/** While false, touches do not move the pages. */
	public boolean enableScroll = true;

	private CameralSwapable cameralSwapable;
	private OnPageChangeListener onPageChangeListener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setCameralSwapable(CameralSwapable cameralSwapable) {
		this.cameralSwapable = cameralSwapable;
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.onPageChangeListener = listener;
	}

	public void setEnableScroll(boolean enableScroll) {
		this.enableScroll = enableScroll;
	}

	/** Whether touches may move the pages now. */
	protected boolean canScroll() {
		return enableScroll;
	}

	public int getCurScreen() {
		return mCurScreen;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// GONE children take no slot, so later children move left by one screen.
			if (child.getVisibility() != View.GONE) {
				int childWidth = child.getMeasuredWidth();
				child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
				childLeft += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// Width is always exact; height is exact unless the parent leaves it unspecified.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
							? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY));
		}
		// Keeps the current screen in view after a size change: screen 2 at width 720 gives
		// scrollX 1440.
		scrollTo(mCurScreen * width, 0);
	}

	/** Scrolls to the screen nearest to the current scroll position. */
	public void snapToDestination() {
		int screenWidth = getWidth();
		if (screenWidth == 0) {
			return;
		}
		// Rounds to the nearest screen. At width 720, scrollX 1000 gives (1000+360)/720 = 1, and
		// scrollX 1100 gives 2.
		int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
		snapToScreen(destScreen);
	}

	/** Scrolls to whichScreen, telling the listeners when the screen changes. */
	public void snapToScreen(int whichScreen) {
		// Clamped into range; with no children the result is 0.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (whichScreen < 0) {
			return;
		}
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			// The duration is 2 ms per pixel, capped at 600 ms: 200 px takes 400 ms, and 720 px
			// takes 600 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) * 2, 600));
			invalidate();
		}
		// Listeners hear of the change when the animation starts, not when it ends.
		changeScreen(whichScreen);
	}

	/** Jumps to whichScreen without scrolling. */
	public void setToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		if (whichScreen < 0) {
			whichScreen = 0;
		}
		// Stops a running snap so it cannot pull the scroll back.
		mScroller.forceFinished(true);
		scrollTo(whichScreen * getWidth(), 0);
		changeScreen(whichScreen);
	}

	private void changeScreen(int whichScreen) {
		if (whichScreen == mCurScreen) {
			return;
		}
		int old = mCurScreen;
		mCurScreen = whichScreen;
		if (cameralSwapable != null) {
			cameralSwapable.swapCameral(old, whichScreen);
		}
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageChange(whichScreen);
		}
	}

	@Override
	public void computeScroll() {
		// While an animation runs, each draw moves one step and postInvalidate requests the next
		// frame.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!canScroll()) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionX = ev.getX();
			mLastMotionY = ev.getY();
			// A touch during a running snap is taken over at once.
			mIsBeingDragged = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mLastMotionX);
			float dy = Math.abs(ev.getY() - mLastMotionY);
			// Only a move that passes the slop and is more sideways than vertical becomes a drag;
			// vertical moves stay with the child.
			if (dx > mTouchSlop && dx > dy) {
				mIsBeingDragged = true;
				// Resetting the last X here keeps the first scroll step from jumping by the slop
				// distance.
				mLastMotionX = ev.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mIsBeingDragged = false;
			break;
		}
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canScroll()) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mLastMotionX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger left gives a positive delta, which scrolls toward later screens.
			int deltaX = (int) (mLastMotionX - x);
			mLastMotionX = x;
			int maxX = Math.max(0, (getChildCount() - 1) * getWidth());
			// Three screens at width 720 allow scrollX from 0 to 1440.
			int newX = Math.max(0, Math.min(maxX, getScrollX() + deltaX));
			scrollTo(newX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) mVelocityTracker.getXVelocity();
			// A positive velocity means the finger moved right, so the layout goes back one
			// screen. A fling moves at most one screen from mCurScreen.
			if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
				snapToScreen(mCurScreen - 1);
			} else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
				snapToScreen(mCurScreen + 1);
			} else {
				snapToDestination();
			}
			// The tracker is recycled after each gesture and obtained again on the next event.
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mIsBeingDragged = false;
			break;
		}
		// Claiming every event keeps the rest of the gesture coming here.
		return true;
	}

	public interface OnPageChangeListener {
		void onPageChange(int pageNum);
	}
}
