/*
 * A color-picker dialog with a title, a confirm button and a cancel button, centred over a 35%
 * dim. The ColorPickerView reports each change through onColorChanged, which keeps the latest
 * color in mColor. Confirm dismisses, hands viewId and that color to the sure listener, then
 * resets the color; cancel dismisses and calls the cancel listener if one is set. The remaining
 * setters only relabel or restyle the title and buttons.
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
import com.calvato.zigbulter.mobile.component.ColorPickerView;

public class Zl01GColorSelectDialog extends Dialog implements View.OnClickListener, ColorPickerView.OnColorChangedListener {
	
    private TextView tvTitle;
    private TextView tvCancle;
    private TextView tvSure;
    private ColorPickerView cp1;
    
    private onSureClickListener sureListener;
    private onCancleClickListener cancleListener;
    
    /**
     * Value handed to sureClick when the picker never reports a change; restored by resetColor
     * after each confirm.
     */
    private int mColor = 0xFFFFFF;
    
    private Context myContext;
    
    /**
     * Passed back unchanged as the first argument of sureClick; stays -1 unless setViewId is
     * called first.
     */
    private int viewId = -1;
    
	/**
	 * 将颜色选择dialog设置为半透明并且大小为屏幕宽度的80%
	 * @param context
	 */
	public Zl01GColorSelectDialog(Context context) {
		super(context, R.style.Theme_dialog);
		
		//设置内容
		setContentView(R.layout.zl01g_color_select_dialog);
		myContext = context;
		//获取屏幕尺寸
		int display[] = getDisplayMetrics();
		
		//获取window，属性
		Window mWindow = getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		mParams.dimAmount = 0.35f;
		// Sized from the full display: on a 1080x1920 screen the dialog is 864 wide and 672 high,
		// the casts dropping any fraction.
		mParams.width = (int) (display[0] * 0.8);
		mParams.height = (int) (display[1] * 0.35);
		mParams.gravity = Gravity.CENTER;
		
		//设置
		mWindow.setAttributes(mParams);
		//点击其它区域dialog消失
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		cp1 = (ColorPickerView) findViewById(R.id.cp1);
		
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		
		cp1.setOnColorChangedListenner(this);
	
	}
	
	/**
	 * Same setup as the one-argument constructor, but the width and height are used as given
	 * instead of being derived from the display.
	 */
	public Zl01GColorSelectDialog(Context context, int width, int height) {
		super(context, R.style.Theme_dialog);
		
		//设置内容
		setContentView(R.layout.zl01g_color_select_dialog);
		myContext = context;
		
		//获取window，属性
		Window mWindow = getWindow();
		WindowManager.LayoutParams mParams = mWindow.getAttributes();
		mParams.dimAmount = 0.35f;
		mParams.width = width;
		mParams.height = height;
		mParams.gravity = Gravity.CENTER;
		
		//设置
		mWindow.setAttributes(mParams);
		//点击其它区域dialog消失
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvCancle = (TextView) findViewById(R.id.tvCancle);
		tvSure = (TextView) findViewById(R.id.tvSure);
		cp1 = (ColorPickerView) findViewById(R.id.cp1);
		
		tvCancle.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		
		cp1.setOnColorChangedListenner(this);
	}

	/**
	 * Returns {width, height} of the default display from Display.getWidth and getHeight; it needs
	 * the dialog's window, which exists once the Dialog constructor has run.
	 */
	public int[] getDisplayMetrics() {
		int[] displays = new int[2];
		
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);
		
		displays[0] = display.getWidth();
		displays[1] = display.getHeight();
	    return displays;
	}

	public void setTitle(String title) {
		tvTitle.setText(title);
	}
	
	/**
	 * Overrides Dialog.setTitle so the resource text lands in the layout's tvTitle rather than the
	 * window title.
	 */
	@Override
	public void setTitle(int id) {
		tvTitle.setText(myContext.getText(id));
	}
	
	public void setSureMsg(String sureMsg) {
		tvSure.setText(sureMsg);
	}
	
	public void setSureMsg(int id) {
		tvSure.setText(myContext.getText(id));
	}
	
	/**
	 * setBackgroundColor expects a packed color value, not a resource id; the same holds for the
	 * int text-color setters below.
	 */
	public void setSureColorBg(int colorId) {
		tvSure.setBackgroundColor(colorId);
	}
	
	public void setSureDrawBg(int drawableId) {
		tvSure.setBackgroundResource(drawableId);
	}
	
	public void setSureTextColor(int colorId) {
		tvSure.setTextColor(colorId);
	}
	
	public void setCancleTextColor(int colorId) {
		tvCancle.setTextColor(colorId);
	}
	
	public void setSureTextColor(ColorStateList color) {
		tvSure.setTextColor(color);
	}
	
	public void setCancleMsg(String cancleMsg) {
		tvCancle.setText(cancleMsg);
	}
	
	public void setCancleMsg(int id) {
		tvCancle.setText(myContext.getText(id));
	}
	
	
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// With no sure listener set, tapping confirm neither dismisses nor resets the color.
		if(id == R.id.tvSure) {
			if(sureListener != null) {
				// Dismiss runs before the callback and resetColor after it, so the listener still
				// receives the picked color.
				this.dismiss();
				sureListener.sureClick(viewId, mColor);
				resetColor();
			}
		} else if(id == R.id.tvCancle) {
			// Cancel dismisses whether or not a cancel listener is set, and leaves mColor as it
			// was.
			this.dismiss();
			if(cancleListener != null) {
				cancleListener.cancleClick();
			}
		} 
	}
	
	public void resetColor() {
		mColor = 0xFFFFFF;
	}
	
	public void setOnSureClickListener(onSureClickListener sureListener) {
		this.sureListener = sureListener;
	}
	
	public void setOnCancleClickListener(onCancleClickListener cancleListener) {
		this.cancleListener = cancleListener;
	}
	
	public interface onSureClickListener {
		public void sureClick(int viewId, int color);
	}
	
	public interface onCancleClickListener {
		public void cancleClick();
	}

	/**
	 * Called by the picker on each change; only the last value before confirm reaches sureClick.
	 */
	@Override
	public void onColorChanged(int color) {
		mColor = color;
	}

	public void setViewId(int viewId) {
		this.viewId = viewId;
	}
	
}
