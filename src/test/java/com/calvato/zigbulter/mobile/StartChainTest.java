package com.calvato.zigbulter.mobile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From the launcher, the app connects to the gateway, logs in by itself and shows the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

	@Test
	public void launcherConnectsLogsInAndShowsTheSeededHouse() throws Exception {
		AppHost.settings("admin", "888888", true, true);
		Robolectric.buildActivity(LancherActivity.class).setup();
		ZigBulterForMobileV2Activity main = AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000);
		assertNotNull("main screen after " + AppHost.screens, main);
		String shown = AppHost.waitForText(main, "Ceiling lamp", 15000);
		assertTrue(shown + AppHost.gateway.house.requests, shown.contains("Ceiling lamp"));
		assertTrue(AppHost.gateway.house.requests.toString().contains("LoginUserInfo.cgi"));
		// the cloud keeps the app's login record for the house and user
		assertTrue(IrEmJobsTest.until(() -> String.valueOf(AppHost.gateway.house.data.getAsJsonObject("cloud").get("app_logins"))
				.contains("\"houseIeee\":\"" + AppHost.gateway.house.ieee() + "\",\"username\":\"admin\""), 10000));
	}
}
