/*
 * Pairs each VolveType with an integer code and decodes codes back through getVolveTypeEnum.
 */
package com.calvato.zigbulter.common.func.model.type;

public enum VolveType {
	WaterVolve(1), AirVolve(0), ErrorOccurs(-1);
	
	private int value;
	
	private VolveType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
    /**
     * 0 gives AirVolve and 1 gives WaterVolve, the reverse of declaration order; any other value,
     * e.g. 2, gives ErrorOccurs.
     */
    public static VolveType getVolveTypeEnum(int id){
    	VolveType way;
    	switch (id) {
		case 0:
			way = VolveType.AirVolve;
			break;
		case 1:
			way = VolveType.WaterVolve;
			break;
		default:
			way = VolveType.ErrorOccurs;
			break;
		}
    	return way;
    }
}
