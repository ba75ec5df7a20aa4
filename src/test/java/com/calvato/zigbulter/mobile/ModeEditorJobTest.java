package com.calvato.zigbulter.mobile;

import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.EditText;

import com.calvato.zigbulter.mobile.advance.modeeditor.ModeEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

		editor.findViewById(R.id.llSync).performClick();
		long end = System.currentTimeMillis() + 15000;
		while (AppHost.gateway.house.getInt("ndd_applied", 0) == 0 && System.currentTimeMillis() < end) {
			AppHost.idle(200);
		}
		AppHost.idle(500);
		assertEquals(editor.getString(R.string.mode_editor_upload_success), ShadowToast.getTextOfLatestToast());
		assertTrue(ModeFiles.documents(AppHost.gateway)[1].contains("Name=\"Night\""));

		editor.finish();
		ModeEditorActivity again = openEditor(main);
		assertTrue(AppHost.waitForText(again, "Night", 15000).contains("Night"));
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
