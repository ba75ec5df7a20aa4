/*
 * Shows a checked list of the language names in Application.LANGUAGE, marking the one stored under
 * "app_setting"/"language", and saves the tapped position back to that same key. A new choice is
 * only written and followed by a message dialog with the restart_app text; nothing here switches
 * the language on screen.
 */
package com.calvato.zigbulter.mobile.advance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.ListCheckedAdapter;
import com.calvato.zigbulter.mobile.utils.MessageDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;

public class LanguageSettingActivity extends AdvBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView lvLanguage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.adv_language);

		lvLanguage = (ListView) findViewById(R.id.languageList);

		// A value that was never saved falls back to 0, so the first entry of Application.LANGUAGE
		// is checked.
		int lang = SPUtils.getApplicationIntValue(
				VLCApplication.getAppContext(), "app_setting",
				"language", 0);

		ListCheckedAdapter adapter = new ListCheckedAdapter(this,
				 Application.LANGUAGE,lang);

		lvLanguage.setAdapter(adapter);
		// This activity is handed to the adapter as its listener; the ListView itself gets no item
		// listener here.
		adapter.setListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgBack:
			super.onBackPressed();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// The list position itself is stored, so the order of Application.LANGUAGE must stay fixed
		// or saved values will point at other languages.
		SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "app_setting",
				"language", pos);
		MessageDialog msg = new MessageDialog(this);
		msg.setMessage(R.string.restart_app);
		msg.show();
	}
}
