package com.calvato.zigbulter.common.func.model;

/**
 * Describes a warning device endpoint with a maximum duration held as a long.
 */
public class IASWarningDevice extends AbstractModel {
	
	private ZBNode node;
	private String ep;
	private String name;
    private String ep_model_id;
	private long maxduration;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public IASWarningDevice() {}
	
	/**
	 * ep_model_id is not set here and stays null until setEp_model_id.
	 */
	public IASWarningDevice(ZBNode node, String ep, String name, long m_MaxDuration) {
		super();
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.maxduration = m_MaxDuration;
	}

	/**
	 * @return the node
	 */
	public ZBNode getNode() {
		return node;
	}

	/**
	 * @param node the node to set
	 */
	public void setNode(ZBNode node) {
		this.node = node;
	}

	/**
	 * @return the ep
	 */
	public String getEP() {
		return ep;
	}

	/**
	 * @param ep the ep to set
	 */
	public void setEP(String ep) {
		this.ep = ep;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * The getter is named after the constructor parameter, not the maxduration field.
	 */
	public long getM_MaxDuration() {
		return maxduration;
	}

	public void setM_MaxDuration(long m_MaxDuration) {
		this.maxduration = m_MaxDuration;
	}
}
