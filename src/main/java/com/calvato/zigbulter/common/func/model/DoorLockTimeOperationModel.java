package com.calvato.zigbulter.common.func.model;

/**
 * Parameter of doorLockTimeOperation.cgi; the app passes it through and reads no member.
 */
public class DoorLockTimeOperationModel extends AbstractModel {
}
