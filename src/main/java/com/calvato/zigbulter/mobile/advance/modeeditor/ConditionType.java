/*
 * Condition codes are consecutive ints that start at START_VALUE, so CONDITION_CLICK is 1,
 * CONDITION_ARM is 12 and CONDITION_BIND is 16. Each value is worked out once, when the class
 * initializes.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor;

public class ConditionType {
	public static int COUNT = 15;

	/**
	 * Starting at 1 keeps the condition codes (1 to 16) apart from the action codes in ActionType,
	 * which start at 50, so the two ranges do not overlap.
	 */
	public static int START_VALUE = 1;
	
	public static int CONDITION_CLICK = START_VALUE;
	public static int CONDITION_TIMER = CONDITION_CLICK+1;
	public static int CONDITION_TIME_PERIOD = CONDITION_TIMER+1;
	public static int CONDITION_MAINS_POWER = CONDITION_TIME_PERIOD+1;
	public static int CONDITION_ILLUMINATION = CONDITION_MAINS_POWER + 1;
	public static int CONDITION_INFRA = CONDITION_ILLUMINATION+1;
	public static int CONDITION_DIMMABLE_LIGHT = CONDITION_INFRA +1;
	public static int CONDITION_DOOR_SENSOR_OPEN = CONDITION_DIMMABLE_LIGHT+1;
	public static int CONDITION_HUMIDITY = CONDITION_DOOR_SENSOR_OPEN + 1;
	public static int CONDITION_TEM = CONDITION_HUMIDITY + 1;
	public static int CONDITION_SHOCK = CONDITION_TEM + 1;
	public static int CONDITION_ARM = CONDITION_SHOCK +1;
	public static int CONDITION_TOUCH_TONE = CONDITION_ARM + 1;
	public static int CONDITION_CLAUSE_AND = CONDITION_TOUCH_TONE + 1;
	public static int CONDITION_CLAUSE_OR = CONDITION_CLAUSE_AND + 1;
	public static int CONDITION_BIND = CONDITION_CLAUSE_OR + 1;
}
