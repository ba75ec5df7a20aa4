/*
 * Callback interface that delivers a ShadeCB object through childLockCB.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.ShadeCB;

public interface OnChildLockListener {

	void childLockCB(ShadeCB cb);
}
