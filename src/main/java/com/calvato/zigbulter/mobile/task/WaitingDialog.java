/*
 * A centred 220 dp waiting dialog with a spinning image and an optional text line. It records its
 * own visibility so callers can query it. show() runs only for an Activity context that is not
 * finishing. dismiss() and hide() skip the window change while the activity is finishing.
 * setMarginTop and setLayoutGravity reshape the window after it is built.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.WaitingImage;

public class WaitingDialog extends Dialog
{
    private TextView tvAlert;
    private WaitingImage ivProgress = null; // 進度圖
    private Context ctx;
    /**
     * Set in show() and cleared in dismiss() and hide(). It only reflects calls made through these
     * overrides.
     */
    private boolean isVisible = false;

    Window window;
    WindowManager.LayoutParams params;

    public WaitingDialog(Context context)
    {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.wait);
        initParam(context, true);
    }

    /**
     * When isCancel is true, the window gets FLAG_NOT_TOUCHABLE, so touches pass through the
     * dialog.
     */
    public WaitingDialog(Context context, boolean isCancel)
    {
        super(context, R.style.Theme_dialog);
        setContentView(R.layout.wait);
        initParam(context, isCancel);
    }

    /**
     * Sizes the window to 220 dp square, for example 440 px at density 2.0. It centres the window
     * and starts the waiting animation before the dialog is shown.
     */
    public void initParam(Context c, boolean isCancel)
    {
        window = this.getWindow();
        ctx = c;
        params = window.getAttributes();
        if (isCancel)
            params.flags |= android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        float density = getDensity(c);
        params.width = (int) (220 * density);
        params.height = (int) (220 * density);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        ivProgress = (WaitingImage) findViewById(R.id.ivProgress);

        ivProgress.startWaiting();

        tvAlert = (TextView) findViewById(R.id.tvAlert);
    }

    @Override
    public void show()
    {
        // 開始載入動畫
        AnimationUtils.loadAnimation(ctx, R.anim.rotate);

        ivProgress.startWaiting();

        // With a non-Activity context the animation restarts, but the dialog is never shown and
        // isVisible stays false.
        if (!(ctx instanceof Activity))
            return;

        // Only shows the dialog while the activity is not finishing, so no window is attached to
        // an activity that is being torn down.
        if (!((Activity) ctx).isFinishing())
        {
        	isVisible = true;
            super.show();
        }
    }

    @Override
    public void dismiss()
    {
        // dismiss() and hide() cast ctx to Activity, so they need an Activity context. While the
        // activity is finishing, the dialog stays and isVisible keeps its value.
        if (!((Activity) ctx).isFinishing())
        {
            super.dismiss();
            isVisible = false;
        }
    }

    @Override
    public void hide()
    {
        if (!((Activity) ctx).isFinishing())
        {
            super.hide();
            isVisible = false;
        }
    }

    private float getDensity(Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        return density;
    }

    public void setLayoutGravity(int g)
    {
        params.gravity = g;
        window.setAttributes(params);
    }

    /**
     * Takes a string resource id and makes the text line visible, since it is hidden unless this
     * is called.
     */
    public void setTextContent(int id)
    {
        tvAlert.setVisibility(View.VISIBLE);
        tvAlert.setText(id);
    }

    /**
     * Replaces the 220 dp square with wrap-content size and pins the window to the top. It is
     * offset 40 px less than the value given, so top 100 places it 60 px from the top.
     */
    public void setMarginTop(int top)
    {
        window = this.getWindow();
        params = window.getAttributes();
        params.flags = params.flags;

        getDensity(ctx);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.y = top - 40;
        window.setAttributes(params);
    }

    public boolean isVisible()
    {
    	return this.isVisible;
    }
}
