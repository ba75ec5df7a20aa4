/*
 * Wraps a single stringResult so a string can be passed where this model type is expected;
 * stringResult stays null after the no-argument constructor.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * <p class="detail">
 * 功能 使用于NWK网络回凋的时候有字符串返回
 * </p>
 * @ClassName StringClass
 *
 */
public class StringClass extends AbstractModel{

	private String stringResult;

	public StringClass(String stringResult) {
		super();
		this.stringResult = stringResult;
	}

	public StringClass() {
		super();
	}

	public String getStringResult() {
		return stringResult;
	}

	public void setStringResult(String stringResult) {
		this.stringResult = stringResult;
	}

}
