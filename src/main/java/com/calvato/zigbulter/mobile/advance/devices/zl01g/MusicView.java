/*
 * Shows the phone's music library in a list, plays it through the MusicUtils instance from
 * getInstance and, while music plays, drives the light at endpoint ep with random colours. The
 * constructor that takes an EndPointData inflates the layout, loads the list from PlayerUtil,
 * registers this view for the four MusicUtils callbacks and starts a colour thread in its paused
 * state, wired to colorHandler. Progress callbacks are posted to progressHandler so the seek bar
 * and labels change on the main thread. The play button only asks the player for its state, and
 * getMusicState then toggles playback, the light and the colour thread. Values passed to getValue
 * set the colour thread's interval, and each colorHandler message submits colour commands to
 * exeService, which share the model object under its lock.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.func.model.type.ZL01GColorBlock;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.MusicUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("NewApi")
public class MusicView extends LinearLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, MusicUtils.MusicDataCallback,
		MusicUtils.dbCallBack, MusicUtils.CompleteDataCallback,
		MusicUtils.MusicStateCallBack {

	private final static String UPDATE_ACTION = "com.calvato.action.UPDATE_ACTION";
	/**
	 * Thumb edge length in pixels for a 1280-pixel-tall screen, scaled by the real height: on a
	 * 1920-pixel screen, 1920 * 107 / 1280 gives 160.
	 */
	public final static int THUNB_SIZE = 107;
	private Context ctx;
	private ListView lvMusic;
	private ArrayList<Mp3Info> mp3Infos;
	private MusicListAdapter adapter;
	private int currentPosition;
	private ImageView ivPre, ivNext, ivStart, ivMode;
	private SeekBar seekBarMusic;
	private TextView tvCurrentTime, tvEndTime;
	private MusicUtils utils;
	private boolean isRunning;
	private EndPointData ep;
	/**
	 * Running sum used by checke; after each averaging step it holds the average, which is carried
	 * into the next sum.
	 */
	private double value;
	private int currentMax;
	/**
	 * Index into color, cycled from 0 to 3 by colorHandler; the array itself is read only for its
	 * length.
	 */
	private int currentColor;
	/**
	 * Interval last chosen by getValue and handed to the colour thread; it keeps its old value
	 * when a reading matches no band.
	 */
	private int time;
	private int[] color = { R.color.air_a, R.color.air_b, R.color.air_c,
			R.color.air_d };
	private final int PLAY_START = 0;
	private final int PLAY_STOP = 1;
	public final static int MODE_SEQUENCE = 3;
	public final static int MODE_RANDOM = 4;
	/**
	 * True until the first getMusicState call, which only syncs the play icon instead of toggling
	 * playback.
	 */
	private boolean isInit = true;
	private MusicSeekBarReceiver receiver;
	private ArrayList<Thread> threads = new ArrayList<Thread>();
	/**
	 * Sample counter for checke; starting at 10 makes the very first call return an average.
	 */
	private int checkFenBeiLevel = 10;
	private ChangeColorThread colorThread;

	// 进度
	android.os.Handler progressHandler = new android.os.Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Runs on the main thread with the Intent posted by getCallBackMessage; both times go
			// through PlayerUtil.formatTime, so they are read as milliseconds.
			Intent i = (Intent) msg.obj;
			int currentTime = i.getExtras().getInt("currentTime");
			int duration = i.getExtras().getInt("currentDuration");
			if (currentMax != duration) {
				seekBarMusic.setMax(duration);
			}
			Log.e("==>", currentTime + "");
			seekBarMusic.setProgress(currentTime);
			tvCurrentTime.setText(PlayerUtil.formatTime(currentTime));
			tvEndTime.setText(PlayerUtil.formatTime(duration));

		}
	};

	android.os.Handler colorHandler = new android.os.Handler() {
		public void handleMessage(final android.os.Message msg) {
			final int interval = msg.arg1;
			// Once destroyViewData has shut the pool down, late messages are dropped here, because
			// submit on a shut-down executor throws.
			if (exeService.isShutdown()) {
				return;
			}
			exeService.submit(new Runnable() {
				public void run() {
					// getZl01gSendModel fills and returns the one shared model, so the lock stops
					// one task from rewriting the colours while another is sending them.
					synchronized (model) {
						API.StartMfgColor(ep,
								MusicView.this.getZl01gSendModel(interval));
					}
				}
			});

			if (currentColor <= color.length - 1) {
				exeService.submit(new Runnable() {
					public void run() {
						synchronized (model) {
							API.SetMfgColor(ep,
									MusicView.this.getZl01gSendModel(interval));
						}
					}
				});
				// Round-robin over the four entries: 3 becomes 4, which wraps back to 0.
				currentColor += 1;
				if (currentColor > color.length - 1) {
					currentColor = 0;
				}
			}

		}
	};

	private ExecutorService exeService = Executors.newFixedThreadPool(10);

	/**
	 * Posted once, 200 ms after construction, to show the mode icon for the player's current mode;
	 * the returned text is not used.
	 */
	Handler modeHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				getCurrentMode(utils.getCurrentMode());
				break;
			}
		}
	};

	public MusicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MusicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only this constructor sets up the view; the two above only call the superclass and leave the
	 * widgets, list and player null.
	 */
	public MusicView(Context context, EndPointData ep) {
		super(context);
		this.ctx = context;
		this.ep = ep;
		LayoutInflater.from(context).inflate(R.layout.music_view, this, true);
		initWidget();
		setWidgetListener();
		getMusicList();

		DisplayMetrics dm = Utils.getDisplayMetrics(getContext());
		Bitmap resizeBmp = Utils.convertResToBm(getContext(),
				R.drawable.zl01g_progress_circle, (dm.heightPixels * THUNB_SIZE)
						/ 1280, (dm.heightPixels * THUNB_SIZE) / 1280);
		Drawable d = new BitmapDrawable(resizeBmp);
		seekBarMusic.setThumb(d);
		// 滚动条的位置顶点在滚动条的中间
		seekBarMusic.setThumbOffset(0);
		// The callbacks are registered before the state is requested; while isInit is still true,
		// getMusicState only sets the play icon.
		utils = MusicUtils.getInstance(context, true);
		utils.setMusicDataCallback(this);
		utils.setCompleteDataCallback(this);
		utils.setMusicStateCallBack(this);
		utils.setDBCallBack(this);
		utils.synMusicMode();
		utils.getCurrentMusicState();
		modeHandler.sendEmptyMessageDelayed(0, 200);

		// Stops any colour thread left by an earlier view and clears the shared list, so only this
		// view's thread stays registered.
		for (ChangeColorThread t : Application.threads) {
			if (t.isAlive()) {
				t.stopThread();
			}
		}
		Application.threads.clear();
		// The thread is put into its paused state before start(), so no colours go out until
		// playback calls resumeThread.
		colorThread = new ChangeColorThread(colorHandler);
		colorThread.startThread();
		colorThread.pauseThread();
		colorThread.start();
		Application.threads.add(colorThread);

	}

	// 初始化组件
	public void initWidget() {

		ivPre = (ImageView) findViewById(R.id.iv_pre);
		ivNext = (ImageView) findViewById(R.id.iv_next);
		ivStart = (ImageView) findViewById(R.id.iv_start);
		ivMode = (ImageView) findViewById(R.id.iv_mode);
		seekBarMusic = (SeekBar) findViewById(R.id.sbOfSong);
		lvMusic = (ListView) findViewById(R.id.lvMusic);
		tvCurrentTime = (TextView) findViewById(R.id.tvCurrentTime);
		tvEndTime = (TextView) findViewById(R.id.tvEndTime);

	}

	private void setWidgetListener() {
		ivPre.setOnClickListener(this);
		ivNext.setOnClickListener(this);
		ivStart.setOnClickListener(this);
		ivMode.setOnClickListener(this);
		seekBarMusic.setOnSeekBarChangeListener(this);
		// Tapping a row plays that track from its start, highlights it and resumes the colour
		// thread; music_stop_bg is the icon shown while playing.
		lvMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ivStart.setBackgroundResource(R.drawable.music_stop_bg);
				adapter.setCurrentSelect(position);
				currentPosition = position;
				colorThread.resumeThread();
				isRunning = true;
				utils.start(mp3Infos.get(position), -1, currentPosition);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// With an empty list, every button only shows music_no_list.
		if (mp3Infos.size() > 0) {
			switch (id) {
			case R.id.iv_pre:
				// Random mode picks any index, possibly the current one again.
				if (utils.getCurrentMode() == MODE_RANDOM) {
					currentPosition = getRandomIndex(mp3Infos.size());
					utils.pre(mp3Infos.get(currentPosition), currentPosition);
					ivStart.setBackgroundResource(R.drawable.music_stop_bg);
					adapter.setCurrentSelect(currentPosition);
					break;
				}
				// Sequence mode stops at the ends: with 5 tracks, previous from index 0 or next
				// from index 4 only shows a toast.
				if (currentPosition - 1 >= 0) {
					utils.pre(mp3Infos.get(currentPosition - 1),
							currentPosition - 1);
					adapter.setCurrentSelect(currentPosition - 1);
					ivStart.setBackgroundResource(R.drawable.music_stop_bg);
					currentPosition = currentPosition - 1;
					break;
				}
				Utils.toaster(ctx, R.string.music_first);

				break;
			case R.id.iv_start:
				// The toggle happens in getMusicState when the player reports its state: a stopped
				// player is started and a playing one is paused.
				utils.getCurrentMusicState();
				break;
			case R.id.iv_next:
				if (utils.getCurrentMode() == MODE_RANDOM) {
					currentPosition = getRandomIndex(mp3Infos.size());
					utils.next(mp3Infos.get(currentPosition), currentPosition);
					ivStart.setBackgroundResource(R.drawable.music_stop_bg);
					adapter.setCurrentSelect(currentPosition);
					break;
				}
				if ((currentPosition + 1) < mp3Infos.size()) {
					utils.next(mp3Infos.get(currentPosition + 1),
							currentPosition + 1);
					ivStart.setBackgroundResource(R.drawable.music_stop_bg);
					adapter.setCurrentSelect(currentPosition + 1);
					currentPosition = currentPosition + 1;
					break;
				}
				Utils.toaster(ctx, R.string.music_last);

				break;
			case R.id.iv_mode:
				// Flips between MODE_SEQUENCE and MODE_RANDOM and toasts the new mode; any other
				// mode value is left as it is.
				if (utils.getCurrentMode() == MODE_SEQUENCE) {
					utils.setMode(MODE_RANDOM);
					Toast.makeText(ctx,
							getCurrentMode(utils.getCurrentMode()),
							Toast.LENGTH_SHORT).show();
					break;
				}
				if (utils.getCurrentMode() == MODE_RANDOM) {
					utils.setMode(MODE_SEQUENCE);
					Toast.makeText(ctx,
							getCurrentMode(utils.getCurrentMode()),
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		} else {
			Utils.toaster(ctx, R.string.music_no_list);
		}
	}

	// 获取音乐列表
	public void getMusicList() {
		// The same list is also stored in Application.mp3Infos.
		mp3Infos = PlayerUtil.getInstance(ctx).getMp3Infos();
		Application.mp3Infos = mp3Infos;
		adapter = new MusicListAdapter(ctx, mp3Infos);
		lvMusic.setAdapter(adapter);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Seeking restarts playback at the dragged progress; when getCurrentTime reports -1, the first
	 * list entry is played instead.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mp3Infos.size() > 0) {
			if (utils.getCurrentTime() == -1) {
				utils.start(mp3Infos.get(0), seekBar.getProgress(),
						currentPosition);
			} else {
				utils.start(mp3Infos.get(currentPosition),
						seekBar.getProgress(), currentPosition);
			}
			ivStart.setBackgroundResource(R.drawable.music_stop_bg);
			isRunning = true;
			colorThread.resumeThread();
		}
	}

	@Override
	public void getCallBackMessage(Intent i) {
		// Hands the progress Intent to progressHandler, so widgets are only touched on the main
		// thread.
		android.os.Message m = progressHandler.obtainMessage();
		m.obj = i;
		m.sendToTarget();
	}

	@Override
	public void getValue(double d) {
		// Folds readings from 100 up to 160 into 90 to 99: 125 minus 30 gives 95, which then
		// selects 100.
		if (d >= 100 && d < 110) {
			d -= 10;
		} else if (d >= 110 && d < 120) {
			d -= 20;
		} else if (d >= 120 && d < 130) {
			d -= 30;
		} else if (d >= 130 && d < 140) {
			d -= 40;
		} else if (d >= 140 && d < 150) {
			d -= 50;
		} else if (d >= 150 && d < 160) {
			d -= 60;
		}

		// Higher values give shorter intervals: 50 gives 1200, 72 gives 200 and 95 gives 100;
		// values of 160 and above match no band and keep the previous time.
		if (d < 60) {
			time = 1200;
		} else if (d < 65) {
			time = 400;
		} else if (d < 70) {
			time = 300;
		} else if (d < 80) {
			time = 200;
		} else if (d < 100) {
			time = 100;
		}
		colorThread.setTime(time);
	}

	// 随机数
	Random random = new Random();
	// 数据封装
	Zl01GMode model = new Zl01GMode();

	// 封装发送实体
	public Zl01GMode getZl01gSendModel(int time) {
		// Fills the four colour slots M0 to M3 with one of 20 random colour blocks each; ontime is
		// the interval divided by 100 in integer arithmetic, so 1200 gives 12 and 250 gives 2. The
		// same shared model is returned every time, so callers hold its lock until the send
		// finishes.
		for (int i = 0; i < 4; i++) {

			ZL01GColorBlock block = ZL01GColorBlock
					.getColorBlock(random.nextInt(20));
			switch (i) {
			case 0:
				model.getM0().setR(block.getRed());
				model.getM0().setG(block.getGreen());
				model.getM0().setB(block.getBlue());
				model.getM0().setOntime(time / 100);
				break;
			case 1:
				model.getM1().setR(block.getRed());
				model.getM1().setG(block.getGreen());
				model.getM1().setB(block.getBlue());
				model.getM1().setOntime(time / 100);
				break;
			case 2:
				model.getM2().setR(block.getRed());
				model.getM2().setG(block.getGreen());
				model.getM2().setB(block.getBlue());
				model.getM2().setOntime(time / 100);
				break;
			case 3:
				model.getM3().setR(block.getRed());
				model.getM3().setG(block.getGreen());
				model.getM3().setB(block.getBlue());
				model.getM3().setOntime(time / 100);
				break;

			}
		}
		return model;
	}

	/**
	 * Sums its inputs and returns an average on the first call and then on every eleventh call, -1
	 * otherwise. The first call returns its input divided by 10, so 50 gives 5. The counter then
	 * restarts at 0, and once it reaches 10 the next call divides the running sum, including the
	 * carried average, by 10.
	 */
	public double checke(double value) {
		this.value += value;
		if (checkFenBeiLevel == 10) {
			this.value = this.value / 10;
			double s = this.value;
			checkFenBeiLevel = 0;
			return s;
		} else {
			checkFenBeiLevel++;
			return -1;
		}
	}

	/**
	 * Stops the color thread and the send pool. The light itself is stopped by stopZl01gLight.
	 */
	public void destroyViewData() {
		if (colorThread.isAlive()) {
			colorThread.stopThread();
		}
		exeService.shutdown();
	}

	public void stopZl01gLight() {
		new Thread(new Runnable() {
			public void run() {
				// Runs on a new thread so the light command does not block the caller.
				API.StopMfgColor(ep);
			}
		}).start();

	}

	@Override
	public void getComCallBackMessage(Intent i) {
		// Moves the list highlight to the track index the player reports under "current".
		currentPosition = i.getExtras().getInt("current");
		adapter.setCurrentSelect(currentPosition);
	}

	/**
	 * Returns the toast text for a mode and also sets the mode icon; an unknown mode returns an
	 * empty string and leaves the icon unchanged.
	 */
	public String getCurrentMode(int currentMode) {
		String mode = "";
		switch (currentMode) {
		case MODE_SEQUENCE:
			mode = getResources().getString(R.string.change_music_mode)
					+ getResources().getString(R.string.music_seq);
			ivMode.setBackgroundResource(R.drawable.music_seq_bg);
			break;
		case MODE_RANDOM:
			mode = getResources().getString(R.string.change_music_mode)
					+ getResources().getString(R.string.music_random);
			ivMode.setBackgroundResource(R.drawable.music_random_bg);
			break;
		}
		return mode;
	}

	public int getRandomIndex(int length) {
		// Gives 0 to length - 1; the callers pass only the size of a non-empty list.
		int i = (int) (Math.random() * length);
		Log.e("==>", "random" + i);
		return i;

	}

	@Override
	public void getMusicState(Intent value) {
		int state = value.getExtras().getInt("currentState");
		// After the first call, PLAY_STOP (1) resumes playback, and PLAY_START (0) pauses it,
		// turns the light off and pauses the colour thread.
		if (!isInit) {
			if (mp3Infos.size() > 0) {
				if (state == PLAY_STOP) {// 停止播放
					ivStart.setBackgroundResource(R.drawable.music_stop_bg);
					// A time of -1 starts the first track and highlights row 0; otherwise the
					// current track resumes at the saved time.
					if (utils.getCurrentTime() == -1) {
						isRunning = true;
						utils.start(mp3Infos.get(0), -1, currentPosition);
						adapter.setCurrentSelect(0);
						colorThread.resumeThread();
					} else {
						isRunning = true;
						utils.start(mp3Infos.get(currentPosition),
								utils.getCurrentTime(), currentPosition);
						colorThread.resumeThread();
					}
				} else if (state == PLAY_START) {// 开始播放
					ivStart.setBackgroundResource(R.drawable.music_start_bg);
					isRunning = false;
					stopZl01gLight();
					utils.pause();
					colorThread.pauseThread();
				}
			}
		} else {
			// First call only: the icon shows what the button will do, start when stopped and stop
			// when playing.
			if (state == PLAY_STOP) {
				ivStart.setBackgroundResource(R.drawable.music_start_bg);
			} else if (state == PLAY_START) {
				ivStart.setBackgroundResource(R.drawable.music_stop_bg);
			}
			isInit = false;
		}
	}
}
