package com.calvato.zigbulter.common.func.model;

/**
 * Parameter of DelCheckDataByID.cgi; nothing in the app builds one.
 */
public class ID extends AbstractModel {
}
