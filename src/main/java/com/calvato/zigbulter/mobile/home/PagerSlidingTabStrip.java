/*
 * Keeps one TextView tab per adapter page in a horizontal LinearLayout inside this scroll view,
 * and draws the indicator itself in onDraw. setViewPager has to be called first: it installs
 * pageListener on the pager and builds the tabs. notifyDataSetChanged must run again whenever the
 * adapter's page count or titles change. pageListener copies the pager's position and offset into
 * currentPosition and currentPositionOffset, scrolls the tab toward the middle, redraws, then
 * forwards each event to the delegate listener.
 */
package com.calvato.zigbulter.mobile.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs over a ViewPager, one per page titled with the adapter's page title, with an
 * indicator line under the current page that follows the scrolling. Tapping a tab shows its page.
 * Page changes are passed on to the listener given with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private LinearLayout tabsContainer;
	private ViewPager pager;
	/**
	 * This gets the pager's events after the strip has handled them, because the pager's own
	 * listener slot is taken by pageListener.
	 */
	private ViewPager.OnPageChangeListener delegatePageListener;
	private int tabCount;
	private int currentPosition = 0;
	/**
	 * Fraction from 0 to 1 of the way from the current page to the next, used to slide the
	 * indicator between their two tabs.
	 */
	private float currentPositionOffset = 0f;
	private Paint rectPaint;
	private int indicatorColor = 0xFF666666;
	private int indicatorHeight;
	private int tabPadding;
	private int tabTextSize;
	private int tabTextColor = 0xFF666666;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// The indicator is painted in onDraw, which needs this view to be drawn even without a
		// background.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		// Defaults in pixels: a 3dp indicator, 16dp side padding on each tab and 14sp text.
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener already on the pager; other listeners are attached through
		// setOnPageChangeListener.
		pager.setOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null page title becomes an empty tab.
			addTab(i, title == null ? "" : title.toString());
		}
		updateTabStyles();
	}

	private void addTab(final int position, String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		// The tab is inserted at its page index, and the container is emptied first, so child i
		// always matches page i after a rebuild.
		tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	private void updateTabStyles() {
		// addTab builds tabs unstyled; this pass applies text size and colour to all of them, and
		// runs again when setTextColor changes the colour.
		for (int i = 0; i < tabCount; i++) {
			View v = tabsContainer.getChildAt(i);
			if (v instanceof TextView) {
				TextView tab = (TextView) v;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				tab.setTextColor(tabTextColor);
			}
		}
	}

	/** Marks the pager's current page as the current tab and scrolls it into view. */
	public void setPosition() {
		if (pager == null) {
			return;
		}
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		scrollToChild(currentPosition, 0);
		invalidate();
	}

	private void scrollToChild(int position, int offset) {
		// The scroll is skipped when there are no tabs or the position has no tab yet, for
		// instance when the adapter grew and notifyDataSetChanged has not run.
		if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
			return;
		}
		View child = tabsContainer.getChildAt(position);
		// Centres the tab. With a 400px strip and a 100px tab at left 600 and no offset, this
		// gives 600 - 150 = 450. A negative result is clamped to 0, and scrollTo limits the right
		// end.
		int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
		scrollTo(Math.max(0, newScrollX), 0);
	}

	/** Tabs 48dp high, unless the layout fixes the height. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
		// The resolved height is passed as EXACTLY so that the tabs, which match the parent's
		// height, fill it.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
			return;
		}
		int height = getHeight();
		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Blends linearly toward the next tab. At offset 0.25, with the current tab spanning 0-100
		// and the next 100-250, the line spans 25 to 137.5.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		// The line uses tab positions in content coordinates, and the canvas is already shifted by
		// the horizontal scroll, so the line moves with the tabs.
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
	}

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// The strip's scroll follows the page offset scaled by the tab's width, so it moves in
			// step with a swipe.
			if (tabCount > 0 && position < tabsContainer.getChildCount()) {
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Resetting the offset puts the indicator fully under the selected tab.
			currentPosition = position;
			currentPositionOffset = 0f;
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	};

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.tabTextColor = textColor;
		// Existing tabs take the new colour at once, and a later notifyDataSetChanged keeps it.
		updateTabStyles();
	}
}
