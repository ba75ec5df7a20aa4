/*
 * Enumerates 37 projector remote buttons with integer codes 0 to 36, assigned one after another in
 * declaration order, so each code matches the constant's ordinal; getValue is the only way to read
 * a code.
 */
package com.calvato.zigbulter.common.func.model;

public enum IR_Remote_Projector_Index {

    PROJECTOR_POWER_OFF(0),
    PROJECTOR_POWER_ON(1),
    PROJECTOR_POWER_TOGGLE(2),

    PROJECTOR_AV_MUTE_OFF(3),
    PROJECTOR_AV_MUTE_ON(4),
    PROJECTOR_AV_MUTE_TOGGLE(5),

    PROJECTOR_COMPUTER(6),
    PROJECTOR_VIDEO(7),
    PROJECTOR_POINTER(8),
    PROJECTOR_SOURCE(9),
    PROJECTOR_KEYSTONE_UP(10),
    PROJECTOR_KEYSTONE_DOWN(11),
    PROJECTOR_ZOOM_UP(12),
    PROJECTOR_ZOOM_DOWN(13),
    PROJECTOR_PICTURE_UP(14),
    PROJECTOR_PICTURE_DOWN(15),

    PROJECTOR_MENU(16),
    PROJECTOR_ENTER(17),
    PROJECTOR_EXIT(18),
    PROJECTOR_SETUP(19),
    PROJECTOR_DIR_UP(20),
    PROJECTOR_DIR_DOWN(21),
    PROJECTOR_DIR_LEFT(22),
    PROJECTOR_DIR_RIGHT(23),
    PROJECTOR_VOLUME_HIGH(24),
    PROJECTOR_VOLUME_LOW(25),
    PROJECTOR_PAGE_UP(26),
    PROJECTOR_PAGE_DOWN(27),
    PROJECTOR_MUTE(28),
    PROJECTOR_AUTO(29),
    PROJECTOR_SCREEN_SCALE_MODE_SW(30),
    PROJECTOR_COLOR(31),
    PROJECTOR_PAUSE(32),
    PROJECTOR_IMAGEPATTERN(33),
    PROJECTOR_BRIGHTNESS(34),
    PROJECTOR_CONTRAST(35),
    PROJECTOR_SYNC(36);

    /**
     * The code is stored rather than taken from ordinal(), so callers using getValue keep the same
     * number if constants are reordered, while ordinal() would shift.
     */
    private final int value;

    private IR_Remote_Projector_Index(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
