/*
 * Callback carrying a rotation of degrees at point x, y.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

interface OnRotateListener {

    void onRotate(float x, float y, float degrees);

}
