/*
 * Carries ieee and ep strings with three ints, BaudRateType, Parity and Stopbits, in an
 * AbstractModel, built empty or by the five-argument constructor and adjusted through the setters.
 */
package com.calvato.zigbulter.common.func.model;


public class EnhancedSetBaudRateRequestModel extends AbstractModel
{
    private String ieee;
    private String ep;
    /**
     * The three int settings are stored exactly as passed; this class does no range or combination
     * check, so any interpretation of these values happens where the model is read.
     */
    private int BaudRateType;
    private int Parity;
    private int Stopbits;
            
    public EnhancedSetBaudRateRequestModel()
    {
        
    }

    /**
     * Parameters follow field order, and the last three are ints: new
     * EnhancedSetBaudRateRequestModel(i, e, 2, 0, 1) sets BaudRateType 2, Parity 0 and Stopbits 1,
     * and swapping any two still compiles.
     */
    public EnhancedSetBaudRateRequestModel(String ieee,
                                           String ep,
                                           int BaudRateType,
                                           int Parity,
                                           int Stopbits)
    {
        this.ieee = ieee;
        this.ep = ep;
        this.BaudRateType = BaudRateType;
        this.Parity = Parity;
        this.Stopbits = Stopbits;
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

    public int getBaudRateType() {
        return BaudRateType;
    }

    public void setBaudRateType(int baudRateType) {
        BaudRateType = baudRateType;
    }

    public int getParity() {
        return Parity;
    }

    public void setParity(int parity) {
        Parity = parity;
    }

    public int getStopbits() {
        return Stopbits;
    }

    public void setStopbits(int stopbits) {
        Stopbits = stopbits;
    }
	



}
