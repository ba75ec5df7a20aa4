package com.calvato.zigbulter.common.func.model;

/**
 * This class describes the emDevice FuncModel
 *
 */
public class ExecEmDeviceFuncModel extends AbstractModel {

    /** The ieee. */
    private String ieee;
    
    /** The ep. */
    private String ep;
    
    /** The func. */
    private String func;
    
    /** The rel id. */
    private int relId;
	
    /**
     * Instantiates a new exec em device func model.
     *
     * @param ieee the ieee
     * @param ep the ep
     * @param func the func
     * @param relId the rel id
     */
    public ExecEmDeviceFuncModel(String ieee, String ep, String func, int relId) {
    	// Stores all four values as given, without checks. There is no no-argument constructor, so
    	// every instance starts with ieee, ep, func and relId supplied by the caller.
    	this.ieee = ieee;
        this.ep = ep;
        this.func = func;
        this.relId = relId;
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

	public String getFunc() {
		return func;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public int getRelId() {
		return relId;
	}

	public void setRelId(int relId) {
		this.relId = relId;
	}
}
