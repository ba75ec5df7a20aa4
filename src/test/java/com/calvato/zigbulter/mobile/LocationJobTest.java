/*
 * Robolectric tests that drive the location tracking feature from a logged-in main screen through
 * its settings tab into the tracking, configuration, device manager, add-device and base point map
 * screens. Each test starts from openTracking and then checks both what the screens show and what
 * AppHost.gateway recorded, using its house data and request log. Because loading and saving run
 * off the test thread, most steps poll with AppHost.idle until a deadline passes instead of
 * asserting at once.
 */
package com.calvato.zigbulter.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.advance.location.AddDeviceActivity;
import com.calvato.zigbulter.mobile.advance.location.BasePointActivity;
import com.calvato.zigbulter.mobile.advance.location.ConfigurationActivity;
import com.calvato.zigbulter.mobile.advance.location.DeviceManagerActivity;
import com.calvato.zigbulter.mobile.advance.location.LocationTrackingActivity;
import com.calvato.zigbulter.mobile.home.views.bottom.HomeBottomView;
import com.calvato.zigbulter.mobile.notification.MessageService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ModeFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings row 1 shows where the tagged devices are; devices and base points are managed through its configuration screens. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobTest {

	/**
	 * Runs after every test, so services started during one test, such as the push service, are
	 * stopped before the next test begins.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	/** Starts the push service the main screen asked for, as the host would, and waits for its connection. */
	private static void startPushService() throws Exception {
		// Called before the gateway reports a location, so that the location it reports has a
		// connected client to reach.
		AppHost.runStartedServices(MessageService.class);
	}

	/**
	 * Logs in, clicks the first child of the fourth tab, then clicks settings row 1 and waits up
	 * to 5 seconds for the tracking screen; the assertion message lists the screens that were
	 * reached, so a failure shows where navigation stopped.
	 */
	private static LocationTrackingActivity openTracking() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		HomeBottomView tabs = AppHost.find(main.getWindow().getDecorView(), HomeBottomView.class);
		((ViewGroup) tabs.getChildAt(3)).getChildAt(0).performClick();
		AppHost.idle(300);
		ListView settings = (ListView) main.findViewById(R.id.advanceList);
		settings.performItemClick(null, 1, 1);
		LocationTrackingActivity tracking = AppHost.waitFor(LocationTrackingActivity.class, 5000);
		assertNotNull("tracking screen after " + AppHost.screens, tracking);
		return tracking;
	}

	@Test
	public void tagIsShownWhereItWasSeenAndDevicesAreAddedAndDeleted() throws Exception {
		LocationTrackingActivity tracking = openTracking();
		String shown = AppHost.waitForText(tracking, "Grandpa's tag", 10000);
		// Both the tag name and the dashed text must be on screen; on failure the gateway's
		// request log is appended to the message.
		assertTrue(shown + AppHost.gateway.house.requests, shown.contains("Grandpa's tag") && shown.contains("------"));

		startPushService();
		// The push service must already be running here, because the screen only shows Hall point
		// after this report reaches it.
		ModeFiles.locate(AppHost.gateway, "0101", "0002");
		String located = AppHost.waitForText(tracking, "Hall point", 10000);
		assertTrue(located + " clients " + AppHost.gateway.push.clientCount(), located.contains("Hall point"));

		tracking.findViewById(R.id.ivSetting).performClick();
		ConfigurationActivity config = AppHost.waitFor(ConfigurationActivity.class, 5000);
		config.findViewById(R.id.locationconfigmanage).performClick();
		DeviceManagerActivity manager = AppHost.waitFor(DeviceManagerActivity.class, 5000);
		// Kitchen point is a device the gateway already holds, so seeing it proves the manager
		// loaded its list.
		assertTrue(AppHost.waitForText(manager, "Kitchen point", 10000).contains("Kitchen point"));

		manager.findViewById(R.id.locationmanageradd).performClick();
		AddDeviceActivity add = AppHost.waitFor(AddDeviceActivity.class, 5000);
		EditText name = (EditText) add.findViewById(R.id.adddevicename);
		// The name field is made the current focus both on the view and in the activity's
		// Robolectric shadow, so code that reads getCurrentFocus finds it.
		name.requestFocus();
		shadowOf(add).setCurrentFocus(name);
		name.setText("Garage point");
		((EditText) add.findViewById(R.id.adddeviceid)).setText("3");
		add.findViewById(R.id.adddeviceok).performClick();
		DeviceManagerActivity again = AppHost.waitFor(DeviceManagerActivity.class, 10000);
		// If the device list never comes back, the message carries the latest toast so the save
		// error can be seen.
		assertNotNull("device list after saving, toast " + ShadowToast.getTextOfLatestToast(), again);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		AppHost.waitForText(again, "Kitchen point", 10000);
		((EditText) again.findViewById(R.id.locationmanageret)).setText("Garage");
		again.findViewById(R.id.locationmanagerfind).performClick();
		String listed = AppHost.waitForText(again, "Garage point", 5000);
		assertTrue(listed, listed.contains("Garage point") && listed.contains("0003"));
		// The stored record must pair activeid 0003 with type 10005.
		assertTrue(AppHost.gateway.house.list("location_devices").toString().contains("\"activeid\":\"0003\",\"type\":10005"));

		ListView rows = (ListView) again.findViewById(R.id.locationmanagerrefresh);
		// Only rows the ListView has created as children are searched, and each row whose texts
		// include the name is long-clicked.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (AppHost.texts(rows.getChildAt(i)).contains("Garage point")) {
				rows.getChildAt(i).performLongClick();
			}
		}
		// Confirms the delete dialog, then polls the gateway for up to 5 seconds until no record
		// with activeid 0003 is left.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		long end = System.currentTimeMillis() + 5000;
		while (AppHost.gateway.house.list("location_devices").toString().contains("\"activeid\":\"0003\"") && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		// the app's answer comes after the gateway's: the toast, and the row gone from the list
		IrEmJobsTest.until(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast())
				&& !AppHost.texts(again.getWindow().getDecorView()).toString().contains("Garage point"), 10000);
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		String left = AppHost.texts(again.getWindow().getDecorView()).toString();
		assertTrue(left, !left.contains("Garage point"));
	}

	@Test
	public void basePointPlacesAreSavedFromTheMap() throws Exception {
		LocationTrackingActivity tracking = openTracking();
		tracking.findViewById(R.id.ivSetting).performClick();
		AppHost.waitFor(ConfigurationActivity.class, 5000).findViewById(R.id.locationconfigset).performClick();
		// Counts the pieces the request log splits into on the method name, so a new request can
		// be noticed; for example, a log naming it twice gives 3, and the loop below waits until
		// the count changes.
		int asked = AppHost.gateway.house.requests.toString().split("getLocationActiveInfo").length;
		BasePointActivity map = AppHost.waitFor(BasePointActivity.class, 5000);
		assertNotNull("base point map after " + AppHost.screens, map);
		long loaded = System.currentTimeMillis() + 10000;
		while (AppHost.gateway.house.requests.toString().split("getLocationActiveInfo").length == asked && System.currentTimeMillis() < loaded) {
			AppHost.idle(100);
		}
		// the map places a sprite for each base point its loading thread gets from the gateway; saving reads them
		java.lang.reflect.Field sprites = BasePointActivity.class.getDeclaredField("spritealMain");
		sprites.setAccessible(true);
		java.util.List<?> placed = (java.util.List<?>) sprites.get(map);
		int points = 0;
		// Counts the gateway's devices of type 10005, 10007 or 9999; for example, two of type
		// 10005 and one of another type make points 2, and the loop waits for 2 sprites.
		for (com.google.gson.JsonElement d : AppHost.gateway.house.list("location_devices")) {
			int type = d.getAsJsonObject().get("type").getAsInt();
			points += type == 10005 || type == 10007 || type == 9999 ? 1 : 0;
		}
		long placedBy = System.currentTimeMillis() + 10000;
		while (placed.size() < points && System.currentTimeMillis() < placedBy) {
			AppHost.idle(100);
		}
		// Remembers the log size so that only requests sent by this save are searched.
		int before = AppHost.gateway.house.requests.size();
		map.findViewById(R.id.basepointsave).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle(200);
		assertEquals("保存基站位置成功！", ShadowToast.getTextOfLatestToast());
		long end = System.currentTimeMillis() + 10000;
		while (!AppHost.gateway.house.requests.subList(before, AppHost.gateway.house.requests.size()).toString().contains("addLocationActiveInfo")
				&& System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		String saved = AppHost.gateway.house.requests.subList(before, AppHost.gateway.house.requests.size()).toString();
		// Kitchen point, activeid 0001, must be sent with position 120 by 80 in the add request.
		assertTrue(saved, saved.contains("addLocationActiveInfo") && saved.contains("\"activeid\":\"0001\",\"type\":10005,\"name\":\"Kitchen point\",\"position_x\":120,\"position_y\":80"));
	}

	/** The map's loading thread leaves the scene and its sprite list alone; the screen's thread places the base points. */
	@Test
	public void basePointsArePlacedOnTheScreensThread() throws Exception {
		LocationTrackingActivity tracking = openTracking();
		tracking.findViewById(R.id.ivSetting).performClick();
		ConfigurationActivity config = AppHost.waitFor(ConfigurationActivity.class, 5000);
		// Keeps the gateway's usual handler, both to answer through it and to put it back in the
		// finally block.
		final standin.GatewayStandIn.Handler list = AppHost.gateway.handler("getLocationActiveInfo");
		final java.util.concurrent.CountDownLatch shown = new java.util.concurrent.CountDownLatch(1);
		// the gateway answers the list once the map is on screen
		AppHost.gateway.cgi("getLocationActiveInfo", q -> {
			try {
				shown.await(10, java.util.concurrent.TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return list.handle(q);
		});
		try {
			config.findViewById(R.id.locationconfigset).performClick();
			BasePointActivity map = AppHost.waitFor(BasePointActivity.class, 5000);
			assertNotNull("base point map after " + AppHost.screens, map);
			shown.countDown();
			// Waits up to 15 seconds for each thread whose class name begins with
			// BasePointActivity's name, which covers its nested thread classes.
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.getClass().getName().startsWith(BasePointActivity.class.getName())) {
					t.join(15000);
				}
			}
			java.lang.reflect.Field sprites = BasePointActivity.class.getDeclaredField("spritealMain");
			sprites.setAccessible(true);
			java.util.List<?> placed = (java.util.List<?>) sprites.get(map);
			// Once the loading thread has ended the list must still be empty, and only after the
			// main looper idles for 300 milliseconds may sprites appear, so placing them runs on
			// the screen's thread.
			assertEquals("sprites as the loading thread leaves them", 0, placed.size());
			AppHost.idle(300);
			assertTrue("sprites the screen placed", placed.size() > 0);
		} finally {
			// Puts the usual handler back even when an assertion fails, so later requests get
			// normal answers.
			AppHost.gateway.cgi("getLocationActiveInfo", list);
		}
	}

	@Test
	public void aZoomedInMapIsNotDraggedPastItsEdge() throws Exception {
		LocationTrackingActivity tracking = openTracking();
		tracking.findViewById(R.id.ivSetting).performClick();
		AppHost.waitFor(ConfigurationActivity.class, 5000).findViewById(R.id.locationconfigset).performClick();
		BasePointActivity map = AppHost.waitFor(BasePointActivity.class, 5000);
		assertNotNull("base point map after " + AppHost.screens, map);
		// zoomed in two steps, from factor 1 to 3
		map.findViewById(R.id.btnAdd).performClick();
		map.findViewById(R.id.btnAdd).performClick();
		View surface = map.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		assertTrue("map view laid out", surface.getWidth() > 0 && surface.getHeight() > 0);
		// the finger pulls the map right and down across the view, again and again, towards its top left corner
		for (int i = 0; i < 4; i++) {
			// Each drag goes from 10% of the width and 10% of the height to 90% of both, sent as a
			// down event and an up event with no move events between them.
			float y = surface.getHeight() / 2f;
			surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, surface.getWidth() * 0.1f, y * 0.2f, 0));
			surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, surface.getWidth() * 0.9f, y * 1.8f, 0));
			AppHost.idle(50);
		}
		java.lang.reflect.Field field = BasePointActivity.class.getDeclaredField("camera");
		field.setAccessible(true);
		org.anddev.andengine.engine.camera.Camera camera = (org.anddev.andengine.engine.camera.Camera) field.get(map);
		// Visible left edge is the centre minus half of width divided by zoom; for example, a
		// width of 480 at zoom 3 gives a half-span of 80, so a centre of 80 gives a left edge of
		// 0.
		float left = camera.getCenterX() - camera.getWidth() / camera.getZoomFactor() / 2;
		float top = camera.getCenterY() - camera.getHeight() / camera.getZoomFactor() / 2;
		assertEquals(3f, camera.getZoomFactor(), 0f);
		// Half a unit of slack either way is allowed for float rounding.
		assertTrue("the map's left edge stays at the view's, shown from " + left, left > -0.5f && left < 0.5f);
		assertTrue("the map's top edge stays at the view's, shown from " + top, top > -0.5f && top < 0.5f);
	}

	@Test
	public void addingADeviceWithoutANameIsRefused() throws Exception {
		LocationTrackingActivity tracking = openTracking();
		tracking.findViewById(R.id.ivSetting).performClick();
		AppHost.waitFor(ConfigurationActivity.class, 5000).findViewById(R.id.locationconfigmanage).performClick();
		AppHost.waitFor(DeviceManagerActivity.class, 5000).findViewById(R.id.locationmanageradd).performClick();
		AddDeviceActivity add = AppHost.waitFor(AddDeviceActivity.class, 5000);
		((EditText) add.findViewById(R.id.adddeviceid)).setText("4");
		// The device count is taken before the click, so the test can show that a refused add
		// stores nothing.
		int before = AppHost.gateway.house.list("location_devices").size();
		add.findViewById(R.id.adddeviceok).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The refusal is checked through the title of the latest dialog rather than through a
		// toast.
		assertEquals("名字或者ID不能为空", shadowOf(dialog).getTitle().toString());
		assertEquals(before, AppHost.gateway.house.list("location_devices").size());
	}
}
