/*
 * Maps the buttons of the R.layout.adv_ir_tv screen to sequence codes offset from IR_SEQ_BASE
 * (10000) through @IRSeq field annotations. After the constructor passes the layout and endpoint
 * to IRView, loadImages finds each annotated button, keeps it in its field and assigns its learned
 * and not-learned images. Power and mute are toggles with two codes each, and every other button
 * has one. getDeviceSeq reports the base, and transView swaps in an AdvTVIRView for the same
 * endpoint.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;

public class TVIRView extends IRView{
	
	/**
	 * The highest offset here is 48, so these codes span 10000 to 10048 and stay below
	 * TVBoxIRView's base of 20000; no two fields in this class share a value.
	 */
	public static final int IR_SEQ_BASE=10000;
	/**
	 * Only the two toggles carry two values, listed higher first: 10001 then 10000 for power, and
	 * 10004 then 10003 for mute.
	 */
	@IRSeq({IR_SEQ_BASE+1,IR_SEQ_BASE})
	private ImageTextBtn btnPower;
	@IRSeq({IR_SEQ_BASE+4,IR_SEQ_BASE+3})
	private ImageTextBtn btnMute;
	
	/**
	 * Digits 1 to 9 map to offsets 6 to 14 (btnNum1 = 10006, btnNum9 = 10014), 0 maps to 15, and
	 * btnMutil, though declared later, maps to 16.
	 */
	@IRSeq(IR_SEQ_BASE+6)
	private ImageTextBtn btnNum1;
	@IRSeq(IR_SEQ_BASE+7)
	private ImageTextBtn btnNum2;
	@IRSeq(IR_SEQ_BASE+8)
	private ImageTextBtn btnNum3;
	@IRSeq(IR_SEQ_BASE+9)
	private ImageTextBtn btnNum4;
	@IRSeq(IR_SEQ_BASE+10)
	private ImageTextBtn btnNum5;
	@IRSeq(IR_SEQ_BASE+11)
	private ImageTextBtn btnNum6;
	@IRSeq(IR_SEQ_BASE+12)
	private ImageTextBtn btnNum7;
	@IRSeq(IR_SEQ_BASE+13)
	private ImageTextBtn btnNum8;
	@IRSeq(IR_SEQ_BASE+14)
	private ImageTextBtn btnNum9;
	
	@IRSeq(IR_SEQ_BASE+15)
	private ImageTextBtn btnNum0;
	/**
	 * Codes here run in a different order from the declarations: up 18, down 19, volume up 20,
	 * volume down 21, back 22, lock 23, menu 24.
	 */
	@IRSeq(IR_SEQ_BASE+18)
	private ImageTextBtn btnUp;
	@IRSeq(IR_SEQ_BASE+20)
	private ImageTextBtn btnVolUp;
	@IRSeq(IR_SEQ_BASE+19)
	private ImageTextBtn btnDown;
	@IRSeq(IR_SEQ_BASE+21)
	private ImageTextBtn btnVolDown;
	@IRSeq(IR_SEQ_BASE+24)
	private ImageTextBtn btnMenu;
	@IRSeq(IR_SEQ_BASE+23)
	private ImageTextBtn btnLock;
	/**
	 * btnGo jumps to offset 45, and btnMi and btnJing take 47 and 48, so offsets 25 to 44 are not
	 * used by this class.
	 */
	@IRSeq(IR_SEQ_BASE+45)
	private ImageTextBtn btnGo;
	@IRSeq(IR_SEQ_BASE+22)
	private ImageTextBtn btnBack;
	@IRSeq(IR_SEQ_BASE+16)
	private ImageTextBtn btnMutil;
	
	@IRSeq(IR_SEQ_BASE+47)
	private ImageTextBtn btnMi;
	@IRSeq(IR_SEQ_BASE+48)
	private ImageTextBtn btnJing;
	
	/**
	 * Only the context and endpoint come from the caller, and the layout is fixed; the button
	 * fields stay null until loadImages assigns them.
	 */
	public TVIRView(Context context, EndPointData endPoint) {
		super(context, R.layout.adv_ir_tv, endPoint);
	}
	
	@Override
	public void loadImages(){
		// Mute reuses the TV-box volume drawables and, like btnPower below, gets the five-argument
		// toggle call followed by setToggle(true), matching its two-code annotation.
		btnMute=(ImageTextBtn)findViewById(R.id.btn_mute);
		// Each cast to ImageTextBtn throws if the layout's view with that id is another class; a
		// missing id gives null, and the call that follows then fails.
		btnMute.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_volumn,
				R.drawable.ir_tvbox_volumn_down,
				R.drawable.ir_tvbox_volumn_notlearned,
				R.drawable.ir_tvbox_volumn_notlearned_down,
				R.drawable.ir_tvbox_volumn_notlearned);
		btnMute.setToggle(true);
		
		btnLock=(ImageTextBtn)findViewById(R.id.btn_lock);
		btnLock.setImageResourceWithNotLearned(R.drawable.ir_tv_lock,
				R.drawable.ir_tv_lock_down,
				R.drawable.ir_tv_lock_notlearned,
				R.drawable.ir_tv_lock_notlearned_down);
		
		btnPower=(ImageTextBtn)findViewById(R.id.btn_power);
		// Power uses the DVD power images, with the pressed image given first and the plain
		// not-learned image repeated as the fifth argument.
		btnPower.setImageResourceWithNotLearnedToggle(R.drawable.ir_dvd_power_down,
				R.drawable.ir_dvd_power,
				R.drawable.ir_dvd_power_notlearned,
				R.drawable.ir_dvd_power_notlearned_down,
				R.drawable.ir_dvd_power_notlearned);
		btnPower.setToggle(true);
		// From here on, every button uses the four-drawable call and never gets setToggle.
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
		// with id btn_right.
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
		return new AdvTVIRView(ctx,endPoint);
	}

	@Override
	public int getDeviceSeq() {
		return IR_SEQ_BASE;
	}

}
