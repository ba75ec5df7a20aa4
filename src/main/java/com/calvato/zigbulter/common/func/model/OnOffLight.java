/*
 * Holds the state of one endpoint on a ZBNode: an on/off status, current, voltage, power and
 * energy readings, and a min and a max value for each of those four readings. All values are kept
 * as raw ints. Only the energy getter converts its value, scaling by 10000 and rounding to two
 * decimals. The 16-argument constructor does not take ep_model_id, which stays null until
 * setEp_model_id is called.
 */
package com.calvato.zigbulter.common.func.model;

public class OnOffLight extends AbstractModel {

    private String ep_model_id;

    public void setEp_model_id(String ep_model_id) {
        this.ep_model_id = ep_model_id;
    }

    public String getEp_model_id() {
        return ep_model_id;
    }

    public OnOffLight() {

    }

    /**
     * Positional order matters here. After node, ep and name come the status, then current,
     * voltage, power and energy, then min/max pairs in the same order. Nothing checks that a min
     * is not above its max.
     */
    public OnOffLight(ZBNode node, String eP, String name, int m_status, int m_Current, int m_Voltage, int m_Power,
            int m_Energy, int m_currentmin, int m_currentmax, int m_voltagemin, int m_voltagemax, int m_powermin,
            int m_powermax, int m_energymin, int m_energymax) {
        super();
        this.node = node;
        this.ep = eP;
        this.name = name;
        this.on_off_status = m_status;
        this.current = m_Current;
        this.voltage = m_Voltage;
        this.power = m_Power;
        this.energy = m_Energy;
        this.currentmin = m_currentmin;
        this.currentmax = m_currentmax;
        this.voltagemin = m_voltagemin;
        this.voltagemax = m_voltagemax;
        this.powermin = m_powermin;
        this.powermax = m_powermax;
        this.energymin = m_energymin;
        this.energymax = m_energymax;
    }

    private ZBNode node;
    private String ep;
    private String name;
    // open,close,and so on........
    private int on_off_status;
    private int current;
    private int voltage;
    private int power;
    private int energy;
    private int currentmin;
    private int currentmax;
    private int voltagemin;
    private int voltagemax;
    private int powermin;
    private int powermax;
    private int energymin;
    private int energymax;

    public ZBNode getNode() {
        return node;
    }

    public void setNode(ZBNode node) {
        this.node = node;
    }

    public String getEP() {
        return ep;
    }

    public void setEP(String eP) {
        this.ep = eP;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Exposes on_off_status under the accessor name m_status; setM_status writes the same field.
     */
    public int getM_status() {
        return on_off_status;
    }

    public void setM_status(int m_status) {
        this.on_off_status = m_status;
    }

    public int getM_Current() {
        return current;
    }

    public void setM_Current(int m_Current) {
        this.current = m_Current;
    }

    public int getM_Voltage() {
        return voltage;
    }

    public void setM_Voltage(int m_Voltage) {
        this.voltage = m_Voltage;
    }

    public int getM_Power() {
        return power;
    }

    public void setM_Power(int m_Power) {
        this.power = m_Power;
    }

    /**
     * Converts the raw energy count to a float: it divides by 10000, formats with two decimals and
     * parses the result back. For example, 123456 becomes 12.3456 and then 12.35, and 5 becomes
     * 0.0005 and then 0.0. The setter takes the raw int, so passing this result back to
     * setM_Energy does not restore the stored value.
     */
    public float getM_Energy() {
        float penergy = Float.parseFloat(String.valueOf(energy)) / 10000;
        return Float.parseFloat(String.format("%.2f", penergy));
    }

    public void setM_Energy(int m_Energy) {
        this.energy = m_Energy;
    }

    /**
     * The min and max values are plain stored ints; no getter or setter compares them with the
     * readings.
     */
    public int getM_currentmin() {
        return currentmin;
    }

    public void setM_currentmin(int m_currentmin) {
        this.currentmin = m_currentmin;
    }

    public int getM_currentmax() {
        return currentmax;
    }

    public void setM_currentmax(int m_currentmax) {
        this.currentmax = m_currentmax;
    }

    public int getM_voltagemin() {
        return voltagemin;
    }

    public void setM_voltagemin(int m_voltagemin) {
        this.voltagemin = m_voltagemin;
    }

    public int getM_voltagemax() {
        return voltagemax;
    }

    public void setM_voltagemax(int m_voltagemax) {
        this.voltagemax = m_voltagemax;
    }

    public int getM_powermin() {
        return powermin;
    }

    public void setM_powermin(int m_powermin) {
        this.powermin = m_powermin;
    }

    public int getM_powermax() {
        return powermax;
    }

    public void setM_powermax(int m_powermax) {
        this.powermax = m_powermax;
    }

    public int getM_energymin() {
        return energymin;
    }

    public void setM_energymin(int m_energymin) {
        this.energymin = m_energymin;
    }

    public int getM_energymax() {
        return energymax;
    }

    public void setM_energymax(int m_energymax) {
        this.energymax = m_energymax;
    }

}
