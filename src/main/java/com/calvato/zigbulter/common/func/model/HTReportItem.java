package com.calvato.zigbulter.common.func.model;

/**
 * One point of the temperature/humidity report lists of HTReportModel; no member is read in the app.
 */
public class HTReportItem extends AbstractModel {
}
