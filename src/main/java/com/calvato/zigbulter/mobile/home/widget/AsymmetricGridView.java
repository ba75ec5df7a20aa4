package com.calvato.zigbulter.mobile.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.home.AsymmetricGridViewAdapterContract;
import com.calvato.zigbulter.mobile.home.views.listener.OnDragEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh grid of tiles that span one or more columns: each list row is a line of tiles
 * built by an AsymmetricGridViewAdapter. Item click and long-click listeners get the tile view and
 * the tile's index. A tile can be dragged onto another one (startDrag); the OnDragEventListener
 * then hears which two tiles to exchange, or that the drag was cancelled.
 */
public class AsymmetricGridView extends RefreshListView {
	private int requestedColumnCount = 4;
	private int requestedHorizontalSpacing = 0;
	private int numColumns = 4;
	/** The tile views of the current items, kept by the owner so they can be found again. */
	private List<View> cacheViews = new ArrayList<View>();
	private OnDragEventListener dragEventListener;
	private View dragView;
	private View dropTarget;
	private boolean isDraging = false;

	public AsymmetricGridView(Context context) {
		super(context);
	}

	public AsymmetricGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<View> getCacheViews() {
		return cacheViews;
	}

	public void setRequestedColumnCount(int requestedColumnCount) {
		this.requestedColumnCount = requestedColumnCount;
	}

	public void setRequestedHorizontalSpacing(int spacing) {
		this.requestedHorizontalSpacing = spacing;
	}

	public int getRequestedHorizontalSpacing() {
		return requestedHorizontalSpacing;
	}

	/** Fixes the number of columns from the requested count. */
	public void determineColumns() {
		numColumns = Math.max(1, requestedColumnCount);
		ListAdapter adapter = getAdapter();
		if (adapter instanceof AsymmetricGridViewAdapterContract) {
			((AsymmetricGridViewAdapterContract) adapter).recalculateItemsPerRow();
		}
	}

	public int getNumColumns() {
		return numColumns;
	}

	/** Width in pixels of one column, spacing excluded. */
	public int getColumnWidth() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		width -= getPaddingLeft() + getPaddingRight();
		return (width - (numColumns - 1) * requestedHorizontalSpacing) / numColumns;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			determineColumns();
		}
	}

	/** Reports a click on a tile to the item click listener. */
	void fireOnItemClick(int index, View v) {
		if (isDraging) {
			return;
		}
		if (getOnItemClickListener() != null) {
			getOnItemClickListener().onItemClick(this, v, index, v.getId());
		}
	}

	/** Reports a long click on a tile to the item long-click listener. */
	boolean fireOnItemLongClick(int index, View v) {
		if (isDraging) {
			return true;
		}
		return getOnItemLongClickListener() != null
				&& getOnItemLongClickListener().onItemLongClick(this, v, index, v.getId());
	}

	public void setDragEventListener(OnDragEventListener dragEventListener) {
		this.dragEventListener = dragEventListener;
	}

	public boolean isDraging() {
		return isDraging;
	}

	/** Starts dragging item: the next touch moves it onto the tile it is dropped on. */
	public void startDrag(View item) {
		stopDrag();
		dragView = item;
		isDraging = true;
		item.setAlpha(0.5f);
	}

	/** Ends a drag without exchanging anything. */
	public void stopDrag() {
		if (dragView != null) {
			dragView.setAlpha(1f);
		}
		if (dropTarget != null) {
			dropTarget.setAlpha(1f);
		}
		dragView = null;
		dropTarget = null;
		isDraging = false;
	}

	/** The cached tile under a screen point, or null. */
	private View tileAt(float rawX, float rawY) {
		Rect rect = new Rect();
		for (View v : cacheViews) {
			if (v.isShown() && v.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY)) {
				return v;
			}
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isDraging || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isDraging) {
			return super.onTouchEvent(ev);
		}
		View target = tileAt(ev.getRawX(), ev.getRawY());
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (target != dropTarget) {
				if (dropTarget != null && dropTarget != dragView) {
					dropTarget.setAlpha(1f);
				}
				dropTarget = target;
				if (dropTarget != null && dropTarget != dragView) {
					dropTarget.setAlpha(0.7f);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			View src = dragView;
			stopDrag();
			if (dragEventListener != null) {
				if (ev.getAction() == MotionEvent.ACTION_UP && target != null && src != null) {
					dragEventListener.onExchangeItem(src, target);
				} else {
					dragEventListener.onDragCancel();
				}
			}
			break;
		}
		return true;
	}
}
