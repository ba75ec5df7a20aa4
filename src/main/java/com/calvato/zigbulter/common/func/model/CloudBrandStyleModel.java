package com.calvato.zigbulter.common.func.model;

/**
 * Item of CloudBrandStyleModelArray; no member is read in the app.
 */
public class CloudBrandStyleModel extends AbstractModel {
}
