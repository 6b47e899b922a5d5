/*
 * Marks a field with an int view id, kept at runtime so reflection can read it.
 */
package com.telvotra.rxvalue.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的控件 id（字段名与控件 id 名不同时使用）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IdName {
    int value();
}
