/*
 * Shows a centered, dimmed list of strings in a dialog, lets the user pick one, writes the pick
 * into a caller-supplied TextView and reports it when the dialog closes. Callers set the rows with
 * setContentData and the target view with setTextView before any row is clicked. onItemClick
 * records the pick and dismisses, which runs onDismiss and hands the picked string to the
 * WhenListDialogDismiss listener.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.PopwindowSpinnerAdapter;

import java.util.ArrayList;

public class AddDefaultPointDialog extends Dialog implements
		android.widget.AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {

	private TextView tvTitle;

	private ListView lvListView;

	private ArrayList<String> data;

	/**
	 * Maps each shown row to its index in the list given to setContentData, so getCurrentPosition
	 * reports the caller's index rather than the row index.
	 */
	private ArrayList<Integer> positions = new ArrayList<Integer>();

	private TextView tv;

	/**
	 * Stays -1 until a row is clicked.
	 */
	private int currentItem = -1;

	private Object curItem = null;

	private Context context;

	private WhenListDialogDismiss wdListener = null;

	public interface WhenListDialogDismiss {
		void onListDialogDismiss(Object curItem);
	}

	public AddDefaultPointDialog(Context context, int w, int h) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.listview_dialog);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// 在看屏幕之外的区域
		float dimAmount = 0.35f;
		lp.dimAmount = dimAmount;
		lp.width = w;
		lp.height = h;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		this.setCanceledOnTouchOutside(true);
		tvTitle = (TextView) this.findViewById(R.id.tvTitle);
		lvListView = (ListView) this.findViewById(R.id.lvListView);
		this.setOnDismissListener(this);

	}

	public void setTitleText(int id) {
		tvTitle.setText(id);
	}

	public void setContentData(ArrayList<String> data) {
		// Null or empty input returns early, leaving any earlier rows, adapter and positions in
		// place.
		if (data == null || data.size() <= 0) {
			return;
		}
		int selectIndex = -1;
		this.data = data;
		ArrayList<String> strList = new ArrayList<String>();
		positions.clear();
		// Null and empty strings are dropped; positions keeps each shown entry's index in data.
		for (int j = 0; j < data.size(); j++) {
			if (data.get(j) == null
					|| data.get(j).toString().equals("")) {
				continue;
			}
			strList.add(data.get(j).toString());
			positions.add(j);
		}

		// From here data holds only the shown strings, so setSelectIndex and onItemClick both
		// index the filtered list.
		this.data = strList;

		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
				strList, selectIndex);
		lvListView.setAdapter(adp);
		adp.setOicListener(this);

	}

	/**
	 * 将列表滚动到指定位置
	 * 
	 * @param index
	 */
	public void setSelectIndex(int index) {
		if (data != null && index >= 0 && index < data.size()) {
			lvListView.setSelection(index);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		curItem = data.get(position);
		// For input ["A", "", "B"] the rows are "A" and "B" and positions is [0, 2], so clicking
		// the second row gives curItem "B" and currentItem 2.
		currentItem = positions.get(position);
		// tv must have been set through setTextView before a click reaches here.
		tv.setText(data.get(position));
		this.dismiss();
	}

	public Object getCurItem() {
		return curItem;
	}

	public void setTextView(TextView tv) {
		this.tv = tv;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// curItem is null if no row was picked yet, for example when the dialog is closed by a
		// touch outside it.
		if (wdListener != null) {
			wdListener.onListDialogDismiss(curItem);
		}
	}

	public void setWdListener(WhenListDialogDismiss wdListener) {
		this.wdListener = wdListener;
	}

	public int getCurrentPosition() {
		return currentItem;
	}

}
