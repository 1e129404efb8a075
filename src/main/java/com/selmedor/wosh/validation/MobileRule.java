package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Checks @Mobile fields: a mainland mobile number, 11 digits starting with 1.
 */
public class MobileRule extends AnnotationRule<Mobile, String> {

    protected MobileRule(final Mobile mobile) {
        super(mobile);
    }

    @Override
    public boolean isValid(final String data) {
        return data != null && data.matches("1\\d{10}");
    }
}
