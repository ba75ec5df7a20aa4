/*
 * Records on a type the class of its request parameters. Runtime retention lets that class be read
 * back by reflection.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br>filename:ParamType.java
 * <br>function:请求参数的数据类型
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParamType {

	// Required. For example, AddUserParams gives UserInfo.class.
	Class<?> value();
}
