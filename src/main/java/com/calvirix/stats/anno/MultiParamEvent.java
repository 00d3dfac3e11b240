package com.calvirix.stats.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Event uploaded with a map built from the arguments, each marked with MultiParam; value() is the event id. Read at run time by StatsInvocationHandler.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MultiParamEvent {
    String value();
}
