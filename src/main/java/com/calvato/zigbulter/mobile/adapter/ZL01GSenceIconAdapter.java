/*
 * Feeds an adapter view one ImageView per bitmap: imgs gives the display order as keys and bmData
 * maps each key to its bitmap, so position n shows bmData.get(imgs.get(n)). The constructor keeps
 * the caller's map and list by reference, so later changes to them appear on the next redraw.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZL01GSenceIconAdapter extends BaseAdapter{

	private HashMap<String, Bitmap> bmData = new HashMap<String, Bitmap>();
	private Context context;
	private List<String> imgs = new ArrayList<String>();
	
	public ZL01GSenceIconAdapter (Context context, HashMap<String, Bitmap> map,List<String> imgs) {
		this.context = context;
		this.bmData = map;
		this.imgs = imgs;
	}
	
	@Override
	public int getCount() {
		return bmData.size();
	}

	@Override
	public Object getItem(int position) {
		return bmData.get(imgs.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh ImageView is built on every call, and convertView is never reused.
		ImageView iv = new ImageView(context);
		iv.setImageBitmap(bmData.get(imgs.get(position)));
		return iv;
	}
	
	class Holder{
		ImageView iv;
	}

}
