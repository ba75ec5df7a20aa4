/*
 * Shows one FC2401P IP camera through the FSApi library in a VideoView, and draws server snapshots
 * every 10 seconds around it. play() restarts the snapshot loop, starts status polling and logs
 * in, all on a background thread. Polled status ids become handler messages whose arg1 picks the
 * next step: login success (0, then 1000) starts the video stream, 16 stops the snapshots and 25
 * restarts them. onDestroy(), reached from stop(), destory() and pause(), undoes this under the
 * same lock as play(). Sound, talk, recording and pan/tilt moves, including swipe gestures, call
 * FSApi on channel 0.
 */
package com.calvato.zigbulter.camera.p2401;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ipc.sdk.FSApi;
import com.ipc.sdk.StatusListener;
import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ICamera;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.io.File;

public class CopyOfP2401CameraView extends CameraViewBase {
    private static final String tag = "msg";

    /**
     * Set to the latest instance whose play() thread ran, before the lock is taken and whether or
     * not a login follows.
     */
    public static CopyOfP2401CameraView CURRENT = null;

    /**
     * Login parameters built once in the constructor and passed unchanged to FSApi.usrLogIn on
     * every play().
     */
    private IPCameraInfo connectIpcInfo = new IPCameraInfo();

    /**
     * Static, so every instance shares one Talk and one Audio object, and onDestroy() of any
     * playing view stops them.
     */
    static Talk mTalk = new Talk();
    static Audio mAudio = new Audio();

    static {
        // Runs once, when the class is first loaded, before any instance can call FSApi.
        FSApi.Init();
    }

    public CopyOfP2401CameraView(Context context, IpCameralInfo cameraif) {
        super(context, "", cameraif);

        connectIpcInfo.devType = 2;
        connectIpcInfo.devName = "FC2401P";
        connectIpcInfo.streamType = 0;
        connectIpcInfo.ip = cameraif.getIpcamip();
        // Web and media port both take the single camera port.
        connectIpcInfo.webport = cameraif.getIpcamport();
        connectIpcInfo.mediaport = cameraif.getIpcamport();
        connectIpcInfo.uid = cameraif.getUid();
        connectIpcInfo.userName = cameraif.getUser_name();
        connectIpcInfo.password = cameraif.getLogin_pwd();

        setBackgroundColor(0xff0000ff);
    }

    /**
     * Volatile because play() and onDestroy() change it on their own threads while isPlaying() may
     * read it from another.
     */
    private volatile boolean playing = false;

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Checked before login in play(); check() sets it back to true.
     */
    private boolean canBePlay = true;

    /**
     * When true, play() sleeps 2 s on its thread before doing anything else.
     */
    private boolean isNeedDelay = false;
    public boolean isNeedDelay() {
        return isNeedDelay;
    }

    public void setNeedDelay(boolean isNeedDelay) {
        this.isNeedDelay = isNeedDelay;
    }

    /**
     * Turns the polled status ids into handler messages, as MyStatusListener does for
     * P2401CameraView: every id except -1 goes out as its own arg1, and 0, 4, 16 and 25 also send
     * 1000, 1001, 1003 and 1004.
     */
    StatusListener statusListener = new StatusListener() {

        @Override
        public void OnStatusCbk(int statusID, int statusData1, int statusData2,
                int statusData3, int statusData4) {
            if (statusID != -1) {
                Message msg = mStatusMsgHandler.obtainMessage();
                msg.arg1 = statusID;
                mStatusMsgHandler.sendMessage(msg);
            }
            if (statusID == 0) {
                Message msg = mStatusMsgHandler.obtainMessage();
                msg.arg1 = 1000;
                mStatusMsgHandler.sendMessage(msg);
                // Login success also starts or stops the channel 0 audio stream from the stored
                // sound flag of this camera's uuid.
                if (VideoUtils.isEnableSound(cameraInfo.getUuid())) {
                    FSApi.startAudioStream(0);
                } else {
                    FSApi.stopAudioStream(0);
                }
            } else if (statusID == 4) {
                Message msg = mStatusMsgHandler.obtainMessage();
                msg.arg1 = 1001;
                mStatusMsgHandler.sendMessage(msg);
            } else if (statusID == 16) {
                // Status 16 starts audio whatever the stored sound flag says.
                FSApi.startAudioStream(0);
                Message msg = mStatusMsgHandler.obtainMessage();
                msg.arg1 = 1003;
                mStatusMsgHandler.sendMessage(msg);
            } else if (statusID == 25) {
                Message msg = mStatusMsgHandler.obtainMessage();
                msg.arg1 = 1004;
                mStatusMsgHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Loop flag for the polling thread from startMsg(). It is volatile so stopMsg() is seen, and
     * the thread exits after finishing its current pass over the channels.
     */
    private volatile boolean IsRun = false;

    @Override
    public void play() {
        // The work runs on a new thread so the optional 2 s sleep does not hold up the caller.
        new Thread() {
            public void run() {
                if (isNeedDelay) {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
                }
                CURRENT = CopyOfP2401CameraView.this;

                // Locked on the view so an onDestroy() thread cannot tear down between these
                // steps. While playing is true a second play() does nothing.
                synchronized (CopyOfP2401CameraView.this) {
                if (!playing) {
                    // first stop pic
                    if (threadPic != null) {
                        threadPic.stopPic();
                    }
                    // A Thread can start only once, so each restart builds a new
                    // PlayPictureThread; this happens even when login is skipped below.
                    threadPic = new PlayPictureThread();
                    threadPic.playPic();
                    Log.e("CAMERA", "play...");
                    if (HttpImpl.netConnect && canBePlay) {
                        playing = true;
                        // Stays false until handler case 1000 sets it after login success.
                        vv.playStream = false;

                        // Polling starts before login so the login status ids read back through
                        // FSApi.getStatusId reach statusListener.
                        startMsg();
                        // Any earlier video and audio stream is stopped before logging in again.
                        vv.stop();
                        FSApi.stopAudioStream(0);
                        vv.stopVideoStream();

                        FSApi.usrLogIn(	connectIpcInfo.devType,
                                connectIpcInfo.ip,
                                connectIpcInfo.userName,
                                connectIpcInfo.password,
                                connectIpcInfo.streamType,
                                connectIpcInfo.webport,
                                connectIpcInfo.mediaport,
                                connectIpcInfo.uid, 0);
                    }
                }
                }
            }
        }.start();
    }

    @Override
    public void check() {
        canBePlay = true;
    }

    /**
     * Runs on its own thread under the same lock as play(). The snapshot thread is stopped even
     * when not playing; the rest runs only while playing is true, so a second call only stops the
     * snapshot thread again.
     */
    public void onDestroy() {
        new Thread() {
            public void run() {
                synchronized (CopyOfP2401CameraView.this) {
                if (threadPic != null) {
                    threadPic.stopPic();
                }
                if (playing) {
                    Log.e("CAMERA", "stop...");
                    playing = false;
                    vv.playStream = false;
                    vv.stopVideoStream();
                    vv.stop();

                    stopMsg();
                    FSApi.usrLogOut(0);

                    mTalk.stop();
                    mAudio.stop();
                }
                }
            }
        }.start();
    }

    /**
     * Polls channels 0 to 3 on a new thread, passing each non-negative id to statusListener with
     * the channel index as statusData1. A negative id costs a 50 ms sleep before the next channel,
     * so a pass where all four are negative takes about 200 ms.
     */
    public void startMsg() {
        IsRun = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                // poll the status of each of the four channels until stopped
                while (IsRun) {
                    for (int i = 0; i < 4; i++) {
                        int statusID = FSApi.getStatusId(i);
                        if (statusID < 0) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            continue;
                        } else {
                            statusListener.OnStatusCbk(statusID, i, 0, 0, 0);
                        }
                    }
                }
            }
        }).start();
    }

    public void stopMsg() {
        IsRun = false;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view, so the
     * polling and snapshot threads never run these cases themselves. The switch reads arg1, not
     * what.
     */
    public Handler mStatusMsgHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
            case 0:
                Log.e("camera", "login success");
                break;

            case 1:
                Log.e("camera", "login pwd error");
                break;

            case 2:
                Log.e("camera", "login access deny");
                break;

            case 3:
                Log.e("camera", "login max user");
                break;

            case 4:
                Log.e("camera", "login connect failed");
                break;

            case 1000:
                Log.e("camera", "start video stream..");
                vv.startVideoStream();
                vv.start();
                mTalk.start();
                mAudio.start();

                // enableSound() ignores its argument and applies the stored sound flag, so false
                // here does not mute.
                CopyOfP2401CameraView.this.enableSound(false);
                vv.playStream = true;

                break;

            case 1002:
                // msg.obj holds the snapshot as a hex string from PlayPictureThread; a null bitmap
                // is skipped.
                byte[] b = Tools.hexToBytes(msg.obj.toString());
                Bitmap bitmap = Utils.Bytes2Bitmap(b);
                if (bitmap != null)
                    vv.drawBitmap(bitmap);
                break;
            case 1003:
                if (threadPic != null)
                    threadPic.stopPic();
                // Cleared so play() and onDestroy() skip stopPic() for a thread already stopped.
                threadPic = null;
                break;
            case 1004:
                if (threadPic != null)
                    threadPic.stopPic();
                threadPic = new PlayPictureThread();
                threadPic.playPic();
                break;
            default:
                break;
            }
        }
    };

    /**
     * Gesture state written by onTouch(): the start point and move flag on ACTION_DOWN and
     * ACTION_MOVE, and the end point, deltas and angle on ACTION_UP.
     */
    boolean hasTouchMoved;
    float startX = 0;
    float startY = 0;
    float endX = 0;
    float endY = 0;
    float moveDistanceX = 0;
    float moveDistanceY = 0;
    double angel = 0;

    Handler ptzHandler = new Handler();

    /**
     * Halts pan/tilt movement; onTouch() posts it 1 s after each swipe move.
     */
    Runnable ptzStopRunnable = new Runnable() {

        @Override
        public void run() {
            FSApi.ptzStopRun(0);
        }
    };

    /**
     * Replaced by play() and handler case 1004, and cleared by case 1003.
     */
    public PlayPictureThread threadPic = null;

    public class PlayPictureThread extends Thread {
        public boolean running = false;

        public PlayPictureThread() {

        }

        public void playPic() {
            running = true;
            start();
        }

        public void stopPic() {
            // Clearing running ends the loop at its next check, which comes after any 10 s sleep
            // under way.
            running = false;
            try {
                stop();
            } catch (Exception e) {
            }

        }

        @Override
        public void run() {
            // fetch a snapshot every 10 seconds while running
            while (running) {
                try {
                    String uuid2 = cameraInfo.getUuid();
                    // Takes the text after the last '-', e.g. "abc-def-001122" gives "001122". A
                    // uuid with no '-' is used whole, since lastIndexOf returns -1.
                    String mac = uuid2.substring(uuid2.lastIndexOf("-") + 1);
                    IpcamPic pic = API.zbGetIpCamSnapShot(mac);
                    Message msg = mStatusMsgHandler.obtainMessage(1002);
                    msg.what = 1002;
                    // arg1 repeats 1002 because mStatusMsgHandler switches on arg1.
                    msg.arg1 = 1002;
                    msg.obj = pic.getPicture();
                    msg.sendToTarget();
                    // An exception before this sleep skips it; the catch then waits the same 10 s.
                    Thread.sleep(10000);
                } catch (Exception e) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ICamera getCurrent() {
        return this;
    }

    @Override
    public void stop() {
        // stop(), destory() and pause() all end in the same asynchronous teardown.
        onDestroy();
    }

    @Override
    public void destory() {
        onDestroy();
    }

    @Override
    public void enableSound(boolean enable) {
        // The enable argument is not read; the stored per-uuid flag decides.
        boolean flag = VideoUtils.isEnableSound(cameraInfo.getUuid());
        Log.e(tag, "sound flag = " + flag);
        if (flag) {
            startAudio();
        } else {
            stopAudio();
        }
    }

    @Override
    public void setChannel(int channel) {

    }

    @Override
    public IpCameralInfo getInfo() {
        return this.cameraInfo;
    }

    @Override
    public boolean canRecord() {
        return true;
    }

    @Override
    public void startRecord() {
        // Clips go to calvato/video on external storage, which is created if missing. Each file is
        // named by the current millis, e.g. 1700000000000.avi.
        String sdFolder = Environment.getExternalStorageDirectory().toString() + "/calvato/video";
        File fileFolder = new File(sdFolder);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".avi";

        FSApi.StartRecord(sdFolder + "/", fileName, 0);
    }

    @Override
    public void stopRecord() {
        FSApi.StopRecord(0);
    }

    @Override
    public void startAudio() {
        // Sets the shared Audio flag and stores the choice for this camera's uuid, where
        // enableSound() and the login case read it back.
        mAudio.enableSound = true;
        VideoUtils.enableSound(cameraInfo.getUuid(), true);
    }

    @Override
    public void stopAudio() {
        mAudio.enableSound = false;
        VideoUtils.enableSound(cameraInfo.getUuid(), false);
    }

    @Override
    public void startTalk() {
        // Passes the device type set in the constructor.
        mTalk.startTalk(connectIpcInfo.devType);
    }

    @Override
    public void stopTalk() {
        mTalk.stopTalk();
    }

    @Override
    public boolean canPTZ() {
        return true;
    }

    @Override
    public void moveBottomRight() {
        FSApi.ptzMoveBottomRight(0);
    }

    @Override
    public void moveDown() {
        FSApi.ptzMoveDown(0);
    }

    @Override
    public void moveBottomLeft() {
        FSApi.ptzMoveBottomLeft(0);
    }

    @Override
    public void moveLeft() {
        FSApi.ptzMoveLeft(0);
    }

    @Override
    public void moveTopLeft() {
        FSApi.ptzMoveTopLeft(0);
    }

    @Override
    public void moveUp() {
        FSApi.ptzMoveUp(0);
    }

    @Override
    public void moveTopRight() {
        FSApi.ptzMoveTopRight(0);
    }

    @Override
    public void moveRight() {
        FSApi.ptzMoveRight(0);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        super.onTouch(view, event);
        // Swipes steer the camera only when the bottom panel has PTZ enabled; the touch is
        // consumed either way.
        if (controlPanelBottom.isPtzEnable()) {
            int action = event.getAction();
            Log.e(tag, "touch...");
            if (action == MotionEvent.ACTION_DOWN) {
                hasTouchMoved = false;
                startX = event.getX();
                startY = event.getY();
                // A new touch halts any movement still running.
                FSApi.ptzStopRun(0);
            } else if (action == MotionEvent.ACTION_MOVE) {
                hasTouchMoved = true;
            } else if (action == MotionEvent.ACTION_UP) {
                // A tap without ACTION_MOVE moves nothing.
                if (hasTouchMoved) {
                    endX = event.getX();
                    endY = event.getY();

                    moveDistanceX = endX - startX;
                    moveDistanceY = endY - startY;
                    // only swipes longer than 50 px move the camera
                    if (Math.abs(moveDistanceX * moveDistanceX) + Math.abs(moveDistanceY * moveDistanceY) > 2500) {
                        // atan2 gives -180 to 180 degrees, and adding 180 maps this to 0 to 360,
                        // which reverses direction. A swipe right (dx 100, dy 0) gives 180 and
                        // moves left; a swipe down (dx 0, dy 100) gives 270 and moves up. Each
                        // 45-degree sector picks one of eight moves.
                        angel = Math.atan2(moveDistanceY, moveDistanceX) / Math.PI * 180 + 180;
                        // Drops a pending stop from an earlier swipe so it cannot cut this move
                        // short; the new stop follows 1 s later.
                        ptzHandler.removeCallbacks(ptzStopRunnable);
                        if (angel >= 22.5 && angel < 67.5) {
                            FSApi.ptzMoveBottomRight(0);
                            Log.e("camera", "ptz...BottomRight");
                        } else if (angel >= 67.5 && angel < 112.5) {
                            FSApi.ptzMoveDown(0);
                            Log.e("camera", "ptz...MoveDown");
                        } else if (angel >= 112.5 && angel < 157.5) {
                            FSApi.ptzMoveBottomLeft(0);
                            Log.e("camera", "ptz...MoveBottomLeft");
                        } else if (angel >= 157.5 && angel < 202.5) {
                            FSApi.ptzMoveLeft(0);
                            Log.e("camera", "ptz...MoveLeft");
                        } else if (angel >= 202.5 && angel < 247.5) {
                            FSApi.ptzMoveTopLeft(0);
                            Log.e("camera", "ptz...MoveTopLeft");
                        } else if (angel >= 247.5 && angel < 292.5) {
                            FSApi.ptzMoveUp(0);
                            Log.e("camera", "ptz...MoveUp");
                        } else if (angel >= 292.5 && angel < 337.5) {
                            FSApi.ptzMoveTopRight(0);
                            Log.e("camera", "ptz...MoveTopRight");
                        } else if ((angel >= 337.5 && angel <= 360) || (angel >= 0 && angel < 22.5)) {
                            FSApi.ptzMoveRight(0);
                            Log.e("camera", "ptz...MoveRight");
                        }
                        ptzHandler.postDelayed(ptzStopRunnable, 1000);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Assigned only in getVideoView().
     */
    private VideoView vv;

    @Override
    protected View getVideoView(Context context, String channel, IpCameralInfo cameraif) {
        vv = new VideoView(context, 300, 300);
        return vv;
    }
    private int actWidth = 0;
    private int actHeight = 0;

    public int getActWidth() {
        return actWidth;
    }
    @Override
    public void setActWidth(int actWidth) {
        // Keeps the current height; only the width changes.
        vv.setVVMetric(actWidth, vv.getVvHeight());
        this.actWidth = actWidth;
    }
    public int getActHeight() {
        return actHeight;
    }
    @Override
    public void setActHeight(int actHeight) {
        vv.setVVMetric(vv.getWidth(), actHeight);
        this.actHeight = actHeight;
    }

    @Override
    public void pause() {
        // Pausing tears the session down fully, so showing video again takes a new play().
        onDestroy();
    }
}
