package com.calvato.zigbulter.common.func.model;

/**
 * Reply of the per-device-class operation CGIs: {"param1":...,"param2":...}.
 * <p>
 * Gson reads every JSON number into an Object field as a Double, while the callers cast the
 * params to the boxed type they expect, so the getters hand the value back as that type:
 * <ul>
 * <li>a whole JSON number within the int range comes back as an Integer (statuses, levels, report
 * intervals: the callers that cast to Integer or int), one beyond it as a Long;</li>
 * <li>a JSON number with a fraction comes back as the Double (read with toString and parsed);</li>
 * <li>a JSON string holding a whole number comes back as a Long: the gateway sends the attributes
 * the app reads as long (measured values, tolerances, pump and shade settings) as such strings;</li>
 * <li>any other value (other text, null) comes back unchanged.</li>
 * </ul>
 */
public class ClassOperationResData extends AbstractModel {
	private Object param1;
	private Object param2;

	public ClassOperationResData() {
	}

	public Object getParam1() {
		return toNumber(param1);
	}

	public Object getParam2() {
		return toNumber(param2);
	}

	/**
	 * Applies the rule described on the class to one param as Gson left it.
	 */
	static Object toNumber(Object value) {
		if (value instanceof Double) {
			double d = (Double) value;
			if (d == Math.rint(d)) {
				if (d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) {
					return Integer.valueOf((int) d);
				}
				if (d >= Long.MIN_VALUE && d <= Long.MAX_VALUE) {
					return Long.valueOf((long) d);
				}
			}
			return value;
		}
		if (value instanceof String && ((String) value).matches("-?[0-9]{1,18}")) {
			return Long.valueOf((String) value);
		}
		return value;
	}
}
