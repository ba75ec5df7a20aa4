/*
 * Holds one node endpoint with a name, a separate zone name, an IR disable time, an ep_model_id
 * and an optional extInfo model, which afterPropertyInit fills for some nodes.
 */
package com.calvato.zigbulter.common.func.model;

public class IASZone extends AbstractModel {
	
	private ZBNode node;
	private String ep;
	private String name;
	private AbstractModel extInfo;
	private String zone_name;
	private int irdisabletime;
    private String ep_model_id;

	public String getEp_model_id() {
		return ep_model_id;
	}

	public void setEp_model_id(String ep_model_id) {
		this.ep_model_id = ep_model_id;
	}

	public IASZone() {
    }
	
	/**
	 * m_name is stored in zone_name, not name, and m_irdisabletime in irdisabletime; extInfo and
	 * ep_model_id stay null.
	 */
	public IASZone(ZBNode node, String ep, String name, String m_name, int m_irdisabletime) {
		super();
		this.node = node;
		this.ep = ep;
		this.name = name;
		this.zone_name = m_name;
		this.irdisabletime = m_irdisabletime;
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

	public AbstractModel getExtInfo() {
		return extInfo;
	}
	public void setExtInfo(AbstractModel extInfo) {
		this.extInfo = extInfo;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getM_name() {
		return zone_name;
	}

	public void setM_name(String m_name) {
		this.zone_name = m_name;
	}

	public int getM_irdisabletime() {
		return irdisabletime;
	}

	public void setM_irdisabletime(int m_irdisabletime) {
		this.irdisabletime = m_irdisabletime;
	}

	/**
	 * Replaces extInfo with a new AirMonitor only when the node's model ID starts with "ZA06";
	 * otherwise extInfo keeps its current value. node must be set first, because a null node makes
	 * this call throw NullPointerException.
	 */
	@Override
    public void afterPropertyInit() {
        if (node.getModelID().startsWith("ZA06")) {
            extInfo = new AirMonitor();
        }
    }
}
