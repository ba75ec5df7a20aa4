package com.calvato.zigbulter.common.message;

/**
 * Indoor temperature report (msgtype 39). Carries the same keys as an attribute change.
 */
public class ZBIndoorTempMessage extends ZBAttribute {

}
