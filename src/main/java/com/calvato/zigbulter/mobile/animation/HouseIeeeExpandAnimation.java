/*
 * Slides a view in or out by animating its LinearLayout bottom margin between 0 and minus its
 * height. A LinearLayout stored in the view's tag is resized by the same amount. The constructor
 * picks the direction from the current margin and makes the view visible. Each frame interpolates
 * the margin. The last frame sets the end margin and hides the view if it started at margin 0. It
 * then stores that margin in the public viewHeight field in place of the constructor argument.
 */
package com.calvato.zigbulter.mobile.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class HouseIeeeExpandAnimation extends Animation {
    private View mAnimatedView;
    private LinearLayout.LayoutParams mViewLayoutParams;
    private boolean mIsVisibleAfter = false;
    private boolean mWasEndedAlready = false;
    private int height = 0;
    public int mMarginStart, mMarginEnd;
    /**
     * Holds the constructor value until the last frame, then the final bottom margin (0 or minus
     * the view height), which callers can read.
     */
    public int viewHeight;
        
    public HouseIeeeExpandAnimation(View view, int duration, int viewHeight) {
        setDuration(duration);
        mAnimatedView = view;
        mViewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // True when starting at margin 0; that case collapses the view and leaves it GONE.
        mIsVisibleAfter = (mViewLayoutParams.bottomMargin == 0);

        mMarginStart = mViewLayoutParams.bottomMargin;
        System.out.println("HouseIeeeExpandAnimation--mMarginStart:" + mMarginStart);
        // With a view height of 80, margin 0 ends at -80 and margin -80 ends at 0; the view must
        // already be laid out for getHeight() to count.
        mMarginEnd = (mMarginStart == 0 ? (0 - view.getHeight()) : 0);
        System.out.println("HouseIeeeExpandAnimation--mMarginEnd:" + mMarginEnd);
        view.setVisibility(View.VISIBLE);
        this.viewHeight = viewHeight;
        
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
        	System.out.println("HouseIeeeExpandAnimation--interpolatedTime:" + interpolatedTime);
            // Going from -80 to 0 at 0.5 gives -40; going from 0 to -80 at 0.5 also gives -40.
            mViewLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
            System.out.println("HouseIeeeExpandAnimation--mViewLayoutParams.bottomMargin:" + mViewLayoutParams.bottomMargin);
            mAnimatedView.requestLayout();
            LinearLayout layout = (LinearLayout) mAnimatedView.getTag();
            System.out.println("HouseIeeeExpandAnimation--layout:" + layout);
            if (layout != null) {
            	ViewGroup.LayoutParams params = layout.getLayoutParams();
            	System.out.println("HouseIeeeExpandAnimation--height:" + height);
            	// Reads the tagged layout's base height once so per-frame offsets do not add up.
            	if (height == 0) {
            		height = params.height;
            	}
            	System.out.println("HouseIeeeExpandAnimation++height:" + height);
            	params.height = height + (int) (((mMarginEnd - mMarginStart)  * interpolatedTime));
            	System.out.println("HouseIeeeExpandAnimation--params.height:" + params.height);
            	layout.requestLayout();
            }
        } else if (!mWasEndedAlready) {
        	System.out.println("HouseIeeeExpandAnimation--mMarginEnd+++:" + mMarginEnd);
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mAnimatedView.requestLayout();

            if (mIsVisibleAfter) {
                mAnimatedView.setVisibility(View.GONE);
            }
            mWasEndedAlready = true;
            viewHeight = mViewLayoutParams.bottomMargin;
        }
    }
}
