/*
 * Package-private holder grouping the image and text views of one first-level list row with the
 * CloudDeviceType it belongs to.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceType;

/*
 * 第一层列表
 */
class GroupHolder {
	ImageView ivGroupImg;	// 图片
	TextView tvGroupName;	// 名称
	TextView tvGroupsChildSize;
	TextView tvGroupEnergy;
	ImageView ivFunimg;
	ImageView ivAddDeviceToDeviceType;
	/*** deviceType ***/
	CloudDeviceType cloudDeviceType;
}
