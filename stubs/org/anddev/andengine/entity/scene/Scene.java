package org.anddev.andengine.entity.scene;

import android.graphics.Canvas;

import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Scene, which is not served by any registry: a
 * background and a fixed number of layers, drawn from layer 0 up. A touch goes to the touch areas
 * that contain it, the layers' from the top layer down and then the scene's own, latest registered
 * first, until one returns true from onAreaTouched; otherwise to the scene touch listener.
 */
public class Scene {

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public interface ITouchArea {
		boolean contains(float pX, float pY);

		float[] convertSceneToLocalCoordinates(float pX, float pY);

		boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	private final ILayer[] layers;
	private final CopyOnWriteArrayList<ITouchArea> touchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private ColorBackground background = new ColorBackground(0, 0, 0);
	private IOnSceneTouchListener onSceneTouchListener;

	public Scene(int pLayerCount) {
		layers = new ILayer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			layers[i] = new Layer();
		}
	}

	public ILayer getLayer(int pLayerIndex) {
		return layers[pLayerIndex];
	}

	public ILayer getTopLayer() {
		return layers[layers.length - 1];
	}

	public void setBackground(ColorBackground pBackground) {
		this.background = pBackground;
	}

	public ColorBackground getBackground() {
		return background;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		touchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		this.onSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		for (int i = layers.length - 1; i >= 0; i--) {
			if (touchAreas(layers[i].getTouchAreas(), pSceneTouchEvent)) {
				return true;
			}
		}
		if (touchAreas(touchAreas, pSceneTouchEvent)) {
			return true;
		}
		return onSceneTouchListener != null
				&& onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean touchAreas(List<ITouchArea> areas, TouchEvent event) {
		ITouchArea[] snapshot = areas.toArray(new ITouchArea[0]);
		for (int i = snapshot.length - 1; i >= 0; i--) {
			ITouchArea area = snapshot[i];
			if (area.contains(event.getX(), event.getY())) {
				float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
				if (area.onAreaTouched(event, local[0], local[1])) {
					return true;
				}
			}
		}
		return false;
	}

	public void onDraw(Canvas canvas) {
		for (ILayer layer : layers) {
			layer.onDraw(canvas);
		}
	}
}
