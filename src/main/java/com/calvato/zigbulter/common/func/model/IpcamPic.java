package com.calvato.zigbulter.common.func.model;

/**
 * Reply of zbgetIpcamSnapshot.cgi: {"picture":"<hex of the JPEG>"}.
 */
public class IpcamPic extends AbstractModel {
	private String picture;

	public IpcamPic() {
	}

	public String getPicture() {
		return picture;
	}
}
