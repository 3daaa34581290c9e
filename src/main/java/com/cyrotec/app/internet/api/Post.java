package com.cyrotec.app.internet.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path, relative to the API base URL, that a request class is posted to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Post {
    /**
     * Leading slashes are stripped before the base URL is joined, so "/a" and "a" are the same
     * path.
     */
    String value();

    boolean useHttps() default false;

    boolean background() default true;
}
