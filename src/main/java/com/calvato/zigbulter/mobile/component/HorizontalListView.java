/*
 * Shows every adapter row side by side in one horizontal strip and scrolls that strip with the
 * view's own scroll offset. rebuild creates a view for each adapter position, onMeasure sizes the
 * rows, and onLayout places them left to right and records mContentWidth, which bounds every
 * scroll. All touches go to a GestureDetector: drags scroll at once, flings run through the
 * Scroller that computeScroll polls, and taps or long presses are mapped back to a child index by
 * childIndexAt and reported as item clicks. Adapter changes reach the view through the
 * DataSetObserver, which rebuilds every row.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * AdapterView that lays its rows out left to right and scrolls sideways. Every row is built (the
 * lists shown here are short); item click and long-click listeners work as in a ListView.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private Scroller mScroller;
	private GestureDetector mGesture;
	/**
	 * Width of all laid-out rows plus left and right padding, set by onLayout. It is 0 until the
	 * first layout, so maxScroll is 0 before then.
	 */
	private int mContentWidth = 0;

	/**
	 * Both a change and an invalidation rebuild the full row set, because rows are never kept or
	 * reused.
	 */
	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public HorizontalListView(Context context) {
		super(context);
		init(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, mOnGesture);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistering from the old adapter stops its later changes from rebuilding this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		// Returns to the left edge, because the old offset may lie beyond the new content.
		scrollTo(0, 0);
		rebuild();
	}

	/**
	 * Drops every child and asks the adapter for a fresh view at each position, passing null as
	 * the convertView. The InLayout add and remove calls request no layout per child; the single
	 * requestLayout at the end covers them all.
	 */
	private void rebuild() {
		removeAllViewsInLayout();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				// Rows without params default to their natural width and the full height of this
				// view.
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		// No selection is tracked, so there is no selected view.
		return null;
	}

	@Override
	public void setSelection(int position) {
		// The position is used as a child index. That works because rebuild adds exactly one child
		// per adapter position, in order.
		View child = getChildAt(position);
		if (child != null) {
			// Brings the child's left edge to the view's left edge, capped at the largest scroll.
			// For example, with content 1000 px wide, a view 400 px wide and a child at left 800,
			// the view scrolls to 600.
			scrollTo(Math.min(child.getLeft(), Math.max(0, mContentWidth - getWidth())), 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super sets the measured size from the specs. The rows only change that size below when
		// the height is not EXACTLY.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int maxChildHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			// A positive fixed width is measured exactly. WRAP_CONTENT and MATCH_PARENT are
			// negative constants, so those rows are measured unbounded and take their natural
			// width.
			int childWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			// If the parent leaves the height unbounded, rows are unbounded too. Otherwise
			// MATCH_PARENT rows get exactly the available height and other rows get at most that.
			int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
					? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
					: MeasureSpec.makeMeasureSpec(height, lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
			child.measure(childWidthSpec, childHeightSpec);
			maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
		}
		// Without an exact height, the height becomes the tallest row plus vertical padding, and
		// the width from super is kept.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(getMeasuredWidth(), maxChildHeight + getPaddingTop() + getPaddingBottom());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Rows sit edge to edge from the left padding, all top-aligned. For example, with padding
		// 10 and widths 100 and 150, the rows span 10–110 and 110–260, and mContentWidth is 260
		// plus the right padding.
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		mContentWidth = x + getPaddingRight();
	}

	/**
	 * Largest scrollX that still keeps the view filled; 0 when the content is narrower than the
	 * view.
	 */
	private int maxScroll() {
		return Math.max(0, mContentWidth - getWidth());
	}

	@Override
	public void computeScroll() {
		// While a fling runs, each frame jumps to the Scroller's position and asks for another
		// pass, until the fling ends.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	/** Rows get no touches of their own: taps and long presses become item clicks. */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All handling goes through the detector; onDown returning true keeps the rest of the
		// gesture coming.
		return mGesture.onTouchEvent(event);
	}

	/**
	 * Adds scrollX to the touch x because hit rects are in content coordinates. Returns -1 for a
	 * touch in a gap or past the last row.
	 */
	private int childIndexAt(MotionEvent e) {
		Rect rect = new Rect();
		int x = (int) e.getX() + getScrollX();
		int y = (int) e.getY();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(rect);
			if (rect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			// A new touch stops any fling, so a drag starts from where the content visibly is.
			mScroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Once a horizontal drag starts, the parent may not take over the rest of the gesture.
			getParent().requestDisallowInterceptTouchEvent(true);
			// distanceX is the previous x minus the current x, so dragging left gives a positive
			// value and raises scrollX. The result is clamped to 0..maxScroll.
			scrollTo(Math.max(0, Math.min(maxScroll(), getScrollX() + (int) distanceX)), 0);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Velocity is negated because a leftward swipe has negative velocityX but must raise
			// scrollX. invalidate starts the computeScroll loop.
			mScroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScroll(), 0, 0);
			invalidate();
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// A tap in a gap reports nothing. The item id comes from the adapter at the same index
			// as the child.
			int i = childIndexAt(e);
			if (i >= 0 && getOnItemClickListener() != null) {
				getOnItemClickListener().onItemClick(HorizontalListView.this, getChildAt(i), i, mAdapter.getItemId(i));
			}
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			// A long press is resolved the same way as a tap; a long press outside any row is
			// ignored.
			int i = childIndexAt(e);
			if (i >= 0 && getOnItemLongClickListener() != null) {
				getOnItemLongClickListener().onItemLongClick(HorizontalListView.this, getChildAt(i), i, mAdapter.getItemId(i));
			}
		}
	};
}
