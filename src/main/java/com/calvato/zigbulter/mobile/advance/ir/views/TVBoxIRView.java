/*
 * Binds the buttons of the R.layout.adv_ir_tvbox screen to numeric sequence codes through @IRSeq
 * annotations on its fields, each code offset from IR_SEQ_BASE (20000). The constructor hands the
 * layout and endpoint to IRView, and loadImages then looks up every annotated button, stores it in
 * its field and gives it learned and not-learned images. Three buttons are made toggles and carry
 * two codes each, and the rest carry one. getDeviceSeq reports the base, and transView builds an
 * AdvTVBoxIRView for the same endpoint.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;

public class TVBoxIRView extends IRView {
	/**
	 * Every code in this class is this base plus an offset; for example, btnNum1 is 20000+9 =
	 * 20009. No two fields here share a value, so a new button needs an offset that is not yet
	 * used.
	 */
	public static final int IR_SEQ_BASE=20000;
	/**
	 * Two-value annotations appear only on the three buttons that loadImages sets as toggles
	 * (btnStb, btnTV, btnVolumn), and each lists the higher code first, here 20001 before 20000.
	 */
	@IRSeq({IR_SEQ_BASE+1,IR_SEQ_BASE})
	private ImageTextBtn btnStb;
	@IRSeq({IR_SEQ_BASE+4,IR_SEQ_BASE+3})
	private ImageTextBtn btnTV;
	@IRSeq({IR_SEQ_BASE+7,IR_SEQ_BASE+6})
	private ImageTextBtn btnVolumn;
	
	/**
	 * Digits 1 to 9 take consecutive offsets 9 to 17, so btnNum9 is 20017, and 0 follows at offset
	 * 18.
	 */
	@IRSeq(IR_SEQ_BASE+9)
	private ImageTextBtn btnNum1;
	@IRSeq(IR_SEQ_BASE+10)
	private ImageTextBtn btnNum2;
	@IRSeq(IR_SEQ_BASE+11)
	private ImageTextBtn btnNum3;
	@IRSeq(IR_SEQ_BASE+12)
	private ImageTextBtn btnNum4;
	@IRSeq(IR_SEQ_BASE+13)
	private ImageTextBtn btnNum5;
	@IRSeq(IR_SEQ_BASE+14)
	private ImageTextBtn btnNum6;
	@IRSeq(IR_SEQ_BASE+15)
	private ImageTextBtn btnNum7;
	@IRSeq(IR_SEQ_BASE+16)
	private ImageTextBtn btnNum8;
	@IRSeq(IR_SEQ_BASE+17)
	private ImageTextBtn btnNum9;
	
	@IRSeq(IR_SEQ_BASE+18)
	private ImageTextBtn btnNum0;
	@IRSeq(IR_SEQ_BASE+19)
	private ImageTextBtn btnMutil;
	@IRSeq(IR_SEQ_BASE+31)
	private ImageTextBtn btnBack;
	@IRSeq(IR_SEQ_BASE+34)
	private ImageTextBtn btnMenu;
	/**
	 * Declaration order does not follow code order: btnUp (20), btnVolUp (22), btnDown (21), btnGo
	 * (32) and btnVolDown (23).
	 */
	@IRSeq(IR_SEQ_BASE+20)
	private ImageTextBtn btnUp;
	@IRSeq(IR_SEQ_BASE+22)
	private ImageTextBtn btnVolUp;
	@IRSeq(IR_SEQ_BASE+21)
	private ImageTextBtn btnDown;
	@IRSeq(IR_SEQ_BASE+32)
	private ImageTextBtn btnGo;
	@IRSeq(IR_SEQ_BASE+23)
	private ImageTextBtn btnVolDown;
	
	/**
	 * Offsets 39 and 40 are the highest in this class, so its codes stay within 20000 to 20040.
	 */
	@IRSeq(IR_SEQ_BASE+39)
	private ImageTextBtn btnMi;
	@IRSeq(IR_SEQ_BASE+40)
	private ImageTextBtn btnJing;
	
	
	/**
	 * The layout is fixed, and only the context and endpoint come from the caller; the button
	 * fields stay null until loadImages assigns them.
	 */
	public TVBoxIRView(Context context, EndPointData endPointData) {
		super(context, R.layout.adv_ir_tvbox, endPointData);
	}

	@Override
	public void loadImages() {
		// Each lookup is cast to ImageTextBtn, so the view with this id in the layout must be of
		// that class or the cast throws; a missing id gives null, and the call on the next line
		// then fails.
		btnStb=(ImageTextBtn)findViewById(R.id.btn_stb);
		// The toggle variant takes a fifth drawable, which repeats the plain not-learned image
		// here; setToggle(true) then marks the button as two-state, matching its two-code @IRSeq.
		btnStb.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_stb_down,
				R.drawable.ir_tvbox_stb,
				R.drawable.ir_tvbox_stb_notlearned,
				R.drawable.ir_tvbox_stb_notlearned_down,
				R.drawable.ir_tvbox_stb_notlearned);
		btnStb.setToggle(true);
		
		btnTV=(ImageTextBtn)findViewById(R.id.btn_tv);
		btnTV.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_tv_down,
				R.drawable.ir_tvbox_tv,
				R.drawable.ir_tvbox_tv_notlearned,
				R.drawable.ir_tvbox_tv_notlearned_down,
				R.drawable.ir_tvbox_tv_notlearned);
		btnTV.setToggle(true);
		
		btnVolumn=(ImageTextBtn)findViewById(R.id.btn_volumn);
		btnVolumn.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_volumn,
				R.drawable.ir_tvbox_volumn_down,
				R.drawable.ir_tvbox_volumn_notlearned,
				R.drawable.ir_tvbox_volumn_notlearned_down,
				R.drawable.ir_tvbox_volumn_notlearned);
		btnVolumn.setToggle(true);
		
		// Non-toggle buttons use the four-drawable call and never get setToggle.
		btnNum1=(ImageTextBtn)findViewById(R.id.btn_num_1);
		btnNum1.setImageResourceWithNotLearned(R.drawable.ir_1,
				R.drawable.ir_1_down,
				R.drawable.ir_1_notlearned,
				R.drawable.ir_1_notlearned_down);
		btnNum2=(ImageTextBtn)findViewById(R.id.btn_num_2);
		btnNum2.setImageResourceWithNotLearned(R.drawable.ir_2,
				R.drawable.ir_2_down,
				R.drawable.ir_2_notlearned,
				R.drawable.ir_2_notlearned_down);
		btnNum3=(ImageTextBtn)findViewById(R.id.btn_num_3);
		btnNum3.setImageResourceWithNotLearned(R.drawable.ir_3,
				R.drawable.ir_3_down,
				R.drawable.ir_3_notlearned,
				R.drawable.ir_3_notlearned_down);
		
		btnNum4=(ImageTextBtn)findViewById(R.id.btn_num_4);
		btnNum4.setImageResourceWithNotLearned(R.drawable.ir_4,
				R.drawable.ir_4_down,
				R.drawable.ir_4_notlearned,
				R.drawable.ir_4_notlearned_down);
		btnNum5=(ImageTextBtn)findViewById(R.id.btn_num_5);
		btnNum5.setImageResourceWithNotLearned(R.drawable.ir_5,
				R.drawable.ir_5_down,
				R.drawable.ir_5_notlearned,
				R.drawable.ir_5_notlearned_down);
		btnNum6=(ImageTextBtn)findViewById(R.id.btn_num_6);
		btnNum6.setImageResourceWithNotLearned(R.drawable.ir_6,
				R.drawable.ir_6_down,
				R.drawable.ir_6_notlearned,
				R.drawable.ir_6_notlearned_down);
		
		btnNum7=(ImageTextBtn)findViewById(R.id.btn_num_7);
		btnNum7.setImageResourceWithNotLearned(R.drawable.ir_7,
				R.drawable.ir_7_down,
				R.drawable.ir_7_notlearned,
				R.drawable.ir_7_notlearned_down);
		btnNum8=(ImageTextBtn)findViewById(R.id.btn_num_8);
		btnNum8.setImageResourceWithNotLearned(R.drawable.ir_8,
				R.drawable.ir_8_down,
				R.drawable.ir_8_notlearned,
				R.drawable.ir_8_notlearned_down);
		btnNum9=(ImageTextBtn)findViewById(R.id.btn_num_9);
		btnNum9.setImageResourceWithNotLearned(R.drawable.ir_9,
				R.drawable.ir_9_down,
				R.drawable.ir_9_notlearned,
				R.drawable.ir_9_notlearned_down);
		
		btnMutil=(ImageTextBtn)findViewById(R.id.btn_mutil);
		btnMutil.setImageResourceWithNotLearned(R.drawable.ir_mutil,
				R.drawable.ir_mutil_down,
				R.drawable.ir_mutil_notlearned,
				R.drawable.ir_mutil_notlearned_down);
		btnNum0=(ImageTextBtn)findViewById(R.id.btn_num_0);
		btnNum0.setImageResourceWithNotLearned(R.drawable.ir_0,
				R.drawable.ir_0_down,
				R.drawable.ir_0_notlearned,
				R.drawable.ir_0_notlearned_down);
		btnBack=(ImageTextBtn)findViewById(R.id.btn_back);
		btnBack.setImageResourceWithNotLearned(R.drawable.ir_back,
				R.drawable.ir_back_down,
				R.drawable.ir_back_notlearned,
				R.drawable.ir_back_notlearned_down);
		btnUp=(ImageTextBtn)findViewById(R.id.btn_top);
		btnUp.setImageResourceWithNotLearned(R.drawable.ir_tvbox_up,
				R.drawable.ir_tvbox_up_down,
				R.drawable.ir_tvbox_up_notlearned,
				R.drawable.ir_tvbox_up_notlearned_down);
		btnMenu=(ImageTextBtn)findViewById(R.id.btn_menu);
		btnMenu.setImageResourceWithNotLearned(R.drawable.ir_tvbox_menu,
				R.drawable.ir_tvbox_menu_down,
				R.drawable.ir_tvbox_menu_notlearned,
				R.drawable.ir_tvbox_menu_notlearned_down);
		
		// btnVolUp holds the view with id btn_left, and btnVolDown (further down) holds the one
		// with id btn_right; each is given the volume images.
		btnVolUp=(ImageTextBtn)findViewById(R.id.btn_left);
		btnVolUp.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_vol_up,
				R.drawable.ir_tvbox_vol_up_down,
				R.drawable.ir_tvbox_vol_up_notlearned,
				R.drawable.ir_tvbox_vol_up_nolearned_down);
		
		btnDown=(ImageTextBtn)findViewById(R.id.btn_down);
		btnDown.setImageResourceWithNotLearned(R.drawable.ir_tvbox_down,
				R.drawable.ir_tvbox_down_down,
				R.drawable.ir_tvbox_down_notlearned,
				R.drawable.ir_tvbox_down_notlearned_down);
		
		btnGo=(ImageTextBtn)findViewById(R.id.btn_go);
		btnGo.setImageResourceWithNotLearned(R.drawable.ir_tvbox_go,
				R.drawable.ir_tvbox_go_down,
				R.drawable.ir_tvbox_go_notlearned,
				R.drawable.ir_tvbox_go_notlearned_down);
		btnVolDown=(ImageTextBtn)findViewById(R.id.btn_right);
		btnVolDown.setImageResourceWithNotLearned(R.drawable.ir_tvbox_vol_down,
				R.drawable.ir_tvbox_vol_down_down,
				R.drawable.ir_tvbox_vol_down_notlearned,
				R.drawable.ir_tvbox_vol_down_notlearned_down);
		
		btnMi=(ImageTextBtn)findViewById(R.id.btn_mi);
		btnMi.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_mi_up,R.drawable.adv_ir_tv_adv_mi_down,
				R.drawable.adv_ir_tv_adv_mi_notlearned,R.drawable.adv_ir_tv_adv_mi_notlearned_down);
		
		
		btnJing=(ImageTextBtn)findViewById(R.id.btn_jing);
		btnJing.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_jing_up,R.drawable.adv_ir_tv_adv_jing_down,
				R.drawable.adv_ir_tv_adv_jing_notlearned,R.drawable.adv_ir_tv_adv_jing_notlearned_down);
		//center
		ImageTextBtn btnCenter=(ImageTextBtn)findViewById(R.id.btn_center);
		btnCenter.setImageResource(R.drawable.adv_ir_tv_advance_p, R.drawable.adv_ir_tv_advance_p);
		
	}

	@Override
	public int getIconWidth() {
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

	@Override
	public IRView transView() {
		return new AdvTVBoxIRView(ctx,endPoint);
	}

	@Override
	public int getDeviceSeq() {
		return IR_SEQ_BASE;
	}
}
