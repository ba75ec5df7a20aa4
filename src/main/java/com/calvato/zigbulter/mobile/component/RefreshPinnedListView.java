/*
 * Gives a PinnedSectionListView the same pull-to-refresh wiring as RefreshListView. Touches go
 * first to a RefreshHeader in the first row, and a release past its height calls onRefresh, which
 * is forwarded to the OnRefreshListener. onRefreshComplete hides the header again, and
 * setCanRefresh can switch pulling off.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hb.views.PinnedSectionListView;

/**
 * PinnedSectionListView with a pull-down-to-refresh header (the list's first row, so item
 * positions are one more than the adapter index). Refreshing can be switched off while a load is
 * under way.
 */
public class RefreshPinnedListView extends PinnedSectionListView implements RefreshHeader.Callback {
	private RefreshHeader header;
	private OnRefreshListener refreshListener;
	/**
	 * When this is false, onTouchEvent never calls the header, so the list scrolls normally and no
	 * pull can start. A refresh already showing stays visible until onRefreshComplete.
	 */
	private boolean canRefresh = true;

	public RefreshPinnedListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshPinnedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshPinnedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		header = new RefreshHeader(context);
		addHeaderView(header, null, false);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	public void onRefreshComplete() {
		header.setState(RefreshHeader.DONE);
	}

	@Override
	public void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean atTop = getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
		// A move the header consumes reaches the list only as a cancel, so the list stops its own
		// scrolling or pressed state while the header tracks the finger.
		if (refreshListener != null && canRefresh && header.onTouch(ev, atTop, this)
				&& ev.getAction() == MotionEvent.ACTION_MOVE) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
