/*
 * An ImageView with no added behavior, offering only the constructor used by layout inflation.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomIRImage extends ImageView {

	public CustomIRImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
