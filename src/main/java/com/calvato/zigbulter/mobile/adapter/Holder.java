/*
 * Package-private holder pairing one second-level row's EP label and layouts with its
 * EndPointData.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;

/*
 * 第二层列表
 */
class Holder {
	EndPointData endpoint;
	TextView tvEp;	// EP号
	LinearLayout lLayoutEp;
	LinearLayout lLayoutEpView;
}
