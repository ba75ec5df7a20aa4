/*
 * Presents a single-choice list in a centered dialog 80% as wide as the display. setData loads
 * strings into an inner adapter that marks the row at currentSelect with a visible check image and
 * a highlighted background. Tapping a row moves that mark, reports the row's text and position to
 * the onListSelectListener, and closes the dialog. The dialog and its adapter each hold a list
 * field, and setData points both at the same list.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;

/**
 * 公用List选择单选框
 */
public class SelectListDialog extends Dialog implements AdapterView.OnItemClickListener {

	private ListView lvSelect;
	private Context context;
	private SelectAdapter adapter;
	private ArrayList<String> list = new ArrayList<String>();
	private TextView tvTitle;
	private onListSelectListener listener;

	public SelectListDialog(Context context) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.dialog_list_select);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
		windowLayoutParams.dimAmount = 0.35f;
		windowLayoutParams.width = (int) (getDisplayMetrics()[0] * 0.8);
		windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowLayoutParams.gravity = Gravity.CENTER;
		window.setAttributes(windowLayoutParams);
		this.setCanceledOnTouchOutside(true);
		initUI();
	}

	private void initUI() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lvSelect = (ListView) findViewById(R.id.lvSelect);
		lvSelect.setOnItemClickListener(this);
	}

	/**
	 * Adopts the caller's list itself rather than a copy, so later changes to it show up here. The
	 * first call creates the adapter; later calls replace its data and refresh.
	 */
	public void setData(ArrayList<String> datas, int select) {
		list = datas;
		if (adapter == null) {
			adapter = new SelectAdapter(context, datas, select);
			lvSelect.setAdapter(adapter);
		} else {
			adapter.setData(datas, select);
		}
	}

	/**
	 * Refills the dialog's own list in place. If an earlier call adopted a caller's ArrayList,
	 * that same object is cleared and rewritten.
	 */
	public void setData(String[] datas, int select) {
		list.clear();
		for (int i = 0; i < datas.length; i++) {
			list.add(datas[i]);
		}
		if (adapter == null) {
			adapter = new SelectAdapter(context, list, select);
			lvSelect.setAdapter(adapter);
		} else {
			adapter.setData(list, select);
		}
	}
	
	/**
	 * Has no effect before any setData call, since there is no adapter yet.
	 */
	public void setSelectData(int position) {
		if (adapter != null) {
			adapter.setCurrentSelect(position);
		}
	}

	/**
	 * Taps before setData are ignored. The listener receives list.get(position), which is the list
	 * the adapter is showing, and dismiss runs after the listener returns.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (adapter != null) {
			adapter.setCurrentSelect(position);
			if (listener != null) {
				listener.onSelect(list.get(position), position);
			}
			dismiss();
		}
	}

	public void settitle(int resid) {
		tvTitle.setText(resid);
	}

	public void settitle(String resid) {
		tvTitle.setText(resid);
	}

	public void setOnListSelectListener(onListSelectListener listener) {
		this.listener = listener;
	}

	public int[] getDisplayMetrics() {
		int[] display = new int[2];
		DisplayMetrics dm = new DisplayMetrics();
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);
		display[0] = d.getWidth();
		display[1] = d.getHeight();
		return display;
	}

	private class SelectAdapter extends BaseAdapter {
		private ArrayList<String> list = new ArrayList<String>();
		/**
		 * Position of the marked row; a value outside 0..size-1, such as -1, leaves every row
		 * unmarked.
		 */
		private int currentSelect = 0;
		private Context context;

		public SelectAdapter(Context context, ArrayList<String> list,
				int currentSelect) {
			this.list = list;
			this.currentSelect = currentSelect;
			this.context = context;
		}

		public void setData(ArrayList<String> list, int currentSelect) {
			this.list = list;
			this.currentSelect = currentSelect;
			this.notifyDataSetChanged();
		}

		public void setCurrentSelect(int currentSelect) {
			this.currentSelect = currentSelect;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Evaluates to list.size() in every case, including 0 for an empty list.
			return list.size() > 0 ? list.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Recycles convert views: a new row is inflated and its child views are cached in a
		 * SelectHolder tag, while a reused row takes them from the tag. Both branches of the
		 * marking test set visibility and background, so a recycled row never keeps the previous
		 * row's highlight.
		 */
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			SelectHolder holder = null;
			if (arg1 == null) {
				holder = new SelectHolder();
				arg1 = LayoutInflater.from(this.context).inflate(
						R.layout.dialog_select_list_item, null);
				holder.ivSelect = (ImageView) arg1.findViewById(R.id.ivSelect);
				holder.tvName = (TextView) arg1.findViewById(R.id.tvName);
				holder.llBackground = (LinearLayout) arg1
						.findViewById(R.id.llBackground);
				arg1.setTag(holder);
			} else {
				holder = (SelectHolder) arg1.getTag();
			}
			String name = list.get(arg0);
			holder.tvName.setText(name);
			if (currentSelect == arg0) {
				holder.ivSelect.setVisibility(View.VISIBLE);
				holder.llBackground
						.setBackgroundResource(R.color.advance_list_down);
			} else {
				holder.ivSelect.setVisibility(View.INVISIBLE);
				holder.llBackground.setBackgroundResource(R.color.white);
			}
			return arg1;
		}

		class SelectHolder {
			ImageView ivSelect;
			TextView tvName;
			LinearLayout llBackground;
		}
	}

	public interface onListSelectListener {
		void onSelect(String selectText, int position);
	}
}
