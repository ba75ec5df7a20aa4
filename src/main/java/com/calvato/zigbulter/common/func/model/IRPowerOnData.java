/*
 * Describes one stored model entry with a control type, a data string, a numeric model id, a model
 * name, an upload time and a check value, set all at once or one by one.
 */
package com.calvato.zigbulter.common.func.model;

public class IRPowerOnData extends AbstractModel {

    private int controllType;
    private String data;
    private int modelId;
    private String modelName;
    /**
     * Kept as the raw String passed in; nothing here parses it or validates it as a time.
     */
    private String uploadTime;
    /**
     * Filled from the constructor's check parameter and exposed as getCheck and setCheck, not
     * under its own name.
     */
    private int checked;

    public IRPowerOnData(int controllType, String data, int modelId, String modelName, String uploadTime, int check) {
        this.controllType = controllType;
        this.data = data;
        this.modelId = modelId;
        this.modelName = modelName;
        this.uploadTime = uploadTime;
        this.checked = check;
    }

    /**
     * Leaves every String field null and every int field 0.
     */
    public IRPowerOnData() {
    }

    public int getControllType() {
        return controllType;
    }

    public void setControllType(int controllType) {
        this.controllType = controllType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getCheck() {
        return checked;
    }

    public void setCheck(int check) {
        this.checked = check;
    }

}
