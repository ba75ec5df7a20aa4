/*
 * Holds three ints (InquiryType, CurrentAllowance and MaxStorageSpace) in a mutable AbstractModel,
 * set by the constructor or by the setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockStorageStateItem extends AbstractModel {
    private int InquiryType;
    private int CurrentAllowance;
    private int MaxStorageSpace;
    /**
     * Parameter order is InquiryType, MaxStorageSpace, CurrentAllowance, which is not the field
     * declaration order; new DoorLockStorageStateItem(1, 20, 5) sets MaxStorageSpace to 20 and
     * CurrentAllowance to 5.
     */
    public DoorLockStorageStateItem(int InquiryType,
                                    int MaxStorageSpace,
                                    int CurrentAllowance)
    {
        this.InquiryType = InquiryType;
        this.MaxStorageSpace = MaxStorageSpace;
        this.CurrentAllowance = CurrentAllowance;
    }
    public DoorLockStorageStateItem()
    {

    }
    public int getInquiryType() {
        return InquiryType;
    }

    public void setInquiryType(int inquiryType) {
        InquiryType = inquiryType;
    }

    public int getMaxStorageSpace() {
        return MaxStorageSpace;
    }

    public void setMaxStorageSpace(int maxStorageSpace) {
        MaxStorageSpace = maxStorageSpace;
    }

    public int getCurrentAllowance() {
        return CurrentAllowance;
    }

    public void setCurrentAllowance(int currentAllowance) {
        CurrentAllowance = currentAllowance;
    }


}
