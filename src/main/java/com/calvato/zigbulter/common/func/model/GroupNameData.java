package com.calvato.zigbulter.common.func.model;

/**
 * Group name of ViewGroupDataCallback; no member is read in the app.
 */
public class GroupNameData extends AbstractModel {
}
