/*
 * Callback interface that receives one PollData object per call.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.func.model.PollData;

public interface PollDatatListener {
	void onPollData(PollData data);
}
