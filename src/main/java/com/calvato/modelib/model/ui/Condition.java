/*
 * Empty root type; ModeObject casts its first entry to a subclass chosen by type.
 */
package com.calvato.modelib.model.ui;

public class Condition {
	
}
