/*
 * Declares ButtonView as an empty public class with no fields or methods.
 */
package com.calvato.zigbulter.mobile.component;

public class ButtonView {
}
