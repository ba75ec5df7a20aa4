package com.calvato.zigbulter.common.func.model;

/**
 * Common base of the mode editor rules (HVAC and IASRule).
 */
public class Rule extends AbstractModel {
}
