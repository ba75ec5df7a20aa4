/*
 * Provides a drop-down list shown in a PopupWindow under an anchor view and reports the chosen row
 * to a listener. initView inflates the view's own layout, converts the dp sizes to pixels and
 * builds the popup; setData hands a list to the adapter and keeps it for sizing; show sizes the
 * popup to the row count and opens it below the given view. A row tap dismisses the popup, marks
 * that row in the adapter and calls the listener with the position and this view's id.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.CpulldownAdapter;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PullDownViewC extends LinearLayout {
	private List<String> data = new ArrayList<String>();
	private OnPullDownItemClickListener listener;
	private Context context;
	private PopupWindow popwindow;
	private ListView lvData;
	private CpulldownAdapter adapter;

	/**
	 * Row height in dp; initView stores its pixel value in itemHeight.
	 */
	private int ITEM_HEIGHT = 50;

	/**
	 * Starts in dp and is replaced by its pixel value in initView; show adds it to the popup
	 * height.
	 */
	private int ADAPTER_HEIGHT_OFFSET = 2;// dp

	private int itemHeight = 0;

	public PullDownViewC(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public PullDownViewC(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public void initView() {
		LayoutInflater.from(context).inflate(R.layout.c_pull_down_view_c, this,
				true);

		itemHeight = Utils.dip2px(context, ITEM_HEIGHT);
		ADAPTER_HEIGHT_OFFSET = Utils.dip2px(context, ADAPTER_HEIGHT_OFFSET);

		initPopwindow();
	}

	private void initPopwindow() {
		// Builds the popup, its list and its adapter once; a later call leaves them as they are.
		if (popwindow == null) {
			View contentview = LayoutInflater.from(context).inflate(
					R.layout.login_user_lv, null);

			lvData = (ListView) contentview.findViewById(R.id.lvUserInfo);

			if (adapter == null) {
				adapter = new CpulldownAdapter(context, new ArrayList<String>());
				lvData.setAdapter(adapter);
			}

			lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					popwindow.dismiss();
					adapter.setCurPos(position);
					// Passing the view id lets one listener tell apart several pull-downs on the
					// same screen.
					if (listener != null) {
						listener.onPullDownItemClick(position, PullDownViewC.this
								.getId());
					}
				}
			});

			getMeasuredWidth();

			popwindow = new PopupWindow(contentview, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// A background drawable together with focusable and outside-touchable lets a tap
			// outside the popup, or the back key, close it.
			popwindow.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.bg_gray));
			popwindow.setFocusable(true);
			popwindow.setOutsideTouchable(true);

		}
	}

	/**
	 * A null list is stored but not passed to the adapter.
	 */
	public void setData(List<String> data) {
		this.data = data;
		if (data != null) {
			adapter.setData(data);
			adapter.notifyDataSetChanged();
		}

	}

	public interface OnPullDownItemClickListener {
		public void onPullDownItemClick(int pos, int viewId);
	}

	public void setOnPullDownItemClickListener(OnPullDownItemClickListener l) {
		this.listener = l;
	}

	public void show(View v) {

		// Width is a fixed 100 dp; height is itemHeight per row plus the offset, so with
		// itemHeight 100 px, offset 4 px and three rows the popup is 304 px tall.
		popwindow.setWidth(Utils.dip2px(context, 100.0F));
		popwindow.setHeight(itemHeight * data.size()
				+ ADAPTER_HEIGHT_OFFSET);

		popwindow.showAsDropDown(v);

		popwindow.update();

	}

}
