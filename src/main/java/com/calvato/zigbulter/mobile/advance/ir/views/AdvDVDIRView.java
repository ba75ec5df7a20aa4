/*
 * Builds the advanced DVD remote screen for one endpoint on top of IRView. The constructor hands
 * IRView a fixed layout, and loadImages then finds each button in that layout. It gives each
 * button its normal, pressed and not-learned images, plus a label for the text keys. Each button
 * field carries an @IRSeq number of IR_SEQ_BASE plus an offset, and four extra rename buttons
 * receive the next free numbers directly. transView switches to a DVDIRView for the same endpoint,
 * and getDeviceSeq reports the shared base.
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

public class AdvDVDIRView extends IRView {

	/**
	 * Every sequence number in this class is this base plus an offset; for example btnNum1 is
	 * 30000 + 6 = 30006 and the last rename button is 30000 + 52 = 30052.
	 */
	public static final int IR_SEQ_BASE = 30000;

	public AdvDVDIRView(Context context, EndPointData endPoint) {
		// loadImages looks up ids in this layout; if one is missing, findViewById returns null and
		// the following setter call throws a NullPointerException.
		super(context, R.layout.adv_ir_dvd_adv_all, endPoint);
	}
	
	/**
	 * Offsets do not follow declaration order (20, 17, 22 here). Across all fields no two share a
	 * value, and none falls in 49 to 52, which the rename buttons in loadImages use.
	 */
	@IRSeq(IR_SEQ_BASE + 20) private ImageTextBtn btnStb;
	@IRSeq(IR_SEQ_BASE + 17) private ImageTextBtn btnLR;
	@IRSeq(IR_SEQ_BASE + 22) private ImageTextBtn btnCap;
	
	@IRSeq(IR_SEQ_BASE + 6) private ImageTextBtn btnNum1;
	@IRSeq(IR_SEQ_BASE + 7) private ImageTextBtn btnNum2;
	@IRSeq(IR_SEQ_BASE + 8) private ImageTextBtn btnNum3;
	@IRSeq(IR_SEQ_BASE + 9) private ImageTextBtn btnNum4;
	@IRSeq(IR_SEQ_BASE + 10) private ImageTextBtn btnNum5;
	@IRSeq(IR_SEQ_BASE + 11) private ImageTextBtn btnNum6;
	@IRSeq(IR_SEQ_BASE + 12) private ImageTextBtn btnNum7;
	@IRSeq(IR_SEQ_BASE + 13) private ImageTextBtn btnNum8;
	@IRSeq(IR_SEQ_BASE + 14) private ImageTextBtn btnNum9;
	/**
	 * btnMutil takes 16 and btnNum0 takes 15, so 0 is numbered after 9 rather than before 1.
	 */
	@IRSeq(IR_SEQ_BASE + 16) private ImageTextBtn btnMutil;
	@IRSeq(IR_SEQ_BASE + 15) private ImageTextBtn btnNum0;
	@IRSeq(IR_SEQ_BASE + 30) private ImageTextBtn btnBack;
	
	@IRSeq(IR_SEQ_BASE + 18) private ImageTextBtn btnSet;
	@IRSeq(IR_SEQ_BASE + 23) private ImageTextBtn btnZoom;
	@IRSeq(IR_SEQ_BASE + 24) private ImageTextBtn btnDel;
	
	/**
	 * The colour keys run red 45, yellow 46, green 47, blue 48, which differs from the order the
	 * fields are declared in.
	 */
	@IRSeq(IR_SEQ_BASE + 45) private ImageTextBtn btnRed;
	@IRSeq(IR_SEQ_BASE + 47) private ImageTextBtn btnGreen;
	@IRSeq(IR_SEQ_BASE + 46) private ImageTextBtn btnYellow;
	@IRSeq(IR_SEQ_BASE + 48) private ImageTextBtn btnBlue;

	@Override
	public void loadImages() {
		// Each setImageResourceWithNotLearned call passes four drawables in the same order:
		// normal, pressed, not learned, and not learned while pressed. The top keys name the last
		// one with "_down_notlearned", but it still sits in the fourth position.
		btnStb = (ImageTextBtn) findViewById(R.id.btn_stb);
		btnStb.setImageResourceWithNotLearned(R.drawable.ir_dvd_std,
				R.drawable.ir_dvd_std_down,
				R.drawable.ir_dvd_adv_std_notlearned,
				R.drawable.ir_dvd_adv_std_down_notlearned);
		// Only the top keys and the set, zoom and del keys get a text label; the number, back and
		// colour keys show images only.
		btnStb.setTextResource(R.string.adv_ir_dvd_stb);
		
		btnLR = (ImageTextBtn) findViewById(R.id.btn_lr);
		btnLR.setImageResourceWithNotLearned(R.drawable.ir_dvd_lr,
				R.drawable.ir_dvd_lr_down,
				R.drawable.ir_dvd_adv_lr_notlearned,
				R.drawable.ir_dvd_adv_lr_down_notlearned);
		btnLR.setTextResource(R.string.adv_ir_dvd_lr);
		
		btnCap = (ImageTextBtn) findViewById(R.id.btn_cap);
		btnCap.setImageResourceWithNotLearned(R.drawable.ir_dvd_cap,
				R.drawable.ir_dvd_cap_down,
				R.drawable.ir_dvd_adv_cap_notlearned,
				R.drawable.ir_dvd_adv_cap_down_notlearned);
		btnCap.setTextResource(R.string.adv_ir_dvd_cap);
		
		// Digit keys share one naming pattern, ir_N, ir_N_down, ir_N_notlearned and
		// ir_N_notlearned_down, so adding a key means following the same four-slot order.
		btnNum1 = (ImageTextBtn) findViewById(R.id.btn_num_1);
		btnNum1.setImageResourceWithNotLearned(R.drawable.ir_1,
				R.drawable.ir_1_down,
				R.drawable.ir_1_notlearned,
				R.drawable.ir_1_notlearned_down);
		
		btnNum2 = (ImageTextBtn) findViewById(R.id.btn_num_2);
		btnNum2.setImageResourceWithNotLearned(R.drawable.ir_2,
				R.drawable.ir_2_down,
				R.drawable.ir_2_notlearned,
				R.drawable.ir_2_notlearned_down);
		
		btnNum3 = (ImageTextBtn) findViewById(R.id.btn_num_3);
		btnNum3.setImageResourceWithNotLearned(R.drawable.ir_3,
				R.drawable.ir_3_down,
				R.drawable.ir_3_notlearned,
				R.drawable.ir_3_notlearned_down);
		
		btnNum4 = (ImageTextBtn) findViewById(R.id.btn_num_4);
		btnNum4.setImageResourceWithNotLearned(R.drawable.ir_4,
				R.drawable.ir_4_down,
				R.drawable.ir_4_notlearned,
				R.drawable.ir_4_notlearned_down);
		
		btnNum5 = (ImageTextBtn) findViewById(R.id.btn_num_5);
		btnNum5.setImageResourceWithNotLearned(R.drawable.ir_5,
				R.drawable.ir_5_down,
				R.drawable.ir_5_notlearned,
				R.drawable.ir_5_notlearned_down);
		
		btnNum6 = (ImageTextBtn) findViewById(R.id.btn_num_6);
		btnNum6.setImageResourceWithNotLearned(R.drawable.ir_6,
				R.drawable.ir_6_down,
				R.drawable.ir_6_notlearned,
				R.drawable.ir_6_notlearned_down);
		
		btnNum7 = (ImageTextBtn) findViewById(R.id.btn_num_7);
		btnNum7.setImageResourceWithNotLearned(R.drawable.ir_7,
				R.drawable.ir_7_down,
				R.drawable.ir_7_notlearned,
				R.drawable.ir_7_notlearned_down);
		
		btnNum8 = (ImageTextBtn) findViewById(R.id.btn_num_8);
		btnNum8.setImageResourceWithNotLearned(R.drawable.ir_8,
				R.drawable.ir_8_down,
				R.drawable.ir_8_notlearned,
				R.drawable.ir_8_notlearned_down);
		
		btnNum9 = (ImageTextBtn) findViewById(R.id.btn_num_9);
		btnNum9.setImageResourceWithNotLearned(R.drawable.ir_9,
				R.drawable.ir_9_down,
				R.drawable.ir_9_notlearned,
				R.drawable.ir_9_notlearned_down);
		
		btnMutil = (ImageTextBtn) findViewById(R.id.btn_mutil);
		btnMutil.setImageResourceWithNotLearned(R.drawable.ir_mutil,
				R.drawable.ir_mutil_down,
				R.drawable.ir_mutil_notlearned,
				R.drawable.ir_mutil_notlearned_down);
		
		btnNum0 = (ImageTextBtn) findViewById(R.id.btn_num_0);
		btnNum0.setImageResourceWithNotLearned(R.drawable.ir_0,
				R.drawable.ir_0_down,
				R.drawable.ir_0_notlearned,
				R.drawable.ir_0_notlearned_down);
		btnBack = (ImageTextBtn) findViewById(R.id.btn_back);
		btnBack.setImageResourceWithNotLearned(R.drawable.ir_back,
				R.drawable.ir_back_down,
				R.drawable.ir_back_notlearned,
				R.drawable.ir_back_notlearned_down);
		
		
		btnSet = (ImageTextBtn) findViewById(R.id.btn_set);
		btnSet.setImageResourceWithNotLearned(R.drawable.ir_dvd_adv_set,
				R.drawable.ir_dvd_adv_set_down,
				R.drawable.ir_dvd_adv_set_notlearned,
				R.drawable.ir_dvd_adv_set_down_notlearned);
		btnSet.setTextResource(R.string.adv_ir_dvd_set);
		
		btnZoom = (ImageTextBtn) findViewById(R.id.btn_zoom);
		btnZoom.setImageResourceWithNotLearned(R.drawable.ir_dvd_zoom,
				R.drawable.ir_dvd_zoom_down,
				R.drawable.ir_dvd_adv_zoom_notlearned,
				R.drawable.ir_dvd_adv_zoom_down_notlearned
				);
		btnZoom.setTextResource(R.string.adv_ir_dvd_zoom);
		
		btnDel = (ImageTextBtn) findViewById(R.id.btn_del);
		btnDel.setImageResourceWithNotLearned(R.drawable.ir_dvd_del,
				R.drawable.ir_dvd_del_down,
				R.drawable.ir_dvd_adv_del_notlearned,
				R.drawable.ir_dvd_adv_del_down_notlearned);
		btnDel.setTextResource(R.string.adv_ir_dvd_del);
		
		//red,green,yellow,blue
		btnRed = (ImageTextBtn) findViewById(R.id.btn_red);
		// The colour keys use the Shine variant, which takes a fifth drawable per colour. All four
		// pass the same adv_ir_tv_advance_shine_down as their pressed image.
		btnRed.setImageResourceWithNotLearnedShine(
				R.drawable.adv_ir_tv_advance_red_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_red_up_notlearned,
				R.drawable.adv_ir_tv_advance_red_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_red_shine
				);
		
		btnGreen = (ImageTextBtn) findViewById(R.id.btn_green);
		btnGreen.setImageResourceWithNotLearnedShine(
				R.drawable.adv_ir_tv_advance_green_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_green_up_notlearned,
				R.drawable.adv_ir_tv_advance_green_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_green_shine);
		btnYellow = (ImageTextBtn) findViewById(R.id.btn_yellow);
		btnYellow.setImageResourceWithNotLearnedShine(
				R.drawable.adv_ir_tv_advance_yellow_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_yellow_up_notlearned,
				R.drawable.adv_ir_tv_advance_yellow_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_yellow_shine);
		btnBlue = (ImageTextBtn) findViewById(R.id.btn_blue);
		btnBlue.setImageResourceWithNotLearnedShine(
				R.drawable.adv_ir_tv_advance_blue_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_blue_up_notlearned,
				R.drawable.adv_ir_tv_advance_blue_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_blue_shine);
		
		// The custom keys are not declared fields with @IRSeq; each gets its sequence number
		// through the constructor along with an empty label.
		LinearLayout customLayout1 = (LinearLayout)findViewById(R.id.customLayout1);
		// Numbering continues right after blue (48): 30049 and 30050 go in the first row, 30051
		// and 30052 in the second.
		customLayout1.addView(new RenameIRButton(this, IR_SEQ_BASE + 49, ""));
		customLayout1.addView(new RenameIRButton(this, IR_SEQ_BASE + 50, ""));
		
		LinearLayout customLayout2 = (LinearLayout)findViewById(R.id.customLayout2);
		customLayout2.addView(new RenameIRButton(this, IR_SEQ_BASE + 51, ""));
		customLayout2.addView(new RenameIRButton(this, IR_SEQ_BASE + 52, ""));
		
		ImageTextBtn btnOrder=(ImageTextBtn) findViewById(R.id.btn_order);
		// GONE hides the order button and also frees its space in the layout, unlike INVISIBLE,
		// which would keep it.
		btnOrder.setVisibility(View.GONE);
	}

	@Override
	public int getIconWidth() {
		// Both icon dimensions return 0 for this view; how IRView uses them is decided there.
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

	@Override
	public IRView transView() {
		// Returns a fresh DVDIRView built from the same context and endpoint rather than reusing
		// this view, so the buttons set up here are not carried over.
		return new DVDIRView(ctx, endPoint);
	}

	@Override
	public int getDeviceSeq() {
		// Reports the bare base of 30000 rather than any single button's number; each button
		// number is this value plus its offset.
		return IR_SEQ_BASE;
	}

}
