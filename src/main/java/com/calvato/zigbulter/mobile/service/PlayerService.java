/*
 * Holds one MediaPlayer, created in onCreate and reused for every song until onDestroy releases
 * it. onStartCommand reads the "MSG" extra and updates the shared state: url, current and isPause.
 * play resets the player and prepares the new source synchronously. A progress task started in
 * onCreate runs once a second. onCompletion picks the next index from Application.mp3Infos by the
 * current mode and plays that song.
 */
package com.calvato.zigbulter.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.utils.MusicUtils;

/**
 * Plays the phone's music for the colour light's music pane. Commands come from MusicUtils as
 * startService intents (extra "MSG": 0 play, 1 pause, 2 stop, 4 previous, 5 next, 8 set play
 * mode, 9 report state, 10 report mode). It broadcasts com.calvato.action.UPDATE_ACTION each
 * second while playing (currentTime, currentDuration in ms), com.calvato.action.Change when it
 * moves to another song by itself (current = index in Application.mp3Infos),
 * com.calvato.action.GET_MUSIC_STATE (currentState 0 playing, 1 not playing) and
 * com.calvato.action.GET_MUSIC_MODE (currentMode).
 */
public class PlayerService extends Service implements MediaPlayer.OnCompletionListener {

	private static final String UPDATE_ACTION = "com.calvato.action.UPDATE_ACTION";
	private static final String MUSIC_CHANGE = "com.calvato.action.Change";

	private static final int PLAY_MUSIC = 0;
	private static final int PAUSE_MUSIC = 1;
	private static final int STOP_MUSIC = 2;
	private static final int PRE_MUSIC = 4;
	private static final int NEXT_MUSIC = 5;
	private static final int MUSIC_MODE = 8;
	private static final int GET_STATE = 9;
	private static final int GET_MODE = 10;

	private MediaPlayer mediaPlayer;
	private String url;
	private int current = 0;
	private int mode = MusicUtils.MODE_SEQUENCE;
	private boolean isPause = false;
	/**
	 * Created on the main thread with the service, so progress runs on the main thread.
	 */
	private Handler handler = new Handler();

	private Runnable progress = new Runnable() {
		public void run() {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				Intent intent = new Intent(UPDATE_ACTION);
				intent.putExtra("currentTime", mediaPlayer.getCurrentPosition());
				intent.putExtra("currentDuration", mediaPlayer.getDuration());
				sendBroadcast(intent);
			}
			// Reposts itself even when nothing is playing; only onDestroy ends the loop.
			handler.postDelayed(progress, 1000);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(this);
		handler.post(progress);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return START_NOT_STICKY;
		}
		switch (intent.getIntExtra("MSG", -1)) {
		case PLAY_MUSIC:
			String newUrl = intent.getStringExtra("url");
			// Keeps the old index when the extra is absent.
			current = intent.getIntExtra("current", current);
			int seek = intent.getIntExtra("SeekBarTime", -1);
			// Resumes from the paused position only when paused on the same URL with no positive
			// seek. SeekBarTime 30000 on the same URL reloads the song and seeks to 30 s instead.
			if (isPause && newUrl != null && newUrl.equals(url) && seek <= 0) {
				mediaPlayer.start();
				isPause = false;
			} else {
				play(newUrl, seek > 0 ? seek : 0);
			}
			break;
		case PAUSE_MUSIC:
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				isPause = true;
			}
			break;
		case STOP_MUSIC:
			// Leaves the player stopped; a later play still works because play resets the player
			// first.
			mediaPlayer.stop();
			isPause = false;
			break;
		case PRE_MUSIC:
		case NEXT_MUSIC:
			// Previous and next are handled alike: the caller chooses the index and URL, and the
			// service just plays them.
			current = intent.getIntExtra("currentPosition", current);
			play(intent.getStringExtra("url"), 0);
			break;
		case MUSIC_MODE:
			mode = intent.getIntExtra("mode", mode);
			break;
		case GET_STATE:
			Intent state = new Intent(MusicUtils.Music_music_state);
			// The sense is inverted: 0 means playing.
			state.putExtra("currentState", mediaPlayer.isPlaying() ? 0 : 1);
			sendBroadcast(state);
			break;
		case GET_MODE:
			Intent modeIntent = new Intent(MusicUtils.MUSIC_CURRENT_MODE);
			modeIntent.putExtra("currentMode", mode);
			sendBroadcast(modeIntent);
			break;
		}
		return START_NOT_STICKY;
	}

	private void play(String songUrl, int position) {
		if (songUrl == null) {
			return;
		}
		try {
			url = songUrl;
			isPause = false;
			// A used player must be reset before it accepts a new data source.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(songUrl);
			// Blocks the main thread until the source is ready.
			mediaPlayer.prepare();
			if (position > 0) {
				mediaPlayer.seekTo(position);
			}
			mediaPlayer.start();
		} catch (Exception e) {
			// url and isPause are already updated when a failure lands here.
			e.printStackTrace();
		}
	}

	/** Moves on by the play mode: the same song, the next one (wrapping) or a random one. */
	@Override
	public void onCompletion(MediaPlayer mp) {
		int count = Application.mp3Infos.size();
		if (count == 0) {
			return;
		}
		if (mode == MusicUtils.MODE_RANDOM) {
			// With 5 songs, random picks from 0 to 4 and sequence wraps 4 to (4+1)%5 = 0. Single
			// mode keeps the same index.
			current = (int) (Math.random() * count);
		} else if (mode != MusicUtils.MODE_SINGLE) {
			current = (current + 1) % count;
		}
		play(Application.mp3Infos.get(current).getUrl(), 0);
		Intent intent = new Intent(MUSIC_CHANGE);
		intent.putExtra("current", current);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		// Stops the once-a-second loop before the player is released.
		handler.removeCallbacks(progress);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
