/*
 * Shows the air-conditioner wind direction as two image slots, auto and fixed, and at most one of
 * them holds a bitmap at a time. setMode chooses the slot and records winddir. setModeNotLearned
 * redraws the current slot in its normal or "not learned" art. hide blanks both slots without
 * changing winddir. All four bitmaps are loaded once in the constructor and released by
 * destoryBitmap.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class ACWindDirPannel extends LinearLayout {
	public static final int AUTO = 0;
    public static final int FIXED = 1;
    
    private Bitmap bitmapFixed,bitmapAuto;
    private Bitmap bitmapFixedNotLearned,bitmapAutoNotLearned;
    private ImageView ivFixed, ivAuto;
    
    /**
     * Starts at AUTO, matching the constructor, which shows only the auto bitmap.
     */
    private int winddir = AUTO;
    
    public ACWindDirPannel(Context context) {
        this(context, null);
    }

    public ACWindDirPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_winddirpannel, this, true);
        
        //读取资源
        bitmapFixed = Utils.readBitmap(R.drawable.adv_ir_ac_fixed_wind);
        bitmapAuto = Utils.readBitmap(R.drawable.adv_ir_ac_auto_wind);
        
        bitmapFixedNotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_fixed_wind_notlearned);
        bitmapAutoNotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_auto_wind_notlearned);
        ivFixed = (ImageView)findViewById(R.id.ivFixed);  
        ivAuto = (ImageView)findViewById(R.id.ivAuto);  
        ivFixed.setImageBitmap(null);
        ivAuto.setImageBitmap(bitmapAuto);
    }
    
    public int getWindDir(){
    	return winddir;
    }
    
    public void hide(){
    	ivFixed.setImageBitmap(null);
        ivAuto.setImageBitmap(null);
    }
    
    /**
     * Values other than AUTO or FIXED leave both the images and winddir unchanged. For example,
     * setMode(2) matches no case and fails the range check below.
     */
    public void setMode(int wind){
        switch(wind){
            case AUTO:
            	ivFixed.setImageBitmap(null);
                ivAuto.setImageBitmap(bitmapAuto);
                break;
            case FIXED:
            	ivFixed.setImageBitmap(bitmapFixed);
                ivAuto.setImageBitmap(null);
                break;
        }
        if(wind>=0&&wind<2){
        	winddir = wind;
        }
    }
    
    /**
     * Acts on the stored winddir. A true argument draws the normal art and false draws the
     * not-learned variant.
     */
    public void setModeNotLearned(boolean isLearned){
        switch(winddir){
            case AUTO:
            	ivFixed.setImageBitmap(null);
            	if(isLearned){
                    ivAuto.setImageBitmap(bitmapAuto);
                }else{
                    ivAuto.setImageBitmap(bitmapAutoNotLearned);
                }
                break;
            case FIXED:
            	if(isLearned){
                    ivFixed.setImageBitmap(bitmapFixed);
                }else{
                    ivFixed.setImageBitmap(bitmapFixedNotLearned);
                }
                ivAuto.setImageBitmap(null);
                break;
        }        
    }
    
    public void destoryBitmap(){
        if(bitmapFixed != null)
            bitmapFixed.recycle();
        if(bitmapAuto != null)
            bitmapAuto.recycle();
        if(bitmapFixedNotLearned != null)
            bitmapFixedNotLearned.recycle();
        if(bitmapAutoNotLearned != null)
            bitmapAutoNotLearned.recycle();

        bitmapFixed = null;
        bitmapAuto = null;
        bitmapFixedNotLearned = null;
        bitmapAutoNotLearned = null;
    }
}
