/*
 * Wraps a collapsible Panel, inflated from a layout, so that one ScrollCameraView can be shown
 * inside it. Opening or closing the panel sets the camera view's visibility and playback, then
 * passes the room index to an optional listener. Both constructors run initUI, so topPanel and
 * panelContent exist before setContent is called. The panel callbacks do nothing until setContent
 * has supplied a camera view.
 */
package com.calvato.zigbulter.mobile.home.views.subviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.Panel;

/**
 * 类描述:摄像机面板，主要用来显示和隐藏摄像机视图
 */
public class CameraPanel extends LinearLayout implements Panel.OnPanelListener {

	private Context context = null;
	private Panel topPanel = null;
	private LinearLayout panelContent = null;// 面板的内容
	private ScrollCameraView scrollCameraView = null;// 摄像头视图
	private OnCameraPanelListener onCameraPanelListener = null;// 摄像头面板监听事件
	/**
	 * Stays 0 when the panel is built from XML through the two-argument constructor; it is passed
	 * back unchanged in both listener callbacks.
	 */
	private int roomIndex = 0;// 房间号

	/**
	 * 
	 * 创建一个新的实例 CameraPanel.
	 * 
	 * @param context
	 * @param attrs
	 */
	public CameraPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initUI();

	}

	/**
	 * 
	 * CameraPanel.
	 * 
	 * @param context
	 * @param rindex
	 */
	public CameraPanel(Context context, int rindex) {
		super(context);
		this.context = context;
		roomIndex = rindex;
		initUI();
	}

	/**
	 * 
	 * 新增摄像头的监听事件
	 * 
	 * @param onCameraPanelListener
	 */
	public void setOnCameraPanelListener(OnCameraPanelListener onCameraPanelListener) {
		this.onCameraPanelListener = onCameraPanelListener;
	}

	/**
	 * initUI:初始化布局
	 */
	public void initUI() {
		// Attaching to this LinearLayout puts the inflated views under it, so the findViewById
		// calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.camera_panel, this, true);
		topPanel = (Panel) findViewById(R.id.topPanel);
		panelContent = (LinearLayout) findViewById(R.id.panelContent);
		// Registering this object routes the Panel's open and close events to onPanelOpened and
		// onPanelClosed.
		topPanel.setOnPanelListener(this);
	}

	/**
	 * 
	 * setContent:经摄像头的视图添加到布局中去
	 * 
	 * @param scamera
	 */
	public void setContent(ScrollCameraView scamera) {
		scrollCameraView = scamera;
		// Clearing first keeps only one camera view in the content area when setContent is called
		// more than once.
		panelContent.removeAllViews();
		panelContent.addView(scamera);
	}

	/**
	 * 
	 * showContent:显示摄像头设备的视图展示
	 */
	public void showContent() {
		topPanel.setOpen(true, false);
	}

	/**
	 * 
	 * hideContent:隐藏摄像头视图展示
	 */
	public void hideContent() {
		topPanel.setOpen(false, false);
	}

	/**
	 * setVisiable:设置面板是否显示
	 * 
	 * @param visiable
	 */
	public void setVisiable(boolean visiable) {
		super.setVisibility(visiable ? VISIBLE : GONE);
	}

	@Override
	public void onPanelClosed(Panel panel) {
		if (scrollCameraView != null) {
			scrollCameraView.setVisiable(false);
			// Pauses only when the camera view reports that it can be stopped; the listener is
			// notified either way.
			if (scrollCameraView.cameraCanBeStop()) {
				scrollCameraView.pauseCameral(true);
			}
			if (onCameraPanelListener != null) {
				onCameraPanelListener.onCameraPanelClosed(roomIndex);
			}
		}
	}

	@Override
	public void onPanelOpened(Panel panel) {
		if (scrollCameraView != null) {
			scrollCameraView.setVisiable(true);
			// Starts playback only when the camera view reports that it can play; the listener is
			// notified either way.
			if (scrollCameraView.cameraCanBePlay()) {
				scrollCameraView.startCameral(true);
			}
			if (onCameraPanelListener != null) {
				onCameraPanelListener.onCameraPanelOpened(roomIndex);
			}
		}
	}

	/**
	 * 
	 * setContentVisibility:设置摄像头视图是否显示
	 * 
	 * @param visible
	 */
	public void setContentVisibility(int visible) {
		topPanel.setContentVisibility(visible);
	}

	/**
	 * 
	 * 类描述:摄像头面板监听事件
	 */
	public interface OnCameraPanelListener {
		
		/**
		 * 
		 *  onCameraPanelClosed 面板关闭时触发
		 * 
		 * @param panel 房间号
		 */
		void onCameraPanelClosed(int panel);

		/**
		 * 
		 * onCameraPanelOpened 面板打开时触发
		 * 
		 * @param panel 房间号
		 */
		void onCameraPanelOpened(int panel);
	}

}
