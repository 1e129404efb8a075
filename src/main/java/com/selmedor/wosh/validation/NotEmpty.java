package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar rule: a non-empty text (blanks alone count as empty).
 * Register with Validator.registerAnnotation(NotEmpty.class).
 */
@ValidateUsing(NotEmptyRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {
    int sequence() default -1;

    int messageResId() default -1;

    String message() default "不能为空";
}
