package com.calvato.zigbulter.common.func.model;

/**
 * Item of UserDataInfoArray; no member is read in the app.
 */
public class UserDataInfo extends AbstractModel {
}
