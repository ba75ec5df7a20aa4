/*
 * Turns AutoCompleteTextView into a drop-down picker that opens its list on initialisation, on
 * focus with text present and on touch. initDate supplies the items and a flag string, then
 * showPromptKeywords installs an adapter over them and opens the list. The flag decides what
 * onItemClick does with a choice: saving it through SPUtils, handing it to a listener or nothing,
 * before the text is set. The listeners used by the loginUser and houseIeee paths must be set
 * before those paths run.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.calvato.zigbulter.mobile.utils.SPUtils;

import java.util.ArrayList;

/**
 * 自定义实现下拉框，支持检索和筛选
 * 
 */
public class DropDownMenuView extends AutoCompleteTextView implements AdapterView.OnItemClickListener, View.OnTouchListener {

	private ArrayAdapter<String> dropDownMenuViewAdapter;
	ArrayList<String> list = new ArrayList<String>();
	private int myThreshold;
	private String flag;
	private OnShowPromptKeywordsListener showPromptKeywordsListener;
	private OnDropDownMenuViewItemClickListener dropDownMenuViewItemClickListener;
	private Context context;

	public DropDownMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public DropDownMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * The list argument is not stored; items arrive through initDate.
	 */
	public DropDownMenuView(Context context, ArrayList<String> list) {
		super(context);
		this.context = context;
	}

	@Override
	public boolean enoughToFilter() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused && this.getText().length() != 0 && this.getText() != null) {
			this.showDropDown();
		}
	}

	@Override
	public void setThreshold(int threshold) {
		// Negative values clamp to 0, so -3 stores 0; the value is kept only in myThreshold.
		myThreshold = threshold < 0 ? 0 : threshold;
	}

	@Override
	public int getThreshold() {
		return myThreshold;
	}

	public void initDate(ArrayList<String> list, String flag) {
		this.list = list;
		this.flag = flag;
		// Starts with an empty adapter; showPromptKeywords at the end swaps in one backed by list.
		dropDownMenuViewAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
		this.setAdapter(dropDownMenuViewAdapter);
		// Each call to initDate adds another watcher, since addTextChangedListener appends rather
		// than replaces.
		this.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any text change, including the setText in onItemClick, closes the list and puts
				// the cursor at the end.
				DropDownMenuView.this.dismissDropDown();
				DropDownMenuView.this.setSelection(s.length());
			}
		});
		this.setOnItemClickListener(this);
		showPromptKeywords();
	}

	/**
	 * 显示默认提示关键词
	 */
	public void showPromptKeywords() {

		dropDownMenuViewAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, list);
		this.setAdapter(dropDownMenuViewAdapter);
		dropDownMenuViewAdapter.notifyDataSetChanged();
		this.showDropDown();
		// With flag loginUser the listener is called on every call, so
		// setOnShowPromptKeywordsListener must come before initDate.
		if ("loginUser".equals(flag)) {
			showPromptKeywordsListener.onShowPromptKeywords();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With flag selectDevice, picking the third row stores 2 under position; with houseIeee
		// the item-click listener must already be set.
		String selectText = dropDownMenuViewAdapter.getItem(position);
		if ("CityName".equals(flag)) {
			SPUtils.setApplicationStringValue(context, "cityName", selectText);
		} else if ("selectDevice".equals(flag)) {
			SPUtils.setApplicationIntValue(context, "position", position);
		} else if ("loginUser".equals(flag)) {
			// 登录用户无需额外处理
		} else if ("houseIeee".equals(flag)) {
			dropDownMenuViewItemClickListener.onDropDownMenuViewItemClick(selectText, position);
		}
		// setText fires the watcher, which closes the list; performClick then runs any click
		// listener of this view.
		setText(selectText);
		performClick();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When installed as a touch listener this refills and opens the list on every touch event,
		// and returns false so normal touch handling still runs.
		showPromptKeywords();
		return false;
	}

	public void setOnShowPromptKeywordsListener(OnShowPromptKeywordsListener showPromptKeywordsListener) {
		this.showPromptKeywordsListener = showPromptKeywordsListener;
	}

	public interface OnShowPromptKeywordsListener {
		public void onShowPromptKeywords();
	}

	public void setOnDropDownMenuViewItemClickListener(OnDropDownMenuViewItemClickListener dropDownMenuViewItemClickListener) {
		this.dropDownMenuViewItemClickListener = dropDownMenuViewItemClickListener;
	}

	public interface OnDropDownMenuViewItemClickListener {
		public void onDropDownMenuViewItemClick(String ieee, int position);
	}

}
