/*
 * Wraps a dialog with a title, two optional center lines, optional positive and negative buttons
 * and a replaceable content area. Its show, dismiss and hide overrides consult the context: show
 * displays only when the context is an Activity that is not finishing, while dismiss and hide are
 * skipped only when the context is a finishing Activity. isVisible mirrors the calls that got
 * through, giving callers a flag to check.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;

public class CustomAlertDialog extends Dialog implements OnClickListener
{

	private LinearLayout lLayoutContent;

	private LinearLayout lLayoutTitle;

	private TextView tvTitle;

	private TextView tvTopStr;

	private TextView tvBottomStr;

	private Context ctx;

	/**
	 * Set true only when show reaches super.show and false only when dismiss or hide reach the
	 * superclass; closing by touching outside goes through cancel and so through dismiss, which
	 * also clears it.
	 */
	private boolean isVisible = false;


	public CustomAlertDialog(Context context, int width, int height)
	{
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.custom_alert_dialog);
		ctx = context;
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		params.dimAmount = (float)0.35;
		params.width = width;
		params.height = height;
		params.gravity = Gravity.CENTER;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		lLayoutContent = (LinearLayout) findViewById(R.id.lLayoutContent);
		lLayoutTitle = (LinearLayout) findViewById(R.id.lLayoutTitle);
		tvTopStr = (TextView) findViewById(R.id.tvTopStr);
		tvBottomStr = (TextView) findViewById(R.id.tvBottomStr);

	}

	/**
	 * With a context that is not an Activity this never shows anything, since the only path to
	 * super.show lies inside the instanceof check.
	 */
	@Override
	public void show()
	{
		if (ctx instanceof Activity)
		{
			boolean isFinish = ((Activity) ctx).isFinishing();
			if (!isFinish)
			{
				isVisible = true;
				super.show();
			}
		}
	}

	@Override
	public void setTitle(int resid)
	{
		tvTitle.setText(resid);
	}

	/**
	 * Each argument is a string resource id, with 0 meaning leave that line out; a line hidden
	 * here stays hidden on a later call with a real id, because the else branch sets text and
	 * gravity but not visibility.
	 */
	public void setCenterStr(int top, int bottom)
	{
		if (top == 0)
		{
			tvTopStr.setVisibility(View.GONE);
		}
		else
		{
			tvTopStr.setText(top);
			tvTopStr.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (bottom == 0)
		{
			tvBottomStr.setVisibility(View.GONE);
		}
		else
		{
			tvBottomStr.setText(bottom);
			tvBottomStr.setGravity(Gravity.CENTER_VERTICAL);
		}
	}

	/**
	 * Same rule with null in place of 0; an empty string still leaves the line shown.
	 */
	public void setCenterStr(String top, String bottom)
	{
		if (top == null)
		{
			tvTopStr.setVisibility(View.GONE);
		}
		else
		{
			tvTopStr.setText(top);
			tvTopStr.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (bottom == null)
		{
			tvBottomStr.setVisibility(View.GONE);
		}
		else
		{
			tvBottomStr.setText(bottom);
			tvBottomStr.setGravity(Gravity.CENTER_VERTICAL);
		}

	}

	/**
	 * Looks the button up on each call, makes it visible and wires the caller's listener directly,
	 * so a tap does not close the dialog unless that listener calls dismiss.
	 */
	public void setPositiveButton(int resid, View.OnClickListener listener)
	{
		TextView tvPositive = (TextView) findViewById(R.id.tvPositive);
		tvPositive.setVisibility(View.VISIBLE);
		tvPositive.setText(resid);
		tvPositive.setOnClickListener(listener);
	}

	public void setNegativeButton(int resid, View.OnClickListener listener)
	{
		TextView tvNegative = (TextView) findViewById(R.id.tvNegative);
		tvNegative.setVisibility(View.VISIBLE);
		tvNegative.setText(resid);
		tvNegative.setOnClickListener(listener);
	}

	@Override
	public void onClick(View v)
	{
		

	}

	public void setView(View view)
	{
		lLayoutContent.removeAllViews();
		// Content fills the container in both directions, while setTitleView below keeps the title
		// row at its content height.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lLayoutContent.addView(view, params);
	}

	public void setTitleView(View view)
	{
		lLayoutTitle.removeAllViews();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lLayoutTitle.addView(view, params);
	}

	@Override
	public void dismiss()
	{
		// Proceeds unless the context is an Activity that is finishing; a non-Activity context
		// always proceeds.
		if (!(ctx instanceof Activity) || !((Activity) ctx).isFinishing())
		{
			super.dismiss();
			isVisible = false;
		}
	}

	@Override
	public void hide()
	{
		if (!(ctx instanceof Activity) || !((Activity) ctx).isFinishing())
		{
			super.hide();
			isVisible = false;
		}
	}

	public boolean isVisible()
	{
		return isVisible;
	}
}
