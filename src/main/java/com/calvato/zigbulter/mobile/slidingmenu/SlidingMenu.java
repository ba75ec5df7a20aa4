/*
 * The side views sit below the centre view and stay invisible until shown. onMeasure sets each
 * side view's width to a fraction of the layout width. show slides the centre view by that width
 * through its translationX, makes the chosen side visible and hides the other side. The listener
 * hears only real index changes.
 */
package com.calvato.zigbulter.mobile.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Three-pane menu: a left and a right view lie under a full-size centre view, which slides right
 * to uncover the left view or left to uncover the right one. Pages are 0 left, 1 centre, 2 right.
 */
public class SlidingMenu extends FrameLayout {
	/**
	 * At width 1000 each side is 800 px wide, and the centre view slides 800 px.
	 */
	private static final float SIDE_WIDTH = 0.8f;
	private static final int DURATION = 250;

	private View mLeftView;
	private View mRightView;
	private View mCenterView;
	private int mShowIndex = 1;
	private OnPageChangeListaner mListener;

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setListener(OnPageChangeListaner listener) {
		this.mListener = listener;
	}

	public void setLeftView(View view) {
		if (mLeftView != null) {
			removeView(mLeftView);
		}
		mLeftView = view;
		// Index 0 keeps the view below later children, which FrameLayout draws on top.
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
		view.setVisibility(View.INVISIBLE);
	}

	public void setRightView(View view) {
		if (mRightView != null) {
			removeView(mRightView);
		}
		mRightView = view;
		// Placed right after the left view when there is one, so both side views stay below the
		// centre view.
		addView(view, mLeftView != null && mLeftView.getParent() == this ? 1 : 0,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		view.setVisibility(View.INVISIBLE);
	}

	public void setCenterView(View view) {
		if (mCenterView != null) {
			removeView(mCenterView);
		}
		mCenterView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sideWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * SIDE_WIDTH);
		if (mLeftView != null) {
			mLeftView.getLayoutParams().width = sideWidth;
		}
		if (mRightView != null) {
			mRightView.getLayoutParams().width = sideWidth;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public int getShowIndex() {
		return mShowIndex;
	}

	public void showLeftView() {
		// Toggles: calling it while the left view shows returns to the centre.
		show(mShowIndex == 0 ? 1 : 0);
	}

	public void showRightView() {
		show(mShowIndex == 2 ? 1 : 2);
	}

	public void showCenterView() {
		show(1);
	}

	private void show(int index) {
		if (mCenterView == null) {
			return;
		}
		// Before layout the width is 0, so the slide target is 0.
		int sideWidth = (int) (getWidth() * SIDE_WIDTH);
		float target = 0;
		if (index == 0 && mLeftView != null) {
			mLeftView.setVisibility(View.VISIBLE);
			if (mRightView != null) {
				mRightView.setVisibility(View.INVISIBLE);
			}
			target = sideWidth;
		} else if (index == 2 && mRightView != null) {
			mRightView.setVisibility(View.VISIBLE);
			if (mLeftView != null) {
				mLeftView.setVisibility(View.INVISIBLE);
			}
			target = -sideWidth;
		} else {
			// An unknown index or a missing side view falls back to the centre at translation 0.
			index = 1;
		}
		mCenterView.animate().translationX(target).setDuration(DURATION).start();
		// The listener fires when the animation starts.
		if (index != mShowIndex) {
			mShowIndex = index;
			if (mListener != null) {
				mListener.onChange(index);
			}
		}
	}

	public interface OnPageChangeListaner {
		void onChange(int index);
	}
}
