package com.calvato.zigbulter.common.func.model;

/**
 * Holds no state. equals is its only declared member.
 */
public class EndPoint {

	// An endpoint never compares equal to any object, itself included.
	@Override
	public boolean equals(Object o) {
	    if (o instanceof EndPoint) {
		return false;
	    }
	    else {
		return false;
	    }
	}
}
