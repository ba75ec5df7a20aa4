/*
 * Home page header. Tapping the title drops down a popup that lists home strategies. A choice in
 * its adapter calls onHomeStrategyChange, which notifies the outer listener, sets the title from
 * HomeStrategyFactory.des and marks that row as selected. The mode-edit text opens
 * ModeEditorActivity. Camera toggle events are passed on to an outer camera listener, as in
 * ControlHeader.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.HomeStrategySelectedAdapter;
import com.calvato.zigbulter.mobile.advance.modeeditor.ModeEditorActivity;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategyFactory;
import com.calvato.zigbulter.mobile.home.views.listener.CameraStatusChangeListener;
import com.calvato.zigbulter.mobile.home.views.listener.HomeStrategyChangeListener;
import com.calvato.zigbulter.mobile.utils.Utils;

public class HomeHeader extends BaseHeader implements View.OnClickListener, HomeStrategyChangeListener, CameraStatusChangeListener{
	private Context context = null;
	public PopupWindow popWin = null;
	private TextView tvTitle;
	private TextView tvModeEdit;
	private TimerView timerView;
	private HomeStrategyChangeListener homeStrategyChangeListener;

	private LinearLayout lLayoutCam;
	private CamOpenOrCloseView camOpenOrClose;
	private CameraStatusChangeListener cameraChangeListener  = null;
	
	public HomeHeader(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.home_head, this, true);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvModeEdit = (TextView)findViewById(R.id.tvModeEdit);
		tvTitle.setText(getResources().getString(R.string.main_page));
		tvTitle.setOnClickListener(this);
		timerView = (TimerView) findViewById(R.id.timerView);
		// This must come before the next line: makePopupWindow is what sets adapter, which is
		// still null from its field initializer until then.
		popWin = makePopupWindow(context);
		adapter.setHomeStrategyChangeListener(this);
		lLayoutCam = (LinearLayout) findViewById(R.id.lLayoutCam);
		camOpenOrClose = (CamOpenOrCloseView) findViewById(R.id.cam);
		camOpenOrClose.setCameraChangeListener(this);
		
		tvModeEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, ModeEditorActivity.class);
				context.startActivity(intent);
			}
		});

	}

	public void setHomeStrategyChangeListener(HomeStrategyChangeListener homeStrategyChangeListener) {
		this.homeStrategyChangeListener = homeStrategyChangeListener;
	}
	
    public Handler getrecordHandler(){
    	return timerView.getrecordHandler();
    }

	@Override
	public View getActionBar() {
		return this;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onClick(View v) {
		if(v == tvTitle){
			
			// The 5 dp and 10 dp offsets are converted to pixels for this screen. Passed as
			// negatives, they shift the popup left and up from the title's lower-left corner.
			int x2px = Utils.dip2px(context, 5);
			int y2px = Utils.dip2px(context, 10);
			
    		popWin.showAsDropDown(tvTitle, -x2px, -y2px);
		}
	}

	// menu view
	HomeStrategySelectedAdapter adapter = null;

	@SuppressLint("InflateParams")
	private PopupWindow makePopupWindow(Context ctx) {
		PopupWindow window = new PopupWindow(ctx);
		View view = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adv_ir_objectselecte_list, null);
		ListView contentView = (ListView) view.findViewById(R.id.object_select_list);
		// The adapter receives the window it sits in, along with the context.
		adapter = new HomeStrategySelectedAdapter(ctx, window);
		contentView.setAdapter(adapter);
		contentView.setDivider(null);
		ctx.getResources();
		window.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.home_dialog));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		// Fixed size of 120 by 180 dp, converted to pixels; the list scrolls inside it.
		window.setWidth(Utils.dip2px(ctx, 120));
		window.setHeight(Utils.dip2px(ctx, 180));
		window.setContentView(view);
		// touching outside this window, it will disappear.
		window.setOutsideTouchable(true);

		return window;
	}

	@Override
	public void onHomeStrategyChange(int newStrategy) {
		if(homeStrategyChangeListener!=null){
			// The outer listener hears of the change before the title updates. If des has no entry
			// at newStrategy, the array lookup below throws after that listener has already been
			// told.
			homeStrategyChangeListener.onHomeStrategyChange(newStrategy);
		}
		// The strategy number is used straight as an index: strategy 1 shows des[1] and marks
		// adapter row 1.
		tvTitle.setText(HomeStrategyFactory.des[newStrategy]);
		adapter.setSelected(newStrategy);
		adapter.notifyDataSetChanged();
	}

	public void setCameraStatusChangeListener(CameraStatusChangeListener cameraChangeListener) {
		this.cameraChangeListener = cameraChangeListener;
	}

	@Override
	public void onCameraOpen() {
		if(cameraChangeListener != null){
			cameraChangeListener.onCameraOpen();
		}
	}

	@Override
	public void onCameraClose() {
		if(cameraChangeListener != null){
			cameraChangeListener.onCameraClose();
		}
	}
	
	public void hideCamView(){
		lLayoutCam.setVisibility(View.GONE);
	}
	
	public void showCamView(){
		lLayoutCam.setVisibility(View.VISIBLE);
	}

	/**
	 * Changes the camera toggle's icon, not the header itself.
	 */
	public void setImageResource(int resid) {
		camOpenOrClose.setImageResource(resid);
	}
}
