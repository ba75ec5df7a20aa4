/*
 * Builds the DVD remote-control screen for an IR endpoint. The constructor hands the base view the
 * DVD layout and the endpoint, and loadImages then binds each button field to its widget and gives
 * it normal, pressed and not-learned images. Each field carries IRSeq numbers between 30000 and
 * 30044, the range that starts at the base value returned by getDeviceSeq. transView produces an
 * AdvDVDIRView for the same context and endpoint, and both icon dimensions are reported as zero.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;

public class DVDIRView extends IRView {
	/**
	 * Base of the sequence numbers used by this view. Every IRSeq value below is this base plus an
	 * offset from 0 to 44, for example power uses 30000 and 30001. getDeviceSeq returns this
	 * constant.
	 */
	public static final int IR_SEQ_BASE = 30000;
	
	/**
	 * Power and mute each carry two sequence numbers, one apart (power 30001 and 30000, mute 30004
	 * and 30003). They are also the only buttons that loadImages sets as toggles.
	 */
	@IRSeq({30001, 30000})
	private ImageTextBtn btnPower;
	@IRSeq({30004, 30003})
	private ImageTextBtn btnMute;
	/**
	 * The remaining buttons carry one sequence number each. The numbers do not follow the field
	 * order; for example volume up is 30025 and volume down is 30026.
	 */
	@IRSeq(30036)
    private ImageTextBtn btnPre;
	@IRSeq(30037)
    private ImageTextBtn btnNext;
	@IRSeq(30038)
    private ImageTextBtn btnOut;
	@IRSeq(30039)
    private ImageTextBtn btnGoGo;
	@IRSeq(30040)
    private ImageTextBtn btnBackBack;
	@IRSeq(30041)
    private ImageTextBtn btnPlay;
	@IRSeq(30042)
    private ImageTextBtn btnStop;
	@IRSeq(30043)
    private ImageTextBtn btnPause;
	@IRSeq(30044)
    private ImageTextBtn btnSlow;
	@IRSeq(30018)
    private ImageTextBtn btnSet;
	@IRSeq(30027)
    private ImageTextBtn btnMenu;
	@IRSeq(30019)
    private ImageTextBtn btnRepeat;
	@IRSeq(30021)
    private ImageTextBtn btnLanguage;
	@IRSeq(30029)
    private ImageTextBtn btnTitle;
	@IRSeq(30026)
    private ImageTextBtn btnVolDown;
	@IRSeq(30025)
    private ImageTextBtn btnVolUp;
	@IRSeq(30031)
    private ImageTextBtn btnTop;
	@IRSeq(30032)
    private ImageTextBtn btnBottom;
	@IRSeq(30033)
    private ImageTextBtn btnLeft;
	@IRSeq(30034)
    private ImageTextBtn btnRight;
	@IRSeq(30035)
    private ImageTextBtn btnCenter;
	/**
	 * Every id that loadImages looks up must exist in the adv_ir_dvd layout. If one is missing,
	 * findViewById returns null and the following image call throws a NullPointerException.
	 */
	public DVDIRView(Context context, EndPointData endPoint) {
		super(context, R.layout.adv_ir_dvd, endPoint);
	}

	@Override
	public int getDeviceSeq() {
		return IR_SEQ_BASE;
	}

	@Override
	public void loadImages() {
		// Each field is assigned here, not in the constructor, so the annotated fields are null
		// until loadImages has run.
		btnPower = (ImageTextBtn)this.findViewById(R.id.btn_power);
		// The toggle variant takes five drawables, where the plain buttons take four. The extra
		// drawable is another not-learned image, which power passes twice.
		btnPower.setImageResourceWithNotLearnedToggle(R.drawable.ir_dvd_power_down, R.drawable.ir_dvd_power, R.drawable.ir_dvd_power_notlearned, R.drawable.ir_dvd_power_notlearned_down, R.drawable.ir_dvd_power_notlearned);
		// Marks power as a toggle button; mute gets the same treatment below.
		btnPower.setToggle(true);
		
		btnMute = (ImageTextBtn)this.findViewById(R.id.btn_mute);
		// Mute reuses the tvbox volume drawables rather than a DVD-specific set.
		btnMute.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_volumn, R.drawable.ir_tvbox_volumn_down, R.drawable.ir_tvbox_volumn_notlearned, R.drawable.ir_tvbox_volumn_notlearned_down, R.drawable.ir_tvbox_volumn_notlearned);
		btnMute.setToggle(true);
		
		btnOut = (ImageTextBtn)this.findViewById(R.id.btn_out);
		// The plain variant is given the drawables in the order normal, pressed, not-learned, then
		// pressed not-learned, and the calls that follow use the same order.
		btnOut.setImageResourceWithNotLearned(R.drawable.ir_dvd_out, R.drawable.ir_dvd_out_down, R.drawable.ir_dvd_out_notlearned, R.drawable.ir_dvd_out_down_notlearned);
		
		
		btnBackBack = (ImageTextBtn)this.findViewById(R.id.btn_backback);
		btnBackBack.setImageResourceWithNotLearned(R.drawable.ir_dvd_backback, R.drawable.ir_dvd_backback_down, R.drawable.ir_dvd_backback_notlearned, R.drawable.ir_dvd_backback_down_notlearned);
		
		btnGoGo = (ImageTextBtn)this.findViewById(R.id.btn_gogo);
		btnGoGo.setImageResourceWithNotLearned(R.drawable.ir_dvd_gogo, R.drawable.ir_dvd_gogo_down, R.drawable.ir_dvd_gogo_notlearned, R.drawable.ir_dvd_gogo_down_notlearned);
		
		btnPre = (ImageTextBtn)this.findViewById(R.id.btn_pre);
		btnPre.setImageResourceWithNotLearned(R.drawable.ir_dvd_pre, R.drawable.ir_dvd_pre_down, R.drawable.ir_dvd_pre_notlearned, R.drawable.ir_dvd_pre_down_notlearned);
		
		btnNext = (ImageTextBtn)this.findViewById(R.id.btn_next);
		btnNext.setImageResourceWithNotLearned(R.drawable.ir_dvd_next, R.drawable.ir_dvd_next_down, R.drawable.ir_dvd_next_notlearned, R.drawable.ir_dvd_next_down_notlearned);
		
		btnStop = (ImageTextBtn)this.findViewById(R.id.btn_stop);
		btnStop.setImageResourceWithNotLearned(R.drawable.ir_dvd_stop, R.drawable.ir_dvd_stop_down, R.drawable.ir_dvd_stop_notlearned, R.drawable.ir_dvd_stop_down_notlearned);
		
		
		btnPause = (ImageTextBtn)this.findViewById(R.id.btn_pause);
		btnPause.setImageResourceWithNotLearned(R.drawable.ir_dvd_pause, R.drawable.ir_dvd_pause_down, R.drawable.ir_dvd_pause_notlearned, R.drawable.ir_dvd_pause_down_notlearned);
		
		btnPlay = (ImageTextBtn)this.findViewById(R.id.btn_play);
		btnPlay.setImageResourceWithNotLearned(R.drawable.ir_dvd_play, R.drawable.ir_dvd_play_down, R.drawable.ir_dvd_play_notlearned, R.drawable.ir_dvd_play_down_notlearned);
		
		
		btnSlow = (ImageTextBtn)this.findViewById(R.id.btn_slow);
		btnSlow.setImageResourceWithNotLearned(R.drawable.ir_dvd_slow, R.drawable.ir_dvd_slow_down, R.drawable.ir_dvd_slow_notlearned, R.drawable.ir_dvd_slow_down_notlearned);
		
		btnSet = (ImageTextBtn)this.findViewById(R.id.btn_set);
		btnSet.setImageResourceWithNotLearned(R.drawable.ir_dvd_set, R.drawable.ir_dvd_set_down, R.drawable.ir_dvd_set_notlearned, R.drawable.ir_dvd_set_down_notlearned);
		
		btnTitle = (ImageTextBtn)this.findViewById(R.id.btn_title);
		btnTitle.setImageResourceWithNotLearned(R.drawable.ir_dvd_title, R.drawable.ir_dvd_title_down, R.drawable.ir_dvd_title_notlearned, R.drawable.ir_dvd_title_down_notlearned);
		
		btnVolDown = (ImageTextBtn)this.findViewById(R.id.btn_vol_down);
		btnVolDown.setImageResourceWithNotLearned(R.drawable.ir_dvd_vol_down, R.drawable.ir_dvd_vol_down_down, R.drawable.ir_dvd_vol_down_notlearned, R.drawable.ir_dvd_vol_down_down_notlearned);

		btnVolUp = (ImageTextBtn)this.findViewById(R.id.btn_vol_up);
		btnVolUp.setImageResourceWithNotLearned(R.drawable.ir_dvd_vol_up, R.drawable.ir_dvd_vol_up_down, R.drawable.ir_dvd_vol_up_notlearned, R.drawable.ir_dvd_vol_up_down_notlearned);
	
		btnMenu = (ImageTextBtn)this.findViewById(R.id.btn_menu);
		btnMenu.setImageResourceWithNotLearned(R.drawable.ir_dvd_menu, R.drawable.ir_dvd_menu_down, R.drawable.ir_dvd_menu_notlearned, R.drawable.ir_dvd_menu_down_down);
		
		btnLanguage = (ImageTextBtn)this.findViewById(R.id.btn_language);
		btnLanguage.setImageResourceWithNotLearned(R.drawable.ir_dvd_language, R.drawable.ir_dvd_language_down, R.drawable.ir_dvd_language_notlearned, R.drawable.ir_dvd_language_down_notlearned);
		
		btnRepeat = (ImageTextBtn)this.findViewById(R.id.btn_repeat);
		btnRepeat.setImageResourceWithNotLearned(R.drawable.ir_dvd_repeat, R.drawable.ir_dvd_repeat_down, R.drawable.ir_dvd_repeat_notlearned, R.drawable.ir_dvd_repeat_down_notlearned);
	
		// Direction pad buttons live inside the destination layout
		LinearLayout lLayoutDestination = (LinearLayout)this.findViewById(R.id.lLayoutDestination);
		// The direction pad buttons are found through lLayoutDestination, not the whole view, so
		// their ids must sit inside that layout.
		btnTop = (ImageTextBtn)lLayoutDestination.findViewById(R.id.btn_top);
		btnTop.setImageResourceWithNotLearned(R.drawable.ir_dvdup, R.drawable.ir_dvdup_down, R.drawable.ir_dvdup_notlearned, R.drawable.ir_dvdup_down_notlearned);
        
        // The btnBottom field is bound to the btn_down id.
        btnBottom = (ImageTextBtn)lLayoutDestination.findViewById(R.id.btn_down);
        btnBottom.setImageResourceWithNotLearned(R.drawable.ir_dvddown, R.drawable.ir_dvddown_down, R.drawable.ir_dvddown_notlearned, R.drawable.ir_dvddown_down_notlearned);
	    
        btnLeft = (ImageTextBtn)lLayoutDestination.findViewById(R.id.btn_left);
        btnLeft.setImageResourceWithNotLearned(R.drawable.ir_dvdleft, R.drawable.ir_dvdleft_down, R.drawable.ir_dvdleft_notlearned, R.drawable.ir_dvdleft_down_notlearned);
        
        btnRight = (ImageTextBtn)lLayoutDestination.findViewById(R.id.btn_right);
        btnRight.setImageResourceWithNotLearned(R.drawable.ir_dvdright, R.drawable.ir_dvdright_down, R.drawable.ir_dvdright_notlearned, R.drawable.ir_dvdright_down_notlearned);
        
	    btnCenter = (ImageTextBtn)lLayoutDestination.findViewById(R.id.btn_center);
	    btnCenter.setImageResourceWithNotLearned(R.drawable.ir_dvdok, R.drawable.ir_dvdok_down, R.drawable.ir_dvdok_notlearned, R.drawable.ir_dvdok_down_notlearned);
	}

	@Override
	public IRView transView() {
		// Builds a new AdvDVDIRView on each call from the ctx and endPoint fields, so the returned
		// view targets the same endpoint as this one.
		return new AdvDVDIRView(ctx, endPoint);
	}

	@Override
	public int getIconWidth() {
		// Both icon dimensions are reported as zero for this view.
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

}
