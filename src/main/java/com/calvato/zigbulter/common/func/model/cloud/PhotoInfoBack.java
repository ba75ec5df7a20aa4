/*
 * Holds a result code and the photo list of one reply. Unlike the read-only replies it exposes
 * setters, so a handler can fill it piece by piece.
 */
package com.calvato.zigbulter.common.func.model.cloud;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import java.util.ArrayList;

/**
 * Reply of getList.do: {"result":…,"getList":[…]}; HttpReq fills it field by field.
 */
public class PhotoInfoBack extends AbstractModel {
	private int result;
	/**
	 * The reply key is getList, not info, so this list is set through setInfo and stays null until
	 * then.
	 */
	private ArrayList<PhotoInfo> info;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public ArrayList<PhotoInfo> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<PhotoInfo> info) {
		this.info = info;
	}
}
