package com.calvato.zigbulter.common.func.model;

/**
 * Pairs one ZBNode with two counters, totalcount and curcount, stored exactly as given. Nothing
 * here checks that curcount stays within totalcount or that node is non-null.
 */
public class NodeData extends AbstractModel {
    private int totalcount;
    private int curcount;
    private ZBNode node;

    public NodeData() {
    }

    /**
     * Arguments go, in order, to totalcount, curcount and node.
     */
    public NodeData(int totalcount, int curcount, ZBNode node) {
        this.totalcount = totalcount;
        this.curcount = curcount;
        this.node = node;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getCurcount() {
        return curcount;
    }

    public void setCurcount(int curcount) {
        this.curcount = curcount;
    }

    public ZBNode getNode() {
        return node;
    }

    public void setNode(ZBNode node) {
        this.node = node;
    }
}
