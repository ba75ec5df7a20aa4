/*
 * Displays a single line of text that scrolls as a marquee without ever needing real focus. Every
 * constructor applies the marquee settings. isFocused always reports true, so the scrolling keeps
 * running.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果的TextView
 *
 */
public class AutoScrollTextView extends TextView{

	public AutoScrollTextView(Context context) {
		super(context);
		setScrollAttr();
	}

	public AutoScrollTextView(Context context, AttributeSet attrs){
	    super(context, attrs);
	    setScrollAttr();
	}

	public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle){
	    super(context, attrs, defStyle);
	    setScrollAttr();
	}

	/**
	 * Capitalised forwarders that pass the text straight to setText.
	 */
	public void SetText(CharSequence text){
	    super.setText(text);
	}
	
	public void SetText(int strid){
	    super.setText(strid);
	}
	
	public void setScrollAttr(){
	    setMarqueeRepeatLimit(-1);//无限循环
	    setEllipsize(TextUtils.TruncateAt.MARQUEE);//设置跑马灯模式
	    setSingleLine(true);//设置单行文本
	}
	
	//始终视为获得焦点,使跑马灯持续滚动
	@Override
	public boolean isFocused()
	{
	    return true;
	}

}
