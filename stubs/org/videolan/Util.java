package org.videolan;

import android.content.Context;
import android.widget.Toast;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.LibVlcException;

/**
 * Stand-in for VLC for Android's org.videolan.Util helpers, which are not served by any registry
 * (org.videolan.VlcRunnable, beside it in the app's tree, comes from the same source).
 */
public class Util {

	public static void toaster(Context context, int stringId) {
		Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
	}

	public static LibVLC getLibVlcInstance() throws LibVlcException {
		return LibVLC.getInstance();
	}
}
