package com.calvato.zigbulter.common.message;

/**
 * Outdoor temperature report (msgtype 40). Carries the same keys as an attribute change.
 */
public class ZBOutdoorTempMessage extends ZBAttribute {

}
