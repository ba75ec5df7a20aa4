package com.calvato.zigbulter.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.calvato.zigbulter.mobile.LancherActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.update.Config;
import com.calvato.zigbulter.mobile.utils.SPUtils;

import java.util.List;

/**
 * Pages of the first-run guide. The last page's start button ends the guide: it records the
 * installed version code as app_setting/VersionCode, so the launcher does not show the guide again
 * for this version, and goes back to the launcher, which carries on to first login or login.
 */
public class GuildAdapter extends PagerAdapter {
	private List<View> views;
	private Activity activity;

	public GuildAdapter(List<View> views, Activity activity) {
		this.views = views;
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(views.get(position), 0);
		if (position == views.size() - 1) {
			View start = views.get(position).findViewById(R.id.start_button);
			if (start != null) {
				start.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						endGuide();
					}
				});
			}
		}
		return views.get(position);
	}

	private void endGuide() {
		SPUtils.setApplicationIntValue(activity, "app_setting", "VersionCode", Config.getVerCode(activity));
		Intent intent = new Intent(activity, LancherActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
