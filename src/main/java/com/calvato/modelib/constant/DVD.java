/*
 * Defines the DVD player key names as string constants: power, number keys, mute, volume, four
 * directions, menu navigation, eject and playback controls. Power and mute each have an explicit
 * on value, an explicit off value and a toggle value. The class adds no methods or state, and
 * callers read the constants statically.
 */
package com.calvato.modelib.constant;

/**
 * Every value is its own field name, and all carry the DVD_ prefix, which keeps them apart from
 * the TV_, STB_ and PROJECTOR_ values that name similar keys, such as DVD_MENU beside TV_MENU.
 * Number keys run from DVD_NUM_0 to DVD_NUM_10, eleven values, where STB and TV stop at 9. Volume
 * steps end in _HIGH and _LOW rather than UP and DOWN, as in the other key classes. RemoteControl
 * declares no members, so extending it only adds a shared supertype.
 */
public class DVD extends RemoteControl {

    /**
     *   POWER ON
     */
    public static final String DVD_POWER_ON = "DVD_POWER_ON";
    /**
     *  POWER OFF
     */
    public static final String DVD_POWER_OFF = "DVD_POWER_OFF";
    /**
     * TOGGLE POWER
     */
    public static final String DVD_POWER_TOGGLE = "DVD_POWER_TOGGLE";



    /**
     *      NUM 0
     */
    public static final String DVD_NUM_0 = "DVD_NUM_0";
    /**
     * NUM 1
     */
    public static final String DVD_NUM_1 = "DVD_NUM_1";
    /**
     *  NUM 2
     */
    public static final String DVD_NUM_2 = "DVD_NUM_2";
    /**
     NUM 3
     */
    public static final String DVD_NUM_3 = "DVD_NUM_3";
    /**
     *NUM 4
     */
    public static final String DVD_NUM_4 = "DVD_NUM_4";
    /**
     NUM 5
     */
    public static final String DVD_NUM_5 = "DVD_NUM_5";
    /**
     * NUM 6
     */
    public static final String DVD_NUM_6 = "DVD_NUM_6";
    /**
     * NUM 7
     */
    public static final String DVD_NUM_7 = "DVD_NUM_7";
    /**
     *     NUM 8
     */
    public static final String DVD_NUM_8 = "DVD_NUM_8";
    /**
     *      NUM 9
     */
    public static final String DVD_NUM_9 = "DVD_NUM_9";
    /**
     *   NUM 10
     */
    public static final String DVD_NUM_10 = "DVD_NUM_10";

    /**
     * mute on
     */
    public static final String DVD_MUTE_ON = "DVD_MUTE_ON";
    /**
     * mute off
     */
    public static final String DVD_MUTE_OFF = "DVD_MUTE_OFF";
    /**
     * mute toggle
     */
    public static final String DVD_MUTE_TOGGLE = "DVD_MUTE_TOGGLE";

    /**
     *  volume increase
     */
    public static final String DVD_VOLUME_HIGH = "DVD_VOLUME_HIGH";
    /**
     *  volume decrease
     */
    public static final String DVD_VOLUME_LOW = "DVD_VOLUME_LOW";

    /**
     * up direction
     */
    public static final String DVD_DIR_UP = "DVD_DIR_UP";
    /**
     * down direction
     */
    public static final String DVD_DIR_DOWN = "DVD_DIR_DOWN";
    /**
     * left direction
     */
    public static final String DVD_DIR_LEFT = "DVD_DIR_LEFT";
    /**
     *     right direction
     */
    public static final String DVD_DIR_RIGHT = "DVD_DIR_RIGHT";

    /**
     * menu
     */
    public static final String DVD_MENU = "DVD_MENU";
    /**
     * enter
     */
    public static final String DVD_ENTER = "DVD_ENTER";
    /**
     * setup
     */
    public static final String DVD_SETUP = "DVD_SETUP";
    /**
     * return
     */
    public static final String DVD_RETURN = "DVD_RETURN";
    /**
     * set
     */
    public static final String DVD_SET = "DVD_SET";
    /**
     * clear
     */
    public static final String DVD_CLEAR = "DVD_CLEAR";
    /**
     * audio track
     */
    public static final String DVD_AUDIO_TRACK = "DVD_AUDIO_TRACK";
    /**
     * subtitle
     */
    public static final String DVD_SUBTITLE = "DVD_SUBTITLE";
    /**
     * title
     */
    public static final String DVD_TITLE = "DVD_TITLE";

    /**
     * eject
     */
    public static final String DVD_EJECT = "DVD_EJECT";

    /**
     * play
     */
    public static final String DVD_PLAY = "DVD_PLAY";
    /**
     * stop
     */
    public static final String DVD_STOP = "DVD_STOP";
    /**
     * backward
     */
    public static final String DVD_BACKWARD = "DVD_BACKWARD";
    /**
     * forward
     */
    public static final String DVD_FORWARD = "DVD_FORWARD";
    /**
     * next
     */
    public static final String DVD_NEXT = "DVD_NEXT";
    /**
     * back
     */
    public static final String DVD_BACK = "DVD_BACK";
    /**
     * pause
     */
    public static final String DVD_PAUSE = "DVD_PAUSE";
    /**
     * slow
     */
    public static final String DVD_SLOW = "DVD_SLOW";
    /**
     * enlarge
     */
    public static final String DVD_ENLARGE = "DVD_ENLARGE";
    /**
     * repeat
     */
    public static final String DVD_REPEAT = "DVD_REPEAT";
    /**
     * standard
     */
    public static final String DVD_STANDARD = "DVD_STANDARD";
    /**
     * language
     */
    public static final String DVD_LANGUAGE = "DVD_LANGUAGE";

}
