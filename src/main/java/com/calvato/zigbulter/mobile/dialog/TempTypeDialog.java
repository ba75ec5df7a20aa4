/*
 * Centered, dimmed list picker. setContentData fills the list with strings. A row click stores the
 * chosen item and position, writes its text into the TextView given by setTextView, and dismisses.
 * Dismissal passes the chosen item to an optional WhenListDialogDismiss listener. setTextView must
 * be called before any row is clicked, because onItemClick writes into that view.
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

public class TempTypeDialog extends Dialog implements AdapterView.OnItemClickListener,
		DialogInterface.OnDismissListener {

	private ListView lvListView;
	private TextView tvTitle;
	private ArrayList<?> data;
	private int currentItem;
	private Object curItem = null;
	private Context context;
	private TextView tv;

	private WhenListDialogDismiss wdListener = null;

	public TempTypeDialog(Context context, int width, int height)

	{
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.listview_dialog);
		this.context = context;

		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Dims the content behind the window to 35 percent.
		params.dimAmount = 0.35f;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);

		this.setCanceledOnTouchOutside(true);

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvListView = (ListView) findViewById(R.id.lvListView);

		this.setOnDismissListener(this);
	}

	public void setTitleText(int title) {
		tvTitle.setText(title);
	}

	public void setContentData(ArrayList<String> data, Object obj) {
		if (data != null) {
			int selectIndex = -1;
			this.data = data;
			ArrayList<String> strList = new ArrayList<String>();
			for (int j = 0; j < data.size(); j++) {
				// Null and empty entries are dropped, and the filtered list becomes data, so click
				// positions index the same rows the adapter shows. For example, ["A", "", null,
				// "B"] becomes ["A", "B"], and row 1 yields "B".
				if (data.get(j) != null && !data.get(j).toString().equals("")) {
					strList.add(data.get(j).toString());
				}
			}

			this.data = strList;
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
					strList, selectIndex);

			lvListView.setAdapter(adp);
			adp.setOicListener(this);
			// selectIndex is -1 here, so setSelectIndex leaves the scroll position alone.
			this.setSelectIndex(selectIndex);
		}
	}
	
	public void setContentData(ArrayList<?> data, int selectIndex) {
		if (data != null) {
			// The original elements are kept in data, so getCurItem returns the element itself
			// rather than its string. Each element must be non-null because it is converted with
			// toString.
			this.data = data;
			ArrayList<String> strList = new ArrayList<String>();
			for (int i = 0; i < data.size(); i++) {
				Object d = data.get(i);
				strList.add(d.toString());
			}
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
					strList, selectIndex);
			lvListView.setAdapter(adp);
			this.currentItem = selectIndex;
			adp.setOicListener(this);
			this.setSelectIndex(selectIndex);
		}
	}

	public void setSelectIndex(int index) {
		if (data != null) {
			// Out-of-range indexes, including -1, are ignored rather than scrolled to.
			if (index >= 0 && index < data.size()) {
				lvListView.setSelection(index);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		curItem = data.get(position);
		currentItem = position;
		tv.setText(data.get(position).toString());
		// Dismissing triggers onDismiss, which hands curItem to the listener. A dismissal by an
		// outside touch passes the previous choice instead, or null if none was made.
		dismiss();
	}

	public Object getCurItem() {
		return curItem;
	}

	public void setTextView(TextView tv) {
		this.tv = tv;
	}

	public interface WhenListDialogDismiss {
		public void onListDialogDismiss(Object obj);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (wdListener != null) {
			wdListener.onListDialogDismiss(curItem);
		}
	}

	public void setWdListener(WhenListDialogDismiss wdListener) {
		this.wdListener = wdListener;
	}

	/**
	 * Returns the last clicked position, else the index passed to the index-taking setContentData,
	 * else 0.
	 */
	public int getCurrentPosition() {
		return currentItem;
	}

}
