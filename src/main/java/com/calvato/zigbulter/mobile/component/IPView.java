/*
 * Takes an address as four separate octet fields, with a hint field that stands in for the octet
 * row until it gains focus. The constructor inflates R.layout.ip_view, reads attributes, finds the
 * views, applies the attributes, and registers this object as focus and text listener.
 * onFocusChange records in four flags which octet field holds focus. afterTextChanged uses those
 * flags to check a three-digit octet against 255 and move focus on. getIPText and setIPText
 * convert between the fields and a dotted string.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.StringUtil;

public class IPView extends LinearLayout implements View.OnFocusChangeListener, TextWatcher {
    private EditText etHintText;
    private LinearLayout llIp;
    private EditText etIPFirst;
    private EditText etIPSecond;
    private EditText etIPThird;
    private EditText etIPFourth;
    private Drawable lineBackground;
    private Drawable pointBackground;
    private String ipTextFirst;
    private String ipTextSecond;
    private String ipTextThird;
    private String ipTextfourth;
    private String hint;
    private int ipTextColor;
    private int hintColor;
    /**
     * These visibility ints are passed straight to setVisibility for the hint field and the octet
     * row.
     */
    private int hintValue;
    private int ipValue;

    private ImageView ivPoint01;
    private ImageView ivPoint02;
    private ImageView ivPoint03;
    private float ipTextSize;
    private float hintSize;
    /**
     * Each focus gain on an octet field sets its own flag true and the other three false.
     * afterTextChanged needs these flags to tell which field is being edited, because all four
     * fields share one watcher.
     */
    private boolean focusInIPFirst = false;
    private boolean focusInIPSecond = false;
    private boolean focusInIPThird = false;
    private boolean focusInIPFourth = false;

    private Context context;

    public IPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ip_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ip_view);
        initAttrs(typedArray);
        initView();
        setViewAttrs();
        setListener();
        typedArray.recycle();
    }

    /**
     * The hint field gets only the focus listener, while each octet field gets both focus and text
     * listeners, all pointing at this object.
     */
    private void setListener() {
        etHintText.setOnFocusChangeListener(this);
        etIPFirst.setOnFocusChangeListener(this);
        etIPSecond.setOnFocusChangeListener(this);
        etIPThird.setOnFocusChangeListener(this);
        etIPFourth.setOnFocusChangeListener(this);
        etIPFirst.addTextChangedListener(this);
        etIPSecond.addTextChangedListener(this);
        etIPThird.addTextChangedListener(this);
        etIPFourth.addTextChangedListener(this);
    }

    /**
     * Indexes follow the order of R.styleable.ip_view. The visibility ints hintValue and ipValue
     * are passed unchanged to setVisibility; without ipVisibility the octet row shows only when
     * the hint is hidden. The size defaults are 14sp in pixels.
     */
    private void initAttrs(TypedArray typedArray) {
        lineBackground = typedArray.getDrawable(0);
        pointBackground = typedArray.getDrawable(1);
        hint = typedArray.getString(2);
        hintSize = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        hintColor = typedArray.getColor(4, 0xff000000);
        ipTextFirst = typedArray.getString(5);
        ipTextSecond = typedArray.getString(6);
        ipTextThird = typedArray.getString(7);
        ipTextfourth = typedArray.getString(8);
        ipTextColor = typedArray.getColor(9, 0xff000000);
        ipTextSize = typedArray.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        hintValue = typedArray.getInt(11, 0);
        ipValue = typedArray.getInt(12, hintValue == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        etHintText = (EditText) findViewById(R.id.etHintText);
        llIp = (LinearLayout) findViewById(R.id.llIp);
        etIPFirst = (EditText) findViewById(R.id.etIPFirst);
        etIPSecond = (EditText) findViewById(R.id.etIPSecond);
        etIPThird = (EditText) findViewById(R.id.etIPThird);
        etIPFourth = (EditText) findViewById(R.id.etIPFourth);
        ivPoint01 = (ImageView) findViewById(R.id.ivPoint01);
        ivPoint02 = (ImageView) findViewById(R.id.ivPoint02);
        ivPoint03 = (ImageView) findViewById(R.id.ivPoint03);

    }

    /**
     * The point drawable goes on the three separators between octets. The sizes are pixels from
     * getDimension, hence COMPLEX_UNIT_PX.
     */
    private void setViewAttrs() {
        ivPoint01.setBackgroundDrawable(pointBackground);
        ivPoint02.setBackgroundDrawable(pointBackground);
        ivPoint03.setBackgroundDrawable(pointBackground);

        etHintText.setHint(hint);
        etHintText.setHintTextColor(hintColor);
        etHintText.setVisibility(hintValue);
        etHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);

        // Setting the initial octet texts fires afterTextChanged, but every focus flag is still
        // false at this point, so nothing moves or is cleared.
        llIp.setVisibility(ipValue);
        etIPFirst.setText(ipTextFirst);
        etIPSecond.setText(ipTextSecond);
        etIPThird.setText(ipTextThird);
        etIPFourth.setText(ipTextfourth);

        etIPFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, ipTextSize);
        etIPSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ipTextSize);
        etIPThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, ipTextSize);
        etIPFourth.setTextSize(TypedValue.COMPLEX_UNIT_PX, ipTextSize);

        etIPFirst.setTextColor(ipTextColor);
        etIPSecond.setTextColor(ipTextColor);
        etIPThird.setTextColor(ipTextColor);
        etIPFourth.setTextColor(ipTextColor);
    }

    /**
     * When an octet field loses focus with empty text, the ip_no_null toast is shown. When it
     * gains focus, that field is marked in the focus flags.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.etIPFirst:
            if (!hasFocus) {
                String str = etIPFirst.getText().toString();
                if (StringUtil.isStringEmpty(str)) {
                    Toast.makeText(context, R.string.ip_no_null,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                etIPFourth.clearFocus();
                focusInIPFirst = true;
                focusInIPSecond = false;
                focusInIPThird = false;
                focusInIPFourth = false;
            }
            break;
        case R.id.etIPSecond:
            if (!hasFocus) {
                String str = etIPSecond.getText().toString();
                if (StringUtil.isStringEmpty(str)) {
                    Toast.makeText(context, R.string.ip_no_null,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                focusInIPFirst = false;
                focusInIPSecond = true;
                focusInIPThird = false;
                focusInIPFourth = false;
            }
            break;
        case R.id.etIPThird:
            if (!hasFocus) {
                String str = etIPThird.getText().toString();
                if (StringUtil.isStringEmpty(str)) {
                    Toast.makeText(context, R.string.ip_no_null,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                focusInIPFirst = false;
                focusInIPSecond = false;
                focusInIPThird = true;
                focusInIPFourth = false;
            }
            break;
        case R.id.etIPFourth:
            if (!hasFocus) {
                String str = etIPFourth.getText().toString();
                if (StringUtil.isStringEmpty(str)) {
                    Toast.makeText(context, R.string.ip_no_null,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                focusInIPFirst = false;
                focusInIPSecond = false;
                focusInIPThird = false;
                focusInIPFourth = true;
            }
            break;
        // Focus on the hint field swaps it for the octet row and moves focus to the first octet.
        // That focus change re-enters this method and sets focusInIPFirst. The soft keyboard is
        // then toggled.
        case R.id.etHintText:
            if (hasFocus) {
                etHintText.setVisibility(View.GONE);
                llIp.setVisibility(View.VISIBLE);
                etIPFirst.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) etIPFirst
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        default:
            break;
        }
    }

    /**
     * Returns true when any one field is empty, not only when all are. For example, 192, 168, an
     * empty field and 1 gives true.
     */
    public boolean ipIsEmpty() {
        String etIPFirstStr = etIPFirst.getText().toString();
        String etIPSecondStr = etIPSecond.getText().toString();
        String etIPThirdStr = etIPThird.getText().toString();
        String etIPFourthStr = etIPFourth.getText().toString();
        if (StringUtil.isStringEmpty(etIPFirstStr)
                || StringUtil.isStringEmpty(etIPSecondStr)
                || StringUtil.isStringEmpty(etIPThirdStr)
                || StringUtil.isStringEmpty(etIPFourthStr))
            return true;

        return false;
    }

    public void setHintVisibility(int aHintValue) {
        etHintText.setVisibility(aHintValue);
    }

    public void setIPVisibility(int aIPValue) {
        llIp.setVisibility(aIPValue);
    }

    /**
     * Joins the fields with dots, so 10, 0, 0 and 1 become 10.0.0.1. If ipIsEmpty reports a
     * missing octet, it returns an empty string, and the values are returned as typed.
     */
    public String getIPText() {
        String etIPFirstStr = etIPFirst.getText().toString();
        String etIPSecondStr = etIPSecond.getText().toString();
        String etIPThirdStr = etIPThird.getText().toString();
        String etIPFourthStr = etIPFourth.getText().toString();
        return !ipIsEmpty() ? etIPFirstStr + "." + etIPSecondStr + "."
                + etIPThirdStr + "." + etIPFourthStr : "";

    }

    /**
     * The fields are filled only when splitting on literal dots gives exactly four parts, and the
     * row is then shown in place of the hint. Any other count leaves the view unchanged.
     * String.split drops trailing empty parts, so 1.2.3. yields three parts and is ignored.
     */
    public void setIPText(String aIP) {

        if (!StringUtil.isStringEmpty(aIP)) {
            try {
                String[] split = aIP.split("\\.");
                if (split.length == 4) {
                    etHintText.setVisibility(View.GONE);
                    llIp.setVisibility(View.VISIBLE);
                    etIPFirst.setText(split[0]);
                    etIPSecond.setText(split[1]);
                    etIPThird.setText(split[2]);
                    // Each setText runs afterTextChanged. If an octet field holds focus, a
                    // three-digit part for it moves focus along as if it had been typed.
                    etIPFourth.setText(split[3]);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only afterTextChanged does any work; the other two TextWatcher callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        

    }

    /**
     * The chain acts on the first flagged field. A three-digit octet above 255 shows the ip_value
     * toast and is cleared. A three-digit octet up to 255 clears its flag and moves focus to the
     * next field, and shorter text keeps focus where it is.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String etIPFirstStr = etIPFirst.getText().toString();
        String etIPSecondStr = etIPSecond.getText().toString();
        String etIPThirdStr = etIPThird.getText().toString();
        String etIPFourthStr = etIPFourth.getText().toString();
        int value;
        
        // Example: typing 1 then 9 keeps focus in the first field. The third digit makes 192,
        // which is at most 255, so focus moves to the second field and its focus gain sets
        // focusInIPSecond. Typing 300 instead clears the field, and that clear re-enters here with
        // length 0.
        if (focusInIPFirst && etIPFirstStr.length() == 3) {
            value = Integer.parseInt(etIPFirstStr);
            if (value > 255) {
                Toast.makeText(context, R.string.ip_value, Toast.LENGTH_LONG).show();
                etIPFirst.setText("");
            }else{
            focusInIPFirst = false;
            etIPFirst.clearFocus();
            etIPSecond.requestFocus();
            }
        } else if (focusInIPFirst && etIPFirstStr.length() < 3) {
            etIPFirst.requestFocus();
        } else if (focusInIPSecond && etIPSecondStr.length() == 3) {
            value = Integer.parseInt(etIPSecondStr);
            if (value > 255) {
                Toast.makeText(context, R.string.ip_value, Toast.LENGTH_LONG)
                        .show();
                etIPSecond.setText("");
            }else{
            focusInIPSecond = false;
            etIPSecond.clearFocus();
            etIPThird.requestFocus();
            }
        } else if (focusInIPSecond && etIPSecondStr.length() < 3) {
            etIPSecond.requestFocus();
        } else if (focusInIPThird && etIPThirdStr.length() == 3) {
            value = Integer.parseInt(etIPThirdStr);
            if (value > 255) {
                Toast.makeText(context, R.string.ip_value, Toast.LENGTH_LONG)
                        .show();
                etIPThird.setText("");
            }else{
            focusInIPThird = false;
            etIPThird.clearFocus();
            etIPFourth.requestFocus();
            }
        } else if (focusInIPThird && etIPThirdStr.length() < 3) {
            etIPThird.requestFocus();
        } else if (focusInIPFourth && etIPFourthStr.length() == 3) {
            value = Integer.parseInt(etIPFourthStr);
            if (value > 255) {
                Toast.makeText(context, R.string.ip_value, Toast.LENGTH_LONG)
                        .show();
                etIPFourth.setText("");
            }else{
            focusInIPFourth = false;
            etIPFourth.clearFocus();
            }
        } else if (focusInIPFourth && etIPFourthStr.length() < 3) {
            etIPFourth.requestFocus();
        }
    }
}
