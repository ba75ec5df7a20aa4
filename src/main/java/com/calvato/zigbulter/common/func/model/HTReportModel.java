/*
 * Holds a tem and hum report for one houseieee and roomid over a span given by starttime, endtime
 * and type. For each series it stores min, max and avg values, each with a matching time string,
 * plus the tem and hum lists of HTReportItem entries. Every field is plain state with a getter and
 * a setter. Nothing here derives the summaries from the lists, so they agree only if the caller
 * sets both consistently.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class HTReportModel extends AbstractModel{
	private String houseieee;
	private int roomid;
	/**
	 * Start and end times are plain strings; no format is parsed or checked here.
	 */
	private String starttime;
	private String endtime;
	/**
	 * A free String; nothing here limits which values it may take.
	 */
	private String type;
	
	/**
	 * Each summary value is paired with a *_time string, and the floats default to 0.0f, so an
	 * unset minimum reads as 0 rather than as missing.
	 */
	private float tem_min;
	private String tem_min_time;
	private float tem_max;
	private String tem_max_time;
	private float tem_avg;
	private String tem_avg_time;
	
	/**
	 * The hum block mirrors the tem block field for field.
	 */
	private float hum_min;
	private String hum_min_time;
	private float hum_max;
	private String hum_max_time;
	private float hum_avg;
	private String hum_avg_time;
	
	
	/**
	 * Both lists are null until set, and the getters return the stored list itself, so changing a
	 * returned list changes this model.
	 */
	private ArrayList<HTReportItem> tem;
	private ArrayList<HTReportItem> hum;
	
	public String getHouseieee() {
		return houseieee;
	}
	public void setHouseieee(String houseieee) {
		this.houseieee = houseieee;
	}
	public int getRoomid() {
		return roomid;
	}
	public void setRoomid(int roomid) {
		this.roomid = roomid;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public float getTem_min() {
		return tem_min;
	}
	public void setTem_min(float tem_min) {
		this.tem_min = tem_min;
	}
	public String getTem_min_time() {
		return tem_min_time;
	}
	public void setTem_min_time(String tem_min_time) {
		this.tem_min_time = tem_min_time;
	}
	public float getTem_max() {
		return tem_max;
	}
	public void setTem_max(float tem_max) {
		this.tem_max = tem_max;
	}
	public String getTem_max_time() {
		return tem_max_time;
	}
	public void setTem_max_time(String tem_max_time) {
		this.tem_max_time = tem_max_time;
	}
	public float getTem_avg() {
		return tem_avg;
	}
	public void setTem_avg(float tem_avg) {
		this.tem_avg = tem_avg;
	}
	public String getTem_avg_time() {
		return tem_avg_time;
	}
	public void setTem_avg_time(String tem_avg_time) {
		this.tem_avg_time = tem_avg_time;
	}
	public float getHum_min() {
		return hum_min;
	}
	public void setHum_min(float hum_min) {
		this.hum_min = hum_min;
	}
	public String getHum_min_time() {
		return hum_min_time;
	}
	public void setHum_min_time(String hum_min_time) {
		this.hum_min_time = hum_min_time;
	}
	public float getHum_max() {
		return hum_max;
	}
	public void setHum_max(float hum_max) {
		this.hum_max = hum_max;
	}
	public String getHum_max_time() {
		return hum_max_time;
	}
	public void setHum_max_time(String hum_max_time) {
		this.hum_max_time = hum_max_time;
	}
	public float getHum_avg() {
		return hum_avg;
	}
	public void setHum_avg(float hum_avg) {
		this.hum_avg = hum_avg;
	}
	public String getHum_avg_time() {
		return hum_avg_time;
	}
	public void setHum_avg_time(String hum_avg_time) {
		this.hum_avg_time = hum_avg_time;
	}
	public ArrayList<HTReportItem> getTem() {
		return tem;
	}
	public void setTem(ArrayList<HTReportItem> tem) {
		this.tem = tem;
	}
	public ArrayList<HTReportItem> getHum() {
		return hum;
	}
	public void setHum(ArrayList<HTReportItem> hum) {
		this.hum = hum;
	}
	
	
	
}
