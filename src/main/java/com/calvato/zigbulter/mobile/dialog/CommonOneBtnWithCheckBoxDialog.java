/*
 * Shows a centered, dimmed dialog with a title, a tip message, a tappable check image with its own
 * message, and sure and cancel buttons. Both constructors inflate the same layout and size the
 * window, either as a fraction of the screen or in given pixels. They turn on dismissal by outside
 * touch and send taps on all three clickable views to the one onClick, which tells them apart by
 * view id. The check state lives in currentCheckStates, which setCurrentState or a tap on the
 * image changes and getCurrentCheckState reads back. The constructors do not call show(), so the
 * caller must.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonOneBtnWithCheckBoxDialog extends Dialog implements View.OnClickListener{
	private ImageView iVIsCheck;
	private TextView tvTitle,tvTipShow,tvSure,tvCancle,tvCheckMessage;
	private Context myContext;
	private withCheckBoxOnSureClickListener sureListener;
	/**
	 * Only setCurrentState and a tap on the image change this value and the image background
	 * together; the constructors set neither drawable, so until then the image shows whatever the
	 * layout gives it.
	 */
	private boolean currentCheckStates = true; /*记录当前CheckBox的状态，true为选中，false为未选中*/
	/**
	 * Optional; cancel dismisses the dialog whether or not this is set.
	 */
	withCheckBoxOnCancelClickListener cancelListener;
	/**
	 * Sizes the window from the screen: on a 1080 x 1920 display, width = (int)(1080 * 0.8) = 864
	 * and height = (int)(1920 * 0.4) = 768 pixels.
	 */
	public CommonOneBtnWithCheckBoxDialog(Context context){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_with_checkbox_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;
		int[] display = getDisplayMetrics();
		lp.width = (int) (display[0] * 0.8);
		lp.height = (int) (display[1] * 0.4);
		lp.gravity  = Gravity.CENTER;
		// The edited attributes take effect on the window only once they are passed back here.
		win.setAttributes(lp);
		
		// An outside tap closes the dialog without calling either listener.
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		tvTipShow = (TextView)findViewById(R.id.tvTipShow);
		iVIsCheck = (ImageView)findViewById(R.id.iVIsCheck);
		tvCheckMessage = (TextView)findViewById(R.id.tvCheckMessage);
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvSure.setOnClickListener(this);
		tvCancle.setOnClickListener(this);
		iVIsCheck.setOnClickListener(this);
	}
	/**
	 * Uses w and h as raw pixel sizes, with no scaling to the screen.
	 */
	public CommonOneBtnWithCheckBoxDialog(Context context, int w, int h){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_one_btn_with_checkbox_dialog);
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
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvTipShow = (TextView)findViewById(R.id.tvTipShow);
		iVIsCheck = (ImageView)findViewById(R.id.iVIsCheck);
		tvCheckMessage = (TextView)findViewById(R.id.tvCheckMessage);
		tvSure.setOnClickListener(this);
		tvCancle.setOnClickListener(this);
		iVIsCheck.setOnClickListener(this);
	}
	/** 获取屏幕宽度和高度*/
    public int[] getDisplayMetrics() {
        // Index 0 holds the default display's width and index 1 its height, both in pixels, which
        // the first constructor scales into the window size.
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics(); 
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        display[0] = d.getWidth();
        display[1] = d.getHeight();
        return display;
    }
    /**
     * Sets the flag and the matching drawable in one step, so the image and getCurrentCheckState
     * agree.
     */
    public void setCurrentState(boolean isChecked){
    	currentCheckStates = isChecked;
    	if(currentCheckStates){
    		iVIsCheck.setBackgroundResource(R.drawable.ias_cie_setting_check);
    	}else{
    		iVIsCheck.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
    	}
    }
    public void setTitle(String tile){
    	tvTitle.setText(tile);
    }
    /**
     * Resolves the string resource through the context kept by the constructor.
     */
    public void setTitle(int tileId){
    	tvTitle.setText(myContext.getResources().getText(tileId));
    }
    /**
     * Takes the text itself; the int overload below looks up a string resource instead.
     */
    public void setTipMessage(String tipMessageId){
    	tvTipShow.setText(tipMessageId);
    }
    public void setTipMessage(int checkMessageId){
    	tvTipShow.setText(myContext.getResources().getText(checkMessageId));
    }
    /**
     * Sets the label beside the check image; the int overload resolves a resource id.
     */
    public void setCheckMessage(String checkMessageId){
    	tvCheckMessage.setText(checkMessageId);
    }
    public void setCheckMessage(int tipMessageId){
    	tvCheckMessage.setText(myContext.getResources().getText(tipMessageId));
    }
    
    public boolean getCurrentCheckState(){
    	return currentCheckStates;	
    }
	 
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Sure acts only when a sure listener is set; with none, the tap does nothing and the
		// dialog stays open.
		if(id == R.id.tvSure){
			if(sureListener != null){
				// The dialog is already dismissed when sureClick runs.
				dismiss();
				sureListener.sureClick();
			}
		}else if(id == R.id.iVIsCheck){
			// Each tap flips the state and swaps the drawable to match, from checked to not
			// checked and back.
			if(currentCheckStates){  /* 当前为选中状态*/
				iVIsCheck.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
				currentCheckStates = false;
			}else{
				iVIsCheck.setBackgroundResource(R.drawable.ias_cie_setting_check);
				currentCheckStates = true;
			}
		}else if(id == R.id.tvCancle){
			// Cancel always dismisses first, then notifies the listener if one is set.
			dismiss();
			if(cancelListener != null){
				cancelListener.cancelClick();
			}
		}
	}
	
	/**
	 * Has no arguments; the listener reads the check state through getCurrentCheckState.
	 */
	public interface withCheckBoxOnSureClickListener{
		void sureClick();
	}
	public void setWithCheckBoxOnSureClickListener(withCheckBoxOnSureClickListener sureListener){
		this.sureListener = sureListener;
	}
	
	public interface withCheckBoxOnCancelClickListener{
		void cancelClick();
	}
	public void setWithCheckBoxOnCancelClickListener(withCheckBoxOnCancelClickListener cancelListener){
		this.cancelListener = cancelListener;
	}

}
