/*
 * SurfaceView passed to MindBoxAPI play calls as the video target, with rotation set to zero.
 */
package com.calvato.zigbulter.camera.mindbox;

import android.content.Context;
import android.view.SurfaceView;

/**
 * 视频呈现View
 */
public class VideoView extends SurfaceView {
    public VideoView(Context context) {
        super(context);
        this.setRotation(0);
        getHolder();
    }
}
