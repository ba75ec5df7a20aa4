/*
 * Declares an annotation for fields that is kept at runtime, so tagged fields can be found through
 * reflection.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributeID {

	// Defaults to the empty string when no value is given.
	String value() default "";
}
