/*
 * Empty subclass of MacroAction; it inherits the main and sub fields unchanged.
 */
package com.calvato.modelib.model.ui;

public class CamVideoAction extends MacroAction{
}
