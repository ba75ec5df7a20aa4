package com.calvato.modelib.constant;

/**
 * Television remote keys. Every value equals its constant's name, so a key can be matched by that
 * text. These are compile-time constants inlined into callers at build time, so changing a value
 * means rebuilding every caller. Power and mute have on, off and toggle forms: on and off set a
 * known state, while toggle depends on the set's current state. Number keys run 0 to 9. The return
 * key is named TV_BACK, so search for BACK rather than RETURN. Volume and channel move only by
 * step.
 */
public class TV extends RemoteControl {

    /**
     *   POWER ON
     */
    public static final String TV_POWER_ON = "TV_POWER_ON";
    /**
     *  POWER OFF
     */
    public static final String TV_POWER_OFF = "TV_POWER_OFF";
    /**
     *  PWR TOGGLE
     */
    public static final String TV_POWER_TOGGLE = "TV_POWER_TOGGLE";


    /**
     *      NUM 0
     */
    public static final String TV_NUM_0 = "TV_NUM_0";
    /**
     * NUM 1
     */
    public static final String TV_NUM_1 = "TV_NUM_1";
    /**
     *  NUM 2
     */
    public static final String TV_NUM_2 = "TV_NUM_2";
    /**
     NUM 3
     */
    public static final String TV_NUM_3 = "TV_NUM_3";
    /**
     *NUM 4
     */
    public static final String TV_NUM_4 = "TV_NUM_4";
    /**
     NUM 5
     */
    public static final String TV_NUM_5 = "TV_NUM_5";
    /**
     * NUM 6
     */
    public static final String TV_NUM_6 = "TV_NUM_6";
    /**
     * NUM 7
     */
    public static final String TV_NUM_7 = "TV_NUM_7";
    /**
     *     NUM 8
     */
    public static final String TV_NUM_8 = "TV_NUM_8";
    /**
     *      NUM 9
     */
    public static final String TV_NUM_9 = "TV_NUM_9";
    /**
     *      VIDEO SOURCE for TV
     */
    public static final String TV_VIDEO_SOURCE = "TV_VIDEO_SOURCE";

    /**
     *     NUM DIGITS SWITCH for TV
     */
    public static final String TV_NUM_DIGITS_SW = "TV_NUM_DIGITS_SW";
    /**
     * CH+ for TV
     */
    public static final String TV_CHANNEL_NEXT = "TV_CHANNEL_NEXT";
    /**
     * CH- for TV
     */
    public static final String TV_CHANNEL_PREV = "TV_CHANNEL_PREV";
    /**
     * MUTE ON for TV
     */
    public static final String TV_MUTE_ON = "TV_MUTE_ON";
    /**
     * MUTE OFF for TV
     */
    public static final String TV_MUTE_OFF = "TV_MUTE_OFF";
    /**
     * MUTE TOGGLE for TV
     */
    public static final String TV_MUTE_TOGGLE = "TV_MUTE_TOGGLE";
    /**
     *     VOLUME UP for TV
     */
    public static final String TV_VOLUME_HIGH = "TV_VOLUME_HIGH";
    /**
     *  VOLUME DOWN for TV
     */
    public static final String TV_VOLUME_LOW = "TV_VOLUME_LOW";

    /**
     * up direction for TV
     */
    public static final String TV_DIR_UP = "TV_DIR_UP";
    /**
     * down direction for TV
     */
    public static final String TV_DIR_DOWN = "TV_DIR_DOWN";
    /**
     * left direction for TV
     */
    public static final String TV_DIR_LEFT = "TV_DIR_LEFT";
    /**
     *     right direction for TV
     */
    public static final String TV_DIR_RIGHT = "TV_DIR_RIGHT";
    /**
     * ENTER for TV
     */
    public static final String TV_ENTER = "TV_ENTER";



    /**
     *  RETURN for TV
     */
    public static final String TV_BACK = "TV_BACK";

    /**
     * EXIT for TV
     */
    public static final String TV_EXIT = "TV_EXIT";


    /**
     * MENU for TV
     */
    public static final String TV_MENU = "TV_MENU";

    /**
     * MOVE for TV
     */
    public static final String TV_MOVE = "TV_MOVE";
    /**
     *  SMART NDR for TV
     */
    public static final String TV_SMART_NDR = "TV_SMART_NDR";

    /**
     *        C/CALENDAR/ECO for TV
     */
    public static final String TV_CALENDAR_ECO = "TV_CALENDAR_ECO";

    /**
     * 上下移  for选择台  for TV
     */
    public static final String TV_CHANNEL_BROWSE = "TV_CHANNEL_BROWSE";
    /**
     * 画面特效  为TV
     */
    public static final String TV_IMAGE_EFFECT = "TV_IMAGE_EFFECT";
    /**
     * 音效  for TV
     */
    public static final String TV_AUDIO_EFFECT = "TV_AUDIO_EFFECT";
    public static final String TV_TV_V12 = "TV_TV_V12";
    /**
     * 画中画功能  for TV
     */
    public static final String TV_PICTURE_IN_PICTURE = "TV_PICTURE_IN_PICTURE";
    /**
     * 带有画中画功能  for TV
     */
    public static final String TV_PIP_UP = "TV_PIP_UP";
    /**
     * PIP down pairs with PIP up above; both move the picture-in-picture window one step.
     */
    public static final String TV_PIP_DOWN = "TV_PIP_DOWN";
    /**
     * 3RCA/PC for TV
     */
    public static final String TV_3RCA_PC = "TV_3RCA_PC";
    /**
     * USB/HDMI for TV
     */
    public static final String TV_USB_HDMI = "TV_USB_HDMI";

    /**
     *  NICAM STANDARD for TV
     */
    public static final String TV_NICAM_STANDARD = "TV_NICAM_STANDARD";

    /**
     *  TIMER for TV
     */
    public static final String TV_TIMER = "TV_TIMER";

    /**
     * 通用按键，进入该选项显示当前场景，模式，时间等
     */
    public static final String TV_ON_SCREEN_DISPLAY = "TV_ON_SCREEN_DISPLAY";

    /**
     * ZOOM for TV
     */
    public static final String TV_ZOOM = "TV_ZOOM";
    /**
     * 锁定TV
     */
    public static final String TV_LOCK = "TV_LOCK";
}
