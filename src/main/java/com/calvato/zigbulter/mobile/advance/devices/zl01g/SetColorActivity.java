/*
 * Hosts the control screens for one light endpoint, which arrives as a JSON string in the
 * launching intent. A header switch swaps the content area between three panels: a color/white
 * panel, a scene panel and a music panel. The color/white panel is built at once. The scene and
 * music panels are built on first selection and then reused, so their state survives switching.
 * Any back press posts a home-refresh event with the endpoint's room id, and onDestroy releases
 * the music and color/white panels' listeners.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.DeviceTabActivity;
import com.calvato.zigbulter.mobile.component.HeadSwitchView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class SetColorActivity extends BaseActivity{
	
	private HeadView hv;
	private LinearLayout llContent;
	private SetColorView view;
	private LinearLayout.LayoutParams params;
	private EndPointData endpoint;
	private MusicView musicView;
	private ColorSenceView colorSenceView;
	private boolean isLight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setcolor_sence);
		// If the extra is missing or is not valid JSON, the exception is only printed and endpoint
		// stays null, and every panel below is then built with that null endpoint.
		try{
			JSONObject obj = new JSONObject(getIntent().getStringExtra("endpoint"));
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, obj, "");
			isLight = getIntent().getBooleanExtra("isLight", false);
		}catch(Exception e){
			e.printStackTrace();
		}
		llContent = (LinearLayout) findViewById(R.id.llContent);
		hv = (HeadView) findViewById(R.id.hvHead);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view = new SetColorView(SetColorActivity.this, endpoint);
		llContent.addView(view,params);
		HeadSwitchView hsv = new HeadSwitchView(this);
		hsv.setOnSwitchChangeListener(new HeadSwitchView.OnSwitchChangeListener() {
			@Override
			public void onSwitchChange(int select) {
				// Index 0 is the color/white panel, 1 the scene panel and 2 the music panel; other
				// values leave the content as it is. Each case clears the area first because a
				// panel still attached from an earlier switch cannot be added to a parent again.
				switch (select) {
				case 0:
					llContent.removeAllViews();
					llContent.addView(view,params);
					break;
				case 1:
					llContent.removeAllViews();
					if(null == colorSenceView){
						colorSenceView = new ColorSenceView(SetColorActivity.this,endpoint);
						
					}
					llContent.addView(colorSenceView,params);
					break;
				case 2:
					llContent.removeAllViews();
					if(null == musicView){
						musicView = new MusicView(SetColorActivity.this, endpoint);
					}
					llContent.addView(musicView,params);
					break;
				default:
					break;
				}
			}
		});
		// The 50dp size is overridden below: the height wraps content and the width becomes 60% of
		// Application.width, for example 648 px when the width is 1080.
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(Utils.dip2px(this,50),Utils.dip2px(this,50));
		lp1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		lp1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		lp1.width = (int) (Application.width * 0.6);
		hv.setCenterViewWithParams(hsv, lp1);
		hv.setRightViewWithIcon(new HeadView.OnLeftImageViewClickListener() {
			@Override
			public void onLeftImageViewClick() {
				setting();
			}
		}, R.drawable.zl01g_set_bg);
		hv.setOnBackListener(new HeadView.OnBackListener() {
			@Override
			public void onBack() {
				SetColorActivity.this.onBackPressed();
			}
		});
	}

	/**
	 * Posts message code 115 carrying the endpoint's room id; a null endpoint makes getRid throw
	 * here.
	 */
	private void  refreshHomeView() {
    	/*
    	 * 刷新主页
    	 */
    	EventMessage message = new EventMessage();
		message.what = 115;
		message.putInt("roomId", endpoint.getRid());
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_HOME_ZL01GMODE, message);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// The flag is only acted on once the scene panel exists, and it is cleared after the
		// reload so the panel reloads once per true value.
		Boolean isRefresh = SPUtils.getApplicationBooleanValue(this, "zl01g_sence_refresh",false);
		if(isRefresh && null != colorSenceView){
			colorSenceView.refreshData();
			SPUtils.setApplicationBooleanValue(this, "zl01g_sence_refresh",false);
		}
	}
	
	/**
	 * Reopens the settings screen with the endpoint serialized back to JSON under the same
	 * "endpoint" key this activity reads.
	 */
	public void setting() {
		Intent i = new Intent(this, DeviceTabActivity.class);
		i.putExtra("endpoint", JSonUtils.toJSONString(endpoint));
		startActivity(i);
	} 
	
	protected void onDestroy() {
		super.onDestroy();
		if(null != musicView){
			musicView.destroyViewData();
		}
		if(view != null){
			view.destroyViewData();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The header back button also routes here, so the home refresh is posted whichever way the
		// user leaves.
		refreshHomeView();
		super.onBackPressed();
	}
	
	
}
