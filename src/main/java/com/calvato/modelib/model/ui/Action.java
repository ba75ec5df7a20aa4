/*
 * Empty root type for actions; ModeObject keeps instances in its action list.
 */
package com.calvato.modelib.model.ui;

public class Action {
}
