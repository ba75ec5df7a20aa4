package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.calvato.zigbulter.camera.wfc1.VideoView;
import com.calvato.zigbulter.camera.wfc1.WFC1CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import standin.CameraStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

	/** J36: the home camera strip logs in to the camera and draws its picture; full screen moves it and goes to a preset. */
	@Test
	public void liveViewDrawsTheCameraAndFollowsItsMoves() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		CameraStandIn cam = CameraStandIn.of("CAM0001");
		main.findViewById(R.id.cam).performClick();
		WFC1CameraView strip = find(main.getWindow().getDecorView(), WFC1CameraView.class);
		assertNotNull(strip);
		assertEquals(cam.colour(), frameColour(strip, 10000));

		strip.findViewById(R.id.cam_max).performClick();
		Activity full = AppHost.next();
		assertTrue(String.valueOf(full), full instanceof FullScreenVideoActivity);
		WFC1CameraView view = find(full.getWindow().getDecorView(), WFC1CameraView.class);
		assertEquals(cam.colour(), frameColour(view, 10000));
		int before = cam.colour();
		view.findViewById(R.id.cam_ptz).performClick();
		swipe((View) view.vv.getParent(), 300, 0);
		AppHost.idle(500);
		assertEquals(1, cam.moves());
		assertNotEquals(before, cam.colour());
		assertEquals(cam.colour(), frameColour(view, 10000));

		view.findViewById(R.id.presetpoint0).performClick();
		AppHost.idle(1500);
		assertEquals(before, cam.colour());
		assertEquals(before, frameColour(view, 10000));
		assertTrue(AppHost.gateway.house.requests.toString().contains("zbGotoIpcamPresetPoint.cgi"));
	}

	private static void swipe(View v, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	/** Brings up the live view's surface as the host would, and returns the colour of the frame it draws. */
	private static int frameColour(WFC1CameraView view, long millis) throws Exception {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view.vv).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(0, 320, 180);
		Field f = VideoView.class.getDeclaredField("bmp");
		f.setAccessible(true);
		f.set(view.vv, null);
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			AppHost.idle(100);
			Bitmap bmp = (Bitmap) f.get(view.vv);
			try {
				ByteBuffer pixels = ByteBuffer.allocate(bmp.getByteCount());
				bmp.copyPixelsToBuffer(pixels);
				return (pixels.get(0) & 0xFF) << 16 | (pixels.get(1) & 0xFF) << 8 | pixels.get(2) & 0xFF;
			} catch (RuntimeException drawing) {
				// no frame yet, or the receive thread is replacing it
			}
		}
		throw new AssertionError("no frame drawn");
	}

	private static <T extends View> T find(View v, Class<T> cls) {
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
}
