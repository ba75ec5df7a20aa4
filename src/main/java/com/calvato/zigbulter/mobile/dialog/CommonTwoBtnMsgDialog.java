/*
 * Shows a centered, dimmed dialog with a title, a message and sure and cancel buttons. The caller
 * can restyle the buttons' text and text colors and the sure button's background. Both
 * constructors inflate the layout, size the window, wire the two buttons and show the dialog at
 * once, so every setter acts on a dialog that is already visible. Sure dismisses and notifies only
 * when a listener is set, while cancel always dismisses and then notifies if one is set.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CommonTwoBtnMsgDialog extends Dialog implements View.OnClickListener{
	
	private TextView tvTitle,tvCancle,tvSure,tvMsg;
	private onSureClickListener sureListener;
	private onCancleClickListener cancleListener;
	private Context myContext;
	
	public CommonTwoBtnMsgDialog(Context context){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_msg_dialog);
		myContext = context;
		// The screen size is read before the window attributes; 1080 x 1920 yields 864 x 672
		// pixels at 0.8 and 0.35.
		int[] display = getDisplayMetrics();    //获取屏幕的宽和高的像素
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;//背景灰色
		
		lp.width = (int) (display[0] * 0.8);          //dialog的宽是屏幕宽的0.8
		lp.height = (int) (display[1] * 0.35);         //dialog的高是屏幕高的0.35
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);         //设置触屏就消失
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvMsg = (TextView)findViewById(R.id.tvMsg);
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		show();
	}
	/**
	 * Uses w and h as raw pixel sizes for the window.
	 */
	public CommonTwoBtnMsgDialog(Context context, int w, int h){
		super(context,R.style.Theme_dialog);
		setContentView(R.layout.common_two_btn_msg_dialog);
		myContext = context;
		Window win = this.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		lp.dimAmount = (float)0.35;//背景灰色
		lp.width = w;
		lp.height = h;
		lp.gravity  = Gravity.CENTER;
		win.setAttributes(lp);
		setCanceledOnTouchOutside(true);         //设置触屏就消失
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvMsg = (TextView)findViewById(R.id.tvMsg);
		tvCancle = (TextView)findViewById(R.id.tvCancle);
		tvSure = (TextView)findViewById(R.id.tvSure);
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		show();
	}
	/**
	 * 获取屏幕宽度和高度
	 */
	public int[] getDisplayMetrics() {
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics(); 
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        d.getMetrics(dm);
        display[0] = d.getWidth();
        display[1] = d.getHeight();
        return display;
    }
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	public void setTitle(int tid){
		tvTitle.setText(myContext.getText(tid));
	}
	public void setMsg(String msg){
		tvMsg.setText(msg);
	}
	public void setMsg(int msgId){
		tvMsg.setText(myContext.getText(msgId));
	}
	public void setSureMsg(String sureMsg){
		tvSure.setText(sureMsg);
	}
	public void setSureMsg(int sureMsgId){
		tvSure.setText(myContext.getText(sureMsgId));
	}
	/**
	 * Takes a packed ARGB color value, not a resource id, and replaces the layout's background, as
	 * setSureDrawBg does too.
	 */
	public void setSureColorBg(int color){
		tvSure.setBackgroundColor(color);
	}
	/**
	 * Takes a drawable resource id.
	 */
	public void setSureDrawBg(int drawable){
		tvSure.setBackgroundResource(drawable);
	}
	/**
	 * Takes a color value, not a resource id, and applies it to every state; the ColorStateList
	 * overload below keeps per-state colors.
	 */
	public void setSureTextColor(int color){
		tvSure.setTextColor(color);
	}
	public void setCancleTextColor(int color){
		tvCancle.setTextColor(color);
	}
	public void setSureTextColor(ColorStateList color){
		tvSure.setTextColor(color);
	}
	public void setCancleMsg(String cancleMsg){
		tvCancle.setText(cancleMsg);
	}
	/**
	 * Resolves the cancel label from a string resource through the stored context.
	 */
	public void setCancleMsg(int cancleMsgId){
		tvCancle.setText(myContext.getText(cancleMsgId));
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id== R.id.tvSure){
			// Without a sure listener the tap does nothing and the dialog stays open.
			if(sureListener != null){
				dismiss();
				sureListener.sureClick();
			}
		}else if(id == R.id.tvCancle){
			// Dismisses before notifying, and dismisses even with no listener set.
			dismiss();
			if(cancleListener != null){
				cancleListener.cancleClick();
			}
		}
		
	}
	
	/**
	 * Has no arguments; the listener learns only that sure was tapped.
	 */
	public interface onSureClickListener{
		void sureClick();
	}
	public void setOnSureClickListener(onSureClickListener sureListener){
		this.sureListener = sureListener;
	}
	
	public interface onCancleClickListener{
		void cancleClick();
	}
	public void setOnCancleClickListener(onCancleClickListener cancleListener){
		this.cancleListener = cancleListener;
	}
}
