/*
 * Holds the air-conditioner command names as string constants, one for each power state, mode,
 * swing setting and fan speed, with no instance state or methods.
 */
package com.calvato.modelib.constant;

/**
 * Every value equals its field name, for example AC_MODE_COOL is "AC_MODE_COOL". Because they are
 * static final String literals, they are compile-time constants copied into the classes that use
 * them, so changing one means recompiling those classes.
 */
public class AC extends RemoteControl {
    /**
     * 电源切换
     */
    public static final String AC_POWER_TOGGLE = "AC_POWER_TOGGLE";
    /**
     * 电源开
     */
    public static final String AC_POWER_ON = "AC_POWER_ON";
    /**
     * 电源关
     */
    public static final String AC_POWER_OFF = "AC_POWER_OFF";

    /**
     * 制冷模式
     */
    public static final String AC_MODE_COOL = "AC_MODE_COOL";
    /**
     * 制热模式
     */
    public static final String AC_MODE_HEAT = "AC_MODE_HEAT";
    /**
     * 自动模式
     */
    public static final String AC_MODE_AUTO = "AC_MODE_AUTO";
    /**
     * 风扇模式
     */
    public static final String AC_MODE_FAN = "AC_MODE_FAN";
    /**
     * 除湿模式
     */
    public static final String AC_MODE_DRY = "AC_MODE_DRY";

    /**
     * 固定风向
     */
    public static final String AC_SWING_FIXED = "AC_SWING_FIXED";
    /**
     * 自动摆动
     */
    public static final String AC_SWING_AUTO = "AC_SWING_AUTO";

    /**
     * 自动风速
     */
    public static final String AC_FAN_SPEED_AUTO = "AC_FAN_SPEED_AUTO";
    /**
     * 低风速
     */
    public static final String AC_FAN_SPEED_LOW = "AC_FAN_SPEED_LOW";
    /**
     * 中风速
     */
    public static final String AC_FAN_SPEED_MID = "AC_FAN_SPEED_MID";
    /**
     * 高风速
     */
    public static final String AC_FAN_SPEED_HIGH = "AC_FAN_SPEED_HIGH";

}
