/*
 * Slides a view in or out by animating its LinearLayout bottom margin between 0 and minus its
 * height. A LinearLayout stored in the view's tag is resized by the same amount. The constructor
 * picks the direction from the current margin and makes the view visible. applyTransformation
 * interpolates the margin on each frame. On the last frame it sets the end margin, hides the view
 * if it started at margin 0, and writes that margin into heights[position].
 */
package com.calvato.zigbulter.mobile.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.component.RefreshListView;

public class ExpandAnimation extends Animation {
    private RefreshListView listView;
    private View mAnimatedView;
    private LinearLayout.LayoutParams mViewLayoutParams;
    private boolean mIsVisibleAfter = false;
    private boolean mWasEndedAlready = false;
    private int height = 0;
    public int mMarginStart, mMarginEnd;
    private int[] heights;
    private int position;

    /**
     * The view must use LinearLayout.LayoutParams and must already be laid out, since getHeight()
     * gives the collapse distance. With height 120, margin 0 gives an end of -120 (collapse), and
     * margin -120 gives an end of 0 (expand).
     */
    public ExpandAnimation(View view, RefreshListView listView, int duration, int[] heights, int position) {
        this.listView = listView;
        setDuration(duration);
        mAnimatedView = view;
        mViewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // True when the view starts fully shown; in that case the animation collapses it and sets
        // it to GONE at the end.
        mIsVisibleAfter = (mViewLayoutParams.bottomMargin == 0);

        mMarginStart = mViewLayoutParams.bottomMargin;
        System.out.println("ExpandAnimation--mMarginStart:" + mMarginStart);
        mMarginEnd = (mMarginStart == 0 ? (0 - view.getHeight()) : 0);
        System.out.println("ExpandAnimation--mMarginEnd:" + mMarginEnd);
        view.setVisibility(View.VISIBLE);
        
        this.heights = heights;
        this.position = position;
        
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        System.out.println("ExpandAnimation--mWasEndedAlready:" + mWasEndedAlready);
        if (interpolatedTime < 1.0f) {
        	System.out.println("ExpandAnimation--interpolatedTime:" + interpolatedTime);
            // For example, going from 0 to -120 at interpolatedTime 0.25 gives a margin of -30.
            mViewLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
            System.out.println("ExpandAnimation--mViewLayoutParams.bottomMargin:" + mViewLayoutParams.bottomMargin);
            mAnimatedView.requestLayout();
            LinearLayout layout = (LinearLayout) mAnimatedView.getTag();
            System.out.println("ExpandAnimation--layout:" + layout);
            if (layout != null) {
            	ViewGroup.LayoutParams params = layout.getLayoutParams();
            	System.out.println("ExpandAnimation--height:" + height);
            	// The tagged layout's height is read once as a base, so each frame offsets from it
            	// and the changes do not add up.
            	if (height == 0) {
            		height = params.height;
            	}
            	System.out.println("ExpandAnimation++height:" + height);
            	// The parent shrinks or grows by the same amount as the margin; collapsing 120 at
            	// 0.5 takes 60 off the base height.
            	params.height = height + (int) (((mMarginEnd - mMarginStart)  * interpolatedTime));
            	System.out.println("ExpandAnimation--params.height:" + params.height);
            	layout.requestLayout();
            }
        } else if (!mWasEndedAlready) {
        	System.out.println("ExpandAnimation--mMarginEnd+++:" + mMarginEnd);
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mAnimatedView.requestLayout();

            if (mIsVisibleAfter) {
                mAnimatedView.setVisibility(View.GONE);
            }
            mWasEndedAlready = true;
            // Stores the final margin: 0 when expanded, minus the view height when collapsed, so
            // the caller can read each row's end state.
            if (heights != null) {
            	heights[position] = mViewLayoutParams.bottomMargin;
            }
        }
    }
}
