/*
 * A two-state option cell that inflates ias_cie_item into itself and swaps image, text color and
 * background between an "up" and a "down" set of resource ids. The seven-argument constructor
 * stores the six ids, then initUI binds the child views and applies the up set. checked(boolean)
 * switches between the sets and records the state. The AttributeSet constructor neither inflates
 * nor binds, so setContentText and checked need the seven-argument path.
 */
package com.calvato.zigbulter.mobile.home.epcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class IasCieItem extends LinearLayout {
	private LinearLayout llItem;
	private ImageView ivImage;
	private TextView tvText;
	
	private boolean checked=false;
	private int upImg;
	private int downImg;
	private int upTextColor;
	private int downTextColor;
	private int upBg;
	private int downBg;
	
	
	
	/**
	 * Every argument is a resource id: drawables for image and background, color ids for text.
	 * Inflation attaches the layout as children before initUI looks them up, so this order is
	 * required.
	 */
	public IasCieItem(Context context,int upImg,int downImg,int upTextColor,int downTextColor,int upBg,int downBg) {
		super(context);
		LayoutInflater commonPanelInflater = LayoutInflater.from(context);
        commonPanelInflater.inflate(R.layout.ias_cie_item, this, true);
        this.upImg=upImg;
        this.downImg=downImg;
        this.upTextColor=upTextColor;
        this.downTextColor=downTextColor;
        this.upBg=upBg;
        this.downBg=downBg;
        initUI();
	}
	
	
	public IasCieItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	
	private void initUI(){
		llItem=(LinearLayout)findViewById(R.id.llItem);
		ivImage=(ImageView)findViewById(R.id.ivImage);
		tvText=(TextView)findViewById(R.id.tvText);
		ivImage.setImageResource(upImg);
		// getColor turns the color resource id into an ARGB value. Passing the id straight to
		// setTextColor would paint the wrong color.
		tvText.setTextColor(getResources().getColor(upTextColor));
		// The initial background goes on this view itself, while checked() changes llItem's
		// background, so the two layers are drawn together.
		this.setBackgroundResource(upBg);
		this.setGravity(Gravity.CENTER);
		this.setOrientation(LinearLayout.HORIZONTAL);
	}
	
	public void setContentText(int strId){
		tvText.setText(strId);
	}
	
	/**
	 * This call updates both the visuals and the flag, while setChecked changes only the flag.
	 */
	public void checked(boolean checked){
		this.checked=checked;
		if(checked){
			llItem.setBackgroundResource(downBg);
			ivImage.setImageResource(downImg);
			tvText.setTextColor(getResources().getColor(downTextColor));
		}else{
			llItem.setBackgroundResource(upBg);
			ivImage.setImageResource(upImg);
			tvText.setTextColor(getResources().getColor(upTextColor));
		}
	}


	public LinearLayout getLlItem() {
		return llItem;
	}


	public void setLlItem(LinearLayout llItem) {
		this.llItem = llItem;
	}


	public boolean isChecked() {
		return checked;
	}


	/**
	 * Stores the flag only, so the cell is not redrawn.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}


	public int getUpImg() {
		return upImg;
	}


	/**
	 * The id setters only store the value, and it takes effect at the next checked call.
	 */
	public void setUpImg(int upImg) {
		this.upImg = upImg;
	}


	public int getDownImg() {
		return downImg;
	}


	public void setDownImg(int downImg) {
		this.downImg = downImg;
	}


	public int getUpTextColor() {
		return upTextColor;
	}


	public void setUpTextColor(int upTextColor) {
		this.upTextColor = upTextColor;
	}


	public int getDownTextColor() {
		return downTextColor;
	}


	public void setDownTextColor(int downTextColor) {
		this.downTextColor = downTextColor;
	}


	public int getUpBg() {
		return upBg;
	}


	public void setUpBg(int upBg) {
		this.upBg = upBg;
	}


	public int getDownBg() {
		return downBg;
	}


	public void setDownBg(int downBg) {
		this.downBg = downBg;
	}


	public ImageView getIvImage() {
		return ivImage;
	}


	public void setIvImage(ImageView ivImage) {
		this.ivImage = ivImage;
	}


	public TextView getTvText() {
		return tvText;
	}


	public void setTvText(TextView tvText) {
		this.tvText = tvText;
	}
	
	

}
