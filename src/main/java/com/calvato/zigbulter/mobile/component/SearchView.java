/*
 * Combines a search icon, a text field and a clear button, and reports every text change to an
 * optional listener. The attribute constructor reads hint, colours and initial text from the
 * search_attrs styleable, inflates the layout, then applies those values to the field.
 * afterTextChanged shows the clear button only while the text is non-empty and forwards the
 * Editable; tapping the clear button empties the field, which runs through the same path.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.R;

public class SearchView extends LinearLayout implements TextWatcher, View.OnClickListener{
	
	private EditText edSearch;
	private ImageView ivIcon;
	private ImageView ivDelete;
	
	private String editTextHint;
	private int editTextHintColor;
	private int editTextColor;
	private String editText;
	
	private Context context;
	
	private onEditTextChangeListener listener = null;

	public SearchView(Context context) {
		super(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		// 得到自定义属性的序列  
		TypedArray a = context.obtainStyledAttributes(attrs,  
		          R.styleable.search_attrs);
		
		// Attributes are read first, views found next and values applied last, because
		// setViewAttrs needs edSearch; the TypedArray is recycled only after initAttrs has read
		// it.
		initAttrs(a);
		
		// 初始化控件  
        initView();  
  
        // 设置属性  
        setViewAttrs();
		
		a.recycle();
		
	}
	
	
	private void setViewAttrs() {
		edSearch.setHint(editTextHint);
		edSearch.setHintTextColor(editTextHintColor);
		edSearch.setTextColor(editTextColor);
		// setText fires afterTextChanged; with no text attribute editText is null, the field stays
		// empty and the clear button hidden, and no listener is set yet to receive the change.
		edSearch.setText(editText);
	}
	
	private void initView() {
		View v = LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
		ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
		ivDelete = (ImageView) v.findViewById(R.id.ivDelete);
		edSearch = (EditText)findViewById(R.id.edSearch);
		edSearch.addTextChangedListener(this);
		ivDelete.setOnClickListener(this);
	}
	

	// attribute indices: hint, textColorHint, textColor, text
	private void initAttrs(TypedArray a) {
		editTextHint = a.getString(0);
        editTextHintColor = a.getColor(1,  Color.GRAY); 
        editTextColor = a.getColor(2, Color.BLACK);
        editText = a.getString(3);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: typing "a" into an empty field shows the clear button; deleting it again hides
		// the button.
		if (s.toString().length() == 0) {
			ivDelete.setVisibility(INVISIBLE);
		} else {
			ivDelete.setVisibility(VISIBLE);
		}
		if (listener != null) {
			listener.onSearch(s);
		}
	}
	
	public void setSearchListener(onEditTextChangeListener l) {
		this.listener = l;
	}
	
	public interface onEditTextChangeListener {
		public void onSearch(Editable s);
	}
	
	/**
	 * Returns the field's live Editable, so later typing shows up in the returned object.
	 */
	public Editable getEditText() {
		return edSearch.getEditableText();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivDelete) {
			// Clearing goes through afterTextChanged, so the clear button hides and the listener
			// receives an empty Editable.
			edSearch.setText("");
		}
	}
	
}
