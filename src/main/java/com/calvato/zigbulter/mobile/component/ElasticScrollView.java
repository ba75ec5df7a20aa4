/*
 * Wraps all content in one vertical LinearLayout, because a ScrollView holds a single child, with
 * a RefreshHeader as the first row; addChild appends views below it. Each touch first goes to the
 * header, along with whether the view is scrolled to the top, and a move the header reports as
 * handled is consumed here instead of scrolling. The view passes itself to the header as its
 * callback, and onRefresh forwards to the listener. The app calls onRefreshComplete to put the
 * header into its DONE state.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose content column starts with a pull-down-to-refresh header. Content is added with
 * addChild, below the header.
 */
public class ElasticScrollView extends ScrollView implements RefreshHeader.Callback {
	private LinearLayout innerLayout;
	private RefreshHeader header;
	private OnRefreshListener refreshListener;

	public ElasticScrollView(Context context) {
		super(context);
		init(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Stretches the content to fill the viewport when it is shorter than the view.
		setFillViewport(true);
		innerLayout = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		header = new RefreshHeader(context);
		innerLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// This wrapper is the ScrollView's only child; further views must go through addChild.
		addView(innerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Adds a view to the content column, below the refresh header. */
	public void addChild(View child) {
		innerLayout.addView(child);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void onRefreshComplete() {
		// Call this when the refresh work ends.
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
		// The header sees touches only once a listener is set, so without one the view scrolls
		// like a plain ScrollView. Down and up events go on to super.onTouchEvent even when the
		// header handles them.
		if (refreshListener != null && header.onTouch(ev, getScrollY() == 0, this)
				&& ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
