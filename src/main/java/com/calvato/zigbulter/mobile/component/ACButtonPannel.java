/*
 * A pressable panel made of an icon, a label and a background layout. Touch events switch the
 * background between an up and a down bitmap, and a press fires the stored listener and then a
 * vibration through VibratorUtils. The listener is kept in its own field, set by
 * setOnClickListener1, and onTouch invokes it directly on ACTION_DOWN rather than on release.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

public class ACButtonPannel extends LinearLayout implements View.OnTouchListener {
    private Bitmap bitmapImg;
    private Bitmap bitmapUp;
    private Bitmap bitmapDown;

    private ImageView ivImg;

    private TextView tvText;

    private LinearLayout lyBg;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Stored only for onTouch to call. It does not go through View.setOnClickListener, so the
     * View's own click handling plays no part.
     */
    public void setOnClickListener1(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    public ACButtonPannel(Context context) {
        this(context, null);
    }

    public ACButtonPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.adv_ir_ac_buttonpannel, this,
                true);
        ivImg = (ImageView) findViewById(R.id.img);
        tvText = (TextView) findViewById(R.id.text);
        lyBg = (LinearLayout) findViewById(R.id.bg);
        bitmapUp = Utils.readBitmap(R.drawable.adv_ir_ac_button_bg);
        bitmapDown = Utils.readBitmap(R.drawable.adv_ir_ac_button_bg_down);
        // Starts with the released look; onTouch swaps the background afterwards.
        lyBg.setBackgroundDrawable(new BitmapDrawable(bitmapUp));
        setOnTouchListener(this);
    }

    /**
     * Loads the icon from a drawable id and sets the label from a string resource id. Each call
     * replaces the bitmapImg reference that destoryBitmap later recycles.
     */
    public void setImageAndText(int imgId, int textId) {

        bitmapImg = Utils.readBitmap(imgId);
        ivImg.setImageBitmap(bitmapImg);
        tvText.setText(textId);
    }

    public void destoryBitmap() {
        if (bitmapImg != null) {
            bitmapImg.recycle();
        }
        if (bitmapUp != null) {
            bitmapUp.recycle();
        }
        if (bitmapDown != null) {
            bitmapDown.recycle();
        }

        bitmapImg = null;
        bitmapUp = null;
        bitmapDown = null;
    }

    /**
     * Returns true for every event, so this view keeps receiving the rest of the gesture.
     * ACTION_MOVE and other actions fall through with no change. The listener fires on first
     * contact, so a press that is later cancelled still counts as a click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lyBg.setBackgroundDrawable(new BitmapDrawable(bitmapUp));
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lyBg.setBackgroundDrawable(new BitmapDrawable(bitmapDown));
            if (onClickListener != null) {
                onClickListener.onClick(ACButtonPannel.this);
            }
            VibratorUtils.vibrate();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            lyBg.setBackgroundDrawable(new BitmapDrawable(bitmapUp));

        }
        return true;
    }

}
