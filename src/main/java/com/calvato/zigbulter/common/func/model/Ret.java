package com.calvato.zigbulter.common.func.model;

/**
 * Reply of rebuildNetworkByParam.cgi, handed back to the caller unread.
 */
public class Ret extends AbstractModel {
}
