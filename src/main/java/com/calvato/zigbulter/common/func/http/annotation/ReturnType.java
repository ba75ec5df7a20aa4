/*
 * Records on a type the class of its response data. It is kept at runtime for reflective lookup.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br>filename:ReturnType.java
 * <br>function:返回的数据类型
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ReturnType {

    // Required. For example, AddBindDataParams gives Status.class.
    Class<?> value();
}
