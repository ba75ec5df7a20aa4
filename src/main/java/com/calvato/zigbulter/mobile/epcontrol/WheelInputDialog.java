/*
 * Shows a dialog as soon as it is constructed, with a wheel of whole numbers from min to max.
 * Tapping the confirm image reports the picked number to an optional listener and then closes the
 * dialog. The listener is read at click time, so setting it after construction still works.
 */
package com.calvato.zigbulter.mobile.epcontrol;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.NumericWheelAdapter;
import com.calvato.zigbulter.mobile.wheelview.WheelView;

public class WheelInputDialog {
	
	/**
	 * 对话框
	 */
	private Dialog mDialog;
	
	private Context context;
	
	/**
	 * 数值选择监听事件
	 */
	private OnLuxListener luxListener;
	
	/**
	 * 设置数值选择监听
	 * @param luxListener
	 */
	public void setOnluxListener(OnLuxListener luxListener){
		this.luxListener = luxListener;
	}
	
	public WheelInputDialog(Context cxt,final int min,final int max){
		this.context = cxt;
		mDialog = new Dialog(context, R.style.devinfor_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        // With FULLSCREEN as the value and both flags as the mask, FULLSCREEN is set and
        // FORCE_NOT_FULLSCREEN is cleared.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);  
        // The dialog spans the full window width, and its height follows the layout's content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.setContentView(R.layout.wheel_input_dialog);
        mDialog.setFeatureDrawableAlpha(0, 0);
        
        final WheelView wvLux = (WheelView)mDialog.findViewById(R.id.wvLux);
        wvLux.setAdapter(new NumericWheelAdapter(min, max));
        
        ImageView ivNumberSelected = (ImageView)mDialog.findViewById(R.id.ivNumberSelected);
        ivNumberSelected.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(luxListener != null)
					luxListener.onLuxSet(wvLux.getCurrentItem() + min);
				mDialog.dismiss();
			}
		});
        
        mDialog.show();
	}
	
	/**
	 * 选定数值后的回调接口
	 *
	 */
	public interface OnLuxListener{
		void onLuxSet(int lux);
	}
	
}
