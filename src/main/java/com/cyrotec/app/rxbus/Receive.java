package com.cyrotec.app.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bus handler. Its class's generated {@code $$EventBinder} subscribes it to {@link #tag()}
 * (none: the empty tag); {@link #thread()} 1 delivers on the main thread, 0 on the poster's thread.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Receive {
    /**
     * CLASS retention keeps this annotation out of run time, so only the generated binders can act
     * on it.
     */
    String tag() default "";

    int thread() default 0;
}
