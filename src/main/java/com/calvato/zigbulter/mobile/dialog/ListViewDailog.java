/*
 * Shows a list dialog that displays each item's toString through PopwindowSpinnerAdapter and marks
 * a preselected row. Tapping a row records the original object and its position, then dismisses
 * the dialog. Every dismissal, including a touch outside, triggers onDismiss, which reports
 * curItem to WhenListDialogDismiss and pos to PositionListener. If the dialog closes without a
 * tap, curItem is whatever was set before (null at first) and pos is the preselected or last
 * tapped index.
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

/**带ListView的标准Dialog
 *
 */
public class ListViewDailog extends Dialog implements AdapterView.OnItemClickListener, DialogInterface.OnDismissListener{

	private Context context;
	private TextView tvTitle;
	private ListView lvListView;
	private ArrayList<?> data;
	
	private int pos = 0;
	private Object curItem = null;
	public ListViewDailog(Context context, int width, int height) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.listview_dialog);
		this.context = context;
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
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
	
	/**
	 * The preselection is found by comparing toString values. The loop does not break, so the last
	 * match wins: data [A, B, A] with obj "A" gives index 2, and no match gives -1. obj is
	 * dereferenced for each item. This overload leaves pos unchanged.
	 */
	public void setContentData(ArrayList<?> data,Object obj) {
		if (data != null) {
			int selectIndex = -1;
			this.data = data;
			ArrayList<String> strList = new ArrayList<String>();
			for(int i=0;i<data.size();i++)
			{
			    Object d = data.get(i);
				if(obj.toString().equals(d.toString()))
				    selectIndex = i;
				strList.add(d.toString());
			}
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context, strList, selectIndex);
			lvListView.setAdapter(adp);
			adp.setOicListener(this);
			setSelectIndex(selectIndex);
		}
		
	}
	
	public void setContentData(ArrayList<?> data,int selectIndex) {
		if (data != null) {
			this.data = data;
			// pos is set here so that a dismissal without a tap reports the preselected index.
			this.pos=selectIndex;
			ArrayList<String> strList = new ArrayList<String>();
			for(int i=0;i<data.size();i++)
			{
			    Object d = data.get(i);
				strList.add(d.toString());
			}
			PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context, strList, selectIndex);
			lvListView.setAdapter(adp);
			adp.setOicListener(this);
			setSelectIndex(selectIndex);
		}
		
	}
	
	/**
	 * An index outside 0..size-1, such as -1 or data.size(), is ignored.
	 */
	public void setSelectIndex(int index) {
		if (data != null) {
			if (index >= 0 && index < data.size()) {
				lvListView.setSelection(index);
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The stored item comes from the original list, not from the string copies given to the
		// adapter.
		curItem = data.get(position);
		pos = position;
		this.dismiss();
	}
	
	public Object getCurItem()
	{
	    return curItem;
	}
	private WhenListDialogDismiss wdListener = null;
	/**
	 * On each dismissal, the item listener is notified before the position listener. A null
	 * listener is skipped.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
			{
		        if(wdListener != null)
		            wdListener.onListDialogDismiss(curItem);
		    }
		if(listener != null ) {
			listener.onPositionDismiss(pos);
		}
	}

	private PositionListener listener;
	public void setPositionListener(PositionListener listener) {
		this.listener = listener;
	}
	
	public static interface PositionListener{
		public void onPositionDismiss(int position);
	}
	
	
	public static interface WhenListDialogDismiss
	{
	    public void onListDialogDismiss(Object item);
	}
	
	public void setWdListener(WhenListDialogDismiss wdListener) {
	    this.wdListener = wdListener;
	}
	
}
