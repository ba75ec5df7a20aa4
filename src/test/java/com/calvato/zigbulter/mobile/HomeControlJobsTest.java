/*
 * Robolectric tests for the home screen and device control, run against the gateway's JSON house
 * model. Each test logs in, runs the push service and picks bottom-bar tabs. It then acts on
 * device tiles, layouts, device pages or dialogs, checking both the views and the gateway's
 * devparam, family_eps, requests and other lists. waitFor idles the main looper in 100 ms steps
 * until a condition holds, giving pushes, background loads and replies time to land. Several tests
 * add home tiles or shortcuts, or change device fields, and undo them in finally blocks so later
 * tests see the same house.
 */
package com.calvato.zigbulter.mobile;

import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.advance.BackgroundMusicActivity;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.SetColorActivity;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GModeEditActivity;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GModeView;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GSenceIconActivity;
import com.calvato.zigbulter.mobile.component.ColorPickerView;
import com.calvato.zigbulter.mobile.component.SeekBarView;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.epcontrol.dialog.DimmableLightActivity;
import com.calvato.zigbulter.mobile.epcontrol.dialog.ShadeActivity;
import com.calvato.zigbulter.mobile.home.epcontrol.AbstractSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.EmDeviceSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.ZC09LightSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.common.NormalDeviceSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.DaiKinSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.FloorHeatSimpleEmDev;
import com.calvato.zigbulter.mobile.home.epcontrol.emdevice.MitsubishiAirconSquare;
import com.calvato.zigbulter.mobile.home.epcontrol.simpleir.TVSimpleIRV2;
import com.calvato.zigbulter.mobile.home.views.header.HomeHeader;
import com.calvato.zigbulter.mobile.home.views.header.SettingHeader;
import com.calvato.zigbulter.mobile.home.views.header.TimerView;
import com.calvato.zigbulter.mobile.home.views.subviews.SingleModeView;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.service.PlayerService;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and controlling devices. */
@RunWith(RobolectricTestRunner.class)
public class HomeControlJobsTest {

	/**
	 * Runs after every test so that services one test started do not run on into the next.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	@Test
	public void aRoomTileAddedToTheFamilyPageShowsOnHomeAndIsRemovedFromThere() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		// Tab 1 is the control tab with the room pages; tile moves start there.
		tab(main, 1);
		AbstractSquare dimmer = waitForSquare(main, "Dimmer lamp");
		// A long press opens the tile's dialog, whose move-to-home row adds or removes the tile
		// depending on the page.
		dimmer.performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		waitFor(() -> "Added to the home page".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("Added to the home page", ShadowToast.getTextOfLatestToast());
		// The gateway's family_eps list now holds the dimmer's ieee.
		assertNotNull(familyEp("00137A0000001002"));
		dimmer.performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		// Adding a second time is refused with its own toast and leaves family_eps unchanged.
		waitFor(() -> "It is already on the home page".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("It is already on the home page", ShadowToast.getTextOfLatestToast());

		tab(main, 0);
		dimmer = waitForSquare(main, "Dimmer lamp");
		// From the home page the same dialog row removes the tile instead of adding it.
		dimmer.performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		waitFor(() -> "Removed from the home page".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("Removed from the home page", ShadowToast.getTextOfLatestToast());
		assertEquals(null, familyEp("00137A0000001002"));
		// the home page reloads its tiles off the main thread once the removal is answered
		waitFor(() -> square(main.getWindow().getDecorView(), "Dimmer lamp") == null, 10000);
		assertEquals(null, square(main.getWindow().getDecorView(), "Dimmer lamp"));
	}

	@Test
	public void aLongPressOnALampTileOffersItsDialogWithoutSwitchingIt() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		// The status before the presses is kept so each round can show the lamp was not switched.
		int was = devparam("00137A0000001001").get("on_off_status").getAsInt();
		// The check runs on both the home page and the control page.
		for (int page : new int[] {0, 1}) {
			tab(main, page);
			Rect at = new Rect();
			waitForSquare(main, "Ceiling lamp").getGlobalVisibleRect(at);
			// The DOWN and UP events are dispatched at the tile's centre with event times 0 and
			// 1000. The press is held for a second, long enough to count as a long press.
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
			IrEmJobsTest.later(1000);
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
			assertTrue("the tile's dialog shows", ShadowDialog.getLatestDialog().isShowing());
			ShadowDialog.getLatestDialog().dismiss();
			AppHost.idle(1500);
			// The lamp's status must still match the value read before the press.
			assertEquals("the lamp is not switched too", was, devparam("00137A0000001001").get("on_off_status").getAsInt());
		}
	}

	@Test
	public void thePersonalLayoutPickedFromTheTitleKeepsItsOwnTiles() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		// Row 0 of the layout list selects the personal layout.
		assertEquals("Personal", layout(main, 0));
		// waitFor returns true once the tile is gone, so this asserts the personal home page has
		// no Ceiling lamp.
		assertTrue(waitFor(() -> square(main.getWindow().getDecorView(), "Ceiling lamp") == null, 10000));

		tab(main, 1);
		waitForSquare(main, "Siren").performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		waitFor(() -> "Added to the home page".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals("Added to the home page", ShadowToast.getTextOfLatestToast());
		tab(main, 0);
		waitForSquare(main, "Siren");
		// The Siren shows on the personal home page without an entry in family_eps, so the
		// personal layout keeps its tiles apart from the family list.
		assertEquals(null, familyEp("00137A0000001006"));
	}

	@Test
	public void theSmartLayoutShowsTheTilesInUseAndTheModesAddedToIt() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		// Row 2 of the layout list selects the smart layout.
		assertEquals("Smart", layout(main, 2));
		assertTrue(waitFor(() -> square(main.getWindow().getDecorView(), "Ceiling lamp") == null, 10000));

		tab(main, 1);
		// Tapping the lamp switches it before its Home mode is long-pressed.
		waitForSquare(main, "Ceiling lamp").performClick();
		shown(views(main.getWindow().getDecorView(), SingleModeView.class), "Home").performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		assertTrue(waitFor(() -> "Added to the home page".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// The added mode is stored in the gateway's smart_modes list; the same Home mode reports
		// current_mode "1" in the mode test below.
		assertEquals("[1]", AppHost.gateway.house.list("smart_modes").toString());

		tab(main, 0);
		waitForSquare(main, "Ceiling lamp");
		// The mode must show in a visible ModeView on the home page, not only in the gateway list.
		assertTrue(waitFor(() -> AppHost.texts(shownOf(views(main.getWindow().getDecorView(), com.calvato.zigbulter.mobile.home.views.subviews.ModeView.class))).contains("Home"), 10000));
	}

	@Test
	public void aTileInUseMovedToTheSmartHomePageIsAdded() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		assertEquals("Smart", layout(main, 2));
		tab(main, 1);
		// Five taps a second apart switch the lamp five times before the long press.
		for (int i = 0; i < 5; i++) {
			waitForSquare(main, "Ceiling lamp").performClick();
			AppHost.idle(1000);
		}
		waitForSquare(main, "Ceiling lamp").performLongClick();
		assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
		assertTrue(waitFor(() -> "Added to the home page".equals(ShadowToast.getTextOfLatestToast()), 10000));
	}

	@Test
	public void aHomeTileDraggedOntoAnotherTakesItsPlace() throws Exception {
		Map<String, String> dimmer = op("00137A0000001002", 0);
		// An irType of "-1" is sent with the dimmer's add request. The tile exists before login,
		// so the home page opens with it.
		dimmer.put("irType", "-1");
		AppHost.gateway().handler("addFamilyPageEp").handle(dimmer);
		ZigBulterForMobileV2Activity main = loggedIn();
		View target = waitForSquare(main, "Dimmer lamp");
		waitForSquare(main, "Ceiling lamp").performLongClick();
		// The drag row of the dialog arms the pressed tile, Ceiling lamp, for dragging.
		assertTrue(AppHost.clickInDialog(R.id.lLayoutDrag));
		Rect at = new Rect();
		assertTrue(target.getGlobalVisibleRect(at));
		View screen = main.getWindow().getDecorView();
		// DOWN, MOVE and UP all land on the Dimmer lamp's centre, dropping the dragged tile there.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
		}
		// After the drop, the gateway's family_eps list starts with the dimmer.
		assertTrue(waitFor(() -> "00137A0000001002".equals(AppHost.gateway.house.list("family_eps").get(0).getAsJsonObject().get("ieee").getAsString()), 10000));
		assertTrue("tiles in the new order", waitFor(() -> tileNames(main).indexOf("Dimmer lamp") == 0
				&& tileNames(main).indexOf("Ceiling lamp") == 1, 10000));
	}

	@Test
	public void aDaikinTileAddedFromTheWholeHomePageSwitchesItsUnitFromHome() throws Exception {
		// the shortcut the indoor unit's page keeps for the whole-home page
		shortcuts("00137A0000001012", "[{typeName: 'Unit 1', type: 10005, relId: 1, channel: 0}]");
		ZigBulterForMobileV2Activity main = loggedIn();
		try {
			tab(main, 1);
			// Whole home is a page of the control tab; its EmDeviceSquare is the tile moved to
			// home.
			shown(views(main.getWindow().getDecorView(), TextView.class), "Whole home").performClick();
			tile(main, EmDeviceSquare.class).performLongClick();
			assertTrue(AppHost.clickInDialog(R.id.lLayoutMoveToHome));
			assertTrue(waitFor(() -> "Added to the home page".equals(ShadowToast.getTextOfLatestToast()), 10000));
			tab(main, 0);
			View unit = tile(main, DaiKinSquare.class);
			// The unit's set value is in tenths of a degree: 220 shows as "22.0".
			assertTrue("the unit's state shows", waitFor(() -> AppHost.texts(unit).contains("22.0"), 10000));
			unit.findViewById(R.id.tvSwitch).performClick();
			// Entry 1 of daikin_units matches the shortcut's relId of 1.
			assertTrue("the addressed frame reaches the unit", waitFor(() -> devparam("00137A0000001012").getAsJsonArray("daikin_units").get(1).getAsJsonObject().get("run").getAsInt() == 1, 10000));
			// The latest dialog must close before the next tap, so the second command is not sent
			// while the first is pending.
			assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
			unit.findViewById(R.id.tvTemUp).performClick();
			// One tap of + takes set from 220 to 221, that is 22.0 to 22.1.
			assertTrue("+ raises the set temperature", waitFor(() -> devparam("00137A0000001012").getAsJsonArray("daikin_units").get(1).getAsJsonObject().get("set").getAsInt() == 221, 10000));
		} finally {
			// Removing the family entry and restoring run 0 and set 220 returns the unit to the
			// values the other Daikin test expects.
			AppHost.gateway.house.remove("family_eps", "ieee", "00137A0000001012");
			devparam("00137A0000001012").getAsJsonArray("daikin_units").get(1).getAsJsonObject().addProperty("run", 0);
			devparam("00137A0000001012").getAsJsonArray("daikin_units").get(1).getAsJsonObject().addProperty("set", 220);
		}
	}

	@Test
	public void aDaikinTileOnHomeAtAColdStartShowsItsUnitAndItsWordFollowsTheSwitch() throws Exception {
		Map<String, String> ac = op("00137A0000001012", 0);
		// With irType "101" the home page builds this endpoint as a DaiKinSquare.
		ac.put("irType", "101");
		AppHost.gateway().handler("addFamilyPageEp").handle(ac);
		shortcuts("00137A0000001012", "[{typeName: 'Unit 1', type: 10005, relId: 1, channel: 0}]");
		com.google.gson.JsonObject unit = devparam("00137A0000001012").getAsJsonArray("daikin_units").get(1).getAsJsonObject();
		// Setting set to 248 and run to 1 before login means the tile must read them at a cold
		// start: "24.8" and "On".
		unit.addProperty("set", 248);
		unit.addProperty("run", 1);
		try {
			View tile = tile(loggedIn(), DaiKinSquare.class);
			assertTrue("the unit's state shows", waitFor(() -> AppHost.texts(tile).containsAll(java.util.Arrays.asList("24.8", "On")), 12000));
			tile.findViewById(R.id.tvTemDown).performClick();
			// One tap of - goes from 248 to 247, which must also show as "24.7".
			assertTrue("- lowers the set temperature one step, as shown", waitFor(() -> unit.get("set").getAsInt() == 247 && AppHost.texts(tile).contains("24.7")
					&& !ShadowDialog.getLatestDialog().isShowing(), 10000));
			tile.findViewById(R.id.tvSwitch).performClick();
			assertTrue("the word follows the switch", waitFor(() -> unit.get("run").getAsInt() == 0 && AppHost.texts(tile).contains("Off"), 10000));
		} finally {
			AppHost.gateway.house.remove("family_eps", "ieee", "00137A0000001012");
			unit.addProperty("set", 220);
			unit.addProperty("run", 0);
		}
	}

	@Test
	public void aMitsubishiTileOnHomeTakesItsUnitsStateAndSwitchesIt() throws Exception {
		Map<String, String> ac = op("00137A0000001010", 0);
		// With irType "103" the home page builds a MitsubishiAirconSquare for this endpoint.
		ac.put("irType", "103");
		AppHost.gateway().handler("addFamilyPageEp").handle(ac);
		// The shortcut names the unit "Bedroom AC", the name IrEmJobsTest.emDevice uses to read
		// its state back.
		shortcuts("00137A0000001010", "[{typeName: 'Bedroom AC', type: 20001, relId: 3, channel: 3, func: []}]");
		try {
			View tile = tile(loggedIn(), MitsubishiAirconSquare.class);
			// "26.0" is the unit's temperature as the tile shows it.
			assertTrue("the unit's state shows", waitFor(() -> AppHost.texts(tile).contains("26.0"), 10000));
			tile.findViewById(R.id.tvSwitch).performClick();
			assertTrue(waitFor(() -> IrEmJobsTest.emDevice("Bedroom AC").get("run").getAsInt() == 1, 10000));
		} finally {
			AppHost.gateway.house.remove("family_eps", "ieee", "00137A0000001010");
			IrEmJobsTest.emDevice("Bedroom AC").addProperty("run", 0);
		}
	}

	@Test
	public void theHomeTvTilesPowerKeySendsItsCodeAtTheFirstTap() throws Exception {
		Map<String, String> tv = op(IrEmJobsTest.IR, 0);
		// With irType "1" the home page builds a TVSimpleIRV2 tile for the IR endpoint.
		tv.put("irType", "1");
		AppHost.gateway().handler("addFamilyPageEp").handle(tv);
		// The preference is written under the gateway's ieee before login, so the tile sees it
		// when it is built.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(AppHost.gateway.house.ieee(), 0).edit()
				.putBoolean("ir_easy_key" + IrEmJobsTest.IR + "_01_1", true).commit();
		try {
			IrEmJobsTest.tap(tile(loggedIn(), TVSimpleIRV2.class).findViewById(R.id.cobPower));
			// has() is checked first because last_sent only appears once a code has been sent.
			assertTrue(waitFor(() -> devparam(IrEmJobsTest.IR).has("last_sent") && devparam(IrEmJobsTest.IR).get("last_sent").getAsInt() == 10000, 10000));
		} finally {
			AppHost.gateway.house.remove("family_eps", "ieee", IrEmJobsTest.IR);
		}
	}

	/** Keeps the bus shortcuts of an endpoint as the device's page does when a user creates them. */
	static void shortcuts(String ieee, String json) throws Exception {
		// Gson's JsonParser.parseString reads leniently, so the single-quoted, unquoted-name JSON
		// given by callers is stored in standard form. commit() writes at once, before the app
		// starts.
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(AppHost.gateway().house.ieee(), 0).edit()
				.putString(ieee + "_01", com.google.gson.JsonParser.parseString(json).toString()).commit();
	}

	/** The shown tile of the class, once the page shows one. */
	static View tile(android.app.Activity a, Class<?> cls) {
		// A one-element array holds the result, because a lambda cannot assign a local variable.
		View[] found = new View[1];
		// Waits up to 15 seconds for the first shown view of the class; hidden instances, such as
		// tiles on other pages, are skipped.
		waitFor(() -> (found[0] = views(a.getWindow().getDecorView(), cls).stream().filter(View::isShown).findFirst().orElse(null)) != null, 15000);
		// The failure message lists the screen's texts to show what the page held instead.
		assertNotNull(cls.getSimpleName() + " in " + AppHost.texts(a.getWindow().getDecorView()), found[0]);
		return found[0];
	}

	/** Picks a layout from the home title's list (0 personal, 1 family, 2 smart); returns the title shown. */
	static String layout(ZigBulterForMobileV2Activity main, int row) {
		// Only the shown HomeHeader is used, since each tab can hold its own header.
		HomeHeader header = (HomeHeader) shownOf(views(main.getWindow().getDecorView(), HomeHeader.class));
		header.findViewById(R.id.tvTitle).performClick();
		ListView layouts = (ListView) views(header.popWin.getContentView(), ListView.class).get(0);
		// The row is built through the adapter and clicked directly, rather than through the
		// ListView's item click.
		layouts.getAdapter().getView(row, null, layouts).performClick();
		// The title is read after the pick, so it names the layout that was applied.
		return ((TextView) header.findViewById(R.id.tvTitle)).getText().toString();
	}

	/** The names of the device tiles the home page shows, in its order. */
	static List<String> tileNames(ZigBulterForMobileV2Activity main) {
		List<String> names = new ArrayList<String>();
		for (View v : views(main.getWindow().getDecorView(), AbstractSquare.class)) {
			// Only shown tiles count, in layout order, so hidden tiles on other pages do not shift
			// the indexes.
			if (v.isShown()) {
				names.add(Utils.getName(((AbstractSquare) v).getEndPoint()));
			}
		}
		return names;
	}

	@Test
	public void tapOnALightTileSwitchesItAndTheTileFollowsThePush() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		NormalDeviceSquare lamp = (NormalDeviceSquare) waitForSquare(main, "Ceiling lamp");
		int was = devparam("00137A0000001001").get("on_off_status").getAsInt();
		// The tile's switch state must match the gateway's on_off_status before the tap.
		assertEquals(was == 1, lamp.isYes());
		assertFalse("an online lamp shows no offline shadow", lamp.findViewById(R.id.llFrameShadow).isShown());
		lamp.performClick();
		// 1 - was flips the status: 0 becomes 1 and 1 becomes 0.
		assertTrue(waitFor(() -> devparam("00137A0000001001").get("on_off_status").getAsInt() == 1 - was, 10000));
		assertTrue(AppHost.gateway.house.requests.toString().contains("onOffLightOperation.cgi"));
		// The tile shows the new state as soon as the gateway has taken the command.
		assertEquals(was == 0, lamp.isYes());

		// Sending the old state through the gateway's handler produces a push back to the app, and
		// the tile must return to it.
		AppHost.gateway.handler("onOffLightOperation").handle(op("00137A0000001001", was));
		assertTrue("tile follows the push", waitFor(() -> lamp.isYes() == (was == 1), 10000));
	}

	@Test
	public void aDimmerTileSwitchesOffAndBackOnAtItsLevelAndItsSliderSpansTheLevels() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 1);
		AbstractSquare dimmer = waitForSquare(main, "Dimmer lamp");
		SeekBar bar = (SeekBar) dimmer.findViewById(R.id.sbSetLevel);
		ToggleView toggle = (ToggleView) dimmer.findViewById(R.id.tgOpenClose);
		int level = devparam("00137A0000001002").get("level").getAsInt();
		// Zero heights would mean the toggle and slider were not laid out, and the clicks below
		// would prove nothing.
		assertTrue("the tile's switch and slider have room", toggle.getHeight() > 0 && bar.getHeight() > 0);
		assertEquals(level, bar.getProgress());
		assertFalse("an online dimmer shows no offline shadow", dimmer.findViewById(R.id.llFrameShadow).isShown());
		assertEquals("the tile shows the switch the stand-in holds", toggle.isYes ? 1 : 0, devparam("00137A0000001002").get("on_off_status").getAsInt());
		toggle.performClick();
		// Switching off drives the slider and the gateway's level to 0.
		assertTrue(waitFor(() -> !toggle.isYes && bar.getProgress() == 0 && devparam("00137A0000001002").get("level").getAsInt() == 0, 10000));
		toggle.performClick();
		// Switching on brings back the level read before the test, not a default.
		assertTrue("back on at its level", waitFor(() -> toggle.isYes && bar.getProgress() == level, 10000));

		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// Touch events at 90 percent of the slider's width map to a level above 200.
			bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() * 0.9f, bar.getHeight() / 2f, 0));
		}
		assertTrue("a drag near the end sends a level near the top", waitFor(() -> devparam("00137A0000001002").get("level").getAsInt() > 200, 10000));
		// The slider's progress must equal the level the gateway stored, so the slider and the
		// gateway use the same scale.
		assertEquals(devparam("00137A0000001002").get("level").getAsInt(), bar.getProgress());
	}

	@Test
	public void aTunableLampTileShowsTheSwitchThroughItsLevel() throws Exception {
		asTunableLamp((lamp, tile) -> {
			assertTrue(String.valueOf(tile), tile instanceof ZC09LightSquare);
			ToggleView toggle = (ToggleView) tile.findViewById(R.id.tgOpenClose);
			// A lamp that starts on is switched off and then on; one that starts off is only
			// switched on. Every run ends with the lamp on.
			for (int on : toggle.isYes ? new int[] {0, 1} : new int[] {1}) {
				toggle.performClick();
				// Each step must reach both the gateway's status and the toggle.
				assertTrue("shows " + on, waitFor(() -> devparam("00137A0000001002").get("on_off_status").getAsInt() == on && toggle.isYes == (on == 1), 10000));
			}
		});
	}

	@Test
	public void aTunableLampTileStaysOnWhenTheLampReportsItIsOn() throws Exception {
		asTunableLamp((lamp, tile) -> {
			ToggleView toggle = (ToggleView) tile.findViewById(R.id.tgOpenClose);
			if (!toggle.isYes) {
				toggle.performClick();
				assertTrue(waitFor(() -> toggle.isYes, 10000));
			}
			// The lamp reports on_off_status 1 as a push from the gateway. After three seconds the
			// toggle must not have flipped to off.
			AppHost.gateway.house.pushAttribute(lamp, "0006", "0000", "1", "on_off_status");
			AppHost.idle(3000);
			assertTrue("the tile still shows the lamp on", toggle.isYes);
		});
	}

	interface LampTileCase {
		/**
		 * A named interface is used so that case lambdas can throw checked exceptions, which
		 * Runnable does not allow.
		 */
		void run(com.google.gson.JsonObject lamp, AbstractSquare tile) throws Exception;
	}

	/** Runs the case on the "Dimmer lamp" tile of the main screen while the lamp is a tunable ZC09. */
	static void asTunableLamp(LampTileCase body) throws Exception {
		com.google.gson.JsonObject lamp = AppHost.gateway().house.endpoint("00137A0000001002", "01");
		// The model is changed on the gateway's endpoint, so the app builds the dimmer as a ZC09
		// tile.
		lamp.addProperty("model_id", "ZC09");
		// the app forgets the endpoints an earlier test cached, so it loads the lamp as the gateway holds it
		com.calvato.zigbulter.common.func.model.EndPointDataArray none = new com.calvato.zigbulter.common.func.model.EndPointDataArray();
		none.setEndPointDatas(new ArrayList<EndPointData>());
		// The cache is cleared only when HttpImpl.Context is set, which a test that already ran
		// the app has done.
		if (com.calvato.zigbulter.common.func.impl.HttpImpl.Context != null) {
			com.calvato.zigbulter.common.func.impl.db.DBManager.getInstance().Devices_AddOrUpdate(none, -2);
		}
		try {
			ZigBulterForMobileV2Activity main = loggedIn();
			tab(main, 1);
			body.run(lamp, waitForSquare(main, "Dimmer lamp"));
		} finally {
			// Restores model ZC07 and clears the cache again, so later tests load the dimmer as a
			// plain dimmer.
			lamp.addProperty("model_id", "ZC07");
			com.calvato.zigbulter.common.func.impl.db.DBManager.getInstance().Devices_AddOrUpdate(none, -2);
		}
	}

	@Test
	public void dimmerPageStepsTheLevelFollowsThePushAndOpensTheDevicePage() throws Exception {
		DimmableLightActivity page = dimmerPage();
		int level = devparam("00137A0000001002").get("level").getAsInt();
		((EditText) page.findViewById(R.id.etStepSize)).setText("20");
		((EditText) page.findViewById(R.id.etTranstime)).setText("0");
		page.findViewById(R.id.ivStepUp).performClick();
		// A step-up of 20 with transition time 0 must add exactly 20 to the gateway's level.
		assertTrue(waitFor(() -> devparam("00137A0000001002").get("level").getAsInt() == level + 20, 10000));
		SeekBarView bar = (SeekBarView) page.findViewById(R.id.sbSetLevel);
		assertTrue("slider follows the push", waitFor(() -> bar.sb.getProgress() == level + 20, 10000));
		// The label shows the level as a percentage of 254 with integer division: level 100 gives
		// 120 * 100 / 254 = 47, shown as "47%".
		assertEquals((level + 20) * 100 / 254 + "%", bar.tvContent.getText().toString());

		page.findViewById(R.id.ivInfo).performClick();
		// The info button opens the device's tabbed page.
		assertTrue(AppHost.next() instanceof DeviceTabActivity);
	}

	@Test
	public void dimmerStepWithoutAStepSizeIsRefused() throws Exception {
		DimmableLightActivity page = dimmerPage();
		// The request count is recorded now, so only requests sent after the tap are checked.
		int calls = AppHost.gateway.house.requests.size();
		assertTrue(page.findViewById(R.id.imgBack).getHeight() > 0);
		((EditText) page.findViewById(R.id.etStepSize)).setText("");
		((EditText) page.findViewById(R.id.etTranstime)).setText("0");
		page.findViewById(R.id.ivStepDown).performClick();
		// The toast is read at once because the empty step size is rejected before any request is
		// sent.
		assertEquals("Step size must be between 0-254", ShadowToast.getTextOfLatestToast());
		AppHost.idle(500);
		// After half a second, none of the requests made since the tap is a dimmable-light
		// operation.
		assertFalse(AppHost.gateway.house.requests.subList(calls, AppHost.gateway.house.requests.size()).toString()
				.contains("dimmableLightOperation"));
	}

	@Test
	public void shadeStudyStartsAndStopsTheCurtainsConfigurationMode() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 1);
		// The curtain tile sits on the Bedroom room page.
		shown(views(main.getWindow().getDecorView(), TextView.class), "Bedroom").performClick();
		ToggleView open = (ToggleView) waitForSquare(main, "Curtain").findViewById(R.id.tgOpenClose);
		open.performClick();
		// After opening, the toggle is on and the curtain's level is 254.
		assertTrue("the curtain opens and its tile follows", waitFor(() -> open.isYes && devparam("00137A0000001004").get("level").getAsInt() == 254, 10000));
		waitForSquare(main, "Curtain").findViewById(R.id.lLDeviceIcon).performClick();
		ShadeActivity page = (ShadeActivity) AppHost.next();
		assertTrue(page.findViewById(R.id.ivStudy).getHeight() > 0);
		page.findViewById(R.id.ivStudy).performClick();
		assertTrue(AppHost.clickInDialog(R.id.btnStart));
		// ShadeConfigurationMode is absent until the first command, so has() guards the read; an
		// absent field counts as not yet "1".
		assertTrue(waitFor(() -> "1".equals(devparam("00137A0000001004").has("ShadeConfigurationMode")
				? devparam("00137A0000001004").get("ShadeConfigurationMode").getAsString() : null), 10000));
		page.findViewById(R.id.ivStudy).performClick();
		assertTrue(AppHost.clickInDialog(R.id.btnStop));
		// Stop sets the mode back to "0", which shows the field now exists.
		assertTrue(waitFor(() -> "0".equals(devparam("00137A0000001004").get("ShadeConfigurationMode").getAsString()), 10000));
	}

	/** The dimmer's page, opened from its icon on the control tab. */
	static DimmableLightActivity dimmerPage() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 1);
		waitForSquare(main, "Dimmer lamp").findViewById(R.id.lLDeviceIcon).performClick();
		return (DimmableLightActivity) AppHost.next();
	}

	@Test
	public void aModeRunFromItsRoomPageSwitchesItsDevicesAndIsMarked() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		// The lamp is pushed off first, so running the Home mode has something to switch on.
		AppHost.gateway.handler("onOffLightOperation").handle(op("00137A0000001001", 0));
		tab(main, 1);
		SingleModeView home = (SingleModeView) shown(views(main.getWindow().getDecorView(), SingleModeView.class), "Home");
		home.performClick();
		assertTrue(waitFor(() -> devparam("00137A0000001001").get("on_off_status").getAsInt() == 1, 10000));
		// The gateway records the run mode's id as current_mode.
		assertEquals("1", AppHost.gateway.house.get("current_mode"));
		View circle = home.findViewById(R.id.tvCircle);
		// The run mode's circle is shown, and the mode view reports isStart false.
		assertTrue("the run mode is marked", waitFor(() -> home.isStart() == false && circle.getVisibility() == View.VISIBLE, 10000));
	}

	@Test
	public void aRecordedTapBecomesADelayedActionThatIsListedAndCancelled() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		View timer = shownOf(views(main.getWindow().getDecorView(), TimerView.class)).findViewById(R.id.rLayoutTimer);
		timer.performClick();
		// The first tap on the timer shows an alert explaining delayed control.
		assertEquals(main.getString(R.string.adv_time_set_alert), ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvTipShow)).getText().toString());
		// Accepting the alert puts the app in recording mode, where the next tile tap is captured
		// instead of run at once.
		AppHost.clickInDialog(R.id.tvSure);
		waitForSquare(main, "Ceiling lamp").performClick();
		// the tap's request is recorded on the lamp's own thread, which then has the delay dialog shown
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ivWheelOk) != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.ivWheelOk).getHeight() > 0, 10000);
		assertTrue("the delay dialog's OK has room", org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivWheelOk).getHeight() > 0);
		// The five-minute button, then the wheel's OK, sets the delay for the captured tap.
		assertTrue(AppHost.clickInDialog(R.id.tvFiveMin));
		assertTrue(AppHost.clickInDialog(R.id.ivWheelOk));
		assertTrue(waitFor(() -> "Delayed action set".equals(ShadowToast.getTextOfLatestToast()), 10000));
		com.google.gson.JsonObject action = AppHost.gateway.house.list("delay_actions").get(0).getAsJsonObject();
		// Five minutes is stored as 300 seconds.
		assertEquals(300, action.get("delaytime").getAsInt());
		// The stored action keeps the captured request, here the lamp's on/off call.
		assertTrue(action.get("httpdata").getAsString().contains("onOffLightOperation.cgi"));
		TextView tip = (TextView) timer.getRootView().findViewById(R.id.tvTip);
		// The timer's tip shows the number of delayed actions once the gateway pushes the new
		// count.
		assertTrue("count pushed", waitFor(() -> tip.isShown() && "1".equals(tip.getText().toString()), 10000));

		// With a delayed action set, the timer now opens the delay list.
		timer.performClick();
		DelayControlListActivity list = (DelayControlListActivity) AppHost.next();
		ListView rows = (ListView) list.findViewById(R.id.lvDelayList);
		assertTrue(waitFor(() -> rows.getCount() == 1, 10000));
		assertEquals("Ceiling lamp", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvMode)).getText().toString());
		// The long-click listener is called directly with row 0, opening the row's menu without
		// touch events.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		assertTrue(AppHost.clickInDialog(R.id.tv_delete));
		assertTrue(waitFor(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// The gateway's delay_actions list is empty after the delete.
		assertEquals(0, AppHost.gateway.house.list("delay_actions").size());
		assertTrue("list follows the push", waitFor(() -> rows.getCount() == 0, 10000));
	}

	@Test
	public void aColourPickedOnTheColourLampPageColoursTheLamp() throws Exception {
		SetColorActivity page = colourLampPage();
		page.findViewById(R.id.llColor).performClick();
		AppHost.idle(300);
		// The brightness slider opens at the lamp's level.
		assertEquals(devparam("00137A0000001007").get("level").getAsInt(), ((SeekBar) page.findViewById(R.id.sbLight)).getProgress());
		ColorPickerView wheel = (ColorPickerView) page.findViewById(R.id.cp1);
		float x = wheel.getWidth() * 0.8f;
		// Both coordinates come from the width, so on a square wheel the touch is at mid-height,
		// right of centre.
		float y = wheel.getWidth() / 2f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		// ColorPickerView.ColorText holds the colour last picked; it is read right after the
		// touch.
		int picked = ColorPickerView.ColorText;
		// the stand-in writes R, G and B, then switches the lamp on
		assertTrue(waitFor(() -> devparam("00137A0000001007").has("B") && devparam("00137A0000001007").get("on_off_status").getAsInt() == 1, 10000));
		com.google.gson.JsonObject lamp = devparam("00137A0000001007");
		// The lamp's R, G and B fields must equal the picked colour's channels.
		assertEquals(Color.red(picked) + "," + Color.green(picked) + "," + Color.blue(picked),
				lamp.get("R").getAsInt() + "," + lamp.get("G").getAsInt() + "," + lamp.get("B").getAsInt());
		assertEquals(1, lamp.get("on_off_status").getAsInt());
	}

	@Test
	public void aColourSceneSavedForTheColourLampRunsOnIt() throws Exception {
		SetColorActivity page = colourLampPage();
		page.findViewById(R.id.tvSensor).performClick();
		GridView scenes = (GridView) page.findViewById(R.id.gv);
		// The last cell of the scene grid opens the mode editor for a new scene.
		scenes.getAdapter().getView(scenes.getCount() - 1, null, scenes).performClick();
		ZL01GModeEditActivity edit = (ZL01GModeEditActivity) AppHost.next();
		((EditText) edit.findViewById(R.id.etModeName)).setText("Party");
		edit.findViewById(R.id.llChoosePic).performClick();
		ZL01GSenceIconActivity icons = (ZL01GSenceIconActivity) AppHost.next();
		GridView pictures = (GridView) icons.findViewById(R.id.gv);
		assertTrue(waitFor(() -> pictures.getCount() > 0, 10000));
		pictures.performItemClick(null, 0, 0);
		icons.findViewById(R.id.tvLeftView).performClick();
		// Robolectric does not hand the icon page's result back on its own, so it is delivered to
		// the editor by hand.
		shadowOf(edit).receiveResult(icons.getIntent(), shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
		edit.findViewById(R.id.tvLeftView).performClick();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// The editor closes itself after saving.
		assertTrue(edit.isFinishing());

		Instrumentation host = new Instrumentation();
		// Restarting the page lets it reload its scenes; the new scene then shows in the first
		// cell.
		host.callActivityOnRestart(page);
		host.callActivityOnStart(page);
		View party = scenes.getAdapter().getView(0, null, scenes);
		assertEquals("Party", ((TextView) party.findViewById(R.id.tvModeName)).getText().toString());
		party.performClick();
		assertTrue(waitFor(() -> devparam("00137A0000001007").has("mfg_running")
				&& devparam("00137A0000001007").get("mfg_running").getAsInt() == 1, 10000));
		// The saved scene sends eight colours to the lamp.
		assertEquals(8, devparam("00137A0000001007").getAsJsonArray("mfg_color").size());
		// The running scene's cell shows its circle.
		assertEquals(View.VISIBLE, scenes.getAdapter().getView(0, null, scenes).findViewById(R.id.tvCircle).getVisibility());
	}

	@Test
	public void musicSyncPlaysASongOfThePhoneAndSendsTheLampChangingColours() throws Exception {
		PhoneMusic.empty = false;
		// The provider is registered under "media", MediaStore's authority, so the app's music
		// query reaches PhoneMusic.
		Robolectric.buildContentProvider(PhoneMusic.class).create("media");
		// ShadowMediaPlayer needs media info for the song's path before it can be played; 185000
		// ms is 3:05.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PhoneMusic.SONG), new ShadowMediaPlayer.MediaInfo(185000, 0));
		// The lamp's colour-mode state is set through the gateway's handler before the page is
		// opened.
		AppHost.gateway().handler("MfgcolorDimmableLightOperation").handle(op("00137A0000001007", 4));
		SetColorActivity page = colourLampPage();
		page.findViewById(R.id.tvMusic).performClick();
		// The tap starts PlayerService, and Robolectric only runs it when the test asks.
		AppHost.runStartedServices(PlayerService.class);
		AppHost.idle(300);
		ListView songs = (ListView) page.findViewById(R.id.lvMusic);
		View row = songs.getAdapter().getView(0, null, songs);
		assertEquals("[1, Morning rain, The Testers, 03:05]", AppHost.texts(row).toString());

		songs.performItemClick(row, 0, 0);
		// The item click starts the service again, so it is run once more for this command.
		AppHost.runStartedServices(PlayerService.class);
		// Two seconds of main-looper time let playback start and update the page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// 185000 ms is 185 seconds, shown as 03:05.
		assertEquals("03:05", ((TextView) page.findViewById(R.id.tvEndTime)).getText().toString());
		// While a song plays, the start button shows the stop image.
		assertEquals(R.drawable.music_stop_bg, shadowOf(page.findViewById(R.id.iv_start).getBackground()).getCreatedFromResId());
		// Entry 3 of the colours sent must have ontime 12, and entry 4 must have ontime 0.
		assertTrue("the lamp runs the colours sent at the quiet room's pace", waitFor(() -> devparam("00137A0000001007").get("mfg_running").getAsInt() == 1
				&& devparam("00137A0000001007").getAsJsonArray("mfg_color").get(3).getAsJsonObject().get("ontime").getAsInt() == 12, 10000));
		assertEquals(0, devparam("00137A0000001007").getAsJsonArray("mfg_color").get(4).getAsJsonObject().get("ontime").getAsInt());
		// Destroying the page ends its playback before the next test.
		new Instrumentation().callActivityOnDestroy(page);
	}

	@Test
	public void musicSyncOnAPhoneWithoutSongsSaysThereIsNoList() throws Exception {
		// The flag is read by the provider's query, so it must be set before the page asks for
		// songs.
		PhoneMusic.empty = true;
		Robolectric.buildContentProvider(PhoneMusic.class).create("media");
		SetColorActivity page = colourLampPage();
		page.findViewById(R.id.tvMusic).performClick();
		assertEquals(0, ((ListView) page.findViewById(R.id.lvMusic)).getCount());
		page.findViewById(R.id.iv_start).performClick();
		// The toast is read at once, since the empty list is reported before anything plays.
		assertEquals("The music list is empty", ShadowToast.getTextOfLatestToast());
	}

	/** The phone's music library (MediaStore): one song, or none when empty, as the media provider answers it. */
	public static class PhoneMusic extends ContentProvider {
		/**
		 * The song's path, also used for ShadowMediaPlayer's media info, so the player finds the
		 * duration for this file.
		 */
		static final String SONG = "/sdcard/Music/morning_rain.mp3";
		/**
		 * Static, because the app queries an instance the test does not hold; each music test sets
		 * it before creating the provider.
		 */
		static boolean empty;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has these columns even when it has no rows, so the app's column lookups
			// work on an empty library.
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.IS_MUSIC,
					MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION,
					MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA});
			// Only the external audio URI returns the song; any other URI gets an empty cursor.
			if (!empty && uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
				// Values follow the column order above: id 1, music flag 1, title, artist, 185000
				// ms, size in bytes, and the file path.
				c.addRow(new Object[] {1L, 1, "Morning rain", "The Testers", 185000L, 2960000L, SONG});
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The colour lamp's page, opened from its icon on the bedroom page of the control tab. */
	static SetColorActivity colourLampPage() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 1);
		shown(views(main.getWindow().getDecorView(), TextView.class), "Bedroom").performClick();
		waitForSquare(main, "Colour lamp").findViewById(R.id.lLDeviceIcon).performClick();
		return (SetColorActivity) AppHost.next();
	}

	@Test
	public void backgroundMusicListsTheMusicDeviceWhoseTilePlaysAndFollowsThePush() throws Exception {
		// a tall screen, so that the room page lays out every tile of the room
		org.robolectric.RuntimeEnvironment.setQualifiers("+h1600dp");
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 3);
		// The settings header's more button opens a popup menu; its row 0 opens the list of
		// advanced device screens.
		shownOf(views(main.getWindow().getDecorView(), SettingHeader.class)).findViewById(R.id.ivMore).performClick();
		ListView menu = (ListView) views(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
		menu.performItemClick(null, 0, 0);
		ListView more = (ListView) AppHost.next().findViewById(R.id.lvDeviceOp);
		// Row 3 of that list opens background music.
		more.performItemClick(null, 3, 3);
		BackgroundMusicActivity page = (BackgroundMusicActivity) AppHost.next();
		// The speaker appears as "Music, Living room" once the device list loads.
		assertTrue(AppHost.waitForText(page, "Living room", 10000).contains("Music, Living room"));
		assertEquals("an online speaker is not lost", R.drawable.adv_zn_unlost, shadowOf(page.findViewById(R.id.ivStatus).getBackground()).getCreatedFromResId());

		page.finish();
		tab(main, 1);
		AbstractSquare music = waitForSquare(main, "Music");
		View image = music.findViewById(R.id.lLImage);
		music.performClick();
		// A tap on the music tile sets play_status to "RUNNING" on the gateway.
		assertTrue(waitFor(() -> "RUNNING".equals(devparam("00137A000000100E").get("play_status").getAsString()), 10000));
		assertEquals(R.drawable.adv_music_device_control_play_bg, shadowOf(image.getBackground()).getCreatedFromResId());

		// Operator type 1 is sent through the gateway's handler as a push; the tile must switch to
		// the pause image.
		Map<String, String> pause = op("00137A000000100E", 1);
		AppHost.gateway.handler("BackGroundMusicOperation").handle(pause);
		assertTrue("tile follows the push", waitFor(() -> shadowOf(image.getBackground()).getCreatedFromResId()
				== R.drawable.adv_music_device_control_pause_bg, 10000));
	}

	/**
	 * Returns the first shown view, or fails the test when none of them is shown.
	 */
	static View shownOf(List<View> views) {
		for (View v : views) {
			if (v.isShown()) {
				return v;
			}
		}
		throw new AssertionError("none shown");
	}

	static Map<String, String> op(String ieee, int operatortype) {
		// Builds the parameters the gateway handlers take: the ieee, endpoint "01" and the
		// operator type as a string.
		Map<String, String> q = new HashMap<String, String>();
		q.put("ieee", ieee);
		q.put("ep", "01");
		q.put("operatortype", String.valueOf(operatortype));
		return q;
	}

	/**
	 * Returns the first shown view whose texts include the given text, searched in layout order.
	 */
	static View shown(List<View> views, String text) {
		for (View v : views) {
			if (v.isShown() && AppHost.texts(v).contains(text)) {
				return v;
			}
		}
		throw new AssertionError(text + " not shown");
	}

	/**
	 * A depth-first walk that includes the root; it matches any class, so callers cast the result.
	 */
	static List<View> views(View v, Class<?> cls) {
		List<View> out = new ArrayList<View>();
		if (cls.isInstance(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) v).getChildAt(i), cls));
			}
		}
		return out;
	}

	static com.google.gson.JsonObject familyEp(String ieee) {
		// Returns null when the ieee has no entry, which the removal tests rely on.
		return AppHost.gateway.house.find("family_eps", "ieee", ieee);
	}

	/** Taps a tab of the bottom bar: 0 home, 1 control, 2 warnings, 3 settings. */
	static void tab(ZigBulterForMobileV2Activity main, int position) {
		// findViewWithTag compares tags with equals, so the bottom items must be tagged with
		// Integer positions for the boxed int to match.
		main.findViewById(R.id.bottomView).findViewWithTag(position).performClick();
		AppHost.idle(500);
		// the control tab loads its rooms off the main thread, under its wait overlay
		waitFor(() -> main.findViewById(R.id.wait) == null || !main.findViewById(R.id.wait).isShown(), 10000);
	}

	static AbstractSquare waitForSquare(android.app.Activity a, String name) {
		AbstractSquare[] found = new AbstractSquare[1];
		// The lookup is repeated until a matching shown tile exists or 15 seconds pass.
		waitFor(() -> (found[0] = square(a.getWindow().getDecorView(), name)) != null, 15000);
		// The failure message lists the screen's texts to show which tiles were there.
		assertNotNull(name + " in " + AppHost.texts(a.getWindow().getDecorView()), found[0]);
		return found[0];
	}

	/** The main screen after the start chain, with the push socket the app's MessageService opens. */
	static ZigBulterForMobileV2Activity loggedIn() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		AppHost.runStartedServices(MessageService.class);
		// MessageReceiver.connected is checked straight after the service runs, so a failed socket
		// fails here and not in a later wait.
		assertTrue("push socket", com.calvato.zigbulter.common.message.MessageReceiver.connected);
		return main;
	}

	static com.google.gson.JsonObject devparam(String ieee) {
		// Returns the live devparam object, so changes made through it change what the gateway
		// reports.
		return AppHost.gateway.house.endpoint(ieee, "01").getAsJsonObject("devparam");
	}

	interface Check {
		boolean ok();
	}

	static boolean waitFor(Check c, long millis) {
		long end = System.currentTimeMillis() + millis;
		// The condition is checked before the deadline, so an already true check returns at once.
		// A 10000 ms wait makes about 100 checks at 100 ms each.
		while (!c.ok()) {
			if (System.currentTimeMillis() > end) {
				// On timeout the result is false; callers wrap it in assertTrue or repeat the
				// check.
				return false;
			}
			AppHost.idle(100);
		}
		return true;
	}

	/** The tile on screen that shows the endpoint of this name. */
	static AbstractSquare square(View v, String name) {
		// Only shown tiles match, so a tile with the same name on a hidden page is skipped.
		if (v instanceof AbstractSquare && v.isShown()) {
			EndPointData ed = ((AbstractSquare) v).getEndPoint();
			if (name.equals(Utils.getName(ed))) {
				return (AbstractSquare) v;
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Depth-first, returning the first match.
				AbstractSquare s = square(((ViewGroup) v).getChildAt(i), name);
				if (s != null) {
					return s;
				}
			}
		}
		return null;
	}

	@Test
	public void aColourLampTileDroppedWhenTheRoomsAreReloadedNoLongerFollowsTheLampsModes() throws Exception {
		ZigBulterForMobileV2Activity main = loggedIn();
		tab(main, 1);
		shown(views(main.getWindow().getDecorView(), TextView.class), "Bedroom").performClick();
		AbstractSquare old = waitForSquare(main, "Colour lamp");
		// The white-light mode view of the first tile is kept, to check later that it gets no more
		// updates.
		ZL01GModeView oldWhite = (ZL01GModeView) ((ViewGroup) old.findViewById(R.id.llWhiteLight)).getChildAt(0);
		// a room was changed on the rooms screen: choosing the control tab again builds its pages anew
		SPUtils.setApplicationBooleanValue(main, "room_is_change", true);
		tab(main, 1);
		// The tile must be a new instance, not the one found before the rebuild.
		assertTrue(waitFor(() -> square(main.getWindow().getDecorView(), "Colour lamp") != null
				&& square(main.getWindow().getDecorView(), "Colour lamp") != old, 10000));
		// away to the home tab and back: the tiles leave the screen and come back
		tab(main, 0);
		tab(main, 1);
		ZL01GModeView white = (ZL01GModeView) ((ViewGroup) waitForSquare(main, "Colour lamp").findViewById(R.id.llWhiteLight)).getChildAt(0);
		com.google.gson.JsonObject lamp = devparam("00137A0000001007");
		int on = lamp.get("on_off_status").getAsInt();
		// requests is the gateway's live list, so from marks where this test's requests begin.
		List<String> requests = AppHost.gateway.house.requests;
		int from = requests.size();
		try {
			white.performClick();
			assertTrue(white.isLight());
			// Only the new tile switches to white light; the dropped tile's mode view stays as it
			// was.
			assertFalse("the dropped tile is no longer told", oldWhite.isLight());
		} finally {
			// the lamp as it was, once the white light has reached it
			waitFor(() -> requests.subList(from, requests.size()).toString().contains("operatortype=15"), 10000);
			lamp.remove("R");
			lamp.remove("G");
			lamp.remove("B");
			lamp.addProperty("on_off_status", on);
		}
	}

	@Test
	public void aFloorHeatTileDroppedWhenTheHomePageReloadsNoLongerTakesTheUnitsPolls() throws Exception {
		Map<String, String> heat = op(IrEmJobsTest.BUS, 0);
		// With irType "102" the home page builds a FloorHeatSimpleEmDev tile for the bus endpoint.
		heat.put("irType", "102");
		AppHost.gateway().handler("addFamilyPageEp").handle(heat);
		// The shortcut names the unit "Floor heat", the name emDevice uses to change its state.
		shortcuts(IrEmJobsTest.BUS, "[{typeName: 'Floor heat', type: 10001, relId: 2, channel: 2}]");
		try {
			ZigBulterForMobileV2Activity main = loggedIn();
			TextView old = (TextView) tile(main, FloorHeatSimpleEmDev.class).findViewById(R.id.tvOnOff);
			String off = main.getString(R.string.onoffoutput_off);
			assertTrue(waitFor(() -> off.equals(old.getText().toString()), 10000));
			// a tile was changed elsewhere: the home page builds its tiles anew when shown again
			SPUtils.setApplicationBooleanValue(main, "refresh_home_devices", true);
			tab(main, 1);
			tab(main, 0);
			// Going to control and back to home must replace the tile, so its on/off text view is
			// a new instance.
			assertTrue(waitFor(() -> tile(main, FloorHeatSimpleEmDev.class).findViewById(R.id.tvOnOff) != old, 10000));
			TextView now = (TextView) tile(main, FloorHeatSimpleEmDev.class).findViewById(R.id.tvOnOff);
			// the unit is switched on at its panel and reports its state
			IrEmJobsTest.emDevice("Floor heat").addProperty("power", 1);
			heat.put("relId", "2");
			heat.put("func", "8");
			// relId 2 matches the shortcut and func 8 is the function run for it; the new tile
			// must show the on text.
			AppHost.gateway.handler("ExecEmDeviceFunc").handle(heat);
			assertTrue(waitFor(() -> main.getString(R.string.onoffoutput_on).equals(now.getText().toString()), 10000));
			// The old tile still shows off, so the dropped tile no longer takes the unit's
			// updates.
			assertEquals("the dropped tile is no longer told", off, old.getText().toString());
		} finally {
			AppHost.gateway.house.remove("family_eps", "ieee", IrEmJobsTest.BUS);
			IrEmJobsTest.emDevice("Floor heat").addProperty("power", 0);
		}
	}
}
