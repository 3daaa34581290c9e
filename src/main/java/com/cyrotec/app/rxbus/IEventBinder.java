package com.cyrotec.app.rxbus;

/**
 * A generated binder, named {@code <target class>$$EventBinder} for a target of type T: subscribes
 * the target's handlers and returns what releases them.
 */
public interface IEventBinder<T> {
    /**
     * target is an Object, not T. RxEvents passes the instance it is binding and skips a null
     * result.
     */
    UnBinder binding(Object target);
}
