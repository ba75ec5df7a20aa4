/*
 * Shows a centered, dimmed list of sounds from ModeEditUtils.getSounds, sized to 80% of the screen
 * width and 50% of its height. setIndex marks the current warn mode in the adapter. Tapping an
 * item marks that sound, passes its SoundModel to the listener, and closes the dialog.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.adapter.SoundListAdapter;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class SoundListDialog extends Dialog implements AdapterView.OnItemClickListener{

	private SoundListAdapter adapter;
	/**
	 * The same list is handed to the adapter, so list positions index directly into it.
	 */
	private ArrayList<SoundModel> sounds;
	private OnItemClickListener listener = null;

	public SoundListDialog(Context context) {
		super(context, R.style.Theme_dialog);
		initView(context);
	}

	private void initView(Context context) {
		setContentView(R.layout.listview_dialog);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f; //设置背影灰暗度
		DisplayMetrics metrics = Utils.getDisplayMetrics(context);
		// The size is taken from the display metrics, e.g. a 1080x1920 screen gives an 864x960
		// window.
		params.width = (int) (metrics.widthPixels * 0.8);
		params.height = (int) (metrics.heightPixels * 0.5);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);
		
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.tip_soundlist);		
		ListView lvData = (ListView) findViewById(R.id.lvListView);
		lvData.setOnItemClickListener(this);
		sounds = ModeEditUtils.getSounds(context);
		adapter = new SoundListAdapter(getContext(),sounds);
		lvData.setAdapter(adapter);
	}
	
	/**
	 * The adapter is created in the constructor, so the null guard only matters if this is reached
	 * before initView completes.
	 */
	public void setIndex(String warnModel){
		if(adapter != null){
			adapter.setWarnModel(warnModel);
		}	
	}
	
	/**
	 * 得到声音的数据源
	 * @return
	 */
	public ArrayList<SoundModel> getSounds(){
		return sounds;
	}
	
	public void setListener(OnItemClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter is updated before the listener runs and before dismiss, so the mark already
		// shows the new choice while the dialog closes.
		adapter.setWarnModel(sounds.get(position).getWarnMode());
		adapter.notifyDataSetChanged();
		if(listener != null){
			listener.onItemClick(sounds.get(position));
		}
		dismiss(); 
	}

	public interface OnItemClickListener{
		public void onItemClick(SoundModel sound);
	}


}
