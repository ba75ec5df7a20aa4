package com.calvato.zigbulter.mobile.advance.video.model;

/**
 * A MindBox recorder model offered when adding one: shown name, model code and channel count.
 */
public class TypeModel {
	private String typeName;
	private String model;
	private int type;

	public TypeModel(String typeName, String model, int type) {
		this.typeName = typeName;
		this.model = model;
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getModel() {
		return model;
	}

	public int getType() {
		return type;
	}
}
