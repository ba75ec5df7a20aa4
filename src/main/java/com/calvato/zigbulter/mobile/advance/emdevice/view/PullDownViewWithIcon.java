/*
 * A LinearLayout subclass that adds no children of its own and instead owns a PopupWindow inflated
 * from c_pull_down_lv, holding five text items each with a left icon. Every constructor runs
 * initView, which converts sizes to pixels and builds the popup once. Callers then register a
 * listener, hide or reveal item rows, and call one of the show methods. Tapping an item calls the
 * matching listener method and closes the popup.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class PullDownViewWithIcon extends LinearLayout{
	
	public interface OnEmDevHeadItemClickListener{
		void onEmDevRefresh();
		void onEmDevDownLoad();
		void onEasyUse();
		void onEasyCancel();
		void onModel();
	}
	
	private int ITEM_HEIGHT = 50;
	private int ADAPTER_HEIGHT_OFFSET = 2;
	private int itemHeight = 0;
	private Context context;
	private LinearLayout llRefresh;
	private LinearLayout llDownLoad;
	private LinearLayout llEasyUse;
	private LinearLayout llEasyCancel;
	private LinearLayout llModel;
	private TextView tvRefresh;
	private TextView tvDownLoad;
	private TextView tvEasyUse;
	private TextView tvEasyCancel;
	private TextView tvModel;
	private OnEmDevHeadItemClickListener listener;
	/**
	 * Dispatches on the clicked text view's id to one listener method. The dismiss sits inside the
	 * null check, so with no listener set a tap neither calls anything nor closes the popup.
	 */
	private OnClickListener onEmdevClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (listener != null) {
				switch (v.getId()) {
				case R.id.tvRefresh:
					listener.onEmDevRefresh();
					break;
				case R.id.tvDownLoad:
					listener.onEmDevDownLoad();
					break;
				case R.id.tvEasyUse:
					listener.onEasyUse();
					break;
				case R.id.tvEasyCancel:
					listener.onEasyCancel();
					break;
				case R.id.tvModel:
					listener.onModel();
					break;
				default:
					break;
				}
				popwindow.dismiss();
			}
		}
	};
	private PopupWindow popwindow;

	public PullDownViewWithIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public PullDownViewWithIcon(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public PullDownViewWithIcon(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * itemHeight is derived from 50dp, and ADAPTER_HEIGHT_OFFSET is overwritten with its own pixel
	 * value. Because initView runs from the constructor, the popup and every item field exist
	 * before any public method is called.
	 */
	public void initView(){
		// 设置按钮的宽和高
		this.itemHeight = Utils.dip2px(context, ITEM_HEIGHT);
		ADAPTER_HEIGHT_OFFSET = Utils.dip2px(context, ADAPTER_HEIGHT_OFFSET);
		initPopwindow();
	}

	private void initPopwindow() {
		// The null check makes a repeated initView call reuse the existing popup instead of
		// inflating a second one.
		if(popwindow == null){

			// 获取自定义布局文件c_pull_down_lv.xml的视图
			View contentview = LayoutInflater.from(context).inflate(R.layout.c_pull_down_lv, null);
			initUI(contentview);
			getMeasuredWidth();
			// The 120dp height set here is only initial, because every show method replaces it
			// with WRAP_CONTENT before showing.
			popwindow = new PopupWindow(contentview, LayoutParams.WRAP_CONTENT,
					Utils.dip2px(context, 120));
			popwindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.main_head_bg));

			// Focusable plus outside-touchable, together with the background drawable set above,
			// lets a touch outside the popup dismiss it.
			popwindow.setFocusable(true);
			popwindow.setOutsideTouchable(true);
		}
	}
	
	/**
	 * The ll* rows are the containers that the set*Show methods hide, while the tv* views inside
	 * them receive clicks. That is why the click switch keys on tv ids, not on row ids.
	 */
	private void initUI(View contentview) {
		llRefresh = (LinearLayout) contentview.findViewById(R.id.llRefresh);
		llDownLoad = (LinearLayout) contentview.findViewById(R.id.llDownload);
		llEasyUse = (LinearLayout) contentview.findViewById(R.id.llEasyUse);
		llEasyCancel = (LinearLayout) contentview.findViewById(R.id.llEasyCancel);
		llModel = (LinearLayout) contentview.findViewById(R.id.llModel);
		tvRefresh = (TextView) contentview.findViewById(R.id.tvRefresh);
		tvDownLoad = (TextView) contentview.findViewById(R.id.tvDownLoad);
		tvEasyUse = (TextView) contentview.findViewById(R.id.tvEasyUse);
		tvEasyCancel = (TextView) contentview.findViewById(R.id.tvEasyCancel);
		tvModel = (TextView) contentview.findViewById(R.id.tvModel);
		
		tvRefresh.setOnClickListener(onEmdevClickListener);
		tvDownLoad.setOnClickListener(onEmdevClickListener);
		tvEasyUse.setOnClickListener(onEmdevClickListener);
		tvEasyCancel.setOnClickListener(onEmdevClickListener);
		tvModel.setOnClickListener(onEmdevClickListener);
		
		setItemIcon(tvRefresh, R.drawable.em_dev_refresh);
		setItemIcon(tvDownLoad, R.drawable.em_dev_model_ok_bg);
		setItemIcon(tvEasyUse, R.drawable.em_dev_easy_bg);
		setItemIcon(tvEasyCancel, R.drawable.em_dev_easy_cancel_bg);
		setItemIcon(tvModel, R.drawable.em_dev_easy_ok_bg);
		
	}
	
	private void setItemIcon(TextView tv, int imgId) {
		Drawable drawable = getResources().getDrawable(imgId);
		// setCompoundDrawables draws nothing unless bounds are set first. Halving the intrinsic
		// size means a 64x64 icon is drawn at 32x32. The padding of 20 is in raw pixels, not dp.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/2,drawable.getIntrinsicHeight()/2);               
		tv.setCompoundDrawables(drawable, null, null, null);
		tv.setCompoundDrawablePadding(20);

	}
	
	public void setOnEmDevHeadItemClickListener(OnEmDevHeadItemClickListener listener){
		this.listener = listener;
	}

	/**
	 * Each show variant resets the width to 120dp and the height to wrap content before showing,
	 * so the popup fits whichever rows are currently visible. The update call then applies the new
	 * size.
	 */
	public void show(View v){
		popwindow.setWidth(Utils.dip2px(context, 120));
		// 设置按钮的高度
		popwindow.setHeight(LayoutParams.WRAP_CONTENT);
		popwindow.showAsDropDown(v);
		popwindow.update();
	}

	public void showAsDropDown(View v,int xoff,int yoff){
		popwindow.setWidth(Utils.dip2px(context, 120));
		// 设置按钮的高度
		popwindow.setHeight(LayoutParams.WRAP_CONTENT);
		popwindow.showAsDropDown(v,xoff,yoff);
		popwindow.update();
	}
	
	public void showAtLocation(View parent, int gravity, int x, int y){
		popwindow.setWidth(Utils.dip2px(context, 120));
		// 设置按钮的高度
		popwindow.setHeight(LayoutParams.WRAP_CONTENT);
		popwindow.showAtLocation(parent, gravity, x, y);
		popwindow.update();
	}
	
	/**
	 * Same steps as showAtLocation.
	 */
	public void showAtLocation2(View parent, int gravity, int x, int y){
		popwindow.setWidth(Utils.dip2px(context, 120));
		// 设置按钮的高度
		popwindow.setHeight(LayoutParams.WRAP_CONTENT);
		popwindow.showAtLocation(parent, gravity, x, y);
		popwindow.update();
	}
	
	/**
	 * GONE rather than INVISIBLE collapses the row, so the wrap-content popup gets shorter.
	 */
	public void setRefreshShow(boolean isShow){
		if(isShow){
			llRefresh.setVisibility(View.VISIBLE);
		}else{
			llRefresh.setVisibility(View.GONE);
		}
	}
	
	/**
	 * After either branch, exactly one of the EasyUse and EasyCancel rows is visible.
	 */
	public void setEasyUseShow(boolean isShow){
		if(isShow){
			llEasyUse.setVisibility(View.VISIBLE);
			llEasyCancel.setVisibility(View.GONE);
		}else{
			llEasyCancel.setVisibility(View.VISIBLE);
			llEasyUse.setVisibility(View.GONE);
		}
	}
	
	public void setDownLoadShow(boolean isShow){
		if(isShow){
			llDownLoad.setVisibility(View.VISIBLE);
		}else{
			llDownLoad.setVisibility(View.GONE);
		}
	}
	
	public void setModelShow(boolean isShow){
		if(isShow){
			llModel.setVisibility(View.VISIBLE);
		}else{
			llModel.setVisibility(View.GONE);
		}
	}
}
