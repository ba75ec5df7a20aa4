/*
 * Serializable value object whose string fields are filled in groups: grade, time, grade and time
 * prices, combined grade-time, titles, and energy name. Each constructor fills one group, chosen
 * by its argument count or a selector argument, and leaves every other field null or zero. Callers
 * read back only the group they set through the getters. The setters can change any field
 * afterward, including the two ids that no constructor assigns.
 */
package com.calvato.zigbulter.mobile.model;

import java.io.Serializable;

public class GradeTime implements Serializable{
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1141769047948939275L;
	private String gradeName;
	private String timeName;
	private String gradePriceName;
	private String timePriceName;
	
	private String gradePrice;
	private String timePrice;
	
	private String gradeTimeName;
	private String gradeTimePrice;
	private String gradeTimeNum;
	private String gradeScope;
	private String timeScope;
	
	private String EnergyName;
	private long id;
	private long grideId;
	private long timeId;
	
	private String confTitle1;
	private String confTitle2;
	
	// 如果是费率就传true， 时段就穿false
	public GradeTime(String name, String scope, boolean isGradeOrTime) {
		if (isGradeOrTime) {
			this.gradeName = name;
			this.gradeScope = scope;
		} else {
			this.timeName = name;
			this.timeScope = scope;
		}
		
	}
		
	// 如果是费用就传1， 时段就穿0， 标题就传2
	public GradeTime(String name, String scope,int isGradePrice) {
		if (isGradePrice == 1) {
			this.gradePriceName = name;
			this.gradePrice = scope;
		} else if(isGradePrice==0){
			this.timePriceName = name;
			this.timePrice = scope;
		}else if(isGradePrice==2){
			this.confTitle1 = name;
			this.confTitle2 = scope;
		}
		
	}
	
	/**
	 * The fourth argument is compared by string equality, so a null or unmatched selector sets
	 * nothing. The first three arguments map to different fields in each case. For
	 * "ModelGradeTimePrice" the first becomes gradeTimeNum and the second gradeTimeName. For
	 * "confTitle" the third argument is ignored.
	 */
	public GradeTime(String EnergyName,String GradeName,String modelPrice,String timeOrGradePrice) {
		if("confTitle".equals(timeOrGradePrice)){
			this.confTitle1=EnergyName;
			this.confTitle2=GradeName;
		}else if("ModelGradePrice".equals(timeOrGradePrice)){
			this.gradeName = EnergyName;
			this.gradeScope = GradeName;
			this.gradePrice = modelPrice;
		} else if("ModelTimePrice".equals(timeOrGradePrice)){
			this.timeName = EnergyName;
			this.timeScope = GradeName;
			this.timePrice = modelPrice;
		} else if("ModelGradeTimePrice".equals(timeOrGradePrice)){
			this.gradeTimeNum = EnergyName;
			this.gradeTimeName = GradeName;
			this.gradeTimePrice = modelPrice;
		}
	}
	
	/**
	 * Sets only the combined grade-time name and price.
	 */
	public GradeTime(String gradeTimeName,String gradeTimePrice) {
		this.gradeTimeName = gradeTimeName;
		this.gradeTimePrice = gradeTimePrice;
	}
	
	/**
	 * Sets only the energy name; id stays 0.
	 */
	public GradeTime(String EnergyNames) {
		this.EnergyName = EnergyNames;
	}
	
	/**
	 * id is stored unchecked, so 0 looks the same as the single-argument constructor's default.
	 */
	public GradeTime(String EnergyNames,long id) {
		this.EnergyName = EnergyNames;
		this.id = id;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getTimeName() {
		return timeName;
	}

	public void setTimeName(String timeName) {
		this.timeName = timeName;
	}

	public String getGradePriceName() {
		return gradePriceName;
	}

	public void setGradePriceName(String gradePriceName) {
		this.gradePriceName = gradePriceName;
	}

	public String getTimePriceName() {
		return timePriceName;
	}

	public void setTimePriceName(String timePriceName) {
		this.timePriceName = timePriceName;
	}

	public String getGradePrice() {
		return gradePrice;
	}

	public void setGradePrice(String gradePrice) {
		this.gradePrice = gradePrice;
	}

	public String getTimePrice() {
		return timePrice;
	}

	public void setTimePrice(String timePrice) {
		this.timePrice = timePrice;
	}

	public String getGradeTimeName() {
		return gradeTimeName;
	}

	public void setGradeTimeName(String gradeTimeName) {
		this.gradeTimeName = gradeTimeName;
	}

	public String getGradeScope() {
		return gradeScope;
	}

	public void setGradeScope(String gradeScope) {
		this.gradeScope = gradeScope;
	}

	public String getTimeScope() {
		return timeScope;
	}

	public void setTimeScope(String timeScope) {
		this.timeScope = timeScope;
	}

	public String getGradeTimePrice() {
		return gradeTimePrice;
	}

	public void setGradeTimePrice(String gradeTimePrice) {
		this.gradeTimePrice = gradeTimePrice;
	}

	public String getEnergyName() {
		return EnergyName;
	}

	/**
	 * The parameter is lower-case and the field is capitalized, so the assignment needs no this.
	 */
	public void setEnergyName(String energyName) {
		EnergyName = energyName;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getConfTitle1() {
		return confTitle1;
	}

	public void setConfTitle1(String confTitle1) {
		this.confTitle1 = confTitle1;
	}

	public String getConfTitle2() {
		return confTitle2;
	}

	public void setConfTitle2(String confTitle2) {
		this.confTitle2 = confTitle2;
	}

	public String getGradeTimeNum() {
		return gradeTimeNum;
	}

	public void setGradeTimeNum(String gradeTimeNum) {
		this.gradeTimeNum = gradeTimeNum;
	}

	/**
	 * grideId and timeId are set only through these setters; no constructor assigns them.
	 */
	public long getGrideId() {
		return grideId;
	}

	public void setGrideId(long grideId) {
		this.grideId = grideId;
	}

	public long getTimeId() {
		return timeId;
	}

	public void setTimeId(long timeId) {
		this.timeId = timeId;
	}
	
	
}
