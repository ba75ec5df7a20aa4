/*
 * Wires a RefreshHeader into a ListView. The header is added as a non-selectable first row, and
 * each touch is first offered to it along with whether the list sits at its top. A release past
 * the header's height makes it call onRefresh, which is passed on to the OnRefreshListener.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView with a pull-down-to-refresh header. The header is the list's first row, so item
 * positions reported to click listeners are one more than the adapter index.
 */
public class RefreshListView extends ListView implements RefreshHeader.Callback {
	private RefreshHeader header;
	private OnRefreshListener refreshListener;

	public RefreshListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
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

	/** Hides the header again after a refresh. */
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
		// The list is at its top when row 0 is the first visible row and its top edge is not above
		// the top padding; an empty list also counts as at the top.
		boolean atTop = getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
		// Without a listener the header never sees touches, so no pull can start. A move the
		// header takes is sent to the list as a cancel, so the list drops its own scroll or press
		// tracking while the header follows the finger.
		if (refreshListener != null && header.onTouch(ev, atTop, this)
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
