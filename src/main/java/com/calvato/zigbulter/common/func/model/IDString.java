package com.calvato.zigbulter.common.func.model;

/**
 * Id of DeviceCheckDataAndID; no member is read in the app.
 */
public class IDString extends AbstractModel {
}
