/*
 * Holds an ieee, an ep, an int emDeviceId and a houseId string for one request.
 */
package com.calvato.zigbulter.common.func.model;

public class GetCmdDataModel extends AbstractModel {
	private String ieee;
	private String ep;
	private int emDeviceId;
        
        /** The houseId. */
        private String houseId;

	/**
	 * Leaves ieee, ep and houseId null and emDeviceId 0; use the setters before reading.
	 */
	public GetCmdDataModel() {

	}

        /**
         * Argument order is ieee, ep, emDeviceId, houseId; ieee, ep and houseId are all String, so
         * mixing them up still compiles.
         */
        public GetCmdDataModel(String ieee, String ep, int emDeviceId, String houseId) {
            this.ieee = ieee;
            this.ep = ep;
            this.emDeviceId = emDeviceId;
            this.houseId = houseId;
        }
	public String getIeee() {
		return ieee;
	}

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public String getEp() {
		return ep;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	public int getEmDeviceId() {
		return emDeviceId;
	}

	public void setEmDeviceId(int emDeviceId) {
		this.emDeviceId = emDeviceId;
	}

    /**
     * @return the houseId
     */
    public String getHouseId() {
        return houseId;
    }

    /**
     * @param houseId the houseId to set
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

}
