/*
 * Declares a field annotation kept at runtime so reflection can see it, with an optional string
 * value.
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
public @interface ClouserID {

	// Becomes the empty string if left out.
	String value() default "";
}
