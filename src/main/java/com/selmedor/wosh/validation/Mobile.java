package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar rule: a mainland mobile number, 11 digits starting with 1.
 * Register with Validator.registerAnnotation(Mobile.class).
 */
@ValidateUsing(MobileRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Mobile {
    int sequence() default -1;

    int messageResId() default -1;

    String message() default "手机号码格式不正确";
}
