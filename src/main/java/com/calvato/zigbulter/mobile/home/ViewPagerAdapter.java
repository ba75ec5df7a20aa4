/*
 * Pager adapter that shows a list of page views, each titled by its room name. Each page view is
 * its own key object, matched by identity in isViewFromObject, and changeData swaps in new views
 * and rooms.
 */
package com.calvato.zigbulter.mobile.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.mobile.home.widget.CustomViewPager;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List<View> mListViews;
	private RoomArray roomArray = null;
	private CustomViewPager viewPager;

	public ViewPagerAdapter(CustomViewPager pagger, List<View> listViews,
			RoomArray roomArray) {
		this.mListViews = listViews;
		this.roomArray = roomArray;
		this.viewPager = pagger;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position){
		// The view itself is returned as the page key, and the pager records it under this
		// position.
		container.addView(mListViews.get(position), 0);
		viewPager.setObjectForPosition(mListViews.get(position), position);
		return  mListViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// After changeData the list may no longer hold the page the pager is destroying,
		// so the key object (the page view added in instantiateItem) is removed directly.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String roomName = "";
		// Any failure in this lookup, such as no room at this index, falls back to the position
		// number as the title.
		try{
			roomName = roomArray.getRoomDatas().get(position).getRoom().getRoom_name();
		}catch (Exception e) {
			roomName = position + "";
		}
		return roomName;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void changeData(List<View> listViews, RoomArray roomArray) {
		// Only the references change; nothing here notifies the pager.
		this.mListViews = listViews;
		this.roomArray = roomArray;
	}
}
