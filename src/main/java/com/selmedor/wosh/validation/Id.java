package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar rule: a resident ID number, 15 digits, or 17 digits then a digit or X.
 * Register with Validator.registerAnnotation(Id.class).
 */
@ValidateUsing(IdRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    int sequence() default -1;

    int messageResId() default -1;

    String message() default "身份证号码格式不正确";
}
