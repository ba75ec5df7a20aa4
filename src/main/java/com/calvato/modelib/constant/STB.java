/*
 * Defines set-top box key names as string constants. They cover the box's own power, separate
 * television power and mute, number keys with a digit switch, channel and page stepping, volume,
 * return, exit and home, and a run of content keys from VOD to audio track.
 */
package com.calvato.modelib.constant;

/**
 * All values equal their field names under the STB_ prefix. Power appears twice, as STB_POWER_*
 * and STB_TV_POWER_*, each with on, off and toggle. Mute exists only in the STB_TV_MUTE_* form,
 * and volume has no TV_ in its name. Number keys stop at STB_NUM_9, and unlike DVD and TV there is
 * no direction or enter key. Extending the memberless RemoteControl only gives a shared supertype,
 * and the fields are compile-time constants inlined into callers.
 */
public class STB extends RemoteControl {

    /**
     *   POWER ON
     */
    public static final String STB_POWER_ON = "STB_POWER_ON";
    /**
     *  POWER OFF
     */
    public static final String STB_POWER_OFF = "STB_POWER_OFF";
    /**
     *  PWR TOGGLE
     */
    public static final String STB_POWER_TOGGLE = "STB_POWER_TOGGLE";

    /**
     *  TELEVISION POWER ON
     */
    public static final String STB_TV_POWER_ON = "STB_TV_POWER_ON";
    /**
     *  TELEVISION POWER OFF
     */
    public static final String STB_TV_POWER_OFF = "STB_TV_POWER_OFF";
    /**
     *  TV PWR TOGGLE
     */
    public static final String STB_TV_POWER_TOGGLE = "STB_TV_POWER_TOGGLE";

    /**
     *      NUM 0
     */
    public static final String STB_NUM_0 = "STB_NUM_0";
    /**
     * NUM 1
     */
    public static final String STB_NUM_1 = "STB_NUM_1";
    /**
     *  NUM 2
     */
    public static final String STB_NUM_2 = "STB_NUM_2";
    /**
     NUM 3
     */
    public static final String STB_NUM_3 = "STB_NUM_3";
    /**
     *NUM 4
     */
    public static final String STB_NUM_4 = "STB_NUM_4";
    /**
     NUM 5
     */
    public static final String STB_NUM_5 = "STB_NUM_5";
    /**
     * NUM 6
     */
    public static final String STB_NUM_6 = "STB_NUM_6";
    /**
     * NUM 7
     */
    public static final String STB_NUM_7 = "STB_NUM_7";
    /**
     *     NUM 8
     */
    public static final String STB_NUM_8 = "STB_NUM_8";
    /**
     *      NUM 9
     */
    public static final String STB_NUM_9 = "STB_NUM_9";

    /**
     *     NUMBER DIGITS SWITCH
     */
    public static final String STB_NUM_DIGITS_SW = "STB_NUM_DIGITS_SW";
    /**
     * CH+ for TV
     */
    public static final String STB_CHANNEL_NEXT = "STB_CHANNEL_NEXT";
    /**
     * CH- for TV
     */
    public static final String STB_CHANNEL_PREV = "STB_CHANNEL_PREV";
    /**
     * TV MUTE ON
     */
    public static final String STB_TV_MUTE_ON = "STB_TV_MUTE_ON";
    /**
     * TV MUTE OFF
     */
    public static final String STB_TV_MUTE_OFF = "STB_TV_MUTE_OFF";
    /**
     * TV MUTE TOGGLE
     */
    public static final String STB_TV_MUTE_TOGGLE = "STB_TV_MUTE_TOGGLE";
    /**
     *     VOLUME UP
     */
    public static final String STB_VOLUME_HIGH = "STB_VOLUME_HIGH";
    /**
     *  VOLUME DOWN
     */
    public static final String STB_VOLUME_LOW = "STB_VOLUME_LOW";

    /**
     * NEXT PAGE
     */
    public static final String STB_NEXT_PAGE = "STB_NEXT_PAGE";

    /**
     * previous PAGE
     */
    public static final String STB_PREVIOUS_PAGE = "STB_PREVIOUS_PAGE";

    /**
     *  RETURN
     */
    public static final String STB_RETURN = "STB_RETURN";

    /**
     * EXIT
     */
    public static final String STB_EXIT = "STB_EXIT";

    /**
     * HOMEPAGE
     */
    public static final String STB_HOMEPAGE = "STB_HOMEPAGE";

    /**
     *         VOD
     */
    public static final String STB_VOD = "STB_VOD";

    /**
     * PROGRAMS
     */
    public static final String STB_PROGRAMS = "STB_PROGRAMS";
    /**
     *        GAMES
     */
    public static final String STB_GAMES = "STB_GAMES";
    /**
     *       STOCKS
     */
    public static final String STB_STOCKS = "STB_STOCKS";

    /**
     * FAVOURITES
     */
    public static final String STB_FAVOURITES = "STB_FAVOURITES";
    /**
     *    NEWS
     */
    public static final String STB_NEWS = "STB_NEWS";
    /**
     *    INFORMATION
     */
    public static final String STB_INFORMATION = "STB_INFORMATION";
    /**
     *    HELP
     */
    public static final String STB_HELP = "STB_HELP";
    /**
     *         BROADCAST
     */
    public static final String STB_BROADCAST = "STB_BROADCAST";

    /**
     *            AUDIO TRACK
     */
    public static final String STB_AUDIO_TRACK = "STB_AUDIO_TRACK";
}
