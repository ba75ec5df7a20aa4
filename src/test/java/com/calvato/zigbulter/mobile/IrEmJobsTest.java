/*
 * Robolectric tests that drive the app's IR remote screens and extended bus device screens through
 * view clicks and touches, then check both what the screens show and what the gateway recorded in
 * its house JSON. Tests reach their screen through the helpers irRemote and busDevices, which open
 * a row via CloudJobsTest.moreRow, click the device row and, where needed, start the push service
 * so gateway pushes reach the app. Results are read straight from the gateway data (irState,
 * emDevice) or from its request log (lastRequest). Waiting is done with until, which idles the app
 * in 100 ms steps up to a wall-clock deadline, and later, which advances the main looper clock.
 * Several tests change the gateway's JSON before opening a screen, and only the last test puts its
 * change back.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvato.zigbulter.mobile.advance.emdevice.DaiKinDevicesActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDevControlActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDevDetailActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDevTemplateActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.EmDeviceListActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.FloorHeatActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.MitsubishiControlActivity;
import com.calvato.zigbulter.mobile.advance.emdevice.daikin.DaiKinActivity2;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.advance.ir.CloudSerchMatchActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRApplyOnTestActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRBrandStyleListActivity;
import com.calvato.zigbulter.mobile.advance.ir.IRFurtherTestActivity;
import com.calvato.zigbulter.mobile.advance.ir.IrDeviceShare;
import com.calvato.zigbulter.mobile.advance.ir.IrEncodeActivity;
import com.calvato.zigbulter.mobile.advance.ir.views.CustomIRView;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.advance.ir.IRDeviceListActivity;
import com.calvato.zigbulter.mobile.component.CustomIRButton;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.model.SortModel;
import com.calvato.zigbulter.mobile.notification.MessageService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IR remotes and extended bus devices. */
@RunWith(RobolectricTestRunner.class)
public class IrEmJobsTest {

	/**
	 * Runs after every test so services started during it, such as the push service started by
	 * runPushService, are stopped before the next test begins.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	/**
	 * Endpoint id of the IR remote: combined with endpoint "01" it locates the remote's devparam,
	 * and irRemote uses it as the row text to click in the IR device list.
	 */
	static final String IR = "00137A000000100F";
	/**
	 * Endpoint id of the bus gateway; its devparam holds the em_devices array that emDevice
	 * searches by name.
	 */
	static final String BUS = "00137A0000001010";

	@Test
	public void irRemoteLearnsAKeyThenSendsIt() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		// Turns on learn mode, so the next key tap starts learning instead of sending.
		ir.findViewById(R.id.learn).performClick();
		ImageTextBtn one = (ImageTextBtn) ir.findViewById(R.id.btn_num_1);
		tap(one);
		// The learn dialog is a static field on IRView, so the test polls that field rather than
		// the latest shadow dialog.
		assertTrue(until(() -> IRView.irLearnDialog != null && IRView.irLearnDialog.isShowing(), 10000));
		assertTrue(lastRequest("BeginLearnIR.cgi").contains("hadaemonindex=10006"));
		// The gateway reports that key index 10006 on endpoint 01 has been learned, which should
		// produce the learn-success toast.
		AppHost.gateway.irLearned(IR, "01", 10006, "1");
		assertTrue(until(() -> ShadowToast.showedToast(ir.getString(R.string.adv_ir_learn_des2)), 10000));
		// Advances the looper clock by 500 ms so messages the screen posted with a delay run
		// before the key's learned flag is read.
		later(500);
		assertTrue(one.isCurrentApplyIRLearned());
		// With the key learned, a second tap should send it; the gateway stores the sent index as
		// last_sent, which must be 10006.
		tap(one);
		assertTrue(until(() -> ShadowToast.showedToast(ir.getString(R.string.adv_ir_start_apply)), 10000));
		assertEquals(10006, AppHost.gateway.house.endpoint(IR, "01").getAsJsonObject("devparam").get("last_sent").getAsInt());
	}

	@Test
	public void aJustLearnedCustomKeyRenamedToANameInUseStays() throws Exception {
		JsonObject fan = new JsonObject();
		fan.addProperty("hadaemonindex", 50001);
		fan.addProperty("irdisplayname", "Fan");
		// Seeds a learned custom key named Fan with index 50001 before the screen opens, so its
		// name is already in use when the new key is renamed.
		AppHost.gateway().house.endpoint(IR, "01").getAsJsonObject("devparam").getAsJsonArray("learned").add(fan);
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "Fan", 10000);
		CustomIRView custom = DoorLockJobsTest.views(ir.getWindow().getDecorView(), CustomIRView.class).get(0);
		custom.findViewById(R.id.add).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("Lamp");
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		// The key just added is the last child of the custom panel.
		CustomIRButton lamp = (CustomIRButton) custom.lyIRPannel.getChildAt(custom.lyIRPannel.getChildCount() - 1);
		// Learning starts with a request carrying the new key's sequence number; until polls
		// because that request may be sent after the dialog closes.
		assertTrue(until(() -> lastRequest("BeginLearnIR.cgi").contains("hadaemonindex=" + lamp.getIRSeq()), 10000));
		AppHost.gateway.irLearned(IR, "01", lamp.getIRSeq(), "Lamp");
		assertTrue(until(lamp::isLearned, 10000));
		later(500);
		// renamed to the other key's name: refused, and the learned key stays on the panel
		lamp.findViewById(R.id.bg).performLongClick();
		// A long press opens a popup window, and the Edit entry is reached through the latest
		// popup and triggered with a touch-down event.
		View edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit);
		edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("Fan");
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		// Renaming to Fan must be refused with the name-in-use toast.
		assertEquals(ir.getString(R.string.adv_ir_custom_exist_name), ShadowToast.getTextOfLatestToast());
		// The key must still be attached to the panel, so a refused rename does not remove it.
		assertEquals(custom.lyIRPannel, lamp.getParent());
	}

	@Test
	public void irLibraryModelIsTriedAndKept() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		ir.findViewById(R.id.importir).performClick();
		IRBrandStyleListActivity brands = AppHost.waitFor(IRBrandStyleListActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), brands);
		// Waiting for "Bolt" makes sure the brand list has loaded before clickItem searches it for
		// Acme.
		AppHost.waitForText(brands, "Bolt", 10000);
		clickItem((ListView) brands.findViewById(R.id.country_lvcountry), "Acme");
		assertTrue("the brand list has room", brands.findViewById(R.id.country_lvcountry).getHeight() > 0);
		IRApplyOnTestActivity trial = AppHost.waitFor(IRApplyOnTestActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), trial);
		// "1/2" means the first of two models is on trial; the up arrow moves to the second, and
		// the gateway's trial record must then name TV-200.
		AppHost.waitForText(trial, "1/2", 10000);
		trial.findViewById(R.id.mIvUpMatch).performClick();
		assertTrue(AppHost.texts(trial.getWindow().getDecorView()).contains("2/2"));
		// The trial record is written asynchronously, so it is polled until its style is TV-200.
		assertTrue(until(() -> irState().has("trial") && irState().getAsJsonObject("trial").get("style").getAsString().equals("TV-200"), 10000));
		trial.findViewById(R.id.mTvTestDetail).performClick();
		IRFurtherTestActivity further = AppHost.waitFor(IRFurtherTestActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), further);
		assertTrue(AppHost.waitForText(further, "Acme TV-200", 5000).contains("Acme TV-200"));
		further.findViewById(R.id.tvLeftView).performClick();
		assertNotNull(AppHost.screens.toString(), AppHost.waitFor(IRActivity.class, 10000));
		assertTrue(ShadowToast.showedToast(further.getString(R.string.dev_mng_doorlock_operate_success)));
		// Only the model that was tried and kept (TV-200) may be saved in libs, never the first
		// model, TV-100; the message argument prints libs on failure.
		assertTrue(irState().get("libs").toString(), irState().get("libs").toString().contains("{\"brand\":\"Acme\",\"style\":\"TV-200\",\"irType\":1}"));
		assertFalse(irState().get("libs").toString().contains("TV-100"));
	}

	@Test
	public void irLibraryIsSearchedByBrandName() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		ir.findViewById(R.id.importir).performClick();
		IRBrandStyleListActivity brands = AppHost.waitFor(IRBrandStyleListActivity.class, 10000);
		AppHost.waitForText(brands, "Bolt", 10000);
		brands.findViewById(R.id.ivmodeserch).performClick();
		CloudSerchMatchActivity search = AppHost.waitFor(CloudSerchMatchActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), search);
		((EditText) search.findViewById(R.id.mClearEditText)).setText("bol");
		ListView found = (ListView) search.findViewById(R.id.country_lvcountry);
		assertEquals(1, found.getAdapter().getCount());
		found.performItemClick(null, 0, 0);
		IRApplyOnTestActivity trial = AppHost.waitFor(IRApplyOnTestActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), trial);
		// A single matching model gives "1/1", and the title joins the brand with the localized TV
		// label.
		assertTrue(AppHost.waitForText(trial, "1/1", 10000).contains("Bolt " + trial.getString(R.string.adv_ir_tv)));
		assertTrue("the brand and state have the title's room", trial.findViewById(R.id.lLayoutCenter).getWidth() >= trial.findViewById(R.id.tvTitle).getWidth());
		// The power-on data request must carry the chosen brand.
		assertTrue(lastRequest("GetIRPowerOnData.cgi").contains("brand=Bolt"));
	}

	@Test
	public void irRemoteIsSharedByQrCodeAndImported() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		ir.findViewById(R.id.irDeviceShare).performClick();
		IrDeviceShare share = AppHost.waitFor(IrDeviceShare.class, 10000);
		assertNotNull(AppHost.screens.toString(), share);
		share.findViewById(R.id.llSelect).performClick();
		ListView brands = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.country_lvcountry);
		// The brand dialog fills its adapter later, so the test waits until it holds more than one
		// row.
		assertTrue(until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 1, 10000));
		assertTrue("the brand list has room", brands.getHeight() > 0);
		clickItem(brands, "Bolt");
		// Lets the brand choice settle before the model name is typed.
		AppHost.idle(300);
		((EditText) share.findViewById(R.id.etType)).setText("Living TV");
		share.findViewById(R.id.tvGenCode).performClick();
		IrEncodeActivity qr = AppHost.waitFor(IrEncodeActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), qr);
		// The QR screen receives the share id as the "uid" extra; the same id keys the gateway's
		// ir_shares record.
		String code = qr.getIntent().getStringExtra("uid");
		assertNotNull(((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable());
		JsonObject shared = AppHost.gateway.house.find("ir_shares", "share_id", code);
		assertEquals("Living TV", shared.get("style").getAsString());
		// The shared codes must include the remote's learned key index 10001.
		assertTrue(shared.get("codes").toString().contains("10001"));

		ir.findViewById(R.id.irAcceptShare).performClick();
		// Accepting a share asks for confirmation and then starts CaptureActivity to scan a code.
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The scan result comes back with RESULT_CANCELED but carries the code in "data", and the
		// import is still expected to succeed from it.
		shadowOf(ir).receiveResult(scan, Activity.RESULT_CANCELED, new Intent().putExtra("data", code));
		assertTrue(until(() -> ShadowToast.showedToast(ir.getString(R.string.adv_ir_share_accept_success)), 10000));
		assertTrue(irState().get("libs").toString().contains("{\"brand\":\"Bolt\",\"style\":\"Living TV\",\"irType\":1}"));
	}

	@Test
	public void irShareWithoutABrandIsRefusedOnScreen() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		ir.findViewById(R.id.irDeviceShare).performClick();
		IrDeviceShare share = AppHost.waitFor(IrDeviceShare.class, 10000);
		assertEquals(share.getString(R.string.clound_ir_model), ((EditText) share.findViewById(R.id.etType)).getHint().toString());
		((EditText) share.findViewById(R.id.etType)).setText("Living TV");
		// Counts the share records first, so the test can show that a refused share adds none.
		int shares = AppHost.gateway.house.list("ir_shares").size();
		share.findViewById(R.id.tvGenCode).performClick();
		AppHost.idle(500);
		// Without a chosen brand, generating a code must stop on screen with the brand-required
		// toast.
		assertEquals(share.getString(R.string.adv_ir_brand_not_null), ShadowToast.getTextOfLatestToast());
		assertEquals(shares, AppHost.gateway.house.list("ir_shares").size());
	}

	@Test
	public void unknownSharedRemoteIsRefused() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		String libs = irState().get("libs").toString();
		ir.findViewById(R.id.irAcceptShare).performClick();
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The code names share 999, which the gateway does not know; the apply request must carry
		// id=999 and the failure toast must show.
		shadowOf(ir).receiveResult(scan, Activity.RESULT_CANCELED, new Intent().putExtra("data", "ZBIRS:999"));
		assertTrue(until(() -> ShadowToast.showedToast(ir.getString(R.string.adv_ir_share_accept_fail)), 10000));
		assertTrue(lastRequest("/applyshareir.cgi").contains("id=999"));
		// libs must be unchanged, since a failed import adds nothing.
		assertEquals(libs, irState().get("libs").toString());
	}

	@Test
	public void scanLeftWithoutACodeKeepsTheRemote() throws Exception {
		IRActivity ir = irRemote();
		AppHost.waitForText(ir, "TV", 10000);
		ir.findViewById(R.id.irAcceptShare).performClick();
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// A scan result with no intent at all must leave the remote screen open.
		shadowOf(ir).receiveResult(scan, Activity.RESULT_CANCELED, null);
		assertFalse(ir.isFinishing());
	}

	/**
	 * Returns the IR remote's devparam from endpoint 01, which holds learned keys, the trial
	 * record and the saved libs that the assertions read.
	 */
	static JsonObject irState() {
		return AppHost.gateway.house.endpoint(IR, "01").getAsJsonObject("devparam");
	}

	/** Clicks the list row whose item's text starts with the given name, as a tap on it would. */
	static void clickItem(ListView lv, String name) {
		// Only SortModel items are considered, and a name matches only when it is followed by the
		// "<>" separator, so "Acme" matches "Acme<>..." but not "AcmeX<>...".
		ListAdapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			Object item = a.getItem(i);
			if (item instanceof SortModel && ((SortModel) item).getName().startsWith(name + "<>")) {
				// Position and id are both the row index, as for a tap on that row.
				lv.performItemClick(null, i, i);
				return;
			}
		}
		// Fails the test when no row matches, instead of going on without having clicked anything.
		throw new AssertionError("no item " + name);
	}

	@Test
	public void busDeviceRunsAFunction() throws Exception {
		EmDeviceListActivity list = busDevices();
		ListView devs = (ListView) list.findViewById(R.id.lvDevice);
		// Row 1 of the device list opens Living AC; the detail page must show its name and its On,
		// Off and Cool functions.
		devs.performItemClick(null, 1, 1);
		EmDevDetailActivity detail = AppHost.waitFor(EmDevDetailActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), detail);
		assertTrue(AppHost.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Living AC", "On", "Off", "Cool")));
		GridView grid = (GridView) detail.findViewById(R.id.gvFunc);
		// The test expects the function at grid position 2 to send code "03", recorded by the
		// gateway as last_func.
		grid.performItemClick(null, 2, 2);
		assertTrue(until(() -> ShadowToast.showedToast(detail.getString(R.string.dev_mng_doorlock_operate_success)), 10000));
		assertEquals("03", emDevice("Living AC").get("last_func").getAsString());
	}

	@Test
	public void busDeviceIsAddedFromATemplate() throws Exception {
		EmDeviceListActivity list = busDevices();
		// Started before adding, so the gateway's push reaches the app once the new device is
		// created.
		runPushService();
		((ViewGroup) list.findViewById(R.id.lLayoutLeftView)).getChildAt(0).performClick();
		EmDevTemplateActivity templates = AppHost.waitFor(EmDevTemplateActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), templates);
		AppHost.waitForText(templates, "Generic AC", 5000);
		((ListView) templates.findViewById(R.id.lvTemplate)).performItemClick(null, 1, 1);
		EmDevDetailActivity added = AppHost.waitFor(EmDevDetailActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), added);
		assertTrue(AppHost.waitForText(added, "Cool", 5000).contains("Generic AC"));
		assertNotNull(emDevice("Generic AC"));
		((GridView) added.findViewById(R.id.gvFunc)).performItemClick(null, 0, 0);
		assertTrue(until(() -> ShadowToast.showedToast(added.getString(R.string.dev_mng_doorlock_operate_success)), 10000));
		// The test expects grid position 0 to send function "01", consistent with position 2
		// sending "03" above.
		assertEquals("01", emDevice("Generic AC").get("last_func").getAsString());
		// After adding, the device list must also show the new device.
		assertTrue(AppHost.waitForText(list, "Generic AC", 5000).contains("Generic AC"));
	}

	@Test
	public void aSearchedTemplateOpensTheRowTapped() throws Exception {
		EmDeviceListActivity list = busDevices();
		// Appends a copy of the first cloud template, renamed Bath heater with emDeviceId 2, so
		// the template list has an entry that a search can pick out.
		com.google.gson.JsonArray cloud = AppHost.gateway().house.data.getAsJsonObject("cloud").getAsJsonArray("em_templates");
		JsonObject heater = cloud.get(0).getAsJsonObject().deepCopy();
		heater.addProperty("name", "Bath heater");
		heater.addProperty("emDeviceId", 2);
		cloud.add(heater);
		((ViewGroup) list.findViewById(R.id.lLayoutLeftView)).getChildAt(0).performClick();
		EmDevTemplateActivity templates = AppHost.waitFor(EmDevTemplateActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), templates);
		AppHost.waitForText(templates, "Bath heater", 5000);
		((EditText) templates.findViewById(R.id.edSearch)).setText("Bath");
		((ListView) templates.findViewById(R.id.lvTemplate)).performItemClick(null, 1, 1);
		EmDevDetailActivity added = AppHost.waitFor(EmDevDetailActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), added);
		assertTrue(AppHost.texts(added.getWindow().getDecorView()).toString(), AppHost.texts(added.getWindow().getDecorView()).contains("Bath heater"));
	}

	@Test
	public void floorHeatingIsSwitchedOn() throws Exception {
		EmDeviceListActivity list = busDevices();
		runPushService();
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 2, 2);
		FloorHeatActivity heat = AppHost.waitFor(FloorHeatActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), heat);
		// Both measure specs are 0, which is MeasureSpec.UNSPECIFIED with size 0, so the dial
		// reports its own preferred height.
		heat.findViewById(R.id.circle).measure(0, 0);
		assertTrue("the dial measures to its size, so a scrolling page gives it room", heat.findViewById(R.id.circle).getMeasuredHeight() > 0);
		String off = heat.getString(R.string.onoffoutput_off);
		// The off state must show the temperature 20.5.
		assertTrue(AppHost.waitForText(heat, off, 5000).contains("20.5"));
		heat.findViewById(R.id.ivOnOff).performClick();
		String on = heat.getString(R.string.onoffoutput_on);
		assertTrue(AppHost.waitForText(heat, on, 5000).contains(on));
		assertTrue(until(() -> ShadowToast.showedToast(heat.getString(R.string.dev_mng_doorlock_operate_success)), 10000));
		// Switching on must set power to 1 in the gateway's floor-heat record.
		assertEquals(1, emDevice("Floor heat").get("power").getAsInt());
	}

	@Test
	public void mitsubishiAirConditionerIsSwitchedOn() throws Exception {
		EmDeviceListActivity list = busDevices();
		runPushService();
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 3, 3);
		MitsubishiControlActivity ac = AppHost.waitFor(MitsubishiControlActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), ac);
		// The indoor-temperature string is formatted with 24.5 so the wait matches the exact text
		// the screen shows, alongside the set value 26.0.
		String room = ac.getString(R.string.indoorTemperature, 24.5f);
		assertTrue(AppHost.waitForText(ac, room, 5000).contains("26.0"));
		assertTrue(ac.findViewById(R.id.rLayout_mitsubishi_aircon_operation_switch).getHeight() > 0);
		// The toast count is taken before the click, so the next check requires a new toast rather
		// than an earlier one.
		int toasts = ShadowToast.shownToastCount();
		ac.findViewById(R.id.rLayout_mitsubishi_aircon_operation_switch).performClick();
		assertTrue(until(() -> emDevice("Bedroom AC").get("run").getAsInt() == 1, 10000));
		assertTrue(until(() -> ShadowToast.shownToastCount() > toasts, 10000));
		assertEquals(ac.getString(R.string.dev_mng_doorlock_operate_success), ShadowToast.getTextOfLatestToast());
		ac.finish();
		// Gives the closed screen 3 s of app time before the unit's state is changed in the
		// gateway.
		AppHost.idle(3000);
		// Sets mode 3 directly in the gateway, as a change made on the unit's own remote, before
		// the page is reopened.
		emDevice("Bedroom AC").addProperty("mode", 3);
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 3, 3);
		MitsubishiControlActivity again = AppHost.waitFor(MitsubishiControlActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), again);
		ImageView mode = (ImageView) again.findViewById(R.id.iv_mitsubishi_aircon_currentRunMode);
		assertTrue("the page shows the dry mode set on the unit's own remote", until(() -> shadowOf(mode.getDrawable()).getCreatedFromResId() == R.drawable.emdev_aircon_dehumidification, 10000));
		// Reopening must show the dry-mode icon without writing the earlier cooling frame back, so
		// mode stays 3.
		assertEquals("the cached cool frame is not written back", 3, emDevice("Bedroom AC").get("mode").getAsInt());
		again.findViewById(R.id.lLayout_mitsubishi_aircon_modeCooling).performClick();
		// A mode key must still send: pressing cooling changes mode to 1.
		assertTrue("a mode key still sends", until(() -> emDevice("Bedroom AC").get("mode").getAsInt() == 1, 10000));
	}

	@Test
	public void coolingStopsRaisingTheSettingAtItsMaximum() throws Exception {
		EmDeviceListActivity list = busDevices();
		runPushService();
		// Puts the unit in cooling mode, which sets the maximum the up key can reach.
		emDevice("Bedroom AC").addProperty("mode", 1);
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 3, 3);
		MitsubishiControlActivity ac = AppHost.waitFor(MitsubishiControlActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), ac);
		assertTrue(AppHost.waitForText(ac, ac.getString(R.string.indoorTemperature, 24.5f), 5000).contains("26.0"));
		View up = ac.findViewById(R.id.iv_mitsubishi_aircon_temperatureUp);
		// Eight presses from 26.0; the setting must end at 30.0 with up disabled, so presses past
		// the maximum have no effect.
		for (int n = 0; n < 8; n++) {
			up.performClick();
		}
		assertTrue(AppHost.texts(ac.getWindow().getDecorView()).toString(), AppHost.texts(ac.getWindow().getDecorView()).contains("30.0"));
		assertFalse("up is off at the cooling maximum", up.isEnabled());
		ac.finish();
		AppHost.idle(3000);
	}

	@Test
	public void busUnitsOnOneEndpointKeepTheirOwnFrames() throws Exception {
		EmDeviceListActivity list = busDevices();
		runPushService();
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 2, 2);
		FloorHeatActivity heat = AppHost.waitFor(FloorHeatActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), heat);
		assertTrue(AppHost.waitForText(heat, "20.5", 5000).contains("20.5"));
		heat.finish();
		// Sets mode 4 after the floor heater's frame has been cached, so the test can show that
		// this frame does not change the AC's mode.
		emDevice("Bedroom AC").addProperty("mode", 4);
		((ListView) list.findViewById(R.id.lvDevice)).performItemClick(null, 3, 3);
		MitsubishiControlActivity ac = AppHost.waitFor(MitsubishiControlActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), ac);
		String room = ac.getString(R.string.indoorTemperature, 24.5f);
		assertTrue(AppHost.waitForText(ac, room, 5000).contains("26.0"));
		// Opening the AC must leave mode 4 in place; a switch to auto would come from the floor
		// unit's frame.
		assertEquals("the floor unit's cached frame does not switch the heating AC to auto", 4, emDevice("Bedroom AC").get("mode").getAsInt());
	}

	@Test
	public void daikinIndoorUnitIsSwitchedOff() throws Exception {
		Activity control = CloudJobsTest.moreRow(7, EmDevControlActivity.class);
		runPushService();
		clickRow((ListView) control.findViewById(R.id.lvIRDeviceList), "Daikin adapter");
		DaiKinDevicesActivity units = AppHost.waitFor(DaiKinDevicesActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), units);
		ListView list = (ListView) units.findViewById(R.id.lvDevice);
		// The unit list fills later, so the test waits for more than two rows before opening row
		// 1.
		assertTrue(until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 10000));
		list.performItemClick(null, 1, 1);
		DaiKinActivity2 unit = AppHost.waitFor(DaiKinActivity2.class, 10000);
		assertNotNull(AppHost.screens.toString(), unit);
		// The room-temperature text has a "#" placeholder that the screen replaces with the value,
		// here 27.5.
		String room = unit.getString(R.string.adv_485_room_tem).replace("#", "27.5");
		assertTrue(AppHost.waitForText(unit, room, 5000).contains("26.0"));
		unit.findViewById(R.id.ivOnOff).performClick();
		assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(unit.getString(R.string.dev_setting_success)), 10000));
		// The Daikin units live under their own endpoint, separate from BUS, in the daikin_units
		// array.
		JsonObject state = AppHost.gateway.house.endpoint("00137A0000001012", "01").getAsJsonObject("devparam");
		assertEquals(0, state.getAsJsonArray("daikin_units").get(0).getAsJsonObject().get("run").getAsInt());
		// Reads the fan volume before the click so the test can compute the value it expects next.
		int volume = state.getAsJsonArray("daikin_units").get(0).getAsJsonObject().get("volume").getAsInt();
		unit.findViewById(R.id.tvWindVolume).performClick();
		// The expected value is (volume + 1) % 6 + 1, so for example volume 5 gives (6 % 6) + 1 =
		// 1.
		assertTrue("the fan steps to its next speed", until(() -> state.getAsJsonArray("daikin_units").get(0).getAsJsonObject().get("volume").getAsInt() == (volume + 1) % 6 + 1, 10000));
	}

	static EmDeviceListActivity busDevices() throws Exception {
		// Opens the extended-device control screen with CloudJobsTest.moreRow(7, ...) and clicks
		// its "Bus gateway" row.
		Activity control = CloudJobsTest.moreRow(7, EmDevControlActivity.class);
		clickRow((ListView) control.findViewById(R.id.lvIRDeviceList), "Bus gateway");
		EmDeviceListActivity list = AppHost.waitFor(EmDeviceListActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), list);
		// Waits for "Living AC" so the list is loaded before callers click rows by position.
		AppHost.waitForText(list, "Living AC", 10000);
		return list;
	}

	static JsonObject emDevice(String name) {
		for (JsonElement e : AppHost.gateway.house.endpoint(BUS, "01").getAsJsonObject("devparam").getAsJsonArray("em_devices")) {
			if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The last request the stand-in saw for a path ending so, with its query. */
	static String lastRequest(String path) {
		// Starts empty so callers' contains checks fail plainly when no request matched.
		String last = "";
		// Holds the request log's lock while iterating over it, in line with access from other
		// threads.
		synchronized (AppHost.gateway.house.requests) {
			for (String r : AppHost.gateway.house.requests) {
				// The path must be followed by a space, which marks where the path ends in the
				// logged line; later matches replace earlier ones, so the most recent request
				// wins.
				if (r.contains(path + " ")) {
					last = r;
				}
			}
		}
		return last;
	}

	/** Lets the app run until the condition holds or the time runs out; returns whether it holds. */
	static boolean until(BooleanSupplier condition, long millis) {
		// The deadline is wall-clock time, and the app runs in 100 ms idle steps between checks.
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		// Checks the condition one last time, so the result reflects the state after the final
		// idle step.
		return condition.getAsBoolean();
	}

	/** Lets the app's clock run on, so messages it posted for later are handled. */
	static void later(long ms) {
		// Advances the main looper's clock by the given span, running messages that fall due
		// within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A short press: the key's own repeat thread clicks once on the way down, before its one-second repeat. */
	static void tap(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// 500 ms stays below the one-second repeat, so a tap yields exactly one click.
		AppHost.idle(500);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static void clickRow(ListView lv, String text) {
		ListAdapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Builds each row view with no view to reuse and matches on any text in it; the first
			// matching row is clicked as a whole view, not through performItemClick.
			View row = a.getView(i, null, lv);
			if (AppHost.texts(row).toString().contains(text)) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Runs the push service the main screen started, as the host would, until its socket is up. */
	static void runPushService() throws Exception {
		AppHost.runStartedServices(MessageService.class);
		// Fails at once when the push socket did not connect, rather than letting later waits time
		// out.
		assertTrue("push socket", MessageReceiver.connected);
	}

	static IRActivity irRemote() throws Exception {
		// Opens the IR device list with CloudJobsTest.moreRow(6, ...) and clicks the row that
		// shows the IR endpoint id.
		IRDeviceListActivity list = (IRDeviceListActivity) CloudJobsTest.moreRow(6, IRDeviceListActivity.class);
		ListView lv = (ListView) list.findViewById(R.id.lvIRDeviceList);
		clickRow(lv, IR);
		// Started after the row click and before waiting for the remote screen, so the screen's
		// data arrives over push.
		runPushService();
		IRActivity ir = AppHost.waitFor(IRActivity.class, 10000);
		assertNotNull(AppHost.screens.toString(), ir);
		return ir;
	}

	@Test
	public void aCustomKeyAddedOnAnEarlierScreenOfTheRemoteShowsThere() throws Exception {
		JsonObject fan = new JsonObject();
		fan.addProperty("hadaemonindex", 50001);
		fan.addProperty("irdisplayname", "Fan");
		// Seeds a learned key named Fan; the finally block takes it out again so later tests see
		// the array without it.
		com.google.gson.JsonArray learned = AppHost.gateway().house.endpoint(IR, "01").getAsJsonObject("devparam").getAsJsonArray("learned");
		learned.add(fan);
		try {
			IRActivity first = irRemote();
			AppHost.waitForText(first, "Fan", 10000);
			// the remote's screen made once more, as when it is recreated
			IRActivity second = Robolectric.buildActivity(IRActivity.class, first.getIntent()).setup().get();
			AppHost.waitForText(second, "Fan", 10000);
			CustomIRView custom = DoorLockJobsTest.views(first.getWindow().getDecorView(), CustomIRView.class).get(0);
			int keys = DoorLockJobsTest.views(custom, CustomIRButton.class).size();
			custom.findViewById(R.id.add).performClick();
			// Adding a key on the first screen must still add exactly one key to that screen's own
			// panel after the second screen exists.
			assertEquals(keys + 1, DoorLockJobsTest.views(custom, CustomIRButton.class).size());
		} finally {
			learned.remove(fan);
		}
	}
}
