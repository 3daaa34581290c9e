/*
 * Kept at runtime and allowed only on types, so the id can be read from a page class by
 * reflection.
 */
package com.cyrotec.app.stat.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The statistics id of a page. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageID {
    String value();
}
