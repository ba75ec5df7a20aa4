/*
 * Drives the app's device, room, house and about screens through Robolectric the way a user would,
 * checking each outcome both on screen and in the gateway's `House` data that `AppHost` serves.
 * Navigation helpers click the main screen's bottom bar, pull-down menus and list rows, then take
 * the activity each click started with `AppHost.next()`. Waits are deadline loops that call
 * `AppHost.idle` between polls for a text, a toast or a request in the gateway's request log. Most
 * tests change the shared house data (endpoints, rooms, binds, devparam keys) and put it back in a
 * `finally` block, so later tests see the same house.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceIconActivity;
import com.calvato.zigbulter.mobile.advance.devices.set.HeartBeatPeriodView;
import com.calvato.zigbulter.mobile.advance.devices.set.MeasureSensitivityView;
import com.calvato.zigbulter.mobile.advance.devices.set.ONOFFReverseView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetBaudRateView;
import com.calvato.zigbulter.mobile.advance.devices.set.SetDimmerLevelIlluminationView;
import com.calvato.zigbulter.mobile.advance.devices.set.Z831PowerUpRelayStateView;
import com.calvato.zigbulter.mobile.component.NumberProgressBar;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.dialog.InitDeviceCheckDialog;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.House;
import standin.HouseSetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Devices, rooms and the house, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class HouseSetupJobsTest {

	/**
	 * Runs after every test, so services a test started through `runStartedServices` do not carry
	 * over into the next test.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	// ---- navigation as a user goes ----

	private static ListView settingList(ZigBulterForMobileV2Activity main) {
		((ViewGroup) ZigBulterForMobileV2Activity.bottomView.getChildAt(3)).getChildAt(0).performClick();
		AppHost.idle(300);
		return (ListView) main.findViewById(R.id.advanceList);
	}

	/** SET ▸ ⋯ ▸ row of the pull-down (0 More functions, 1 Advance setting). */
	private static Activity pullDown(ZigBulterForMobileV2Activity main, int row) {
		settingList(main);
		main.findViewById(R.id.ivMore).performClick();
		// The pull-down is a `PopupWindow`, not an activity. Its content is read from the latest
		// popup that Robolectric's application shadow recorded, so another popup opening in
		// between would be picked instead.
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		item((ListView) pw.getContentView().findViewById(R.id.lvUserInfo), row);
		return AppHost.next();
	}

	/**
	 * Builds the row with the adapter's own `getView` (no convertView) and passes it, with its
	 * position and the adapter's item id, to `performItemClick`. This fires the list's item
	 * listener even when the list has not been laid out. The position must be within `getCount()`,
	 * or the adapter throws.
	 */
	private static void item(ListView l, int pos) {
		ListAdapter ad = l.getAdapter();
		l.performItemClick(ad.getView(pos, null, l), pos, ad.getItemId(pos));
	}

	/** The row of a list showing the text, as the list lays it out (null if none). */
	private static View find(ListView l, String text) {
		ListAdapter ad = l.getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			View v = ad.getView(i, null, l);
			if (AppHost.texts(v).contains(text)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Retries `find` every 100 ms for up to 10 s, because many lists fill only once a background
	 * load answers. On timeout the assertion fails with the missing text in its message.
	 */
	private static View row(ListView l, String text) {
		long end = System.currentTimeMillis() + 10000;
		View v;
		while ((v = find(l, text)) == null && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		assertNotNull(text + " not listed", v);
		return v;
	}

	/**
	 * Position 0 of the settings list opens device management. Waiting for the "Ceiling lamp" row
	 * means the device load has finished before callers search the list.
	 */
	private static Activity deviceManagement(ZigBulterForMobileV2Activity main) {
		item(settingList(main), 0);
		Activity mng = AppHost.next();
		AppHost.waitForText(mng, "Ceiling lamp", 10000);
		return mng;
	}

	/** The device management list from the program's start with the push channel up, pulled down so that it loads the devices that joined after its last load. */
	private static Activity pulledDeviceList() throws Exception {
		// The order matters: the push channel starts before the list opens, and `onRefresh` then
		// reloads the list, so endpoints a test added to the house after login are listed.
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity mng = deviceManagement(main);
		((DeviceMngActivity) mng).onRefresh();
		return mng;
	}

	/** DEVPAGE: a row of the device management list. */
	private static Activity devicePage(Activity mng, String name) {
		// Clicking the row itself, not an inner view, opens the device's page. `row` waits up to
		// 10 s for the name to be listed.
		row((ListView) mng.findViewById(R.id.deviceList), name).performClick();
		return AppHost.next();
	}

	/** The host runs the push service the main screen started, so gateway pushes reach the screens. */
	private static void pushService() throws Exception {
		// Runs the `MessageService` the app asked to start, so attribute pushes and announces from
		// the gateway reach the open screens. Tests that check pushed values call this before
		// opening the page.
		AppHost.runStartedServices(MessageService.class);
	}

	/** The host starts a tab's content activity when the tab is shown; some screens add their tabs once a load ends. */
	private static Activity tab(Activity host, String tag) throws Exception {
		// The wait covers screens that add their tabs only after a load. The tab content is then
		// built as a new activity through `Robolectric.buildActivity(...).setup()`, i.e. created,
		// started, resumed and made visible. The returned activity is not the instance inside the
		// tab host, so callers drive it directly.
		TabHost tabs = ((TabActivity) host).getTabHost();
		IrEmJobsTest.until(() -> shadowOf(tabs).getSpecByTag(tag) != null, 10000);
		Intent i = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
				.setup().get();
	}

	/**
	 * All texts under the decor view, joined as one list string. Used both in `contains` checks
	 * and as assertion messages, so a failure shows what the screen did show.
	 */
	private static String shown(Activity a) {
		return AppHost.texts(a.getWindow().getDecorView()).toString();
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Polls Robolectric's record of shown toasts, so a toast that was shown and then replaced
	 * still counts. It returns false on timeout instead of failing, leaving the message to the
	 * caller's assertion.
	 */
	private static boolean waitToast(String text, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		return ShadowToast.showedToast(text);
	}

	/**
	 * Copies the gateway's request log from index `from` while holding the list's monitor, so the
	 * copy is taken in one piece even if requests are added meanwhile. Callers take `from` as
	 * `requests.size()` just before the action, so only that action's requests are searched.
	 */
	private static List<String> since(int from) {
		List<String> r = AppHost.gateway.house.requests;
		synchronized (r) {
			return new ArrayList<String>(r.subList(from, r.size()));
		}
	}

	/**
	 * Substring match on the joined copy, so a key fragment such as `operatortype=8` or a path
	 * such as `/update/verV2.json` is enough. Calling it with `from` 0 searches the whole log.
	 */
	private static boolean waitRequest(int from, String cgi, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (since(from).toString().contains(cgi)) {
				return true;
			}
			AppHost.idle(100);
		}
		return false;
	}

	private static House house() throws Exception {
		return AppHost.gateway().house;
	}

	// ---- device management ----

	@Test
	public void j31AddByIeeeThenDeleteFromTheDeviceList() throws Exception {
		// Logs in before the device management list opens, then adds by IEEE and deletes the same
		// device from the list.
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// A copy of the joinable record is kept so the `finally` block can put it back if adding
		// the device used it up.
		JsonObject waiting = house().find("joinable", "ieee", "00137A0000001011").deepCopy();
		try {
			Activity mng = deviceManagement(main);
			mng.findViewById(R.id.imgAddIcon).performClick();
			Activity op = AppHost.next();
			item((ListView) op.findViewById(R.id.lvDeviceOp), 0);
			Activity add = AppHost.next();
			((EditText) add.findViewById(R.id.etIEEE)).setText("00137a0000001011");
			add.findViewById(R.id.tvSave).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.add_sucess), 10000));
			assertNotNull(house().endpoint("00137A0000001011", "01"));

			Activity list = deviceManagement(main);
			// The log position is taken before the long-click, so only the delete's own requests
			// are searched.
			int from = house().requests.size();
			row((ListView) list.findViewById(R.id.deviceList), "New lamp").performLongClick();
			assertTrue(AppHost.clickInDialog(R.id.tvSure));
			assertTrue(waitRequest(from, "deleteNode.cgi", 10000));
			// The endpoint is checked only after another 500 ms, so the house has handled
			// `deleteNode.cgi` before the assertion.
			AppHost.idle(500);
			assertNull(house().endpoint("00137A0000001011", null));
		} finally {
			// Cleans up whether the test passed or failed: the endpoint is removed if it is still
			// there, and the joinable record comes back only if it is gone, so no duplicate is
			// added.
			house().list("endpoints").remove(house().endpoint("00137A0000001011", null));
			if (house().find("joinable", "ieee", "00137A0000001011") == null) {
				house().list("joinable").add(waiting);
			}
		}
	}

	@Test
	public void j31BackingOutOfTheScannerKeepsTheTypedIeee() throws Exception {
		Activity mng = deviceManagement(AppHost.loggedIn());
		mng.findViewById(R.id.imgAddIcon).performClick();
		Activity op = AppHost.next();
		item((ListView) op.findViewById(R.id.lvDeviceOp), 0);
		Activity add = AppHost.next();
		((EditText) add.findViewById(R.id.etIEEE)).setText("00137A0000001011");
		add.findViewById(R.id.imgQR).performClick();
		// The QR button does not start the scanner through the host. The test takes the intent
		// Robolectric recorded, checks it names a `CaptureActivity`, and then hands back a
		// cancelled result with no data.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(scan.getComponent().getClassName().endsWith(".CaptureActivity"));
		shadowOf(add).receiveResult(scan, Activity.RESULT_CANCELED, null);
		// A cancelled scan with null data must leave the typed text as it was.
		assertEquals("00137A0000001011", ((EditText) add.findViewById(R.id.etIEEE)).getText().toString());
	}

	@Test
	public void j31CheckANewDeviceThenInitialiseTheNetwork() throws Exception {
		// A joinable lamp copied into the endpoints with an `unchecked` flag, so at login the
		// house reports it as a device waiting to be checked.
		JsonObject lamp = house().find("joinable", "ieee", "00137A0000001011").deepCopy();
		lamp.addProperty("unchecked", true);
		house().list("endpoints").add(lamp);
		// `stepUp` is set to 2000 here and is expected to read 0 once `zbInitializeGS.cgi` has
		// run. The `finally` block resets it so other tests start from 0.
		house().stepUp = 2000;
		try {
			AppHost.loggedIn();
			pushService();
			int from = house().requests.size();
			// The app is expected to open device management on its own after login, which is why
			// the test waits for it by class instead of navigating.
			DeviceMngActivity mng = AppHost.waitFor(DeviceMngActivity.class, 10000);
			assertNotNull(mng);
			assertTrue(waitRequest(from, "GetInitCheckData.cgi", 10000));
			// the list of unchecked devices arrives on a background thread; an announce before it is ignored
			IrEmJobsTest.until(() -> mng.unintIeees != null, 10000);
			HouseSetup.announce(house(), lamp);
			assertTrue(IrEmJobsTest.until(() -> ShadowDialog.getLatestDialog() instanceof InitDeviceCheckDialog, 10000));
			// The check dialog must name the lamp's model, taken from the copied record.
			assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Z801A"));
			assertTrue(AppHost.clickInDialog(R.id.tvPositive));
			assertTrue(waitRequest(from, "InitCheckDevice.cgi", 10000));
			// the prompt to initialise the network opens once the check's background task ends
			IrEmJobsTest.until(() -> ShadowDialog.getLatestDialog().isShowing(), 10000);
			// Confirming the check must have removed the flag on the house's record before the
			// second dialog is confirmed.
			assertTrue(!lamp.has("unchecked"));
			assertTrue(AppHost.clickInDialog(R.id.tvPositive));
			assertTrue(waitRequest(from, "zbInitializeGS.cgi", 10000));
			assertEquals(0, house().stepUp);
		} finally {
			house().list("endpoints").remove(lamp);
			house().stepUp = 0;
		}
	}

	@Test
	public void j31AddWithoutIeeeIsRefused() throws Exception {
		Activity mng = deviceManagement(AppHost.loggedIn());
		// A height above zero shows that the layout gave the search field room. A zero height
		// would mean the field collapsed.
		assertTrue("the search field has room", mng.findViewById(R.id.edSearch).getHeight() > 0);
		mng.findViewById(R.id.imgAddIcon).performClick();
		Activity op = AppHost.next();
		item((ListView) op.findViewById(R.id.lvDeviceOp), 0);
		Activity add = AppHost.next();
		// With an empty IEEE, saving shows the toast at once and sends no add request. Both are
		// checked right after the click.
		int from = house().requests.size();
		add.findViewById(R.id.tvSave).performClick();
		assertEquals(string(R.string.devicemng_ieeenonull), ShadowToast.getTextOfLatestToast());
		assertTrue(!since(from).toString().contains("zbAddDevice"));
		((EditText) add.findViewById(R.id.etIEEE)).setText("00137A00000010FF");
		add.findViewById(R.id.tvSave).performClick();
		assertTrue("a device not in the network is not added", waitToast(string(R.string.add_fail), 10000));
	}

	// ---- device page ----

	@Test
	public void j24RenameOnTheDevicePageAndShowItsInformation() throws Exception {
		// Tab "1" of this device page shows its information and tab "0" its settings. Both are
		// built as separate activities by `tab`.
		Activity page = devicePage(deviceManagement(AppHost.loggedIn()), "Dimmer lamp");
		JsonObject ep = house().endpoint("00137A0000001002", "01");
		try {
			Activity about = tab(page, "1");
			assertTrue(AppHost.waitForText(about, "00137A0000001002", 5000), shown(about).contains("00137A0000001002"));
			about.findViewById(R.id.ivErrorInfo).performClick();
			// The error-info page is a `WebView`. The test reads the URL it last loaded from
			// Robolectric's shadow.
			String errorInfo = shadowOf((WebView) AppHost.next().findViewById(R.id.webErrorInfo)).getLastLoadedUrl();
			// Strips the asset URL prefix and opens the rest as an asset path. `open` throws if
			// the file is not among the app's assets, so the check is that the page points at a
			// real bundled file.
			assertNotNull(about.getAssets().open(errorInfo.replace("file:///android_asset/", "")));
			Activity set = tab(page, "0");
			((EditText) set.findViewById(R.id.etDeviceName)).setText("Desk-lamp");
			set.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.dev_mng_device_name) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			// `ep` is the house's live record, so the rename is visible on it without reading the
			// data again. The `finally` block writes the old name back.
			assertEquals("Desk-lamp", ep.get("name").getAsString());
		} finally {
			ep.addProperty("name", "Dimmer lamp");
		}
	}

	@Test
	public void j24EmptyDeviceNameIsRefused() throws Exception {
		Activity page = devicePage(deviceManagement(AppHost.loggedIn()), "Dimmer lamp");
		Activity set = tab(page, "0");
		int from = house().requests.size();
		((EditText) set.findViewById(R.id.etDeviceName)).setText("");
		set.findViewById(R.id.tvLeftView).performClick();
		assertTrue(ShadowToast.showedToast(string(R.string.check_device_name_length)));
		AppHost.idle(500);
		assertTrue(!since(from).toString().contains("ChangeDeviceName"));
	}

	@Test
	public void j24PickAnotherIconForTheDevice() throws Exception {
		Activity set = tab(devicePage(deviceManagement(AppHost.loggedIn()), "Dimmer lamp"), "0");
		JsonObject ep = house().endpoint("00137A0000001002", "01");
		try {
			((ViewGroup) set.findViewById(R.id.lLayoutDeviceIcon)).getChildAt(0).performClick();
			Activity icons = AppHost.waitFor(DeviceIconActivity.class, 10000);
			GridView grid = (GridView) icons.findViewById(R.id.gvDeviceIconList);
			// Two icons are offered for this lamp. Index 1 is expected to store `d0101_spot`, and
			// `finally` restores `d0101`.
			assertEquals(2, grid.getAdapter().getCount());
			grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
			icons.findViewById(R.id.tvLeftView).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.dev_mng_modify_device_icon_success), 10000));
			assertEquals("d0101_spot", ep.get("picname").getAsString());
		} finally {
			ep.addProperty("picname", "d0101");
		}
	}

	@Test
	public void j24TheOutletsSettingsOfferNoInfraredDisable() throws Exception {
		Activity set = tab(devicePage(deviceManagement(AppHost.loggedIn()), "Outlet"), "0");
		// `waitForText` returns the shown text, which serves only as the failure message. The
		// check is that a name field exists and the infrared-disable field does not.
		assertTrue(AppHost.waitForText(set, "Outlet", 5000), set.findViewById(R.id.etDeviceName) != null && set.findViewById(R.id.etIRDisable) == null);
	}

	@Test
	public void j24TheOutletsEnergyIsClearedUnderACommaDecimalLocale() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		// The default locale is process-wide, so it is saved and set back in `finally`. Otherwise
		// later tests would format numbers with a comma.
		java.util.Locale old = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			Activity set = tab(devicePage(deviceManagement(main), "Outlet"), "0");
			TextView energy = (TextView) set.findViewById(R.id.tvEnergy);
			// the outlet holds 1500, in ten-thousandths of a kWh, shown to one decimal
			assertEquals("0.2", energy.getText().toString());
			// The pushed reading is written with a decimal point. The screen is only expected to
			// show a value starting with "2", whatever decimal mark the locale uses.
			house().pushAttribute(house().endpoint("00137A0000001003", "01"), "0702", "E003", "2.5", "energy");
			assertTrue(IrEmJobsTest.until(() -> energy.getText().toString().startsWith("2"), 10000));
			set.findViewById(R.id.btnClear).performClick();
			assertTrue(AppHost.clickInDialog(R.id.tvSure));
			// the outlet keeps its reading; the clearing thread reports that after 8 s and ends
			assertTrue(waitToast(string(R.string.clear_error), 12000));
			AppHost.idle(500);
			// Searches the joined stack traces of all live threads for the view's class name. A
			// thread still inside that view would show it in its frames.
			assertFalse("the clearing thread ended", java.util.Arrays.deepToString(Thread.getAllStackTraces().values().toArray()).contains("basic.ElectricalView"));
		} finally {
			java.util.Locale.setDefault(old);
		}
	}

	@Test
	public void j24TheMotionSensorsPauseTimeIsSet() throws Exception {
		// The live devparam object of the motion sensor. The save writes `IRDisableTime` into it,
		// and `finally` removes that key again.
		JsonObject p = house().endpoint("00137A0000001008", "01").getAsJsonObject("devparam");
		try {
			ZigBulterForMobileV2Activity main = AppHost.loggedIn();
			pushService();
			// On this device the pause time is on tab "1", not tab "0".
			Activity set = tab(devicePage(deviceManagement(main), "Hall motion"), "1");
			String shown = AppHost.waitForText(set, "30", 10000);
			EditText time = (EditText) set.findViewById(R.id.etIRDisable);
			// The shown text is the failure message, so a wrong value shows the whole screen.
			assertEquals(shown, "30", time.getText().toString());
			time.setText("45");
			set.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.dev_mng_ir_disable) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			assertEquals(45, p.get("IRDisableTime").getAsInt());
		} finally {
			p.remove("IRDisableTime");
		}
	}

	@Test
	public void j24TheOccupancySensorsDetectionTimeIsConfirmed() throws Exception {
		// an occupancy sensor whose ep_model_id holds function 41 (the infrared detection time)
		JsonObject sensor = com.google.gson.JsonParser.parseString("{device_id: 263, rid: 1, picname: 'd0107', name: 'Study presence',"
				+ " ieee: '00137A0000001052', ep: '01', nwk_addr: '1A52', model_id: 'Z312AX', devparam: {ep_model_id: '0000000000400000'}}").getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(sensor);
		try {
			Activity mng = pulledDeviceList();
			Activity set = tab(devicePage(mng, "Study presence"), "0");
			((EditText) set.findViewById(R.id.etIRDetection)).setText("40");
			set.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.dev_mng_ir_detection) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			// Moves the paused main looper's clock 16 s ahead, past any pending timeout, so a late
			// failure toast would replace the success toast and fail the next check.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
			assertEquals("no failure once the wait is over", ok, ShadowToast.getTextOfLatestToast());
			// `devparam(sensor)` is the house's settings for that record, where the gateway stored
			// the confirmed value.
			assertEquals(40, house().devparam(sensor).get("IRDetectionTime").getAsInt());
		} finally {
			house().data.getAsJsonArray("endpoints").remove(sensor);
		}
	}

	@Test
	public void j24TheDoorSensorsHeartbeatPeriodIsSetInTheWheels() throws Exception {
		JsonObject sensor = com.google.gson.JsonParser.parseString("{device_id: 1026, rid: 1, picname: 'd0402', name: 'Garage door', ieee: '00137A0000001053',"
				+ " ep: '01', nwk_addr: '1A53', model_id: 'Z311AE3ED', devparam: {zone_type: 21, zone_name: 'Garage door', zone_status: 0, heartbeatperiod: 3600}}").getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(sensor);
		try {
			Activity mng = pulledDeviceList();
			Activity set = tab(devicePage(mng, "Garage door"), "1");
			// Finds the heartbeat row by its view class. Its texts must first show the record's
			// 3600 s as 1 h 0 min 0 s before the test edits it.
			View row = AppHost.find(set.getWindow().getDecorView(), HeartBeatPeriodView.class);
			assertTrue(AppHost.texts(row).toString(), IrEmJobsTest.until(() -> AppHost.texts(row).toString().equals("[Heartbeat period, 1, h, 0, min, 0, s]"), 10000));
			// 20 s is under the least period and is refused; then 2 h 30 min 15 s
			row.findViewById(R.id.etHour).performClick();
			// The hour, minute and second wheels use the same ids as a date picker's year, month
			// and day wheels. 0 h 0 min 20 s is refused with the range toast right after the save.
			CloudJobsTest.wheels(R.id.wvYear, 0, R.id.wvMonth, 0, R.id.wvDay, 20);
			set.findViewById(R.id.tvLeftView).performClick();
			assertEquals(string(R.string.dev_mng_heart_beat_period_30_168), ShadowToast.getTextOfLatestToast());
			row.findViewById(R.id.etHour).performClick();
			// 2 h 30 min 15 s = 2×3600 + 30×60 + 15 = 9015 s, the value the house must hold after
			// the save.
			CloudJobsTest.wheels(R.id.wvYear, 2, R.id.wvMonth, 30, R.id.wvDay, 15);
			set.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.devicemng_iaszoneset_heartbeat) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			// Waits 9 s more to see that no failure toast follows the success toast, and fails if
			// one does.
			assertTrue("no failure once the wait is over", !waitToast(string(R.string.devicemng_iaszoneset_heartbeat) + " " + string(R.string.dev_setting_failed), 9000));
			assertEquals(9015, house().devparam(sensor).get("HeartBeatPeriod").getAsInt());
			// A new page is built from the same list, so the row's texts come from the gateway's
			// reply, not from the earlier edit.
			View again = AppHost.find(tab(devicePage(mng, "Garage door"), "1").getWindow().getDecorView(), HeartBeatPeriodView.class);
			assertTrue(AppHost.texts(again).toString(), IrEmJobsTest.until(() -> AppHost.texts(again).toString().equals("[Heartbeat period, 2, h, 30, min, 15, s]"), 10000));
			// the "Basic information" tab shows the zone's heartbeat, as the gateway's zone record holds it, in hours and minutes
			Activity basic = tab(devicePage(mng, "Garage door"), "0");
			// The seconds are not shown here. 9015 s shows as 2 h 30 min.
			assertEquals("2 h 30 min", ((TextView) basic.findViewById(R.id.tvHeartBeatHour)).getText() + " h "
					+ ((TextView) basic.findViewById(R.id.tvHeartBeatMinute)).getText() + " min");
		} finally {
			house().data.getAsJsonArray("endpoints").remove(sensor);
		}
	}

	@Test
	public void j24APickedSettingsWaitEndsWhenTheDeviceNeverAnswers() throws Exception {
		// a leak sensor's measuring sensitivity
		pickedSettingFails("{device_id: 12, rid: 1, picname: 'd0c01', name: 'Leak sensor', ieee: '00137A0000001054',"
				+ " ep: '01', nwk_addr: '1A54', model_id: 'Z831WE3R', devparam: {}}", MeasureSensitivityView.class, 2);
		// an on/off output whose ep_model_id holds function 59 (the on/off reverse)
		pickedSettingFails("{device_id: 2, rid: 2, picname: 'd0002', name: 'Reversed output', ieee: '00137A0000001056',"
				+ " ep: '01', nwk_addr: '1A56', model_id: 'Z815', devparam: {on_off_status: 0, ep_model_id: '0000000000000010'}}", ONOFFReverseView.class, 0);
	}

	/** Picks a setting's choice on the device's settings tab; with no answer the wait ends after 10 s and reports the failure. */
	private static void pickedSettingFails(String device, Class<? extends View> row, int choice) throws Exception {
		// The endpoint is added before the list is pulled, and it is removed in `finally` even if
		// an assertion fails.
		JsonObject ep = com.google.gson.JsonParser.parseString(device).getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(ep);
		try {
			Activity set = tab(devicePage(pulledDeviceList(), ep.get("name").getAsString()), "0");
			AppHost.find(set.getWindow().getDecorView(), row).performClick();
			// Clicking the row opens a selection dialog. The dialog that shows next is taken as
			// the wait dialog.
			ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvSelect);
			choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
			android.app.Dialog wait = ShadowDialog.getLatestDialog();
			assertTrue(wait.isShowing());
			// 11 s of looper time is just past the 10 s wait, so the dialog must have closed and
			// the refresh-failed toast must be the latest one.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
			assertTrue("the wait ends", !wait.isShowing());
			assertEquals(string(R.string.refresh_fail), ShadowToast.getTextOfLatestToast());
		} finally {
			house().data.getAsJsonArray("endpoints").remove(ep);
		}
	}

	@Test
	public void j24TheRelaysPowerUpStateWaitEndsWhenTheGatewayDoesNotAnswer() throws Exception {
		// an on/off output whose ep_model_id holds function 47 (the power-up relay state)
		JsonObject relay = com.google.gson.JsonParser.parseString("{device_id: 2, rid: 2, picname: 'd0002', name: 'Pump relay', ieee: '00137A0000001055',"
				+ " ep: '01', nwk_addr: '1A55', model_id: 'Z831', devparam: {on_off_status: 0, ep_model_id: '0000000000010000'}}").getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(relay);
		try {
			Activity set = tab(devicePage(pulledDeviceList(), "Pump relay"), "0");
			// The power-up state row opens a dialog with its own checkboxes and confirm button.
			// The close box is ticked before confirming.
			AppHost.find(set.getWindow().getDecorView(), Z831PowerUpRelayStateView.class).findViewById(R.id.llPowerUpRelayState).performClick();
			android.app.Dialog pick = ShadowDialog.getLatestDialog();
			pick.findViewById(R.id.cboxClose).performClick();
			// the relay has left the network: the gateway does not answer the setting
			house().data.getAsJsonArray("endpoints").remove(relay);
			pick.findViewById(R.id.tvSure).performClick();
			android.app.Dialog wait = ShadowDialog.getLatestDialog();
			assertTrue(wait.isShowing());
			// Here the host clock runs, not a looper jump: the timeout toast must come within 10 s
			// of real time, and the wait dialog must be closed when it does.
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.timeout_try_again), 10000));
			assertTrue("the wait ends", !wait.isShowing());
		} finally {
			// Also runs when the test removed the record already. Gson's `JsonArray.remove`
			// returns false for a missing element rather than throwing.
			house().data.getAsJsonArray("endpoints").remove(relay);
		}
	}

	@Test
	public void j24TheValveTypeIsSetAndShownAgain() throws Exception {
		// a ZA10 valve, an on/off output whose ep_model_id holds function 24 (the valve type)
		JsonObject valve = com.google.gson.JsonParser.parseString("{device_id: 2, rid: 2, picname: 'd0002', name: 'Valve', ieee: '00137A0000001050',"
				+ " ep: '01', nwk_addr: '1A50', model_id: 'ZA10', devparam: {on_off_status: 0, ep_model_id: '0000008000000000'}}").getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(valve);
		try {
			Activity mng = pulledDeviceList();
			Activity set = tab(devicePage(mng, "Valve"), "0");
			ToggleView type = (ToggleView) set.findViewById(R.id.tgvVolveChange);
			// The valve record has no `output_type`, and the toggle starts as "no".
			assertTrue(!type.isYes);
			type.performClick();
			set.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.onoffoutput_za10_volve_change) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			assertEquals(1, house().devparam(valve).get("output_type").getAsInt());
			// A new page is built. Its toggle is read from the gateway's reply after loading,
			// which is why the loop polls for up to 5 s before asserting.
			type = (ToggleView) tab(devicePage(mng, "Valve"), "0").findViewById(R.id.tgvVolveChange);
			for (long end = System.currentTimeMillis() + 5000; !type.isYes && System.currentTimeMillis() < end; ) {
				AppHost.idle(100);
			}
			assertTrue(type.isYes);
		} finally {
			house().data.getAsJsonArray("endpoints").remove(valve);
		}
	}

	@Test
	public void j24TheDimmerSwitchsLevelsAreSavedAndShownAgain() throws Exception {
		JsonObject dimmer = com.google.gson.JsonParser.parseString("{device_id: 260, rid: 2, picname: 'd0104', name: 'Dimmer switch',"
				+ " ieee: '00137A0000001051', ep: '01', nwk_addr: '1A51', model_id: 'Z302HE3ED', devparam: {}}").getAsJsonObject();
		house().data.getAsJsonArray("endpoints").add(dimmer);
		try {
			Activity mng = pulledDeviceList();
			Activity set = tab(devicePage(mng, "Dimmer switch"), "0");
			AppHost.find(set.getWindow().getDecorView(), SetDimmerLevelIlluminationView.class).performClick();
			Activity levels = AppHost.next();
			((EditText) levels.findViewById(R.id.etMin1)).setText("0");
			((EditText) levels.findViewById(R.id.etMax1)).setText("120");
			((EditText) levels.findViewById(R.id.etMin2)).setText("120");
			((EditText) levels.findViewById(R.id.etMax2)).setText("400");
			levels.findViewById(R.id.tvLeftView).performClick();
			// Passing 0 searches the whole request log for the dimmer's data key, not only
			// requests after some point.
			assertTrue(waitRequest(0, "dimmerLevelIlluminationData", 5000));
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.dev_mng_set_dim) + " " + string(R.string.dev_setting_success), 10000));
			// The house stores each range with a level. The two ranges typed above (0–120,
			// 120–400) become the two objects in this order.
			assertEquals("[{\"level\":255,\"minillumination\":0,\"maxillumination\":120},{\"level\":210,\"minillumination\":120,\"maxillumination\":400}]",
					String.valueOf(house().devparam(dimmer).get("dimmer_levels")));
			AppHost.find(set.getWindow().getDecorView(), SetDimmerLevelIlluminationView.class).performClick();
			levels = AppHost.next();
			// Reopening must show the saved upper bound of the second range, read back from the
			// gateway.
			AppHost.waitForText(levels, "400", 5000);
			assertEquals("400", ((EditText) levels.findViewById(R.id.etMax2)).getText().toString());
		} finally {
			house().data.getAsJsonArray("endpoints").remove(dimmer);
		}
	}

	@Test
	public void j24TheBusAdaptersSerialSettingsAreSavedAndShownAgain() throws Exception {
		JsonObject p = house().endpoint("00137A0000001010", "01").getAsJsonObject("devparam");
		try {
			Activity set = tab(devicePage(pulledDeviceList(), "Bus gateway"), "0");
			View row = AppHost.find(set.getWindow().getDecorView(), SetBaudRateView.class);
			assertTrue(AppHost.texts(row).contains(string(R.string.adv_baud_rate_change)));
			row.performClick();
			Activity baud = AppHost.next();
			// the adapter's reply to the screen's read (kept by the screen once applied) would undo picks made before it
			IrEmJobsTest.until(() -> com.calvato.zigbulter.mobile.utils.SPUtils.getApplicationIntValue(baud, "00137A0000001010_01_baudRate", -1) != -1, 10000);
			// Each pair is a field's id and the index of the entry picked in its list dialog. The
			// choice is made by clicking the entry's text view, not the list row.
			for (int[] pick : new int[][] { { R.id.tvSelectBaudRateType, 3 }, { R.id.tvSelectParity, 2 }, { R.id.tvSelectStopbits, 1 } }) {
				baud.findViewById(pick[0]).performClick();
				ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
				list.getAdapter().getView(pick[1], null, list).findViewById(R.id.tvItem).performClick();
				// A short idle after each pick lets the dialog close before the next field is
				// clicked.
				AppHost.idle(100);
			}
			baud.findViewById(R.id.tvLeftView).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.save_success), 10000));
			// The house holds the picked values: baud rate and parity keep their indices 3 and 2,
			// while stop-bits index 1 is stored as 2.
			assertEquals("3 2 2", p.get("baud_rate") + " " + p.get("parity") + " " + p.get("stop_bits"));
			row.performClick();
			String shown = AppHost.waitForText(AppHost.next(), "9600", 5000);
			// The reopened screen must show the rate, parity and stop bits in the order its texts
			// are laid out.
			assertTrue(shown, shown.contains("9600,") && shown.contains("Even,") && shown.endsWith(", 2]"));
		} finally {
			// All three keys are removed whether or not the save succeeded, so the adapter's
			// devparam is as it was before the test.
			p.remove("baud_rate");
			p.remove("parity");
			p.remove("stop_bits");
		}
	}

	// ---- thermostats ----

	@Test
	public void j23Z869EShowsTheTemperatureItHoldsAndTurnsOff() throws Exception {
		JsonObject p = house().endpoint("00137A000000100C", "01").getAsJsonObject("devparam");
		// Temperatures are held in hundredths of a degree: 2600 is shown as 26℃.
		p.addProperty("auto_temp", 2600);
		try {
			ZigBulterForMobileV2Activity main = AppHost.loggedIn();
			pushService();
			Activity set = tab(devicePage(deviceManagement(main), "Thermostat"), "0");
			assertTrue(shown(set), AppHost.waitForText(set, "26℃", 10000).contains("26℃"));
			int from = house().requests.size();
			set.findViewById(R.id.tvOff).performClick();
			// Turning off sends operator type 15, after which the house's `auto_status` reads 0.
			// `finally` restores 2300 and status 1.
			assertTrue(waitRequest(from, "operatortype=15", 10000));
			AppHost.idle(300);
			assertEquals(0, p.get("auto_status").getAsInt());
		} finally {
			p.addProperty("auto_temp", 2300);
			p.addProperty("auto_status", 1);
		}
	}

	@Test
	public void j23Z869ESetsTheFanSpeed() throws Exception {
		JsonObject p = house().endpoint("00137A000000100C", "01").getAsJsonObject("devparam");
		// The fan mode is set before login, so the page's first load already reads mode 2.
		p.addProperty("fan_mode", 2);
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity page = devicePage(deviceManagement(main), "Thermostat");
		assertTrue("the tab host gives its page room", page.findViewById(android.R.id.tabcontent).getHeight() > 0);
		Activity set = tab(page, "0");
		// Mode 2 is shown by drawing the middle button with the raised background. The drawable's
		// resource id comes from Robolectric's shadow.
		assertTrue("the page shows the fan mode the thermostat holds", IrEmJobsTest.until(() -> shadowOf(set.findViewById(R.id.tv_middle)
				.getBackground()).getCreatedFromResId() == R.drawable.adv_thermostat_btn_up, 10000));
		int from = house().requests.size();
		set.findViewById(R.id.tv_high).performClick();
		// The high button sends operator type 8 and must leave the house at mode 3, with the high
		// button then drawn raised.
		assertTrue(waitRequest(from, "operatortype=8", 10000));
		AppHost.idle(300);
		assertEquals(3, p.get("fan_mode").getAsInt());
		assertEquals(R.drawable.adv_thermostat_btn_up,
				shadowOf(set.findViewById(R.id.tv_high).getBackground()).getCreatedFromResId());
	}

	@Test
	public void j23Z869ASwitchesFromCoolingToHeatingAndRaisesTheSetPoint() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		JsonObject p = house().endpoint("00137A000000100D", "01").getAsJsonObject("devparam");
		// System mode 3 is set before the page loads, and the page then shows a 25.0℃ set point.
		p.addProperty("system_mode", 3);
		try {
			Activity t = tab(devicePage(deviceManagement(main), "Floor heating"), "0");
			assertTrue(t.findViewById(R.id.ivUnitChange).getHeight() > 0);
			assertTrue(AppHost.waitForText(t, "25.0℃", 10000).contains("25.0℃"));
			int from = house().requests.size();
			t.findViewById(R.id.tv_heat).performClick();
			// Switching to heating sends operator type 3 with `param1=4`. The shown set point
			// changes to 22.0℃, and the request log goes into the failure message.
			String shown = AppHost.waitForText(t, "22.0℃", 10000);
			assertTrue(shown + since(from), shown.contains("22.0℃"));
			assertTrue(waitRequest(from, "operatortype=3, param1=4", 10000));
			assertEquals(4, p.get("system_mode").getAsInt());
			t.findViewById(R.id.tv_add).performClick();
			assertTrue(AppHost.waitForText(t, "22.5℃", 10000).contains("22.5℃"));
			// One press of plus raises 22.0 to 22.5℃, stored as 2250 hundredths.
			assertEquals(2250, p.get("setpoint").getAsInt());
		} finally {
			p.addProperty("system_mode", 4);
			p.addProperty("setpoint", 2200);
		}
	}

	@Test
	public void j23Z869AMapsAPanelKeyToAMode() throws Exception {
		Activity keys = floorHeatingKeys();
		JsonObject p = house().endpoint("00137A000000100D", "01").getAsJsonObject("devparam");
		try {
			// The content's second child holds the key rows. Its sixth child must have a laid-out
			// select button, showing the list is not cut short.
			assertTrue("the sixth key has room", ((ViewGroup) ((ViewGroup) keys.findViewById(R.id.lLayoutContent)).getChildAt(1)).getChildAt(5).findViewById(R.id.tvSelect).getHeight() > 0);
			// `findViewById` returns the first `tvSelect` in the tree, so this is the first key's
			// button.
			keys.findViewById(R.id.tvSelect).performClick();
			ListView modes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
			// the first mode after "not selected": Home
			modes.getAdapter().getView(1, null, modes).findViewById(R.id.tvItem).performClick();
			keys.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.sm_select_mode_configure) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			// 9 s of looper time lets any pending timeout fire, so the success toast must still be
			// the latest one afterwards.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(9));
			assertEquals("no failure once the wait is over", ok, ShadowToast.getTextOfLatestToast());
			// The first entry of `mode_keys` must hold the picked mode. `finally` removes the
			// whole array.
			assertEquals("{\"type\":1,\"data\":1}", p.getAsJsonArray("mode_keys").get(0).toString());
		} finally {
			p.remove("mode_keys");
		}
	}

	/** Logs in and opens the floor heating's key page once its first key shows. */
	private static Activity floorHeatingKeys() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		// Tab "1" of the floor heating page holds the panel keys. The first key's label shows once
		// their data has loaded.
		Activity keys = tab(devicePage(deviceManagement(main), "Floor heating"), "1");
		String first = string(R.string.sm_select_mode1);
		assertTrue(shown(keys), AppHost.waitForText(keys, first, 10000).contains(first));
		return keys;
	}

	@Test
	public void j23APickedModeStaysWhenThePickerIsReopenedAndClosed() throws Exception {
		Activity keys = floorHeatingKeys();
		JsonObject p = house().endpoint("00137A000000100D", "01").getAsJsonObject("devparam");
		try {
			keys.findViewById(R.id.tvSelect).performClick();
			ListView modes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
			modes.getAdapter().getView(1, null, modes).findViewById(R.id.tvItem).performClick();
			// The picker is opened again and cancelled. The save must still carry the mode picked
			// the first time.
			keys.findViewById(R.id.tvSelect).performClick();
			ShadowDialog.getLatestDialog().cancel();
			keys.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.sm_select_mode_configure) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			assertEquals("{\"type\":1,\"data\":1}", p.getAsJsonArray("mode_keys").get(0).toString());
		} finally {
			p.remove("mode_keys");
		}
	}

	@Test
	public void j23APlusTapLeavesTheScreenFreeAndAClosedPageStopsListening() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		JsonObject p = house().endpoint("00137A000000100D", "01").getAsJsonObject("devparam");
		try {
			Activity t = tab(devicePage(deviceManagement(main), "Floor heating"), "0");
			assertTrue(AppHost.waitForText(t, "22.0℃", 10000).contains("22.0℃"));
			int from = house().requests.size();
			// Wall time is measured around the click to show it does not block the main thread for
			// the gateway's answer.
			long start = System.currentTimeMillis();
			t.findViewById(R.id.tv_add).performClick();
			assertTrue("the tap returns at once", System.currentTimeMillis() - start < 2000);
			// The house already holds 2250 when the click returns.
			assertEquals(2250, p.get("setpoint").getAsInt());
			// Moves the main looper 2 s ahead so the delayed read-back of the set point (operator
			// type 2) is sent.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
			assertTrue("the set point is read again after the step", waitRequest(from, "operatortype=2", 10000));
			// closed by the system back key, not the header's back
			new android.app.Instrumentation().callActivityOnDestroy(t);
			// A page that is still registered after destroy would go on receiving attribute
			// pushes.
			assertFalse("the closed page no longer listens", MessageReceiver.attributeChangeListeners.contains(t));
		} finally {
			p.addProperty("setpoint", 2200);
		}
	}

	@Test
	public void j23AfterOffAndOnThePlusKeyOfAutoModeLeavesTheSetPoint() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		JsonObject p = house().endpoint("00137A000000100D", "01").getAsJsonObject("devparam");
		try {
			Activity t = tab(devicePage(deviceManagement(main), "Floor heating"), "0");
			assertTrue(AppHost.waitForText(t, "22.0℃", 10000).contains("22.0℃"));
			t.findViewById(R.id.tvOff).performClick();
			// Gives the off command a second to be handled before turning the thermostat on again.
			AppHost.idle(1000);
			t.findViewById(R.id.tvOn).performClick();
			t.findViewById(R.id.tv_add).performClick();
			// Read right after the plus tap: the shown set point must still be 22.0℃.
			assertEquals("22.0℃", ((TextView) t.findViewById(R.id.tv_setValue)).getText().toString());
		} finally {
			p.addProperty("system_mode", 4);
		}
	}

	@Test
	public void j23APushedSetPointStaysShownWhenTheUnitIsToggled() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity t = tab(devicePage(deviceManagement(main), "Floor heating"), "0");
		assertTrue(AppHost.waitForText(t, "22.0℃", 10000).contains("22.0℃"));
		// The pushed set point arrives through the running push service, not as an answer to a
		// request from the page.
		house().pushAttribute(house().endpoint("00137A000000100D", "01"), "0201", "0012", "23.0", "occupied_heating_setpoint");
		assertTrue(AppHost.waitForText(t, "23.0℃", 10000).contains("23.0℃"));
		t.findViewById(R.id.ivUnitChange).performClick();
		// 23.0℃ = 23 × 9/5 + 32 = 73.4℉, shown without decimals as 73℉.
		assertEquals("73℉", ((TextView) t.findViewById(R.id.tv_setValue)).getText().toString());
	}

	// ---- binding ----

	/** The switch's page ▸ settings ▸ the bind item. */
	private static Activity bindScreen(Activity mng) throws Exception {
		// Keeps the last `BindView` among the content's direct children. Views nested deeper are
		// not searched.
		Activity set = tab(devicePage(mng, "Wall switch"), "0");
		View bind = null;
		for (View v : children((ViewGroup) set.findViewById(R.id.lLayoutContent))) {
			if (v instanceof com.calvato.zigbulter.mobile.advance.devices.set.BindView) {
				bind = v;
			}
		}
		assertNotNull(bind);
		bind.performClick();
		return AppHost.next();
	}

	/**
	 * A snapshot of the group's direct children in order, so the for-each loops above can read
	 * them without index arithmetic.
	 */
	private static List<View> children(ViewGroup g) {
		List<View> out = new ArrayList<View>();
		for (int i = 0; i < g.getChildCount(); i++) {
			out.add(g.getChildAt(i));
		}
		return out;
	}

	@Test
	public void j25BindASwitchToALamp() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity mng = deviceManagement(main);
		try {
			Activity bind = bindScreen(mng);
			AppHost.waitForText(bind, string(R.string.select_device_binded), 10000);
			// The device field opens a list dialog of bindable devices. The row is found by text,
			// since the order depends on the house.
			bind.findViewById(R.id.lLayoutDevice).performClick();
			ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
			row(choices, "Ceiling lamp").findViewById(R.id.tvItem).performClick();
			bind.findViewById(R.id.tvLeftView).performClick();
			long end = System.currentTimeMillis() + 10000;
			// Polls the joined bind list for the switch's IEEE for up to 10 s, because the bind is
			// written when the gateway handles the request.
			while (house().list("binds").toString().indexOf("00137A0000001021") < 0 && System.currentTimeMillis() < end) {
				AppHost.idle(100);
			}
			JsonObject b = house().find("binds", "sourceieee", "00137A0000001021");
			assertNotNull(house().list("binds").toString(), b);
			assertEquals("00137A0000001001", b.get("destieee").getAsString());
			// A bind from the switch to the lamp on cluster 0006.
			assertEquals("0006", b.get("clusterid").getAsString());
			assertTrue(waitToast(string(R.string.bind_success), 5000));

			Activity again = bindScreen(mng);
			assertNotNull(row((ListView) again.findViewById(R.id.deviceList), "Ceiling lamp"));
		} finally {
			// Iterates a copy, because removing from the `JsonArray` while walking it would skip
			// entries.
			for (JsonObject o : new ArrayList<JsonObject>(asList(house().list("binds")))) {
				if (o.get("sourceieee").getAsString().equals("00137A0000001021")) {
					house().list("binds").remove(o);
				}
			}
		}
	}

	@Test
	public void j25BindToALampThatLeftTheHouseFails() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity bind = bindScreen(deviceManagement(main));
		AppHost.waitForText(bind, string(R.string.select_device_binded), 10000);
		bind.findViewById(R.id.lLayoutDevice).performClick();
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
		// The lamp is picked while it is still in the house, and only then removed, so the screen
		// sends a bind to a device that has gone.
		row(choices, "Ceiling lamp").findViewById(R.id.tvItem).performClick();
		com.google.gson.JsonArray eps = house().list("endpoints");
		JsonObject lamp = house().endpoint("00137A0000001001", "01");
		// The position is kept so `finally` can put the lamp back where it was. Other tests find
		// rows by position.
		int at = asList(eps).indexOf(lamp);
		eps.remove(lamp);
		try {
			bind.findViewById(R.id.tvLeftView).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.devicemng_bind_fail), 10000));
			assertNull(house().find("binds", "sourceieee", "00137A0000001021"));
		} finally {
			// Re-inserts at `at` by appending and shifting right. For [A,B,C] with `at` 2, adding
			// L gives [A,B,C,L]; the loop copies C to index 3, and `set(2, L)` gives [A,B,L,C].
			eps.add(lamp);
			for (int i = eps.size() - 1; i > at; i--) {
				eps.set(i, eps.get(i - 1));
			}
			eps.set(at, lamp);
		}
	}

	@Test
	public void j25BindWithoutADeviceIsRefused() throws Exception {
		Activity bind = bindScreen(deviceManagement(AppHost.loggedIn()));
		AppHost.waitForText(bind, string(R.string.select_device_binded), 10000);
		int from = house().requests.size();
		bind.findViewById(R.id.tvLeftView).performClick();
		assertTrue(waitToast(string(R.string.select_device_choose_dev), 5000));
		// With no device chosen, the toast must show and no bind request may be logged.
		assertTrue(!since(from).toString().contains("AddBindData"));
	}

	@Test
	public void j25MapAZ503KeyToAScene() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity set = tab(devicePage(deviceManagement(main), "Scene remote"), "0");
		View virtual = null;
		for (View v : children((ViewGroup) set.findViewById(R.id.lLayoutContent))) {
			// The scene remote's keys are reached through its `VirtualDevice` row, the last such
			// direct child.
			if (v instanceof com.calvato.zigbulter.mobile.advance.devices.set.VirtualDevice) {
				virtual = v;
			}
		}
		assertNotNull(virtual);
		virtual.performClick();
		Activity keys = AppHost.next();
		row((ListView) keys.findViewById(R.id.deviceList), "Light1").performClick();
		Activity scenes = AppHost.next();
		try {
			long end = System.currentTimeMillis() + 10000;
			ViewGroup rows = (ViewGroup) scenes.findViewById(R.id.llSensorView);
			// The scene screen fills its rows after a load, so the test waits for all four before
			// picking.
			while (rows.getChildCount() < 4 && System.currentTimeMillis() < end) {
				AppHost.idle(100);
			}
			assertEquals(4, rows.getChildCount());
			rows.getChildAt(0).findViewById(R.id.tvSelect).performClick();
			ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvListView);
			row(choices, "Movie").findViewById(R.id.tvItem).performClick();
			scenes.findViewById(R.id.tvLeftView).performClick();
			String ok = string(R.string.sm_select_scene_configure) + " " + string(R.string.dev_setting_success);
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(ok, 10000));
			// The saved key is stored under endpoint `0E`. Its first slot holds the picked group
			// and scene, and its second slot holds -1.
			JsonObject key = house().find("scene_keys", "ep", "0E");
			assertNotNull(key);
			assertEquals(1, key.get("group_id_0").getAsInt());
			assertEquals(2, key.get("scene_id_0").getAsInt());
			assertEquals(-1, key.get("scene_id_1").getAsInt());
		} finally {
			house().data.remove("scene_keys");
		}
	}

	/**
	 * `getAsJsonObject` throws for an element that is not an object, so this suits arrays of
	 * records only.
	 */
	private static List<JsonObject> asList(com.google.gson.JsonArray a) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (com.google.gson.JsonElement e : a) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	// ---- rooms ----

	/** SET ▸ ⋯ ▸ More functions ▸ Rooms. */
	private static Activity rooms(ZigBulterForMobileV2Activity main) {
		// Row 0 of the pull-down is More functions, and row 1 of its list is Rooms. The wait for
		// "Living room" means the rooms have loaded.
		Activity more = pullDown(main, 0);
		item((ListView) more.findViewById(R.id.lvDeviceOp), 1);
		Activity rooms = AppHost.next();
		AppHost.waitForText(rooms, "Living room", 10000);
		return rooms;
	}

	@Test
	public void j32RenameARoom() throws Exception {
		Activity rooms = rooms(AppHost.loggedIn());
		// The key name `romm_id` is used as the house data spells it. Row 1 of the list is the
		// room with id 1, renamed and then restored.
		JsonObject room = house().find("rooms", "romm_id", 1);
		try {
			item((ListView) rooms.findViewById(R.id.lvRoomList), 1);
			Activity details = AppHost.next();
			((EditText) details.findViewById(R.id.name)).setText("Lounge");
			details.findViewById(R.id.tvLeftView).performClick();
			long end = System.currentTimeMillis() + 10000;
			// The rename is polled on the house's live record, because it lands only when the
			// gateway handles the save.
			while (!"Lounge".equals(room.get("room_name").getAsString()) && System.currentTimeMillis() < end) {
				AppHost.idle(100);
			}
			assertEquals("Lounge", room.get("room_name").getAsString());
		} finally {
			room.addProperty("room_name", "Living room");
		}
	}

	/** The whole-home room (-1) is renamed in place: the list shows it once, under its new name. */
	@Test
	public void j32RenameTheWholeHomeRoom() throws Exception {
		Activity rooms = rooms(AppHost.loggedIn());
		JsonObject home = house().find("rooms", "romm_id", -1);
		ListView l = (ListView) rooms.findViewById(R.id.lvRoomList);
		try {
			item(l, indexOf(l, "Whole home"));
			Activity details = AppHost.next();
			((EditText) details.findViewById(R.id.name)).setText("Entire flat");
			details.findViewById(R.id.tvLeftView).performClick();
			// the screen reports a save to the list only once the save's answer is handled
			waitToast(string(R.string.save_ok), 10000);
			details.findViewById(R.id.ivBackView).performClick();
			// Robolectric does not pass a finished activity's result to the caller. The test gives
			// the rooms screen the details screen's result itself.
			shadowOf(rooms).receiveResult(details.getIntent(), Activity.RESULT_OK, shadowOf(details).getResultIntent());
			AppHost.idle(1500);
			row(l, "Entire flat");
			// A second "Entire flat" row, or the old name staying next to the new one, would
			// change the count.
			assertEquals("the pull-down row and the house's three rooms", 4, l.getAdapter().getCount());
			assertEquals("Entire flat", home.get("room_name").getAsString());
		} finally {
			home.addProperty("room_name", "Whole home");
			// Also removes any new room saved under the new name, in case the save created one
			// instead of renaming.
			house().remove("rooms", "room_name", "Entire flat");
		}
	}

	@Test
	public void j32AddARoomThenDeleteIt() throws Exception {
		Activity rooms = rooms(AppHost.loggedIn());
		try {
			rooms.findViewById(R.id.imgAddIcon).performClick();
			AppHost.idle(300);
			Activity details = AppHost.next();
			((EditText) details.findViewById(R.id.name)).setText("Study");
			details.findViewById(R.id.tvLeftView).performClick();
			long end = System.currentTimeMillis() + 10000;
			while (house().find("rooms", "room_name", "Study") == null && System.currentTimeMillis() < end) {
				AppHost.idle(100);
			}
			assertNotNull(house().find("rooms", "room_name", "Study"));
			waitToast(string(R.string.save_ok), 10000);
			details.findViewById(R.id.ivBackView).performClick();
			// The result is passed by hand so the rooms list reloads and lists the new room.
			shadowOf(rooms).receiveResult(details.getIntent(), Activity.RESULT_OK, shadowOf(details).getResultIntent());

			ListView l = (ListView) rooms.findViewById(R.id.lvRoomList);
			View study = row(l, "Study");
			int pos = indexOf(l, "Study");
			// Calls the long-click listener directly with the row's position as both position and
			// id. `performLongClick` on a row built by `find` would not reach the list's listener.
			l.getOnItemLongClickListener().onItemLongClick(l, study, pos, pos);
			assertTrue(AppHost.clickInDialog(R.id.tvSure));
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.delete_room_success), 10000));
			assertNull(house().find("rooms", "room_name", "Study"));
		} finally {
			house().remove("rooms", "room_name", "Study");
		}
	}

	@Test
	public void j32BlankRoomNameIsRefused() throws Exception {
		item((ListView) rooms(AppHost.loggedIn()).findViewById(R.id.lvRoomList), 1);
		Activity details = AppHost.next();
		int from = house().requests.size();
		((EditText) details.findViewById(R.id.name)).setText("  ");
		details.findViewById(R.id.tvLeftView).performClick();
		assertEquals(string(R.string.room_area_room_name_not_empty), ShadowToast.getTextOfLatestToast());
		assertTrue(!since(from).toString().contains("zbAddRoomDataMain"));
	}

	/**
	 * Returns -1 when no row holds the text. Passing that to `item` would make the adapter throw.
	 */
	private static int indexOf(ListView l, String text) {
		ListAdapter ad = l.getAdapter();
		for (int i = 0; i < ad.getCount(); i++) {
			if (AppHost.texts(ad.getView(i, null, l)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	// ---- home-arrival register ----

	private static Activity homeRegister(ZigBulterForMobileV2Activity main) {
		Activity more = pullDown(main, 0);
		// Row 5 of More functions opens the home-arrival register. After a second's idle the add
		// button is clicked, so the caller's `AppHost.next()` gets the add screen.
		item((ListView) more.findViewById(R.id.lvDeviceOp), 5);
		Activity register = AppHost.next();
		AppHost.idle(1000);
		register.findViewById(R.id.imgAddIcon).performClick();
		return register;
	}

	@Test
	public void j33RegisterWhoCarriesATag() throws Exception {
		try {
			Activity register = homeRegister(AppHost.loggedIn());
			Activity add = AppHost.next();
			((EditText) add.findViewById(R.id.etName)).setText("Grandpa");
			add.findViewById(R.id.tvSelectDevice).performClick();
			Activity bring = AppHost.next();
			assertNotNull(String.valueOf(ShadowToast.getTextOfLatestToast()), bring);
			android.widget.GridView tags = (android.widget.GridView) bring.findViewById(R.id.gvUser);
			assertTrue(AppHost.texts(tags.getAdapter().getView(0, null, tags)).contains("Key tag"));
			// The first tag in the grid is picked. Its screen's result is then passed to the add
			// screen by hand, as Robolectric does not deliver it.
			tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
			shadowOf(add).receiveResult(bring.getIntent(), Activity.RESULT_OK, shadowOf(bring).getResultIntent());
			add.findViewById(R.id.tvLeftView).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.save_success), 10000));
			JsonObject person = house().find("device_checks", "name", "Grandpa");
			assertNotNull(person);
			// The person's entry must carry the tag's IEEE, passed from the tag screen through the
			// result.
			assertEquals("00137A0000001020", person.get("ieee").getAsString());
			// Result code 0 with an empty intent is enough for the register to reload and list the
			// new name.
			shadowOf(register).receiveResult(add.getIntent(), 0, new Intent());
			assertTrue(AppHost.waitForText(register, "Grandpa", 10000).contains("Grandpa"));
		} finally {
			house().data.remove("device_checks");
		}
	}

	@Test
	public void j33NamelessEntryIsRefused() throws Exception {
		homeRegister(AppHost.loggedIn());
		Activity add = AppHost.next();
		int from = house().requests.size();
		// Saving with the name field empty must get the toast and log no add request.
		add.findViewById(R.id.tvLeftView).performClick();
		assertEquals(string(R.string.family_name_no_null), ShadowToast.getTextOfLatestToast());
		assertTrue(!since(from).toString().contains("AddDeviceCheckMainData"));
	}

	// ---- local settings ----

	@Test
	public void j40RenameTheHouseAndSyncTheClock() throws Exception {
		// Row 1 of the pull-down is Advance setting, and row 2 of its list is the local settings
		// screen.
		Activity adv = pullDown(AppHost.loggedIn(), 1);
		item((ListView) adv.findViewById(R.id.lvDeviceOp), 2);
		Activity local = AppHost.next();
		String old = house().get("house_name");
		try {
			assertTrue(AppHost.waitForText(local, old, 10000).contains(old));
			((EditText) local.findViewById(R.id.etFamilyName)).setText("Seaview");
			// the gateway's clock and date are set in the wheels by touch: 09:05 on 28 February 2030
			assertTrue(IrEmJobsTest.until(() -> ((android.widget.TextView) local.findViewById(R.id.tvTime)).length() > 0, 10000));
			local.findViewById(R.id.tvTime).performClick();
			// Hour and minute wheel indices are the values themselves.
			CloudJobsTest.wheels(R.id.wvHour, 9, R.id.wvMinute, 5);
			local.findViewById(R.id.tvDate).performClick();
			// The year wheel's index is the year minus 1990, and the month and day wheels count
			// from zero, which gives the text asserted on the next line.
			CloudJobsTest.wheels(R.id.wvYear, 2030 - 1990, R.id.wvMonth, 1, R.id.wvDay, 27);
			assertTrue(shown(local), shown(local).contains("2030-02-28, 09:05"));
			local.findViewById(R.id.tvLeftView).performClick();
			assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.save_success), 10000));
			assertEquals("Seaview", house().get("house_name"));
			// The clock is saved with the seconds set to zero.
			assertEquals("2030-02-28 09:05:00", house().get("time"));
		} finally {
			// The old name was read before the change. `finally` writes it back and removes the
			// `time` key the save added.
			house().set("house_name", old);
			house().data.remove("time");
		}
	}

	@Test
	public void j40EmptyHouseNameIsRefused() throws Exception {
		Activity adv = pullDown(AppHost.loggedIn(), 1);
		item((ListView) adv.findViewById(R.id.lvDeviceOp), 2);
		Activity local = AppHost.next();
		AppHost.waitForText(local, house().get("house_name"), 10000);
		int from = house().requests.size();
		((EditText) local.findViewById(R.id.etFamilyName)).setText("");
		local.findViewById(R.id.tvLeftView).performClick();
		assertEquals(string(R.string.family_house_name_no_null), ShadowToast.getTextOfLatestToast());
		AppHost.idle(300);
		// After 300 ms the log must still hold no rename request.
		assertTrue(!since(from).toString().contains("SetHouseName"));
	}

	// ---- about, updates, feedback ----

	@Test
	public void j41GatewayUpdateIsOfferedAndStarted() throws Exception {
		JsonObject fw = new JsonObject();
		fw.addProperty("version", "2.4.1");
		fw.addProperty("update_time", "2026-12-01");
		fw.addProperty("description", "Faster zone reports");
		fw.addProperty("id", 7);
		// An offer is added before login, so the about screen shows the offered version once it
		// loads.
		house().data.add("firmware_update", fw);
		try {
			ZigBulterForMobileV2Activity main = AppHost.loggedIn();
			pushService();
			item(settingList(main), 2);
			Activity about = AppHost.next();
			assertTrue(AppHost.waitForText(about, "2.4.1", 10000).contains("2.4.1"));
			about.findViewById(R.id.rlCheckVersion1).performClick();
			Activity offer = AppHost.next();
			assertTrue(shown(offer), shown(offer).contains("Faster zone reports"));
			int from = house().requests.size();
			offer.findViewById(R.id.tv_checkVersion).performClick();
			Activity update = AppHost.next();
			assertTrue(waitRequest(from, "startUpdataVersion.cgi", 10000));
			// The start request must carry the offer's id 7.
			assertTrue(since(from).toString(), since(from).toString().contains("id=7"));
			NumberProgressBar bar = update.findViewById(R.id.PgShc);
			// `AppHost.gateway` is read inside the lambda, so each poll sees the current gateway.
			// Both the bar's progress and the house's version must reach their marks within 15 s.
			assertTrue(String.valueOf(bar.getProgress()),
					IrEmJobsTest.until(() -> bar.getProgress() >= 1600 && AppHost.gateway.house.get("firmware_version") != null, 15000));
			// the stand-in's update thread sets the version, then drops the offer
			IrEmJobsTest.until(() -> AppHost.gateway.house.data.get("firmware_update") == null, 10000);
			assertEquals("2.4.1", house().get("firmware_version"));
			assertNull(house().data.get("firmware_update"));
		} finally {
			// Both keys are removed even if the update never ran.
			house().data.remove("firmware_update");
			house().data.remove("firmware_version");
		}
	}

	@Test
	public void j41AppUpdateCheckFindsTheAppCurrent() throws Exception {
		item(settingList(AppHost.loggedIn()), 2);
		Activity about = AppHost.next();
		int from = house().requests.size();
		// The second version row must be the app check, told apart from the gateway row by its
		// label.
		assertTrue(AppHost.texts(about.findViewById(R.id.rlCheckVersion2)).contains(about.getString(R.string.ctl_check_app_version)));
		about.findViewById(R.id.rlCheckVersion2).performClick();
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitToast(string(R.string.no_new_version), 10000));
		// The check must reach the update file path and end with the toast saying the app is
		// current.
		assertTrue(waitRequest(from, "/update/verV2.json", 10000));
	}

	@Test
	public void j41FeedbackIsUploaded() throws Exception {
		item(settingList(AppHost.loggedIn()), 2);
		Activity about = AppHost.next();
		about.findViewById(R.id.rlOpinion).performClick();
		Activity opinion = AppHost.next();
		// Counts the house's feedback before sending, so the check does not depend on earlier
		// tests' entries.
		int sent = house().list("feedback").size();
		((EditText) opinion.findViewById(R.id.etOpinion)).setText("The zone page is clear");
		opinion.findViewById(R.id.tvLeftView).performClick();
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
				waitToast(string(R.string.about_app_opinion_success), 15000));
		assertTrue(house().list("feedback").size() > sent);
	}

	@Test
	public void j41EmptyFeedbackIsRefused() throws Exception {
		item(settingList(AppHost.loggedIn()), 2);
		Activity about = AppHost.next();
		about.findViewById(R.id.rlOpinion).performClick();
		Activity opinion = AppHost.next();
		int sent = house().list("feedback").size();
		// Sending with no text must show the error toast and leave the feedback count unchanged.
		opinion.findViewById(R.id.tvLeftView).performClick();
		assertEquals(string(R.string.about_app_opinion_msgerror), ShadowToast.getTextOfLatestToast());
		assertEquals(sent, house().list("feedback").size());
	}
}
