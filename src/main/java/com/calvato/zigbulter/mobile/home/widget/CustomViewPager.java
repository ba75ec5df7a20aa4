package com.calvato.zigbulter.mobile.home.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calvato.zigbulter.mobile.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The room pager of the control tab. Swiping is off while Application.isCanScroll is false (a tile
 * is dragged or a camera is touched). The adapter registers each page object with its position.
 */
public class CustomViewPager extends ViewPager {
	private Map<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(Integer.valueOf(position), obj);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return Application.isCanScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return Application.isCanScroll && super.onTouchEvent(ev);
	}
}
