/*
 * Carries a permit-join command addressed by an ieee string, with an integer second value sent
 * along with it.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 
 * <p class="detail">
 * 功能 命令允许入网
 * </p>
 * @ClassName SetPermitJoinData 
 *
 */
public class SetPermitJoinData extends AbstractModel{

	private String ieee;
	/**
	 * second is 0 by default and is stored without any range check.
	 */
	private int second;

	public SetPermitJoinData() {
		super();
	}

	public SetPermitJoinData(String iEEE, int second) {
		super();
		ieee = iEEE;
		this.second = second;
	}

	public String getIEEE() {
		return ieee;
	}

	public void setIEEE(String iEEE) {
		ieee = iEEE;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}
      

}
