/*
 * Shows one of four indicator images (auto text, wind3, wind4 or wind5) by giving a bitmap to the
 * matching ImageView in an inflated layout and clearing the other three. The field wind holds the
 * selected index, 0 to 3, and is shared by setMode, nextMode and setModeNotLearned. setMode and
 * nextMode change it, while setModeNotLearned only redraws the current index with a normal or a
 * not-learned image. All eight bitmaps are loaded once in the constructor and stay held by this
 * view until destoryBitmap recycles them.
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

public class ACAutoPannel extends LinearLayout {

    /**
     * Index values for wind. The switches in setMode and setModeNotLearned dispatch on these, and
     * nextMode cycles through them in this numeric order.
     */
    private static final int AUTO = 0;
    private static final int WIND3 = 1;
    private static final int WIND4 = 2;
    private static final int WIND5 = 3;

    /**
     * Normal images, used by setMode and by setModeNotLearned(true).
     */
    private Bitmap bitmapWind3;
    private Bitmap bitmapWind4;
    private Bitmap bitmapWind5;
    private Bitmap bitmapAutoText;
    /**
     * Alternate images that setModeNotLearned(false) draws in place of the normal ones.
     */
    private Bitmap bitmapWind3NotLearned;
    private Bitmap bitmapWind4NotLearned;
    private Bitmap bitmapWind5NotLearned;
    private Bitmap bitmapAutoTextNotLearned;

    private ImageView ivWind3;
    private ImageView ivWind4;
    private ImageView ivWind5;
    private ImageView ivAutoText;
    /**
     * Currently selected index, from 0 (AUTO) to 3 (WIND5). It starts at AUTO to match the images
     * the constructor puts up.
     */
    private int wind = 0;

    /**
     * 自动 0 3档风 1 4档风 2 5档风3
     * 
     * @param context
     * @param attrs
     */
    public ACAutoPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this view must come before the findViewById calls below, which
        // look up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_autopannel, this,
                true);

        bitmapWind3 = Utils.readBitmap(R.drawable.adv_ir_ac_wind3);
        bitmapWind4 = Utils.readBitmap(R.drawable.adv_ir_ac_wind4);
        bitmapWind5 = Utils.readBitmap(R.drawable.adv_ir_ac_wind5);
        bitmapAutoText = Utils.readBitmap(R.drawable.adv_ir_ac_auto_text);

        bitmapWind3NotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind3_notlearned);
        bitmapWind4NotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind4_notlearned);
        bitmapWind5NotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind5_notlearned);
        bitmapAutoTextNotLearned = Utils.readBitmap(R.drawable.adv_ir_ac_auto_text_notlearned);

        ivWind3 = (ImageView) findViewById(R.id.ivWind3);
        ivWind4 = (ImageView) findViewById(R.id.ivWind4);
        ivWind5 = (ImageView) findViewById(R.id.ivWind5);
        ivAutoText = (ImageView) findViewById(R.id.ivAuto);

        // The initial display matches wind = 0, so only the auto text is visible.
        ivAutoText.setImageBitmap(bitmapAutoText);
        ivWind3.setImageBitmap(null);
        ivWind4.setImageBitmap(null);
        ivWind5.setImageBitmap(null);
    }

    public ACAutoPannel(Context context) {
        this(context, null);
    }

    public int getWind() {
        return wind;
    }

    /**
     * Advances cyclically 0→1→2→3→0. For example, wind 3 wraps to 0 and the auto image is shown.
     * setMode then redraws with the normal images and stores the new index.
     */
    public void nextMode() {
        if (wind >= 3) {
            wind = 0;
        } else {
            wind++;
        }
        setMode(wind);
    }

    /**
     * Clears all four images without changing wind, so a later setMode or setModeNotLearned
     * redraws the same index.
     */
    public void hide() {
        ivAutoText.setImageBitmap(null);
        ivWind3.setImageBitmap(null);
        ivWind4.setImageBitmap(null);
        ivWind5.setImageBitmap(null);
    }

    /**
     * Each case shows exactly one image and clears the other three. An index outside 0..3 falls to
     * default and leaves the display untouched, and the range check below keeps the old stored
     * index as well, so setMode(7) does nothing.
     */
    public void setMode(int wind) {
        switch (wind) {
            case AUTO:
                ivAutoText.setImageBitmap(bitmapAutoText);
                ivWind3.setImageBitmap(null);
                ivWind4.setImageBitmap(null);
                ivWind5.setImageBitmap(null);
                break;
            case WIND3:
                ivAutoText.setImageBitmap(null);
                ivWind3.setImageBitmap(bitmapWind3);
                ivWind4.setImageBitmap(null);
                ivWind5.setImageBitmap(null);
                break;
            case WIND4:
                ivAutoText.setImageBitmap(null);
                ivWind3.setImageBitmap(null);
                ivWind4.setImageBitmap(bitmapWind4);
                ivWind5.setImageBitmap(null);
                break;
            case WIND5:
                ivAutoText.setImageBitmap(null);
                ivWind3.setImageBitmap(null);
                ivWind4.setImageBitmap(null);
                ivWind5.setImageBitmap(bitmapWind5);
                break;

            default:
                break;
        }

        if (wind >= 0 && wind < 4) {
            this.wind = wind;
        }
    }

    /**
     * Redraws the index already stored in wind; the parameter only chooses the image set.
     * isLearned picks between the normal and the not-learned bitmap for the one visible view, and
     * the other three are cleared as in setMode.
     */
    public void setModeNotLearned(boolean isLearned) {
        switch (wind) {
            case AUTO:
                if (isLearned) {
                    ivAutoText.setImageBitmap(bitmapAutoText);

                } else {
                    ivAutoText.setImageBitmap(bitmapAutoTextNotLearned);

                }
                ivWind3.setImageBitmap(null);
                ivWind4.setImageBitmap(null);
                ivWind5.setImageBitmap(null);
                break;
            case WIND3:
                ivAutoText.setImageBitmap(null);
                if (isLearned) {
                    ivWind3.setImageBitmap(bitmapWind3);
                } else {
                    ivWind3.setImageBitmap(bitmapWind3NotLearned);

                }
                ivWind4.setImageBitmap(null);
                ivWind5.setImageBitmap(null);
                break;
            case WIND4:
                ivAutoText.setImageBitmap(null);
                ivWind3.setImageBitmap(null);
                if (isLearned) {
                    ivWind4.setImageBitmap(bitmapWind4);
                } else {
                    ivWind4.setImageBitmap(bitmapWind4NotLearned);
                }

                ivWind5.setImageBitmap(null);
                break;
            case WIND5:
                ivAutoText.setImageBitmap(null);
                ivWind3.setImageBitmap(null);
                ivWind4.setImageBitmap(null);
                if (isLearned) {
                    ivWind5.setImageBitmap(bitmapWind5);
                } else {
                    ivWind5.setImageBitmap(bitmapWind5NotLearned);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Recycles each loaded bitmap and then drops every reference, and the null checks make a
     * second call do nothing. After this, the display methods pass null bitmaps to the views, so
     * the panel shows nothing.
     */
    public void destoryBitmap() {
        if (bitmapWind3 != null) {
            bitmapWind3.recycle();
        }

        if (bitmapWind4 != null) {
            bitmapWind4.recycle();

        }
        if (bitmapWind5 != null) {
            bitmapWind5.recycle();

        }
        if (bitmapAutoText != null) {
            bitmapAutoText.recycle();

        }
        if (bitmapWind3NotLearned != null) {
            bitmapWind3NotLearned.recycle();
        }
        if (bitmapWind4NotLearned != null) {
            bitmapWind4NotLearned.recycle();
        }
        if (bitmapWind5NotLearned != null) {
            bitmapWind5NotLearned.recycle();
        }
        if (bitmapAutoTextNotLearned != null) {
            bitmapAutoTextNotLearned.recycle();
        }
        bitmapWind3 = null;
        bitmapWind4 = null;
        bitmapWind5 = null;
        bitmapAutoText = null;
        bitmapWind3NotLearned = null;
        bitmapWind4NotLearned = null;
        bitmapWind5NotLearned = null;
        bitmapAutoTextNotLearned = null;

    }

}
