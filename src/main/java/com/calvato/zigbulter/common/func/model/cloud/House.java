/*
 * Holds per-house figures, a count and an area, plus an id and the houseIeee it belongs to. The
 * constructor requires all four values, and each can be changed through setters.
 */
package com.calvato.zigbulter.common.func.model.cloud;

public class House {
	private long totalNumber;
	private double totalSquare;
	private long id;
	private String houseIeee;
	/**
	 * id is the third argument, after the two totals; totalNumber and id are both long, so
	 * swapping them compiles.
	 */
	public House(long totalNumber, double totalSquare, long id, String houseIeee) {
		super();
		this.totalNumber = totalNumber;
		this.totalSquare = totalSquare;
		this.id = id;
		this.houseIeee = houseIeee;
	}
	public long getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(long totalNumber) {
		this.totalNumber = totalNumber;
	}
	public double getTotalSquare() {
		return totalSquare;
	}
	public void setTotalSquare(double totalSquare) {
		this.totalSquare = totalSquare;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getHouseIeee() {
		return houseIeee;
	}
	public void setHouseIeee(String houseIeee) {
		this.houseIeee = houseIeee;
	}
	
	
}
