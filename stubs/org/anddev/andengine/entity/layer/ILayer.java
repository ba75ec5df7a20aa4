package org.anddev.andengine.entity.layer;

import android.graphics.Canvas;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

import java.util.List;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) ILayer, which is not served by any registry: one
 * layer of a scene, holding entities (drawn in the order added) and touch areas.
 */
public interface ILayer {
	void addEntity(Entity pEntity);

	int getEntityCount();

	Entity getEntity(int pIndex);

	void registerTouchArea(Scene.ITouchArea pTouchArea);

	void unregisterTouchArea(Scene.ITouchArea pTouchArea);

	List<Scene.ITouchArea> getTouchAreas();

	void onDraw(Canvas canvas);
}
