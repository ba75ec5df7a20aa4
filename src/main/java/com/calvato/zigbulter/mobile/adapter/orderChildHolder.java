/*
 * Holds a city item and its region text view.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;

class orderChildHolder{
	CityInfoItem city;
	TextView tvRegion;
}
