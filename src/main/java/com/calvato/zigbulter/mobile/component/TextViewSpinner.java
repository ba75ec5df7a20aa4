/*
 * Turns a plain TextView into a spinner-like picker. The TextView shows the chosen string or a
 * prompt, and tapping it opens a full-screen PopupWindow that lists every string. The popup is
 * built on the first tap and reused on later taps. Choosing a row calls onItemClick, which records
 * the index, updates the TextView and closes the popup. getSelectIndex reports the current choice.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.PopwindowSpinnerAdapter;

import java.util.ArrayList;

/**
 * 一个模仿Spinner弹出框列表显示效果的自定义组件
 */
public class TextViewSpinner implements AdapterView.OnItemClickListener {
	private ArrayList<String> strs;
	private int selectIndex = 0;
	private ListView mlvWarningMessageType = null;
	private PopupWindow mPopupWindow = null;
	private TextView tv;

	public TextViewSpinner(TextView tv, ArrayList<String> strs, int defaultIndex) {
		this.tv = tv;
		this.strs = strs;
		this.selectIndex = defaultIndex;
		// An index of -1 shows the prompt text. Any other value must be a valid index into strs,
		// or get will throw.
		if (defaultIndex == -1)
			tv.setText(R.string.video_setting_please_select);
		else
			tv.setText(strs.get(defaultIndex));
		setListener();
	}

	public void setListener() {
		tv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				getPopupWindow();
				mPopupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
				mPopupWindow.update();
			}
		});
	}

	/**
	 * The popup and its list are built only once. The list is scrolled to selectIndex only at that
	 * point, so later taps show the list where the user left it.
	 */
	private void getPopupWindow() {
		if (null != mPopupWindow) {
			return;
		} else {
			initPopupWindows(tv.getContext());
			mlvWarningMessageType.setSelection(selectIndex);
		}
	}

	private void initPopupWindows(Context context) {
		View popupWindow_view = LayoutInflater.from(context).inflate(
				R.layout.popupwindow_text_listview, null, false);
		mlvWarningMessageType = (ListView) popupWindow_view
				.findViewById(R.id.lvWarningMessageType);
		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,
				strs, selectIndex);
		adp.setOicListener(this);
		mlvWarningMessageType.setAdapter(adp);

		mPopupWindow = new PopupWindow(popupWindow_view,
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		mPopupWindow.setFocusable(true);
		// A non-null background drawable, together with setOutsideTouchable, lets a touch outside
		// the list or the back key dismiss the popup.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
	}

	/**
	 * Runs with the position of the tapped row. The position doubles as the index into strs,
	 * because the adapter was built from the same list.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectIndex = position;
		tv.setText(strs.get(position));
		mPopupWindow.dismiss();
	}

	public int getSelectIndex() {
		return selectIndex;
	}

}
