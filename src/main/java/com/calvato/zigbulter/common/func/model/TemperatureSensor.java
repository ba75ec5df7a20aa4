/*
 * Holds a reading record for a node and endpoint with name, temperature, humidity, report time,
 * ultra_violet and two int arrays. Most accessors pass fields straight through; getM_Temp alone
 * scales and rounds its value.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.Locale;

public class TemperatureSensor extends AbstractModel {
	private String ep_model_id;
	/**
	 * Starts as four zeros, but the full constructor and setM_minTime store the caller's array
	 * reference instead, so its length is not fixed at 4 and later writes to that array show
	 * through here; max_time behaves the same.
	 */
	private int[] min_time = new int[4];
	private int[] max_time = new int[4];
	private ZBNode node;
	private String ep;
	private String name;
	private float temp;
	private float hum;
	private int report_time;
	private int ultra_violet;

	public TemperatureSensor() {

	}

	public TemperatureSensor(ZBNode node, String EP, String name, float m_Temp, float m_Hum, int m_ReportTime, int m_UltraViolet, int[] m_minTime, int[] m_maxTime) {
		this.node = node;
		this.ep = EP;
		this.name = name;
		this.temp = m_Temp;
		this.hum = m_Hum;
		this.report_time = m_ReportTime;
		this.ultra_violet = m_UltraViolet;
		this.min_time = m_minTime;
		this.max_time = m_maxTime;
	}
	
	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}
	
	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String EP) {
		this.ep = EP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Divides the stored temp by 10000, formats with %.2f and parses back: a stored 253456 gives
	 * 25.3456, then "25.35", then 25.35. Locale.US keeps the decimal point a dot, since a comma
	 * would make parseFloat throw. The setter stores its argument unscaled, so setting 25.35 reads
	 * back as 0.0.
	 */
	public float getM_Temp() {
		float ptemp = Float.parseFloat(String.valueOf(temp)) / 10000;
		return Float.parseFloat(String.format(Locale.US, "%.2f", ptemp));
	}

	public void setM_Temp(float m_Temp) {
		this.temp = m_Temp;
	}

	public float getM_Hum() {
		return hum;
	}

	public void setM_Hum(float m_Hum) {
		this.hum = m_Hum;
	}

	public int getM_ReportTime() {
		return report_time;
	}

	public void setM_ReportTime(int m_ReportTime) {
		this.report_time = m_ReportTime;
	}

	public int getM_UltraViolet() {
		return ultra_violet;
	}

	public void setM_UltraViolet(int m_UltraViolet) {
		this.ultra_violet = m_UltraViolet;
	}

	public int[] getM_minTime() {
		return min_time;
	}

	public void setM_minTime(int[] m_minTime) {
		this.min_time = m_minTime;
	}

	public int[] getM_maxTime() {
		return max_time;
	}

	public void setM_maxTime(int[] m_maxTime) {
		this.max_time = m_maxTime;
	}
}
