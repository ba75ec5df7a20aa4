package com.calvato.zigbulter.common.func.model;

/**
 * Parameter of zbIrRemoteSTB.cgi; nothing in the app builds one.
 */
public class ZBIrRemoteSTB extends AbstractModel {
}
