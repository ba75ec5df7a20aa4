package com.calvato.zigbulter.common.func.model;

/**
 * Identifies one endpoint of a ZBNode by node, ep string and name. It also has an ep_model_id that
 * the three-argument constructor does not set, so it stays null until setEp_model_id is called.
 * The accessors store and return values unchanged.
 */
public class OnOffLightSwitch extends AbstractModel {
	private String ep_model_id;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public OnOffLightSwitch() {

	}

	public OnOffLightSwitch(ZBNode node, String eP, String name) {
		super();
		this.node = node;
		this.ep = eP;
		this.name = name;
	}

	private ZBNode node;
	private String ep;
	private String name;

	public ZBNode getNode() {
		return node;
	}

	public void setNode(ZBNode node) {
		this.node = node;
	}

	public String getEP() {
		return ep;
	}

	public void setEP(String eP) {
		this.ep = eP;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
