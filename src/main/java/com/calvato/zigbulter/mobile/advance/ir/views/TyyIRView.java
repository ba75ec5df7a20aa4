/*
 * Builds a remote-control screen from the adv_ir_tyy layout by handing that layout and the
 * endpoint to the IRView superclass. It binds each on-screen button to a field and gives it its
 * artwork. Every button field carries an IRSeq annotation holding one or two codes in the
 * 40000–40023 range, and getDeviceSeq reports 40000 as the base of that range. loadImages fills
 * the fields, choosing pressed and not-learned images for each, and transView swaps this screen
 * for an AdvTyyIRView built from the same context and endpoint.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;

public class TyyIRView extends IRView{

	/**
	 * Base of the code range used by the IRSeq annotations below; every code in this class is this
	 * value plus an offset from 0 to 23, and getDeviceSeq returns it unchanged.
	 */
	public static final int IR_SEQ_BASE = 40000;
	/**
	 * Only the power and mute fields list two codes, and they are the only buttons that loadImages
	 * sets as toggles.
	 */
	@IRSeq({40001, 40000})
	private ImageTextBtn btnPower;
	@IRSeq({40004, 40003})
	private ImageTextBtn btnMute;
	
	@IRSeq(40006)
	private ImageTextBtn btnPC;
	@IRSeq(40007)
	private ImageTextBtn btnVedio;
	@IRSeq(40008)
	private ImageTextBtn btnPointer;
	@IRSeq(40009)
	private ImageTextBtn btnSource;
	@IRSeq(40010)
	private ImageTextBtn btnTrapeziaUp;
	@IRSeq(40011)
	private ImageTextBtn btnTrapeziaDown;
	@IRSeq(40012)
	private ImageTextBtn btnFocusUp;
	@IRSeq(40013)
	private ImageTextBtn btnFocusDown;
	@IRSeq(40014)
	private ImageTextBtn btnPhotoUp;
	@IRSeq(40015)
	private ImageTextBtn btnPhotoDown;
	@IRSeq(40016)
	private ImageTextBtn btnMenu;
	@IRSeq(40017)
	private ImageTextBtn btnCenter;
	@IRSeq(40018)
	private ImageTextBtn btnGo;
	@IRSeq(40019)
	private ImageTextBtn btnSet;
	@IRSeq(40020)
	private ImageTextBtn btnTop;
	@IRSeq(40021)
	private ImageTextBtn btnBottom;
	@IRSeq(40022)
	private ImageTextBtn btnLeft;
	@IRSeq(40023)
	private ImageTextBtn btnRight;

	/**
	 * The layout id passed here decides which view ids loadImages can find, so each R.id used
	 * below must exist in adv_ir_tyy or the lookup returns null and the next call fails.
	 */
	public TyyIRView(Context context, EndPointData endPoint) {
		super(context, R.layout.adv_ir_tyy, endPoint);
	}

	@Override
	public void loadImages() {
		btnPower = (ImageTextBtn) findViewById(R.id.btn_power);
		btnPower.setImageResourceWithNotLearnedToggle(R.drawable.ir_dvd_power_down,
				R.drawable.ir_dvd_power, R.drawable.ir_dvd_power_notlearned,
				R.drawable.ir_dvd_power_notlearned_down,
				R.drawable.ir_dvd_power_notlearned);
		// Enabling toggle here, after its images are set, makes this one of the two two-state
		// buttons, matching its two-code IRSeq.
		btnPower.setToggle(true);
		
		btnMute = (ImageTextBtn) findViewById(R.id.btn_mute);
		btnMute.setImageResourceWithNotLearnedToggle(R.drawable.ir_tvbox_volumn,
				R.drawable.ir_tvbox_volumn_down,
				R.drawable.ir_tvbox_volumn_notlearned, 
				R.drawable.ir_tvbox_volumn_notlearned_down, 
				R.drawable.ir_tvbox_volumn_notlearned);
		btnMute.setToggle(true);
		
		btnPC = (ImageTextBtn) findViewById(R.id.btn_pc);
		btnPC.setImageResourceWithNotLearned(R.drawable.ir_tyy_pc,
				R.drawable.ir_tyy_pc_down,
				R.drawable.ir_tyy_pc_notlearned, 
				R.drawable.ir_tyy_pc_down_notlearned);

		btnVedio = (ImageTextBtn) findViewById(R.id.btn_vedio);
		btnVedio.setImageResourceWithNotLearned(R.drawable.ir_tyy_vedio,
				R.drawable.ir_tyy_vedio_down,
				R.drawable.ir_tyy_vedio_notlearned, 
				R.drawable.ir_tyy_vedio_down_notlearned);

		
		// The source and pointer lookups run in the opposite order to their field declarations;
		// they are independent, so the order has no effect.
		btnSource = (ImageTextBtn) findViewById(R.id.btn_source);
		btnSource.setImageResourceWithNotLearned(R.drawable.ir_tyy_source,
				R.drawable.ir_tyy_source_down,
				R.drawable.ir_tyy_source_notlearned, 
				R.drawable.ir_tyy_source_down_notlearned);
		
		btnPointer = (ImageTextBtn) findViewById(R.id.btn_pointer);
		btnPointer.setImageResourceWithNotLearned(R.drawable.ir_tyy_pointer,
				R.drawable.ir_tyy_pointer_down,
				R.drawable.ir_tyy_pointer_notlearned, 
				R.drawable.ir_tyy_pointer_down_notlearned);
		
		btnTrapeziaUp = (ImageTextBtn) findViewById(R.id.btn_trapeziaup);
		btnTrapeziaUp.setImageResourceWithNotLearned(R.drawable.ir_tyy_trapezia_up,
				R.drawable.ir_tyy_trapeziaup_down,
				R.drawable.ir_tyy_trapeziaup_notlearned, 
				R.drawable.ir_tyy_trapeziaup_down_notlearned);
		// Only the six keystone, focus and photo buttons get a text label; all other buttons show
		// images alone.
		btnTrapeziaUp.setTextResource(R.string.adv_ir_tyy_trapeziaup);
		
		btnFocusUp = (ImageTextBtn) findViewById(R.id.btn_focusup);
		btnFocusUp.setImageResourceWithNotLearned(R.drawable.ir_tyy_focusup,
				R.drawable.ir_tyy_focusup_down,
				R.drawable.ir_tyy_focusup_notlearned, 
				R.drawable.ir_tyy_focusup_down_notlearned);
		btnFocusUp.setTextResource(R.string.adv_ir_tyy_focusup);
		
		btnPhotoUp = (ImageTextBtn) findViewById(R.id.btn_photoup);
		btnPhotoUp.setImageResourceWithNotLearned(R.drawable.ir_tyy_photoup,
				R.drawable.ir_tyy_photoup_down,
				R.drawable.ir_tyy_photoup_notlearned, 
				R.drawable.ir_tyy_photoup_down_notlearned);
		btnPhotoUp.setTextResource(R.string.adv_ir_tyy_photoup);
		
		btnTrapeziaDown = (ImageTextBtn) findViewById(R.id.btn_trapeziadown);
		btnTrapeziaDown.setImageResourceWithNotLearned(R.drawable.ir_tyy_trapeziadown,
				R.drawable.ir_tyy_trapeziadown_down,
				R.drawable.ir_tyy_trapeziadown_notlearned, 
				R.drawable.ir_tyy_trapeziadown_down_notlearned);
		btnTrapeziaDown.setTextResource(R.string.adv_ir_tyy_trapeziadown);
		
		btnFocusDown = (ImageTextBtn) findViewById(R.id.btn_focusdown);
		btnFocusDown.setImageResourceWithNotLearned(R.drawable.ir_tyy_focusdown,
				R.drawable.ir_tyy_focusdown_down,
				R.drawable.ir_tyy_focusdown_notlearned, 
				R.drawable.ir_tyy_focusdown_down_notlearned);
		btnFocusDown.setTextResource(R.string.adv_ir_tyy_focusdown);
		
		btnPhotoDown = (ImageTextBtn) findViewById(R.id.btn_photodown);
		btnPhotoDown.setImageResourceWithNotLearned(R.drawable.ir_tyy_photodown,
				R.drawable.ir_tyy_photodown_down,
				R.drawable.ir_tyy_photodown_notlearned, 
				R.drawable.ir_tyy_photodown_down_notlearned);
		btnPhotoDown.setTextResource(R.string.adv_ir_tyy_photodown);
		
		btnSet  = (ImageTextBtn) findViewById(R.id.btn_set);
		btnSet.setImageResourceWithNotLearned(R.drawable.ir_tyy_set,
				R.drawable.ir_tyy_set_down,
				R.drawable.ir_tyy_set_notlearned, 
				R.drawable.ir_tyy_set_down_notlearned);
		
		btnMenu = (ImageTextBtn) findViewById(R.id.btn_menu);
		// Menu and go use the TV-box artwork but a not-learned image specific to this screen,
		// while their pressed not-learned image is shared.
		btnMenu.setImageResourceWithNotLearned(R.drawable.ir_tvbox_menu,
				R.drawable.ir_tvbox_menu_down,
				R.drawable.ir_tvbox_menu_notlearned_tyy, 
				R.drawable.ir_tvbox_menu_down_notlearned);
		
		btnGo = (ImageTextBtn) findViewById(R.id.btn_go);
		btnGo.setImageResourceWithNotLearned(R.drawable.ir_tvbox_go,
				R.drawable.ir_tvbox_go_down,
				R.drawable.ir_tvbox_go_notlearned_tyy, 
				R.drawable.ir_tvbox_go_down_notlearned);
		
		// The five direction buttons are looked up inside this container rather than the whole
		// view, so their ids only need to be unique within it.
		LinearLayout lLayoutDestination = (LinearLayout) findViewById(R.id.lLayoutDestination);
		btnTop = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_top);
		btnTop.setImageResourceWithNotLearned(R.drawable.ir_dvdup,
				R.drawable.ir_dvdup_down, R.drawable.ir_dvdup_notlearned, 
				R.drawable.ir_dvdup_down_notlearned);
		// The bottom field is bound to the btn_down id, not a btn_bottom id.
		btnBottom = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_down);
		btnBottom.setImageResourceWithNotLearned(R.drawable.ir_dvddown,
				R.drawable.ir_dvddown_down, R.drawable.ir_dvddown_notlearned,
				R.drawable.ir_dvddown_down_notlearned);
		btnLeft = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_left);
		btnLeft.setImageResourceWithNotLearned(R.drawable.ir_dvdleft,
				R.drawable.ir_dvdleft_down, R.drawable.ir_dvdleft_notlearned,
				R.drawable.ir_dvdleft_down_notlearned);
		btnRight = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_right);
		btnRight.setImageResourceWithNotLearned(R.drawable.ir_dvdright,
				R.drawable.ir_dvdright_down, R.drawable.ir_dvdright_notlearned,
				R.drawable.ir_dvdright_down_notlearned);
		btnCenter = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_center);
		btnCenter.setImageResourceWithNotLearned(R.drawable.ir_dvdok,
				R.drawable.ir_dvdok_down, R.drawable.ir_dvdok_notlearned,
				R.drawable.ir_dvdok_down_notlearned);
	}

	/**
	 * Both icon dimensions are reported as zero for this screen.
	 */
	@Override
	public int getIconWidth() {
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

	/**
	 * Builds a new view from the inherited context and endpoint instead of reusing this one, so
	 * state held in this view's fields does not carry over.
	 */
	@Override
	public IRView transView() {
		return new AdvTyyIRView(ctx, endPoint);
	}

	/**
	 * Returns the same base that the IRSeq codes above are offset from.
	 */
	@Override
	public int getDeviceSeq() {
		return IR_SEQ_BASE;
	}
}
