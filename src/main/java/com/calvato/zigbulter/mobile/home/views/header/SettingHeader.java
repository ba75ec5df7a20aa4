/*
 * Settings header built on the shared setting_head layout. It hides the timer and share areas and
 * shows a "more" button. Pressing that button drops a two-entry list under it, and each entry
 * opens its own activity by position.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdavanceSettingActivity;
import com.calvato.zigbulter.mobile.advance.MoreFuncationActivity;
import com.calvato.zigbulter.mobile.component.PullDownViewC;

import java.util.ArrayList;
import java.util.List;

public class SettingHeader extends BaseHeader implements View.OnClickListener, PullDownViewC.OnPullDownItemClickListener{
	private Context context = null;

	private LinearLayout llMore;
	private ImageView ivMore;
	
	private PullDownViewC pullDownViewC;

	public SettingHeader(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.setting_head, this, true);
		
		((TextView)findViewById(R.id.tvTitle)).setText(R.string.ias_cie_setting);
		// These IDs come from setting_head, the same layout ControlHeader inflates; here the timer
		// and share parts are switched off.
		findViewById(R.id.lLayoutTimer).setVisibility(View.GONE);
		findViewById(R.id.llShare).setVisibility(View.GONE);
		
		llMore = (LinearLayout) findViewById(R.id.llMore);
		llMore.setVisibility(View.VISIBLE);
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivMore.setOnClickListener(this);
		
		pullDownViewC = new PullDownViewC(context);
		// The order of these entries fixes the indices that onPullDownItemClick checks: 0 for more
		// functions, 1 for advanced settings. Change both together.
		List<String> all = new ArrayList<String>();
		all.add(getResources().getString(R.string.more_funcation));
		all.add(getResources().getString(R.string.advance_setting));
		pullDownViewC.setData(all);
		pullDownViewC.setOnPullDownItemClickListener(this);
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
		// Only ivMore has this listener, so this check picks out its clicks.
		if(v.getId() == R.id.ivMore){
			pullDownViewC.show(llMore);
		}
		
	}

	@Override
	public void onPullDownItemClick(int index, int id) {
		Intent intent = null;
		if(index == 0){
			intent = new Intent(context, MoreFuncationActivity.class);
		}else if(index == 1){
			intent = new Intent(context, AdavanceSettingActivity.class);
		}
		
		if(intent != null){
			context.startActivity(intent);
		}
		
	}
}
