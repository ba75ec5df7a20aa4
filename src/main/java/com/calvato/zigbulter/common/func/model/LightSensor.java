/*
 * Describes a ZBNode endpoint with a name, an int brightness, long minimum and maximum illuminance
 * values and an ep_model_id, as a mutable bean. The accessors use m_ names (getM_Brightness,
 * getM_minIlluminanceMeasuredValue, getM_maxIlluminanceMeasuredValue), while the fields are
 * brightness, min_illuminance_measured_value and maxilluminancemeasuredvalue. Searches therefore
 * need both spellings.
 */
package com.calvato.zigbulter.common.func.model;

public class LightSensor extends AbstractModel {
    public String getEp_model_id() {
        return ep_model_id;
    }
    private String ep_model_id;
    public void setEp_model_id(String ep_model_id) {
        this.ep_model_id = ep_model_id;
    }

    public LightSensor() {
    }

    /**
     * Fills every field except ep_model_id, which stays null; min and max are stored as given,
     * with no check that min is not above max.
     */
    public LightSensor(ZBNode node, String eP, String name,
                   int m_Brightness, long m_minIlluminanceMeasuredValue,
                   long m_maxIlluminanceMeasuredValue) {
        this.node = node;
        this.ep = eP;
        this.name = name;
        this.brightness = m_Brightness;
        this.min_illuminance_measured_value = m_minIlluminanceMeasuredValue;
        this.maxilluminancemeasuredvalue = m_maxIlluminanceMeasuredValue;
    }

    private ZBNode node;
    private String ep;
    private String name;

    private int brightness;

    /**
     * Both illuminance bounds are long while brightness is int, and nothing in this class relates
     * brightness to that range.
     */
    private long min_illuminance_measured_value;
    private long maxilluminancemeasuredvalue;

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


    public int getM_Brightness() {
        return brightness;
    }

    public void setM_Brightness(int m_Brightness) {
        this.brightness = m_Brightness;
    }

    public long getM_minIlluminanceMeasuredValue() {
        return min_illuminance_measured_value;
    }

    public void setM_minIlluminanceMeasuredValue(long m_minIlluminanceMeasuredValue) {
        this.min_illuminance_measured_value = m_minIlluminanceMeasuredValue;
    }

    public long getM_maxIlluminanceMeasuredValue() {
        return maxilluminancemeasuredvalue;
    }

    public void setM_maxIlluminanceMeasuredValue(long m_maxIlluminanceMeasuredValue) {
        this.maxilluminancemeasuredvalue = m_maxIlluminanceMeasuredValue;
    }

}
