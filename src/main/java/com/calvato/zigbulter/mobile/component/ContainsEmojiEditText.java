package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that refuses emoji (characters outside the Basic Multilingual Plane and the emoji and
 * dingbat ranges), since device names and values sent to the gateway cannot carry them.
 */
public class ContainsEmojiEditText extends EditText {
	private final InputFilter emojiFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			StringBuilder sb = null;
			for (int i = start; i < end; i++) {
				char c = source.charAt(i);
				if (isEmojiCharacter(c)) {
					if (sb == null) {
						sb = new StringBuilder(source.subSequence(start, i));
					}
				} else if (sb != null) {
					sb.append(c);
				}
			}
			return sb == null ? null : sb.toString();
		}
	};

	public ContainsEmojiEditText(Context context) {
		super(context);
		init();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setFilters(new InputFilter[] { emojiFilter });
	}

	private static boolean isEmojiCharacter(char c) {
		return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
				|| c == 0xFE0F || c == 0x200D;
	}

	/** Sets the text and puts the cursor after it. */
	public void setEditText(String text) {
		setText(text);
		setSelection(getText().length());
	}

	public void setEditInputType(int type) {
		setInputType(type);
	}

	/** Limits the text to maxLength characters; the emoji filter stays in place. */
	public void setMaxLength(int maxLength) {
		setFilters(new InputFilter[] { emojiFilter, new InputFilter.LengthFilter(maxLength) });
	}
}
