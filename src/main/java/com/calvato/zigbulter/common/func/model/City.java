package com.calvato.zigbulter.common.func.model;

/**
 * Item of CityArray (regionController/find.do); no member is read in the app.
 */
public class City extends AbstractModel {
}
