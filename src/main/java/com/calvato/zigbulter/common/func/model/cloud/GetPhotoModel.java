package com.calvato.zigbulter.common.func.model.cloud;

/**
 * Query of the cloud photo list (resourceController getList.do), one page of pageSize rows from startRow.
 */
public class GetPhotoModel {
	private String houseieee1;
	// 摄像机uuid
	private String deviceuuid;
	// 资源类型，如"jpg"
	private String restype;
	// yyyy-MM-dd HH:mm:ss
	private String starttime;
	private String endtime;
	private int startRow;
	private int pageSize;

	public void setHouseieee1(String houseieee1) {
		this.houseieee1 = houseieee1;
	}

	public void setDeviceuuid(String deviceuuid) {
		this.deviceuuid = deviceuuid;
	}

	public void setRestype(String restype) {
		this.restype = restype;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
