package com.hb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the PinnedSectionListView widget in the package com.hb.views (the registry's build
 * of it uses another package), written from the app's use of it: a ListView taking an adapter
 * that tells which item view types are section headers. It lists the items like a ListView;
 * section headers scroll with the list and are not pinned at the top.
 */
public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	private boolean shadowVisible = true;

	public PinnedSectionListView(Context context) {
		super(context);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Whether a pinned header draws a shadow below it. Headers are not pinned here, so the flag is
	 * only kept.
	 */
	public void setShadowVisible(boolean visible) {
		this.shadowVisible = visible;
	}
}
