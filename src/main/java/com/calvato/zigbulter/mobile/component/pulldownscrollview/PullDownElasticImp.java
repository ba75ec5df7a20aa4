/*
 * Builds in code a centred horizontal row holding a small ProgressBar, hidden at first, and a tip
 * TextView. It switches their text and visibility for each state of PullDownScrollView. The owner
 * places the row it gets from getElasticLayout and calls changeElasticState as the pull moves.
 */
package com.calvato.zigbulter.mobile.component.pulldownscrollview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

/**
 * The header a PullDownScrollView shows while it is pulled down: a tip text, and a spinner while
 * refreshing.
 */
public class PullDownElasticImp {
	private LinearLayout elasticLayout;
	private ProgressBar progressBar;
	private TextView tvTip;

	public PullDownElasticImp(Context context) {
		elasticLayout = new LinearLayout(context);
		elasticLayout.setOrientation(LinearLayout.HORIZONTAL);
		elasticLayout.setGravity(Gravity.CENTER);
		// The 10dp padding around the tip, converted to pixels, is part of the header's measured
		// height and so sets how far the header must be pulled.
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		elasticLayout.addView(progressBar);
		tvTip = new TextView(context);
		tvTip.setPadding(padding, padding, padding, padding);
		tvTip.setText(R.string.refresh_pull_down);
		elasticLayout.addView(tvTip);
	}

	public View getElasticLayout() {
		return elasticLayout;
	}

	/** Shows the text and spinner of a PullDownScrollView state. */
	public void changeElasticState(int state) {
		// Any other value, such as the idle state 0, leaves the text and spinner as they were.
		switch (state) {
		case PullDownScrollView.STATE_PULL:
			progressBar.setVisibility(View.GONE);
			tvTip.setText(R.string.refresh_pull_down);
			break;
		case PullDownScrollView.STATE_RELEASE:
			progressBar.setVisibility(View.GONE);
			tvTip.setText(R.string.refresh_release);
			break;
		case PullDownScrollView.STATE_REFRESHING:
			progressBar.setVisibility(View.VISIBLE);
			tvTip.setText(R.string.refresh_loading);
			break;
		}
	}
}
