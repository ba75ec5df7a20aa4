/*
 * Binds a ZBNode to an endpoint string, a name string and an ep_model_id string as a mutable bean;
 * the fields are declared below the members that use them, which Java allows.
 */
package com.calvato.zigbulter.common.func.model;

public class LevelControlSwitch extends AbstractModel {

    public String getEp_model_id() {
        return ep_model_id;
    }

    public void setEp_model_id(String ep_model_id) {
        this.ep_model_id = ep_model_id;
    }

    private String ep_model_id;

    public LevelControlSwitch() {
    }

    /**
     * Sets node, ep and name only; ep_model_id stays null until setEp_model_id is called.
     */
    public LevelControlSwitch(ZBNode node, String ep, String name) {
        this.node = node;
        this.ep = ep;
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

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
