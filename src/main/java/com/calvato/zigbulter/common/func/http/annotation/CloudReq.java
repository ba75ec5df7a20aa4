/*
 * Tags a type with one CloudParamName constant. It is kept at runtime, so the chosen constant can
 * be read from the class through reflection.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import com.calvato.zigbulter.common.func.model.type.CloudParamName;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br>filename:CloudReq.java
 * <br>function:请求的Model指定的Cloudparam的值
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CloudReq {

    // Required: the annotation cannot be used without naming a constant.
    CloudParamName value();
}
