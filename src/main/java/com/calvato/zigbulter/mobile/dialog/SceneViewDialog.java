/*
 * Shows a list of choices in a centered dialog and reports the picked item when the dialog closes.
 * setContentData fills the ListView through a PopwindowSpinnerAdapter built from the items'
 * toString text, while keeping the original items in data. onItemClick records the choice, writes
 * its text into the TextView given by setTextView and dismisses, which makes onDismiss pass the
 * choice to the WhenListDialogDismiss listener.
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

public class SceneViewDialog extends Dialog implements AdapterView.OnItemClickListener,
		DialogInterface.OnDismissListener {

	private Context context;
	private ListView lvListView;

	/**
	 * Width and height are used as given. The dialog registers itself as its own dismiss listener,
	 * so every way of closing, including a touch outside, reaches onDismiss.
	 */
	public SceneViewDialog(Context context, int width, int height) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.listview_dialog);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		windowLayoutParams.dimAmount = 0.35f;
		windowLayoutParams.width = width;
		windowLayoutParams.height = height;
		windowLayoutParams.gravity = Gravity.CENTER;
		window.setAttributes(windowLayoutParams);
		this.setCanceledOnTouchOutside(true);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvListView = (ListView) findViewById(R.id.lvListView);
		this.setOnDismissListener(this);

	}

	public void setTitleText(int titleRes) {
		tvTitle.setText(titleRes);
	}

	/**
	 * Keeps the original objects in data, so getCurItem returns them rather than their strings. A
	 * null datas leaves the dialog unchanged; each item must be non-null because toString is
	 * called on it.
	 */
	public void setContentData(ArrayList<?> datas, int select) {
		if (datas != null) {
			data = datas;
			ArrayList<String> rData = new ArrayList<String>();
			for (int i = 0; i < datas.size(); i++) {
				Object obj = datas.get(i);
				rData.add(obj.toString());
			}
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
					rData, select);
			lvListView.setAdapter(adp);
			currentItem = select;
			adp.setOicListener(this);
			setSelectIndex(select);
		}
	}

	/**
	 * Drops null and empty-text items, and data is replaced by the filtered strings, so positions
	 * refer to the shortened list: ["A", "", "B"] becomes ["A", "B"] and position 1 yields "B".
	 * Nothing is preselected and currentItem is left as it was.
	 */
	public void setContentData(ArrayList<String> datas, Object obj) {
		if (datas != null) {
			int selectIndex = -1;
			data = datas;
			ArrayList<String> rdata = new ArrayList<String>();
			for (int i = 0; i < datas.size(); i++) {
				if (datas.get(i) != null && !datas.get(i).toString().equals("")) {
					Object item = datas.get(i);
					rdata.add(item.toString());
				}
			}
			data = rdata;
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
					rdata, selectIndex);
			lvListView.setAdapter(adp);
			adp.setOicListener(this);
			setSelectIndex(selectIndex);
		}
	}

	/**
	 * Scrolls only to a valid index; -1 or an index past the end is ignored.
	 */
	public void setSelectIndex(int index) {
		if (data != null && index >= 0 && index < data.size()) {
			lvListView.setSelection(index);
		}
	}

	private TextView tvTitle;

	/**
	 * setTextView must have been called first, because the chosen text is written into tv before
	 * dismissing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		curItem = data.get(position);
		currentItem = position;
		tv.setText(data.get(position).toString());
		dismiss();
	}

	private ArrayList<?> data;
	private int currentItem;
	private Object curItem = null;

	public Object getCurItem() {
		return curItem;
	}

	private TextView tv;

	public void setTextView(TextView tv) {
		this.tv = tv;
	}

	/**
	 * curItem is null if nothing was ever picked, and it keeps the last pick if the dialog is
	 * reopened and then closed without a new one.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if (wdListener != null) {
			wdListener.onListDialogDismiss(curItem);
		}
	}

	private WhenListDialogDismiss wdListener = null;

	public void setWdListener(WhenListDialogDismiss wdListener) {
		this.wdListener = wdListener;
	}

	/**
	 * 获取当前item index
	 */
	public int getCurrentPosition() {
		return currentItem;
	}

	public interface WhenListDialogDismiss {
		void onListDialogDismiss(Object cItem);
	}
}
