/*
 * Stacks a header, the content child and a footer vertically, and moves them together by scrolling
 * this view. The header sits above the top edge through a negative top margin; the footer sits
 * below the content, which onMeasure stretches to the full height. onInterceptTouchEvent takes a
 * vertical drag only when the content is at the matching edge, no refresh is running and a
 * listener is set, and records the direction in mPullState. onTouchEvent then scrolls by half the
 * finger distance and updates the header or footer state. On release past the header or footer
 * height, the view stays scrolled to show it and calls the listener; otherwise it springs back.
 * The complete methods scroll back and set DONE.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical container around one list or scroll view: pulling down at the top of the content shows
 * a header and asks for a refresh, pulling up at the bottom shows a footer and asks for more. Each
 * stays up until the matching on...RefreshComplete call.
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * The finger distance is divided by this, so the content moves half as far as the finger.
	 */
	private static final int RATIO = 2;

	private RefreshHeader mHeaderView;
	private RefreshHeader mFooterView;
	private View mContentView;
	/**
	 * Raw screen y at the last press. It is not updated on MOVE, so each move measures the total
	 * distance from the press.
	 */
	private int mLastY;
	/**
	 * 0 means no pull is in progress; otherwise PULL_DOWN or PULL_UP.
	 */
	private int mPullState = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		// The header is added at index 0, ahead of any inflated children.
		mHeaderView = new RefreshHeader(context, false);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderView.getHeadHeight());
		// A negative top margin equal to its height puts the header just above the visible top;
		// scrolling by minus that height reveals it.
		params.topMargin = -mHeaderView.getHeadHeight();
		addView(mHeaderView, 0, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer is appended after the inflated children, giving the order header, content,
		// footer.
		mFooterView = new RefreshHeader(getContext(), true);
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterView.getHeadHeight()));
		// The content is child 1 only when at least one inflated child sits between header and
		// footer. With none, the count is 2 and mContentView stays null.
		if (getChildCount() > 2) {
			mContentView = getChildAt(1);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// the content fills the whole height; the footer lies below it, out of sight until pulled up
		if (mContentView != null && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			// Available height inside the padding.
			int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
			// Re-measures the content to exactly that height, keeping the width super chose, so
			// the footer is pushed past the bottom edge.
			mContentView.measure(MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	private boolean contentAtTop() {
		if (mContentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) mContentView;
			// A list counts as at the top when it is empty, or when its first item is showing with
			// its top not above the list's top padding.
			return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		// Other views count as at the top when not scrolled; no content at all also counts.
		return mContentView == null || mContentView.getScrollY() == 0;
	}

	private boolean contentAtBottom() {
		if (mContentView instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) mContentView;
			if (list.getChildCount() == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			// At the bottom when the last item is visible and its bottom lies within the list's
			// bottom padding.
			return list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		if (mContentView instanceof ScrollView) {
			View child = ((ScrollView) mContentView).getChildAt(0);
			// A ScrollView is at the bottom when its scroll plus its height reach its child's
			// height.
			return child == null || mContentView.getScrollY() + mContentView.getHeight() >= child.getHeight();
		}
		// Any other view, or no content, counts as at the bottom.
		return true;
	}

	private boolean isRefreshing() {
		// The footer is null until onFinishInflate has run.
		return mHeaderView.getState() == RefreshHeader.REFRESHING
				|| (mFooterView != null && mFooterView.getState() == RefreshHeader.REFRESHING);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - mLastY;
			// Drags shorter than 8 px, and all drags during a refresh, stay with the child, so
			// taps and small moves still work.
			if (isRefreshing() || Math.abs(deltaY) < 8) {
				return false;
			}
			// Returning true sends the rest of the gesture to onTouchEvent. A pull only starts if
			// the matching listener is set.
			if (deltaY > 0 && contentAtTop() && mOnHeaderRefreshListener != null) {
				mPullState = PULL_DOWN;
				return true;
			}
			if (deltaY < 0 && contentAtBottom() && mOnFooterRefreshListener != null && mFooterView != null) {
				mPullState = PULL_UP;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			// For example, moving the finger 120 px down gives distance 60 and scrollTo(0, -60).
			// The state becomes RELEASE_TO_REFRESH once 60 reaches the header height.
			int distance = (y - mLastY) / RATIO;
			if (mPullState == PULL_DOWN && distance > 0) {
				scrollTo(0, -distance);
				mHeaderView.setState(distance >= mHeaderView.getHeadHeight()
						? RefreshHeader.RELEASE_TO_REFRESH : RefreshHeader.PULL_TO_REFRESH);
			} else if (mPullState == PULL_UP && distance < 0) {
				// A negative distance gives a positive scroll, which reveals the footer below the
				// content.
				scrollTo(0, -distance);
				mFooterView.setState(-distance >= mFooterView.getHeadHeight()
						? RefreshHeader.RELEASE_TO_REFRESH : RefreshHeader.PULL_TO_REFRESH);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPullState == PULL_DOWN) {
				if (mHeaderView.getState() == RefreshHeader.RELEASE_TO_REFRESH) {
					mHeaderView.setState(RefreshHeader.REFRESHING);
					// Keeps the header fully shown while the listener works.
					scrollTo(0, -mHeaderView.getHeadHeight());
					// The listener is non-null here, because the intercept required it before
					// setting PULL_DOWN.
					mOnHeaderRefreshListener.onHeaderRefresh(this);
				} else {
					onHeaderRefreshComplete();
				}
			} else if (mPullState == PULL_UP) {
				if (mFooterView.getState() == RefreshHeader.RELEASE_TO_REFRESH) {
					mFooterView.setState(RefreshHeader.REFRESHING);
					// Keeps the footer fully shown while more content loads.
					scrollTo(0, mFooterView.getHeadHeight());
					mOnFooterRefreshListener.onFooterRefresh(this);
				} else {
					onFooterRefreshComplete();
				}
			}
			// Resets the pull state so the next gesture starts fresh.
			mPullState = 0;
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Also called when a pull is released short of the threshold, to spring back without
	 * refreshing.
	 */
	public void onHeaderRefreshComplete() {
		mHeaderView.setState(RefreshHeader.DONE);
		scrollTo(0, 0);
	}

	public void onFooterRefreshComplete() {
		if (mFooterView != null) {
			mFooterView.setState(RefreshHeader.DONE);
		}
		scrollTo(0, 0);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
