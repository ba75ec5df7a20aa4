package com.calvato.zigbulter.mobile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app from its launcher against the stand-ins, through the first-run
 * guide, the auto-login and the main screen, and prints each screen it reaches with the texts it shows.
 * Not a test: its name keeps it out of the test run unless it is asked for by -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void run() throws Exception {
		AppHost.settings("admin", "888888", true, false);
		System.out.println("gateway stand-in on 127.0.0.1:" + AppHost.gateway().port() + ", push on 127.0.0.1:5002");
		Activity a = Robolectric.buildActivity(LancherActivity.class).setup().get();
		print(a);
		AppHost.clickInDialog(R.id.tvSure);
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end && !(a instanceof ZigBulterForMobileV2Activity)) {
			AppHost.idle(200);
			Activity next = AppHost.next();
			if (next == null) {
				if (a instanceof FunctionGuideActivity) {
					// page through the guide as a user swipes, then press its start button
					android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager);
					pager.setCurrentItem(pager.getAdapter().getCount() - 1);
					AppHost.idle(100);
					android.view.View start = a.findViewById(R.id.start_button);
					if (start != null) {
						start.performClick();
					}
				}
				continue;
			}
			a = next;
			print(a);
		}
		AppHost.idle(3000);
		print(a);
	}

	private static void print(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + ": " + AppHost.texts(a.getWindow().getDecorView()));
	}
}
