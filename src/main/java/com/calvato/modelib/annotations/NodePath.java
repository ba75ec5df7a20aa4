/*
 * Runtime annotation for classes and fields that carries a path name and a list flag; when neither
 * is set, the name is empty and isList is true.
 */
package com.calvato.modelib.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NodePath {
    /**
     * 父级路径名称, 仅用于 Field
     * */
    String value() default "";

    /**
     * 是否属于需要累加的路径
     */
    boolean isList() default true;


}
