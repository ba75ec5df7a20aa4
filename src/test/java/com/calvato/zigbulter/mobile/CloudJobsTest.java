/*
 * Robolectric tests that drive the app's energy pricing, advert, alarm-history, camera-photo and
 * XMPP features from the logged-in main screen. Each test checks what the screens show and also
 * what the gateway's `house` recorded: its `data` JSON, where the cloud's state sits under
 * "cloud", and its `requests` list of calls received. Most tests reach a screen through `moreRow`,
 * and the price-plan tests go through `settingsTab`, which waits until the cloud's plan is on
 * screen. Tests that replace `energy_setting` keep the original object and put it back in a
 * finally block, because the house data lives on the shared `AppHost.gateway`. `edited`, `wheels`
 * and `touch` simulate typing and wheel drags, and results are handed back by hand with
 * `receiveResult`.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.mobile.advance.EditAndAddEnergyActivity;
import com.calvato.zigbulter.mobile.advance.EditEnergyPriceActivity;
import com.calvato.zigbulter.mobile.advance.EnergyElecPriceShowActivity;
import com.calvato.zigbulter.mobile.advance.GetElectriPriceActivity;
import com.calvato.zigbulter.mobile.advance.MoreFuncationActivity;
import com.calvato.zigbulter.mobile.advance.TabEconomyEnergyActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoDetailsActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoSettingActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.MyPhotoActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity;
import com.calvato.zigbulter.mobile.component.RefreshPinnedListView;
import com.calvato.zigbulter.mobile.notification.CloudMessageService;
import com.calvato.zigbulter.mobile.wheelview.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.House;
import standin.XmppStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud services (energy, adverts, alarm history) and the XMPP channel. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

	@Test
	public void energyConsumptionShowsTheCloudsFigures() throws Exception {
		// Row 4 of the more-functions list opens the tabbed energy screen, which starts on its
		// consumption tab.
		TabEconomyEnergyActivity energy = (TabEconomyEnergyActivity) moreRow(4, TabEconomyEnergyActivity.class);
		// the outlet's 25 W now, and this year's and this month's kWh from the meter readings the history tab sums
		float year = 0;
		float month = 0;
		for (com.google.gson.JsonElement r : AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonArray("energy_readings")) {
			String t = r.getAsJsonObject().get("time").getAsString();
			// LocalDate's ISO text starts with the year in its first four characters and the
			// year-month in its first seven. A reading whose time shares the four-character prefix
			// adds to year, and only readings that also share the seven-character prefix add to
			// month.
			year += t.startsWith(java.time.LocalDate.now().toString().substring(0, 4)) ? r.getAsJsonObject().get("energyValue").getAsFloat() : 0;
			month += t.startsWith(java.time.LocalDate.now().toString().substring(0, 7)) ? r.getAsJsonObject().get("energyValue").getAsFloat() : 0;
		}
		// The wait ends once the joined screen text contains the current-power fragment, so the
		// figures that follow have loaded too.
		String shown = AppHost.waitForText(energy, "Current power, 25, ", 10000);
		// Locale.ROOT keeps a decimal point whatever the default locale is, and %.1f rounds to one
		// place, so a sum of 12.34 is expected as "12.3".
		assertTrue(shown, shown.startsWith(String.format(java.util.Locale.ROOT,
				"[Consumption, Settings, Devices, History, Current power, 25, Energy this year (kWh), %.1f, Energy this month (kWh), %.1f, ", year, month)));
		assertTrue(AppHost.gateway.house.requests.toString().contains("/zigBeeDevice/analysisController/findAll.do"));
		energy.findViewById(R.id.device).performClick();
		// The tab hosts child activities, so the list is looked up in the current child activity
		// and not in the tab screen itself.
		android.widget.ExpandableListView devices = (android.widget.ExpandableListView) energy.getLocalActivityManager().getCurrentActivity().findViewById(R.id.elvEnergyDevice);
		// Expects the fourth group of the device list to hold exactly one metered device once its
		// adapter has been set.
		assertTrue("the outlet metered", IrEmJobsTest.until(() -> devices.getExpandableListAdapter() != null && devices.getExpandableListAdapter().getChildrenCount(3) == 1, 10000));
		// A positive height shows the list was laid out with space to show its rows.
		assertTrue("the device list has room", devices.getHeight() > 0);
	}

	@Test
	public void thePricePlanTakesEffectInTheCloud() throws Exception {
		Activity setting = settingsTab();
		((TextView) setting.findViewById(R.id.etPeopleNum)).setText("7");
		setting.findViewById(R.id.btnTakeEffect).performClick();
		// Polls for up to 50 × 100 ms until any toast appears.
		for (int n = 0; n < 50 && ShadowToast.getTextOfLatestToast() == null; n++) {
			AppHost.idle(100);
		}
		assertEquals(setting.getString(R.string.take_effect_success), ShadowToast.getTextOfLatestToast());
		JsonObject plan = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonObject("energy_setting");
		// The number of people typed on screen must reach the cloud's stored plan.
		assertEquals(7, plan.getAsJsonObject("house").get("totalNumber").getAsInt());
		// The stored plan's energyfield array must hold two entries after taking effect.
		assertEquals(2, plan.getAsJsonArray("energyfield").size());
	}

	@Test
	public void theSummerTimeDialogKeepsThePlansDatesWhenOkIsTappedAtOnce() throws Exception {
		JsonObject cloud = AppHost.gateway().house.data.getAsJsonObject("cloud");
		JsonObject before = cloud.getAsJsonObject("energy_setting");
		try {
			// The original plan is copied deeply so the DST edits never touch it, and the finally
			// block can restore it unchanged.
			JsonObject dst = before.deepCopy();
			dst.getAsJsonObject("energy").addProperty("dstbeginTime", "2024-03-05 00:00:00");
			dst.getAsJsonObject("energy").addProperty("dstendTime", "2024-10-20 00:00:00");
			// The modified plan goes in before the tab opens, because the tab reads the plan while
			// it loads.
			cloud.add("energy_setting", dst);
			Activity setting = settingsTab();
			TextView date = (TextView) setting.findViewById(R.id.tvDate);
			// The date view shows the DST begin and end as month.day separated by " - ".
			assertEquals("03.05 - 10.20", date.getText().toString());
			date.performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			// OK is tapped without moving any wheel, so the dates that were shown must stay as
			// they were.
			d.findViewById(R.id.ivWheelOk).performClick();
			assertEquals("03.05 - 10.20", date.getText().toString());
			assertFalse(d.isShowing());
		} finally {
			cloud.add("energy_setting", before);
		}
	}

	@Test
	public void aTimeOfUsePlanIsReadBackOnItsTabAndTheGradeTabKeepsTheGradePlan() throws Exception {
		JsonObject cloud = AppHost.gateway().house.data.getAsJsonObject("cloud");
		JsonObject before = cloud.getAsJsonObject("energy_setting");
		try {
			Activity setting = settingsTab();
			// Switches to the time-of-use tab, then idles so its lists can load.
			setting.findViewById(R.id.tvTime).performClick();
			AppHost.idle(1000);
			ListView times = (ListView) setting.findViewById(R.id.lvTime);
			ListView prices = (ListView) setting.findViewById(R.id.lvTimePrice);
			for (String[] p : new String[][] {{"Peak", "08:00", "0.9"}, {"Evening", "23:59", "0.4"}}) {
				// Builds a fresh view for row 0 from the adapter and taps its add icon, which
				// opens the edit screen for a new period.
				times.getAdapter().getView(0, null, times).findViewById(R.id.ivAdd).performClick();
				// the period's end is set in the time wheels by touch
				Activity edit = AppHost.waitFor(EditAndAddEnergyActivity.class, 5000);
				// Tapping the maximum field opens the wheel dialog, where the period's end time is
				// set.
				edit.findViewById(R.id.etMaxValue).performClick();
				// The period's end text gives the wheel indexes, so "23:59" drags the hour wheel
				// to 23 and the minute wheel to 59.
				wheels(R.id.wvHour, Integer.parseInt(p[1].substring(0, 2)), R.id.wvMinute, Integer.parseInt(p[1].substring(3)));
				edited(setting, edit, R.id.etName, p[0]);
				// The newly added period is the last row of the price list, so that row is the one
				// given its price.
				prices.performItemClick(null, prices.getAdapter().getCount() - 1, 0);
				edited(setting, AppHost.waitFor(EditEnergyPriceActivity.class, 5000), R.id.etValue, p[2]);
			}
			setting.findViewById(R.id.btnTakeEffect).performClick();
			// Waits until the cloud holds both periods.
			assertTrue(IrEmJobsTest.until(() -> cloud.getAsJsonObject("energy_setting").getAsJsonArray("energytime").size() == 2, 10000));
			// opened again, the time tab shows the plan in force and takes effect again; the grade tab shows the grade plan
			Activity again = settingsTab();
			again.findViewById(R.id.tvTime).performClick();
			String shown = AppHost.waitForText(again, "Peak, 0.9, Evening, 0.4", 10000);
			// Each period is shown running from where the one before it ended: the first from
			// 00:00 to 08:00, the second from 08:00 to 23:59.
			assertTrue(shown, shown.contains("Peak, 00:00-08:00, Evening, 08:00-23:59, Name, Price incl. charges, Peak, 0.9, Evening, 0.4"));
			again.findViewById(R.id.btnTakeEffect).performClick();
			assertTrue(IrEmJobsTest.until(() -> again.getString(R.string.take_effect_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
			again.findViewById(R.id.tvEnergy).performClick();
			// The grade plan expected on the grade tab is the first price of the plan saved before
			// the test.
			JsonObject grade = before.getAsJsonArray("price").get(0).getAsJsonObject();
			shown = AppHost.waitForText(again, "Price incl. charges, " + grade.get("name").getAsString() + ", " + grade.get("price"), 10000);
			assertTrue(shown, shown.contains("Price incl. charges, " + grade.get("name").getAsString() + ", " + grade.get("price")));
		} finally {
			cloud.add("energy_setting", before);
			// Removes "energy_plans" so nothing this run added is left in the cloud data.
			cloud.remove("energy_plans");
		}
	}

	@Test
	public void aGradePlanMadeOnAHouseWithNoneOnFileSendsEachBandsPrice() throws Exception {
		JsonObject cloud = AppHost.gateway().house.data.getAsJsonObject("cloud");
		JsonObject before = cloud.getAsJsonObject("energy_setting");
		try {
			// Gson's lenient parsing accepts the unquoted names and single quotes. The plan has
			// one all-day period and no energyfield, so the house has no grade bands on file.
			JsonObject time = com.google.gson.JsonParser.parseString("{price: [{name: 'Day', price: 0.6, priceDst: 0.6, energyTimeId: 1}],"
					+ " energytime: [{name: 'Day', beginTime: '00:00:00', endTime: '23:59:59', energyTimeId: 1}]}").getAsJsonObject();
			time.add("house", before.get("house"));
			time.add("energy", before.get("energy").deepCopy());
			// priceType is set on the deep copy, so the saved plan keeps its own value.
			time.getAsJsonObject("energy").addProperty("priceType", "2");
			cloud.add("energy_setting", time);
			Activity setting = settingsTab();
			setting.findViewById(R.id.tvEnergy).performClick();
			AppHost.idle(1000);
			ListView grades = (ListView) setting.findViewById(R.id.lvGrade);
			ListView prices = (ListView) setting.findViewById(R.id.lvGradePrice);
			for (String[] g : new String[][] {{"Low", "200", "0.5"}, {"High", "400", "0.8"}}) {
				grades.getAdapter().getView(0, null, grades).findViewById(R.id.ivAdd).performClick();
				// Each band gets a name and a maximum value, for example "Low" up to 200.
				edited(setting, AppHost.waitFor(EditAndAddEnergyActivity.class, 5000), R.id.etName, g[0], R.id.etMaxValue, g[1]);
				prices.performItemClick(null, prices.getAdapter().getCount() - 1, 0);
				edited(setting, AppHost.waitFor(EditEnergyPriceActivity.class, 5000), R.id.etValue, g[2]);
			}
			setting.findViewById(R.id.btnTakeEffect).performClick();
			assertTrue(IrEmJobsTest.until(() -> setting.getString(R.string.take_effect_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
			com.google.gson.JsonArray sent = cloud.getAsJsonObject("energy_setting").getAsJsonArray("price");
			assertEquals(sent.toString(), 2, sent.size());
			// The second band's priceDst must equal the "High" price of 0.8 exactly, since the
			// delta is 0.
			assertEquals(0.8, sent.get(1).getAsJsonObject().get("priceDst").getAsDouble(), 0);
		} finally {
			cloud.add("energy_setting", before);
			cloud.remove("energy_plans");
		}
	}

	/** Types the texts into the fields of an energy edit screen, saves, and goes back with its result to the settings tab. */
	static void edited(Activity setting, Activity edit, Object... fieldsAndTexts) {
		// Arguments come in pairs of a view id and a text, so the index steps by two.
		for (int i = 0; i < fieldsAndTexts.length; i += 2) {
			TextView field = (TextView) edit.findViewById((Integer) fieldsAndTexts[i]);
			// Each field is marked as focused before it is typed into, as it would be under a
			// user's hand.
			shadowOf(edit).setCurrentFocus(field);
			field.setText((String) fieldsAndTexts[i + 1]);
		}
		// The left title view saves the entry, and back then finishes the screen with its result
		// set.
		edit.findViewById(R.id.tvLeftView).performClick();
		edit.onBackPressed();
		// Hands the edit screen's result code and intent to the settings tab's result handling,
		// matched by the intent that started the edit screen.
		shadowOf(setting).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
	}

	/** In the wheel dialog on top, drags each wheel to the entry at its index and taps OK, by touch through the dialog's window. */
	static void wheels(int... idsAndIndexes) {
		// Idles first so the wheel dialog is showing before it is looked up.
		AppHost.idle(100);
		Dialog d = ShadowDialog.getLatestDialog();
		for (int i = 0; i < idsAndIndexes.length; i += 2) {
			WheelView w = (WheelView) d.findViewById(idsAndIndexes[i]);
			// The drag covers TEXT_SIZE × 1.8 for each entry between the current and the wanted
			// index. Going from 0 to 8 gives dy = −8 × TEXT_SIZE × 1.8, an upward drag that moves
			// to later entries.
			touch(d, w, (w.getCurrentItem() - idsAndIndexes[i + 1]) * w.TEXT_SIZE * 1.8f);
		}
		// OK is also tapped by touch, with no movement, so it goes through the dialog window's own
		// dispatch.
		touch(d, d.findViewById(R.id.ivWheelOk), 0);
		AppHost.idle(300);
	}

	/** A finger down on the middle of the view, moved dy and lifted, as the dialog's window passes it on. */
	private static void touch(Dialog d, View v, float dy) {
		int[] at = new int[2];
		// Coordinates are taken within the window, since the events are dispatched to the dialog's
		// decor view.
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		View window = d.getWindow().getDecorView();
		// Down, move and up are all sent at the same point in time, so only their positions
		// differ.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	@Test
	public void aPricePlanNeedsTheNumberOfPeople() throws Exception {
		Activity setting = settingsTab();
		((TextView) setting.findViewById(R.id.etPeopleNum)).setText("");
		// The request count is noted so that only requests made after the tap are checked.
		int before = AppHost.gateway.house.requests.size();
		setting.findViewById(R.id.btnTakeEffect).performClick();
		AppHost.idle(500);
		assertEquals(setting.getString(R.string.home_number_no_null), ShadowToast.getTextOfLatestToast());
		// No plan-add request may appear among the new requests.
		assertFalse(AppHost.gateway.house.requests.subList(before, AppHost.gateway.house.requests.size()).toString()
				.contains("generalController/add"));
	}

	@Test
	public void aPricePlanFromTheLibraryNeedsAnArea() throws Exception {
		settingsTab().findViewById(R.id.btnGetEnergyPrice).performClick();
		GetElectriPriceActivity prices = AppHost.waitFor(GetElectriPriceActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), prices);
		AppHost.idle(1000);
		// Requests are counted after the screen loads, so only what the tap sends is checked.
		int before = AppHost.gateway.house.requests.size();
		prices.findViewById(R.id.lLayoutSure).performClick();
		AppHost.idle(1000);
		// With no area chosen, the screen shows the select-city toast and sends no request to the
		// library.
		assertEquals(prices.getString(R.string.select_city), ShadowToast.getTextOfLatestToast());
		assertFalse(AppHost.gateway.house.requests.subList(before, AppHost.gateway.house.requests.size()).toString()
				.contains("energyreferencelibraryController"));
	}

	@Test
	public void aPricePlanTakenFromTheLibraryBecomesTheHousesPlan() throws Exception {
		Activity setting = settingsTab();
		setting.findViewById(R.id.btnGetEnergyPrice).performClick();
		GetElectriPriceActivity prices = AppHost.waitFor(GetElectriPriceActivity.class, 10000);
		prices.findViewById(R.id.tvSelectArea).performClick();
		// The area list sits in the popup window opened by the area selector.
		ListView areas = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvUserInfo);
		// the areas come from the cloud on a thread of the screen
		IrEmJobsTest.until(() -> areas.getAdapter().getCount() > 0, 10000);
		// Picks the first area once the list has rows.
		areas.performItemClick(null, 0, 0);
		prices.findViewById(R.id.lLayoutSure).performClick();
		Activity plans = AppHost.waitFor(EnergyElecPriceShowActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), plans);
		// the offered plans in full come from the cloud on a thread of the screen
		android.widget.ExpandableListView offered = (android.widget.ExpandableListView) plans.findViewById(R.id.expandablelistview);
		IrEmJobsTest.until(() -> offered.getExpandableListAdapter() != null, 10000);
		// Leaves the plans screen through its left title view.
		plans.findViewById(R.id.tvLeftView).performClick();
		// onRestart and onStart are called on the price screen, as they would be when it comes
		// back to the front.
		android.app.Instrumentation host = new android.app.Instrumentation();
		host.callActivityOnRestart(prices);
		host.callActivityOnStart(prices);
		// Passes the price screen's result code back to the settings tab, with no result intent.
		shadowOf(setting).receiveResult(prices.getIntent(), shadowOf(prices).getResultCode(), null);
		// the settings tab applies the plan in a task of its own, then shows its prices
		AppHost.waitForText(setting, "0.49", 10000);
		setting.findViewById(R.id.btnTakeEffect).performClick();
		// The exact compare holds only if the cloud's first band price becomes 0.49.
		assertTrue(IrEmJobsTest.until(() -> AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonObject("energy_setting")
				.getAsJsonArray("price").get(0).getAsJsonObject().get("price").getAsDouble() == 0.49, 10000));
	}

	@Test
	public void historyShowsTheAskedDayOrMonthPricedByTheHousesPlan() throws Exception {
		TabEconomyEnergyActivity energy = (TabEconomyEnergyActivity) moreRow(4, TabEconomyEnergyActivity.class);
		JsonObject plan = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonObject("energy_setting");
		// The plan's first band is priced at 0.6 before history opens, so the history screen
		// prices readings at that rate.
		plan.getAsJsonArray("price").get(0).getAsJsonObject().addProperty("price", 0.6);
		energy.findViewById(R.id.history_data).performClick();
		Activity history = energy.getLocalActivityManager().getCurrentActivity();
		TextView max = (TextView) history.findViewById(R.id.tvMax);
		// today: the outlet's 1.5 kWh at 8 and the lamp's 0.6 at 19, at the plan's 0.6 a kWh
		assertTrue(max.getText().toString(), IrEmJobsTest.until(() -> "1.50kw.h".contentEquals(max.getText()), 10000));
		// The day's cost is (1.5 + 0.6) kWh × 0.6 = 1.26.
		assertTrue(((TextView) history.findViewById(R.id.tvPrice)).getText().toString().startsWith("1.26"));
		// this month: today's 2.1 kWh is its largest day
		history.findViewById(R.id.tvMonth).performClick();
		assertTrue(max.getText().toString(), IrEmJobsTest.until(() -> "2.10kw.h".contentEquals(max.getText()), 10000));
		// this week, Sunday to Saturday, labelled by day: today's 2.1 kWh is its largest day too
		max.setText("");
		history.findViewById(R.id.tvWeek).performClick();
		assertTrue(max.getText().toString(), IrEmJobsTest.until(() -> "2.10kw.h".contentEquals(max.getText()), 10000));
	}

	/** The energy screen's settings tab with the cloud's price plan shown. */
	static Activity settingsTab() throws Exception {
		TabEconomyEnergyActivity energy = (TabEconomyEnergyActivity) moreRow(4, TabEconomyEnergyActivity.class);
		energy.findViewById(R.id.setting).performClick();
		Activity setting = energy.getLocalActivityManager().getCurrentActivity();
		TextView people = (TextView) setting.findViewById(R.id.etPeopleNum);
		// The number of people in the cloud's plan, which the tab must show once it has loaded.
		String planned = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonObject("energy_setting").getAsJsonObject("house")
				.get("totalNumber").getAsString();
		// Polls for up to 50 × 100 ms until the people field matches the cloud.
		for (int n = 0; n < 50 && !planned.contentEquals(people.getText()); n++) {
			AppHost.idle(100);
		}
		assertEquals("the cloud's plan", planned, people.getText().toString());
		// a grade plan's bands and prices come in a second answer of the cloud
		JsonObject plan = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonObject("energy_setting");
		// Only a plan with priceType "1" and a non-empty energyfield waits for its grade price
		// list to show more than one row.
		if ("1".equals(plan.getAsJsonObject("energy").get("priceType").getAsString()) && plan.has("energyfield") && plan.getAsJsonArray("energyfield").size() > 0) {
			ListView prices = (ListView) setting.findViewById(R.id.lvGradePrice);
			IrEmJobsTest.until(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 1, 10000);
		}
		// Clears earlier toasts so each test sees only the toasts caused by its own taps.
		ShadowToast.reset();
		return setting;
	}

	@Test
	public void aCloudAdvertOpensInItsOwnScreen() throws Exception {
		AppHost.loggedIn();
		android.app.Application app = RuntimeEnvironment.getApplication();
		ServiceController<CloudMessageService> service = null;
		// Robolectric records started services without running them, so the advert service's
		// intent is found among them and the service is built and started by hand.
		for (Intent i : shadowOf(app).getAllStartedServices()) {
			if (service == null && CloudMessageService.class.getName().equals(i.getComponent().getClassName())) {
				service = Robolectric.buildService(CloudMessageService.class, i).create().startCommand(0, 1);
			}
		}
		assertNotNull("the main screen starts the advert service", service);
		try {
			// The service is expected to open the advert screen after it asks the cloud for
			// adverts.
			CloudMessageActivity ad = AppHost.waitFor(CloudMessageActivity.class, 10000);
			assertNotNull(AppHost.screens.toString(), ad);
			assertTrue(AppHost.texts(ad.getWindow().getDecorView()).contains("Energy saving tips"));
			WebView page = DoorLockJobsTest.views(ad.getWindow().getDecorView(), WebView.class).get(0);
			// The advert's page must be the URL the cloud returned, loaded in the screen's
			// WebView.
			assertEquals("http://127.0.0.1/ads/energy-saving.html", shadowOf(page).getLastLoadedUrl());
			assertTrue(AppHost.gateway.house.requests.toString().contains("/zigBeeDevice/ApponlineinfoController/appfindad.do"));
		} finally {
			// The service is destroyed even when an assertion fails, so it does not carry over
			// into other tests.
			service.destroy();
		}
	}

	@Test
	public void anAlarmMissedWhileAwayComesFromTheCloudHistory() throws Exception {
		House house = AppHost.gateway().house;
		// The message id comes from the request count, so 42 served requests give 90000 + 42 =
		// 90042.
		int id = 90000 + house.requests.size();
		JsonObject missed = new JsonObject();
		missed.addProperty("msgtype", 3);
		missed.addProperty("message_id", id);
		missed.addProperty("w_mode", "1");
		missed.addProperty("w_description", "Intrusion");
		missed.addProperty("home_id", house.ieee());
		missed.addProperty("roomId", "1");
		missed.addProperty("room_name", "Living room");
		missed.addProperty("zone_name", "Front door");
		missed.addProperty("zone_ieee", "00137A0000001005");
		missed.addProperty("zone_ep", "01");
		// The alarm is stamped with the current time in the same text format the other times use.
		missed.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		// The warning goes into the house's history before login, so the app can only learn of it
		// from the cloud.
		house.list("warnings").add(missed);
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		DoorLockJobsTest.tab(main, 2);
		// Refreshing the pulled list on tab 2 makes the app fetch the warning history.
		DoorLockJobsTest.views(main.getWindow().getDecorView(), RefreshPinnedListView.class).get(0).onRefresh();
		WarningMessageModel got = null;
		// Polls for up to 100 × 100 ms, scanning the app's stored warnings for the added id.
		for (int n = 0; n < 100 && got == null; n++) {
			AppHost.idle(100);
			for (WarningMessageModel w : API.GetAllWarningMessage()) {
				if (w.getMessage_id() == id) {
					got = w;
				}
			}
		}
		assertNotNull(house.requests.toString(), got);
		assertEquals("Front door", got.getZone_name());
		assertTrue(house.requests.toString().contains("/zigBeeDevice/devicewarnhistoryHouseidYearController/getHistoryWarnData.do"));
	}

	@Test
	public void aCamerasPhotosComeFromTheCloud() throws Exception {
		Activity cameras = moreRow(2, VideoSettingActivity.class);
		ListView list = DoorLockJobsTest.views(cameras.getWindow().getDecorView(), ListView.class).get(0);
		// the camera list comes from the gateway on a thread of the screen
		IrEmJobsTest.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount(), 10000);
		list.performItemClick(null, 0, 0);
		Activity details = AppHost.waitFor(VideoDetailsActivity.class, 5000);
		assertNotNull(AppHost.screens.toString(), details);
		// The details screen's left title view reads "save" and the name field shows the
		// camera-name hint.
		assertEquals(details.getString(R.string.save), ((TextView) details.findViewById(R.id.tvLeftView)).getText().toString());
		assertEquals(details.getString(R.string.camera_name), ((TextView) details.findViewById(R.id.name)).getHint().toString());
		details.findViewById(R.id.lLPlayback).performClick();
		Activity photos = AppHost.waitFor(MyPhotoActivity.class, 5000);
		assertNotNull(AppHost.screens.toString(), photos);
		// The photo list must show the date of the cloud's photo, fetched from the resource list.
		String shown = AppHost.waitForText(photos, "2024-01-01", 10000);
		assertTrue(shown, shown.contains("2024-01-01"));
		assertTrue(AppHost.gateway.house.requests.toString().contains("/zigBeeDevice/resourceController/getList.do"));
	}

	@Test
	public void aSmallPhotoSharedFromItsDetailScreenReachesThePlatform() throws Exception {
		AppHost.loggedIn();
		// External storage is reported as mounted so the photo cache can be written.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		String photo = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonArray("photos").get(0).getAsJsonObject().get("resname").getAsString();
		// a photo of 320x240 in the photo cache, smaller than the frame the share picture gives it
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB), "png",
				Application.downTask.getFileCache().getFile(photo));
		// setup() runs the detail screen through create, start and resume.
		Activity detail = Robolectric.buildActivity(PhotoDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class).putExtra("resname", photo)).setup().get();
		detail.findViewById(R.id.shareView).performClick();
		AppHost.idle(300);
		Dialog share = ShadowDialog.getLatestDialog();
		assertNotNull(share);
		ShadowToast.reset();
		// Taps one share target in the share dialog.
		share.findViewById(R.id.iv_qq).performClick();
		// the stand-in platform always reports an error, which the screen shows
		assertTrue(IrEmJobsTest.until(() -> Application.FAIL_TIP.equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	@Test
	public void awayFromHomeTheAppReachesTheGatewayOnlyOverTheChannel() throws Exception {
		// a Smack debugger logs all the traffic, the login's password too: on Android to the log, here the
		// console debugger to the standard output (its default debugger would open a window)
		System.setProperty("smack.debuggerClass", "org.jivesoftware.smack.debugger.ConsoleDebugger");
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream logged = new java.io.ByteArrayOutputStream();
		// Copies each byte to both the real output and a buffer, so the test can search everything
		// the debugger printed.
		System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				logged.write(b);
			}
		}, true));
		XmppStandIn channel = XmppStandIn.serve(AppHost.gateway());
		try {
			AppHost.settings("admin", "888888", true, true);
			// the notification service the host binds asks the gateway of the test before for its message count
			AppHost.idle(1000);
			int before = AppHost.gateway.house.requests.size();
			int closed;
			// Port 0 lets the system pick a free port, and closing the socket leaves nothing
			// listening there. Stored as the router port, it makes a direct connection to the
			// gateway fail.
			try (ServerSocket s = new ServerSocket(0)) {
				closed = s.getLocalPort();
			}
			RuntimeEnvironment.getApplication().getSharedPreferences(AppHost.gateway.house.ieee(), Context.MODE_PRIVATE).edit()
					.putInt("RouterPort", closed).commit();
			Robolectric.buildActivity(LancherActivity.class).setup();
			// Waits up to 60 s, since the launcher must first fail to connect directly before it
			// falls back to the channel.
			ZigBulterForMobileV2Activity main = AppHost.waitFor(ZigBulterForMobileV2Activity.class, 60000);
			assertNotNull(AppHost.screens.toString(), main);
			String shown = AppHost.waitForText(main, "Ceiling lamp", 30000);
			assertTrue(shown, shown.contains("Ceiling lamp"));
			// The new requests are copied out so they can be turned into text while the list may
			// still grow.
			String requests = new java.util.ArrayList<String>(AppHost.gateway.house.requests.subList(before, AppHost.gateway.house.requests.size())).toString();
			assertTrue(requests, requests.contains("XMPP /cgi-bin/rest/network/LoginUserInfo.cgi"));
			assertTrue(requests, requests.contains("XMPP /cgi-bin/rest/network/queryEndpoint.cgi"));
			// No direct HTTP GET to the gateway may appear among them.
			assertFalse(requests, requests.contains("GET /cgi-bin/"));
			assertEquals(2, HttpImpl.NetType);
			// Tripping the zone makes the gateway raise an alarm, and its message id is kept to
			// look for in the app.
			int alarm = AppHost.gateway.tripZone("00137A0000001005", "01").get("message_id").getAsInt();
			boolean stored = false;
			for (int n = 0; n < 50 && !stored; n++) {
				AppHost.idle(100);
				for (WarningMessageModel w : API.GetAllWarningMessage()) {
					stored |= w.getMessage_id() == alarm;
				}
			}
			assertTrue("the alarm came over the channel", stored);
			// The alarm must have been pushed over the channel as message type 3.
			assertTrue(AppHost.gateway.house.requests.toString().contains("XMPP push 3"));
			// The login's password must not appear in anything printed during the run.
			assertFalse("the channel's traffic is not logged", logged.toString().contains("888888"));
		} finally {
			// Standard output is restored first, then the channel is closed and the app's channel
			// destroyed, and the debugger property is cleared so later tests don't pick it up.
			System.setOut(out);
			channel.close();
			CloudChannel.destoryChannel();
			System.clearProperty("smack.debuggerClass");
		}
	}

	/** SET tab, its "more" pull-down row 0 (more functions), then that list's row. */
	static Activity moreRow(int row, Class<? extends Activity> target) throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Tab 3 is the SET tab, whose more icon opens the pull-down menu.
		DoorLockJobsTest.tab(main, 3);
		main.findViewById(R.id.ivMore).performClick();
		PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) pw.getContentView().findViewById(R.id.lvUserInfo)).performItemClick(null, 0, 0);
		MoreFuncationActivity more = AppHost.waitFor(MoreFuncationActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), more);
		((ListView) more.findViewById(R.id.lvDeviceOp)).performItemClick(null, row, row);
		Activity a = AppHost.waitFor(target, 10000);
		assertNotNull(AppHost.screens.toString(), a);
		return a;
	}
}
