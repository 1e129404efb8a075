package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Checks @NotEmpty fields: a non-empty text (blanks alone count as empty).
 */
public class NotEmptyRule extends AnnotationRule<NotEmpty, String> {

    protected NotEmptyRule(final NotEmpty notEmpty) {
        super(notEmpty);
    }

    @Override
    public boolean isValid(final String data) {
        return data != null && data.trim().length() > 0;
    }
}
