package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) LayoutGameActivity, which is not served by any
 * registry: an Activity whose layout (getLayoutID) holds an
 * org.anddev.andengine.opengl.view.RenderSurfaceView (id getRenderSurfaceViewID) that shows the
 * engine's scene. onCreate runs, in order: onLoadEngine (kept in mEngine), onSetContentView,
 * onLoadResources, onLoadScene (set as the engine's scene), onLoadComplete.
 */
public abstract class LayoutGameActivity extends Activity {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		onSetContentView();
		onLoadResources();
		Scene scene = onLoadScene();
		mEngine.setScene(scene);
		onLoadComplete();
	}

	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = (RenderSurfaceView) findViewById(getRenderSurfaceViewID());
		mRenderSurfaceView.setRenderer(mEngine);
	}

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();
}
