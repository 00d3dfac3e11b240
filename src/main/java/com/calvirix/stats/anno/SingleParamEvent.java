package com.calvirix.stats.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Event uploaded with one label, the first argument's text; value() is the event id. Read at run time by StatsInvocationHandler.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleParamEvent {
    String value();
}
