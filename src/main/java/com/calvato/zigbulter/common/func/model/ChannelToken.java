package com.calvato.zigbulter.common.func.model;

/**
 * Item of ChannelLoginInfo.response_params; no member is read in the app.
 */
public class ChannelToken extends AbstractModel {
}
