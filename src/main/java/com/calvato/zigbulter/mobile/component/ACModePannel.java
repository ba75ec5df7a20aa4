/*
 * Shows the selected operating mode as one of five images (auto, code, hot, wet, wind) by giving a
 * bitmap to the ImageView for the current mode and clearing the other four. The public constants
 * MODE_AUTO to MODE_WIND are the mode indices. The field mode, 0 to 4, is shared by setMode,
 * nextMode and setModeNotLearned; the last of these only redraws it with a normal or a not-learned
 * image. The ten bitmaps are loaded once in the constructor and held until destoryBitmap recycles
 * them.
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

public class ACModePannel extends LinearLayout {
    /**
     * Mode indices used by setMode, setModeNotLearned and the value getMode returns. nextMode
     * steps through them in this numeric order.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_CODE = 1;
    public static final int MODE_HOT = 2;
    public static final int MODE_WET = 3;
    public static final int MODE_WIND = 4;

    /**
     * Normal images, one for each mode.
     */
    private Bitmap bitmapAuto;
    private Bitmap bitmapCode;
    private Bitmap bitmapWet;
    private Bitmap bitmapWind;
    private Bitmap bitmapHot;

    /**
     * Not-learned counterparts, drawn by setModeNotLearned(false).
     */
    private Bitmap bitmapAutoNotlearned;
    private Bitmap bitmapCodeNotlearned;
    private Bitmap bitmapWetNotlearned;
    private Bitmap bitmapWindNotlearned;
    private Bitmap bitmapHotNotlearned;

    private ImageView ivAuto;
    private ImageView ivCode;
    private ImageView ivHot;
    private ImageView ivWet;
    private ImageView ivWind;
    /**
     * Current mode index, from 0 to 4. It starts at MODE_AUTO to match the constructor's initial
     * images.
     */
    private int mode = 0;

    /**
     * 0 自动 1 制冷 2 制热 3 除湿 4 送风
     * 
     * @param context
     * @param attrs
     */
    public ACModePannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view must happen before the findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_modelpannel, this,
                true);
        bitmapAuto = Utils.readBitmap(R.drawable.adv_ir_ac_auto);
        bitmapCode = Utils.readBitmap(R.drawable.adv_ir_ac_code);
        bitmapWet = Utils.readBitmap(R.drawable.adv_ir_ac_wet);
        // The MODE_WIND image uses the same drawable id that ACAutoPannel loads for its wind3
        // indicator, and each panel reads it through its own Utils.readBitmap call.
        bitmapWind = Utils.readBitmap(R.drawable.adv_ir_ac_wind3);
        bitmapHot = Utils.readBitmap(R.drawable.adv_ir_ac_hot);

        bitmapAutoNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_auto_notlearned);
        bitmapCodeNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_code_notlearned);
        bitmapWetNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wet_notlearned);
        bitmapWindNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_wind3_notlearned);
        bitmapHotNotlearned = Utils.readBitmap(R.drawable.adv_ir_ac_hot_notlearned);

        ivAuto = (ImageView) findViewById(R.id.ivAuto);
        ivCode = (ImageView) findViewById(R.id.ivCode);
        ivHot = (ImageView) findViewById(R.id.ivHot);
        ivWet = (ImageView) findViewById(R.id.ivWet);
        ivWind = (ImageView) findViewById(R.id.ivWind);

        // The initial display matches mode = 0, with only the auto image shown.
        ivAuto.setImageBitmap(bitmapAuto);
        ivCode.setImageBitmap(null);
        ivWet.setImageBitmap(null);
        ivWind.setImageBitmap(null);
        ivHot.setImageBitmap(null);
    }

    public ACModePannel(Context context) {
        this(context, null);
    }

    public int getMode() {
        return mode;
    }

    /**
     * Cycles 0→1→2→3→4→0. For example, from MODE_WIND (4) it wraps to MODE_AUTO and redraws with
     * the normal image.
     */
    public void nextMode() {
        if (mode >= 4) {
            mode = 0;
        } else {
            mode++;
        }
        setMode(mode);
    }

    /**
     * Works on the stored mode, not on a parameter index. res true shows the normal bitmap and
     * false shows the not-learned one, and the other four views are cleared. Because setMode and
     * nextMode only store 0..4, the default branch is not reached in practice.
     */
    public void setModeNotLearned(boolean res) {
        switch (mode) {
            case MODE_AUTO:
                if (res) {
                    ivAuto.setImageBitmap(bitmapAuto);

                } else {
                    ivAuto.setImageBitmap(bitmapAutoNotlearned);
                }
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_CODE:
                ivAuto.setImageBitmap(null);
                if (res) {
                    ivCode.setImageBitmap(bitmapCode);
                } else {
                    ivCode.setImageBitmap(bitmapCodeNotlearned);

                }
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_HOT:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                if (res) {
                    ivHot.setImageBitmap(bitmapHot);

                } else {
                    ivHot.setImageBitmap(bitmapHotNotlearned);
                }

                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_WET:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                if (res) {
                    ivWet.setImageBitmap(bitmapWet);
                } else {
                    ivWet.setImageBitmap(bitmapWetNotlearned);

                }

                ivWind.setImageBitmap(null);
                break;
            case MODE_WIND:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                if (res) {
                    ivWind.setImageBitmap(bitmapWind);
                } else {
                    ivWind.setImageBitmap(bitmapWindNotlearned);

                }

                break;

            default:
                break;
        }
    }

    /**
     * Blanks all five views but keeps mode, so the next setMode or setModeNotLearned restores the
     * display.
     */
    public void hide() {
        ivAuto.setImageBitmap(null);
        ivCode.setImageBitmap(null);
        ivHot.setImageBitmap(null);
        ivWet.setImageBitmap(null);
        ivWind.setImageBitmap(null);
    }

    /**
     * Has one case per constant, each showing a single image. A value outside 0..4 falls to
     * default, and the range check below then also leaves the stored mode unchanged, so
     * setMode(-1) does nothing.
     */
    public void setMode(int mode) {
        switch (mode) {
            case MODE_AUTO:
                ivAuto.setImageBitmap(bitmapAuto);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_CODE:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(bitmapCode);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_HOT:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(bitmapHot);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(null);
                break;
            case MODE_WET:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(bitmapWet);
                ivWind.setImageBitmap(null);
                break;
            case MODE_WIND:
                ivAuto.setImageBitmap(null);
                ivCode.setImageBitmap(null);
                ivHot.setImageBitmap(null);
                ivWet.setImageBitmap(null);
                ivWind.setImageBitmap(bitmapWind);
                break;

            default:
                break;
        }
        // The mode is stored only after drawing and only when it is valid, so it always stays a
        // usable index for nextMode and setModeNotLearned.
        if (mode >= 0 && mode < 5) {
            this.mode = mode;
        }

    }

    /**
     * Recycles the ten bitmaps and clears every reference, and the null checks make repeated calls
     * harmless. After this, the display methods only set null images.
     */
    public void destoryBitmap() {
        if (bitmapAuto != null) {
            bitmapAuto.recycle();
        }
        if (bitmapCode != null) {
            bitmapCode.recycle();
        }
        if (bitmapHot != null) {
            bitmapHot.recycle();
        }
        if (bitmapWet != null) {
            bitmapWet.recycle();
        }
        if (bitmapWind != null) {
            bitmapWind.recycle();
        }
        if (bitmapAutoNotlearned != null) {
            bitmapAutoNotlearned.recycle();
        }
        if (bitmapCodeNotlearned != null) {
            bitmapCodeNotlearned.recycle();
        }
        if (bitmapHotNotlearned != null) {
            bitmapHotNotlearned.recycle();
        }
        if (bitmapWetNotlearned != null) {
            bitmapWetNotlearned.recycle();
        }
        if (bitmapWindNotlearned != null) {
            bitmapWindNotlearned.recycle();
        }

        bitmapAuto = null;
        bitmapCode = null;
        bitmapWet = null;
        bitmapWind = null;
        bitmapHot = null;
        bitmapAutoNotlearned = null;
        bitmapCodeNotlearned = null;
        bitmapWetNotlearned = null;
        bitmapWindNotlearned = null;
        bitmapHotNotlearned = null;

    }

}
