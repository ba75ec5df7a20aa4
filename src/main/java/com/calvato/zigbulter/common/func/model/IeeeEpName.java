package com.calvato.zigbulter.common.func.model;

/**
 * Parameter type named by UploadDevicePictureParams; nothing in the app builds one.
 */
public class IeeeEpName extends AbstractModel {
}
