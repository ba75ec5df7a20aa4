/*
 * Supplies bounce easing as an Android Interpolator. out is a four-segment piecewise parabola, in
 * mirrors out as 1 - out(1 - t), and inout joins a half-speed in and a half-speed out. A null or
 * unknown type yields 0 for every input.
 */
package com.calvato.zigbulter.mobile.component;

import android.view.animation.Interpolator;

public  class BounceInterpolator implements Interpolator {

	private EasingType.Type type;
	
	public BounceInterpolator(EasingType.Type type){
		this.type = type;
	}
	
	
	@Override
	public float getInterpolation(float input) {

		return type == EasingType.Type.IN ? in(input) : (type == EasingType.Type.OUT ? out(input) : (type == EasingType.Type.INOUT ? inout(input) : 0));
	}
	
	private float out( float t ) {
		
		// For t = 0.5, the second branch applies: t - 1.5/2.75 = -0.0455, and 7.5625 × 0.0455² +
		// 0.75 ≈ 0.7656. Both ends map exactly, 0 to 0 and 1 to 1.
		if ( t < (1 / 2.75) ) {
			return 7.5625F * t * t;
		} 
		else if ( t < (2 / 2.75) ) {
			// The compound assignment shifts t before the second factor reads it, so the factor
			// squares the shifted value.
			return 7.5625F * (t -= (1.5 / 2.75)) * t + 0.75F;
		} 
		else if ( t < (2.5 / 2.75) ) {
			return 7.5625F * (t -= (2.25 / 2.75)) * t + 0.9375F;
		} 
		else {
			return 7.5625F * (t -= (2.625 / 2.75)) * t + 0.984375F;
		}
	}
	
	private float  in( float t ) {
		return 1 - out( 1 - t );
	}
	
	private float inout( float t ) {
		// For t = 0.25, the result is in(0.5) × 0.5 = (1 − 0.765625) × 0.5 ≈ 0.117. At t = 0.5
		// both branches give 0.5.
		return t < 0.5 ? (in( t * 2 ) * 0.5F) : (out( t * 2 - 1 ) * 0.5F + 0.5F);
	}
}
