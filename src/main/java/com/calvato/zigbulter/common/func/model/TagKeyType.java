/*
 * Holds a single key type string.
 */
package com.calvato.zigbulter.common.func.model;

public class TagKeyType extends AbstractModel {
	private String key_type;

	/**
	 * Both constructors are private, so code outside this class cannot create instances with new.
	 */
	private TagKeyType() {

	}

	private TagKeyType(String keyType) {
		key_type = keyType;
	}

	public String getKeyType() {
		return key_type;
	}

	public void setKeyType(String keyType) {
		key_type = keyType;
	}
}
