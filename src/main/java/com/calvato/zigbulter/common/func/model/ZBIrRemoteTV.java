package com.calvato.zigbulter.common.func.model;

/**
 * Parameter of zbIrRemoteTV.cgi; nothing in the app builds one.
 */
public class ZBIrRemoteTV extends AbstractModel {
}
