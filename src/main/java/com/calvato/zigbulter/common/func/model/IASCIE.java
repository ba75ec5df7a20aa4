/*
 * Holds one node endpoint with a name, a loss-count limit, an arm status and an ep_model_id, set
 * through the constructor or the setters.
 */
package com.calvato.zigbulter.common.func.model;

public class IASCIE extends AbstractModel {
    private ZBNode node;
    private String ep_model_id;
    private String ep;
    private String name;
    /**
     * Reached only through getM_MaxLossCount and setM_MaxLossCount, so searching for accessors by
     * the field's own name finds nothing.
     */
    private int max_loss_count;
    private int armStatus;

    public String getEp_model_id() {
        return ep_model_id;
    }

    public int getArmStatus() {
        return armStatus;
    }

    public void setArmStatus(int armStatus) {
        this.armStatus = armStatus;
    }

    public void setEp_model_id(String ep_model_id) {
        this.ep_model_id = ep_model_id;
    }

    /**
     * Leaves node, ep, name and ep_model_id null, and both int fields at 0.
     */
    public IASCIE() {
    }

    /**
     * The m_MaxLossCount argument is stored in max_loss_count. ep_model_id stays null and
     * armStatus stays 0 until their setters run.
     */
    public IASCIE(ZBNode node, String ep, String name, int m_MaxLossCount) {
        this.node = node;
        this.ep = ep;
        this.name = name;
        this.max_loss_count = m_MaxLossCount;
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

    public int getM_MaxLossCount() {
        return max_loss_count;
    }

    public void setM_MaxLossCount(int m_MaxLossCount) {
        this.max_loss_count = m_MaxLossCount;
    }
}
