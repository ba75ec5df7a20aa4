package com.calvato.zigbulter.common.func.model;

/**
 * The six mode keys of a scene selector, sent to ConfigureModeEx.cgi as ieee, ep and the pairs
 * type_0/data_0 .. type_5/data_5 (type 1 = data is a mode id; -1 marks an unused key).
 */
public class ConfigureMode extends AbstractModel {
	private String ieee;
	private String ep;
	private int type_0 = -1;
	private int data_0 = -1;
	private int type_1 = -1;
	private int data_1 = -1;
	private int type_2 = -1;
	private int data_2 = -1;
	private int type_3 = -1;
	private int data_3 = -1;
	private int type_4 = -1;
	private int data_4 = -1;
	private int type_5 = -1;
	private int data_5 = -1;

	public void setIeee(String ieee) {
		this.ieee = ieee;
	}

	public void setEp(String ep) {
		this.ep = ep;
	}

	/**
	 * Takes the keys as type, data pairs (4 keys = 8 ints, 6 keys = 12 ints), as
	 * SceneConfigure.setAllData does for its group/scene pairs. Keys the array does not reach are
	 * sent as -1; a null array changes nothing.
	 */
	public void setAllData(int[] allData) {
		if (allData == null) {
			return;
		}
		type_0 = at(allData, 0);
		data_0 = at(allData, 1);
		type_1 = at(allData, 2);
		data_1 = at(allData, 3);
		type_2 = at(allData, 4);
		data_2 = at(allData, 5);
		type_3 = at(allData, 6);
		data_3 = at(allData, 7);
		type_4 = at(allData, 8);
		data_4 = at(allData, 9);
		type_5 = at(allData, 10);
		data_5 = at(allData, 11);
	}

	private static int at(int[] allData, int index) {
		return index < allData.length ? allData[index] : -1;
	}
}
