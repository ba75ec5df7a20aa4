/*
 * Shows a centered, dimmed list dialog, lets the user pick a row, writes its text into a
 * caller-supplied TextView and passes the picked item to a WhenListDialogDismiss listener on
 * dismiss. Content comes from one of two setContentData overloads. One filters out null and empty
 * strings. The other shows every element by toString and keeps the original objects, so getCurItem
 * returns a string in the first case and the element in the second.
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

public class BindDialog extends Dialog implements
		android.widget.AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {

	private TextView tvTitle;

	private ListView lvListView;

	private ArrayList<?> data;

	private TextView tv;

	/**
	 * Defaults to 0, so getCurrentPosition returns 0 until content with a selection is set or a
	 * row is clicked.
	 */
	private int currentItem;

	private Object curItem = null;

	private Context context;

	private WhenListDialogDismiss wdListener = null;

	public interface WhenListDialogDismiss {
		void onListDialogDismiss(Object curItem);
	}

	public BindDialog(Context context, int w, int h) {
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

	/**
	 * Drops null and empty strings without keeping their original indexes, so currentItem after a
	 * click is the index in the filtered list; for ["A", "", "B"], picking "B" gives 1. The
	 * preselection here is always -1, so setSelectIndex scrolls nothing.
	 */
	public void setContentData(ArrayList<String> data, Object obj) {
		if (data == null) {
			return;
		}
		int selectIndex = -1;
		this.data = data;
		ArrayList<String> strList = new ArrayList<String>();
		for (int j = 0; j < data.size(); j++) {
			if (data.get(j) == null
					|| data.get(j).toString().equals("")) {
				continue;
			}
			strList.add(data.get(j).toString());
		}

		this.data = strList;

		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
				strList, selectIndex);
		lvListView.setAdapter(adp);
		adp.setOicListener(this);
		setSelectIndex(selectIndex);
	}

	public void setContentData(ArrayList<?> data, int selectIndex) {
		if (data == null) {
			return;
		}
		this.data = data;
		ArrayList<String> strList = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {
			Object d = data.get(i);
			strList.add(d.toString());
		}
		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
				strList, selectIndex);
		lvListView.setAdapter(adp);
		// selectIndex is stored without a range check, so getCurrentPosition may report -1 or an
		// out-of-range value until a row is clicked; only the scroll below is bounds-checked.
		currentItem = selectIndex;
		adp.setOicListener(this);
		setSelectIndex(selectIndex);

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
		currentItem = position;
		// tv must be set through setTextView before a click arrives here.
		tv.setText(data.get(position).toString());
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
		// Passes null if the dialog closes before any row was picked.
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
