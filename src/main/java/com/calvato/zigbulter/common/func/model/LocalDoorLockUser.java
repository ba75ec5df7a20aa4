/*
 * Records, for one user type string, how many entries are used and how many are unused, as two
 * ints set together by the constructor or one at a time by setters.
 */
package com.calvato.zigbulter.common.func.model;

public class LocalDoorLockUser extends AbstractModel
{
    private String type;
    private int used_cnt;
    private int unused_cnt;

    /**
     * Leaves type null and both counts 0.
     */
    public LocalDoorLockUser() {
    }

    public LocalDoorLockUser(String type, int used_cnt, int unused_cnt) {
        this.type = type;
        this.used_cnt = used_cnt;
        this.unused_cnt = unused_cnt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUsed_cnt() {
        return used_cnt;
    }

    public void setUsed_cnt(int used_cnt) {
        this.used_cnt = used_cnt;
    }

    public int getUnused_cnt() {
        return unused_cnt;
    }

    public void setUnused_cnt(int unused_cnt) {
        this.unused_cnt = unused_cnt;
    }

}
