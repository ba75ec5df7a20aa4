package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;
import standin.PushServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the gateway stand-in: starts the stand-in once, writes the
 * settings that point the app at it, and follows the screens the app starts.
 */
public final class AppHost {

	public static GatewayStandIn gateway;
	public static final List<String> screens = new ArrayList<String>();
	private static final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
			new ArrayList<org.robolectric.android.controller.ServiceController<? extends android.app.Service>>();

	private AppHost() {
	}

	/** Starts the gateway stand-in (HTTP on a free port, push on 127.0.0.1:5002) once per run. */
	public static GatewayStandIn gateway() throws Exception {
		if (gateway == null) {
			gateway = new GatewayStandIn(0, PushServer.PORT);
			gateway.start();
		}
		return gateway;
	}

	/** Writes the gateway settings (the house file's RouterIP, RouterPort, ProxyIP, ProxyPort) so the app looks for its gateway at the stand-in. */
	public static void settings(String user, String password, boolean remember, boolean guideSeen) throws Exception {
		GatewayStandIn g = gateway();
		Context c = RuntimeEnvironment.getApplication();
		// each test is a new process: the loading dialog kept from an earlier test's window goes, and so
		// do the push listeners of its screens
		ZigBulterForMobileV2Activity.loadingDialog = null;
		// the host keeps no log: camera threads log each pass of a loop whose SystemClock.sleep does not
		// wait under Robolectric, and the kept log would fill the heap
		org.robolectric.shadows.ShadowLog.setCaptureLogsEnabled(false);
		for (java.lang.reflect.Field f : com.calvato.zigbulter.common.message.MessageReceiver.class.getDeclaredFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && java.util.Collection.class.isAssignableFrom(f.getType())) {
				f.setAccessible(true);
				((java.util.Collection<?>) f.get(null)).clear();
			}
		}
		// the host's task list: the launcher is the top activity, as the launcher reads it
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = new android.content.ComponentName(c, LancherActivity.class);
		shadowOf((android.app.ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(java.util.Collections.singletonList(task));
		// the host hands bound services their binders, as Android does on bindService
		bindable(com.evmevex.mindeye.mindeye_ModuleCoordination.service.MindeyeService.class);
		bindable(com.calvato.zigbulter.mobile.notification.ZBNotificationService.class);
		String house = g.house.ieee();
		c.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit()
				.putString("HouseIEEE", house)
				.putInt("VersionCode", guideSeen ? c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode : 0)
				.putBoolean("is_use_location_show_dialog", guideSeen)
				.putString("ManaulCode", g.house.data.get("manual_code").getAsString())
				.putString("UpdateSvr", "http://127.0.0.1:" + g.port() + "/update/")
				.putString("DebugLogSvr", "http://127.0.0.1:" + g.port() + "/")
				.putString("FeedbackSvr", "http://127.0.0.1:" + g.port() + "/")
				.commit();
		c.getSharedPreferences(house, Context.MODE_PRIVATE).edit()
				.putString("RouterIP", "127.0.0.1")
				.putInt("RouterPort", g.port())
				.putString("ProxyIP", "127.0.0.1")
				.putInt("ProxyPort", g.port())
				.putString("userName", user)
				.putString("login_password", password)
				.putBoolean("rem_login_pwd", remember)
				.commit();
	}

	private static void bindable(Class<? extends android.app.Service> cls) {
		android.app.Application app = RuntimeEnvironment.getApplication();
		android.app.Service service = Robolectric.setupService(cls);
		Intent intent = new Intent(app, cls);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new android.content.ComponentName(app, cls), service.onBind(intent));
	}

	/**
	 * Starts the app from its launcher with the seeded account remembered, and returns the main screen
	 * once its home page shows the seeded family page.
	 */
	public static ZigBulterForMobileV2Activity loggedIn() throws Exception {
		settings("admin", "888888", true, true);
		Robolectric.buildActivity(LancherActivity.class).setup();
		ZigBulterForMobileV2Activity main = waitFor(ZigBulterForMobileV2Activity.class, 30000);
		if (main == null) {
			throw new AssertionError("no main screen after " + screens);
		}
		waitForText(main, "Ceiling lamp", 30000);
		return main;
	}

	/**
	 * Runs the services of the given classes that the app asked to start, as Android does on
	 * startService (the bound ZBNotificationService gets its start command). With MessageService,
	 * waits until its push socket is up and the stand-in has accepted it.
	 */
	public static void runStartedServices(Class<?>... classes) throws Exception {
		List<Class<?>> wanted = java.util.Arrays.asList(classes);
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<?> cls = Class.forName(i.getComponent().getClassName());
			if (cls == com.calvato.zigbulter.mobile.notification.ZBNotificationService.class && wanted.contains(cls)) {
				com.calvato.zigbulter.mobile.notification.ZBNotificationService.currentZBNotificationService.onStartCommand(i, 0, 1);
			} else if (wanted.contains(cls)) {
				services.add(Robolectric.buildService(cls.asSubclass(android.app.Service.class), i).create().startCommand(0, 1));
			}
		}
		long end = System.currentTimeMillis() + 15000;
		while (wanted.contains(com.calvato.zigbulter.mobile.notification.MessageService.class)
				&& !(com.calvato.zigbulter.common.message.MessageReceiver.connected && gateway.push.clientCount() > 0)
				&& System.currentTimeMillis() < end) {
			idle(100);
		}
	}

	/**
	 * Stops the services runStartedServices ran, as the end of the process does, and waits until the
	 * stand-in has seen their push sockets close; for each test's end.
	 */
	public static void stopServices() {
		for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : services) {
			s.destroy();
		}
		services.clear();
		long end = System.currentTimeMillis() + 5000;
		while (gateway != null && gateway.push.clientCount() > 0 && System.currentTimeMillis() < end) {
			idle(50);
		}
	}

	/** Lets the main looper run what background threads posted, for about the given time. */
	public static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity the app asked for last, or returns null if it asked for none. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			screens.add(cls.getSimpleName());
			return a;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Opens each screen from the intent its callers send, as Android does on startActivity, lets it
	 * run a moment, and returns those that did not open, with why.
	 */
	public static List<String> open(Intent... intents) {
		List<String> failed = new ArrayList<String>();
		for (Intent i : intents) {
			try {
				Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
				idle(300);
			} catch (Throwable t) {
				failed.add(i.getComponent().getShortClassName() + ": " + t);
			}
		}
		return failed;
	}

	/** Follows the screens the app starts until one of the given class is shown, or the time runs out. */
	public static <T extends Activity> T waitFor(Class<T> target, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle(100);
			Activity a = next();
			if (a != null && target.isInstance(a)) {
				return target.cast(a);
			}
		}
		return null;
	}

	/** Clicks a view of the dialog shown last, as a user answering it would. */
	public static boolean clickInDialog(int viewId) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			return false;
		}
		View v = d.findViewById(viewId);
		return v != null && v.performClick();
	}

	/** Lets the app run until the screen shows the text, or the time runs out; returns what it shows. */
	public static String waitForText(Activity a, String text, long millis) {
		long end = System.currentTimeMillis() + millis;
		String shown;
		do {
			idle(100);
			shown = texts(a.getWindow().getDecorView()).toString();
		} while (!shown.contains(text) && System.currentTimeMillis() < end);
		return shown;
	}

	/** The first view of the class in the tree, depth first, or null. */
	public static <T extends View> T find(View v, Class<T> cls) {
		if (cls.isInstance(v)) {
			return cls.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The texts a screen shows, in view order. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				out.add(t.toString());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
