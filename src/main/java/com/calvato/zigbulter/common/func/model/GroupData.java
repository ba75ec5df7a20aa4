package com.calvato.zigbulter.common.func.model;

/**
 * Group entry of AddGroupData and the group callbacks; no member is read in the app.
 */
public class GroupData extends AbstractModel {
}
