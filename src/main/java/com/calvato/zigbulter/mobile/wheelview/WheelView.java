/*
 * Draws a vertical picker of adapter texts centred on currentItem, moved by dragging or tapping. A
 * drag feeds pixel deltas to doScroll, which adds them to scrollingOffset and moves currentItem
 * once per whole item height, telling the listeners each time. On release, justify starts the
 * Scroller toward the nearest entry, and computeScroll passes each Scroller step back into
 * doScroll, so animated and finger scrolling share one path. Touches do nothing until an adapter
 * is set.
 */
package com.calvato.zigbulter.mobile.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.calvato.zigbulter.mobile.component.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows VISIBLE_ITEMS entries of a WheelAdapter around the current one,
 * scrolls with a drag or fling and settles on the nearest entry. When cyclic, the entries wrap
 * around.
 */
public class WheelView extends View {
	/**
	 * Sets the measured height, five item heights, and the drawn rows, 5/2+1 = 3 each side, so
	 * rows partly outside the view still show while scrolling.
	 */
	private static final int VISIBLE_ITEMS = 5;
	private static final int SCROLL_DURATION = 300;

	/** Text size in pixels of the entries; callers set it before the wheel is drawn. */
	public int TEXT_SIZE = 24;

	private WheelAdapter adapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private Paint itemPaint;
	private Paint centerPaint;
	private Paint linePaint;
	private Scroller scroller;
	/**
	 * The previous touch y; each move scrolls by the difference from it.
	 */
	private float lastY;
	/**
	 * The touch-down y, used on release to tell a tap from a drag.
	 */
	private float downY;
	/**
	 * Pixels the wheel has moved past currentItem; positive means the texts have moved up, toward
	 * later entries.
	 */
	private int scrollingOffset;
	/**
	 * The Scroller's previous y, so computeScroll passes on only the change; it is reset to 0
	 * before each startScroll.
	 */
	private int lastScrollY;
	private boolean isScrolling;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(Color.BLACK);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
		scroller = new Scroller(context);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Keeps currentItem in range for a shorter adapter: item 10 with 4 entries becomes 3, and
		// an empty adapter gives 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Selects the entry at index (wrapped when cyclic, ignored when out of range otherwise) and
	 * tells the listeners. With animated set, the wheel scrolls there.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			// Wrapping with 12 entries: -1 becomes 11 and 14 becomes 2.
			if (isCyclic) {
				while (index < 0) {
					index += count;
				}
				index %= count;
			} else {
				return;
			}
		}
		if (index == currentItem) {
			return;
		}
		// This path leaves currentItem alone; doScroll steps it as the Scroller delivers pixels.
		// Going from 2 to 5 with TEXT_SIZE 24 scrolls 3 × 43 = 129 px.
		if (animated && getItemHeight() > 0) {
			scroller.forceFinished(true);
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, (index - currentItem) * getItemHeight(), SCROLL_DURATION);
			isScrolling = true;
			invalidate();
			return;
		}
		int old = currentItem;
		currentItem = index;
		scrollingOffset = 0;
		notifyChangingListeners(old, currentItem);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	private int getItemHeight() {
		// Truncated, so TEXT_SIZE 24 gives 43.
		return (int) (TEXT_SIZE * 1.8f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
			// Leaves room for the longest text (at least 2 chars) plus one more char: 4 chars at
			// size 24 give 120 px, capped by any size the parent offers.
			int chars = adapter != null ? Math.max(adapter.getMaximumLength(), 2) : 2;
			width = Math.min(width > 0 ? width : Integer.MAX_VALUE, chars * TEXT_SIZE + TEXT_SIZE);
		}
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int wanted = getItemHeight() * VISIBLE_ITEMS;
			height = height > 0 ? Math.min(height, wanted) : wanted;
		}
		setMeasuredDimension(width, height);
	}

	private String getItemText(int index) {
		if (adapter == null) {
			return null;
		}
		int count = adapter.getItemsCount();
		if (count == 0) {
			return null;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return null;
			}
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		return adapter.getItem(index);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = getItemHeight();
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		itemPaint.setTextSize(TEXT_SIZE * 0.85f);
		centerPaint.setTextSize(TEXT_SIZE);
		canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = getItemText(currentItem + i);
			if (text == null) {
				continue;
			}
			// Every row moves up by scrollingOffset, so rows slide smoothly between whole steps.
			float y = centerY + i * itemHeight - scrollingOffset;
			// The dark paint is used only when the wheel is at rest on an entry.
			Paint paint = (i == 0 && scrollingOffset == 0) ? centerPaint : itemPaint;
			// Lowers the baseline by a third of the text size so the text sits about centred on y.
			canvas.drawText(text, centerX, y + TEXT_SIZE / 3f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			isScrolling = false;
			lastY = event.getY();
			downY = lastY;
			// Stops scrolling parents from taking the drag away from the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			doScroll((int) (lastY - y));
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (Math.abs(event.getY() - downY) < getItemHeight() / 4 && scrollingOffset == 0) {
				// a tap above or below the centre moves one entry that way
				int steps = (int) ((event.getY() - getHeight() / 2f) / getItemHeight());
				if (steps != 0) {
					setCurrentItem(currentItem + steps, true);
				}
			} else {
				justify();
			}
			break;
		}
		return true;
	}

	/** Moves the wheel by delta pixels, stepping the current entry each whole item height. */
	private void doScroll(int delta) {
		int itemHeight = getItemHeight();
		int count = adapter.getItemsCount();
		scrollingOffset += delta;
		// Division rounds toward zero, so after the subtraction below the offset stays within one
		// item height of currentItem.
		int steps = scrollingOffset / itemHeight;
		int pos = currentItem + steps;
		if (isCyclic) {
			while (pos < 0) {
				pos += count;
			}
			pos %= count;
		} else if (pos < 0) {
			// At the first entry the offset is held to at most half an item of overscroll: with
			// height 43 it stops at −21, and justify later scrolls it back.
			steps = -currentItem;
			pos = 0;
			scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2 + steps * itemHeight);
		} else if (pos >= count) {
			// Same limit at the last entry, at most +21 px past it.
			steps = count - 1 - currentItem;
			pos = count - 1;
			scrollingOffset = Math.min(scrollingOffset, itemHeight / 2 + steps * itemHeight);
		}
		scrollingOffset -= steps * itemHeight;
		if (pos != currentItem) {
			int old = currentItem;
			currentItem = pos;
			notifyChangingListeners(old, currentItem);
		}
		invalidate();
	}

	/** Scrolls the rest of the way to the nearest entry. */
	private void justify() {
		int itemHeight = getItemHeight();
		int offset = scrollingOffset;
		// Past half an item, the target finishes the step to the next entry: offset 30 with height
		// 43 scrolls 13 more, and doScroll then advances currentItem and clears the offset.
		// Otherwise it scrolls back: offset 10 gives −10.
		int target = -offset;
		if (offset > itemHeight / 2) {
			target = itemHeight - offset;
		} else if (offset < -itemHeight / 2) {
			target = -itemHeight - offset;
		}
		if (target != 0) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, target, SCROLL_DURATION);
			isScrolling = true;
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (isScrolling && scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			// Only the change since the last frame is passed on, since doScroll adds to the
			// offset.
			int delta = y - lastScrollY;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
			if (scroller.isFinished()) {
				isScrolling = false;
				// Any offset under half an item left at the end is dropped so the wheel rests
				// exactly on an entry.
				if (scrollingOffset != 0 && Math.abs(scrollingOffset) < getItemHeight() / 2) {
					scrollingOffset = 0;
					invalidate();
				}
			} else {
				invalidate();
			}
		}
	}

	/**
	 * Called with old and new indexes on each change: once per doScroll that crosses entries,
	 * which may skip several on a fast move, and once for a non-animated setCurrentItem.
	 */
	public interface OnWheelChangedListener {
		void onChanged(WheelView wheel, int oldValue, int newValue);
	}
}
