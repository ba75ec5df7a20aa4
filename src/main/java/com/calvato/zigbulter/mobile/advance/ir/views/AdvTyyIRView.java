/*
 * Builds an advanced infrared remote panel for one endpoint. The constructor hands a fixed layout
 * to IRView, and loadImages then looks up each annotated ImageTextBtn field in that layout, gives
 * it its images and label, adds four renamable buttons and hides the order button. The fields stay
 * null until loadImages has run. The @IRSeq values run from 40024 to 40040 with 40028 left out,
 * and the renamable buttons take 40041 to 40044. transView swaps this panel for a TyyIRView on the
 * same endpoint.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.component.RenameIRButton;

public class AdvTyyIRView extends IRView {
    /**
     * Every sequence number in this panel is this base plus an offset, so each offset must stay
     * unique here. getDeviceSeq returns the bare base.
     */
    public static final int IR_SEQ_BASE = 40000;
    /**
     * The annotation argument is a compile-time constant, so IR_SEQ_BASE + 24 becomes 40024 for
     * the volume-up button. The same pattern gives 40025 to 40040 for the fields below.
     */
    @IRSeq(IR_SEQ_BASE + 24)
    private ImageTextBtn btnVolUp;
    @IRSeq(IR_SEQ_BASE + 25)
    private ImageTextBtn btnVolDown;
    @IRSeq(IR_SEQ_BASE + 26)
    private ImageTextBtn btnPageUp;
    @IRSeq(IR_SEQ_BASE + 27)
    private ImageTextBtn btnPageDown;
    @IRSeq(IR_SEQ_BASE + 29)
    private ImageTextBtn btnAuto;
    @IRSeq(IR_SEQ_BASE + 30)
    private ImageTextBtn btnScale;
    @IRSeq(IR_SEQ_BASE + 31)
    private ImageTextBtn btnColor;
    @IRSeq(IR_SEQ_BASE + 32)
    private ImageTextBtn btnPause;
    @IRSeq(IR_SEQ_BASE + 33)
    private ImageTextBtn btnPhoto;
    @IRSeq(IR_SEQ_BASE + 34)
    private ImageTextBtn btnBright;
    @IRSeq(IR_SEQ_BASE + 35)
    private ImageTextBtn btnContrast;
    @IRSeq(IR_SEQ_BASE + 36)
    private ImageTextBtn btnSync;
    @IRSeq(IR_SEQ_BASE + 37)
    private ImageTextBtn btnAutoTty;
    @IRSeq(IR_SEQ_BASE + 38)
    private ImageTextBtn btnFreeze;
    @IRSeq(IR_SEQ_BASE + 39)
    private ImageTextBtn btnLamp;
    @IRSeq(IR_SEQ_BASE + 40)
    private ImageTextBtn btnTimer;

    /**
     * The layout passed here must contain every id that loadImages looks up. If one is missing,
     * findViewById returns null and the next call on that button throws NullPointerException.
     */
    public AdvTyyIRView(Context ctx, EndPointData endPoint) {
        super(ctx, R.layout.adv_ir_tyy_adv_all, endPoint);
    }

    @Override
    public void loadImages() {
        // The direction keys serve as page up/down (top/down) and volume up/down (left/right).
        btnPageUp = (ImageTextBtn) findViewById(R.id.btn_top);
        // The four drawables follow the naming order plain, _down, _notlearned, _down_notlearned.
        // Every button in this method keeps that argument order.
        btnPageUp.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_pageup, R.drawable.ir_tvbox_adv_pageup_down,
                R.drawable.ir_tvbox_adv_pageup_notlearned, R.drawable.ir_tvbox_adv_pageup_down_notlearned);

        btnVolUp = (ImageTextBtn) findViewById(R.id.btn_left);
        btnVolUp.setImageResourceWithNotLearned(R.drawable.ir_tvbox_vol_up, R.drawable.ir_tvbox_vol_up_down, R.drawable.ir_tvbox_vol_up_notlearned, R.drawable.ir_tvbox_vol_up_down_notlearned);

        btnVolDown = (ImageTextBtn) findViewById(R.id.btn_right);
        btnVolDown.setImageResourceWithNotLearned(R.drawable.ir_tvbox_vol_down, R.drawable.ir_tvbox_vol_down_down,
                R.drawable.ir_tvbox_vol_down_notlearned, R.drawable.ir_tvbox_vol_down_down_notlearned);
        btnPageDown = (ImageTextBtn) findViewById(R.id.btn_down);
        btnPageDown.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_pagedown, R.drawable.ir_tvbox_adv_pagedown_down,
                R.drawable.ir_tvbox_adv_pagedown_notlearned, R.drawable.ir_tvbox_adv_pagedown_down_notlearned);

        btnAuto = (ImageTextBtn) findViewById(R.id.btn_auto);
        btnAuto.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_auto, R.drawable.ir_tyy_adv_auto_down,
                R.drawable.ir_tyy_adv_auto_notlearned, R.drawable.ir_tyy_adv_auto_down_notlearned);
        btnAuto.setTextResource(R.string.adv_ir_tyy_adv_auto);

        btnScale = (ImageTextBtn) findViewById(R.id.btn_scale);
        btnScale.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_scale, R.drawable.ir_tyy_adv_scale_down,
                R.drawable.ir_tyy_adv_scale_notlearned, R.drawable.ir_tyy_adv_scale_down_notlearned);
        btnScale.setTextResource(R.string.adv_ir_tyy_adv_scale);

        btnColor = (ImageTextBtn) findViewById(R.id.btn_color);
        btnColor.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_color, R.drawable.ir_tyy_adv_color_down,
                R.drawable.ir_tyy_adv_color_notlearned, R.drawable.ir_tyy_adv_color_down_notlearned);
        btnColor.setTextResource(R.string.adv_ir_tyy_adv_color);

        btnPause = (ImageTextBtn) findViewById(R.id.btn_pause);
        // Pause uses the DVD pause drawables rather than ir_tyy_adv ones, but it still gets its
        // own tyy label string.
        btnPause.setImageResourceWithNotLearned(R.drawable.ir_dvd_pause, R.drawable.ir_dvd_pause_down,
                R.drawable.ir_dvd_pause_notlearned, R.drawable.ir_dvd_pause_down_notlearned);
        btnPause.setTextResource(R.string.adv_ir_tyy_adv_pause);

        btnPhoto = (ImageTextBtn) findViewById(R.id.btn_photo);
        btnPhoto.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_photo, R.drawable.ir_tyy_adv_photo_down,
                R.drawable.ir_tyy_adv_photo_notlearned, R.drawable.ir_tyy_adv_photo_down_notlearned);
        btnPhoto.setTextResource(R.string.adv_ir_tyy_adv_photo);

        btnBright = (ImageTextBtn) findViewById(R.id.btn_bright);
        btnBright.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_bright, R.drawable.ir_tyy_adv_bright_down,
                R.drawable.ir_tyy_adv_bright_notlearned, R.drawable.ir_tyy_adv_bright_down_notlearned);
        btnBright.setTextResource(R.string.adv_ir_tyy_adv_bright);

        btnContrast = (ImageTextBtn) findViewById(R.id.btn_contrast);
        btnContrast.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_contrast, R.drawable.ir_tyy_adv_contrast_down,
                R.drawable.ir_tyy_adv_contrast_notlearned, R.drawable.ir_tyy_adv_contrast_down_notlearned);
        btnContrast.setTextResource(R.string.adv_ir_tyy_adv_contrast);

        btnSync = (ImageTextBtn) findViewById(R.id.btn_sync);
        btnSync.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_sync, R.drawable.ir_tyy_adv_sync_down,
                R.drawable.ir_tyy_adv_sync_notlearned, R.drawable.ir_tyy_adv_sync_down_notlearned);
        btnSync.setTextResource(R.string.adv_ir_tyy_adv_sync);

        btnAutoTty = (ImageTextBtn) findViewById(R.id.btn_auto_tty);
        btnAutoTty.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_auto_tty, R.drawable.ir_tyy_adv_auto_tty_down,
                R.drawable.ir_tyy_adv_auto_tty_notlearned, R.drawable.ir_tyy_adv_auto_tty_down_notlearned);
        btnAutoTty.setTextResource(R.string.adv_ir_tyy_adv_auto_tty);

        btnFreeze = (ImageTextBtn) findViewById(R.id.btn_freeze);
        btnFreeze.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_freeze, R.drawable.ir_tyy_adv_freeze_down,
                R.drawable.ir_tyy_adv_freeze_notlearned, R.drawable.ir_tyy_adv_freeze_down_notlearned);
        btnFreeze.setTextResource(R.string.adv_ir_tyy_adv_freeze);

        btnLamp = (ImageTextBtn) findViewById(R.id.btn_lamp);
        btnLamp.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_lamp, R.drawable.ir_tyy_adv_lamp_down,
                R.drawable.ir_tyy_adv_lamp_notlearned, R.drawable.ir_tyy_adv_lamp_down_notlearned);
        btnLamp.setTextResource(R.string.adv_ir_tyy_adv_lamp);

        btnTimer = (ImageTextBtn) findViewById(R.id.btn_timer);
        btnTimer.setImageResourceWithNotLearned(R.drawable.ir_tyy_adv_timer, R.drawable.ir_tyy_adv_timer_down,
                R.drawable.ir_tyy_adv_timer_notlearned, R.drawable.ir_tyy_adv_timer_down_notlearned);
        btnTimer.setTextResource(R.string.adv_ir_tyy_adv_timer);

        // The renamable buttons continue the numbering after btnTimer's 40040, with 40041 and
        // 40042 in the first row and 40043 and 40044 in the second. Each one starts with an empty
        // label and has no annotated field. If a new annotated button is added, its offset must
        // avoid 41 to 44.
        LinearLayout customLayout1 = (LinearLayout) findViewById(R.id.customLayout1);
        customLayout1.addView(new RenameIRButton(this, IR_SEQ_BASE + 41, ""));
        customLayout1.addView(new RenameIRButton(this, IR_SEQ_BASE + 42, ""));
        LinearLayout customLayout2 = (LinearLayout) findViewById(R.id.customLayout2);
        customLayout2.addView(new RenameIRButton(this, IR_SEQ_BASE + 43, ""));
        customLayout2.addView(new RenameIRButton(this, IR_SEQ_BASE + 44, ""));

        ((ImageTextBtn) findViewById(R.id.btn_order)).setVisibility(View.GONE);

    }

    /**
     * Returns 0 for this panel rather than a measured width.
     */
    @Override
    public int getIconWidth() {
        return 0;
    }

    /**
     * Returns 0 for the height as well, matching getIconWidth.
     */
    @Override
    public int getIconHeight() {
        return 0;
    }

    /**
     * Each call builds a new TyyIRView from the same ctx and endPoint, so no button state moves
     * across from this view.
     */
    @Override
    public IRView transView() {
        return new TyyIRView(ctx, endPoint);
    }

    /**
     * Reports the base 40000 itself rather than any button's sequence number. Callers get the
     * panel's identity here, not a key code.
     */
    @Override
    public int getDeviceSeq() {
        return IR_SEQ_BASE;
    }

}
