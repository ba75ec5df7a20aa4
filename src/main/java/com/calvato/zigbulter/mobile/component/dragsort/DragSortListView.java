package com.calvato.zigbulter.mobile.component.dragsort;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.R;

/**
 * ListView whose rows can be reordered: pressing a row's drag handle (the view with id
 * drag_handle) and moving the finger drags the row; letting go over another row tells the
 * DropListener (the adapter, when it implements it) to move the item from its old to its new
 * position.
 */
public class DragSortListView extends ListView {
	private DropListener mDropListener;
	private int mDragPos = INVALID_POSITION;
	private View mDragView;

	public DragSortListView(Context context) {
		super(context);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		if (adapter instanceof DropListener) {
			mDropListener = (DropListener) adapter;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && mDropListener != null) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int position = pointToPosition(x, y);
			if (position != INVALID_POSITION) {
				View row = getChildAt(position - getFirstVisiblePosition());
				View handle = row.findViewById(R.id.drag_handle);
				if (handle != null && handle.getVisibility() == VISIBLE) {
					Rect rect = new Rect();
					handle.getHitRect(rect);
					// the handle may sit inside nested layouts of the row
					View parent = (View) handle.getParent();
					while (parent != null && parent != row) {
						rect.offset(parent.getLeft(), parent.getTop());
						parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
					}
					rect.offset(row.getLeft(), row.getTop());
					if (rect.contains(x, y)) {
						mDragPos = position;
						mDragView = row;
						mDragView.setAlpha(0.5f);
						return true;
					}
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mDragPos == INVALID_POSITION) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int y = (int) ev.getY();
			// scroll when dragging near the top or bottom edge
			int edge = getHeight() / 6;
			if (y < edge) {
				smoothScrollBy(-edge / 4, 0);
			} else if (y > getHeight() - edge) {
				smoothScrollBy(edge / 4, 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int to = pointToPosition((int) ev.getX(), Math.max(0, Math.min((int) ev.getY(), getHeight() - 1)));
			if (to == INVALID_POSITION) {
				to = ev.getY() < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
			}
			int from = mDragPos;
			mDragView.setAlpha(1f);
			mDragView = null;
			mDragPos = INVALID_POSITION;
			int headers = getHeaderViewsCount();
			if (ev.getAction() == MotionEvent.ACTION_UP && to != INVALID_POSITION && mDropListener != null) {
				int count = getAdapter().getCount() - headers - getFooterViewsCount();
				int fromItem = from - headers;
				int toItem = Math.max(0, Math.min(to - headers, count - 1));
				if (fromItem >= 0 && fromItem < count) {
					mDropListener.drop(fromItem, toItem);
				}
			}
			return true;
		}
		return true;
	}

	public interface DropListener {
		void drop(int from, int to);
	}
}
