/*
 * Holds one flat record of eight int fields and four String fields, with a getter and setter for
 * each and no logic between them. GetIRListByTypeBrandResDataArray collects these records in a
 * list.
 */
package com.calvato.zigbulter.common.func.model;

public class GetIRListByTypeBrandResData extends AbstractModel {
    private int                brandId;
    private int                checkUserId;
    /**
     * checked is an int, like checkUserId beside it; keep the two apart, since both constructor
     * slots take an int.
     */
    private int                checked;
    private int                controllType;
    private String             deviceStyle;
    private int                dlTimes;
    private int                fileSize;
    /**
     * id is set only through the constructor or setId; nothing here makes it unique.
     */
    private int                id;
    private String             modelName;
    private String             remoteControlStyle;
    /**
     * Kept as a String; no parsing or format check happens here.
     */
    private String             uploadTime;
    private int                uploadUserId;
	
    /**
     * Takes twelve positional arguments in this order: brandId, checkUserId, checked,
     * controllType, deviceStyle, dlTimes, fileSize, id, modelName, remoteControlStyle, uploadTime,
     * uploadUserId. Neighbours often share a type (four ints, then three ints, then two Strings),
     * so a swapped pair still compiles; match every call site to this order.
     */
    public GetIRListByTypeBrandResData(int brandId, int checkUserId, int checked, int controllType, String deviceStyle, int dlTimes, int fileSize, int id, String modelName,
            String remoteControlStyle, String uploadTime, int uploadUserId) {
        this.brandId = brandId;
        this.checkUserId = checkUserId;
        this.checked = checked;
        this.controllType = controllType;
        this.deviceStyle = deviceStyle;
        this.dlTimes = dlTimes;
        this.fileSize = fileSize;
        this.id = id;
        this.modelName = modelName;
        this.remoteControlStyle = remoteControlStyle;
        this.uploadTime = uploadTime;
        this.uploadUserId = uploadUserId;
    }

    /**
     * Leaves the eight ints at 0 and the four Strings null; each field must be filled through its
     * setter.
     */
    public GetIRListByTypeBrandResData() {
        
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getControllType() {
        return controllType;
    }

    public void setControllType(int controllType) {
        this.controllType = controllType;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public int getDlTimes() {
        return dlTimes;
    }

    public void setDlTimes(int dlTimes) {
        this.dlTimes = dlTimes;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRemoteControlStyle() {
        return remoteControlStyle;
    }

    public void setRemoteControlStyle(String remoteControlStyle) {
        this.remoteControlStyle = remoteControlStyle;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getUploadUserId() {
        return uploadUserId;
    }

    public void setUploadUserId(int uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

};
