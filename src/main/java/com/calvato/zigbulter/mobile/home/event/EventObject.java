/*
 * Empty serializable marker type with a fixed serial version.
 */
package com.calvato.zigbulter.mobile.home.event;

import java.io.Serializable;

public class EventObject implements Serializable{
	private static final long serialVersionUID = 1L;
	
}
