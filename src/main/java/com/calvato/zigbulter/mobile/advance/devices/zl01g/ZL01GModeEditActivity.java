/*
 * Edits one mode made of eight timed colour segments, one per seek bar sb0 to sb7, and stores it
 * for the endpoint passed in the intent. onCreate binds the views, wires listeners, then reads the
 * "endpoint", "optype" and "model" extras to either fill the bars from an existing mode or start
 * an empty one. Tapping a bar's circle opens a shared colour dialog tagged with that bar's view
 * id, and sureClick writes the picked RGB into the matching segment at once. Bar positions are
 * copied into the segments only when the head's left button triggers saveMode, which validates,
 * adds or updates the database row, and finishes.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.Zl01GRGBModel;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.dialog.Zl01GColorSelectDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.json.JSONObject;

public class ZL01GModeEditActivity extends AdvBaseActivity implements HeadView.OnLeftViewClickListener, View.OnClickListener, Zl01GColorSelectDialog.onSureClickListener, ZL01GSeekBarView.OnCircleClickListener {
	/**
	 * OP_ADD and OP_EDIT are the accepted values of the "optype" extra, while OP_PIC is the
	 * request code for the picture picker.
	 */
	public static final int OP_ADD = 0;
	public static final int OP_EDIT = 1;
	public static final int OP_PIC = 2;
	private HeadView hvHead = null;
	private ImageView ivModePic = null;
	private EditText etModeName = null;
	private LinearLayout llChoosePic = null;
	private ZL01GSeekBarView sb0 = null;
	private ZL01GSeekBarView sb1 = null;
	private ZL01GSeekBarView sb2 = null;
	private ZL01GSeekBarView sb3 = null;
	private ZL01GSeekBarView sb4 = null;
	private ZL01GSeekBarView sb5 = null;
	private ZL01GSeekBarView sb6 = null;
	private ZL01GSeekBarView sb7 = null;
	/**
	 * Created on the first circle tap and then reused for all eight bars.
	 */
	private Zl01GColorSelectDialog colorDialog = null;

	private EndPointData ep;
	/**
	 * Stays -1 when the extra is absent, and then initModeData leaves mode null.
	 */
	private int optype = -1;
	/**
	 * The object that sureClick, onActivityResult and saveMode all change, and the one written to
	 * the database.
	 */
	private Zl01GMode mode = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zl01g_mode_edit);
		initUI();
		setListener();
		initModeData();
	}

	private void initUI() {
		hvHead = (HeadView) findViewById(R.id.hvHead);
		ivModePic = (ImageView) findViewById(R.id.ivModePic);
		etModeName = (EditText) findViewById(R.id.etModeName);
		llChoosePic = (LinearLayout) findViewById(R.id.llChoosePic);
		sb0 = (ZL01GSeekBarView) findViewById(R.id.sb0);
		sb1 = (ZL01GSeekBarView) findViewById(R.id.sb1);
		sb2 = (ZL01GSeekBarView) findViewById(R.id.sb2);
		sb3 = (ZL01GSeekBarView) findViewById(R.id.sb3);
		sb4 = (ZL01GSeekBarView) findViewById(R.id.sb4);
		sb5 = (ZL01GSeekBarView) findViewById(R.id.sb5);
		sb6 = (ZL01GSeekBarView) findViewById(R.id.sb6);
		sb7 = (ZL01GSeekBarView) findViewById(R.id.sb7);
	}

	private void setListener() {
		hvHead.setLeftViewClickListener(this);
		llChoosePic.setOnClickListener(this);
		sb0.setOnCircleClickListener(sb0.getId(), this);
		sb1.setOnCircleClickListener(sb1.getId(), this);
		sb2.setOnCircleClickListener(sb2.getId(), this);
		sb3.setOnCircleClickListener(sb3.getId(), this);
		sb4.setOnCircleClickListener(sb4.getId(), this);
		sb5.setOnCircleClickListener(sb5.getId(), this);
		sb6.setOnCircleClickListener(sb6.getId(), this);
		sb7.setOnCircleClickListener(sb7.getId(), this);
	}

	private void initModeData() {
		try {
			// A parse failure is only printed, leaving ep null for the later database call.
			ep = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(getIntent().getStringExtra("endpoint")), "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		optype = getIntent() == null ? -1 : getIntent().getIntExtra("optype", -1);
		if (optype == OP_EDIT) {
			String modelJson = getIntent().getStringExtra("model");
			mode = JSonUtils.toJSONObject(modelJson, Zl01GMode.class);
			String modeName = mode.getModeName();
			String modePicName = mode.getModePicName();
			Zl01GRGBModel m0 = mode.getM0();
			Zl01GRGBModel m1 = mode.getM1();
			Zl01GRGBModel m2 = mode.getM2();
			Zl01GRGBModel m3 = mode.getM3();
			Zl01GRGBModel m4 = mode.getM4();
			Zl01GRGBModel m5 = mode.getM5();
			Zl01GRGBModel m6 = mode.getM6();
			Zl01GRGBModel m7 = mode.getM7();

			// The preview is loaded by file name from the app's assets.
			ivModePic.setImageBitmap(Utils.getImageFromAssetsFile(this, modePicName));
			etModeName.setText(modeName);
			// Puts the cursor after the last character of the loaded name.
			etModeName.setSelection(modeName.length());
			// Each segment's on time becomes the bar's progress, and its colour is drawn fully
			// opaque; for example, R 255, G 0, B 0 gives alpha 255 red.
			sb0.setProgress(m0.getOntime());
			sb0.setProgressBg(Color.argb(255, m0.getR(), m0.getG(), m0.getB()));
			sb1.setProgress(m1.getOntime());
			sb1.setProgressBg(Color.argb(255, m1.getR(), m1.getG(), m1.getB()));
			sb2.setProgress(m2.getOntime());
			sb2.setProgressBg(Color.argb(255, m2.getR(), m2.getG(), m2.getB()));
			sb3.setProgress(m3.getOntime());
			sb3.setProgressBg(Color.argb(255, m3.getR(), m3.getG(), m3.getB()));
			sb4.setProgress(m4.getOntime());
			sb4.setProgressBg(Color.argb(255, m4.getR(), m4.getG(), m4.getB()));
			sb5.setProgress(m5.getOntime());
			sb5.setProgressBg(Color.argb(255, m5.getR(), m5.getG(), m5.getB()));
			sb6.setProgress(m6.getOntime());
			sb6.setProgressBg(Color.argb(255, m6.getR(), m6.getG(), m6.getB()));
			sb7.setProgress(m7.getOntime());
			sb7.setProgressBg(Color.argb(255, m7.getR(), m7.getG(), m7.getB()));
		} else if (optype == OP_ADD) {
			mode = new Zl01GMode();
			// A new mode starts with every bar in the divider colour; the segments' own RGB values
			// are not touched here.
			sb0.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb1.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb2.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb3.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb4.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb5.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb6.setProgressBg(getResources().getColor(R.color.divide_line_color));
			sb7.setProgressBg(getResources().getColor(R.color.divide_line_color));
		}
	}

	@Override
	public void onLeftViewClick() {
		// Leaving through the head's left button always attempts a save, and the screen stays open
		// if validation fails.
		saveMode();
	}

	private void saveMode() {
		String modeName = etModeName.getText().toString();
		// Only an exactly empty name is rejected; a name made of spaces passes.
		if ("".equals(modeName)) {
			Utils.showToastContent(this, R.string.zl01g_modename_not_null);
		} else if("".equals(mode.getModePicName())) {
			Utils.showToastContent(this, R.string.about_app_opinion_patherror);
		} else {
			mode.setModeName(modeName);
			// On times are read from the bars only here, whereas colours were already stored by
			// sureClick.
			mode.getM0().setOntime(sb0.getProgress());
			mode.getM1().setOntime(sb1.getProgress());
			mode.getM2().setOntime(sb2.getProgress());
			mode.getM3().setOntime(sb3.getProgress());
			mode.getM4().setOntime(sb4.getProgress());
			mode.getM5().setOntime(sb5.getProgress());
			mode.getM6().setOntime(sb6.getProgress());
			mode.getM7().setOntime(sb7.getProgress());
			// optype chooses insert or update, and both key the row by the endpoint's IEEE and EP
			// values.
			if (optype == OP_ADD) {
				DBManager.getInstance().colorSence_Add(Utils.getIEEE(ep), Utils.getEP(ep), mode);
			} else if (optype == OP_EDIT) {
				DBManager.getInstance().ColorSence_Update(Utils.getIEEE(ep), Utils.getEP(ep), mode);
			}
			
			Utils.showToastContent(this, R.string.save_success);
			// Raises the application-level "zl01g_sence_refresh" flag after every successful save.
			SPUtils.setApplicationBooleanValue(this, "zl01g_sence_refresh", true);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.llChoosePic) {
			Intent i = new Intent(this, ZL01GSenceIconActivity.class);
			// The result comes back to onActivityResult under the OP_PIC request code.
			startActivityForResult(i, OP_PIC);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any return that carries data updates the picture.
		if (requestCode == OP_PIC && data != null) {
			String modePicName = data.getStringExtra("pic_name");
			// Storing the name here lets the picture check in saveMode pass.
			mode.setModePicName(modePicName);
			ivModePic.setImageBitmap(Utils.getImageFromAssetsFile(this, modePicName));
		}
	}

	@Override
	public void sureClick(int vid, int color) {
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		switch (vid) {
		case R.id.sb0:
			Zl01GRGBModel m0 = mode.getM0();
			m0.setR(r);
			m0.setG(g);
			m0.setB(b);
			mode.setM0(m0);
			sb0.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb1:
			Zl01GRGBModel m1 = mode.getM1();
			m1.setR(r);
			m1.setG(g);
			m1.setB(b);
			mode.setM1(m1);
			sb1.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb2:
			Zl01GRGBModel m2 = mode.getM2();
			m2.setR(r);
			m2.setG(g);
			m2.setB(b);
			mode.setM2(m2);
			sb2.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb3:
			Zl01GRGBModel m3 = mode.getM3();
			m3.setR(r);
			m3.setG(g);
			m3.setB(b);
			mode.setM3(m3);
			sb3.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb4:
			Zl01GRGBModel m4 = mode.getM4();
			m4.setR(r);
			m4.setG(g);
			m4.setB(b);
			mode.setM4(m4);
			sb4.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb5:
			Zl01GRGBModel m5 = mode.getM5();
			m5.setR(r);
			m5.setG(g);
			m5.setB(b);
			mode.setM5(m5);
			sb5.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb6:
			Zl01GRGBModel m6 = mode.getM6();
			m6.setR(r);
			m6.setG(g);
			m6.setB(b);
			mode.setM6(m6);
			sb6.setProgressBg(Color.argb(255, r, g, b));
			break;
		case R.id.sb7:
			Zl01GRGBModel m7 = mode.getM7();
			m7.setR(r);
			m7.setG(g);
			m7.setB(b);
			mode.setM7(m7);
			sb7.setProgressBg(Color.argb(255, r, g, b));
			break;
		// Ids that belong to none of the eight bars are ignored.
		default:
			break;
		}
	}

	@Override
	public void onCircleClick(int vid) {
		// The size comes from the Application's width and height on first use only; for example,
		// 1080 by 1920 gives 864 by 864. Later taps reuse that dialog unchanged.
		if (colorDialog == null) {
			int width = (int) (Application.width * 0.8);
			int hight = (int) (Application.height * 0.45);
			colorDialog = new Zl01GColorSelectDialog(this, width, hight);
		}

		// The id is set before showing, so the confirmed colour goes back through sureClick to the
		// bar that was tapped.
		colorDialog.setViewId(vid);
		colorDialog.setOnSureClickListener(this);
		colorDialog.show();
	}

}
