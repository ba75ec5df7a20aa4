/*
 * The header from setPullDownElastic is inserted as child 0 with a negative top margin equal to
 * its height, so it sits hidden above the content, which is expected as child 1.
 * onInterceptTouchEvent takes over a downward move of more than 8px while the content is scrolled
 * to its top. onTouchEvent then lowers the header by half the finger's travel. A release in
 * STATE_RELEASE shows the header fully and calls onRefresh; any other release, and
 * onRefreshComplete, hide it again.
 */
package com.calvato.zigbulter.mobile.component.pulldownscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical container around a scrolling view: pulled down while that view is at its top, it
 * uncovers the PullDownElasticImp header, and letting go past the header's height asks the
 * RefreshListener to refresh. The header stays until onRefreshComplete.
 */
public class PullDownScrollView extends LinearLayout {
	static final int STATE_PULL = 1;
	static final int STATE_RELEASE = 2;
	static final int STATE_REFRESHING = 3;
	private static final int RATIO = 2;

	private PullDownElasticImp elastic;
	private View headView;
	private int headHeight;
	private RefreshListener refreshListener;
	/**
	 * 0 is the idle state; the other values are the STATE_ constants.
	 */
	private int state = 0;
	private float startY;
	private boolean pulling;

	public PullDownScrollView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setPullDownElastic(PullDownElasticImp elastic) {
		// Replacing the header removes the old one first, so only one header sits at index 0.
		if (headView != null) {
			removeView(headView);
		}
		this.elastic = elastic;
		headView = elastic.getElasticLayout();
		// The header is measured unconstrained once here, so headHeight is fixed from its content
		// at this moment.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headHeight);
		params.topMargin = -headHeight;
		addView(headView, 0, params);
	}

	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	private void setHeadMargin(int margin) {
		LayoutParams params = (LayoutParams) headView.getLayoutParams();
		params.topMargin = margin;
		headView.setLayoutParams(params);
	}

	private boolean contentAtTop() {
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		// Only child 1's own scroll offset is checked; with no content the view counts as at its
		// top.
		return content == null || content.getScrollY() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While refreshing, touches pass straight to the content, so the header cannot be pulled
		// again.
		if (headView == null || state == STATE_REFRESHING) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getRawY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (ev.getRawY() - startY > 8 && contentAtTop()) {
				pulling = true;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The header moves half the finger's travel. A 120px pull moves it 60px; with a 50px
			// header that is past its height, so the state becomes STATE_RELEASE.
			int distance = (int) ((ev.getRawY() - startY) / RATIO);
			// The margin never goes below -headHeight, so pulling back up stops with the header
			// just hidden.
			setHeadMargin(Math.max(-headHeight, distance - headHeight));
			state = distance >= headHeight ? STATE_RELEASE : STATE_PULL;
			elastic.changeElasticState(state);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			if (state == STATE_RELEASE) {
				state = STATE_REFRESHING;
				elastic.changeElasticState(state);
				setHeadMargin(0);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else {
				onRefreshComplete();
			}
			return true;
		}
		return true;
	}

	public void onRefreshComplete() {
		state = 0;
		if (headView != null) {
			elastic.changeElasticState(STATE_PULL);
			setHeadMargin(-headHeight);
		}
	}

	public interface RefreshListener {
		void onRefresh();
	}
}
