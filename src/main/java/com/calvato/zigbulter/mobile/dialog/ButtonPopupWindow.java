/*
 * An abstract popup next to an anchor view, with one labelled action button and a cancel button.
 * The popup is built on the first show() and reused afterwards. A touch listener recolours the
 * button text while pressed. On release it calls the subclass's onDoingClick for the action button
 * only, and dismisses the popup for either button.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.calvato.zigbulter.mobile.R;

public abstract class ButtonPopupWindow implements View.OnTouchListener{
    /**
     * Null until the first show(), then kept and reused for every later show.
     */
    private PopupWindow mPopupWindow = null;
    private View view;
    private int strid;

    public ButtonPopupWindow(View view,int strid) {
        super();
        this.view = view;
        this.strid = strid;
    }

    public void show() {
        getPopupWindow();
        // showAsDropDown places the popup under the anchor's bottom-left corner. An x offset of
        // the anchor width and a y offset of minus its height move it to the anchor's right edge,
        // top-aligned with the anchor.
        mPopupWindow.showAsDropDown(view,view.getWidth()
                ,-view.getHeight());
        mPopupWindow.update();
    }

    private void getPopupWindow() {
        if (mPopupWindow == null) {
            initPopupWindows(view.getContext());
        }
    }

    private void initPopupWindows(Context ctx) {
        View contentview = LayoutInflater.from(ctx).inflate(
                R.layout.popupwindow_button, null);
        
        Button btnButton = (Button) contentview.findViewById(R.id.btnButton);
        btnButton.setText(strid);
        btnButton.setOnTouchListener(this);
        Button btnCancle = (Button) contentview.findViewById(R.id.btnCancle);
        btnCancle.setOnTouchListener(this);

        mPopupWindow = new PopupWindow(contentview,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focus, the popup takes key events such as back. An empty background together with
        // outside touchability lets a tap outside close it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
    }
    
    public abstract void onDoingClick();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vid = v.getId();
        int action = event.getAction();
        Button btnButton = (Button) v;
        if (action == MotionEvent.ACTION_DOWN) {
            btnButton.setTextColor(view.getContext().getResources()
                    .getColor(R.color.sm_select_low_blue));
        } else if (action == MotionEvent.ACTION_UP) {
            btnButton.setTextColor(view.getContext().getResources()
                    .getColor(R.color.white));  
            if (vid == R.id.btnButton) {
                // The subclass callback runs before dismiss, and only when the release is on the
                // action button.
                onDoingClick();
            } 
            mPopupWindow.dismiss();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            btnButton.setTextColor(view.getContext().getResources()
                    .getColor(R.color.white));
        }
        return false;
    }
}
