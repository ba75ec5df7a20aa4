package com.calvato.zigbulter.common.func.model;

/**
 * Parameter type named by DelDeviceCheckMainDataParams; the app sends DelDeviceCheckMainData instead.
 */
public class ResultMid extends AbstractModel {
}
