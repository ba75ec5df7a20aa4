package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * The pull-down header shared by the refreshable lists and scroll views of this package. It sits
 * hidden above the content; pulling down past its height and letting go starts a refresh, which
 * lasts until the owner calls onRefreshComplete.
 */
class RefreshHeader extends LinearLayout {
	static final int DONE = 0;
	static final int PULL_TO_REFRESH = 1;
	static final int RELEASE_TO_REFRESH = 2;
	static final int REFRESHING = 3;

	/** Finger travel per pixel of header movement. */
	private static final int RATIO = 2;

	interface Callback {
		void onRefresh();
	}

	private ProgressBar progressBar;
	private TextView tvTip;
	private int headHeight;
	private int state = DONE;
	private float startY;
	private boolean tracking = false;
	/** False for a footer: it only shows the state text and leaves hiding to its owner. */
	private boolean collapsing = true;
	private int pullText = R.string.refresh_pull_down;
	private int releaseText = R.string.refresh_release;

	/**
	 * A header or footer (asking to pull up) whose owner hides and shows it itself, e.g. by
	 * scrolling.
	 */
	RefreshHeader(Context context, boolean footer) {
		this(context);
		collapsing = false;
		setPadding(0, 0, 0, 0);
		if (footer) {
			pullText = R.string.refresh_pull_up;
			releaseText = R.string.refresh_release_load;
			tvTip.setText(pullText);
		}
	}

	RefreshHeader(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		addView(progressBar);
		tvTip = new TextView(context);
		tvTip.setPadding(padding, padding, padding, padding);
		tvTip.setText(R.string.refresh_pull_down);
		addView(tvTip);
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = getMeasuredHeight();
		setPadding(0, -headHeight, 0, 0);
	}

	int getState() {
		return state;
	}

	int getHeadHeight() {
		return headHeight;
	}

	/**
	 * Follows a touch on the owner. atTop says whether the owner's content is scrolled to its top;
	 * only then does a downward pull move the header. Returns true while the header takes the
	 * gesture.
	 */
	boolean onTouch(MotionEvent event, boolean atTop, Callback callback) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tracking = atTop;
			startY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!tracking && atTop) {
				tracking = true;
				startY = event.getY();
			}
			if (!tracking || state == REFRESHING) {
				break;
			}
			int distance = (int) ((event.getY() - startY) / RATIO);
			if (distance <= 0) {
				if (state != DONE) {
					setState(DONE);
				}
				break;
			}
			setPadding(0, distance - headHeight, 0, 0);
			setState(distance >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				if (callback != null) {
					callback.onRefresh();
				}
				return true;
			} else if (state == PULL_TO_REFRESH) {
				setState(DONE);
				return true;
			}
			break;
		}
		return false;
	}

	void setState(int newState) {
		state = newState;
		switch (state) {
		case DONE:
			progressBar.setVisibility(View.GONE);
			tvTip.setText(pullText);
			if (collapsing) {
				setPadding(0, -headHeight, 0, 0);
			}
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tvTip.setText(pullText);
			break;
		case RELEASE_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tvTip.setText(releaseText);
			break;
		case REFRESHING:
			progressBar.setVisibility(View.VISIBLE);
			tvTip.setText(R.string.refresh_loading);
			if (collapsing) {
				setPadding(0, 0, 0, 0);
			}
			break;
		}
	}
}
