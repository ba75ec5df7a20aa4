/*
 * Shows a focusable drop-down list of TypeModel entries. Tapping a row passes that entry to the
 * registered listener and then closes the popup. The constructor builds the list through
 * initContextView before sizing the window, so setListener can be called any time before a row is
 * tapped.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AddCamera1Adapter;
import com.calvato.zigbulter.mobile.advance.video.model.TypeModel;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class MyPopupWindow extends PopupWindow {

	/**
	 * Stays null until setListener is called, so until then a tapped row only dismisses the popup.
	 */
	private onTypeItemClickListener listener = null;

	public MyPopupWindow(Context context, final ArrayList<TypeModel> typeInfo) {

		// 获取列表布局的视图
		View contentview = initContextView(context, typeInfo);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(contentview);
		// 可聚焦
		setFocusable(true);
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.user_list_bg));
		// Fixed width of 233 dp, converted to pixels for the screen density.
		setWidth(Utils.dip2px(context, 233));
		// 点击外部关闭
		setOutsideTouchable(true);
	}

	// 设置lv的数据，监听
	private View initContextView(Context context,
			final ArrayList<TypeModel> typeInfo) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.login_user_lv, null);
		ListView mlvUserInfo = (ListView) contentview
				.findViewById(R.id.lvUserInfo);

		// With a null list no adapter is set, so the list stays empty and no click can reach
		// typeInfo.
		if (typeInfo != null) {
			AddCamera1Adapter adapter = new AddCamera1Adapter(context, typeInfo);
			mlvUserInfo.setAdapter(adapter);
		}

		// 实例化OnItemClickListener
		mlvUserInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (listener != null) {
					listener.onTypeItemClick(typeInfo.get(position));
				}
				if (isShowing()) {
					dismiss();
				}

			}

		});
		return contentview;

	}

	public interface onTypeItemClickListener {
		public void onTypeItemClick(TypeModel selectedType);
	}

	public void setListener(onTypeItemClickListener listener) {
		this.listener = listener;
	}
}
