/*
 * Holds entities and touch areas in copy-on-write lists, so they can change while a frame is drawn
 * or a touch is dispatched.
 */
package org.anddev.andengine.entity.layer;

import android.graphics.Canvas;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) Layer, which is not served by any registry.
 * Entities and touch areas may be added from any thread.
 */
public class Layer implements ILayer {
	private final CopyOnWriteArrayList<Entity> entities = new CopyOnWriteArrayList<Entity>();
	private final CopyOnWriteArrayList<Scene.ITouchArea> touchAreas = new CopyOnWriteArrayList<Scene.ITouchArea>();

	@Override
	public void addEntity(Entity pEntity) {
		entities.add(pEntity);
	}

	@Override
	public int getEntityCount() {
		return entities.size();
	}

	@Override
	public Entity getEntity(int pIndex) {
		return entities.get(pIndex);
	}

	@Override
	public void registerTouchArea(Scene.ITouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	@Override
	public void unregisterTouchArea(Scene.ITouchArea pTouchArea) {
		touchAreas.remove(pTouchArea);
	}

	@Override
	public List<Scene.ITouchArea> getTouchAreas() {
		return touchAreas;
	}

	@Override
	public void onDraw(Canvas canvas) {
		for (Entity entity : entities) {
			entity.draw(canvas);
		}
	}
}
