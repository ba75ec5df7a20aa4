/*
 * Describes one entry with three descriptive strings, power and count ints, device_id, rid and
 * level ints, a newDevice flag, and a nested AbstractModel devparam. Instances come empty or from
 * the four-argument constructor and are completed through setters.
 */
package com.calvato.zigbulter.common.func.model;


public class EndPointData extends AbstractModel
{
    /**
     * These three start as empty strings rather than null, so their getters return non-null until
     * a setter stores null.
     */
    private String picname = "";
    private String profileid = "";
    private String powersource = "";
    private int curpowersource;
    private int curpowersourcelevel;
	private int allcount;
    private int curcount;
    /**
     * This field is reached through two accessor pairs, getDeviceID/setDeviceID and
     * getDevice_id/setDevice_id; both read and write it, so a value set by one is returned by the
     * other.
     */
    private int device_id;
    private int rid;
    private int device_level;
    /**
     * Typed as AbstractModel, so any model subtype can sit here; callers must check or cast to the
     * concrete type they expect.
     */
    private AbstractModel devparam;
    private boolean newDevice;
    
    private int show_level;
	
    public EndPointData() {
	}
	
	/**
	 * Sets only allcount, curcount, device_id and devparam; new EndPointData(3, 1, 7, p) gives
	 * allcount 3, curcount 1 and device_id 7, while the strings stay empty and the other ints and
	 * newDevice stay 0 and false.
	 */
	public EndPointData(int allcount, int curcount, int device_id, AbstractModel devparam) {
		super();
		this.device_id = device_id;
		this.curcount = curcount;
		this.allcount = allcount;
		this.devparam = devparam;
	}
	public String getPowersource() {
        return powersource;
    }

    public void setPowersource(String powersource) {
        this.powersource = powersource;
    }

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }

    public int getCurpowersource() {
		return curpowersource;
	}

	public void setCurpowersource(int curpowersource) {
		this.curpowersource = curpowersource;
	}

	public int getCurpowersourcelevel() {
		return curpowersourcelevel;
	}

	public void setCurpowersourcelevel(int curpowersourcelevel) {
		this.curpowersourcelevel = curpowersourcelevel;
	}

	public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public int getCurcount() {
        return curcount;
    }

    public void setCurcount(int curcount) {
        this.curcount = curcount;
    }

    public int getDeviceID() {
        return device_id;
    }

    public void setDeviceID(int id) {
        this.device_id = id;
    }

    public AbstractModel getDevparam() {
        return devparam;
    }

    public void setDevparam(AbstractModel devparam) {
        this.devparam = devparam;
    }

	public int getDevice_id() {
		return device_id;
	}

	public void setDevice_id(int device_id) {
		this.device_id = device_id;
	}

	public int getRid() {
		return rid;
	}

	public void setRid(int rid) {
		this.rid = rid;
	}

	public int getDevice_level() {
		return device_level;
	}

	public void setDevice_level(int device_level) {
		this.device_level = device_level;
	}
	
	/**
	 * This boolean uses the is prefix for its getter and is false until set.
	 */
	public boolean isNewDevice() {
		return newDevice;
	}

	public void setNewDevice(boolean newDevice) {
		this.newDevice = newDevice;
	}

	public int getShow_level() {
		return show_level;
	}

	public void setShow_level(int show_level) {
		this.show_level = show_level;
	}
	
	
}
