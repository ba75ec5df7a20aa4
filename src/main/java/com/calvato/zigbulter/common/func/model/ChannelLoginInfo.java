/*
 * Wraps a single ArrayList of ChannelToken named response_params, which stays null until
 * setResponse_params stores a list; the getter then returns that same reference.
 */
package com.calvato.zigbulter.common.func.model;

import java.util.ArrayList;

public class ChannelLoginInfo extends AbstractModel{
    private ArrayList<ChannelToken> response_params;
    
    public ChannelLoginInfo(){
    	
    }
    
    public ArrayList<ChannelToken> getResponse_params() {
		return response_params;
	}
	public void setResponse_params(ArrayList<ChannelToken> response_params) {
		this.response_params = response_params;
	}

}
