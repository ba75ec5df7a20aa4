/*
 * Shows a screen whose ListView lvGrade lists eight fixed entries, handed to AdvanceSettingAdapter
 * as string resource IDs.
 */
package com.calvato.zigbulter.mobile;

import android.os.Bundle;
import android.widget.ListView;

import com.calvato.zigbulter.mobile.adapter.AdvanceSettingAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;

import java.util.ArrayList;

public class AdvanceSettingActivity extends AdvBaseActivity {

	private ListView lvGrade;
	private AdvanceSettingAdapter adapter;
	/**
	 * Holds string resource IDs, not text; the adapter receives this list.
	 */
	private ArrayList<Integer> list = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advance_setting);
		lvGrade = (ListView) findViewById(R.id.lvGrade);
		// Filled before the adapter is created, so the list it receives already holds the eight
		// IDs.
		initData();
		adapter = new AdvanceSettingAdapter(this, list);
		lvGrade.setAdapter(adapter);
	}

	private void initData() {
		list.add(R.string.grade01);
		list.add(R.string.grade02);
		list.add(R.string.grade03);
		list.add(R.string.grade04);
		list.add(R.string.grade05);
		list.add(R.string.grade06);
		list.add(R.string.grade07);
		list.add(R.string.grade08);
	}

}
