/*
 * Names the request endpoint for a params class, for example "adduser.cgi" on AddUserParams.
 * Runtime retention lets the name be read back from the class by reflection.
 */
package com.calvato.zigbulter.common.func.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <br>filename:CGI.java
 * <br>function:协议接口名称
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CGI {

    // Has no default, so every use must supply a name.
    String value();
}
