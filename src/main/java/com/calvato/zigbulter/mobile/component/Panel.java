package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

/**
 * Collapsible panel: a content view (id panelContent, else the first child) that a handle view
 * (id panelHandle, if present) opens and closes. An OnPanelListener hears each open and close.
 */
public class Panel extends LinearLayout {
	private View mHandle;
	private View mContent;
	private boolean mOpen = true;
	private OnPanelListener panelListener;

	public Panel(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mContent = findViewById(R.id.panelContent);
		if (mContent == null && getChildCount() > 0) {
			mContent = getChildAt(0);
		}
		mHandle = findViewById(R.id.panelHandle);
		if (mHandle != null) {
			mHandle.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setOpen(!mOpen, true);
				}
			});
		}
	}

	public void setOnPanelListener(OnPanelListener onPanelListener) {
		panelListener = onPanelListener;
	}

	public boolean isOpen() {
		return mOpen;
	}

	/**
	 * Opens or closes the content. Returns false (and does nothing) when it already is in that
	 * state. animate fades the content.
	 */
	public boolean setOpen(boolean open, boolean animate) {
		if (mOpen == open) {
			return false;
		}
		mOpen = open;
		if (mContent != null) {
			if (animate) {
				mContent.setAlpha(open ? 0f : 1f);
				mContent.setVisibility(VISIBLE);
				mContent.animate().alpha(open ? 1f : 0f).setDuration(250).withEndAction(new Runnable() {
					@Override
					public void run() {
						mContent.setVisibility(mOpen ? VISIBLE : GONE);
						mContent.setAlpha(1f);
					}
				}).start();
			} else {
				mContent.setVisibility(open ? VISIBLE : GONE);
			}
		}
		if (panelListener != null) {
			if (open) {
				panelListener.onPanelOpened(this);
			} else {
				panelListener.onPanelClosed(this);
			}
		}
		return true;
	}

	/** Shows or hides the content view (View.VISIBLE, INVISIBLE or GONE) without opening or closing. */
	public void setContentVisibility(int visibility) {
		if (mContent != null) {
			mContent.setVisibility(visibility);
		}
	}

	public interface OnPanelListener {
		void onPanelClosed(Panel panel);

		void onPanelOpened(Panel panel);
	}
}
