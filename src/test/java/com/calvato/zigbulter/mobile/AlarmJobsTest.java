/*
 * Robolectric tests of the app's alarm and security screens. Alarms, a doorbell, a firmware offer
 * and an intercom call are pushed from AppHost.gateway, the resulting screens are checked, and
 * commands sent from them are read back in the gateway's house data. mainWithServices logs in and
 * runs the services the main screen started, since pushed events reach the screens only through
 * them; tests that only drive a screen start from AppHost.loggedIn. The helpers reach screens by
 * clicks (tab, zoneNet, devicePage and the tab overload for TabActivity pages), and waitUntil
 * polls for up to 15 s while idling. Tests that change house data put it back in finally blocks,
 * and stopServices runs after every test.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.mobile.advance.AbstractNotificationActivity;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.MoreFuncationActivity;
import com.calvato.zigbulter.mobile.advance.UpdateSHCActivity;
import com.calvato.zigbulter.mobile.advance.VisitorManageActivity;
import com.calvato.zigbulter.mobile.advance.ZoneNetActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASCIETabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceAlarmActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASWarningDeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASZoneBasicActivity;
import com.calvato.zigbulter.mobile.advance.devices.IASZoneTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.PollDataActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoBrowseActivity;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.dialog.Z203UpdateDialog;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.notification.ZBNotificationService;
import com.calvato.zigbulter.mobile.service.PollDataService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarm messages, notifications, the doorbell call, the security system, sirens and zones. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {

	/**
	 * Runs after each test, so services started by one test don't handle pushes meant for the
	 * next.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	/** The main screen with the services it started running, as Android runs them. */
	private static ZigBulterForMobileV2Activity mainWithServices() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Runs the listed services the main screen started, as Android would. Pushes from the
		// gateway arrive through them.
		AppHost.runStartedServices(MessageService.class, PollDataService.class, ZBNotificationService.class);
		return main;
	}

	private static void tab(ZigBulterForMobileV2Activity main, int position) {
		// Each cell of bottomView holds its clickable view as its first child. Position 2 opens
		// the warn tab, position 3 the settings tab.
		View cell = ((ViewGroup) main.findViewById(R.id.bottomView)).getChildAt(position);
		((ViewGroup) cell).getChildAt(0).performClick();
	}

	@Test
	public void j15AlarmShowsInWarnTabFiltersByTypeAndItsArrowOpensTheZone() throws Exception {
		ZigBulterForMobileV2Activity main = mainWithServices();
		// Trips the Front door zone on endpoint 01, which makes the gateway push an alarm to the
		// running services.
		AppHost.gateway.tripZone("00137A0000001005", "01");
		// Gives the services 1.5 s to receive the push before the warn tab opens.
		AppHost.idle(1500);
		tab(main, 2);
		String shown = AppHost.waitForText(main, "Front door", 20000);
		assertTrue(shown + AppHost.gateway.requests(), shown.contains("Front door"));
		// The warn list is filled from the gateway's GetCacheMessage.cgi answer.
		assertTrue(AppHost.gateway.requests().toString().contains("GetCacheMessage.cgi"));
		assertTrue(main.findViewById(R.id.tvReadAll).getHeight() > 0);
		// Type 2 filters the Front door alarm out of the list, and type 1 brings it back.
		filter(main, 2);
		assertFalse(AppHost.texts(main.getWindow().getDecorView()).contains("Front door\n"));
		filter(main, 1);
		assertTrue(AppHost.waitForText(main, "Front door", 5000).contains("Front door"));
		// shown finds only visible views. That way the arrow clicked belongs to a row that is
		// actually displayed, and it opens ZoneNetActivity for the alarm's zone.
		shown(main.getWindow().getDecorView(), R.id.lLarrow).performClick();
		ZoneNetActivity zones = AppHost.waitFor(ZoneNetActivity.class, 10000);
		assertEquals("00137A0000001005", zones.getIntent().getStringExtra("zone_ieee"));
	}

	@Test
	public void j15ClearEmptiesTheWarnList() throws Exception {
		ZigBulterForMobileV2Activity main = mainWithServices();
		AppHost.gateway.tripZone("00137A0000001008", "01");
		AppHost.idle(1500);
		tab(main, 2);
		assertTrue(AppHost.waitForText(main, "Hall motion", 20000).contains("Hall motion"));
		// lLayoutLeftView asks to clear the list. The confirmation dialog's tvSure is checked to
		// read R.string.sure before it is clicked.
		shown(main.getWindow().getDecorView(), R.id.lLayoutLeftView).performClick();
		assertEquals(main.getString(R.string.sure), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvSure)).getText().toString());
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		AppHost.idle(1000);
		List<String> shown = AppHost.texts(main.getWindow().getDecorView());
		assertFalse(shown.toString(), shown.contains("Hall motion\n"));
		// After the clear, the app's own warning store is empty as well as the list on screen.
		assertTrue(API.GetAllWarningMessage().isEmpty());
	}

	/** Picks a warning type in the header's selector, as a user does. */
	private static void filter(ZigBulterForMobileV2Activity main, int type) {
		((ViewGroup) shown(main.getWindow().getDecorView(), R.id.lLayoutCenter)).getChildAt(0).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvWarningMessageType)).performItemClick(null, type, type);
		// Moves the main looper 200 ms on, so the type dialog's dismissal and the list reload it
		// posts can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		AppHost.idle(1000);
	}

	@Test
	public void j16AlarmPostsANotificationThatOpensTheWarnTabAndOpensTheRoomCamera() throws Exception {
		ZigBulterForMobileV2Activity main = mainWithServices();
		// One alarm leads to two things checked here: a notification whose tap opens
		// AbstractNotificationActivity, and a VideoBrowseActivity showing the room's camera.
		AppHost.gateway.tripZone("00137A0000001005", "01");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// waitUntil does not fail by itself, so every wait below is followed by an assertion.
		waitUntil(() -> alarmNotification(nm) != null);
		Notification n = alarmNotification(nm);
		assertNotNull(n);
		assertEquals(AbstractNotificationActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		VideoBrowseActivity video = AppHost.waitFor(VideoBrowseActivity.class, 15000);
		assertNotNull(video);
		// Opening the camera screen fetched camera information with zbgetIPCameraInfo.cgi.
		assertTrue(AppHost.gateway.requests().toString().contains("zbgetIPCameraInfo.cgi"));
		assertTrue(video.findViewById(R.id.lLayoutGotoActivity).getHeight() > 0);
		video.findViewById(R.id.ivArmAll).performClick();
		// Arm-all sets the gateway's arm_mode to 3, and disarm sets it back to 0.
		waitUntil(() -> AppHost.gateway.house.getInt("arm_mode", 0) == 3);
		assertEquals(3, AppHost.gateway.house.getInt("arm_mode", 0));
		video.findViewById(R.id.ivDisArm).performClick();
		waitUntil(() -> AppHost.gateway.house.getInt("arm_mode", 3) == 0);
		assertEquals(0, AppHost.gateway.house.getInt("arm_mode", 3));
		// Builds the activity from the notification's saved intent, as tapping the notification
		// would. The main screen then shows the alarm.
		Robolectric.buildActivity(AbstractNotificationActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
		assertTrue(AppHost.waitForText(main, "Front door", 15000).contains("Front door"));
	}

	@Test
	public void j16AlarmOpensTheRoomCameraWhenTheRoomsFirstCameraHasNoAddressYet() throws Exception {
		// Puts a copy of the first camera at the front of the list, with the new uuid CAM0009 and
		// an empty ipcamip. The app must then pick CAM0001, which has an address.
		com.google.gson.JsonArray cams = AppHost.gateway().house.list("cameras");
		JsonObject blank = cams.get(0).getAsJsonObject().deepCopy();
		blank.addProperty("uuid", "CAM0009");
		blank.addProperty("uid", "CAM0009");
		blank.addProperty("ipcamip", "");
		com.google.gson.JsonArray rest = cams.deepCopy();
		// Empties the live list in place, because the gateway reads this same JsonArray object.
		// The blank camera is added first and the rest after it.
		while (cams.size() > 0) {
			cams.remove(0);
		}
		cams.add(blank);
		cams.addAll(rest);
		try {
			mainWithServices();
			AppHost.gateway.tripZone("00137A0000001005", "01");
			VideoBrowseActivity video = AppHost.waitFor(VideoBrowseActivity.class, 15000);
			assertNotNull(video);
			assertEquals("CAM0001", VideoBrowseActivity.cameral[0].getInfo().getUuid());
		} finally {
			// Removes the added camera even when the test fails, so later tests see the original
			// camera list.
			AppHost.gateway.house.remove("cameras", "uuid", "CAM0009");
		}
	}

	@Test
	public void j16AlarmOpensTheRoomCameraWhenItsOnlyCameraHasNoAddressYet() throws Exception {
		JsonObject cam = AppHost.gateway().house.list("cameras").get(0).getAsJsonObject();
		String ip = cam.get("ipcamip").getAsString();
		// Blanks the only camera's address. The camera screen must still open, with video_record
		// hidden.
		cam.addProperty("ipcamip", "");
		try {
			mainWithServices();
			AppHost.gateway.tripZone("00137A0000001005", "01");
			VideoBrowseActivity video = AppHost.waitFor(VideoBrowseActivity.class, 15000);
			assertNotNull(video);
			assertEquals(View.GONE, video.findViewById(R.id.video_record).getVisibility());
		} finally {
			// Restores the address, since the camera object is the live one the gateway uses.
			cam.addProperty("ipcamip", ip);
		}
	}

	@Test
	public void j16DoorbellFromAPushButtonOpensTheVisitorScreen() throws Exception {
		mainWithServices();
		// Trips the push-button zone with the extra arguments that make the app treat it as a
		// doorbell. VisitorManageActivity must open for room 1.
		AppHost.gateway.house.tripZone("00137A0000001008", "01", "6", "Doorbell");
		Activity visitor = AppHost.waitFor(VisitorManageActivity.class, 15000);
		assertNotNull(AppHost.screens.toString(), visitor);
		assertEquals(1, visitor.getIntent().getIntExtra("roomId", -1));
		JsonObject lock = AppHost.gateway.house.endpoint("00137A0000001009", "01").getAsJsonObject("devparam");
		// Marks the lock as open, so the change to 1 after ivCloseDoor can only come from the
		// app's command.
		lock.addProperty("lock_status", 0);
		visitor.findViewById(R.id.ivCloseDoor).performClick();
		waitUntil(() -> lock.get("lock_status").getAsInt() == 1);
		assertEquals(1, lock.get("lock_status").getAsInt());
	}

	@Test
	public void j16GatewayUpdatePushOffersTheUpdate() throws Exception {
		mainWithServices();
		// Pushes a firmware update for version 2.1.0. The offer shows it with a V in front, and
		// tvSure starts UpdateSHCActivity.
		Alarms.gatewayUpdate(AppHost.gateway, "2.1.0", "Stand-in firmware");
		Activity offer = AppHost.waitFor(Z203UpdateDialog.class, 15000);
		assertNotNull(offer);
		assertTrue(AppHost.texts(offer.getWindow().getDecorView()).toString().contains("V2.1.0"));
		offer.findViewById(R.id.tvSure).performClick();
		assertEquals(UpdateSHCActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertEquals("2.1.0", AppHost.gateway.house.data.getAsJsonObject("firmware_update").get("version").getAsString());
		// Removes the update record, so later tests don't find a pending firmware update.
		AppHost.gateway.house.data.remove("firmware_update");
	}

	@Test
	public void j17IntercomCallRingsAndOpenSendsTheOpenFrame() throws Exception {
		// The media info gives every sound a 1000 ms duration and no preparation delay, so the
		// ringtone plays through in host time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		mainWithServices();
		Alarms.intercomCall(AppHost.gateway, "00137A0000001010", "01");
		PollDataActivity ring = AppHost.waitFor(PollDataActivity.class, 15000);
		assertNotNull(ring);
		ring.findViewById(R.id.tvOpen).performClick();
		// Clicking tvOpen finishes the ringing screen. The frame sent is then the last entry of
		// the gateway's raw_messages.
		waitUntil(ring::isFinishing);
		assertTrue(ring.isFinishing());
		com.google.gson.JsonArray raw = AppHost.gateway.house.list("raw_messages");
		assertEquals("55AA04010004", raw.get(raw.size() - 1).getAsJsonObject().get("data").getAsString());
	}

	private static Notification alarmNotification(NotificationManager nm) {
		// Scans all posted notifications and returns the first whose ticker mentions Burglar
		// alarm. String.valueOf turns a null ticker into "null", which does not match.
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			if (String.valueOf(n.tickerText).contains("Burglar alarm")) {
				return n;
			}
		}
		return null;
	}

	private static Activity zoneNet(ZigBulterForMobileV2Activity main) {
		// Opens the settings tab, then the ivMore popup's row 0, which is MoreFuncationActivity,
		// whose row 0 opens ZoneNetActivity.
		tab(main, 3);
		AppHost.idle(300);
		shown(main.getWindow().getDecorView(), R.id.ivMore).performClick();
		// The popup is found through the application shadow's latest popup window, not through the
		// activity.
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.lvUserInfo);
		menu.performItemClick(null, 0, 0);
		ListView more = (ListView) AppHost.waitFor(MoreFuncationActivity.class, 10000).findViewById(R.id.lvDeviceOp);
		more.performItemClick(null, 0, 0);
		return AppHost.waitFor(ZoneNetActivity.class, 10000);
	}

	/** Opens a device's page from the device list (SET row 0), as a tap on its row does. */
	private static Activity devicePage(ZigBulterForMobileV2Activity main, String name, Class<? extends Activity> page) {
		tab(main, 3);
		AppHost.idle(300);
		((ListView) main.findViewById(R.id.advanceList)).performItemClick(null, 0, 0);
		Activity list = AppHost.waitFor(DeviceMngActivity.class, 10000);
		ListView lv = (ListView) list.findViewById(R.id.deviceList);
		long end = System.currentTimeMillis() + 15000;
		// Polls for up to 15 s, because the device list fills in asynchronously after the screen
		// opens.
		while (System.currentTimeMillis() < end) {
			AppHost.idle(200);
			ListAdapter a = lv.getAdapter();
			for (int i = 0; a != null && i < a.getCount(); i++) {
				// getView builds a new row for position i. Clicking it runs the row's own click
				// handler, which opens the device page.
				View row = a.getView(i, null, lv);
				if (AppHost.texts(row).contains(name)) {
					row.performClick();
					return AppHost.waitFor(page, 15000);
				}
			}
		}
		// Collects the text of every row for the failure message, so a missing device shows what
		// the list held.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			rows.addAll(AppHost.texts(lv.getAdapter().getView(i, null, lv)));
		}
		throw new AssertionError(name + " not in the device list " + rows);
	}

	@Test
	public void j18ArmAndDisarmFromTheZoneScreen() throws Exception {
		ZigBulterForMobileV2Activity main = mainWithServices();
		Activity zones = zoneNet(main);
		String shown = AppHost.waitForText(zones, "Hall motion", 15000);
		assertTrue(shown, shown.contains("Hall motion"));
		ImageView state = (ImageView) zones.findViewById(R.id.imgArmStatus);
		// imgArm sets arm_mode to 3. The wait also needs the status image to switch to the armed
		// drawable, checked through its resource id.
		zones.findViewById(R.id.imgArm).performClick();
		waitUntil(() -> AppHost.gateway.house.getInt("arm_mode", 0) == 3
				&& shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.adv_zn_arm_status_on);
		assertEquals(3, AppHost.gateway.house.getInt("arm_mode", 0));
		assertEquals(R.drawable.adv_zn_arm_status_on, shadowOf(state.getDrawable()).getCreatedFromResId());
		zones.findViewById(R.id.imgDisarm).performClick();
		waitUntil(() -> AppHost.gateway.house.getInt("arm_mode", 3) == 0
				&& shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.adv_zn_arm_status_off);
		assertEquals(0, AppHost.gateway.house.getInt("arm_mode", 3));
		assertEquals(R.drawable.adv_zn_arm_status_off, shadowOf(state.getDrawable()).getCreatedFromResId());
		JsonObject cie = AppHost.gateway.house.endpoint("00137A0000010203", "02").getAsJsonObject("devparam");
		// A missing doorbell value counts as 0. The click has to flip it, so 0 becomes 1 and 1
		// becomes 0, which is the 1 - chime asserted below.
		int chime = cie.has("doorbell") ? cie.get("doorbell").getAsInt() : 0;
		zones.findViewById(R.id.imgDoorbell).performClick();
		// The label has to change along with the value. When chime was 0 the screen shows
		// zonenet_able_doorbell, otherwise zonenet_enable_doorbell.
		waitUntil(() -> cie.has("doorbell") && cie.get("doorbell").getAsInt() != chime
				&& AppHost.texts(zones.getWindow().getDecorView())
						.contains(zones.getString(chime == 0 ? R.string.zonenet_able_doorbell : R.string.zonenet_enable_doorbell)));
		assertEquals(1 - chime, cie.get("doorbell").getAsInt());
		assertTrue(AppHost.texts(zones.getWindow().getDecorView())
				.contains(zones.getString(chime == 0 ? R.string.zonenet_able_doorbell : R.string.zonenet_enable_doorbell)));
	}

	@Test
	public void j18BypassAZoneFromItsRow() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity zones = zoneNet(main);
		AppHost.waitForText(zones, "Hall motion", 15000);
		ListView lv = (ListView) zones.findViewById(R.id.lvZoneList);
		View row = null;
		// Stops at the first row whose text contains Hall motion-1008.01. If no row matches, row
		// stays null.
		for (int i = 0; row == null && i < lv.getAdapter().getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			row = AppHost.texts(v).contains("Hall motion-1008.01") ? v : null;
		}
		// passBypass asks for confirmation in a dialog. Confirming sets bypass to 1 on that zone's
		// endpoint.
		row.findViewById(R.id.passBypass).performClick();
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		JsonObject pir = AppHost.gateway.house.endpoint("00137A0000001008", "01").getAsJsonObject("devparam");
		waitUntil(() -> pir.has("bypass") && pir.get("bypass").getAsInt() == 1);
		assertEquals(1, pir.get("bypass").getAsInt());
	}

	@Test
	public void j18BypassFaultsTakesAZoneThatReportedALowBattery() throws Exception {
		ZigBulterForMobileV2Activity main = mainWithServices();
		JsonObject door = AppHost.gateway.house.endpoint("00137A0000001005", "01").getAsJsonObject("devparam");
		try {
			// Makes the Front door zone report a low battery. imgException then opens the fault
			// dialog that offers to bypass it.
			AppHost.gateway.lowBattery("00137A0000001005", "01");
			Activity zones = zoneNet(main);
			AppHost.waitForText(zones, "Front door", 15000);
			zones.findViewById(R.id.imgException).performClick();
			// The fault dialog is recognised by its iVIsCheck view, so the confirm click goes to
			// the right dialog.
			waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iVIsCheck) != null);
			assertTrue(AppHost.clickInDialog(R.id.tvSure));
			waitUntil(() -> door.has("bypass") && door.get("bypass").getAsInt() == 1);
			assertEquals(1, door.get("bypass").getAsInt());
			AppHost.idle(1000);
			// valueOf turns a null toast into "null". Only a toast starting with the bypass-fail
			// text fails the check.
			assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(zones.getString(R.string.below_device_bypass_fail)));
		} finally {
			// Removes the bypass and battery values so the door zone is back to normal for later
			// tests.
			door.remove("bypass");
			AppHost.gateway.house.endpoint("00137A0000001005", "01").remove("battery");
		}
	}

	@Test
	public void j18SecurityPageArmsNightZonesAndRaisesAPanicAlarm() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity zones = zoneNet(main);
		AppHost.waitForText(zones, "Hall motion", 15000);
		zones.findViewById(R.id.imgMore).performClick();
		TabActivity page = AppHost.waitFor(IASCIETabActivity.class, 10000);
		// Tab 1 of the security page is the settings screen, recognised by its part_delay text.
		Activity setting = tab(page, "1");
		assertTrue(AppHost.texts(setting.getWindow().getDecorView()).contains(setting.getString(R.string.part_delay)));
		// Counts warnings before the panic, so the new one is found at index before.
		int before = AppHost.gateway.house.list("warnings").size();
		// Night arming sets arm_mode to 2.
		setting.findViewById(R.id.ivArmNight).performClick();
		waitUntil(() -> AppHost.gateway.house.getInt("arm_mode", 0) == 2);
		assertEquals(2, AppHost.gateway.house.getInt("arm_mode", 0));
		setting.findViewById(R.id.ivPanic).performClick();
		waitUntil(() -> AppHost.gateway.house.list("warnings").size() > before);
		assertEquals("Panic", AppHost.gateway.house.list("warnings").get(before).getAsJsonObject().get("w_description").getAsString());
		// Tab 0 lists the zones. Clicking a row's day/night box flips day_zone on that zone's
		// endpoint, with a missing value counting as 0.
		Activity status = tab(page, "0");
		ListView lv = (ListView) status.findViewById(R.id.lvZoneTable);
		waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		JsonObject door = AppHost.gateway.house.endpoint("00137A0000001005", "01").getAsJsonObject("devparam");
		int day = door.has("day_zone") ? door.get("day_zone").getAsInt() : 0;
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			if (AppHost.texts(row).toString().contains("Front door")) {
				row.findViewById(R.id.cbZoneDayNight).performClick();
				break;
			}
		}
		waitUntil(() -> door.has("day_zone") && door.get("day_zone").getAsInt() != day);
		assertEquals(1 - day, door.get("day_zone").getAsInt());
	}

	@Test
	public void j18SecurityPageSavesTheMaxMissedHeartbeats() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity zones = zoneNet(main);
		AppHost.waitForText(zones, "Hall motion", 15000);
		zones.findViewById(R.id.imgMore).performClick();
		Activity setting = tab(AppHost.waitFor(IASCIETabActivity.class, 10000), "1");
		// Waits until the heartbeat count has loaded from the gateway, so typing 7 isn't
		// overwritten afterwards.
		EditText count = (EditText) setting.findViewById(R.id.etHeartBeatCount);
		waitUntil(() -> count.length() > 0);
		count.setText("7");
		// Notes the size of the request log, so only requests made after the save are searched.
		int from = AppHost.gateway.requests().size();
		setting.findViewById(R.id.tvLeftView).performClick();
		waitUntil(() -> heartbeatWrite(from) != null);
		String sent = heartbeatWrite(from);
		assertNotNull(AppHost.gateway.requests().toString(), sent);
		// The write must carry 7 as param2. param1 is checked to be 30, as the screen sends it.
		assertTrue(sent, sent.contains("param1=30") && sent.contains("param2=7"));
	}

	/** The first request since from that sets the security system's heartbeat (localIASCIEOperation 4). */
	private static String heartbeatWrite(int from) {
		// Searches only requests from index from onward, under the log's lock, and returns the
		// first matching line or null.
		List<String> r = AppHost.gateway.requests();
		synchronized (r) {
			for (String line : r.subList(from, r.size())) {
				// The comma after 4 keeps operatortype=40 or 41 from matching.
				if (line.contains("localIASCIEOperation") && line.contains("operatortype=4,")) {
					return line;
				}
			}
		}
		return null;
	}

	@Test
	public void j19SirenStartsAndStopsItsWarning() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Tab 0 of the siren's page must be IASWarningDeviceAlarmActivity. Its burglar button sets
		// the endpoint's warning to Burglar, and stop sets it to an empty string.
		Activity alarm = tab((TabActivity) devicePage(main, "Siren", IASWarningDeviceTabActivity.class), "0");
		assertTrue(String.valueOf(alarm), alarm instanceof IASWarningDeviceAlarmActivity);
		alarm.findViewById(R.id.ivBurglar).performClick();
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001006", "01").getAsJsonObject("devparam");
		waitUntil(() -> "Burglar".equals(siren.has("warning") ? siren.get("warning").getAsString() : null));
		assertEquals("Burglar", siren.get("warning").getAsString());
		alarm.findViewById(R.id.btnStopWarning).performClick();
		waitUntil(() -> "".equals(siren.get("warning").getAsString()));
		assertEquals("", siren.get("warning").getAsString());
	}

	@Test
	public void j19SirenStartsAgainAfterItWasStopped() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity alarm = tab((TabActivity) devicePage(main, "Siren", IASWarningDeviceTabActivity.class), "0");
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001006", "01").getAsJsonObject("devparam");
		alarm.findViewById(R.id.ivBurglar).performClick();
		waitUntil(() -> "Burglar".equals(siren.has("warning") ? siren.get("warning").getAsString() : null));
		alarm.findViewById(R.id.btnStopWarning).performClick();
		waitUntil(() -> "".equals(siren.get("warning").getAsString()));
		// Starting again after a stop has to set Burglar once more. The finally block silences the
		// siren for later tests.
		try {
			alarm.findViewById(R.id.ivBurglar).performClick();
			waitUntil(() -> "Burglar".equals(siren.get("warning").getAsString()));
			assertEquals("Burglar", siren.get("warning").getAsString());
		} finally {
			siren.addProperty("warning", "");
		}
	}

	@Test
	public void j19GsmSirenKeepsTheAlarmNumbersItIsGiven() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Tab 2 of the GSM siren's page holds the phone numbers. The wait lets the stored numbers
		// load before one is changed.
		Activity gsm = tab((TabActivity) devicePage(main, "GSM siren", IASWarningDeviceTabActivity.class), "2");
		EditText call2 = (EditText) gsm.findViewById(R.id.etPhoneNumberForCall2);
		waitUntil(() -> "13800000001".equals(((EditText) gsm.findViewById(R.id.etPhoneNumberForCall1)).getText().toString()));
		call2.setText("13900000002");
		gsm.findViewById(R.id.ivCallNumberSettingInsure).performClick();
		String done = gsm.getString(R.string.call_number_setting_success_result);
		waitUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(done, ShadowToast.getTextOfLatestToast());
		// The second call number is stored on the GSM siren's endpoint as alarmtelph2.
		assertEquals("13900000002", AppHost.gateway.house.endpoint("00137A0000001031", "01").getAsJsonObject("devparam")
				.get("alarmtelph2").getAsString());
	}

	@Test
	public void j19GsmSirenKeepsItsSmsNumbersWhenAllAreCleared() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity gsm = tab((TabActivity) devicePage(main, "GSM siren", IASWarningDeviceTabActivity.class), "2");
		waitUntil(() -> "13800000001".equals(((EditText) gsm.findViewById(R.id.etPhoneNumberForMsg1)).getText().toString()));
		((EditText) gsm.findViewById(R.id.etPhoneNumberForMsg1)).setText("");
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001031", "01").getAsJsonObject("devparam");
		try {
			gsm.findViewById(R.id.ivMsgNumberSettingInsure).performClick();
			toast(gsm.getString(R.string.phone_msg_not_null));
			assertEquals("13800000001", siren.get("alarmsmstelph1").getAsString());
		} finally {
			siren.addProperty("alarmsmstelph1", "13800000001");
		}
	}

	@Test
	public void j19GsmSirenKeepsItsCallNumbersWhenAllAreCleared() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity gsm = tab((TabActivity) devicePage(main, "GSM siren", IASWarningDeviceTabActivity.class), "2");
		waitUntil(() -> "13800000001".equals(((EditText) gsm.findViewById(R.id.etPhoneNumberForCall1)).getText().toString()));
		((EditText) gsm.findViewById(R.id.etPhoneNumberForCall1)).setText("");
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001031", "01").getAsJsonObject("devparam");
		try {
			gsm.findViewById(R.id.ivCallNumberSettingInsure).performClick();
			toast(gsm.getString(R.string.phone_call_not_null));
			assertEquals("13800000001", siren.get("alarmtelph1").getAsString());
		} finally {
			siren.addProperty("alarmtelph1", "13800000001");
		}
	}

	@Test
	public void j19GsmSirenDialsTextsAndTakesANewPassword() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity gsm = tab((TabActivity) devicePage(main, "GSM siren", IASWarningDeviceTabActivity.class), "2");
		// Dialing, texting and changing the password each go through their own dialog, and each
		// must be acknowledged by its success toast.
		gsm.findViewById(R.id.ctvCallPhone).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPhoneNumber)).setText("13700000007");
		assertTrue(AppHost.clickInDialog(R.id.ivDial));
		toast(gsm.getString(R.string.dial_success));
		gsm.findViewById(R.id.ctvSendMsg).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPhoneNumber)).setText("13700000007");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etMsgContent)).setText("Come home");
		assertTrue(AppHost.clickInDialog(R.id.ivSend));
		toast(gsm.getString(R.string.send_msg_success));
		gsm.findViewById(R.id.ctvChangePassword).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etOldPassword)).setText("1234");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNewPassword)).setText("4321");
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNewPasswordForSure)).setText("4321");
		assertTrue(AppHost.clickInDialog(R.id.ctvOk));
		toast(gsm.getString(R.string.change_password_success));
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001031", "01").getAsJsonObject("devparam");
		assertEquals("4321", siren.get("passwd").getAsString());
		// The gateway records the call and the message. Only the first entry of each list is
		// checked.
		assertEquals("13700000007", AppHost.gateway.house.list("gsm_calls").get(0).getAsJsonObject().get("phonenumber").getAsString());
		assertEquals("13700000007", AppHost.gateway.house.list("gsm_messages").get(0).getAsJsonObject().get("phonenumber").getAsString());
		assertEquals("Come home", AppHost.gateway.house.list("gsm_messages").get(0).getAsJsonObject().get("message").getAsString());
	}

	private static void toast(String text) {
		// Waits for up to 15 s for the exact toast text, then asserts it, so a different toast
		// fails the test here.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j19GsmSirenRefusesAnEmptyAlarmMessageThenKeepsTheText() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		Activity gsm = tab((TabActivity) devicePage(main, "GSM siren", IASWarningDeviceTabActivity.class), "2");
		waitUntil(() -> "Fire at home".equals(((EditText) gsm.findViewById(R.id.etFireMsg)).getText().toString()));
		((EditText) gsm.findViewById(R.id.etFireMsg)).setText("");
		gsm.findViewById(R.id.ivMsgContentInsure).performClick();
		// The refusal shows no success toast, so the test idles a fixed 500 ms before it reads the
		// latest toast.
		AppHost.idle(500);
		assertEquals(gsm.getString(R.string.msg_not_empty), ShadowToast.getTextOfLatestToast());
		// No SetAlarmSMSMessage request may have reached the gateway for the empty text.
		assertFalse(AppHost.gateway.requests().toString().contains("SetAlarmSMSMessage"));
		JsonObject siren = AppHost.gateway.house.endpoint("00137A0000001031", "01").getAsJsonObject("devparam");
		assertEquals("Fire at home", siren.get("alarmsmsmsg2").getAsString());
		try {
			((EditText) gsm.findViewById(R.id.etFireMsg)).setText("Fire in hall");
			gsm.findViewById(R.id.ivMsgContentInsure).performClick();
			toast(gsm.getString(R.string.msg_content_success_result));
			assertEquals("Fire in hall", siren.get("alarmsmsmsg2").getAsString());
		} finally {
			siren.addProperty("alarmsmsmsg2", "Fire at home");
		}
	}

	@Test
	public void j20ZoneSensorPageShowsItsAlarmAndMutesIt() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// The zone is tripped before the sensor page opens, so tab 0 shows it as alarmed.
		AppHost.gateway.tripZone("00137A0000001008", "01");
		TabActivity page = (TabActivity) devicePage(main, "Hall motion", IASZoneTabActivity.class);
		Activity basic = tab(page, "0");
		assertTrue(basic instanceof IASZoneBasicActivity);
		String shown = AppHost.waitForText(basic, "Hall motion", 10000);
		assertTrue(shown + AppHost.gateway.requests(), shown.contains("Hall motion"));
		assertEquals(basic.getString(R.string.ias_cie_setting_has_alarm), ((TextView) basic.findViewById(R.id.tvAlarm1)).getText().toString());
		View mute = basic.findViewById(R.id.tvMute);
		// Mute reacts to touch events, so a down at time 0 and an up at 10 ms are sent instead of
		// a click.
		mute.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		mute.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		JsonObject pir = AppHost.gateway.house.endpoint("00137A0000001008", "01").getAsJsonObject("devparam");
		waitUntil(() -> pir.has("last_command") && "Mute".equals(pir.get("last_command").getAsString()));
		assertEquals("Mute", pir.get("last_command").getAsString());
		// the settings tab's sound switch shows the zone's warning sound as the gateway holds it
		pir.addProperty("warning_status", 1);
		ToggleView sound = (ToggleView) tab(page, "1").findViewById(R.id.toggleOnOff);
		waitUntil(() -> sound.isYes);
		pir.remove("warning_status");
		assertTrue(sound.isYes);
	}

	/** Starts a tab's screen once the page has added its tabs, as the tab host does when the tab shows. */
	private static Activity tab(TabActivity page, String tag) {
		// Waits until the page has added the tab. Its content intent then names the activity class
		// to build.
		waitUntil(() -> shadowOf(page.getTabHost()).getSpecByTag(tag) != null);
		Intent i = shadowOf(shadowOf(page.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		try {
			// Builds the tab's activity on its own with the tab's intent, outside the tab host,
			// and returns it ready for clicks.
			return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void waitUntil(BooleanSupplier done) {
		// Waits at most 15 s, polling every 200 ms, and never fails by itself. Callers assert the
		// condition afterwards.
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			AppHost.idle(200);
		}
	}

	private static View shown(View v, int id) {
		// A view that is not VISIBLE hides itself and all its children, so the whole subtree is
		// skipped.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		if (v instanceof ViewGroup) {
			// Searches depth first in child order and returns the first visible view with the id,
			// or null when there is none.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = shown(((ViewGroup) v).getChildAt(i), id);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
