/*
 * Declares no mapped fields, so all of its XML behaviour comes from ParseableObject's reflection.
 */
package com.calvato.modelib.model;

import java.io.Serializable;

public class DeviceInfo  extends ParseableObject implements Serializable {

	private static final long serialVersionUID = -6129766877179825124L;

}
