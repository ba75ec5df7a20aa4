package com.calvato.zigbulter.mobile;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.calvato.zigbulter.mobile.advance.modeeditor.ActionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.ConditionType;
import com.calvato.zigbulter.mobile.advance.modeeditor.HorizontalView;
import com.calvato.zigbulter.mobile.advance.modeeditor.ModeEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ModeFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J13: the mode editor downloads the gateway's mode file, a mode is changed and uploaded, and reading it back shows the change. */
@RunWith(RobolectricTestRunner.class)
public class ModeEditorJobTest {

	private static ModeEditorActivity openEditor(ZigBulterForMobileV2Activity main) {
		main.findViewById(R.id.tvModeEdit).performClick();
		ModeEditorActivity editor = AppHost.waitFor(ModeEditorActivity.class, 10000);
		assertNotNull("mode editor after " + AppHost.screens, editor);
		return editor;
	}

	@Test
	public void renamedModeIsUploadedAndReadBack() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		String shown = AppHost.waitForText(editor, "Door opens", 15000);
		assertTrue(shown + AppHost.gateway.house.requests, shown.contains("Door opens"));

		AdapterView<?> saved = (AdapterView<?>) editor.findViewById(R.id.lvSave);
		saved.performItemClick(null, 0, 0);
		AppHost.idle(300);
		editor.findViewById(R.id.tvSave).performClick();
		Dialog name = ShadowDialog.getLatestDialog();
		((EditText) name.findViewById(R.id.etContent)).setText("Night");
		name.findViewById(R.id.tvOK).performClick();
		String renamed = AppHost.waitForText(editor, "Night", 5000);
		assertTrue(renamed + ShadowToast.getTextOfLatestToast(), renamed.contains("Night"));

		int before = AppHost.gateway.house.getInt("ndd_applied", 0);
		editor.findViewById(R.id.llSync).performClick();
		waitUntilApplied(before);
		assertEquals(editor.getString(R.string.mode_editor_upload_success), ShadowToast.getTextOfLatestToast());
		assertTrue(ModeFiles.documents(AppHost.gateway)[1].contains("Name=\"Night\""));

		editor.finish();
		ModeEditorActivity again = openEditor(main);
		assertTrue(AppHost.waitForText(again, "Night", 15000).contains("Night"));
	}

	/** Drags a palette item onto the editing area, as a finger does: press, pull down, drop. */
	private static void drop(ModeEditorActivity editor, int deviceType) {
		ViewGroup palette = (ViewGroup) editor.findViewById(R.id.listview);
		HorizontalView item = null;
		for (int i = 0; i < palette.getChildCount() && item == null; i++) {
			HorizontalView v = find(palette.getChildAt(i), HorizontalView.class);
			if (v != null && v.getDeviceType() == deviceType) {
				item = v;
			}
		}
		assertNotNull("palette item " + deviceType, item);
		long t = SystemClock.uptimeMillis();
		item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		item.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
		View area = editor.findViewById(R.id.scroView);
		area.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(item).build());
		area.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(item).build());
		AppHost.idle(300);
	}

	private static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) {
			return cls.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static void waitUntilApplied(int before) {
		long end = System.currentTimeMillis() + 15000;
		while (AppHost.gateway.house.getInt("ndd_applied", 0) == before && System.currentTimeMillis() < end) {
			AppHost.idle(200);
		}
		AppHost.idle(500);
	}

	@Test
	public void newModeIsAddedUploadedAndReadBack() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		AppHost.waitForText(editor, "Door opens", 15000);
		drop(editor, ConditionType.CONDITION_CLICK);
		editor.findViewById(R.id.tvAction).performClick();
		AppHost.idle(300);
		drop(editor, ActionType.ACTION_MESSAGE);
		editor.findViewById(R.id.tvSave).performClick();
		Dialog name = ShadowDialog.getLatestDialog();
		((EditText) name.findViewById(R.id.etContent)).setText("Leaving");
		name.findViewById(R.id.tvOK).performClick();
		String saved = AppHost.waitForText(editor, "Leaving", 5000);
		assertTrue(saved + ShadowToast.getTextOfLatestToast(), saved.contains("Leaving"));

		int before = AppHost.gateway.house.getInt("ndd_applied", 0);
		editor.findViewById(R.id.llSync).performClick();
		waitUntilApplied(before);
		assertEquals(editor.getString(R.string.mode_editor_upload_success), ShadowToast.getTextOfLatestToast());
		String modes = ModeFiles.documents(AppHost.gateway)[1];
		assertTrue(modes, modes.contains("Name=\"Leaving\"") && modes.contains("PushMessage"));

		editor.finish();
		String readBack = AppHost.waitForText(openEditor(main), "Leaving", 15000);
		assertTrue(readBack, readBack.contains("Leaving") && readBack.contains("Door opens"));
	}

	@Test
	public void savingWithoutAConditionShowsTheTip() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		ModeEditorActivity editor = openEditor(main);
		AppHost.waitForText(editor, "Door opens", 15000);
		editor.findViewById(R.id.tvSave).performClick();
		assertEquals(editor.getString(R.string.mode_editor_set_condition_tip), ShadowToast.getTextOfLatestToast());
	}
}
