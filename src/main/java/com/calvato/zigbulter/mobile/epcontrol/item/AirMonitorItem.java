/*
 * Shows graded air-quality readings for one endpoint in a row of text views. The constructor
 * inflates the layout and loads the grade labels from a string array. Afterwards, each attribute
 * from cluster FE60 whose device IEEE matches this endpoint reaches onAtrributeChange. For
 * attribute 0004, 0002 or 0003 it picks a label and colour from fixed thresholds. Only the views
 * of that one attribute change, and other FE60 attribute ids update nothing.
 */
package com.calvato.zigbulter.mobile.epcontrol.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class AirMonitorItem extends CustomItem {

	private EndPointData epd;
	private TextView tvAirQualityIndex, ivAirQualityIndex, ivPmGrade,
			ivCoGrade, tvApiGrade;
	/**
	 * Grade labels run from index 0 for the lowest readings to index 5 for the highest. Every
	 * branch below reads one of these six slots, so the array resource needs at least six entries.
	 */
	public String[] AIRINDEX;

	public AirMonitorItem(Context context, EndPointData epd) {
		super(context);
		this.epd = epd;
		AIRINDEX = context.getApplicationContext().getResources()
				.getStringArray(R.array.air_index);
		LayoutInflater.from(context).inflate(R.layout.air_monitor_item, this,
				true);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height. This
		// replaces the full-size params that CustomItem sets.
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

		tvAirQualityIndex = (TextView) this.findViewById(R.id.tvAirQualityIndex);
		ivAirQualityIndex = (TextView) this.findViewById(R.id.ivAirQualityIndex);
		ivPmGrade = (TextView) this.findViewById(R.id.ivPmGrade);
		ivCoGrade = (TextView) this.findViewById(R.id.ivCoGrade);
		tvApiGrade = (TextView) this.findViewById(R.id.tvApiGrade);

	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {

		// Updates for any other cluster or any other device are dropped here.
		if (attribute.getClusterId().equals("FE60")
				&& attribute.getDeviceIeee().equals(Utils.getIEEE(epd))) {
			String text = "";
			String text2 = "";
			int ap = 0;
			int co = 0;
			// Every value is parsed as a decimal integer before the attribute id is checked. A
			// non-numeric value throws NumberFormatException, which CustomItem's handler catches
			// and logs.
			int vl = Integer.parseInt(attribute.getValue());
			if (attribute.getAttributeId().equals("0004")) {
				// 空气质量AQI
				ap = Integer.parseInt(attribute.getValue());
				// Bands include their upper bound. For example, AQI 100 gives AIRINDEX[1], 101
				// gives AIRINDEX[2], and anything above 300 falls to AIRINDEX[5] in plain red.
				if (ap <= 50) {
					tvApiGrade.setTextColor(getResources().getColor(R.color.color_grade_one));
					text = AIRINDEX[0];
				} else if (ap > 50 && ap <= 100) {
					tvApiGrade.setTextColor(getResources().getColor(R.color.color_grade_two));
					text = AIRINDEX[1];
				} else if (ap > 100 && ap <= 150) {
					tvApiGrade.setTextColor(getResources().getColor(R.color.color_grade_three));
					text = AIRINDEX[2];
				} else if (ap > 150 && ap <= 200) {
					tvApiGrade.setTextColor(getResources().getColor(R.color.color_grade_four));
					text = AIRINDEX[3];
				} else if (ap > 200 && ap <= 300) {
					tvApiGrade.setTextColor(getResources().getColor(R.color.color_grade_five));
					text = AIRINDEX[4];
				} else {
					tvApiGrade.setTextColor(Color.RED);
					text = AIRINDEX[5];
				}
				// The raw attribute text is shown as the index number, not the parsed value.
				tvAirQualityIndex.setText(new StringBuilder(String.valueOf(attribute.getValue())).toString());
				tvApiGrade.setText(text);
			}
			if (attribute.getAttributeId().equals("0002")) {
				// PM2.5浓度
				if (vl <= 35) {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_one));
					text2 = AIRINDEX[0];
				} else if (vl > 35 && vl <= 75) {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_two));
					text2 = AIRINDEX[1];
				} else if (vl > 75 && vl <= 115) {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_three));
					text2 = AIRINDEX[2];
				} else if (vl > 115 && vl <= 150) {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_four));
					text2 = AIRINDEX[3];
				} else if (vl > 150 && vl <= 250) {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_five));
					text2 = AIRINDEX[4];
				} else {
					ivPmGrade.setTextColor(getResources().getColor(R.color.color_grade_six));
					text2 = AIRINDEX[5];
				}
				ivPmGrade.setText(text2);
			}
			if (attribute.getAttributeId().equals("0003")) {
				// CO浓度
				co = vl;
				// CO bands end at 5, 10, 35, 60 and 90; for example, 60 still gives AIRINDEX[3]
				// and 61 gives AIRINDEX[4].
				if (co <= 5) {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_one));
					text2 = AIRINDEX[0];
				} else if (co > 5 && co <= 10) {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_two));
					text2 = AIRINDEX[1];
				} else if (co > 10 && co <= 35) {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_three));
					text2 = AIRINDEX[2];
				} else if (co > 35 && co <= 60) {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_four));
					text2 = AIRINDEX[3];
				} else if (co > 60 && co <= 90) {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_five));
					text2 = AIRINDEX[4];
				} else {
					ivCoGrade.setTextColor(getResources().getColor(R.color.color_grade_six));
					text2 = AIRINDEX[5];
				}
				ivCoGrade.setText(text2);
			}
		}

	}
}
