package com.calvato.zigbulter.mobile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the home screen and controlling devices (J9-J12, J14, J26, J35). */
@RunWith(RobolectricTestRunner.class)
public class HomeControlJobsTest {

	@Test
	public void tapOnALightTileSwitchesItAndTheTileFollowsThePush() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		ZigBulterForMobileV2Activity main = loggedIn();
		NormalDeviceSquare lamp = (NormalDeviceSquare) square(main.getWindow().getDecorView(), "Ceiling lamp");
		assertNotNull(AppHost.texts(main.getWindow().getDecorView()).toString(), lamp);
		assertTrue(lamp.isYes());
		lamp.performClick();
		assertTrue(waitFor(() -> devparam("00137A0000001001").get("on_off_status").getAsInt() == 0, 10000));
		assertTrue(AppHost.gateway.house.requests.toString().contains("onOffLightOperation.cgi"));
		assertFalse(lamp.isYes());

		Map<String, String> on = new HashMap<String, String>();
		on.put("ieee", "00137A0000001001");
		on.put("ep", "01");
		on.put("operatortype", "1");
		AppHost.gateway.handler("onOffLightOperation").handle(on);
		assertTrue("tile follows the push", waitFor(lamp::isYes, 10000));
	}

	/** The main screen after the start chain, with the push socket the app's MessageService opens. */
	static ZigBulterForMobileV2Activity loggedIn() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (MessageService.class.getName().equals(i.getComponent().getClassName())
					&& AppHost.gateway.push.clientCount() == 0) {
				Robolectric.buildService(MessageService.class, i).create().startCommand(0, 1);
			}
		}
		assertTrue("push socket", waitFor(() -> AppHost.gateway.push.clientCount() > 0, 10000));
		return main;
	}

	static com.google.gson.JsonObject devparam(String ieee) {
		return AppHost.gateway.house.endpoint(ieee, "01").getAsJsonObject("devparam");
	}

	interface Check {
		boolean ok();
	}

	static boolean waitFor(Check c, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!c.ok()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			AppHost.idle(100);
		}
		return true;
	}

	/** The tile on screen that shows the endpoint of this name. */
	static AbstractSquare square(View v, String name) {
		if (v instanceof AbstractSquare && v.isShown()) {
			EndPointData ed = ((AbstractSquare) v).getEndPoint();
			if (name.equals(Utils.getName(ed))) {
				return (AbstractSquare) v;
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				AbstractSquare s = square(((ViewGroup) v).getChildAt(i), name);
				if (s != null) {
					return s;
				}
			}
		}
		return null;
	}
}
