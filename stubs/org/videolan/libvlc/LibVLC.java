package org.videolan.libvlc;

import android.net.Uri;
import android.view.Surface;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for libVLC's LibVLC player, which is not served by any registry. It decodes nothing:
 * play() opens a TCP connection to the host and port of the current media's URL (e.g. the
 * camera's rtsp://user:pwd@ip:port/channel) and closes it again; if the camera answers, the
 * EventHandler reports MediaPlayerPlaying then MediaPlayerVout, otherwise
 * MediaPlayerEncounteredError. stop() reports MediaPlayerStopped. Nothing is drawn on the attached
 * surface.
 */
public class LibVLC {

	private static final int CONNECT_TIMEOUT_MS = 1500;

	/** Whether the audio track is played; read by the player. */
	public static boolean playSound = true;

	private static LibVLC instance;

	private final MediaList mediaList = new MediaList();
	private Surface surface;
	private IVideoPlayer player;
	private int index = 0;
	private volatile boolean playing = false;

	public static synchronized LibVLC getInstance() throws LibVlcException {
		if (instance == null) {
			instance = new LibVLC();
		}
		return instance;
	}

	public MediaList getMediaList() {
		return mediaList;
	}

	public void attachSurface(Surface surface, IVideoPlayer player) {
		this.surface = surface;
		this.player = player;
	}

	public void detachSurface() {
		this.surface = null;
		this.player = null;
	}

	public void playIndex(int position) {
		index = position;
	}

	public void play() {
		final Media media = mediaList.getMedia(index);
		if (media == null) {
			return;
		}
		playing = true;
		new Thread() {
			@Override
			public void run() {
				Socket socket = new Socket();
				try {
					Uri uri = Uri.parse(media.getLocation());
					socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), CONNECT_TIMEOUT_MS);
					if (playing) {
						EventHandler.getInstance().callback(EventHandler.MediaPlayerPlaying);
						EventHandler.getInstance().callback(EventHandler.MediaPlayerVout);
					}
				} catch (Exception e) {
					playing = false;
					EventHandler.getInstance().callback(EventHandler.MediaPlayerEncounteredError);
				} finally {
					try {
						socket.close();
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}

	public void stop() {
		if (playing) {
			playing = false;
			EventHandler.getInstance().callback(EventHandler.MediaPlayerStopped);
		}
	}
}
