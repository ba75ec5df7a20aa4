package org.anddev.andengine.engine;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Engine, which is not served by any registry. No
 * OpenGL: the RenderSurfaceView calls onDrawFrame from its onDraw, which runs the update handlers
 * and draws the scene on the Canvas through the camera (the camera's visible rectangle, shrunk by
 * its zoom factor, fills the resolution policy's viewport), and hands it touches in scene
 * coordinates.
 */
public class Engine {
	private final EngineOptions engineOptions;
	private final FontManager fontManager = new FontManager();
	private final TextureManager textureManager = new TextureManager();
	private final CopyOnWriteArrayList<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private Scene scene;
	private long lastFrameTime = 0;

	public Engine(EngineOptions pEngineOptions) {
		this.engineOptions = pEngineOptions;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public Camera getCamera() {
		return engineOptions.getCamera();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		this.scene = pScene;
	}

	public Scene getScene() {
		return scene;
	}

	/**
	 * @return left, top, width and height of the visible part of the scene
	 */
	private float[] visibleRect() {
		Camera camera = getCamera();
		float w = camera.getWidth() / camera.getZoomFactor();
		float h = camera.getHeight() / camera.getZoomFactor();
		return new float[] { camera.getCenterX() - w / 2, camera.getCenterY() - h / 2, w, h };
	}

	public void onDrawFrame(Canvas canvas, int viewWidth, int viewHeight) {
		long now = System.currentTimeMillis();
		float seconds = lastFrameTime == 0 ? 0 : (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		for (IUpdateHandler handler : updateHandlers) {
			handler.onUpdate(seconds);
		}
		Scene s = scene;
		if (s == null) {
			return;
		}
		s.getBackground().onDraw(canvas);
		float[] viewport = engineOptions.getResolutionPolicy().getViewport(viewWidth, viewHeight);
		float[] visible = visibleRect();
		canvas.save();
		canvas.clipRect(viewport[0], viewport[1], viewport[0] + viewport[2], viewport[1] + viewport[3]);
		canvas.translate(viewport[0], viewport[1]);
		canvas.scale(viewport[2] / visible[2], viewport[3] / visible[3]);
		canvas.translate(-visible[0], -visible[1]);
		s.onDraw(canvas);
		canvas.restore();
	}

	public boolean onTouchEvent(MotionEvent event, int viewWidth, int viewHeight) {
		Scene s = scene;
		if (s == null) {
			return false;
		}
		float[] viewport = engineOptions.getResolutionPolicy().getViewport(viewWidth, viewHeight);
		float[] visible = visibleRect();
		float x = visible[0] + (event.getX() - viewport[0]) * visible[2] / viewport[2];
		float y = visible[1] + (event.getY() - viewport[1]) * visible[3] / viewport[3];
		return s.onSceneTouchEvent(new TouchEvent(event.getAction(), x, y));
	}
}
