/*
 * Shows a dialog for entering a mode name and two slider values, with one button that shows the
 * first slider and its label, one that hides them, and a confirm button. Both constructors inflate
 * the two-slider layout, size the window, and wire the three buttons and both sliders to this
 * object. Slider values are cached in sb1Value and sb2Value only when a drag ends. The confirm tap
 * passes those cached values and the typed name to the listener. The constructors do not show the
 * dialog.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonOneSeekBarDialog extends Dialog implements android.view.View.OnClickListener,SeekBar.OnSeekBarChangeListener{
	
	private Button btnCaiguang,btnBaiguang,btnSure;
	private EditText etModeName;
	private TextView tvTitle,tvShow;
	private SeekBar sb1,sb2;
	private Context myContext;
	private onSureClickListener sureListener;
	
	/**
	 * Both start at 0 and change only in onStopTrackingTouch, so a slider that is never dragged
	 * reports 0 whatever progress the layout gives it.
	 */
	private int sb1Value,sb2Value;
	/**
	 * Takes 80% of screen width and 70% of height; 1080 x 1920 gives 864 x 1344 pixels.
	 */
	public CommonOneSeekBarDialog(Context context){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_seekbar_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;
		int[] display = getDisplayMetrics();
		lp.width = (int) (display[0] * 0.8);
		lp.height = (int) (display[1] * 0.7);
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);
		btnCaiguang = (Button)findViewById(R.id.btnCaiguang);
		btnBaiguang = (Button)findViewById(R.id.btnBaiguang);
		sb1 = (SeekBar)findViewById(R.id.sb1);
		sb2 = (SeekBar)findViewById(R.id.sb2);
		etModeName = (EditText)findViewById(R.id.etModeName);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		btnSure = (Button)findViewById(R.id.btnSure);
		tvShow = (TextView)findViewById(R.id.tvShow);
		btnCaiguang.setOnClickListener(this);
		btnBaiguang.setOnClickListener(this);
		sb1.setOnSeekBarChangeListener(this);
		sb2.setOnSeekBarChangeListener(this);
		btnSure.setOnClickListener(this);
	}
	/**
	 * Uses w and h as raw pixel sizes for the window.
	 */
	public CommonOneSeekBarDialog(Context context, int w, int h){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_seekbar_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;
		lp.width = w;
		lp.height = h;
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);
		btnCaiguang = (Button)findViewById(R.id.btnCaiguang);
		btnBaiguang = (Button)findViewById(R.id.btnBaiguang);
		sb1 = (SeekBar)findViewById(R.id.sb1);
		sb2 = (SeekBar)findViewById(R.id.sb2);
		etModeName = (EditText)findViewById(R.id.etModeName);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		btnSure = (Button)findViewById(R.id.btnSure);
		tvShow = (TextView)findViewById(R.id.tvShow);
		btnCaiguang.setOnClickListener(this);
		btnBaiguang.setOnClickListener(this);
		sb1.setOnSeekBarChangeListener(this);
		sb2.setOnSeekBarChangeListener(this);
		btnSure.setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btnSure){
			// The name is read before dismissing and passed on as typed, which may be an empty
			// string.
			String modeName = etModeName.getText().toString();
			// Without a listener the tap does nothing and the dialog stays open.
			if(sureListener != null){
				dismiss();
				sureListener.sureClick(sb1Value,sb2Value,modeName);
			}
		}else if(id == R.id.btnCaiguang){
			showColorSeekBar();
			
		}else if(id == R.id.btnBaiguang){
			hideColorSeekBar();
		}
		
	}
	public interface onSureClickListener{
		/**
		 * tempValue carries the cached sb1 value and brightValue the cached sb2 value.
		 */
		void sureClick(int tempValue,int brightValue,String modeName);
	}
	public void setOnSureClickListener(onSureClickListener sureListener){
		this.sureListener = sureListener;
	}
	/**
	 * Progress during a drag is ignored; only the position on release is kept.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Matches by view id, so each slider writes only its own cached field from the released
		// position.
		if(seekBar.getId() == R.id.sb1){
			sb1Value = seekBar.getProgress();
		}else if(seekBar.getId() == R.id.sb2){
			sb2Value = seekBar.getProgress();
		}
	}
	/**
	 * Acts only when sb1 is not currently shown; the cached sb1Value is left as it was.
	 */
	public void showColorSeekBar(){
		if(!sb1.isShown()){
			sb1.setVisibility(View.VISIBLE);
			tvShow.setVisibility(View.VISIBLE);
		}
	}
	public void hideColorSeekBar(){
		if(sb1.isShown()){
			// INVISIBLE keeps the views' space in the layout, and sb1Value is not reset, so it
			// still goes to the listener.
			sb1.setVisibility(View.INVISIBLE);
			tvShow.setVisibility(View.INVISIBLE);
		}
	}

}
