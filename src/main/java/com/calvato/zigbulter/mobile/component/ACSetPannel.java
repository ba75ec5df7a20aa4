/*
 * Shows a two-digit set temperature using two digit images, plus a set label and a unit image.
 * setTemperature accepts 13 to 32, stores the value and splits it into tens and units to index the
 * ten-entry digit arrays. setTemperatureNotLearned redraws the stored value from either the normal
 * or the not-learned digit set and switches the unit image to match. The bitmaps are loaded once
 * in the constructor and released by destoryBitmap.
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

public class ACSetPannel extends LinearLayout {
    /**
     * Indexed by digit value 0-9, so bitmapNums[d] is the image for digit d; the not-learned array
     * uses the same indexing.
     */
    private Bitmap[] bitmapNums = new Bitmap[10];
    private Bitmap[] bitmapNumsNotLearned = new Bitmap[10];
    private Bitmap bitmapUnit;
    private Bitmap bitmapSet;
    private Bitmap bitmapUnit_nolearned;

    private ImageView ivSet;
    private ImageView ivShi;
    private ImageView ivGe;
    private ImageView ivUnit;
    /**
     * The stored set temperature. It starts at 20, which the constructor shows as the digits 2 and
     * 0.
     */
    private int temperature = 20;

    public ACSetPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_setpannel, this,
                true);
        bitmapNums[0] = Utils.readBitmap(R.drawable.adv_ir_ac_num_0);
        bitmapNums[1] = Utils.readBitmap(R.drawable.adv_ir_ac_num_1);
        bitmapNums[2] = Utils.readBitmap(R.drawable.adv_ir_ac_num_2);
        bitmapNums[3] = Utils.readBitmap(R.drawable.adv_ir_ac_num_3);
        bitmapNums[4] = Utils.readBitmap(R.drawable.adv_ir_ac_num_4);
        bitmapNums[5] = Utils.readBitmap(R.drawable.adv_ir_ac_num_5);
        bitmapNums[6] = Utils.readBitmap(R.drawable.adv_ir_ac_num_6);
        bitmapNums[7] = Utils.readBitmap(R.drawable.adv_ir_ac_num_7);
        bitmapNums[8] = Utils.readBitmap(R.drawable.adv_ir_ac_num_8);
        bitmapNums[9] = Utils.readBitmap(R.drawable.adv_ir_ac_num_9);

        bitmapNumsNotLearned[0] = Utils.readBitmap(R.drawable.adv_ir_ac_num_0_notlearned);
        bitmapNumsNotLearned[1] = Utils.readBitmap(R.drawable.adv_ir_ac_num_1_notlearned);
        bitmapNumsNotLearned[2] = Utils.readBitmap(R.drawable.adv_ir_ac_num_2_notlearned);
        bitmapNumsNotLearned[3] = Utils.readBitmap(R.drawable.adv_ir_ac_num_3_notlearned);
        bitmapNumsNotLearned[4] = Utils.readBitmap(R.drawable.adv_ir_ac_num_4_notlearned);
        bitmapNumsNotLearned[5] = Utils.readBitmap(R.drawable.adv_ir_ac_num_5_notlearned);
        bitmapNumsNotLearned[6] = Utils.readBitmap(R.drawable.adv_ir_ac_num_6_notlearned);
        bitmapNumsNotLearned[7] = Utils.readBitmap(R.drawable.adv_ir_ac_num_7_notlearned);
        bitmapNumsNotLearned[8] = Utils.readBitmap(R.drawable.adv_ir_ac_num_8_notlearned);
        bitmapNumsNotLearned[9] = Utils.readBitmap(R.drawable.adv_ir_ac_num_9_notlearned);

        bitmapUnit = Utils.readBitmap(R.drawable.adv_ir_ac_unit);
        bitmapSet = Utils.readBitmap(R.drawable.adv_ir_ac_set);
        bitmapUnit_nolearned = Utils.readBitmap(R.drawable.adv_ir_ac_unit_notlearned);

        ivSet = (ImageView) findViewById(R.id.ivSet);
        ivShi = (ImageView) findViewById(R.id.ivShi);
        ivGe = (ImageView) findViewById(R.id.ivGe);

        ivUnit = (ImageView) findViewById(R.id.ivTempUnit);

        ivSet.setImageBitmap(bitmapSet);
        // Draws the default 20 as tens digit 2 and units digit 0. Within this class, ivUnit gets
        // its image only from setTemperatureNotLearned.
        ivShi.setImageBitmap(bitmapNums[2]);
        ivGe.setImageBitmap(bitmapNums[0]);
    }

    public ACSetPannel(Context context) {
        this(context, null);
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * Clears only the two digit views; the set label, the unit and the stored temperature stay as
     * they are.
     */
    public void hide() {
        ivShi.setImageBitmap(null);
        ivGe.setImageBitmap(null);
    }

    /**
     * A value outside the accepted range is ignored entirely: it is neither stored nor drawn.
     */
    public void setTemperature(int temperature) {
        // 设置13 度 为最低温度，32 度为最高温度
        if (temperature >= 13 && temperature <= 32) {
            this.temperature = temperature;
            // For example, 27 gives shiwei 2 and gewei 7, which select bitmapNums[2] and
            // bitmapNums[7]. The 13-32 bound keeps both indices within the arrays.
            int shiwei = temperature / 10;
            int gewei = temperature % 10;

            ivShi.setImageBitmap(bitmapNums[shiwei]);
            ivGe.setImageBitmap(bitmapNums[gewei]);

        }
    }

    /**
     * Redraws the stored temperature rather than taking a new one, so setTemperature must run
     * first to change the value. For example, with 20 and isLearned false it shows
     * bitmapNumsNotLearned[2], bitmapNumsNotLearned[0] and the not-learned unit image.
     */
    public void setTemperatureNotLearned(boolean isLearned) {
        int shiwei = temperature / 10;
        int gewei = temperature % 10;
        if (isLearned) {
            ivUnit.setImageBitmap(bitmapUnit);
            ivShi.setImageBitmap(bitmapNums[shiwei]);
            ivGe.setImageBitmap(bitmapNums[gewei]);
        } else {
            ivUnit.setImageBitmap(bitmapUnit_nolearned);
            ivShi.setImageBitmap(bitmapNumsNotLearned[shiwei]);
            ivGe.setImageBitmap(bitmapNumsNotLearned[gewei]);

        }

    }

    /**
     * Recycles and clears both digit arrays entry by entry, skipping null slots, and then recycles
     * the not-learned unit, unit and set bitmaps.
     */
    public void destoryBitmap() {
        for (int i = 0; i < 10; i++) {
            if (bitmapNums[i] != null) {
                bitmapNums[i].recycle();
            }
            bitmapNums[i] = null;
        }

        for (int i = 0; i < 10; i++) {
            if (bitmapNumsNotLearned[i] != null) {
                bitmapNumsNotLearned[i].recycle();
            }
            bitmapNumsNotLearned[i] = null;
        }
        if (bitmapUnit_nolearned != null) {
            bitmapUnit_nolearned.recycle();
        }
        if (bitmapUnit != null) {
            bitmapUnit.recycle();
        }
        if (bitmapSet != null) {
            bitmapSet.recycle();

        }
    }

}
