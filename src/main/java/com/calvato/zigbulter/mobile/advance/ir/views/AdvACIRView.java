/*
 * Shows the air conditioner's extra-function buttons, each tied through @IRSeq to one fixed code
 * index, plus four renameable custom buttons. loadImages finds each button in the adv_ir_ac_adv
 * layout and gives it four images: up, down, not learned and not learned down. Every button except
 * mute also gets a text label. transView builds a new ACIRView for the same endpoint, so the two
 * views swap back and forth.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.component.RenameIRButton;

public class AdvACIRView extends IRView {
	public final static int IR_SEQ_BASE = 0x00;
	/**
	 * The fixed indices 0x1177 to 0x1180, that is 4471 to 4480, start just above 4470, the largest
	 * index that ACIRView's climate encoding accepts.
	 */
	@IRSeq(0x1179)
	private ImageTextBtn btnMute;
	@IRSeq(0x117a)
	private ImageTextBtn btnLock;
	@IRSeq(0x1177)
	private ImageTextBtn btnElectricAuxiliaryHeating;
	@IRSeq(0x1178)
	private ImageTextBtn btnDigitalDisplay;
	@IRSeq(0x117b)
	private ImageTextBtn btnSleep;
	@IRSeq(0x117c)
	private ImageTextBtn btnLight;
	@IRSeq(0x117d)
	private ImageTextBtn btnDry;
	@IRSeq(0x117e)
	private ImageTextBtn btnECO;
	@IRSeq(0x117f)
	private ImageTextBtn btnTurbo;
	@IRSeq(0x1180)
	private ImageTextBtn btnReset;
	/**
	 * Only hands the advanced layout to IRView; the buttons are wired in loadImages.
	 */
	public AdvACIRView(Context context, EndPointData endPoint) {
		super(context, R.layout.adv_ir_ac_adv, endPoint);
	}
	@Override
	public void loadImages() {
		btnMute = (ImageTextBtn) findViewById(R.id.btnMute);
		// Mute uses the volume-down image for both the up and down states and gets no text label,
		// unlike the other buttons.
		btnMute.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_volumn_down,
				R.drawable.ir_tvbox_volumn_down,
				R.drawable.ir_tvbox_volumn_notlearned,
				R.drawable.ir_tvbox_volumn_notlearned_down);
		btnLock = (ImageTextBtn) findViewById(R.id.btnLock);
		btnLock.setImageResourceWithNotLearned(
				R.drawable.ir_tv_lock,
				R.drawable.ir_tv_lock_down,
				R.drawable.ir_tv_lock_notlearned,
				R.drawable.ir_tv_lock_notlearned_down);
		btnElectricAuxiliaryHeating = (ImageTextBtn) findViewById(R.id.btnElectricAuxiliaryHeating);
		btnElectricAuxiliaryHeating.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_elechot_up,
				R.drawable.adv_ir_ac_advance_elechot_down,
				R.drawable.adv_ir_ac_advance_elechot_notlearned,
				R.drawable.adv_ir_ac_advance_elechot_notlearned_down);
		btnElectricAuxiliaryHeating.setTextResource(R.string.adv_ir_ac_advance_electric_auxiliary);
		btnDigitalDisplay = (ImageTextBtn) findViewById(R.id.btnDigitalDisplay);
		btnDigitalDisplay.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_num_visible_up,
				R.drawable.adv_ir_ac_advance_num_visible_down,
				R.drawable.adv_ir_ac_advance_num_visible_notlearned,
				R.drawable.adv_ir_ac_advance_num_visible_notlearned_down);
		btnDigitalDisplay.setTextResource(R.string.adv_ir_ac_advance_digital_display);
		btnSleep = (ImageTextBtn) findViewById(R.id.btnSleep);
		btnSleep.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_sleep_up,
				R.drawable.adv_ir_ac_advance_sleep_down,
				R.drawable.adv_ir_ac_advance_sleep_notlearned,
				R.drawable.adv_ir_ac_advance_sleep_notlearned_down);
		btnSleep.setTextResource(R.string.adv_ir_ac_advance_sleep);
		btnLight = (ImageTextBtn) findViewById(R.id.btnLight);
		btnLight.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_light_up,
				R.drawable.adv_ir_ac_advance_light_down,
				R.drawable.adv_ir_ac_advance_light_notlearned,
				R.drawable.adv_ir_ac_advance_light_notlearned_down);
		btnLight.setTextResource(R.string.adv_ir_ac_advance_light);
		btnDry = (ImageTextBtn) findViewById(R.id.btnDry);
		btnDry.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_dry_up,
				R.drawable.adv_ir_ac_advance_dry_down,
				R.drawable.adv_ir_ac_advance_dry_notlearned,
				R.drawable.adv_ir_ac_advance_dry_notlearned_down);
		btnDry.setTextResource(R.string.adv_ir_ac_advance_dry);
		btnECO = (ImageTextBtn) findViewById(R.id.btnECO);
		btnECO.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_cheap_up,
				R.drawable.adv_ir_ac_advance_cheap_down,
				R.drawable.adv_ir_ac_advance_cheap_notlearned,
				R.drawable.adv_ir_ac_advance_cheap_notlearned_down);
		btnECO.setTextResource(R.string.adv_ir_ac_advance_eco);
		btnTurbo = (ImageTextBtn) findViewById(R.id.btnTurbo);
		btnTurbo.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_turbo_up,
				R.drawable.adv_ir_ac_advance_turbo_down,
				R.drawable.adv_ir_ac_advance_turbo_notlearned,
				R.drawable.adv_ir_ac_advance_turbo_notlearned_down);
		btnTurbo.setTextResource(R.string.adv_ir_ac_advance_turbo);
		btnReset = (ImageTextBtn) findViewById(R.id.btnReset);
		btnReset.setImageResourceWithNotLearned(
				R.drawable.adv_ir_ac_advance_reset_up,
				R.drawable.adv_ir_ac_advance_reset_down,
				R.drawable.adv_ir_ac_advance_reset_notlearned,
				R.drawable.adv_ir_ac_advance_reset_notlearned_down);
		btnReset.setTextResource(R.string.adv_ir_ac_advance_reset);
		LinearLayout lLayoutcustomLayout1 = (LinearLayout) this
				.findViewById(R.id.customLayout1);
		// The custom buttons take indices 0x116E to 0x1171, two per row, and each is created with
		// this view and an empty string.
		lLayoutcustomLayout1.addView(new RenameIRButton(this,0X116E,""));
		lLayoutcustomLayout1.addView(new RenameIRButton(this,0X116F,""));
		LinearLayout lLayoutcustomLayout2 = (LinearLayout) this
				.findViewById(R.id.customLayout2);
		lLayoutcustomLayout2.addView(new RenameIRButton(this,0X1170,""));
		lLayoutcustomLayout2.addView(new RenameIRButton(this,0X1171,""));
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
		return new ACIRView(ctx, endPoint);
	}
	/**
	 * Returns 0, the same device sequence ACIRView returns.
	 */
	@Override
	public int getDeviceSeq() {
		return 0;
	}
}
