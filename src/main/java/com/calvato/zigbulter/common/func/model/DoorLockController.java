/*
 * Carries a ZBNode reference with an ep string, a name and an ep_model_id as an AbstractModel
 * subtype, read and changed through getters and setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockController extends AbstractModel{
    private ZBNode node;
    private String ep;
    private String ep_model_id;
    private String name;
	public void setEp_model_id(String ep_model_id){
        this.ep_model_id = ep_model_id;
    }
    public String getEp_model_id(){
        return ep_model_id;
    }
    public DoorLockController()
    {

    }

    /**
     * Leaves ep_model_id null, so callers that need it must call setEp_model_id afterwards; the
     * node is kept by reference, so later changes to that object show here.
     */
    public DoorLockController(ZBNode node,String eP,String name)
    {
        this.node = node;
        this.ep = eP;
        this.name = name;
    }

    public ZBNode getNode() {
        return node;
    }

    public void setNode(ZBNode node) {
        this.node = node;
    }

    /**
     * The accessors spell EP in upper case while the field is ep, so anything matching by name
     * must use getEP and setEP.
     */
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
