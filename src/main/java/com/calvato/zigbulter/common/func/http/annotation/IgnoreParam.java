/*
 * Holds a list of HttpParams subclasses on a field. It is retained at runtime for reflective
 * lookup.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import com.calvato.zigbulter.common.func.http.HttpParams;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IgnoreParam {

    // Empty by default when no classes are listed.
    public Class<? extends HttpParams>[] value() default {};

}
