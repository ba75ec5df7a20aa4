/*
 * Robolectric tests that drive the mode editor from a logged-in main screen against the gateway
 * held by AppHost. Each test opens the editor, waits for the saved-mode list, then builds or
 * changes a mode by dragging palette items and picking devices in dialogs. It saves under a name,
 * uploads, checks the gateway's stored mode document, and often reopens the editor to read the
 * result back. The helpers run in a fixed order: openEditor, loaded, drop and pick, saveAndUpload,
 * waitUntilApplied. Dialogs and toasts are read as Robolectric's latest ones, so each lookup must
 * come right after the tap that shows it.
 */
package com.calvato.zigbulter.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.SchemeCondition;
import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.HorizontalView;
import com.calvato.zigbulter.mobile.advance.modeeditor.ModeEditorActivity;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.SchemeConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ShockConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TemConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.notification.MessageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import standin.ModeFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mode editor downloads the gateway's mode file, a mode is changed and uploaded, and reading it back shows the change; device items offer the house's devices; a shock condition first sets the sensor's mode (SetADXL345Mode). */
@RunWith(RobolectricTestRunner.class)
public class ModeEditorJobTest {

	/**
	 * Taps the main screen's mode-edit entry and waits up to 10 s for the editor activity; the
	 * failure message lists AppHost.screens so a miss shows which screens did open instead.
	 */
	private static ModeEditorActivity openEditor(ZigBulterForMobileV2Activity main) {
		main.findViewById(R.id.tvModeEdit).performClick();
		ModeEditorActivity editor = AppHost.waitFor(ModeEditorActivity.class, 10000);
		assertNotNull("mode editor after " + AppHost.screens, editor);
		return editor;
	}

	/** The names in the editor's list of saved modes, once the gateway's mode file is loaded. */
	private static List<String> loaded(ModeEditorActivity editor) {
		// The list texts are read only after the add-new label appears, waiting up to 15 s, so
		// callers get the rows of the loaded file rather than whatever the list held before.
		AppHost.waitForText(editor, editor.getString(R.string.mode_editor_add_new), 15000);
		return AppHost.texts(editor.findViewById(R.id.lvSave));
	}

	@Test
	public void renamedModeIsUploadedAndReadBack() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		List<String> modes = loaded(editor);
		assertTrue(modes + " " + AppHost.gateway.house.requests, modes.contains("Door opens"));

		AdapterView<?> saved = (AdapterView<?>) editor.findViewById(R.id.lvSave);
		// Clicking the row loads "Door opens" into the editing area, so the following Save renames
		// that mode rather than a blank one.
		saved.performItemClick(null, modes.indexOf("Door opens"), 0);
		AppHost.idle(300);
		editor.findViewById(R.id.tvSave).performClick();
		// getLatestDialog returns the most recently shown dialog, which here is the name dialog
		// opened by the Save tap just before.
		Dialog name = ShadowDialog.getLatestDialog();
		((EditText) name.findViewById(R.id.etContent)).setText("Night");
		name.findViewById(R.id.tvOK).performClick();
		String renamed = AppHost.waitForText(editor, "Night", 5000);
		assertTrue(renamed + ShadowToast.getTextOfLatestToast(), renamed.contains("Night"));

		// The gateway's ndd_applied count is taken before the upload so waitUntilApplied can wait
		// for it to change.
		int before = AppHost.gateway.house.getInt("ndd_applied", 0);
		editor.findViewById(R.id.llSync).performClick();
		waitUntilApplied(editor, before);
		assertEquals(editor.getString(R.string.mode_editor_upload_success), ShadowToast.getTextOfLatestToast());
		assertTrue(ModeFiles.documents(AppHost.gateway)[1].contains("Name=\"Night\""));

		editor.finish();
		// A new editor is opened after finishing the old one, so the list comes from the gateway's
		// file and not from the first editor's state.
		List<String> readBack = loaded(openEditor(main));
		// A rename replaces the entry, so the old name must be gone as well as the new one
		// present.
		assertTrue(readBack.toString(), readBack.contains("Night") && !readBack.contains("Door opens"));
	}

	/** Drags a palette item onto the editing area, as a finger does: press, pull down, drop. */
	private static void drop(ModeEditorActivity editor, int deviceType) {
		ViewGroup palette = (ViewGroup) editor.findViewById(R.id.listview);
		HorizontalView item = null;
		// The loop searches each palette child's subtree for a HorizontalView of the wanted type
		// and stops at the first match, because item != null ends it.
		for (int i = 0; i < palette.getChildCount() && item == null; i++) {
			HorizontalView v = AppHost.find(palette.getChildAt(i), HorizontalView.class);
			if (v != null && v.getDeviceType() == deviceType) {
				item = v;
			}
		}
		assertNotNull("palette item " + deviceType, item);
		// Both motion events share the down time t; the move pulls from y 10 to y 200 within 100
		// ms, as a finger pulling an item down.
		long t = SystemClock.uptimeMillis();
		item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		item.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
		View area = editor.findViewById(R.id.scroView);
		// The drag events go straight to the editing area with the palette item as local state;
		// STARTED comes before DROP because Android sends later drag events only to views that
		// accepted ACTION_DRAG_STARTED.
		area.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(item).build());
		area.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(item).build());
		// Idling lets the UI work posted by the drop run before the caller looks for the new item.
		AppHost.idle(300);
	}

	/** Adds a message action, saves the mode under the name and uploads the file; returns what the editor shows. */
	private static String saveWithAMessageAndUpload(ModeEditorActivity editor, String name) {
		// The tap on tvAction comes before the drop so that the palette searched by drop holds the
		// action item; the idle lets the palette change first.
		editor.findViewById(R.id.tvAction).performClick();
		AppHost.idle(300);
		drop(editor, ActionType.ACTION_MESSAGE);
		return saveAndUpload(editor, name);
	}

	private static String saveAndUpload(ModeEditorActivity editor, String name) {
		editor.findViewById(R.id.tvSave).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etContent)).setText(name);
		dialog.findViewById(R.id.tvOK).performClick();
		String saved = AppHost.waitForText(editor, name, 5000);
		// until the save's refresh has run off the main thread, the editor holds the mode as changed and
		// the upload tap asks to save first
		IrEmJobsTest.until(() -> !ModeEditUtils.isMDeviceInfoChange, 10000);
		int before = AppHost.gateway.house.getInt("ndd_applied", 0);
		editor.findViewById(R.id.llSync).performClick();
		waitUntilApplied(editor, before);
		return saved;
	}

	/** Waits until the gateway has applied the uploaded file and the app has its answer (the upload's toast). */
	private static void waitUntilApplied(ModeEditorActivity editor, int before) {
		// Polls every 200 ms for up to 15 s; the loop ends on a changed count or on the deadline
		// without failing, and the toast wait below then decides.
		long end = System.currentTimeMillis() + 15000;
		while (AppHost.gateway.house.getInt("ndd_applied", 0) == before && System.currentTimeMillis() < end) {
			AppHost.idle(200);
		}
		String success = editor.getString(R.string.mode_editor_upload_success);
		// A changed count shows only the gateway side; the success toast shows the app has also
		// received the answer.
		IrEmJobsTest.until(() -> success.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	@Test
	public void newModeIsAddedUploadedAndReadBack() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		List<String> modes = loaded(editor);
		// A condition is dropped first because saving a mode with none shows a tip instead of the
		// name dialog (see savingWithoutAConditionShowsTheTip).
		drop(editor, ConditionType.CONDITION_CLICK);
		String saved = saveWithAMessageAndUpload(editor, "Leaving");
		assertTrue(saved, saved.contains("Leaving"));
		assertEquals(editor.getString(R.string.mode_editor_upload_success), ShadowToast.getTextOfLatestToast());
		String file = ModeFiles.documents(AppHost.gateway)[1];
		assertTrue(file, file.contains("Name=\"Leaving\"") && file.contains("PushMessage"));

		editor.finish();
		List<String> readBack = loaded(openEditor(main));
		// containsAll(modes) checks that adding a mode kept every mode that was already saved.
		assertTrue(readBack.toString(), readBack.contains("Leaving") && readBack.containsAll(modes));
	}

	/** Taps an item of the editing area and picks the named device in its dialog. */
	private static void pick(View item, String device) {
		item.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView devices = (GridView) dialog.findViewById(R.id.gvDevices);
		// The first grid entry is checked to be the expected device before it is picked, so pick
		// always chooses position 0.
		assertEquals(device, ((Device) devices.getAdapter().getItem(0)).getDescription());
		devices.performItemClick(null, 0, 0);
		dialog.findViewById(R.id.tvOK).performClick();
		AppHost.idle(300);
	}

	@Test
	public void deviceConditionAndDeviceActionAreUploadedAndReadBack() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		loaded(editor);
		drop(editor, ConditionType.CONDITION_TEM);
		pick(AppHost.find(editor.findViewById(R.id.scroView), TemConditionView.class), "Thermometer");
		editor.findViewById(R.id.tvAction).performClick();
		AppHost.idle(300);
		drop(editor, ActionType.ACTION_DIMMABLE_LIGHT);
		pick(((ViewGroup) editor.findViewById(R.id.lvAction)).getChildAt(0), "Dimmer lamp");
		saveAndUpload(editor, "Warm");
		String file = ModeFiles.documents(AppHost.gateway)[1];
		// The condition must name the thermometer, and the action's destination the dimmer lamp,
		// by the value ModeFiles.mid gives for each device's IEEE address.
		assertTrue(file, file.contains("ClusterID=\"0402\" Device=\"" + ModeFiles.mid(AppHost.gateway.house, "00137A0000001042") + "\"")
				&& file.contains("Act=\"MoveToLevelWithOnOff\" ActType=\"0\"")
				&& file.contains("Dest=\"" + ModeFiles.mid(AppHost.gateway.house, "00137A0000001002") + "\" DestType=\"0\""));

		editor.finish();
		editor = openEditor(main);
		List<String> readBack = loaded(editor);
		((AdapterView<?>) editor.findViewById(R.id.lvSave)).performItemClick(null, readBack.indexOf("Warm"), 0);
		// Selecting "Warm" in a new editor rebuilds the editing area from the read-back file, so
		// the device names shown prove both picks survived the round trip.
		AppHost.idle(300);
		List<String> shown = AppHost.texts(editor.findViewById(R.id.scroView));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Thermometer", "Dimmer lamp")));
	}

	@Test
	public void sirenActionOffersTheHousesSiren() throws Exception {
		ModeEditorActivity editor = openEditor(AppHost.loggedIn());
		loaded(editor);
		editor.findViewById(R.id.tvAction).performClick();
		AppHost.idle(300);
		drop(editor, ActionType.ACTION_SOUND_OPTIC);
		((ViewGroup) editor.findViewById(R.id.lvAction)).getChildAt(0).performClick();
		GridView sirens = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gvDevices);
		// The latest toast is the assertion message, so an error toast explains a missing or wrong
		// device.
		assertEquals(ShadowToast.getTextOfLatestToast(), "Siren", ((Device) sirens.getAdapter().getItem(0)).getDescription());
	}

	@Test
	public void timedConditionShowsItsWeekdaysAndItsOk() throws Exception {
		ModeEditorActivity editor = openEditor(AppHost.loggedIn());
		loaded(editor);
		drop(editor, ConditionType.CONDITION_TIMER);
		AppHost.find(editor.findViewById(R.id.scroView), SchemeConditionView.class).performClick();
		AppHost.idle(300);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A tvOK height above 0 shows the OK button was laid out in the dialog, not only created.
		assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("Mon", "Sun")) && dialog.findViewById(R.id.tvOK).getHeight() > 0);
		// the hour picker keeps its hour after a drag of exactly half a row and takes the next one after a whole row
		SchemeConditionView condition = AppHost.find(editor.findViewById(R.id.scroView), SchemeConditionView.class);
		// The hour is the first two characters of the condition's time string.
		int hour = Integer.parseInt(((SchemeCondition) condition.getCondition()).getSub().getTime().substring(0, 2));
		View picker = dialog.findViewById(R.id.mHour);
		for (float rows : new float[] { 0.5f, 1 }) {
			// A row is taken as a third of the picker's height: with a height of 300, the press
			// lands at y 50 and then at y 100, and each drag pulls up to y 0. The half-row drag
			// keeps the hour and the whole-row drag adds one, a net gain of one.
			float y = picker.getHeight() / 3f * rows;
			picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
			picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
			picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
		}
		AppHost.clickInDialog(R.id.tvOK);
		// The modulo wraps the hour, so 23 is expected to become "00".
		assertEquals(String.format("%02d", (hour + 1) % 24), ((SchemeCondition) condition.getCondition()).getSub().getTime().substring(0, 2));
	}

	@Test
	public void savingWithoutAConditionShowsTheTip() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		loaded(editor);
		// No item was dropped, so the Save tap meets a mode without a condition.
		editor.findViewById(R.id.tvSave).performClick();
		assertEquals(editor.getString(R.string.mode_editor_set_condition_tip), ShadowToast.getTextOfLatestToast());
	}

	/** Adds a shock condition, picks the shock sensor and "Overturn" in its dialog and confirms the tip. */
	private static ShockConditionView setShockCondition(ModeEditorActivity editor) {
		drop(editor, ConditionType.CONDITION_SHOCK);
		ShockConditionView condition = AppHost.find(editor.findViewById(R.id.scroView), ShockConditionView.class);
		condition.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView sensors = (GridView) dialog.findViewById(R.id.gvDevices);
		assertEquals("Shock sensor", ((Device) sensors.getAdapter().getItem(0)).getDescription());
		sensors.performItemClick(null, 0, 0);
		// llTypeSelect opens a list dialog; item 2 is clicked, and the tip check below expects it
		// to have been "Overturn".
		dialog.findViewById(R.id.llTypeSelect).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		dialog.findViewById(R.id.tvOK).performClick();
		// After OK the latest dialog is the tip dialog, not the sensor dialog still held in
		// dialog.
		String tip = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString();
		assertTrue(tip, tip.contains("Overturn"));
		AppHost.clickInDialog(R.id.tvOK);
		return condition;
	}

	@Test
	public void shockConditionSetsTheSensorModeAndIsUploaded() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Started MessageService instances are run before the editor opens; only this test then
		// waits for the sensor's operate-success toast.
		AppHost.runStartedServices(MessageService.class);
		ModeEditorActivity editor = openEditor(main);
		loaded(editor);
		ShockConditionView condition = setShockCondition(editor);
		String success = editor.getString(R.string.dev_mng_doorlock_operate_success);
		long end = System.currentTimeMillis() + 15000;
		// Polls the latest toast every 200 ms for up to 15 s before the assertion below checks it.
		while (!success.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			AppHost.idle(200);
		}
		assertEquals(success, ShadowToast.getTextOfLatestToast());
		// The gateway must have stored ADXL345Mode as "1" on endpoint 01 of the shock sensor.
		assertEquals("1", AppHost.gateway.house.devparam(AppHost.gateway.house.endpoint("00137A0000001040", "01")).get("ADXL345Mode").getAsString());
		assertTrue(AppHost.texts(condition).toString(), AppHost.texts(condition).containsAll(Arrays.asList("Shock sensor", "Overturn")));

		saveWithAMessageAndUpload(editor, "Shaken");
		String file = ModeFiles.documents(AppHost.gateway)[1];
		// The uploaded file must hold the mode name, attribute F002 and the shock sensor's id as
		// ModeFiles.mid gives it.
		assertTrue(file, file.contains("Name=\"Shaken\"") && file.contains("AttrID=\"F002\"") && file.contains("Device=\"" + ModeFiles.mid(AppHost.gateway.house, "00137A0000001040") + "\""));

		editor.finish();
		editor = openEditor(main);
		List<String> readBack = loaded(editor);
		((AdapterView<?>) editor.findViewById(R.id.lvSave)).performItemClick(null, readBack.indexOf("Shaken"), 0);
		AppHost.idle(300);
		ShockConditionView shown = AppHost.find(editor.findViewById(R.id.scroView), ShockConditionView.class);
		assertNotNull(shown);
		assertTrue(AppHost.texts(shown).toString(), AppHost.texts(shown).containsAll(Arrays.asList("Shock sensor", "Overturn")));
	}

	@Test
	public void shockSensorThatDoesNotAnswerTimesOut() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		loaded(editor);
		JsonObject sensor = AppHost.gateway.house.endpoint("00137A0000001040", "01");
		// Removing the sensor's endpoint from the gateway's data is what leaves the sensor
		// unanswered.
		AppHost.gateway.house.list("endpoints").remove(sensor);
		try {
			setShockCondition(editor);
			AppHost.idle(1000);
			// idleFor advances the main looper's clock by 10 s, so a delayed timeout runs without
			// real waiting.
			shadowOf(editor.getMainLooper()).idleFor(Duration.ofSeconds(10));
			assertEquals(editor.getString(R.string.dev_mng_doorlock_operate_fail), ShadowToast.getTextOfLatestToast());
		} finally {
			// The finally block puts the endpoint back even on failure, because the gateway data
			// lives in AppHost and other tests read it too.
			AppHost.gateway.house.list("endpoints").add(sensor);
		}
	}
}
