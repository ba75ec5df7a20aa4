/*
 * Lists projector key names as string constants, grouped into power, direction and menu keys,
 * picture settings, mute, volume, paging, keystone, picture position, input source, zoom, screen
 * scale and pause. Adjustment keys come in up and down pairs rather than taking a numeric value.
 */
package com.calvato.modelib.constant;

/**
 * Values equal their field names and share the PROJECTOR_ prefix. Like the other key classes, it
 * extends the empty RemoteControl and holds only static final String compile-time constants, which
 * are copied into callers when they compile.
 */
public class Projector extends RemoteControl{

    /**
     *   POWER ON
     */
    public static final String PROJECTOR_POWER_ON = "PROJECTOR_POWER_ON";
    /**
     *  POWER OFF
     */
    public static final String PROJECTOR_POWER_OFF = "PROJECTOR_POWER_OFF";

    /**
     *   POWER Toggle
     */
    public static final String PROJECTOR_POWER_TOGGLE = "PROJECTOR_POWER_TOGGLE";
    /**
     * up direction
     */
    public static final String PROJECTOR_DIR_UP = "PROJECTOR_DIR_UP";
    /**
     *  down direction
     */
    public static final String PROJECTOR_DIR_DOWN = "PROJECTOR_DIR_DOWN";
    /**
     *  left direction
     */
    public static final String PROJECTOR_DIR_LEFT = "PROJECTOR_DIR_LEFT";
    /**
     *  right direction
     */
    public static final String PROJECTOR_DIR_RIGHT = "PROJECTOR_DIR_RIGHT";
    /**
     *  enter
     */
    public static final String PROJECTOR_ENTER = "PROJECTOR_ENTER";
    /**
     *  exit
     */
    public static final String PROJECTOR_EXIT = "PROJECTOR_EXIT";
    /**
     *  menu
     */
    public static final String PROJECTOR_MENU = "PROJECTOR_MENU";
    /**
     *  setup
     */
    public static final String PROJECTOR_SETUP = "PROJECTOR_SETUP";

    /**
     *  BRIGHTNESS
     */
    public static final String PROJECTOR_BRIGHTNESS = "PROJECTOR_BRIGHTNESS";
    /**
     *  COLOR
     */
    public static final String PROJECTOR_COLOR = "PROJECTOR_COLOR";
    /**
     *  CONTRAST
     */
    public static final String PROJECTOR_CONTRAST = "PROJECTOR_CONTRAST";
    /**
     *  LASER/POINTER
     */
    public static final String PROJECTOR_POINTER = "PROJECTOR_POINTER";

    /**
     *  MUTE
     */
    public static final String PROJECTOR_MUTE = "PROJECTOR_MUTE";
    /**
     *  PROJECTOR_AV_MUTE_ON/OFF
     */
    public static final String PROJECTOR_AV_MUTE_ON = "PROJECTOR_AV_MUTE_ON";
    /**
     * Counterpart of PROJECTOR_AV_MUTE_ON. This set of three is separate from the single
     * PROJECTOR_MUTE value above, which has no on or off form.
     */
    public static final String PROJECTOR_AV_MUTE_OFF = "PROJECTOR_AV_MUTE_OFF";
    /**
     * Third member of the AV mute set, beside its explicit on and off values.
     */
    public static final String PROJECTOR_AV_MUTE_TOGGLE = "PROJECTOR_AV_MUTE_TOGGLE";
    /** VOLUME */
    public static final String PROJECTOR_VOLUME_HIGH = "PROJECTOR_VOLUME_HIGH";
    /**
     * Down step paired with PROJECTOR_VOLUME_HIGH under the one doc comment; the pair uses HIGH
     * and LOW like the DVD, STB and TV volume values.
     */
    public static final String PROJECTOR_VOLUME_LOW = "PROJECTOR_VOLUME_LOW";

    /** PAGE */
    public static final String PROJECTOR_PAGE_UP = "PROJECTOR_PAGE_UP";
    /**
     * Second half of the paging pair; the up and down values differ only in their suffix.
     */
    public static final String PROJECTOR_PAGE_DOWN = "PROJECTOR_PAGE_DOWN";

    /** KEYSTONE */
    public static final String PROJECTOR_KEYSTONE_UP ="PROJECTOR_KEYSTONE_UP";
    /**
     * Lower half of the keystone pair, matching PROJECTOR_KEYSTONE_UP.
     */
    public static final String PROJECTOR_KEYSTONE_DOWN ="PROJECTOR_KEYSTONE_DOWN";

    /** 图像上下调整*/
    public static final String  PROJECTOR_PICTURE_UP = "PROJECTOR_PICTURE_UP";
    /**
     * Lower half of the picture position pair, matching PROJECTOR_PICTURE_UP.
     */
    public static final String  PROJECTOR_PICTURE_DOWN = "PROJECTOR_PICTURE_DOWN";

    /** 镜像模式 */
    public static final String PROJECTOR_IMAGEPATTERN = "PROJECTOR_IMAGEPATTERN";
    /** 自动调整 */
    public static final String PROJECTOR_AUTO = "PROJECTOR_AUTO";
    /** 信号源选择 */
    public static final String PROJECTOR_SOURCE = "PROJECTOR_SOURCE";

    /** 视频输入（HDMI1 HDMI2等）*/
    public static final String PROJECTOR_VIDEO = "PROJECTOR_VIDEO";
    /**
     * 同步输入（HDMI3等）
     */
    public static final String PROJECTOR_SYNC = "PROJECTOR_SYNC";
    /**
     * 计算机输入（VGA1, VGA2）
     */
    public static final String PROJECTOR_COMPUTER = "PROJECTOR_COMPUTER";

    /**
     * ZOOM UP
     */
    public static final String PROJECTOR_ZOOM_UP = "PROJECTOR_ZOOM_UP";
    /**
     * ZOOM DOWN
     */
    public static final String PROJECTOR_ZOOM_DOWN = "PROJECTOR_ZOOM_DOWN";
    /**
     * 宽屏幕模式 切换
     */
    public static final String PROJECTOR_SCREEN_SCALE_MODE_SW = "PROJECTOR_SCREEN_SCALE_MODE_SW";
    /**
     *PAUSE
     */
    public static final String PROJECTOR_PAUSE = "PROJECTOR_PAUSE";


}
