/*
 * Empty subclass of AbstractModel that several callback records here extend as a shared type.
 */
package com.calvato.zigbulter.common.message.callback;

import com.calvato.zigbulter.common.func.model.AbstractModel;

public class DeviceCB extends AbstractModel {

}
