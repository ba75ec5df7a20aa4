/*
 * Base for home screen views. It inflates a shell layout that holds a content container and a wait
 * overlay, lets subclasses place their content in the container, and toggles the overlay around
 * loading. show and hide track a visibility flag. refresh, init, destory and adjustUI are empty
 * hooks, and getActionBar must supply the header view.
 */
package com.calvato.zigbulter.mobile.home.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public abstract class HomeBaseView extends LinearLayout {

	
	private LayoutInflater inflater;
	private LinearLayout lyContainer;
	protected boolean visiable = false;

	private LinearLayout lyWait;

    public HomeBaseView(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.home_baseview, this, true);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		lyContainer = (LinearLayout) findViewById(R.id.container);
		lyWait = (LinearLayout) findViewById(R.id.wait);
		// The overlay starts hidden. loading and cancelLoading switch it on and off.
		lyWait.setVisibility(View.GONE);
	}
    
    public void refresh() {
    	
    }
    
	protected void setContentView(View view) {
		lyContainer.addView(view, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	protected void setContentView(int viewID) {
		// Inflated with no parent, then added to the container at match-parent size.
		View view = inflater.inflate(viewID, null);
		lyContainer.addView(view, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	protected void loading() {
		lyWait.setVisibility(View.VISIBLE);

	}

	protected void cancelLoading() {
		lyWait.setVisibility(View.GONE);
	}

	
	public void show() {
		visiable = true;
	}
	
	public void hide() {
		visiable = false;
	}
	
	public void init() {
		
	}
	
	public void destory() {
		
	}
	
	public abstract View getActionBar();
	
	protected void adjustUI() {}
	
	
}
