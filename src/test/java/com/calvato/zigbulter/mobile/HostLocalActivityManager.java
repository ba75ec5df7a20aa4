package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of an ActivityGroup (TabEconomyEnergyActivity): Android's LocalActivityManager runs
 * the child activity inside the group and hands back its window; Robolectric's ActivityThread cannot
 * launch an embedded activity, so this runs the child the way the host runs any activity (created,
 * started, resumed, its window not added to the screen) and replaces the one running under the same id.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(LocalActivityManager.class)
public class HostLocalActivityManager {

	private final Map<String, ActivityController<? extends Activity>> running = new HashMap<String, ActivityController<? extends Activity>>();

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		ActivityController<? extends Activity> old = running.remove(id);
		if (old != null) {
			old.pause().stop().destroy();
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> child = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
			running.put(id, child);
			return child.get().getWindow();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return running.isEmpty() ? null : running.values().iterator().next().get();
	}
}
