/*
 * Stand-in for the Beam MVP library (com.jude.beam.bijection.RequiresPresenter): names the
 * presenter class that an activity or fragment creates.
 */
package com.jude.beam.bijection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends Presenter> value();
}
