package com.calvato.zigbulter.common.func.http.params;

import com.calvato.zigbulter.common.func.model.AbstractModel;

/**
 * Reply of shareir.cgi. The share code itself arrives later in the msgtype 55 push.
 */
public class ShareUid extends AbstractModel {
	private String share_id;

	public String getShare_id() {
		return share_id;
	}
}
