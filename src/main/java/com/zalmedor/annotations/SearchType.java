/*
 * Marks a method parameter; the annotation is kept in class files but is not readable by
 * reflection at runtime.
 */
package com.zalmedor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface SearchType {
}
