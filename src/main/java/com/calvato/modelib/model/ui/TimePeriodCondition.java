/*
 * Empty subclass of HVACCondition; it inherits the clause, main and sub fields.
 */
package com.calvato.modelib.model.ui;

public class TimePeriodCondition extends HVACCondition {
}
