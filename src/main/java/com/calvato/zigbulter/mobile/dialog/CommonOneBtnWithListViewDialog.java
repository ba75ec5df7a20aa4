/*
 * Shows a centered, dimmed dialog with a title, a scrollable list of strings and one confirm
 * button. Both constructors inflate the layout, size the window, wire the confirm button and then
 * show the dialog at once. Because of that, setTitle, setTipMessage and setOnSureClickListener all
 * act on a dialog that is already on screen. setTipMessage builds a new ArmFaildDeviceAdapter over
 * the given list on each call and attaches it to the list view. The confirm tap dismisses the
 * dialog and notifies only when a listener is set.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.ArmFaildDeviceAdapter;

import java.util.ArrayList;

public class CommonOneBtnWithListViewDialog extends Dialog implements View.OnClickListener{
	private TextView tvTitle,tvSure;
	private ListView lvFaildDevice;
	private Context myContext;
	private onSureClickListener sureListener;
	private ArmFaildDeviceAdapter adapter;
	/**
	 * The window takes 80% of the screen width and 60% of its height; a 1080 x 1920 screen gives
	 * 864 x 1152 pixels.
	 */
	public CommonOneBtnWithListViewDialog(Context context){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_with_listview_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;
		int[] display = getDisplayMetrics();
		lp.width = (int) (display[0] * 0.8);
		lp.height = (int) (display[1] * 0.6);
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		lvFaildDevice = (ListView) findViewById(R.id.lvFaildDevice);
		tvSure.setOnClickListener(this);
		// Shown from the constructor, so creating the dialog also puts it on screen.
		show();
	}
	/**
	 * Uses w and h as raw pixel sizes for the window.
	 */
	public CommonOneBtnWithListViewDialog(Context context, int w, int h){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_with_listview_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;
		lp.width = w;
		lp.height = h;
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		lvFaildDevice = (ListView) findViewById(R.id.lvFaildDevice);
		tvSure.setOnClickListener(this);
		show();
	}
	/** 获取屏幕宽度和高度*/
    public int[] getDisplayMetrics() {
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics(); 
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        display[0] = d.getWidth();
        display[1] = d.getHeight();
        return display;
    }
    
    public void setTitle(String tile){
    	tvTitle.setText(tile);
    }
    public void setTitle(int tileId){
    	tvTitle.setText(myContext.getResources().getText(tileId));
    }
    /**
     * Replaces any earlier adapter with a new one over this list; the rows come from that adapter.
     */
    public void setTipMessage(ArrayList<String> faildDeviceList){
    	adapter = new ArmFaildDeviceAdapter(myContext, faildDeviceList);
    	lvFaildDevice.setAdapter(adapter);
    	adapter.notifyDataSetChanged();
    }
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// With no sure listener set, the tap is ignored and the dialog stays open, though an
		// outside touch still closes it.
		if(id ==R.id.tvSure  ){
			if(sureListener != null){
				dismiss();
				sureListener.sureClick();
			}
		}
	}
	
	public interface onSureClickListener{
		void sureClick();
	}
	public void setOnSureClickListener(onSureClickListener sureListener){
		this.sureListener = sureListener;
	}

}
