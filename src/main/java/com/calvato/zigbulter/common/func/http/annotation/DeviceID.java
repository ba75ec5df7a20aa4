/*
 * Tags a field as carrying a device ID. The tag is retained at runtime, so reflection on the
 * declaring class can locate that field.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br>filename:DeviceID.java
 * <br>function:标记设备ID的注解
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DeviceID {

    // Optional text, empty when omitted.
    String value() default "";
}
