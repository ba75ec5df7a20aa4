package com.calvato.zigbulter.common.func.model;

/**
 * Holds no state. equals is its only declared member.
 */
public class EndPoint {

	// An endpoint compares equal only to itself.
	@Override
	public boolean equals(Object o) {
	    if (o instanceof EndPoint) {
		return this == o;
	    }
	    else {
		return false;
	    }
	}
}
